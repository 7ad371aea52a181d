/*
 * Process-wide singleton keeping three maps keyed by session id: the registered PlaybackSession,
 * events held per sender, and each session's sync role. Outgoing lists are packed, URL-encoded as
 * a whole and sent as bytes. onReceive unpacks a packet, may answer a sync request, then either
 * hands the events to the registered session or queues them. getAllPendingEvents returns the live
 * map, which PlaybackSession.onSyncCleared edits directly.
 */
package cn.melvorio.netease.doodle;

import cn.melvorio.util.StringUtils;

import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 白板事件的收发: 发出的事件经 RTS 会话的数据通道送给会话里的其他人 (或指定的一个人); 收到的事件交给这个会话的白板。
 * 白板没有在接收时, 事件按会话和画它的人存起来, 白板恢复时再画 (getPendingEvents)。
 * 会话里有人请求同步时, 除非本端准备作为接收同步的一方 (prepareSync 给 false), 就把白板的记录补发给他。
 */
public class DoodleManager {
    private static final DoodleManager instance = new DoodleManager();

    /**
     * Starts false, so until setActive(true) every received event is queued, even when a board is
     * registered.
     */
    private boolean active;
    private final Map<String, PlaybackSession> sessions = new HashMap<>();
    private final Map<String, Map<String, List<DoodleEvent>>> pendingEvents = new HashMap<>();
    private final Map<String, Boolean> syncSources = new HashMap<>();

    public static DoodleManager getInstance() {
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * 一个会话里存着的事件, 按画它的人分开; 没有时为 null。
     */
    public Map<String, List<DoodleEvent>> getPendingEvents(String session) {
        return pendingEvents.get(session);
    }

    public Map<String, Map<String, List<DoodleEvent>>> getAllPendingEvents() {
        return pendingEvents;
    }

    /**
     * toAccount 为 null 时发给会话里的其他所有人。
     */
    public void sendEvents(String session, String toAccount, List<DoodleEvent> events) {
        if (session == null || events == null || events.isEmpty()) {
            return;
        }
        // The packed text is URL-encoded once more as a whole, then turned into bytes with the
        // platform default charset. onReceive is documented to take data that has already been
        // decoded.
        byte[] bytes = StringUtils.urlEncode(DoodleEvent.pack(events)).getBytes();
        RTSManager2.getInstance().sendData(new RTSTunData(session, toAccount, bytes, bytes.length));
    }

    /**
     * isSource 为 true: 本端是同步的来源 (回答同步请求); false: 本端等着接收同步, 之前存着的事件作废。
     */
    public void prepareSync(String session, boolean isSource) {
        // A session that was never given a role counts as a source in onReceive, since only an
        // explicit false blocks answers.
        syncSources.put(session, isSource);
        if (!isSource) {
            pendingEvents.remove(session);
        }
    }

    /**
     * data 是已经 URL 解码的一组事件。
     */
    public void onReceive(String session, String account, String data) {
        List<DoodleEvent> events = DoodleEvent.unpack(data);
        // A null or empty packet yields no events, so it also returns here.
        if (session == null || events.isEmpty()) {
            return;
        }
        PlaybackSession playback = sessions.get(session);
        for (DoodleEvent event : events) {
            // Answers at most once per packet because of the break, and only when a session is
            // registered. For example, a packet holding two sync requests triggers a single
            // answerSync for its sender.
            if (event.isSyncRequest() && playback != null && !Boolean.FALSE.equals(syncSources.get(session))) {
                playback.answerSync(account);
                break;
            }
        }
        // Delivery needs both the active flag and a session whose receiver is set. When deliver
        // returns false, the events fall through to the queue below.
        if (active && playback != null && playback.deliver(account, events)) {
            return;
        }
        Map<String, List<DoodleEvent>> board = pendingEvents.get(session);
        if (board == null) {
            board = new HashMap<>();
            pendingEvents.put(session, board);
        }
        for (DoodleEvent event : events) {
            // Sync events are filed under the uid of the person who drew them, not under the
            // account that forwarded them. So B's strokes replayed by A land in B's list.
            String owner = event.isSyncEvent() ? event.getUid() : account;
            List<DoodleEvent> list = board.get(owner);
            if (list == null) {
                list = new ArrayList<>();
                board.put(owner, list);
            }
            list.add(event);
        }
    }

    void register(String session, PlaybackSession playback) {
        sessions.put(session, playback);
    }

    void unregister(String session, PlaybackSession playback) {
        // Removes the entry only if it is this same instance. A stale session stopping late
        // therefore cannot drop a newer one registered under the same id.
        if (sessions.get(session) == playback) {
            sessions.remove(session);
        }
    }
}
