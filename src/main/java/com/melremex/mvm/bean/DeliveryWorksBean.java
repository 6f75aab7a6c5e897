package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable list of submitted works: data holds a list, and each ListBean carries display
 * fields (shop, creation date, picture URL, title, author, main type, word count, introduction,
 * type), delivery and contract status, a comment, and ids for the work, manuscript, contract, user
 * and shop. deliveryStatus is the only field with a setter, so a caller can update an item's
 * status in place while the same object stays in the list. Every other field has only a getter,
 * and nothing here assigns it.
 */
public class DeliveryWorksBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        /**
         * Returns the list itself, not a copy, so removing or reordering items through it alters
         * this bean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String shopName;
            private String creationDate;
            private String picUrl;
            private String worksName;
            private String authorName;
            private String mainType;
            /**
             * The word count is a String, so a value such as "12000" must be parsed before any
             * arithmetic, and the parse fails on empty text.
             */
            private String words;
            private String introduction;
            private String type;
            /**
             * Mutable through setDeliveryStatus. A new value is visible to every holder of the
             * same ListBean reference, with no refetch.
             */
            private String deliveryStatus;
            private String contractStatus;
            private String comment;
            /**
             * All the ids are kept as text, so they are passed on or compared with equals exactly
             * as received.
             */
            private String worksId;
            private String manuscriptsId;
            private String contractId;
            private String userId;
            private String shopId;

            public String getShopName() {
                return shopName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getMainType() {
                return mainType;
            }

            public String getWords() {
                return words;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getType() {
                return type;
            }

            public String getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryStatus(String deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public String getComment() {
                return comment;
            }

            public String getWorksId() {
                return worksId;
            }

            public String getManuscriptsId() {
                return manuscriptsId;
            }

            public String getContractId() {
                return contractId;
            }

            public String getUserId() {
                return userId;
            }

            public String getShopId() {
                return shopId;
            }
        }
    }
}
