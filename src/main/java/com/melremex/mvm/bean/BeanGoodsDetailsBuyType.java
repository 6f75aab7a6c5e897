/*
 * Small holder for one purchase option: the constructor fixes name and price, and only state can
 * change later, through setState.
 */
package com.melremex.mvm.bean;


public class BeanGoodsDetailsBuyType {

    private String name;
    private String price;
    private boolean state;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

public BeanGoodsDetailsBuyType(String name, String price, boolean state) {
    this.name = name;
    this.price = price;
    this.state = state;
}
}
