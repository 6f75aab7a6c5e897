/*
 * Immutable id and works-type pair; it has no getters, so its fields are only read reflectively.
 */
package com.melremex.mvm.bean;

/**
 * 广告上下架请求 processingJson 数组中的一项：广告id和作品类型
 */
public class BeanAdvertManagerUpDown {
    private String id;
    private String worksType;

    public BeanAdvertManagerUpDown(String id, String worksType) {
        this.id = id;
        this.worksType = worksType;
    }
}
