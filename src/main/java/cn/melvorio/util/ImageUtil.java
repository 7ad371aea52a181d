/*
 * Writes a bitmap as a JPEG at quality 90 into the app's private files directory. The file name is
 * houpic followed by name, and any file already there with that name is overwritten.
 */
package cn.melvorio.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: 图片工具类
 */
public class ImageUtil {

    /**
     * 把图片以 JPEG 保存到应用私有目录，文件为 filesDir/houpic + name（UploadVideoActivity 按同一路径读取缩略图）。
     */
    public static void saveBitmap(Context context, String name, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), "houpic" + name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            // A write failure is only logged. The caller gets no signal, and a partly written file
            // may remain.
            LogUtils.error("saveBitmap", "保存图片失败:" + e.getMessage());
        } finally {
            // The stream is closed whether or not compress succeeded, and a failure while closing
            // is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
