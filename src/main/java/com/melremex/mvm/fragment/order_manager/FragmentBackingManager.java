/*
 * Order list fragment for type 4, loaded from getAllRefundOrder without an orderState.
 */
package com.melremex.mvm.fragment.order_manager;

/*--退货中--*/
public class FragmentBackingManager extends FragmentOrderManagerTotal{
    @Override
    public void setType() {
        type = 4;
    }
}
