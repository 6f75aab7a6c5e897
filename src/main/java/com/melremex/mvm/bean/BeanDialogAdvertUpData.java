/*
 * Pairs a format id with a works type, both set by the constructor. No getter exposes either one.
 */
package com.melremex.mvm.bean;

/**
 * 广告上下架时选中的一种格式：格式id和作品类型（processingJson 数组中的一项）
 */
public class BeanDialogAdvertUpData {
    private String id;
    private String worksType;

    public BeanDialogAdvertUpData(String id, String worksType) {
        this.id = id;
        this.worksType = worksType;
    }
}
