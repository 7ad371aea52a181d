/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the camera, a device: the stand-in keeps its settings and captures nothing.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCameraCapturer {

    private boolean autoFocus;

    AVChatCameraCapturer() {
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }
}
