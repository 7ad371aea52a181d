/*
 * Lists four document download states, each with a fixed integer code from 1 to 4 that fromCode
 * maps back to the constant.
 */
package cn.melvorio.netease.chat;

/**
 * 文档下载状态
 */

public enum DownloadStatus {
    NotDownload(1), //未下载
    Downloading(2), //下载中
    DownLoaded(3), //已下载
    Retry(4); //下载失败，需要重试

    private int code;

    DownloadStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 将int转换成DownloadStatus，未匹配时返回NotDownload
     */
    public static DownloadStatus fromCode(int code) {
        // Linear scan over the four constants: fromCode(3) gives DownLoaded, while 0 or 5 fall
        // through to NotDownload. That is the same result as code 1, so the caller cannot tell an
        // unknown code from a real one.
        DownloadStatus[] values = DownloadStatus.values();
        for (DownloadStatus value : values) {
            if (value.getCode() == code) {
                return value;
            }
        }
        return NotDownload;
    }
}
