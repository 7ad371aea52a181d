/*
 * Stand-in for the app's backend server (see StubServer), here in the part of NetEase IM (NIM),
 * the IM service that the NIM SDK stand-in (stubs/nim, com.netease.nimlib.sdk.NimLink) talks to.
 * Routes: POST /nim/<path>, form fields accid + token (the IM token that Store.signIn gave at the
 * app's sign-in, or the token of an anonymous chat room member), answered with raw JSON
 * {code, ...}, code 200 = done (302 = wrong account or token, 404 = not found, 414 = bad request,
 * 417 = exists already, 1000 = not in that room/session).
 *
 * It keeps, in Store tables:
 *  nimMessages   each account's copy of its one-to-one conversations (owner, session, from,
 *                direct In/Out, type, content, attach, ext, time, read, seq);
 *  nimInbox      what waits for an account's poll (kind msg | note | room | rts | av, data), dropped
 *                once the next poll acknowledges it;
 *  nimRooms      chat rooms: roomId, creator, members {account: {nick, avatar, ext}};
 *  nimAnon       anonymous chat room members (account, token);
 *  nimRts        real-time (whiteboard) sessions: session, extra, channelId, members;
 *  nimAv         A/V rooms: room, members {account: audience};
 *  nimDocuments  whiteboard documents: docId, docName, pageUrls (seed or tests add rows).
 *
 * For tests and other areas: sendCustomNotification(account, content) sends a custom
 * notification (the app's system messages: content is the JSON {action, content, target: {id}});
 * setRoomCreator(roomId, account) makes an account the owner of a chat room (created if needed).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class NimApi implements Api {

    static final String MESSAGES = "nimMessages";
    static final String INBOX = "nimInbox";
    static final String ROOMS = "nimRooms";
    static final String ANON = "nimAnon";
    static final String RTS = "nimRts";
    static final String AV = "nimAv";
    static final String DOCUMENTS = "nimDocuments";
    /** The longest a poll waits for something to hand out. */
    static final long MAX_WAIT_MS = 20000;

    private static final AtomicLong SEQ = new AtomicLong();

    @Override
    public void register(Router r) {
        r.post("/nim/login", this::login);
        r.post("/nim/poll", this::poll);
        r.post("/nim/upload", this::upload);
        r.post("/nim/user/get", this::users);
        r.post("/nim/msg/send", this::send);
        r.post("/nim/msg/save", this::save);
        r.post("/nim/msg/history", this::history);
        r.post("/nim/msg/delete", this::delete);
        r.post("/nim/recent", this::recent);
        r.post("/nim/unread/clear", this::clearUnread);
        r.post("/nim/room/enter", this::enterRoom);
        r.post("/nim/room/exit", this::exitRoom);
        r.post("/nim/room/send", this::roomSend);
        r.post("/nim/rts/create", this::rtsCreate);
        r.post("/nim/rts/join", this::rtsJoin);
        r.post("/nim/rts/leave", this::rtsLeave);
        r.post("/nim/rts/send", this::rtsSend);
        r.post("/nim/av/join", this::avJoin);
        r.post("/nim/av/leave", this::avLeave);
        r.post("/nim/doc", this::document);
    }

    // ---- for tests and other areas ----

    /** Sends a custom notification to account; its signed-in client hears it (or does on signing in). */
    public static void sendCustomNotification(String account, String content) {
        Store store = StubServer.store();
        synchronized (store) {
            JSONObject data = new JSONObject(true);
            data.put("content", content);
            data.put("time", store.now());
            deliver(store, account, "note", data);
        }
    }

    /** Makes account the creator (owner) of the chat room, creating the room when it doesn't exist. */
    public static void setRoomCreator(String roomId, String account) {
        Store store = StubServer.store();
        synchronized (store) {
            room(store, roomId, account).put("creator", account);
        }
    }

    // ---- answers ----

    static Reply ok(JSONObject body) {
        body.put("code", 200);
        return Reply.json(200, body);
    }

    static Reply ok() {
        return ok(new JSONObject(true));
    }

    static Reply code(int code) {
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        return Reply.json(200, body);
    }

    static String need(Call c, String name) {
        String value = c.param(name);
        if (value == null || value.isEmpty()) {
            throw new Reply.Reject(code(414));
        }
        return value;
    }

    /** The account of accid + token: a signed-in user's IM token or an anonymous member's; else 302. */
    static String auth(Call c) {
        String account = c.param("accid");
        String token = c.param("token");
        if (account != null && token != null) {
            if (c.store.checkImToken(account, token)) {
                return account;
            }
            for (JSONObject anon : c.store.table(ANON)) {
                if (account.equals(anon.getString("account")) && token.equals(anon.getString("token"))) {
                    return account;
                }
            }
        }
        throw new Reply.Reject(code(302));
    }

    /** Puts an item in account's inbox and wakes the polls. The caller holds the store's lock. */
    static void deliver(Store store, String account, String kind, JSONObject data) {
        JSONObject item = new JSONObject(true);
        item.put("seq", SEQ.incrementAndGet());
        item.put("to", account);
        item.put("kind", kind);
        item.put("data", data);
        store.table(INBOX).add(item);
        store.notifyAll();
    }

    /** {account: {name, avatar}} of the accounts that are users (a teacher by real name). */
    static JSONObject users(Store store, Collection<String> accounts) {
        JSONObject users = new JSONObject(true);
        for (String account : accounts) {
            JSONObject user = store.userById(account);
            if (user != null) {
                String real = user.getString("realName");
                JSONObject info = new JSONObject(true);
                info.put("name", user.getIntValue("type") == 1 && real != null && !real.isEmpty() ? real : user.getString("nickName"));
                info.put("avatar", user.getString("avatar"));
                users.put(account, info);
            }
        }
        return users;
    }

    // ---- sign-in, poll, files, users ----

    Reply login(Call c) {
        String me = auth(c);
        JSONObject body = new JSONObject(true);
        body.put("users", users(c.store, java.util.Collections.singleton(me)));
        return ok(body);
    }

    /** Drops the items up to ack, then hands out the rest, waiting up to wait ms for one. */
    Reply poll(Call c) throws InterruptedException {
        String me = auth(c);
        long ack = Long.parseLong(c.param("ack", "0"));
        long deadline = System.currentTimeMillis() + Math.min(c.intParam("wait", 0), MAX_WAIT_MS);
        Store store = c.store;
        synchronized (store) {
            store.table(INBOX).removeIf(item -> me.equals(item.getString("to")) && item.getLongValue("seq") <= ack);
            List<JSONObject> items = new ArrayList<>();
            while (true) {
                for (JSONObject item : store.table(INBOX)) {
                    if (me.equals(item.getString("to"))) {
                        items.add(item);
                    }
                }
                long left = deadline - System.currentTimeMillis();
                if (!items.isEmpty() || left <= 0) {
                    break;
                }
                store.wait(left);
            }
            Set<String> from = new LinkedHashSet<>();
            for (JSONObject item : items) {
                String sender = item.getJSONObject("data").getString("from");
                if (sender != null) {
                    from.add(sender);
                }
            }
            JSONObject body = new JSONObject(true);
            body.put("items", items);
            body.put("users", users(store, from));
            return ok(body);
        }
    }

    /** The request body is the file; it is kept in the public bucket under nim/. */
    Reply upload(Call c) {
        auth(c);
        String ext = c.param("ext", "");
        String key = "nim/" + c.store.randomHex(16) + (ext.isEmpty() ? "" : "." + ext);
        String etag = c.store.putObject(Store.PUBLIC_BUCKET, key, c.body, URLConnection.guessContentTypeFromName(key));
        JSONObject body = new JSONObject(true);
        body.put("url", c.store.publicFileUrl(key));
        body.put("md5", etag.replace("\"", "").toLowerCase());
        body.put("size", c.body.length);
        return ok(body);
    }

    Reply users(Call c) {
        auth(c);
        JSONObject body = new JSONObject(true);
        body.put("users", users(c.store, java.util.Arrays.asList(need(c, "accids").split(","))));
        return ok(body);
    }

    // ---- one-to-one messages ----

    private static JSONObject row(String owner, JSONObject msg, String from, String direct, boolean read) {
        JSONObject row = new JSONObject(true);
        row.putAll(msg);
        row.put("seq", SEQ.incrementAndGet());
        row.put("owner", owner);
        row.put("from", from);
        row.put("direct", direct);
        row.put("read", read);
        return row;
    }

    /** Kept as Out for the sender and as In (unread) for the receiver, whose poll gets it. */
    Reply send(Call c) {
        String me = auth(c);
        JSONObject msg = JSON.parseObject(need(c, "msg"));
        String to = msg.getString("session");
        if (to == null || !"P2P".equals(msg.getString("sessionType"))) {
            return code(414);
        }
        if (c.store.userById(to) == null) {
            return code(404);
        }
        List<JSONObject> messages = c.store.table(MESSAGES);
        messages.add(row(me, msg, me, "Out", true));
        JSONObject in = row(to, msg, me, "In", false);
        in.put("session", me);
        String type = msg.getString("type");
        if (("image".equals(type) || "audio".equals(type)) && msg.getString("attach") != null) {
            JSONObject attach = JSON.parseObject(msg.getString("attach"));
            attach.remove("path");
            in.put("attach", attach.toJSONString());
        }
        messages.add(in);
        deliver(c.store, to, "msg", in);
        return ok();
    }

    /** Kept in this account's copy only (saveMessageToLocal): unread when the client says so. */
    Reply save(Call c) {
        String me = auth(c);
        JSONObject msg = JSON.parseObject(need(c, "msg"));
        c.store.table(MESSAGES).add(row(me, msg, me, "Out", !"true".equals(c.param("unread"))));
        return ok();
    }

    /**
     * Up to limit messages of a conversation (of one type, if given), newest first: older than the
     * anchor message when it is one of this account's, else not later than time (0: no bound).
     */
    Reply history(Call c) {
        String me = auth(c);
        String session = need(c, "session");
        String anchor = c.param("anchor", "");
        long time = Long.parseLong(c.param("time", "0"));
        int limit = c.intParam("limit", 100);
        String type = c.param("type");
        List<JSONObject> mine = new ArrayList<>();
        Long anchorSeq = null;
        for (JSONObject row : c.store.table(MESSAGES)) {
            if (me.equals(row.getString("owner")) && session.equals(row.getString("session"))) {
                mine.add(row);
                if (!anchor.isEmpty() && anchor.equals(row.getString("uuid"))) {
                    anchorSeq = row.getLong("seq");
                }
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : mine) {
            boolean older = anchorSeq != null ? row.getLongValue("seq") < anchorSeq
                    : time <= 0 || row.getLongValue("time") <= time;
            if (older && (type == null || type.equals(row.getString("type")))) {
                found.add(row);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("seq")).reversed());
        List<JSONObject> page = new ArrayList<>(found.subList(0, Math.min(Math.max(limit, 0), found.size())));
        Set<String> accounts = new LinkedHashSet<>();
        accounts.add(session);
        JSONObject body = new JSONObject(true);
        body.put("msgs", page);
        body.put("users", users(c.store, accounts));
        return ok(body);
    }

    Reply delete(Call c) {
        String me = auth(c);
        String uuid = need(c, "uuid");
        c.store.table(MESSAGES).removeIf(row -> me.equals(row.getString("owner")) && uuid.equals(row.getString("uuid")));
        return ok();
    }

    /** Each conversation of this account: its last message and unread count, newest first. */
    Reply recent(Call c) {
        String me = auth(c);
        Map<String, JSONObject> last = new HashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (JSONObject row : c.store.table(MESSAGES)) {
            if (me.equals(row.getString("owner"))) {
                String session = row.getString("session");
                JSONObject before = last.get(session);
                if (before == null || row.getLongValue("seq") > before.getLongValue("seq")) {
                    last.put(session, row);
                }
                unread.merge(session, row.getBooleanValue("read") ? 0 : 1, Integer::sum);
            }
        }
        List<String> sessions = new ArrayList<>(last.keySet());
        sessions.sort(Comparator.comparingLong((String s) -> last.get(s).getLongValue("time")).reversed());
        JSONArray contacts = new JSONArray();
        for (String session : sessions) {
            JSONObject contact = new JSONObject(true);
            contact.put("unread", unread.get(session));
            contact.put("last", last.get(session));
            contacts.add(contact);
        }
        JSONObject body = new JSONObject(true);
        body.put("contacts", contacts);
        body.put("users", users(c.store, sessions));
        return ok(body);
    }

    Reply clearUnread(Call c) {
        String me = auth(c);
        String session = need(c, "session");
        for (JSONObject row : c.store.table(MESSAGES)) {
            if (me.equals(row.getString("owner")) && session.equals(row.getString("session"))) {
                row.put("read", true);
            }
        }
        return ok();
    }

    // ---- chat rooms ----

    /** The room, created (with that creator) when it doesn't exist. The caller holds the store's lock. */
    static JSONObject room(Store store, String roomId, String creator) {
        JSONObject room = store.find(ROOMS, "roomId", roomId);
        if (room == null) {
            room = new JSONObject(true);
            room.put("roomId", roomId);
            room.put("creator", creator);
            room.put("members", new JSONObject(true));
            store.table(ROOMS).add(room);
        }
        return room;
    }

    /** Tells the room's other members that account came in or went out. */
    private static void roomNotice(Store store, JSONObject room, String account, String nick, String type) {
        JSONObject attach = new JSONObject(true);
        attach.put("type", type);
        attach.put("operator", account);
        attach.put("operatorNick", nick);
        JSONObject msg = new JSONObject(true);
        msg.put("uuid", store.randomHex(16));
        msg.put("roomId", room.getString("roomId"));
        msg.put("from", account);
        msg.put("fromNick", nick);
        msg.put("type", "notification");
        msg.put("attach", attach.toJSONString());
        msg.put("time", store.now());
        toOthers(store, room, account, msg);
    }

    private static void toOthers(Store store, JSONObject room, String sender, JSONObject msg) {
        for (String member : new ArrayList<>(room.getJSONObject("members").keySet())) {
            if (!member.equals(sender)) {
                deliver(store, member, "room", msg);
            }
        }
    }

    /** With anonymous=1 (independent mode) the member gets a new anonymous account and token. */
    Reply enterRoom(Call c) {
        String me;
        String token = null;
        if ("1".equals(c.param("anonymous"))) {
            me = "anon" + c.store.randomHex(6);
            token = c.store.randomHex(16);
            JSONObject anon = new JSONObject(true);
            anon.put("account", me);
            anon.put("token", token);
            c.store.table(ANON).add(anon);
        } else {
            me = auth(c);
        }
        JSONObject room = room(c.store, need(c, "roomId"), me);
        JSONObject member = new JSONObject(true);
        member.put("nick", c.param("nick"));
        member.put("avatar", c.param("avatar"));
        member.put("ext", c.param("ext") == null ? null : JSON.parseObject(c.param("ext")));
        boolean wasIn = room.getJSONObject("members").containsKey(me);
        room.getJSONObject("members").put(me, member);
        if (!wasIn) {
            roomNotice(c.store, room, me, c.param("nick"), "ChatRoomMemberIn");
        }
        JSONObject body = new JSONObject(true);
        body.put("creator", room.getString("creator"));
        body.put("account", me);
        body.put("token", token);
        return ok(body);
    }

    Reply exitRoom(Call c) {
        String me = auth(c);
        JSONObject room = c.store.find(ROOMS, "roomId", need(c, "roomId"));
        JSONObject member = room == null ? null : (JSONObject) room.getJSONObject("members").remove(me);
        if (member == null) {
            return code(1000);
        }
        roomNotice(c.store, room, me, member.getString("nick"), "ChatRoomMemberExit");
        return ok();
    }

    /** Reaches the room's other members with the sender's nick and entry extension. */
    Reply roomSend(Call c) {
        String me = auth(c);
        JSONObject room = c.store.find(ROOMS, "roomId", need(c, "roomId"));
        JSONObject member = room == null ? null : room.getJSONObject("members").getJSONObject(me);
        if (member == null) {
            return code(1000);
        }
        JSONObject msg = JSON.parseObject(need(c, "msg"));
        msg.put("roomId", room.getString("roomId"));
        msg.put("from", me);
        msg.put("fromNick", member.getString("nick"));
        msg.put("senderExt", member.getJSONObject("ext"));
        toOthers(c.store, room, me, msg);
        return ok();
    }

    // ---- real-time sessions (whiteboard data) ----

    private static JSONObject newSession(Call c, String name, String extra) {
        JSONObject session = new JSONObject(true);
        session.put("session", name);
        session.put("extra", extra);
        session.put("channelId", SEQ.incrementAndGet());
        session.put("members", new JSONArray());
        c.store.table(RTS).add(session);
        return session;
    }

    Reply rtsCreate(Call c) {
        auth(c);
        String name = need(c, "session");
        if (c.store.find(RTS, "session", name) != null) {
            return code(417);
        }
        newSession(c, name, c.param("extra"));
        return ok();
    }

    Reply rtsJoin(Call c) {
        String me = auth(c);
        String name = need(c, "session");
        JSONObject session = c.store.find(RTS, "session", name);
        if (session == null) {
            session = newSession(c, name, null);
        }
        JSONArray members = session.getJSONArray("members");
        if (!members.contains(me)) {
            members.add(me);
        }
        JSONObject body = new JSONObject(true);
        body.put("channelId", session.getLongValue("channelId"));
        body.put("extra", session.getString("extra"));
        return ok(body);
    }

    Reply rtsLeave(Call c) {
        String me = auth(c);
        JSONObject session = c.store.find(RTS, "session", need(c, "session"));
        if (session == null || !session.getJSONArray("members").remove(me)) {
            return code(1000);
        }
        return ok();
    }

    /** data (Base64) reaches the session's other members, or only "to" when given. */
    Reply rtsSend(Call c) {
        String me = auth(c);
        String name = need(c, "session");
        JSONObject session = c.store.find(RTS, "session", name);
        if (session == null || !session.getJSONArray("members").contains(me)) {
            return code(1000);
        }
        String to = c.param("to");
        JSONObject data = new JSONObject(true);
        data.put("session", name);
        data.put("from", me);
        data.put("data", need(c, "data"));
        for (Object member : new ArrayList<>(session.getJSONArray("members"))) {
            if (!me.equals(member) && (to == null || to.equals(member))) {
                deliver(c.store, (String) member, "rts", data);
            }
        }
        return ok();
    }

    // ---- A/V rooms ----

    private static JSONObject avEvent(String room, String account, String event) {
        JSONObject data = new JSONObject(true);
        data.put("room", room);
        data.put("account", account);
        data.put("event", event);
        return data;
    }

    /** Answers the broadcasters already in the room; a broadcaster's joining is told to the others. */
    Reply avJoin(Call c) {
        String me = auth(c);
        String name = need(c, "room");
        boolean audience = "1".equals(c.param("audience"));
        JSONObject room = c.store.find(AV, "room", name);
        if (room == null) {
            room = new JSONObject(true);
            room.put("room", name);
            room.put("members", new JSONObject(true));
            c.store.table(AV).add(room);
        }
        JSONObject members = room.getJSONObject("members");
        JSONArray broadcasters = new JSONArray();
        for (String member : members.keySet()) {
            if (!member.equals(me)) {
                if (!members.getBooleanValue(member)) {
                    broadcasters.add(member);
                }
                if (!audience) {
                    deliver(c.store, member, "av", avEvent(name, me, "join"));
                }
            }
        }
        members.put(me, audience);
        JSONObject body = new JSONObject(true);
        body.put("members", broadcasters);
        return ok(body);
    }

    Reply avLeave(Call c) {
        String me = auth(c);
        String name = need(c, "room");
        JSONObject room = c.store.find(AV, "room", name);
        Object audience = room == null ? null : room.getJSONObject("members").remove(me);
        if (audience == null) {
            return code(1000);
        }
        if (!Boolean.TRUE.equals(audience)) {
            for (String member : room.getJSONObject("members").keySet()) {
                deliver(c.store, member, "av", avEvent(name, me, "leave"));
            }
        }
        return ok();
    }

    // ---- documents ----

    Reply document(Call c) {
        auth(c);
        JSONObject doc = c.store.find(DOCUMENTS, "docId", need(c, "docId"));
        if (doc == null) {
            return code(404);
        }
        JSONObject body = new JSONObject(true);
        body.put("doc", doc);
        return ok(body);
    }
}
