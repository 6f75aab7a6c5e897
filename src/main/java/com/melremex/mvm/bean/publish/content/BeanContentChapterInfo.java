/*
 * Wraps a single chapter's text: data holds a DataBean whose sectionContent string can only be
 * read.
 */
package com.melremex.mvm.bean.publish.content;

public class BeanContentChapterInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sectionContent;

        public String getSectionContent() {
            return sectionContent;
        }
    }
}
