/*
 * Carries the result of an account lookup: a status string and a DataBean with linkstyle and
 * user_name, all read-only and null until assigned reflectively.
 */
package com.melremex.mvm.bean;

/**
 * 手机号或邮箱查询登录名
 */
public class BeanPhoneGetAccount {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String linkstyle;
        /**
         * The underscore is kept in the name, so the getter is getUser_name.
         */
        private String user_name;

        public String getLinkstyle() {
            return linkstyle;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
