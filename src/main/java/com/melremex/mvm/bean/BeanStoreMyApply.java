/*
 * Maps the response for the current user's application list: data wraps a DataBean whose list
 * holds one ListBean per application. Each entry combines delivery and contract status with the
 * related manuscript, buyer, work and demand identifiers, all as raw strings. There are no
 * setters, so values come only from reflective deserialization, and absent keys leave fields null.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 我的申请列表
 */
public class BeanStoreMyApply {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the response has no list key; an empty JSON array gives an empty list instead.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Delivery status and contract status are separate strings, so an entry can show one
             * without the other.
             */
            private String deliveryStatus;
            private String comment;
            private String contractStatus;
            /**
             * This may be null when no contract exists, so callers should check it before opening
             * any contract view.
             */
            private String contractId;
            /**
             * Identifiers stay as strings, which keeps any leading zeros or non-numeric characters
             * intact.
             */
            private String manuscriptsId;
            private String buyerUserId;
            private String contentId;
            private String picUrl;
            private String worksName;
            private String buyerName;
            private String creationDate;
            private String demandTitle;
            /**
             * This time value is stored as received, and nothing here parses or compares it.
             */
            private String checkOverTime;

            public String getDeliveryStatus() {
                return deliveryStatus;
            }

            public String getComment() {
                return comment;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public String getContractId() {
                return contractId;
            }

            public String getManuscriptsId() {
                return manuscriptsId;
            }

            public String getBuyerUserId() {
                return buyerUserId;
            }

            public String getContentId() {
                return contentId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getDemandTitle() {
                return demandTitle;
            }

            public String getCheckOverTime() {
                return checkOverTime;
            }
        }
    }
}
