/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * what a client tells of itself on entering a chat room: its nick, avatar and an extension that
 * the room's other members see with its messages. In independent mode the client enters without
 * an IM sign-in, as an anonymous member.
 */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class EnterChatRoomData {

    private final String roomId;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private ChatRoomIndependentCallback independentCallback;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    /** The two strings (an account and its token) may be null: the client then enters anonymously. */
    public void setIndependentMode(ChatRoomIndependentCallback callback, String account, String token) {
        this.independentCallback = callback;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public ChatRoomIndependentCallback getIndependentCallback() {
        return independentCallback;
    }
}
