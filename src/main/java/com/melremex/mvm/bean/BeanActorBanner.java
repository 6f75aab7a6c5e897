/*
 * Wraps a response whose data holds a list of entries, each reduced to one adContentPath string;
 * none of the classes are Serializable.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanActorBanner {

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
            private String adContentPath;

            public String getAdContentPath() {
                return adContentPath;
            }
        }
    }
}
