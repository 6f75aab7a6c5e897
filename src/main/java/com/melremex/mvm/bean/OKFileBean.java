/*
 * Unlike the wrappers beside it, data here is itself a list of id and name pairs and not an object
 * holding named lists, so the expected input under data is an array.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class OKFileBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String paramId;
        private String paramName;

        public String getParamId() {
            return paramId;
        }

        public String getParamName() {
            return paramName;
        }
    }
}
