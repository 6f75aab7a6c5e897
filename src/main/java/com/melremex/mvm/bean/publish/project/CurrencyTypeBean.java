/*
 * Holds a list of id and name pairs for currency types, exposed both as public fields and as
 * getters; data is null until filled.
 */
package com.melremex.mvm.bean.publish.project;

import java.io.Serializable;
import java.util.List;

public class CurrencyTypeBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String name;
        public String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
