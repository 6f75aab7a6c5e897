/*
 * Describes one advert in detail: its name, date, score, budget, picture, expected media, delivery
 * way, descriptions, type and purpose. It also carries the owning shop's name, grade, focus and
 * collection flags and id. Two nested lists hold the shop's management classes and the advert's
 * files, each item exposing a single string. All values are read-only through getters and stay
 * null unless filled by reflection.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanAdvertDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopManageClassBean> shopManageClass;
        private String userId;
        private String advertName;
        /**
         * creationDate is a plain string, so any date comparison or formatting must parse it
         * first.
         */
        private String creationDate;
        private String advertScore;
        private String budgetRangeZh;
        private String advertPicUrl;
        private String expectMediaZh;
        private String deliveryWay;
        private String putDesc;
        private String advertDesc;
        private String advertTypeZh;
        private String purposeTypeZh;
        private List<AdvertFileBean> advertFile;
        private String shopName;
        private String shopGrade;
        /**
         * isFocus and isCollection are strings, not booleans, so callers must compare the text to
         * decide the state, and null means the value was never set.
         */
        private String isFocus;
        private String isCollection;
        private String shopId;

        public List<ShopManageClassBean> getShopManageClass() {
            return shopManageClass;
        }

        public String getUserId() {
            return userId;
        }

        public String getAdvertName() {
            return advertName;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getAdvertScore() {
            return advertScore;
        }

        public String getBudgetRangeZh() {
            return budgetRangeZh;
        }

        public String getAdvertPicUrl() {
            return advertPicUrl;
        }

        public String getExpectMediaZh() {
            return expectMediaZh;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public String getPutDesc() {
            return putDesc;
        }

        public String getAdvertDesc() {
            return advertDesc;
        }

        public String getAdvertTypeZh() {
            return advertTypeZh;
        }

        public String getPurposeTypeZh() {
            return purposeTypeZh;
        }

        public List<AdvertFileBean> getAdvertFile() {
            return advertFile;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopGrade() {
            return shopGrade;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public String getShopId() {
            return shopId;
        }

        /**
         * Each entry holds only paraName; the list of entries is read through
         * getShopManageClass().
         */
        public static class ShopManageClassBean {
            private String paraName;

            public String getParaName() {
                return paraName;
            }
        }

        /**
         * Each file entry exposes only fileTypeZh, so file names or urls are not available from
         * this bean.
         */
        public static class AdvertFileBean {
            private String fileTypeZh;

            public String getFileTypeZh() {
                return fileTypeZh;
            }
        }
    }
}
