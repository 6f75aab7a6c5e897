/*
 * All-orders screen preset to type 5, the completed-orders filter.
 */
package com.melremex.mvm.fragment.order;

public class FragmentWaitCalculate extends FragmentOrderTotal {
    @Override
    public void setType() {
        this.type = 5;
    }
}
