/*
 * Sets up the ImagePicker object returned by ImagePicker.a() before an image-selection screen is
 * shown. Each method installs a new GlideLoader, then calls the picker's short-named setters; the
 * methods differ only in which setters they call and with what values. Only takePhoto and
 * openImageGrid start ImageGridActivity themselves. After any other method, the caller must start
 * the screen.
 */
package cn.melvorio.util;

import android.app.Activity;
import android.content.Intent;

import cn.melvorio.model.GlideLoader;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

/**
 * 配置ImagePicker并打开选图页面
 */

public class ImagePickerHelper {

    public static void pickImages(int count) {
        ImagePicker imagePicker = ImagePicker.a();                //获取ImagePicker单例对象
        imagePicker.setImageLoader(new GlideLoader());
        imagePicker.c(true);
        imagePicker.b(false);
        // The count argument is passed straight through. pickNineImages builds the same setup with
        // 9, calling c(false) instead of c(true).
        imagePicker.a(count);
        imagePicker.a(true);
    }

    public static void pickNineImages() {
        ImagePicker imagePicker = ImagePicker.a();                //获取ImagePicker单例对象
        imagePicker.setImageLoader(new GlideLoader());
        imagePicker.c(false);
        imagePicker.b(false);
        imagePicker.a(9);
        imagePicker.a(true);
    }

    public static void pickCroppedSquare() {
                    ImagePicker imagePicker = ImagePicker.a();                //获取ImagePicker单例对象
                imagePicker.setImageLoader(new GlideLoader());
                imagePicker.c(true);
                imagePicker.b(true);
                imagePicker.a(false);
                // Same calls as pickCroppedRect, but passes 720 to both d and e and 800 to both b
                // and c, instead of 720/540 and 800/600.
                imagePicker.d(true);
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                imagePicker.d(720);
                imagePicker.e(720);
                imagePicker.b(800);
                imagePicker.c(800);
    }

    public static void takePhoto(Activity activity, int code) {
        ImagePicker imagePicker = ImagePicker.a();                //获取ImagePicker单例对象
        imagePicker.setImageLoader(new GlideLoader());
        imagePicker.b(false);
        Intent intent1 = new Intent(activity, ImageGridActivity.class);
        // The selection comes back through activity.onActivityResult with this request code, so
        // the caller must handle that code there.
        intent1.putExtra("TAKE", true);
        activity.startActivityForResult(intent1, code);

    }

    public static void openImageGrid(Activity activity, int code) {
        ImagePicker imagePicker = ImagePicker.a();                //获取ImagePicker单例对象
        imagePicker.setImageLoader(new GlideLoader());
        imagePicker.c(true);
        imagePicker.b(false);
        imagePicker.a(false);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // As in takePhoto, the result arrives in onActivityResult under the given code, here
        // without the "TAKE" extra.
        activity.startActivityForResult(intent, code);
    }

    public static void pickCroppedRect() {
        ImagePicker imagePicker = ImagePicker.a();                //获取ImagePicker单例对象
        imagePicker.setImageLoader(new GlideLoader());
        imagePicker.c(true);
        imagePicker.b(true);
        imagePicker.a(false);
        imagePicker.d(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.d(720);
        imagePicker.e(540);
        imagePicker.b(800);
        imagePicker.c(600);
    }
}
