/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * network statistics of an A/V room (the stand-in has a device with none to report).
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
