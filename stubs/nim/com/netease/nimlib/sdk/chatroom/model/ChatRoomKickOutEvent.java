/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * being put out of a chat room. The stand-in's rooms put no one out, so none is ever sent.
 */
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {
}
