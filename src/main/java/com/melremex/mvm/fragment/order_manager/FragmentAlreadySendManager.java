/*
 * Order list fragment for type 5, which loadData posts with orderState 10040.
 */
package com.melremex.mvm.fragment.order_manager;

/*--已发货--*/
public class FragmentAlreadySendManager extends FragmentOrderManagerTotal{
    @Override
    public void setType() {
        type = 5;
    }
}
