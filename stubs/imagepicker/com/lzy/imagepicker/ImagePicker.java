// Stand-in for the image picker library's ImagePicker: the settings that ImageGridActivity picks with.
// The app sets them under the library's obfuscated member names, kept here.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    /** The one picker. */
    public static ImagePicker a() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Multi mode: several pictures up to the limit, confirmed with 完成; otherwise one tap picks one. */
    public void a(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /** The most pictures multi mode takes. */
    public void a(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** Single mode only: the picked picture is cut to focusWidth:focusHeight and scaled to outPutX x outPutY. */
    public void b(boolean crop) {
        this.crop = crop;
    }

    public void b(int outPutX) {
        this.outPutX = outPutX;
    }

    /** A first grid cell that takes a photo. */
    public void c(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void c(int outPutY) {
        this.outPutY = outPutY;
    }

    /** The library's rectangle/circle choice: this stand-in always saves the rectangle. */
    public void d(boolean saveRectangle) {
    }

    public void d(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void e(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** The crop frame's shape: this stand-in always cuts a rectangle. */
    public void setStyle(CropImageView.Style style) {
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }
}
