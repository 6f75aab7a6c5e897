/*
 * Order list fragment for type 8, which loadData posts with orderState 10060.
 */
package com.melremex.mvm.fragment.order_manager;

/*--已关闭--*/
public class FragmentAlreadyCloseManager extends FragmentOrderManagerTotal {
    @Override
    public void setType() {
        type = 8;
    }
}
