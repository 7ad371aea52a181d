/*
 * Carries a chat room message, with its id, int type code, content, sender name and avatar and
 * target user id, and turns it into JSON through toJson. The nested interface holds the int codes
 * for some message types.
 */
package cn.melvorio.model;

import cn.melvorio.util.JsonUtils;

import com.alibaba.fastjson.JSONObject;

public class ChatRoomAttachment extends CustomAttachment {
    public String MessageId;
    public int MessageType;
    public String MessageContent;

    public String UserName;
    public String UserAvater;
    public String ToUserId;
    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserAvater() {
        return UserAvater;
    }

    public void setUserAvater(String userAvater) {
        UserAvater = userAvater;
    }

    public String getToUserId() {
        return ToUserId;
    }

    public void setToUserId(String toUserId) {
        ToUserId = toUserId;
    }

    @Override
    public String toJson(boolean b) {
        // The boolean argument is ignored. The result is always an object with type 3 and with
        // data set to whatever JsonUtils.toJson gives for this attachment, so the payload's shape
        // depends on that helper.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 3);
        jsonObject.put("data", JsonUtils.toJson(this));
        return jsonObject.toJSONString();
    }


    /**
     * Interface fields are implicitly public static final ints.
     */
    public interface ChatRoomAttachmentType {
        int StudentSign = 4; //身份签到
        int StudentSignCallBack = 5; //签到回调
        int StudentSignEnd = 6;//签到结束
        int AudioMute = 10;
        int CancelAudioMute = 11;

    }
}
