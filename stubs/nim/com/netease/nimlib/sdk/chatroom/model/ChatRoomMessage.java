/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a chat room message. One that this client sends has no ChatRoomMessageExtension (it is shown
 * from its local extension); a received one carries its sender's entry extension.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class ChatRoomMessage extends IMMessage {

    private final String fromNick;
    private ChatRoomMessageExtension chatRoomMessageExtension;
    private Map<String, Object> localExtension;

    public ChatRoomMessage(String uuid, String roomId, String fromAccount, String fromNick, MsgTypeEnum msgType,
                           MsgDirectionEnum direct, long time) {
        super(uuid, roomId, SessionTypeEnum.ChatRoom, fromAccount, msgType, direct, time);
        this.fromNick = fromNick;
    }

    public String getFromNick() {
        return fromNick;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }

    public void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.chatRoomMessageExtension = extension;
    }

    /** Kept with this copy only; not sent. */
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }
}
