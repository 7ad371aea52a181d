/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * builds the messages that this account sends (direction Out, from the signed-in account, a new
 * uuid, stamped now). A file message keeps the local file, which sendMessage uploads.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.UUID;

public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessage message = outgoing(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        IMMessage message = outgoing(sessionId, sessionType, MsgTypeEnum.image);
        message.setAttachment(new ImageAttachment(file));
        message.setAttachStatus(AttachStatusEnum.transferred);
        return message;
    }

    /** duration in milliseconds. */
    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        IMMessage message = outgoing(sessionId, sessionType, MsgTypeEnum.audio);
        message.setAttachment(new AudioAttachment(file, duration));
        message.setAttachStatus(AttachStatusEnum.transferred);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        IMMessage message = outgoing(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        return message;
    }

    /** A message that is only an anchor of history queries: the conversation and a time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessage("", sessionId, sessionType, NimLink.account(), MsgTypeEnum.text, MsgDirectionEnum.Out, time);
    }

    private static IMMessage outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        return new IMMessage(UUID.randomUUID().toString().replace("-", ""), sessionId, sessionType,
                NimLink.account(), type, MsgDirectionEnum.Out, System.currentTimeMillis());
    }
}
