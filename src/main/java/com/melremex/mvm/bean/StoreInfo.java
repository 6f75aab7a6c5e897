/*
 * Holds one store in the cart. id and name are set once in the constructor and have no setters,
 * while choosed starts false and is the only field that changes.
 */
package com.melremex.mvm.bean;

/**
 * 购物车里的一家店铺（商品按店铺分组），choosed为店铺的勾选状态
 */
public class StoreInfo {
    private String id;
    private String name;
    private boolean choosed;

    public StoreInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
