/*
 * Wraps a list of categories, each with a name, id and url, read through getters only; with no
 * setters the list is null unless filled by reflection, so callers should check getData() before
 * iterating.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanActorSelector {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String categoryName;
        private String categoryId;
        private String url;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getUrl() {
            return url;
        }
    }
}
