/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * real-time sessions (RTS), used for the whiteboard's data. The backend stand-in keeps each
 * session's members; data that a member sends reaches the other members (or the one named), never
 * the sender, through their poll. Once joined, a channel observer hears that the data channel is up
 * (onConnectResult with 200) when it registers.
 */
package com.netease.nimlib.sdk.rts;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RTSManager2 {

    private static RTSManager2 instance;

    private final int generation = NimLink.generation();
    /** Joined sessions and their channel ids. */
    private final Map<String, Long> joined = new ConcurrentHashMap<>();
    private final Map<String, List<RTSChannelStateObserver>> channelObservers = new ConcurrentHashMap<>();
    private final Map<String, List<Observer<RTSTunData>>> dataObservers = new ConcurrentHashMap<>();

    private RTSManager2() {
    }

    public static synchronized RTSManager2 getInstance() {
        if (instance == null || instance.generation != NimLink.generation()) {
            instance = new RTSManager2();
        }
        return instance;
    }

    /** Fails with 417 when a session of that name exists already. */
    public void createSession(final String sessionName, final String extra, RTSCallback<Void> callback) {
        NimLink.<Void>async(() -> {
            NimLink.call("rts/create", "session", sessionName, "extra", extra);
            return null;
        }).setCallback(adapt(callback));
    }

    /** Joins (creating the session when no one has yet). */
    public void joinSession(final String sessionName, boolean recordAudio, RTSCallback<RTSData> callback) {
        NimLink.async(() -> {
            JSONObject answer = NimLink.call("rts/join", "session", sessionName);
            joined.put(sessionName, answer.getLongValue("channelId"));
            return new RTSData(answer.getString("extra"));
        }).setCallback(adapt(callback));
    }

    public void leaveSession(final String sessionName, RTSCallback<Void> callback) {
        if (sessionName == null || joined.remove(sessionName) == null) {
            if (callback != null) {
                NimLink.<Void>failed(ResponseCode.RES_EPARAM).setCallback(adapt(callback));
            }
            return;
        }
        NimLink.<Void>async(() -> {
            NimLink.call("rts/leave", "session", sessionName);
            return null;
        }).setCallback(adapt(callback));
    }

    public void observeChannelState(final String sessionName, final RTSChannelStateObserver observer, boolean register) {
        if (sessionName == null || observer == null) {
            return;
        }
        List<RTSChannelStateObserver> list = channelObservers.computeIfAbsent(sessionName, k -> new CopyOnWriteArrayList<>());
        list.remove(observer);
        if (register) {
            list.add(observer);
            final Long channelId = joined.get(sessionName);
            if (channelId != null) {
                NimLink.ui(() -> {
                    observer.onConnectResult(sessionName, RTSTunnelType.DATA, channelId, ResponseCode.RES_SUCCESS, null);
                    observer.onChannelEstablished(sessionName, RTSTunnelType.DATA);
                });
            }
        }
    }

    public void observeReceiveData(String sessionName, Observer<RTSTunData> observer, boolean register) {
        if (sessionName != null) {
            NimLink.observe(dataObservers.computeIfAbsent(sessionName, k -> new CopyOnWriteArrayList<>()), observer, register);
        }
    }

    /** False when the session is not joined. */
    public boolean sendData(RTSTunData data) {
        if (data == null || data.getSessionId() == null || !joined.containsKey(data.getSessionId())) {
            return false;
        }
        final String session = data.getSessionId();
        final String to = data.getAccount();
        final String bytes = Base64.encodeToString(Arrays.copyOf(data.getData(), data.getLength()), Base64.NO_WRAP);
        NimLink.async(() -> NimLink.call("rts/send", "session", session, "to", to, "data", bytes));
        return true;
    }

    // ---- the stand-in's own ----

    /** Data that the poll brought (on the main thread): {session, from, data (Base64)}. */
    public void received(JSONObject item) {
        String session = item.getString("session");
        List<Observer<RTSTunData>> list = dataObservers.get(session);
        if (list == null || !joined.containsKey(session)) {
            return;
        }
        byte[] bytes = Base64.decode(item.getString("data"), Base64.NO_WRAP);
        RTSTunData data = new RTSTunData(session, item.getString("from"), bytes, bytes.length);
        for (Observer<RTSTunData> observer : new ArrayList<>(list)) {
            observer.onEvent(data);
        }
    }

    private static <T> RequestCallback<T> adapt(final RTSCallback<T> callback) {
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T param) {
                if (callback != null) {
                    callback.onSuccess(param);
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
        };
    }
}
