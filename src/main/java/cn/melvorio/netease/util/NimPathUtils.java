/*
 * Builds file paths from one static root that init sets. init has to run before getSaveDir or
 * getPath, because both of them append to rootPath. Each getter creates its directory when needed
 * and returns the directory, or the directory plus the file name.
 */
package cn.melvorio.netease.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.melvorio.netease.storage.NimFileType;

import java.io.File;

/**
 * 云信文件的存储目录: 根目录默认是外部存储下以包名命名的目录, 保存的图片放在它的 save 目录里。
 */
public class NimPathUtils {
    private static String rootPath;

    public static void init(Context context, String root) {
        if (TextUtils.isEmpty(root)) {
            root = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        // Ending the root with a slash lets the getters append "save/" or a type directory
        // directly. For example, "/sdcard/app" becomes "/sdcard/app/".
        rootPath = root.endsWith("/") ? root : root + "/";
    }

    /**
     * 以 "/" 结尾, 目录不存在时先创建。
     */
    public static String getSaveDir() {
        String dir = rootPath + "save/";
        new File(dir).mkdirs();
        return dir;
    }

    /**
     * 某种文件名为 name 的文件的路径, 所在目录不存在时先创建。
     */
    public static String getPath(String name, NimFileType fileType) {
        String dir = rootPath + fileType.getDirectory();
        new File(dir).mkdirs();
        return dir + name;
    }
}
