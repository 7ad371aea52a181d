/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the whiteboard's documents, kept by the backend stand-in (table nimDocuments).
 */
package com.netease.nimlib.sdk.document;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.document.model.DMData;

public class DocumentManager {

    private static final DocumentManager instance = new DocumentManager();

    private DocumentManager() {
    }

    public static DocumentManager getInstance() {
        return instance;
    }

    /** Fails with 404 for a document that the service doesn't have. */
    public void querySingleDocumentData(final String docId, RequestCallback<DMData> callback) {
        NimLink.async(() -> {
            JSONObject doc = NimLink.call("doc", "docId", docId).getJSONObject("doc");
            return new DMData(doc.getString("docId"), doc.getString("docName"),
                    doc.getJSONArray("pageUrls").toJavaList(String.class));
        }).setCallback(callback);
    }
}
