/*
 * Holds one page of stored media records: id, type name, identification code, pnNum, storage,
 * model code, price, inbound date and state, all as Strings. The state is the only field with a
 * setter, so a row's status can be changed in place and the list redrawn without a reload.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 介质（硬盘、U盘）入库列表 */
public class BeanMediumInbound {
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
            private String mediumId;
            private String mediumTypeName;
            private String identificationCode;
            private String pnNum;
            private String storage;
            private String modelCode;
            /**
             * Price as text; parse it before summing.
             */
            private String mediumPrice;
            private String inDate;
            /** 0-在库中 -1-废弃 1-流转出库 */
            private String state;

            public String getMediumId() {
                return mediumId;
            }

            public String getMediumTypeName() {
                return mediumTypeName;
            }

            public String getIdentificationCode() {
                return identificationCode;
            }

            public String getPnNum() {
                return pnNum;
            }

            public String getStorage() {
                return storage;
            }

            public String getModelCode() {
                return modelCode;
            }

            public String getMediumPrice() {
                return mediumPrice;
            }

            public String getInDate() {
                return inDate;
            }

            /**
             * A String code, so compare it with equals: for example "-1".equals(getState()) is
             * true for a discarded item, while == on Strings compares references.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
