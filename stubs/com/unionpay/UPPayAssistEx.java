// Stand-in for UnionPay's UPPayAssistEx. UnionPay is not rebuilt: its payment plug-in is never installed,
// so no payment starts.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                    String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
