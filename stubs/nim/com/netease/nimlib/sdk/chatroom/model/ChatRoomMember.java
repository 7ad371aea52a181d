/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a member of a chat room (the one that entered, in EnterChatRoomResultData).
 */
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomMember {

    private String roomId;

    public ChatRoomMember(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
