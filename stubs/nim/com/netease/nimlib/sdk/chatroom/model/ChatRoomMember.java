/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a member of a chat room (the one that entered, in EnterChatRoomResultData).
 */
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomMember {

    private String roomId;
    private final String account;
    private final String nick;
    private final String avatar;

    public ChatRoomMember(String roomId, String account, String nick, String avatar) {
        this.roomId = roomId;
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}
