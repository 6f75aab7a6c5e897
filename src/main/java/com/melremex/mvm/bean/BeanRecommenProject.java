/*
 * Holds a list of entries that each pair a project id with a list of picture strings; the shown
 * code reads these fields but never assigns them.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanRecommenProject {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<String> pictures;
        private String projectId;

        public List<String> getPictures() {
            return pictures;
        }

        public String getProjectId() {
            return projectId;
        }
    }
}
