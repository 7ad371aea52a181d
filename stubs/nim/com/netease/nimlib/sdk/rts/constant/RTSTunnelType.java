/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the channels of a real-time session (RTS): data (the whiteboard) and audio.
 */
package com.netease.nimlib.sdk.rts.constant;

public enum RTSTunnelType {
    DATA,
    AUDIO
}
