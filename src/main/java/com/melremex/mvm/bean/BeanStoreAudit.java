/*
 * Nests shop audit records under data.resData, each with user and shop ids, a user name, a shop
 * type and a service charge. Unlike the other fields, shop_type and shop_service_charge have
 * setters, so these two can be changed after the list is loaded.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 店铺审核列表 (mvm_store/CMS_shopInfo) */
public class BeanStoreAudit {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResDataBean> resData;

        public List<ResDataBean> getResData() {
            return resData;
        }

        public static class ResDataBean {
            private String user_id;
            private String user_name;
            private String shop_id;
            /** 01-个人 02-单位，按请求的类型设置 */
            private String shop_type;
            /**
             * shop_service_charge is a String and stays null until set, so parse it before any fee
             * arithmetic.
             */
            private String shop_service_charge;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_type() {
                return shop_type;
            }

            /**
             * Lets the caller overwrite the type on an already loaded record, e.g. with "02",
             * replacing whatever value it held before.
             */
            public void setShop_type(String shop_type) {
                this.shop_type = shop_type;
            }

            public String getShop_service_charge() {
                return shop_service_charge;
            }

            /**
             * Overwrites the stored charge text as given; no format or range check is applied
             * here.
             */
            public void setShop_service_charge(String shop_service_charge) {
                this.shop_service_charge = shop_service_charge;
            }
        }
    }
}
