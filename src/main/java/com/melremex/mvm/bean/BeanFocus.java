/*
 * Models a followed-shops reply, where data holds resData, a list of shops with an id, name, logo
 * URL, manager class and grade. The field names use underscores, unlike the other beans here.
 * Renaming one changes the name that anything filling it by field name must match.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 我的关注（店铺）列表
 */
public class BeanFocus {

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

            private String shop_id;
            private String shop_name;
            private String shop_logo_url;
            private String manager_class;
            /**
             * The grade is text, and no range or format is checked here.
             */
            private String shop_grade;

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_logo_url() {
                return shop_logo_url;
            }

            public String getManager_class() {
                return manager_class;
            }

            public String getShop_grade() {
                return shop_grade;
            }
        }
    }
}
