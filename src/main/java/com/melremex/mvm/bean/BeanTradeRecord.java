/*
 * Maps summarized trade records for day, month or year views: data wraps a DataBean whose list
 * holds ListBean rows. Each row holds one period label plus order amount, order count and income,
 * all as strings. Only ListBean is Serializable, so rows can be passed through Java serialization
 * while the wrappers cannot.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/** 交易记录（按日/月/年汇总） */
public class BeanTradeRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable lets individual rows be passed on, but a serialVersionUID is not declared,
         * so one is derived from the class shape.
         */
        public static class ListBean implements Serializable {
            /** 日：yyyy-MM-dd */
            private String date;
            /** 月：yyyy-MM */
            private String mouth;
            /** 年：yyyy */
            private String YEAR;
            /**
             * Amount and count are strings, so callers parse them before summing.
             */
            private String order_amount;
            private String orderNum;
            private String income_amount;

            public String getDate() {
                return date;
            }

            public String getMouth() {
                return mouth;
            }

            public String getYEAR() {
                return YEAR;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getIncome_amount() {
                return income_amount;
            }
        }
    }
}
