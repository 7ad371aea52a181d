/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * A/V rooms. Camera, microphone and video are a device and a renderer: the stand-in captures and
 * plays nothing, keeps what the app reads back (video on, microphone muted, the user role), and
 * its render views show a placeholder colour. Who is in a room is kept by the backend stand-in:
 * on joining, this client hears onJoinedChannel and, for each
 * broadcaster already there, onUserJoined and onFirstVideoFrameRendered; the others hear the same
 * of it (an audience member is announced to no one), and onUserLeave when it leaves.
 */
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {

    private static AVChatManager instance;

    private final int generation = NimLink.generation();
    private final List<AVChatStateObserver> observers = new CopyOnWriteArrayList<>();
    private final Set<String> rooms = ConcurrentHashMap.newKeySet();
    private AVChatParameters parameters = new AVChatParameters();
    private boolean video;
    private boolean localAudioMuted;

    private AVChatManager() {
    }

    public static synchronized AVChatManager getInstance() {
        if (instance == null || instance.generation != NimLink.generation()) {
            instance = new AVChatManager();
        }
        return instance;
    }

    /** The permissions that the A/V room needs and the app lacks (camera, microphone). */
    public static List<String> checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (observer != null) {
            observers.remove(observer);
            if (register) {
                observers.add(observer);
            }
        }
    }

    public void enableRtc() {
    }

    public void disableRtc() {
    }

    public void enableVideo() {
        video = true;
    }

    public void disableVideo() {
        video = false;
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
    }

    public void setChannelProfile(int profile) {
    }

    public void setParameters(AVChatParameters parameters) {
        if (parameters != null) {
            this.parameters = parameters;
        }
    }

    /** The renderer shows its placeholder; null releases it. */
    public void setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }

    public void setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }

    public void startVideoPreview() {
    }

    public void stopVideoPreview() {
    }

    public void joinRoom2(final String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
        final boolean audience = isAudienceRole();
        NimLink.async(() -> NimLink.call("av/join", "room", roomName, "audience", audience ? "1" : "0"))
                .setCallback(new RequestCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject answer) {
                        rooms.add(roomName);
                        callback.onSuccess(new AVChatData());
                        for (AVChatStateObserver observer : observers) {
                            observer.onJoinedChannel(ResponseCode.RES_SUCCESS, null, null, 0);
                        }
                        JSONArray members = answer.getJSONArray("members");
                        for (int i = 0; i < members.size(); i++) {
                            joined(members.getString(i));
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onFailed(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onException(exception);
                    }
                });
    }

    public void leaveRoom2(final String roomName, final AVChatCallback<Void> callback) {
        if (roomName == null || !rooms.remove(roomName)) {
            if (callback != null) {
                NimLink.ui(() -> callback.onFailed(ResponseCode.RES_EPARAM));
            }
            return;
        }
        NimLink.<Void>async(() -> {
            NimLink.call("av/leave", "room", roomName);
            return null;
        }).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    public void setSpeaker(boolean on) {
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isLocalVideoMuted() {
        return !video;
    }

    public boolean isAudienceRole() {
        return parameters.getInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE) == 1;
    }

    /** Another member's video on this device: the placeholder stays either way. */
    public void muteRemoteVideo(String account, boolean mute) {
    }

    public void muteRemoteAudio(String account, boolean mute) {
    }

    // ---- the stand-in's own ----

    /** A room event that the poll brought (on the main thread): {room, account, event: join|leave}. */
    public void received(JSONObject item) {
        if (!rooms.contains(item.getString("room"))) {
            return;
        }
        if ("join".equals(item.getString("event"))) {
            joined(item.getString("account"));
        } else {
            for (AVChatStateObserver observer : observers) {
                observer.onUserLeave(item.getString("account"), 0);
            }
        }
    }

    private void joined(String account) {
        for (AVChatStateObserver observer : observers) {
            observer.onUserJoined(account);
            observer.onFirstVideoFrameRendered(account);
        }
    }
}
