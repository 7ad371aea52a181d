// Stand-in for the Alipay SDK's AuthTask: an authorisation that is never given. authV2 answers as
// Alipay does when the user declines: resultStatus "6001" (cancelled by the user), an empty result
// and a memo.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Blocks until the authorisation ends and answers its result; call it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
