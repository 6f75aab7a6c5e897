/*
 * Wraps a list of selectable options, each a paraName and paraId pair plus a picUrl. The list and
 * data are null when absent, and nothing here is Serializable.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanActorContentSelect {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String paraName;
            private String paraId;
            private String picUrl;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
