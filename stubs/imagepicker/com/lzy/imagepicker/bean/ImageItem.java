// Stand-in for the image picker library's picked-image record (the app also named it
// com.lzy.imagepicker.b.b_2, whose field b was the path).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;
    public int width;
    public int height;
    /** Upload progress in percent, filled in by the app while it uploads the picture. */
    public long h;
}
