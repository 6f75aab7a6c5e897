/*
 * Pairs a model with a brand id through the constructor. Only the model has a getter.
 */
package com.melremex.mvm.bean;

public class BeanEQTypeRank {
    private String model;
    private String brandId;

    public BeanEQTypeRank(String model, String brandId) {
        this.model = model;
        this.brandId = brandId;
    }

    public String getModel() {
        return model;
    }
}
