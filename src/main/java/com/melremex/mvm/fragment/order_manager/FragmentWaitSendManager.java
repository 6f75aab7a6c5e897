/*
 * Order list fragment for type 3, which loadData posts with orderState 10030.
 */
package com.melremex.mvm.fragment.order_manager;

public class FragmentWaitSendManager extends FragmentOrderManagerTotal{
    @Override
    public void setType() {
        type = 3;
    }
}

/*--待发货--*/
