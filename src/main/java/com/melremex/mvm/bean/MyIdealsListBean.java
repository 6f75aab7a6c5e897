/*
 * Wraps a list of idea records under data.ideaList. Every field is a String, and only state has a
 * setter, so state is the one value a caller can change on a loaded record. All three levels
 * implement Serializable.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class MyIdealsListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<IdeaListBean> ideaList;

        public List<IdeaListBean> getIdeaList() {
            return ideaList;
        }

        public static class IdeaListBean implements Serializable {
            private String ideaPic;
            private String ideaTitle;
            private String creationDate;
            private String state;
            /**
             * lookCount is text, so it must be parsed before it is compared; compared as strings,
             * "9" sorts after "10".
             */
            private String lookCount;
            private String isShow;
            private String ideaId;
            private String remark;

            public String getIdeaPic() {
                return ideaPic;
            }

            public String getIdeaTitle() {
                return ideaTitle;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getState() {
                return state;
            }

            /**
             * Replaces the state of this record only; the other entries in ideaList are untouched.
             */
            public void setState(String state) {
                this.state = state;
            }

            public String getLookCount() {
                return lookCount;
            }

            public String getIsShow() {
                return isShow;
            }

            public String getIdeaId() {
                return ideaId;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
