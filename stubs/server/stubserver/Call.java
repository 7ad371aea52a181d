/*
 * Stand-in for the app's backend server (see StubServer): one request as an endpoint sees it:
 * its form fields and query parameters, headers, body, the part of the path after its route,
 * and the signed-in user named by the Authorization header.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {

    /** The part of the path after the route's prefix (for prefix routes such as /file/), "" for exact routes. */
    public final String rest;
    public final byte[] body;
    public final Store store;
    private final Map<String, String> params;
    private final Map<String, List<String>> headers;

    Call(String method, String rest, String query, Map<String, List<String>> headers,
         byte[] body, Store store) {
        this.rest = rest;
        this.headers = headers;
        this.body = body;
        this.store = store;
        this.params = new LinkedHashMap<>();
        parseForm(query, params);
        String type = header("Content-Type");
        if (method.equals("POST") && body.length > 0 && type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, java.nio.charset.StandardCharsets.UTF_8), params);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** A form field or query parameter, null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A field, or def when it is absent or empty. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** A field that must be there: its absence answers success=false with the given reason. */
    public String required(String name, String reason) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Reply.Reject(Reply.fail(reason));
        }
        return value.trim();
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The raw access token of the Authorization header (a "Bearer " prefix is tolerated), or null. */
    public String accessToken() {
        String value = header("Authorization");
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        value = value.trim();
        return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value;
    }

    /**
     * The signed-in user. Without a token it answers success=false 请先登录; with an unknown or
     * expired token it answers errorCode "10401", on which the app refreshes its token and retries.
     */
    public JSONObject user() {
        String token = accessToken();
        if (token == null) {
            throw new Reply.Reject(Reply.fail("请先登录"));
        }
        JSONObject user = store.userForAccessToken(token);
        if (user == null) {
            throw new Reply.Reject(Reply.fail("登录已过期，请重新登录", "10401"));
        }
        return user;
    }

    /** The signed-in user, or null when the request carries no valid token. */
    public JSONObject optionalUser() {
        String token = accessToken();
        return token == null ? null : store.userForAccessToken(token);
    }
}
