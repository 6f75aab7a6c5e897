/*
 * Holds the product audit list; each row names the product and shop and gives the creation date,
 * check date and check state as Strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 商品审核列表 (mvm_manage/listProductCheck) */
public class BeanMerchandiseAudit {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no rows.
         */
        private List<ResDataBean> resData;

        public List<ResDataBean> getResData() {
            return resData;
        }

        public static class ResDataBean {
            private String productId;
            private String productName;
            private String shopName;
            private String createDate;
            private String checkDate;
            /** 0-待审核 1-审核成功 2-审核失败 */
            private String checkState;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCheckDate() {
                return checkDate;
            }

            /**
             * A String code, so test it with equals, as in "2".equals(getCheckState()) for a
             * failed check; == on Strings compares references.
             */
            public String getCheckState() {
                return checkState;
            }
        }
    }
}
