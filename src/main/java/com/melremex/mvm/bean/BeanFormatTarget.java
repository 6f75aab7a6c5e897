/*
 * Holds a list of parameter name and id pairs. Both levels implement Serializable, so the whole
 * object can go through Java serialization, as long as the list implementation it holds is
 * serializable.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class BeanFormatTarget implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
