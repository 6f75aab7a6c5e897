/*
 * Order list fragment for type 7, which loadData posts with orderState 10050.
 */
package com.melremex.mvm.fragment.order_manager;

/*--待提交--*/
public class FragmentWaitCommitManager extends FragmentOrderManagerTotal{
    @Override
    public void setType() {
        type = 7;
    }
}
