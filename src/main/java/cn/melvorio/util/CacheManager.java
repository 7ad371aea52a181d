/*
 * Clears and measures Glide's image cache through one lazily created shared instance.
 * clearDiskCache moves work off the main thread and clearMemoryCache runs only on it, and
 * clearAllCache chains both before deleting the image_manager_disk_cache folder under the external
 * cache directory. getCacheSize walks the folder of the same name under the internal cache
 * directory and turns the byte total into a KB/MB/GB/TB string. Each public method catches its
 * exceptions and prints them instead of passing them on.
 */
package cn.melvorio.util;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * @Description: Glide缓存清理工具类，可获取缓存大小
 */
public class CacheManager {

    /**
     * Created on the first getInstance call and kept for the life of the process; the class holds
     * no other state.
     */
    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 清除磁盘缓存
     */
    public void clearDiskCache(final Context context) {
        try {
            // Glide does not allow disk-cache clearing on the main thread. From the main looper
            // the call moves to a new thread and returns before clearing ends; on any other thread
            // it runs synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //在主线程时放到子线程中执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除内存缓存
     *
     * @param context 上下文
     */
    public void clearMemoryCache(Context context) {
        try {
            // Glide requires clearMemory to run on the main thread, so a call from any other
            // thread does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //仅在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除所有缓存
     *
     * @param context 上下文
     */
    public void clearAllCache(Context context) {
        // On the main thread clearDiskCache returns before the disk clear finishes, so the folder
        // deletion below is not ordered after it.
        clearDiskCache(context);
        clearMemoryCache(context);
        // Passing true deletes the folder itself along with its contents.
        String imgCacheFolder = context.getExternalCacheDir() + "/image_manager_disk_cache";
        deleteFolder(imgCacheFolder, true);
    }

    /**
     * 获取缓存大小
     *
     * @param context 上下文
     */
    public String getCacheSize(Context context) {
        try {
            return getFormatSize(computeFolderSize(new File(context.getCacheDir()
                    + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When measuring fails outside computeFolderSize, an empty string is returned, not "0.0".
        return "";
    }

    /**
     * 遍历文件夹下所有文件获取其大小
     */
    private long computeFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null when the path is missing or is not a directory. The loop then
            // throws, the catch prints the error, and the size summed so far is returned, which is
            // 0 for a missing folder.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 子目录递归计算
                if (aFileList.isDirectory()) {
                    // Subdirectories are summed recursively, so the total covers files at every
                    // depth; directory entries themselves add nothing.
                    size = size + computeFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param deleteThisPath 是否删除此文件夹
     */
    private void deleteFolder(String folderPath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(folderPath)) {
            try {
                File file = new File(folderPath);
                // 处理目录
                if (file.isDirectory()) {
                    // Children are deleted depth-first, so the directory is already empty when its
                    // own deletion is tried.
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolder(files[i].getAbsolutePath(), true);
                    }
                }
                // 需要删除此路径时进行删除
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        // 目录此时为空，可以删除
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides by 1024 at each step and picks the first unit whose value is under 1024, rounded
     * half-up to two places. For example, 1536 bytes is 1.5 KB, giving "1.50KB", and 5242880 bytes
     * gives "5.00MB". Anything below 1024 bytes returns "0.0" with no unit.
     */
    private static String getFormatSize(double size) {
        String resultSize;
        double kiloByte = size / 1024;

        if (kiloByte < 1) {
            resultSize = "0.0";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                resultSize = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                    resultSize = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString() + "MB";
                } else {
                    double teraBytes = gigaByte / 1024;
                    if (teraBytes < 1) {
                        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                        resultSize = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + "GB";
                    } else {
                        BigDecimal result4 = new BigDecimal(teraBytes);
                        resultSize = result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + "TB";
                    }
                }
            }
        }
        return resultSize;
    }

}
