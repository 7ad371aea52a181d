/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * what a chat room message tells of its sender: the extension that the sender gave on entering.
 */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomMessageExtension implements Serializable {

    private final Map<String, Object> senderExtension;

    public ChatRoomMessageExtension(Map<String, Object> senderExtension) {
        this.senderExtension = senderExtension;
    }

    public Map<String, Object> getSenderExtension() {
        return senderExtension;
    }
}
