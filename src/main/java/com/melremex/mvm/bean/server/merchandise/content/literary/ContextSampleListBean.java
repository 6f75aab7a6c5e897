/*
 * Holds a review list of literary content items, reached through data and then list. Each item
 * gives the content id and name, work type, shop name, review state, submit and check times and a
 * check note.
 */
package com.melremex.mvm.bean.server.merchandise.content.literary;

import java.util.List;

/** 文学作品审核列表 */
public class ContextSampleListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field has only a getter, so from outside the class these private fields can be set
         * only by reflection.
         */
        public static class ListBean {
            private String contentId;
            private String contentName;
            private String worksType;
            private String shopName;
            /** 01-待审核 02-审核成功 03-审核失败 */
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

            public String getWorksType() {
                return worksType;
            }

            public String getShopName() {
                return shopName;
            }

            /**
             * Returns the state code as text, so compare with "01".equals(state) rather than
             * parsing, since Integer.parseInt would turn 01 into 1 and lose the stored form.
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
