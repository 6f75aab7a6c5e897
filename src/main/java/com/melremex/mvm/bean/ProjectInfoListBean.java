/*
 * Wraps a page of project records under data.pageList. Each record carries String fields, an int
 * application count and a nested ProjectTypeBean. Only state has a setter, so it is the one value
 * a caller can change after loading. Every level is Serializable, including the nested type, which
 * is required because a record holds one as a field.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectInfoListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean implements Serializable {
            private String projectName;
            /**
             * This is a nested object and not a String, and it is null when absent, so
             * getProjectType().getParaName() needs a null check first.
             */
            private ProjectTypeBean projectType;
            private String picture1;
            private String projectProductType;
            /**
             * The recruitment start and end are Strings, and nothing here checks that recruitStart
             * comes before recruitEnd.
             */
            private String recruitStart;
            private String recruitEnd;
            private String state;
            /**
             * As a primitive int, a missing count reads as 0 and cannot be told apart from a real
             * count of zero.
             */
            private int countApplication;
            private String recruitState;
            private String projectId;
            private String rejectReason;

            public String getProjectName() {
                return projectName;
            }

            public ProjectTypeBean getProjectType() {
                return projectType;
            }

            public String getPicture1() {
                return picture1;
            }

            public String getProjectProductType() {
                return projectProductType;
            }

            public String getRecruitStart() {
                return recruitStart;
            }

            public String getRecruitEnd() {
                return recruitEnd;
            }

            public String getState() {
                return state;
            }

            /**
             * Changes only this record's state; the page list itself is not touched.
             */
            public void setState(String state) {
                this.state = state;
            }

            public int getCountApplication() {
                return countApplication;
            }

            public String getRecruitState() {
                return recruitState;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getRejectReason() {
                return rejectReason;
            }

            public static class ProjectTypeBean implements Serializable {
                /**
                 * The field is spelled paraName and not paramName as in the id and name beans, so
                 * the two shapes cannot share one class.
                 */
                private String paraName;

                public String getParaName() {
                    return paraName;
                }
            }
        }
    }
}
