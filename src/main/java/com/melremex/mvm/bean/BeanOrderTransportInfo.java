/*
 * Holds a parcel-tracking result as a read-only tree: a top-level expressStatus string plus a
 * DataBean with the cname, no and com strings and a list of dated remarks. Only getters exist, so
 * every field is null until assigned reflectively.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 物流查询（mvm_user/queryExpress.action）：快递公司、单号和每条物流动态
 */
public class BeanOrderTransportInfo {
    /**
     * Kept as a String rather than a boolean or number, so callers must compare it as text.
     */
    private String expressStatus;
    private DataBean data;

    public String getExpressStatus() {
        return expressStatus;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cname;
        private String no;
        private String com;
        /**
         * Nothing here defaults this to an empty list, so it can be null and callers must check
         * before iterating.
         */
        private List<ListBean> list;

        public String getCname() {
            return cname;
        }

        public String getNo() {
            return no;
        }

        public String getCom() {
            return com;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * A plain String; no parsing or sorting happens here, so entries keep the order they
             * were assigned in.
             */
            private String datetime;
            private String remark;

            public String getDatetime() {
                return datetime;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
