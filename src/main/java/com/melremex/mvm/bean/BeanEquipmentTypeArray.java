/*
 * Holds a top-level list of brand and model pairs, each carrying the brand name, its id and a
 * model string. Every field stays null until filled from outside.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanEquipmentTypeArray {
    private List<BrandModelListBean> brandModelList;

    public List<BrandModelListBean> getBrandModelList() {
        return brandModelList;
    }

    public static class BrandModelListBean {
        private String brand;
        private String brandId;
        private String model;

        public String getBrand() {
            return brand;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getModel() {
            return model;
        }
    }
}
