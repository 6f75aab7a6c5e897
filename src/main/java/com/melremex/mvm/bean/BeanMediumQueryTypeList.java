/*
 * Holds one page of media types with their totals: a type id and name, a system flag, and counts
 * for total amount, count, in stock, run out and abandoned. The counts are Strings, so parse them
 * before arithmetic. The name is the only writable field, so a rename can be shown without a
 * reload.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 介质种类列表 */
public class BeanMediumQueryTypeList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            private String mediuTypeId;
            private String mediuTypeName;
            /** 1-系统种类，不可修改删除 */
            private int isSystem;
            private String totalAmount;
            private String count;
            /**
             * Stock, runout and abandon are separate Strings; nothing here checks that they add up
             * to count.
             */
            private String stock;
            private String runout;
            private String abandon;

            public String getMediuTypeId() {
                return mediuTypeId;
            }

            public String getMediuTypeName() {
                return mediuTypeName;
            }

            public void setMediuTypeName(String mediuTypeName) {
                this.mediuTypeName = mediuTypeName;
            }

            /**
             * An int that is 0 when absent, so per the field's comment only the value 1 marks a
             * system type.
             */
            public int getIsSystem() {
                return isSystem;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getCount() {
                return count;
            }

            public String getStock() {
                return stock;
            }

            public String getRunout() {
                return runout;
            }

            public String getAbandon() {
                return abandon;
            }
        }
    }
}
