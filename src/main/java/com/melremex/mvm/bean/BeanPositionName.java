/*
 * Holds category entries, each with a name, an id and a mainState flag that can be changed.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 职位（艺人类别）列表
 */
public class BeanPositionName {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only writable field. It starts false, so every entry reads false until setMainState
         * changes it, and name and id stay untouched.
         */
        private boolean mainState;
        private String categoryName;
        private String categoryId;

        public boolean isMainState() {
            return mainState;
        }

        public void setMainState(boolean mainState) {
            this.mainState = mainState;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryId() {
            return categoryId;
        }
    }
}
