/*
 * Order list fragment for type 2, which loadData posts with orderState 10010.
 */
package com.melremex.mvm.fragment.order_manager;

/*--待付款--*/
public class FragmentWaitPayManager extends FragmentOrderManagerTotal{
    @Override
    public void setType() {
        type = 2;
    }
}
