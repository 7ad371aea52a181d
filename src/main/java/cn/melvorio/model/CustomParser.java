/*
 * Turns the JSON text of a custom instant-messaging attachment into an attachment object. The
 * outer JSON has an int "type" that selects one of three classes, and a "data" string that is
 * parsed as that class. An unknown type, or any failure while parsing, yields null instead of an
 * exception.
 */
package cn.melvorio.model;

import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomParser implements MsgAttachmentParser {

    public static final int giftAttach = 1;
    public static final int systemMsgAttach = 2;
    public static final int chatroomMsgAttach = 3;

    @Override
    public MsgAttachment parse(String json) {
       // Logs every incoming payload through the error-level logger, before any parsing is done.
       LogUtils.error("parse",json);
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getIntValue gives 0 for a missing "type", and 0 matches no case, so such input ends
            // in the default branch and returns null.
            int type = object.getIntValue("type");
            String data = object.getString("data");
            switch (type) {
                case giftAttach:
                    // The result is assigned to CustomAttachment, so each of the three attachment
                    // classes must be assignable to that type.
                    attachment = JsonUtils.parseAs(data, GiftAttachment.class);
                    break;
                case systemMsgAttach:
                    attachment = JsonUtils.parseAs(data, SysAttachment.class);
                    break;
                case chatroomMsgAttach:
                    attachment = JsonUtils.parseAs(data, ChatRoomAttachment.class);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // The exception is printed and then swallowed, so callers only ever see a null
            // attachment, never an error.
            ex.printStackTrace();
        }
        return attachment;
    }
}
