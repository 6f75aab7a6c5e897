/*
 * Nests pending users under data.resData, each reduced to a user id and user name held in
 * snake_case string fields with getters only.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 账户管理-待审核认证列表 (mvm_store/CMS_certificateInfo) */
public class BeanServerUserAuditing {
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

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
