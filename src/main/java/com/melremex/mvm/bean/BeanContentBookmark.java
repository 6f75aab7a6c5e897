/*
 * Models a reply whose data object carries a list of bookmarks. Each bookmark ties a section (id,
 * number and name) and a page number to some content text and a creation date. Callers go through
 * getData, then getBookmarkList, then each entry's getters. Any level can be null, because no code
 * here assigns a field.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanContentBookmark {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BookmarkListBean> bookmarkList;

        public List<BookmarkListBean> getBookmarkList() {
            return bookmarkList;
        }

        public static class BookmarkListBean {
            private String bookmarkId;
            private String sectionId;
            /**
             * The page number is kept as text, so a caller that needs arithmetic must parse it and
             * handle null or non-numeric values.
             */
            private String pageNum;
            private String contentInfo;
            private String sectionNumber;
            private String sectionName;
            private String creationDate;

            public String getBookmarkId() {
                return bookmarkId;
            }

            public String getSectionId() {
                return sectionId;
            }

            public String getPageNum() {
                return pageNum;
            }

            public String getContentInfo() {
                return contentInfo;
            }

            public String getSectionNumber() {
                return sectionNumber;
            }

            public String getSectionName() {
                return sectionName;
            }

            public String getCreationDate() {
                return creationDate;
            }
        }
    }
}
