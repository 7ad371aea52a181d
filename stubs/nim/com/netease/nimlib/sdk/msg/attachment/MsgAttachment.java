/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * what a non-text message carries. toJson gives the text that goes over the wire (for a custom
 * attachment, what the registered MsgAttachmentParser parses back).
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {

    String toJson(boolean send);
}
