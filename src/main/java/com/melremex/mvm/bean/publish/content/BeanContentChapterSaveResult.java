/*
 * Carries a works id and a section id pair under data, both read-only strings. Both levels are
 * Serializable.
 */
package com.melremex.mvm.bean.publish.content;

import java.io.Serializable;

public class BeanContentChapterSaveResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String worksId;
        private String sectionId;

        public String getWorksId() {
            return worksId;
        }

        public String getSectionId() {
            return sectionId;
        }
    }
}
