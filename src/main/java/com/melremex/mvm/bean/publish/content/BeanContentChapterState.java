/*
 * Carries three counts as strings under data: pageNum, sectionCount and sectionWords. All are
 * read-only, so numeric use requires parsing; both classes are Serializable.
 */
package com.melremex.mvm.bean.publish.content;

import java.io.Serializable;

public class BeanContentChapterState implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String pageNum;
        private String sectionCount;
        private String sectionWords;

        public String getPageNum() {
            return pageNum;
        }

        public String getSectionCount() {
            return sectionCount;
        }

        public String getSectionWords() {
            return sectionWords;
        }
    }
}
