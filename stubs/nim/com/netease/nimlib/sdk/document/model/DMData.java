/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a document shared on the whiteboard: its pages as images on the file service.
 */
package com.netease.nimlib.sdk.document.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DMData implements Serializable {

    private final String docId;
    private final String docName;
    private final ArrayList<String> pageUrls;

    public DMData(String docId, String docName, List<String> pageUrls) {
        this.docId = docId;
        this.docName = docName;
        this.pageUrls = new ArrayList<>(pageUrls);
    }

    public String getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    /** The address of page (counted from 1), or null past the last page. */
    public String getTransCodedUrl(int page, DMDocTransQuality quality) {
        return page >= 1 && page <= pageUrls.size() ? pageUrls.get(page - 1) : null;
    }
}
