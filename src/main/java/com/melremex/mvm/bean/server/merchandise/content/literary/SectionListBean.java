/*
 * Holds a parsed response listing chapter submissions under review. The root wraps a DataBean
 * whose list carries one ListBean per chapter. Each ListBean holds the chapter's id, chapter
 * number, name, file link, review state, submit and review times, and review note. There are no
 * setters or constructors, so the fields can only be filled reflectively, as Gson does, and a key
 * absent from the response leaves its field null.
 */
package com.melremex.mvm.bean.server.merchandise.content.literary;

import java.util.List;

/** 文学作品章节审核列表 */
public class SectionListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The list is exactly as received, with no sorting or filtering by review state.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String sectionId;
            /** 第几章 */
            private String sections;
            private String sectionName;
            private String sectionUrl;
            /** 01-待审核 02-审核成功 03-审核失败 */
            private String checkState;
            /**
             * Both times stay the server's raw strings, with no parsing here.
             */
            private String submitTime;
            private String checkTime;
            private String checkNote;

            public String getSectionId() {
                return sectionId;
            }

            public String getSections() {
                return sections;
            }

            public String getSectionName() {
                return sectionName;
            }

            public String getSectionUrl() {
                return sectionUrl;
            }

            public String getCheckState() {
                return checkState;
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
