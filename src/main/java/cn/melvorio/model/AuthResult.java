package cn.melvorio.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果. The SDK answers a map with resultStatus ("9000" = success) and result;
 * result is a "key=value&key=value" text that holds result_code ("200" = authorised) and
 * auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult   the map the SDK answered; null reads as empty
     * @param stripQuotes whether the values in result are wrapped in double quotes to be removed
     */
    public AuthResult(Map<String, String> rawResult, boolean stripQuotes) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int split = pair.indexOf('=');
            if (split <= 0) {
                continue;
            }
            String key = pair.substring(0, split);
            String value = pair.substring(split + 1);
            if (stripQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
