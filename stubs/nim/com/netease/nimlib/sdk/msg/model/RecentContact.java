/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * one conversation of the conversation list: its last message and its unread count.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public class RecentContact {

    private final String contactId;
    private final int unreadCount;
    private final IMMessage last;

    public RecentContact(String contactId, int unreadCount, IMMessage last) {
        this.contactId = contactId;
        this.unreadCount = unreadCount;
        this.last = last;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return last.getSessionType();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTime() {
        return last.getTime();
    }

    public MsgTypeEnum getMsgType() {
        return last.getMsgType();
    }

    public String getContent() {
        return last.getContent();
    }

    public MsgAttachment getAttachment() {
        return last.getAttachment();
    }

    /** The local extension of the conversation: nothing in the app sets one, so it is null. */
    public Map<String, Object> getExtension() {
        return null;
    }
}
