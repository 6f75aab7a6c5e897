/*
 * Records one shop and order pair with a check flag, and implements Serializable. The constructor
 * is the only place the two ids are set, while checkState can be toggled later through its setter.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class BeanShopAfterinvoiceLast implements Serializable {
    private String shopId;
    private String orderId;
    private boolean checkState;

    public BeanShopAfterinvoiceLast(String shopId, String orderId, boolean checkState) {
        this.shopId = shopId;
        this.orderId = orderId;
        this.checkState = checkState;
    }

    public String getShopId() {
        return shopId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }

    public boolean isCheckState() {
        return checkState;
    }
}
