/*
 * Maps a payment reconciliation statement, where the top-level data key is directly a list of
 * DataBean rows. Each row holds an order number and state, query id, paying account, total,
 * service fee, a difference value and completion time. Field names use the response's snake_case
 * keys as they stand.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 交易对账单（支付宝/微信/银联） */
public class BeanTradeBill {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Snake_case names let name-based mapping match the response keys without annotations.
         */
        private String order_no;
        private String order_state;
        private String queryId;
        private String pay_account;
        /**
         * Amounts are strings, so callers must parse them before doing any arithmetic, and a
         * missing key gives null rather than zero.
         */
        private String total_amount;
        private String service_money;
        /**
         * Kept as text and never computed here; any difference between total_amount and
         * service_money is supplied by the response.
         */
        private String dif;
        private String complete_time;

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getQueryId() {
            return queryId;
        }

        public String getPay_account() {
            return pay_account;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getService_money() {
            return service_money;
        }

        public String getDif() {
            return dif;
        }

        public String getComplete_time() {
            return complete_time;
        }
    }
}
