/*
 * Small holder built with all three values at once; name and code stay fixed, and status is the
 * only field a caller can flip afterwards.
 */
package com.melremex.mvm.bean;

/**
 * 店铺可开的一种发票：名称、类型代码和是否选中
 */
public class BeanInvoceStore {
    private String name;
    private String code;
    private boolean status;

    public BeanInvoceStore(String name, String code, boolean status) {
        this.name = name;
        this.code = code;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
