// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). A billing stand-in: no payment service is here,
// so every payment answers unpaid (resultStatus 4000, "order payment failed"). Only a test's own call to
// setResultStatusForTest may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "4000";
    private static String sResultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /** Pays the order described by orderInfo; returns resultStatus, result and memo as Alipay does. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Answers at once and shows nothing, unlike Alipay's payment screen.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", UNPAID.equals(sResultStatus) ? "payment service not available" : "");
        return result;
    }

    /** For tests only: the resultStatus the next payments answer (e.g. "9000" paid); null restores unpaid. */
    public static void setResultStatusForTest(String resultStatus) {
        sResultStatus = resultStatus == null ? UNPAID : resultStatus;
    }
}
