/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the answer to joining an A/V room (nothing in it is read).
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
}
