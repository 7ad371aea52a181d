/*
 * Stand-in for the app's backend server (see StubServer): one answer. Most answers are the app's
 * JSON envelope {success, result, reason, errorCode} (errorCode always a string, "" when none);
 * raw JSON (oauth/token, the district API) and raw bytes (files) are answered as they are.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {

    int status = 200;
    String contentType;
    byte[] bytes;
    /** The envelope or raw JSON, written when the answer is sent, so that fields can still be added. */
    Object json;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply() {
    }

    /** success=true with the given result and the reason 操作成功. */
    public static Reply ok(Object result) {
        return ok(result, "操作成功");
    }

    public static Reply ok(Object result, String reason) {
        return envelope(true, result, reason, "");
    }

    /** success=false with the reason shown to the user and errorCode "". */
    public static Reply fail(String reason) {
        return envelope(false, null, reason, "");
    }

    public static Reply fail(String reason, String errorCode) {
        return envelope(false, null, reason, errorCode);
    }

    public static Reply fail(String reason, String errorCode, Object result) {
        return envelope(false, result, reason, errorCode);
    }

    public static Reply envelope(boolean success, Object result, String reason, String errorCode) {
        JSONObject env = new JSONObject(true);
        env.put("success", success);
        env.put("result", result);
        env.put("reason", reason == null ? "" : reason);
        env.put("errorCode", errorCode == null ? "" : errorCode);
        Reply reply = new Reply();
        reply.json = env;
        return reply;
    }

    /** Adds a top-level field to the envelope (e.g. total and datas of the second list shape). */
    public Reply with(String key, Object value) {
        ((JSONObject) json).put(key, value);
        return this;
    }

    /** Raw JSON, no envelope. */
    public static Reply json(int status, Object json) {
        Reply reply = new Reply();
        reply.status = status;
        reply.json = json;
        return reply;
    }

    public static Reply bytes(int status, String contentType, byte[] bytes) {
        Reply reply = new Reply();
        reply.status = status;
        reply.contentType = contentType;
        reply.bytes = bytes;
        return reply;
    }

    public static Reply text(int status, String contentType, String text) {
        return bytes(status, contentType + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public Reply status(int status) {
        this.status = status;
        return this;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    byte[] body() {
        if (json != null) {
            contentType = "application/json;charset=UTF-8";
            return JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect,
                    SerializerFeature.WriteMapNullValue)
                    .getBytes(StandardCharsets.UTF_8);
        }
        return bytes == null ? new byte[0] : bytes;
    }

    /** Thrown by an endpoint (or by Call.user()) to answer at once with the given reply. */
    public static final class Reject extends RuntimeException {
        final Reply reply;

        public Reject(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
