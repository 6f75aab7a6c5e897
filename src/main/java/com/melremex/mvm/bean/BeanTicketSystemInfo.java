/*
 * Maps the ticketing-system brand list: a top-level list of entries, each pairing a brand id with
 * its name.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 售票系统品牌 (mvm_order/pos/selectBrand) */
public class BeanTicketSystemInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String posBrandId;
        private String posBrandName;

        public String getPosBrandId() {
            return posBrandId;
        }

        public String getPosBrandName() {
            return posBrandName;
        }
    }
}
