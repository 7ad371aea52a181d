/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the quality of a document's page images.
 */
package com.netease.nimlib.sdk.document.model;

public enum DMDocTransQuality {
    MEDIUM
}
