/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * what image and audio messages share: the file's address on the service (url, set when the file
 * is uploaded on sending) and its local copy (path; the sent file, or the received file once
 * downloaded).
 */
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.Serializable;

public abstract class FileAttachment implements MsgAttachment, Serializable {

    private String url;
    private String path;
    private String thumbPath;
    private long size;
    private String md5;
    private String extension;
    private String fileName;

    /** The local file of a message being built from a file. */
    FileAttachment(File file) {
        if (file != null) {
            path = file.getPath();
            fileName = file.getName();
            size = file.length();
            int dot = fileName.lastIndexOf('.');
            extension = dot < 0 ? null : fileName.substring(dot + 1);
        }
    }

    /** An attachment as toJson wrote it. */
    FileAttachment(JSONObject json) {
        url = json.getString("url");
        path = json.getString("path");
        size = json.getLongValue("size");
        md5 = json.getString("md5");
        extension = json.getString("ext");
        fileName = json.getString("name");
    }

    public String getUrl() {
        return url;
    }

    /** The local file, or null while it is not here. */
    public String getPath() {
        return path != null && new File(path).isFile() ? path : null;
    }

    public String getThumbPath() {
        return thumbPath != null && new File(thumbPath).isFile() ? thumbPath : null;
    }

    public String getFileName() {
        return fileName;
    }

    public String getExtension() {
        return extension;
    }

    /** The stand-in's own: the upload gave the file's address. */
    public void setUploaded(String url, String md5, long size) {
        this.url = url;
        this.md5 = md5;
        this.size = size;
    }

    /** The stand-in's own: the file is (being) downloaded here. */
    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /** The file's address and facts; with send=false also its local path (kept with the sender's own copy). */
    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject(true);
        json.put("url", url);
        json.put("size", size);
        json.put("md5", md5);
        json.put("ext", extension);
        json.put("name", fileName);
        if (!send) {
            json.put("path", path);
        }
        more(json);
        return json.toJSONString();
    }

    abstract void more(JSONObject json);
}
