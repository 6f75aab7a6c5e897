/*
 * Holds a top-level list of cinemas, each an id and a name. The list and its entries stay null
 * until filled from outside.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 全部院线 (mvm_order/pos/getCinema) */
public class BeanGetAllCinema {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String cinemaId;
        private String cinemaName;

        public String getCinemaId() {
            return cinemaId;
        }

        public String getCinemaName() {
            return cinemaName;
        }
    }
}
