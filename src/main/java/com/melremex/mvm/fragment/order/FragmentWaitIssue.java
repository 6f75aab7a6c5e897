/*
 * All-orders screen preset to type 6: awaiting evaluation, not evaluated.
 */
package com.melremex.mvm.fragment.order;

public class FragmentWaitIssue extends FragmentOrderTotal {
    @Override
    public void setType() {
        this.type = 6;
    }
}
