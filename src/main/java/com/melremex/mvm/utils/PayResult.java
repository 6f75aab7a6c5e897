/*
 * Extracts the resultStatus value from an Alipay result string of semicolon-separated key={value}
 * pairs. Other keys are ignored, and the status stays null for empty input or when the key is
 * absent.
 */
package com.melremex.mvm.utils;

import android.text.TextUtils;

/**
 * 支付宝支付结果，形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
        }
    }

    /**
     * Takes the text between "key={" and the last "}", e.g. "9000" from "resultStatus={9000}".
     * Returns "" when that brace is missing or comes before the prefix ends.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        return end < prefix.length() ? "" : content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
