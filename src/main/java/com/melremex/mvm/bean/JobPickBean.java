package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class JobPickBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean select;
        private List<ChildListBean> childList;

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public static class ChildListBean implements Serializable {
            private String categoryId;
            private boolean select;
            private String categoryName;

            public String getCategoryId() {
                return categoryId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
