/*
 * All-orders screen preset to type 2, the awaiting-payment filter.
 */
package com.melremex.mvm.fragment.order;

public class FragmentWaitPay extends FragmentOrderTotal {
    @Override
    public void setType() {
        this.type = 2;
    }
}
