/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the file of an image message, with the image's size (read from the file when it is built).
 */
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class ImageAttachment extends FileAttachment {

    private int width;
    private int height;

    public ImageAttachment(File file) {
        super(file);
        if (file != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            width = Math.max(bounds.outWidth, 0);
            height = Math.max(bounds.outHeight, 0);
        }
    }

    public ImageAttachment(JSONObject json) {
        super(json);
        width = json.getIntValue("w");
        height = json.getIntValue("h");
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    void more(JSONObject json) {
        json.put("w", width);
        json.put("h", height);
    }
}
