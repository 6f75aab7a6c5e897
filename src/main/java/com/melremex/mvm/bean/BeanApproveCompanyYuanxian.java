/*
 * Holds a list of entries, each pairing a numeric id with an alias; the fields keep snake_case
 * names and are read-only.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 企业认证可选的院线
 */
public class BeanApproveCompanyYuanxian {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int cinema_id;
        private String cinema_alias;

        public int getCinema_id() {
            return cinema_id;
        }

        public String getCinema_alias() {
            return cinema_alias;
        }
    }
}
