/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * makes the camera capturer.
 */
package com.netease.nimlib.sdk.avchat.model;

public final class AVChatVideoCapturerFactory {

    private AVChatVideoCapturerFactory() {
    }

    public static AVChatCameraCapturer createCameraCapturer() {
        return new AVChatCameraCapturer();
    }
}
