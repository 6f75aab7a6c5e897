/*
 * Holds the check items for one literary work review, reached through data and then list, each
 * with an id, name, type, state and note.
 */
package com.melremex.mvm.bean.server.merchandise.content.literary;

import java.util.List;

/** 文学作品审核项列表 */
public class SampleDetailsBean {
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
         * Only checkState and checkNote have setters, so a loaded item's state and note can be
         * changed in place while its id, name and type stay as loaded.
         */
        public static class ListBean {
            private String checkId;
            private String checkName;
            private String checkType;
            /** 01-待审核 02-审核成功 03-审核失败 */
            private String checkState;
            private String checkNote;

            public String getCheckId() {
                return checkId;
            }

            public String getCheckName() {
                return checkName;
            }

            public String getCheckType() {
                return checkType;
            }

            public String getCheckState() {
                return checkState;
            }

            /**
             * Accepts any string; nothing here restricts it to the three documented codes.
             */
            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getCheckNote() {
                return checkNote;
            }

            public void setCheckNote(String checkNote) {
                this.checkNote = checkNote;
            }
        }
    }
}
