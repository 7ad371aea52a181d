/*
 * Builds and checks request signatures. sign and buildSignedParams add a timestamp, a nonce, the
 * app id and the secret to the parameters, sort the keys, and join them through buildSignBase into
 * a path?k=v&… string hashed with Md5Utils.md5Twice. verifySign rebuilds the same string from
 * received parameters and the local secret, then compares the hashes. Parameter maps are modified
 * in place rather than copied.
 */
package cn.melvorio.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 请求参数签名.
 */
public class RequestSigner {

    /**
     * Random used to generate random nonce.
     */
    private static final Random random = new SecureRandom();

    public static String sign(String path, String appid, String appsecret, Map<String, String> params) {
        Long timestamp = System.currentTimeMillis();
        int randomNum = random.nextInt();

        // A null or empty map is replaced by a new one; only in that case is the caller's map left
        // untouched. Otherwise the added keys, appSecret among them, stay in it.
        if (params == null || params.size() <= 0) {
            params = new HashMap<String, String>();
        }
        params.put("timestamp", String.valueOf(timestamp));
        // The nonce hashes the timestamp joined with a random int, so two calls in the same
        // millisecond still differ.
        params.put("nounce", Md5Utils.md5Twice(timestamp + String
                .valueOf(randomNum)));
        params.put("appId", appid);
        params.put("appSecret", appsecret);

        // Keys sort in String natural order, e.g. "appId" < "appSecret" < "nounce" < "timestamp".
        // Signer and verifier both sort this way, so they hash the same string.
        Object[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        String baseStr = buildSignBase(path, keys, params);
        String currentSign = Md5Utils.md5Twice(baseStr);
        return currentSign;
    }

    /**
     * 对传入的参数集合进行签名，返回只含timestamp、nounce、appId、sign的新集合，注意传入的Map会被修改.
     */
    public static Map<String, String> buildSignedParams(final String path, final String appid, final String appsecret, Map<String, String> params) {
        Long timestamp = System.currentTimeMillis();
        int randomNum = random.nextInt();

        params.put("timestamp", String.valueOf(timestamp));
        params.put("nounce", Md5Utils.md5Twice(timestamp + String
                .valueOf(randomNum)));
        params.put("appId", appid);
        params.put("appSecret", appsecret);

        Object[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        String baseStr = buildSignBase(path, keys, params);
        String currentSign = Md5Utils.md5Twice(baseStr);
        // The sign is stored in params and appSecret is then removed, so the caller's map ends up
        // with its own keys plus timestamp, nounce, appId and sign.
        params.put("sign", currentSign);

        params.remove("appSecret");

        // Only the four signature fields are returned; the caller's other parameters are not
        // included, although they were part of the hash.
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("timestamp", params.get("timestamp"));
        tempMap.put("nounce", params.get("nounce"));
        tempMap.put("appId", appid);
        tempMap.put("sign", params.get("sign"));
        return tempMap;
    }

    /**
     * 对用户产生的请求进行签名检测.
     */
    public static boolean verifySign(String path, String appsecret, Map<String, String> params) {
        // Null or empty params fail verification at once.
        if (params == null || params.size() <= 0) {
            return false;
        }
        String sign = params.get("sign");
        // The local secret is added and the received sign removed, so the key set matches what the
        // signer hashed; both changes stay in the caller's map. If sign is missing, it is null and
        // equals returns false.
        params.put("appSecret", appsecret);
        params.remove("sign");
        Object[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        String baseStr = buildSignBase(path, keys, params);
        String saveSign = Md5Utils.md5Twice(baseStr);
        if (saveSign.equals(sign)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 构建参与签名的参数字符串.
     */
    private static String buildSignBase(String path, Object[] keys, Map<String, String> params) {
        StringBuffer baseBuffer = new StringBuffer();
        baseBuffer.append(path);
        boolean isFrs = true;
        String saveSign;
        for (Object key : keys) {
            if (isFrs) {
                baseBuffer.append("?");
                isFrs = false;
            } else {
                baseBuffer.append("&");
            }
            baseBuffer.append(key).append("=");
            // Null values are written as empty strings, so a missing value and "" produce the same
            // signature.
            baseBuffer.append(params.get(key) == null ? "" : params.get(key));
        }
        try {
            // The whole string, path included, is URL-encoded in UTF-8 and uppercased, so
            // "/p?a=1&b=2" becomes "%2FP%3FA%3D1%26B%3D2". Letter case in values therefore does
            // not change the signature.
            saveSign = URLEncoder.encode(baseBuffer.toString(), "utf-8").toUpperCase();
        } catch (UnsupportedEncodingException e) {
            saveSign = baseBuffer.toString().toUpperCase();
        }
        return saveSign;
    }

}
