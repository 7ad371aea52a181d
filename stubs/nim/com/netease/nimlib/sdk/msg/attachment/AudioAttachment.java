/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the file of a voice message and its length in milliseconds.
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class AudioAttachment extends FileAttachment {

    private long duration;

    public AudioAttachment(File file, long duration) {
        super(file);
        this.duration = duration;
    }

    public AudioAttachment(JSONObject json) {
        super(json);
        duration = json.getLongValue("dur");
    }

    public long getDuration() {
        return duration;
    }

    @Override
    void more(JSONObject json) {
        json.put("dur", duration);
    }
}
