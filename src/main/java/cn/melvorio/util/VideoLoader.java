/*
 * Lists videos from the external media store, newest modification first, as VideoInfo objects
 * holding each file's display name and path.
 */
package cn.melvorio.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.melvorio.model.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * short description: 视频加载器
 */
public class VideoLoader {

    /**
     * 查询视频
     *
     * @param context 上下文
     * @return 视频列表
     */
    public static List<VideoInfo> queryVideos(Context context) {
        List<VideoInfo> videos = new ArrayList<>();
        String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
        // The cursor starts before the first row, so an empty result yields an empty list.
        while (cursor.moveToNext()) {
            // The Audio column constants name the same shared media columns as the Video ones, so
            // they read the projected display name and path.
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setName(name);
            videoInfo.setPath(path);
            videos.add(videoInfo);
        }
        cursor.close();
        return videos;
    }
}
