/*
 * Stand-in for the app's backend server (see StubServer) and for Alibaba OSS behind it: STS
 * credentials (oss/auth), signed download addresses of private files (oss/signedUrl), the object
 * PUT that the OSS SDK stand-in sends (PUT /oss/<bucket>/<key>, header x-oss-security-token),
 * and the file GETs: public files at /file/<key>, private ones at /files/<key> with a signature.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.net.URLConnection;

public final class OssApi implements Api {

    /** How long a signed address works. */
    static final long SIGNED_URL_SECONDS = 3600;

    @Override
    public void register(Router r) {
        r.v1("oss/auth", this::auth);
        r.v1("oss/signedUrl", this::signedUrl);
        r.prefix("PUT", "/oss/", this::put);
        r.prefix("GET", "/file/", this::getPublic);
        r.prefix("GET", "/files/", this::getPrivate);
    }

    static boolean isBucket(String bucket) {
        return Store.PUBLIC_BUCKET.equals(bucket) || Store.PRIVATE_BUCKET.equals(bucket);
    }

    Reply auth(Call c) {
        c.user();
        String bucket = c.param("bucket", "");
        if (!isBucket(bucket)) {
            return Reply.fail("存储空间不存在: " + bucket);
        }
        return Reply.ok(c.store.issueSts(bucket));
    }

    /** originUrl is a private file's address (…/files/<key>); other addresses are answered as they are. */
    Reply signedUrl(Call c) {
        c.user();
        String origin = c.required("originUrl", "文件地址不能为空");
        int at = origin.indexOf("/files/");
        if (at < 0) {
            return Reply.ok(origin);
        }
        String key = origin.substring(at + "/files/".length());
        int q = key.indexOf('?');
        if (q >= 0) {
            key = key.substring(0, q);
        }
        key = Call.decode(key.replace("+", "%2B"));
        if (c.store.object(Store.PRIVATE_BUCKET, key) == null) {
            return Reply.fail("文件不存在");
        }
        return Reply.ok(c.store.signedFileUrl(key, SIGNED_URL_SECONDS));
    }

    Reply put(Call c) {
        int slash = c.rest.indexOf('/');
        String bucket = slash < 0 ? c.rest : c.rest.substring(0, slash);
        String key = slash < 0 ? "" : c.rest.substring(slash + 1);
        if (!isBucket(bucket)) {
            return ossError(404, "NoSuchBucket", "The specified bucket does not exist.");
        }
        if (key.isEmpty()) {
            return ossError(400, "InvalidObjectName", "The object name is empty.");
        }
        // Only the security token is checked here: the Authorization signature, which real OSS
        // verifies with the STS AccessKeySecret, is never read, so any signature passes.
        String denied = c.store.checkSts(c.header("x-oss-security-token"), bucket);
        if (denied != null) {
            return ossError(403, denied, "The security token is not valid for this bucket.");
        }
        String etag = c.store.putObject(bucket, key, c.body, c.header("Content-Type"));
        return Reply.bytes(200, null, new byte[0])
                .header("ETag", etag)
                .header("x-oss-request-id", c.store.randomHex(12).toUpperCase());
    }

    Reply getPublic(Call c) {
        return file(c.store.object(Store.PUBLIC_BUCKET, c.rest), c.rest);
    }

    Reply getPrivate(Call c) {
        // Real OSS also reads OSSAccessKeyId from a signed address; this stub reads only Expires
        // and Signature.
        if (!c.store.checkSignature(c.rest, c.param("Expires"), c.param("Signature"))) {
            return ossError(403, "AccessDenied", "Request has expired or the signature does not match.");
        }
        return file(c.store.object(Store.PRIVATE_BUCKET, c.rest), c.rest);
    }

    private static Reply file(Store.StoredObject object, String key) {
        if (object == null) {
            return ossError(404, "NoSuchKey", "The specified key does not exist.");
        }
        String type = object.contentType;
        if (type == null || type.isEmpty()) {
            type = URLConnection.guessContentTypeFromName(key);
        }
        return Reply.bytes(200, type == null ? "application/octet-stream" : type, object.bytes)
                .header("ETag", object.etag);
    }

    private static Reply ossError(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + Long.toHexString(System.nanoTime()).toUpperCase()
                + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        return Reply.text(status, "application/xml", xml);
    }
}
