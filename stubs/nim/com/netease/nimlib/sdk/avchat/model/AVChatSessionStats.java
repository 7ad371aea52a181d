/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * statistics of an A/V session (the stand-in's device has none to report).
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
