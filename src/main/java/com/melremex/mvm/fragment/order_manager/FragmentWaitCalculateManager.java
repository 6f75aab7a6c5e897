/*
 * Order list fragment for type 6, which loadData posts with orderState 10080.
 */
package com.melremex.mvm.fragment.order_manager;

//{--待评价--}
public class FragmentWaitCalculateManager extends FragmentOrderManagerTotal{
    @Override
    public void setType() {
        type = 6;
    }
}
