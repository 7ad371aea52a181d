/*
 * Carries a page's share request as five strings, with getters and setters and no checks, so any
 * of them can be null. extData is stored as the raw JSON text and nothing here parses it, so
 * callers must read the item type and id out of it themselves.
 */
package cn.melvorio.model.js;

/**
 * What a web page asks to share; extData is JSON text with the shared item's type and id.
 */
public class JsShare {
    private String title;
    private String description;
    private String url;
    private String img;
    private String extData;

    public JsShare() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
