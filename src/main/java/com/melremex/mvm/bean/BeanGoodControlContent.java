/*
 * Models a shop's content list, where data holds list. Each item carries a name, works type,
 * current state, types, picture URL, check state, recommend flag, sales and submit times, works
 * id, a price-set flag and a list of check records. Each check record pairs a check type with a
 * note. Callers walk getData, getList and the item getters, and any level may be null, since
 * nothing here assigns it.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺的内容列表（上架的和仓库的）
 */
public class BeanGoodControlContent {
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
            private String name;
            private String worksType;
            private String currentState;
            private String types;
            private String picUrl;
            /**
             * A single check state sits beside checkStateList. This class does not tie the two
             * together, so a caller must decide which one to show.
             */
            private String checkState;
            private String isRecommend;
            private String salesTime;
            private String submitTime;
            private String worksId;
            private List<CheckStateListBean> checkStateList;
            /**
             * The price-set flag is a string, not a boolean, and its values are not defined here.
             */
            private String isSetPrice;

            public String getName() {
                return name;
            }

            public String getWorksType() {
                return worksType;
            }

            public String getCurrentState() {
                return currentState;
            }

            public String getTypes() {
                return types;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getCheckState() {
                return checkState;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            /**
             * The only setter in this bean, so isRecommend is the one field callers can change in
             * place.
             */
            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

            public String getSalesTime() {
                return salesTime;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getWorksId() {
                return worksId;
            }

            public List<CheckStateListBean> getCheckStateList() {
                return checkStateList;
            }

            public String getIsSetPrice() {
                return isSetPrice;
            }

            public static class CheckStateListBean {
                private String checkNote;
                private String checkType;

                public String getCheckNote() {
                    return checkNote;
                }

                public String getCheckType() {
                    return checkType;
                }
            }
        }
    }
}
