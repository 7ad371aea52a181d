/*
 * Plain mutable holder for a video's id, title and thumbnail address, built with the no-argument
 * constructor and filled through setters.
 */
package cn.melvorio.model;

/**
 * One video of the videos/* lists.
 */
public class NetVideo {
    private String id;
    private String title;
    private String thumbUrl;

    /**
     * All three fields stay null until a setter runs, so unset values read back as null.
     */
    public NetVideo() {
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

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
