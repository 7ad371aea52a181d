// Stand-in for the image picker library's crop view; the app only names its crop styles.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
