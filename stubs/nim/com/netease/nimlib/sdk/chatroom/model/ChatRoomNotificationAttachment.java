/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * what a chat room notification (member in/out) carries: its kind and who did it.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class ChatRoomNotificationAttachment implements MsgAttachment {

    private final NotificationType type;
    private final String operator;
    private final String operatorNick;

    public ChatRoomNotificationAttachment(NotificationType type, String operator, String operatorNick) {
        this.type = type;
        this.operator = operator;
        this.operatorNick = operatorNick;
    }

    public NotificationType getType() {
        return type;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject(true);
        json.put("type", type.name());
        json.put("operator", operator);
        json.put("operatorNick", operatorNick);
        return json.toJSONString();
    }
}
