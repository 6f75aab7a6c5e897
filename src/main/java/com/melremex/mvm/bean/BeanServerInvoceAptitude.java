/*
 * Nests invoice qualification records under data.pageList, each with an aptitude id, a company
 * name and a creation date as strings. Nothing here assigns these fields, so they stay null until
 * set from outside the getters.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 买家发票资质列表 */
public class BeanServerInvoceAptitude {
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
            private String aptitudeId;
            private String vatCompanyName;
            private String creationDate;

            public String getAptitudeId() {
                return aptitudeId;
            }

            public String getVatCompanyName() {
                return vatCompanyName;
            }

            public String getCreationDate() {
                return creationDate;
            }
        }
    }
}
