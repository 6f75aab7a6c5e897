/*
 * All-orders screen preset to type 3, the awaiting-shipment filter, logging first.
 */
package com.melremex.mvm.fragment.order;

import android.util.Log;

public class FragmentWaitSend extends FragmentOrderTotal {

    @Override
    public void setType() {
        Log.i("----", "====FragmentWaitPay==");
        this.type = 3;
    }
}
