/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * builds the chat room messages that this client sends (from the account it entered the room as).
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.UUID;

public final class ChatRoomMessageBuilder {

    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        ChatRoomMessage message = outgoing(roomId, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        ChatRoomMessage message = outgoing(roomId, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    private static ChatRoomMessage outgoing(String roomId, MsgTypeEnum type) {
        String[] me = NIMClient.getService(ChatRoomService.class).identity(roomId);
        return new ChatRoomMessage(UUID.randomUUID().toString().replace("-", ""), roomId, me[0], me[1], type,
                MsgDirectionEnum.Out, System.currentTimeMillis());
    }
}
