/*
 * Bundles a document, its page-number-to-URL map and a DownloadStatus into one record with getters
 * and setters. Java serialization also writes out the document and the map, so it succeeds only if
 * their runtime types are serializable.
 */
package cn.melvorio.netease.chat;

import com.netease.nimlib.sdk.document.model.DMData;

import java.io.Serializable;
import java.util.Map;

/**
 * 用于缓存文档下载的状态
 */

public class DocumentDownloadTask implements Serializable {


    /**
     * 文件信息
     */
    private DMData document;

    /**
     * 文件下载成功后，根据页码排序好的文件下载url
     */
    private Map<Integer, String> pages;

    /**
     * 文档下载状态
     */
    private DownloadStatus status;

    /**
     * Stores the three references as given. The map is not copied, so later changes the caller
     * makes to it show through getPages.
     */
    public DocumentDownloadTask(DMData document, Map<Integer, String> pages, DownloadStatus status) {
        this.document = document;
        this.pages = pages;
        this.status = status;
    }

    public DMData getDocument() {
        return document;
    }

    public void setDocument(DMData document) {
        this.document = document;
    }

    public Map<Integer, String> getPages() {
        return pages;
    }

    public void setPages(Map<Integer, String> pages) {
        this.pages = pages;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }
}
