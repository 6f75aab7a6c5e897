/*
 * Maps today's transaction total: data wraps a DataBean holding the amount and the start time of
 * the counted period as strings.
 */
package com.melremex.mvm.bean;

/** 今日成交额 */
public class BeanTradeRecordTodayGVM {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_amount;
        private String orderStartTime;

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }
    }
}
