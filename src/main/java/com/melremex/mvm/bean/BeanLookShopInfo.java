/*
 * Holds one shop's header data; the fields use the reply's snake_case keys, and the getters keep
 * those names, as in getShop_name.
 */
package com.melremex.mvm.bean;

/**
 * 店铺信息：名称、logo、评分和是否已关注
 */
public class BeanLookShopInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String shop_name;
        private String shop_logo_url;
        /**
         * Ratings are doubles that default to 0.0 when missing, so a shop with no rating and a
         * shop rated 0 look the same.
         */
        private double service_grade;
        private double desc_grade;
        private double logistics_grade;
        /**
         * An int flag; 0 when absent.
         */
        private int is_Focus;

        public String getUser_id() {
            return user_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo_url() {
            return shop_logo_url;
        }

        public double getService_grade() {
            return service_grade;
        }

        public double getDesc_grade() {
            return desc_grade;
        }

        public double getLogistics_grade() {
            return logistics_grade;
        }

        public int getIs_Focus() {
            return is_Focus;
        }
    }
}
