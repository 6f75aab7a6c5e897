/*
 * All-orders screen preset to type 4, the shipped-orders filter.
 */
package com.melremex.mvm.fragment.order;

public class FragmentWaitAccept extends FragmentOrderTotal {
    @Override
    public void setType() {
        this.type = 4;
    }
}
