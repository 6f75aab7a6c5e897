/*
 * Groups the two reply shapes of demand review as static nested classes. The list reply's items
 * carry a content id and name, a user, a state, submit and check times, and a check note. The
 * details reply holds a status plus one demand's full fields. The outer class has no members of
 * its own and only serves as a namespace, so callers use BeanDemandListData or
 * BeanDemandDetailsServer directly.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 需求审核：列表和详情的返回 */
public class BeanDemandControl {

    /** 需求审核列表 */
    public static class BeanDemandListData {
        /**
         * The list reply goes data, then list. Each level stays null until filled from outside.
         */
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
                private String contentId;
                private String contentName;
                private String userName;
                /** 01-待审核 03-审核失败 其他-审核成功 */
                private String state;
                private String submitTime;
                private String checkTime;
                private String checkNote;

                public String getContentId() {
                    return contentId;
                }

                public String getContentName() {
                    return contentName;
                }

                public String getUserName() {
                    return userName;
                }

                /**
                 * Returns the raw code unchanged. Under the field comment's rule, any value
                 * outside the two listed codes counts as success, so a null state would fall into
                 * that case unless the caller tests for null first.
                 */
                public String getState() {
                    return state;
                }

                public String getSubmitTime() {
                    return submitTime;
                }

                public String getCheckTime() {
                    return checkTime;
                }

                public String getCheckNote() {
                    return checkNote;
                }
            }
        }
    }

    /** 需求详情 */
    public static class BeanDemandDetailsServer {
        /**
         * The status is a separate top-level string beside data. This class neither interprets it
         * nor ties the presence of data to it.
         */
        private String status;
        private DataBean data;

        public String getStatus() {
            return status;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String demandTitle;
            private String description;
            /**
             * Type, themes, adaptations and currency all reuse ParaBean, so each is read as one
             * paraName. Themes and adaptations are lists and may be null or empty.
             */
            private ParaBean demandTypeVO;
            private List<ParaBean> demandThemeList;
            private List<ParaBean> exceptAdaptationList;
            /**
             * Prices stay strings, with no numeric check and no ordering between the lowest and
             * highest value.
             */
            private String lowestPrice;
            private String highestPrice;
            private ParaBean currencyVO;
            private String deadlineTime;
            private String highlights;
            private String contacts;
            private String phone;

            public String getDemandTitle() {
                return demandTitle;
            }

            public String getDescription() {
                return description;
            }

            public ParaBean getDemandTypeVO() {
                return demandTypeVO;
            }

            public List<ParaBean> getDemandThemeList() {
                return demandThemeList;
            }

            public List<ParaBean> getExceptAdaptationList() {
                return exceptAdaptationList;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public String getHighestPrice() {
                return highestPrice;
            }

            public ParaBean getCurrencyVO() {
                return currencyVO;
            }

            public String getDeadlineTime() {
                return deadlineTime;
            }

            public String getHighlights() {
                return highlights;
            }

            public String getContacts() {
                return contacts;
            }

            public String getPhone() {
                return phone;
            }

            /**
             * A single-field wrapper shared by four fields above, so changing it changes how all
             * of them read.
             */
            public static class ParaBean {
                private String paraName;

                public String getParaName() {
                    return paraName;
                }
            }
        }
    }
}
