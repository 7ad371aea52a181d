/*
 * Stand-in for the app's backend server (see StubServer): the server's whole state, in memory,
 * loaded from seed.json (a class path resource beside this class). Every top-level array of the
 * seed becomes a table of JSON rows that the areas read and change; the other sections
 * (dicts, upgrade) are kept as they are. Besides the tables it keeps the OAuth tokens, the SMS
 * codes sent, the IM tokens, the STS credentials and the stored files.
 *
 * All endpoints run under this object's lock (StubServer synchronizes on it), so the public
 * methods that tests call from other threads are synchronized too.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class Store {

    public static final long ACCESS_TOKEN_SECONDS = 2 * 3600;
    public static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 3600;
    public static final long TICKET_SECONDS = 10 * 60;
    public static final long STS_SECONDS = 3600;
    public static final String PUBLIC_BUCKET = "melvorio-public";
    public static final String PRIVATE_BUCKET = "melvorio-private";

    /** One OAuth token pair of a user. */
    static final class Token {
        String userId;
        String access;
        String refresh;
        long accessExpiresAt;
        long refreshExpiresAt;
    }

    static final class Ticket {
        String code;
        long expiresAt;
    }

    static final class Sts {
        String bucket;
        long expiresAt;
    }

    /** A file put through the OSS route or given by the seed. */
    public static final class StoredObject {
        public final byte[] bytes;
        public final String contentType;
        public final String etag;

        StoredObject(byte[] bytes, String contentType, String etag) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final String seedText;
    private final byte[] signingKey = new byte[20];
    private String baseUrl = "http://127.0.0.1/";

    private Map<String, List<JSONObject>> tables;
    private JSONObject sections;
    private Map<String, Token> byAccess;
    private Map<String, Token> byRefresh;
    private Map<String, Ticket> tickets;
    private Map<String, String> imTokens;
    private Map<String, Sts> stsTokens;
    private Map<String, StoredObject> objects;

    Store() {
        this.seedText = readSeed();
        random.nextBytes(signingKey);
        reset();
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops every change, token, code and uploaded file and loads the seed again. */
    public synchronized void reset() {
        JSONObject seed = JSON.parseObject(seedText, Feature.OrderedField);
        tables = new LinkedHashMap<>();
        sections = new JSONObject(true);
        byAccess = new HashMap<>();
        byRefresh = new HashMap<>();
        tickets = new HashMap<>();
        imTokens = new HashMap<>();
        stsTokens = new HashMap<>();
        objects = new HashMap<>();
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) {
                continue;
            }
            if (e.getKey().equals("objects")) {
                for (Object o : (JSONArray) e.getValue()) {
                    JSONObject obj = (JSONObject) o;
                    byte[] bytes = obj.containsKey("base64")
                            ? Base64.getDecoder().decode(obj.getString("base64"))
                            : obj.getString("text").getBytes(StandardCharsets.UTF_8);
                    putObject(obj.getString("bucket"), obj.getString("key"), bytes, obj.getString("contentType"));
                }
            } else if (e.getValue() instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object o : (JSONArray) e.getValue()) {
                    rows.add((JSONObject) o);
                }
                tables.put(e.getKey(), rows);
            } else {
                sections.put(e.getKey(), e.getValue());
            }
        }
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return baseUrl;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    // ---- tables ----

    /** The rows of a table (a top-level array of the seed), created empty when the seed has none. Live list. */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A non-array section of the seed (e.g. dicts, upgrade), or null. */
    public synchronized JSONObject section(String name) {
        return sections.getJSONObject(name);
    }

    /** The first row whose field, as text, equals value; null when none. */
    public synchronized JSONObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JSONObject row : table(table)) {
            if (value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** One more than the largest numeric id of the table (ids are strings). */
    public synchronized String nextId(String table) {
        long max = 0;
        for (JSONObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.getString("id")));
            } catch (NumberFormatException | NullPointerException ignore) {
                // non-numeric ids take no part
            }
        }
        return String.valueOf(max + 1);
    }

    // ---- users ----

    public synchronized JSONObject userById(String id) {
        return find("users", "id", id);
    }

    public synchronized JSONObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    /** What the app may see of a user: every field but the passwords. */
    public JSONObject userBase(JSONObject user) {
        JSONObject base = new JSONObject(true);
        base.putAll(user);
        base.remove("password");
        base.remove("tradePassword");
        return base;
    }

    /**
     * Signs a user in: gives the user an IM token on the first sign-in (kept afterwards), stamps
     * the login time and issues a token pair. Answers the app's BaseModel {userBase, accessToken}.
     */
    public synchronized JSONObject signIn(JSONObject user) {
        String id = user.getString("id");
        String imToken = imTokens.get(id);
        if (imToken == null) {
            imToken = randomHex(16);
            imTokens.put(id, imToken);
        }
        user.put("imToken", imToken);
        user.put("lastloginTime", now());
        JSONObject model = new JSONObject(true);
        model.put("userBase", userBase(user));
        model.put("accessToken", issueToken(id));
        return model;
    }

    // ---- OAuth tokens ----

    /** A new token pair for the user, as the OAuth2 token JSON. */
    public synchronized JSONObject issueToken(String userId) {
        Token token = new Token();
        token.userId = userId;
        token.access = UUID.randomUUID().toString();
        token.refresh = UUID.randomUUID().toString();
        token.accessExpiresAt = now() + ACCESS_TOKEN_SECONDS * 1000;
        token.refreshExpiresAt = now() + REFRESH_TOKEN_SECONDS * 1000;
        byAccess.put(token.access, token);
        byRefresh.put(token.refresh, token);
        return tokenJson(token);
    }

    private JSONObject tokenJson(Token token) {
        JSONObject json = new JSONObject(true);
        json.put("access_token", token.access);
        json.put("token_type", "bearer");
        json.put("refresh_token", token.refresh);
        json.put("expires_in", Math.max(0, (token.accessExpiresAt - now()) / 1000));
        json.put("scope", "read write");
        return json;
    }

    /** The user of an unexpired access token, else null. */
    public synchronized JSONObject userForAccessToken(String access) {
        Token token = byAccess.get(access);
        if (token == null || token.accessExpiresAt <= now()) {
            return null;
        }
        return userById(token.userId);
    }

    /**
     * A new access token for a refresh token, which stays valid until it expires (refresh tokens
     * are reused, as the OAuth2 server does by default), so that calls whose token expired
     * together may each refresh. Null when the refresh token is unknown or expired.
     */
    public synchronized JSONObject refresh(String refreshToken) {
        Token old = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (old == null || old.refreshExpiresAt <= now() || userById(old.userId) == null) {
            return null;
        }
        Token token = new Token();
        token.userId = old.userId;
        token.access = UUID.randomUUID().toString();
        token.refresh = old.refresh;
        token.accessExpiresAt = now() + ACCESS_TOKEN_SECONDS * 1000;
        token.refreshExpiresAt = old.refreshExpiresAt;
        byAccess.put(token.access, token);
        byRefresh.put(token.refresh, token);
        return tokenJson(token);
    }

    /** Makes every access token issued so far expired (their refresh tokens still work). */
    public synchronized void expireAllTokens() {
        for (Token token : byAccess.values()) {
            token.accessExpiresAt = now() - 1;
        }
    }

    // ---- SMS codes ----

    /** Makes a new 6-digit code for (phone, type), replacing the previous one, and prints it to the log as if sent. */
    public synchronized String sendTicket(String phone, String type) {
        Ticket ticket = new Ticket();
        ticket.code = String.format("%06d", random.nextInt(1000000));
        ticket.expiresAt = now() + TICKET_SECONDS * 1000;
        tickets.put(phone + "|" + type, ticket);
        StubServer.log("SMS to " + phone + " [" + type + "]: code " + ticket.code);
        return ticket.code;
    }

    /** The last code sent for (phone, type), or null. */
    public synchronized String ticketCode(String phone, String type) {
        Ticket ticket = tickets.get(phone + "|" + type);
        return ticket == null ? null : ticket.code;
    }

    /** Null when code is the live code of (phone, type); else the reason to show. */
    public synchronized String checkTicket(String phone, String type, String code) {
        Ticket ticket = tickets.get(phone + "|" + type);
        if (ticket == null) {
            return "请先获取验证码";
        }
        if (ticket.expiresAt <= now()) {
            return "验证码已过期，请重新获取";
        }
        if (!ticket.code.equals(code == null ? "" : code.trim())) {
            return "验证码错误";
        }
        return null;
    }

    /**
     * The type under which code is the live code of phone, among the types starting with
     * typePrefix; null when none.
     */
    public synchronized String findTicketType(String phone, String typePrefix, String code) {
        for (Map.Entry<String, Ticket> e : tickets.entrySet()) {
            String key = e.getKey();
            if (key.startsWith(phone + "|" + typePrefix) && e.getValue().expiresAt > now()
                    && e.getValue().code.equals(code == null ? "" : code.trim())) {
                return key.substring(phone.length() + 1);
            }
        }
        return null;
    }

    /** A code works once: it is dropped after the step it was sent for. */
    public synchronized void consumeTicket(String phone, String type) {
        tickets.remove(phone + "|" + type);
    }

    // ---- IM tokens ----

    /** The IM token given to the user at sign-in, or null before the first sign-in. */
    public synchronized String imToken(String userId) {
        return imTokens.get(userId);
    }

    public synchronized boolean checkImToken(String userId, String token) {
        return token != null && token.equals(imTokens.get(userId));
    }

    // ---- OSS: STS credentials, objects, signed URLs ----

    /** STS credentials for one bucket, as the app's OssToken reads them. */
    public synchronized JSONObject issueSts(String bucket) {
        Sts sts = new Sts();
        sts.bucket = bucket;
        sts.expiresAt = now() + STS_SECONDS * 1000;
        String securityToken = "CAIS" + randomHex(48);
        stsTokens.put(securityToken, sts);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject json = new JSONObject(true);
        json.put("AccessKeyId", "STS." + randomHex(12));
        json.put("AccessKeySecret", randomHex(20));
        json.put("SecurityToken", securityToken);
        json.put("Expiration", iso.format(new Date(sts.expiresAt)));
        return json;
    }

    /** Null when the security token may write to bucket; else the OSS error code. */
    public synchronized String checkSts(String securityToken, String bucket) {
        Sts sts = securityToken == null ? null : stsTokens.get(securityToken);
        if (sts == null) {
            return "InvalidAccessKeyId";
        }
        if (sts.expiresAt <= now()) {
            return "SecurityTokenExpired";
        }
        if (!sts.bucket.equals(bucket)) {
            return "AccessDenied";
        }
        return null;
    }

    /** Stores a file and answers its ETag (the upper-case MD5 in quotes, as OSS does). */
    public synchronized String putObject(String bucket, String key, byte[] bytes, String contentType) {
        String etag = "\"" + md5(bytes) + "\"";
        objects.put(bucket + "/" + key, new StoredObject(bytes, contentType, etag));
        return etag;
    }

    public synchronized StoredObject object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** The address of a public file, as the app builds it from melvorio.file.base. */
    public String publicFileUrl(String key) {
        return baseUrl + "file/" + encodePath(key);
    }

    /** The unsigned address of a private file, as the app builds it from melvorio.web.base + files/. */
    public String privateFileUrl(String key) {
        return baseUrl + "files/" + encodePath(key);
    }

    /** Percent-encodes each segment of an object key, keeping the slashes. */
    static String encodePath(String key) {
        StringBuilder sb = new StringBuilder();
        String[] segments = key.split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) {
                sb.append('/');
            }
            try {
                sb.append(URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /** A private file's address that GETs it until it expires. */
    public String signedFileUrl(String key, long seconds) {
        long expires = now() / 1000 + seconds;
        try {
            return privateFileUrl(key) + "?Expires=" + expires
                    + "&Signature=" + URLEncoder.encode(signature(key, expires), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean checkSignature(String key, String expires, String signature) {
        try {
            long exp = Long.parseLong(expires);
            return exp > now() / 1000 && signature(key, exp).equals(signature);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    private String signature(String key, long expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(
                    mac.doFinal((PRIVATE_BUCKET + "/" + key + "\n" + expires).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
