/*
 * Read-only list of projects, each with a name, an id and a recruitment start and end.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanArtistProjectNameList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String projectName;
        private String projectId;
        /**
         * Both dates are raw strings, so any ordering or range check needs them parsed first.
         */
        private String recruitStart;
        private String recruitEnd;

        public String getProjectName() {
            return projectName;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getRecruitStart() {
            return recruitStart;
        }

        public String getRecruitEnd() {
            return recruitEnd;
        }
    }
}
