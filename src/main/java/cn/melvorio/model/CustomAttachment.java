package cn.melvorio.model;

import cn.melvorio.util.JsonUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件: 以 {"type":类型,"data":"附件json"} 的形式发出, 由 CustomParser 按类型解析回来。
 */
public abstract class CustomAttachment implements MsgAttachment {

    /**
     * type 是 CustomParser 的 giftAttach、systemMsgAttach 或 chatroomMsgAttach。
     */
    static String pack(int type, Object data) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("data", JsonUtils.toJson(data));
        return object.toJSONString();
    }
}
