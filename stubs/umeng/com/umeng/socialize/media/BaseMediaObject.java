// Stand-in for the Umeng share SDK's BaseMediaObject: a shared link with its title, which
// ShareAction logs with the share.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected final String url;
    protected String title;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** No platform is shown the share, so the thumbnail goes nowhere. */
    public void setThumb(UMImage thumb) {
    }

    /** No platform is shown the share, so the description goes nowhere. */
    public void setDescription(String description) {
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
