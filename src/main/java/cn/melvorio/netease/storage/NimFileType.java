/*
 * Gives each file kind a subdirectory name ending in a slash, which NimPathUtils appends to its
 * root path.
 */
package cn.melvorio.netease.storage;

/**
 * 云信文件的种类, 每种放在存储根目录下自己的子目录里。
 */
public enum NimFileType {
    TYPE_FILE("file/");

    private final String directory;

    NimFileType(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }
}
