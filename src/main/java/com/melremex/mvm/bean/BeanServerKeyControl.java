/*
 * Holds order entries directly in the list field, at the top level rather than under a data
 * wrapper. Each entry pairs order fields with a selectStatus flag; that flag is the only field
 * with a setter, so selection is changed in place on the entry.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 密钥管理：待制作密钥的订单 */
public class BeanServerKeyControl {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String orderId;
        /** 0-待上传 -1-密钥不完整 其他-密钥完整 */
        private int kdmState;
        private String shopName;
        private String theaterName;
        private String paymentDate;
        /** 本地选中状态 */
        private boolean selectStatus;

        public String getOrderId() {
            return orderId;
        }

        /**
         * Returned as an int, so values such as 1 or 3 both fall into the final case of the codes
         * documented on the field.
         */
        public int getKdmState() {
            return kdmState;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public boolean isSelectStatus() {
            return selectStatus;
        }

        public void setSelectStatus(boolean selectStatus) {
            this.selectStatus = selectStatus;
        }
    }
}
