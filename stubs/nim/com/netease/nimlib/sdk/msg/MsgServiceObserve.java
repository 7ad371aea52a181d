/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the message observers. Received messages and custom notifications come from the poll (see
 * NimLink); a message's status changes when its file is downloaded. The conversations that a
 * sent, saved or received message changed are reported to the recent contact observers.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();

    private MsgServiceObserve() {
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimLink.observe(receiveObservers, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimLink.observe(statusObservers, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimLink.observe(notificationObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimLink.observe(recentObservers, observer, register);
    }

    List<Observer<List<RecentContact>>> recentObservers() {
        return recentObservers;
    }

    List<Observer<List<IMMessage>>> receiveObservers() {
        return receiveObservers;
    }

    List<Observer<IMMessage>> statusObservers() {
        return statusObservers;
    }

    public List<Observer<CustomNotification>> notificationObservers() {
        return notificationObservers;
    }
}
