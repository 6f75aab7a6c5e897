/*
 * Serializable two-level category tree for picking: each top-level DataBean has a name, a select
 * flag and a childList, and each ChildListBean has its own id, name and select flag. The parent
 * and child flags are separate fields with no code linking them, so setting a parent does not set
 * its children unless the caller sets each one.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class JobPickBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A primitive boolean that starts false; it is independent of the children's select
         * values.
         */
        private boolean select;
        private List<ChildListBean> childList;
        private String categoryName;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public static class ChildListBean implements Serializable {
            /**
             * Only children carry a categoryId; the parent has just a name, so the ids of chosen
             * entries come from the ChildListBean level.
             */
            private String categoryId;
            private boolean select;
            private String categoryName;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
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

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
