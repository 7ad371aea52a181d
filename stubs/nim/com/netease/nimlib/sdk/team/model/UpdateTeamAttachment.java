/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the notice that a team's fields changed. The stand-in has no teams, so none is ever received.
 */
package com.netease.nimlib.sdk.team.model;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.Map;

public class UpdateTeamAttachment implements MsgAttachment {

    private final Map<TeamFieldEnum, Object> updatedFields;

    public UpdateTeamAttachment(Map<TeamFieldEnum, Object> updatedFields) {
        this.updatedFields = updatedFields;
    }

    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        return updatedFields;
    }

    @Override
    public String toJson(boolean send) {
        return JSON.toJSONString(updatedFields);
    }
}
