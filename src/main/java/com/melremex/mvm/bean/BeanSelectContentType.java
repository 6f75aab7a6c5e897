/*
 * Holds a list of selectable options, each with a parameter id, name and selection flag; only the
 * flag has a setter, so it is the one field callers change after loading.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanSelectContentType {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private boolean isSelect;
        private String paramId;
        private String paramName;

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public String getParamId() {
            return paramId;
        }

        public String getParamName() {
            return paramName;
        }
    }
}
