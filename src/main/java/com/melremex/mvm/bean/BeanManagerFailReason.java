/*
 * Pairs an audit item's key with its rejection text; both are set once in the constructor and have
 * no setters, so an instance does not change after it is created.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * 驳回原因的一项：审核项名称和驳回说明（放进 Intent 交给 CheckFailReasonActivity）
 */
public class BeanManagerFailReason implements Serializable {
    private String checkKey;
    private String checkInfo;

    public BeanManagerFailReason(String checkKey, String checkInfo) {
        this.checkKey = checkKey;
        this.checkInfo = checkInfo;
    }

    public String getCheckKey() {
        return checkKey;
    }

    public String getCheckInfo() {
        return checkInfo;
    }
}
