/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a change of this client's state in a chat room.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

public class ChatRoomStatusChangeData {

    public final StatusCode status;

    public ChatRoomStatusChangeData(StatusCode status) {
        this.status = status;
    }
}
