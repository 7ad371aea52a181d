/*
 * Holds a name and a path as a mutable pair. Both stay null until set, and nothing checks that the
 * path exists.
 */
package cn.melvorio.model;

/**
 * A video file found on the device.
 */
public class VideoInfo {
    private String name;
    private String path;

    public VideoInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
