/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * an audio frame offered to a filter (the stand-in's device has none).
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
