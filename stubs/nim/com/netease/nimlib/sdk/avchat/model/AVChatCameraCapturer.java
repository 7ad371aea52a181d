/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the camera, a device: the stand-in captures nothing, so its settings change nothing.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCameraCapturer {

    AVChatCameraCapturer() {
    }

    public void setAutoFocus(boolean autoFocus) {
    }
}
