/*
 * Binds one board to one session id through the DoodleManager singleton. setEventReceiver stores
 * the board and registers this object, which is what lets received events and sync requests reach
 * it. stop unregisters, and release also drops the board. The draw methods send single path events
 * to everyone, sendEvents and sendItem target one user, and answerSync sends a sync-clear before
 * asking the board to resend its record.
 */
package cn.melvorio.netease.doodle;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一块白板在一个 RTS 会话 (guid) 里的收发: 把本地画的笔画发给会话里的其他人, 把收到的事件交给白板 (EventReceiver)。
 */
public class PlaybackSession {
    private final String guid;
    private final String uuid;
    private final Context context;
    private EventReceiver receiver;

    public PlaybackSession(String guid, String uuid, Context context) {
        this.guid = guid;
        this.uuid = uuid;
        this.context = context;
    }

    public void setEventReceiver(EventReceiver receiver) {
        this.receiver = receiver;
        // Registration happens here, not in the constructor, so a session never given a receiver
        // is never registered. A later call replaces whatever object is registered for the same
        // guid.
        DoodleManager.getInstance().register(guid, this);
    }

    /**
     * 同步前的清空已经做完, 之前存着的事件不再需要。
     */
    public void onSyncCleared() {
        // Edits DoodleManager's live pending map directly, dropping every sender's queued events
        // for this guid.
        DoodleManager.getInstance().getAllPendingEvents().remove(guid);
    }

    /**
     * 不再接收事件。
     */
    public void stop() {
        DoodleManager.getInstance().unregister(guid, this);
    }

    public void release() {
        stop();
        // After this, deliver returns false and answerSync does nothing, even if a caller still
        // holds this object.
        receiver = null;
    }

    public void sendDrawStart(float x, float y, int color, int size) {
        sendDraw((byte) 1, x, y, color, size);
    }

    public void sendDrawMove(float x, float y, int color, int size) {
        sendDraw((byte) 2, x, y, color, size);
    }

    public void sendDrawEnd(float x, float y, int color, int size) {
        sendDraw((byte) 3, x, y, color, size);
    }

    private void sendDraw(byte step, float x, float y, int color, int size) {
        // Always tagged as a path shape, whatever shape the caller's pen uses. Step 1, 2 or 3
        // marks down, move or up, and the null target sends the event to everyone in the session.
        DoodleEvent event = new DoodleEvent((byte) ShapeType.Path.getValue(), step, x, y, color, size);
        DoodleManager.getInstance().sendEvents(guid, null, Collections.singletonList(event));
    }

    /**
     * 把 owner 画的事件作为同步事件补发给 toUid, 用 drawMode 画。
     */
    public void sendEvents(String toUid, String owner, int drawMode, List<DoodleEvent> events) {
        if (events == null || events.isEmpty()) {
            return;
        }
        List<DoodleEvent> copies = new ArrayList<>(events.size());
        for (DoodleEvent event : events) {
            if (event != null) {
                // Each event gets its own copy, so the events in the caller's list stay unchanged,
                // and null entries are dropped.
                copies.add(event.syncCopy(owner, drawMode));
            }
        }
        DoodleManager.getInstance().sendEvents(guid, toUid, copies);
    }

    public void sendItem(String toUser, int itemKey, int itemId, int itemType) {
        DoodleEvent event = new DoodleEvent().withItem(toUser, itemKey, itemId, itemType);
        DoodleManager.getInstance().sendEvents(guid, toUser, Collections.singletonList(event));
    }

    /**
     * 回答 requester 的同步请求: 先让他清空, 再补发白板记录的全部事件。
     */
    void answerSync(String requester) {
        if (receiver != null && requester != null) {
            // The sync-clear is sent before the board resends its events, so in send order the
            // requester's clear comes ahead of the replayed strokes.
            DoodleManager.getInstance().sendEvents(guid, requester, Collections.singletonList(DoodleEvent.makeSyncClear()));
            receiver.resendEvents(requester);
        }
    }

    /**
     * 交给白板; 没有白板时返回 false。
     */
    boolean deliver(String senderId, List<DoodleEvent> events) {
        if (receiver == null) {
            return false;
        }
        receiver.onRemoteEvents(senderId, events);
        return true;
    }
}
