/*
 * Adapts the image picker's loader interface to the app's ImageLoader by capping the longer side
 * of a local image at 720 pixels before loading it at the scaled size.
 */
package cn.melvorio.model;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import cn.melvorio.util.ImageLoader;

public class GlideLoader implements com.lzy.imagepicker.loader.ImageLoader {
    @Override
    public void displayImage(final Activity activity, String path, ImageView imageView, int width, int height) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //只读取图片尺寸，不解码像素
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight. If the file
        // cannot be decoded, BitmapFactory sets both to -1, which sends control to the unsized
        // loadImage fallback.
        BitmapFactory.decodeFile(path, newOpts);
        int newWidth = newOpts.outWidth;
        int newHeight = newOpts.outHeight;
        if (newWidth > 0 && newHeight > 0) {
            if (newWidth >= newHeight) {
                if (newWidth > 720) {
                    newWidth = 720;
                    // Scales the other side by the same ratio using integer division, so 1440x900
                    // becomes 720x450; the portrait branch mirrors this, turning 1000x2000 into
                    // 360x720.
                    newHeight = newWidth * newHeight / newOpts.outWidth;
                } else {
                    newWidth = newOpts.outWidth;
                    newHeight = newOpts.outHeight;
                }
            } else {
                if (newHeight > 720) {
                    newHeight = 720;
                    newWidth = newHeight * newWidth / newOpts.outHeight;
                } else {
                    newWidth = newOpts.outWidth;
                    newHeight = newOpts.outHeight;
                }
            }
            ImageLoader.loadSizedImage(activity, path, imageView, newWidth, newHeight);
        } else {
            ImageLoader.loadImage(activity, path, imageView);
        }
    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
