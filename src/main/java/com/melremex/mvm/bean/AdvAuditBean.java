/*
 * Models one page of a review list. DataBean holds the page number and the rows, and each row
 * carries its id, name, shop, review state, timestamps as strings and a list of review notes. None
 * of the classes implement Serializable.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 广告审核列表 (content/check/getAdvertCheckList) */
public class AdvAuditBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int pageNum;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            /** 20009-广告 20011-广告位 */
            private String worksType;
            private String worksTypeCN;
            private String shopName;
            /** 01-待审核 */
            private String checkState;
            /**
             * Both times are plain strings and nothing here parses them, so comparing them as
             * times is left to the caller.
             */
            private String checkSubmitTime;
            private String checkTime;
            /**
             * Has the same name as CheckNoteBean's own checkNote field, but here it is the list of
             * notes; each note pairs a checkType with its text.
             */
            private List<CheckNoteBean> checkNote;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getWorksType() {
                return worksType;
            }

            public String getWorksTypeCN() {
                return worksTypeCN;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCheckState() {
                return checkState;
            }

            public String getCheckSubmitTime() {
                return checkSubmitTime;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public List<CheckNoteBean> getCheckNote() {
                return checkNote;
            }

            public static class CheckNoteBean {
                private String checkType;
                private String checkNote;

                public String getCheckType() {
                    return checkType;
                }

                public String getCheckNote() {
                    return checkNote;
                }
            }
        }
    }
}
