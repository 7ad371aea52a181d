/*
 * Plain bean for one article entry, used by the recommend and school page models. No setter
 * validates its value, and a fresh instance holds zeros and nulls until the setters run.
 */
package cn.melvorio.model.v2;

/**
 * An article of the 猴宝/school pages.
 */
public class Article {
    private String id;
    private String title;
    private String author;
    private int click;//浏览次数
    private String imageUrl;
    /**
     * Stored as a long, with no unit or epoch fixed by this class; readers must use whatever unit
     * the writer used.
     */
    private long createTime;

    public Article() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
