// Stand-in for the Alipay client SDK's com.alipay.sdk.app.PayTask (com.alipay.sdk:alipaysdk-android),
// limited to what the app calls. Billing service: there is no Alipay here, so every order answers
// unpaid with resultStatus "6001" (the SDK's "user cancelled").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK call (run it off the main thread); returns resultStatus, the one entry the app reads. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Only resultStatus here; the SDK map also has result and memo.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
