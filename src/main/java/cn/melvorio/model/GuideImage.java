/*
 * Holds the address of one guide page image; url stays null until setUrl runs.
 */
package cn.melvorio.model;

/**
 * One guide page image (appAd/actives).
 */
public class GuideImage {
    private String url;

    public GuideImage() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
