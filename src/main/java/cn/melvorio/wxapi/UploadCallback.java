package cn.melvorio.wxapi;

import java.util.HashMap;

/**
 * Hears how a batch upload (ApiClient.uploadPublicFiles/uploadPrivateFiles) goes. Every map is
 * keyed by the file names the caller handed in: progress in percent per file, then the address of
 * every file once the last one has finished.
 */
public interface UploadCallback {
    void onProgress(HashMap<String, Long> progress);

    void onSuccess(HashMap<String, String> urls);

    void onFailure(HashMap<String, String> urls);
}
