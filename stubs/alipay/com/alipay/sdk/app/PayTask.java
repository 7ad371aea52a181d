// Stand-in for the Alipay SDK's PayTask: a payment that is never made. payV2 answers as Alipay does
// when the user leaves the cashier: resultStatus "6001" (cancelled by the user), an empty result
// and a memo. Nothing can make it answer a payment made.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks until the payment ends and answers its result; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
