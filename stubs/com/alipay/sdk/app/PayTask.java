// Stand-in for Alipay's PayTask. Alipay is not rebuilt: pay() answers "cancelled" (resultStatus 6001) in
// Alipay's result format. Only a test may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={操作已经取消。};result={}";
    private static String testResult;

    /** For tests only: the result the next pay() answers. */
    public static void setTestResult(String result) {
        testResult = result;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        String result = testResult;
        testResult = null;
        return result != null ? result : CANCELLED;
    }
}
