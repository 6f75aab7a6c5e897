/*
 * Holds a list of parameter name and id pairs. Nothing in the class assigns the list, so getData
 * returns null until it is filled from outside.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class CollectJiaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String paramName;
        private String paramId;

        public String getParamName() {
            return paramName;
        }

        public String getParamId() {
            return paramId;
        }
    }
}
