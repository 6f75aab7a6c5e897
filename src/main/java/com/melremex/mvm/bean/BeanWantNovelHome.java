/*
 * Maps the idea list for the novel home screen: data wraps a DataBean whose list holds ListBean
 * entries. Each entry has title, picture, author, text, free flag, score and id as strings. The
 * field set overlaps BeanWantDetail but adds ideaId, which other screens can use to ask for the
 * detail.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanWantNovelHome {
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
            private String ideaTitle;
            private String ideaPic;
            private String ideaUser;
            private String ideaContent;
            private String isFree;
            private String score;
            /**
             * This id identifies the idea when a caller moves from this list to its detail.
             */
            private String ideaId;

            public String getIdeaTitle() {
                return ideaTitle;
            }

            public String getIdeaPic() {
                return ideaPic;
            }

            public String getIdeaUser() {
                return ideaUser;
            }

            public String getIdeaContent() {
                return ideaContent;
            }

            public String getIsFree() {
                return isFree;
            }

            public String getScore() {
                return score;
            }

            public String getIdeaId() {
                return ideaId;
            }
        }
    }
}
