/*
 * Acts as another member of the class from outside the app. The constructor signs the user in on
 * the stub store and takes their IM token. Every request then goes through call, which posts a
 * form carrying accid and token to the nim endpoint under the melvorio.web.base system property
 * and asserts code 200. enterRoom, say and draw wrap room and whiteboard sends, while poll reads
 * this member's inbox and moves ack to the last item's seq, so later polls return only newer
 * items.
 */
package cn.melvorio.live;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.UUID;

import stubserver.StubServer;

/** Another member of a class, on another device (the teacher's computer): talks to the IM service itself. */
final class Peer {
    final String id;
    private final String token;
    /**
     * Holds the seq of the last item seen, and stays 0 until the first non-empty poll.
     */
    private long ack;

    Peer(String id) {
        this.id = id;
        StubServer.store().signIn(StubServer.store().userById(id));
        token = StubServer.store().imToken(id);
    }

    JSONObject call(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder("accid=" + id + "&token=" + token);
        // Fields come as name, value pairs and only the values are URL-encoded; a trailing name
        // without a value is dropped, because the loop needs i + 1 in range.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The request goes to the property's base URL followed by nim/ and the path, for example
        // nim/room/send.
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("melvorio.web.base") + "nim/" + path).openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole response body one token.
            JSONObject answer = JSON.parseObject(in.useDelimiter("\\A").next());
            // The path is used as the assertion message, so a failure names the endpoint.
            assertEquals(path, 200, answer.getIntValue("code"));
            return answer;
        }
    }

    void enterRoom(String roomId, String nick) throws Exception {
        JSONObject ext = new JSONObject();
        // The nickname is sent twice, as nick and inside the ext JSON under UserName.
        ext.put("UserName", nick);
        call("room/enter", "roomId", roomId, "nick", nick, "ext", ext.toJSONString());
    }

    void say(String roomId, String text) throws Exception {
        JSONObject msg = new JSONObject();
        // A random UUID with its dashes removed, leaving 32 hex characters.
        msg.put("uuid", UUID.randomUUID().toString().replace("-", ""));
        msg.put("type", "text");
        msg.put("content", text);
        msg.put("time", System.currentTimeMillis());
        call("room/send", "roomId", roomId, "msg", msg.toJSONString());
    }

    /** Sends whiteboard events written as the board's packet text (before its URL encoding). */
    void draw(String session, String packet) throws Exception {
        // The packet is URL-encoded, then its UTF-8 bytes are Base64-encoded without line breaks;
        // SmallClassTest undoes these two steps in reverse order to read the board data the app
        // sends.
        byte[] bytes = URLEncoder.encode(packet, "UTF-8").getBytes("UTF-8");
        call("rts/send", "session", session, "data", Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    /** What reached this member since the last poll. */
    JSONArray poll() throws Exception {
        // Asks for the items after ack; an empty batch leaves ack unchanged.
        JSONArray items = call("poll", "ack", String.valueOf(ack), "wait", "0").getJSONArray("items");
        if (!items.isEmpty()) {
            ack = items.getJSONObject(items.size() - 1).getLongValue("seq");
        }
        return items;
    }
}
