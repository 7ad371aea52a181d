/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the stand-in's link to the IM service, which the backend stand-in (stubserver.NimApi) plays.
 * Requests are form POSTs to {melvorio.web.base}nim/<path> carrying the account and its IM token,
 * answered with JSON {code, ...} (code 200 = done). They run one after another on a background
 * thread; answers and events reach the app on the main thread.
 *
 * While an account is signed in (or a chat room was entered anonymously), a background thread
 * long-polls nim/poll for what the service holds for it: messages, custom notifications, chat room
 * messages, whiteboard (RTS) data and A/V room events. Each poll acknowledges the items that the
 * previous one handed out, so an item that reached no observer is handed out again.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NimLink {

    /** A refusal of the service: its code reaches RequestCallback.onFailed. */
    public static final class Failure extends Exception {
        public final int code;

        public Failure(int code) {
            super("code " + code);
            this.code = code;
        }
    }

    public interface Task<T> {
        T run() throws Exception;
    }

    private static final int POLL_WAIT_MS = 10000;

    static Context context;
    static SDKOptions options;
    private static Handler main;
    private static ExecutorService io;
    private static volatile int generation;
    private static volatile String account;
    private static volatile String token;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    /** The poll of each account being polled: the signed-in one and anonymous chat room ones. */
    private static final Map<String, Poll> polled = new ConcurrentHashMap<>();

    /** One poll thread's claim on an account; a later claim (or none) stops the thread. */
    private static final class Poll {
        final String token;

        Poll(String token) {
            this.token = token;
        }
    }

    private NimLink() {
    }

    /** NIMClient.init: drops every sign-in, poll, observer and cache of an earlier init. */
    static synchronized void reset(Context ctx, SDKOptions opts) {
        generation++;
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = opts;
        account = null;
        token = null;
        status = StatusCode.UNLOGIN;
        polled.clear();
        if (io != null) {
            io.shutdown();
        }
        io = null;
        main = new Handler(Looper.getMainLooper());
    }

    public static int generation() {
        return generation;
    }

    // ---- sign-in ----

    /** The signed-in account, or null. */
    public static String account() {
        return account;
    }

    static StatusCode status() {
        return status;
    }

    /** A sign-in starts: the account signed in so far is left. */
    public static void loggingIn() {
        if (account != null) {
            polled.remove(account);
        }
        account = null;
        token = null;
        setStatus(StatusCode.LOGINING);
    }

    public static void setStatus(final StatusCode code) {
        if (status == code) {
            return;
        }
        status = code;
        NimLink.fire(NIMClient.getService(AuthServiceObserver.class).statusObservers(), code);
    }

    public static void signedIn(String acc, String tok) {
        String before = account;
        if (before != null && !before.equals(acc)) {
            polled.remove(before);
        }
        account = acc;
        token = tok;
        startPolling(acc, tok);
        setStatus(StatusCode.LOGINED);
    }

    public static void signedOut() {
        if (account != null) {
            polled.remove(account);
        }
        account = null;
        token = null;
        setStatus(StatusCode.UNLOGIN);
    }

    /** An account that the chat room service gave for an anonymous (independent mode) entry. */
    public static void addIdentity(String acc, String tok) {
        startPolling(acc, tok);
    }

    public static void removeIdentity(String acc) {
        if (acc != null && !acc.equals(account)) {
            polled.remove(acc);
        }
    }

    // ---- threads ----

    private static synchronized Handler main() {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    private static synchronized ExecutorService io() {
        if (io == null) {
            io = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "nim-io");
                t.setDaemon(true);
                return t;
            });
        }
        return io;
    }

    /** Runs r on the main thread. */
    public static void ui(Runnable r) {
        main().post(r);
    }

    /** Runs task on the request thread; its result, Failure or exception reaches the future. */
    public static <T> NimFuture<T> async(final Task<T> task) {
        final NimFuture<T> future = new NimFuture<>();
        io().execute(() -> {
            try {
                future.succeed(task.run());
            } catch (Failure e) {
                future.fail(e.code);
            } catch (IOException e) {
                future.fail(ResponseCode.RES_ETIMEOUT);
            } catch (Throwable t) {
                future.error(t);
            }
        });
        return future;
    }

    /** A future answered at once (on the main thread) with a code. */
    public static <T> NimFuture<T> failed(int code) {
        NimFuture<T> future = new NimFuture<>();
        future.fail(code);
        return future;
    }

    public static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    /** Hands event to each observer of list, on the main thread. */
    public static <T> void fire(final List<Observer<T>> list, final T event) {
        ui(() -> {
            for (Observer<T> o : new ArrayList<>(list)) {
                o.onEvent(event);
            }
        });
    }

    // ---- HTTP ----

    private static String base() {
        String web = System.getProperty("melvorio.web.base", "https://www.lessonhub.example/");
        return (web.endsWith("/") ? web : web + "/") + "nim/";
    }

    /** A request as the signed-in account; Failure(1000) when none is signed in. */
    public static JSONObject call(String path, Object... fields) throws Failure, IOException {
        String acc = account;
        String tok = token;
        if (acc == null) {
            throw new Failure(ResponseCode.RES_EUNLOGIN);
        }
        return callAs(acc, tok, path, fields);
    }

    /** A request as acc (none when acc is null); fields are name, value pairs (null values left out). */
    public static JSONObject callAs(String acc, String tok, String path, Object... fields) throws Failure, IOException {
        StringBuilder form = new StringBuilder();
        if (acc != null) {
            form.append("accid=").append(enc(acc)).append("&token=").append(enc(tok));
        }
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                form.append(form.length() > 0 ? "&" : "").append(fields[i]).append('=').append(enc(String.valueOf(fields[i + 1])));
            }
        }
        return answer(request(base() + path, "application/x-www-form-urlencoded; charset=utf-8",
                form.toString().getBytes("UTF-8")));
    }

    /** Uploads a file as the signed-in account; answers {url, md5, size}. */
    public static JSONObject upload(File file, String ext) throws Failure, IOException {
        String acc = account;
        if (acc == null) {
            throw new Failure(ResponseCode.RES_EUNLOGIN);
        }
        String url = base() + "upload?accid=" + enc(acc) + "&token=" + enc(token) + "&ext=" + enc(ext == null ? "" : ext);
        return answer(request(url, "application/octet-stream", readFile(file)));
    }

    /** GETs url into file (through a temporary file, so a failed transfer leaves none). */
    public static void download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            File dir = file.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            File part = File.createTempFile(file.getName(), ".part", dir);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                copy(in, out);
            }
            if (!part.renameTo(file)) {
                part.delete();
                throw new IOException("cannot write " + file);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] request(String url, String type, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(POLL_WAIT_MS * 3);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", type);
        try {
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                copy(in, out);
            }
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    private static JSONObject answer(byte[] bytes) throws Failure, IOException {
        JSONObject json;
        try {
            json = JSON.parseObject(new String(bytes, "UTF-8"));
        } catch (RuntimeException e) {
            throw new IOException("not an IM answer", e);
        }
        if (json == null) {
            throw new IOException("empty IM answer");
        }
        int code = json.getIntValue("code");
        if (code != ResponseCode.RES_SUCCESS) {
            throw new Failure(code);
        }
        return json;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readFile(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }

    // ---- local files ----

    /** Where received attachments are saved: SDKOptions.sdkStorageRootPath, else the app's cache. */
    public static File storageDir() {
        File dir = null;
        if (options != null && options.sdkStorageRootPath != null) {
            dir = new File(options.sdkStorageRootPath, "attach");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                dir = null;
            }
        }
        if (dir == null) {
            File root = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
            dir = new File(root, "nim/attach");
            dir.mkdirs();
        }
        return dir;
    }

    // ---- delivery ----

    private static synchronized void startPolling(final String acc, final String tok) {
        Poll running = acc == null ? null : polled.get(acc);
        if (acc == null || tok == null || (running != null && running.token.equals(tok))) {
            return;
        }
        final Poll poll = new Poll(tok);
        polled.put(acc, poll);
        final int gen = generation;
        Thread thread = new Thread(() -> {
            long ack = 0;
            while (gen == generation && polled.get(acc) == poll) {
                try {
                    JSONObject answer = callAs(acc, tok, "poll", "ack", ack, "wait", POLL_WAIT_MS);
                    if (gen != generation || polled.get(acc) != poll) {
                        break;
                    }
                    JSONArray items = answer.getJSONArray("items");
                    if (items != null && !items.isEmpty()) {
                        NIMClient.getService(UserService.class).remember(answer.getJSONObject("users"));
                        dispatch(items);
                        ack = items.getJSONObject(items.size() - 1).getLongValue("seq");
                    }
                } catch (Failure e) {
                    // the service no longer knows this account's token
                    polled.remove(acc, poll);
                    if (gen == generation && acc.equals(account)) {
                        account = null;
                        setStatus(StatusCode.PWD_ERROR);
                    }
                } catch (Exception e) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }, "nim-poll-" + acc);
        thread.setDaemon(true);
        thread.start();
    }

    /** Hands the polled items to their observers, in order, one kind after another. */
    private static void dispatch(JSONArray items) {
        MsgService msgService = NIMClient.getService(MsgService.class);
        ChatRoomService roomService = NIMClient.getService(ChatRoomService.class);
        List<IMMessage> messages = new ArrayList<>();
        List<CustomNotification> notifications = new ArrayList<>();
        List<ChatRoomMessage> roomMessages = new ArrayList<>();
        final List<JSONObject> rts = new ArrayList<>();
        final List<JSONObject> av = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject data = item.getJSONObject("data");
            try {
                switch (item.getString("kind")) {
                    case "msg":
                        messages.add(msgService.fromRow(data, true));
                        break;
                    case "note":
                        notifications.add(new CustomNotification(data.getString("content")));
                        break;
                    case "room":
                        roomMessages.add(roomService.fromRow(data));
                        break;
                    case "rts":
                        rts.add(data);
                        break;
                    case "av":
                        av.add(data);
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // an item that this client can't read is acknowledged and dropped
            }
        }
        if (!messages.isEmpty()) {
            msgService.received(messages);
        }
        for (CustomNotification notification : notifications) {
            fire(NIMClient.getService(MsgServiceObserve.class).notificationObservers(), notification);
        }
        if (!roomMessages.isEmpty()) {
            fire(NIMClient.getService(ChatRoomServiceObserver.class).messageObservers(), roomMessages);
        }
        if (!rts.isEmpty()) {
            ui(() -> {
                for (JSONObject data : rts) {
                    RTSManager2.getInstance().received(data);
                }
            });
        }
        if (!av.isEmpty()) {
            ui(() -> {
                for (JSONObject data : av) {
                    AVChatManager.getInstance().received(data);
                }
            });
        }
    }
}
