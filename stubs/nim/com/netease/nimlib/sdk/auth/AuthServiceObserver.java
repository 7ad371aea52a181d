/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the sign-in state observers.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuthServiceObserver {

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<OnlineClient>>> clientObservers = new CopyOnWriteArrayList<>();

    private AuthServiceObserver() {
    }

    /** Hears each change of the sign-in state (none on registering). */
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimLink.observe(statusObservers, observer, register);
    }

    /** Other devices of the account: the stand-in has none to report. */
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        NimLink.observe(clientObservers, observer, register);
    }

    public List<Observer<StatusCode>> statusObservers() {
        return statusObservers;
    }
}
