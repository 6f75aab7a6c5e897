/*
 * Holds a list of reason codes, each a code id with its display name. The list sits at top level
 * rather than under a data field, and it stays null unless filled from outside.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 退款、投诉原因（mvm_order/support/getRefundReason）
 */
public class BeanDialogApplyReturnMoney {
    private List<CodeInfoVOListBean> codeInfoVOList;

    public List<CodeInfoVOListBean> getCodeInfoVOList() {
        return codeInfoVOList;
    }

    public static class CodeInfoVOListBean {
        private String codeId;
        private String codeName;

        public String getCodeId() {
            return codeId;
        }

        public String getCodeName() {
            return codeName;
        }
    }
}
