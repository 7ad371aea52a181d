package cn.melvorio;

/**
 * Hears how a single file upload (ApiClient.uploadFile) goes: progress as raw byte counts, then the
 * file's address on success, or a bare failure.
 */
public interface UploadListener {
    void onProgress(long currentSize, long totalSize);

    void onSuccess(String url);

    void onFailure();
}
