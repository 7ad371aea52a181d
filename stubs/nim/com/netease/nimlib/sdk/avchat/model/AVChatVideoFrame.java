/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a video frame offered to a filter (the stand-in's device has none).
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
