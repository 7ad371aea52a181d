/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a chat room: its id and the account that created it (the room's owner).
 */
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomInfo {

    private final String roomId;
    private final String creator;

    public ChatRoomInfo(String roomId, String creator) {
        this.roomId = roomId;
        this.creator = creator;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreator() {
        return creator;
    }
}
