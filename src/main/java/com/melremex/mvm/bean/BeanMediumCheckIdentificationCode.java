package com.melremex.mvm.bean;

/** 唯一识别码检查：data 为 true 表示未被使用 */
public class BeanMediumCheckIdentificationCode {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
