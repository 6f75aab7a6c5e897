/*
 * Models a home-page reply listing works with a cover picture URL, name, author, sub type, score
 * and works id. It is read through getData, then getList, then each item. The fields have no
 * setters, so they stay null until filled from outside.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanContentHomeScript {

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
            private String picUrl;
            private String name;
            private String authorName;
            private String subType;
            /**
             * The score is text, so display or sort code must parse it itself.
             */
            private String worksScore;
            private String worksId;

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getSubType() {
                return subType;
            }

            public String getWorksScore() {
                return worksScore;
            }

            public String getWorksId() {
                return worksId;
            }
        }
    }
}
