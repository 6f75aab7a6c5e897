/*
 * Models a paged reply of projects, where data holds pageList. Each entry carries a product type,
 * one picture URL, a name, a role count, a project type object wrapping paraName, shelf and boot
 * times, a score and a project id. Callers chain getData, getPageList and the item getters,
 * checking each for null, since nothing here assigns any field.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanCooperation {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            private String productType;
            private String picture1;
            private String projectName;
            private String countRole;
            private ProjectTypeObjectBean projectTypeObject;
            private String upShelvesTime;
            private String bootTime;
            private String projectScore;
            private String projectId;

            public String getProductType() {
                return productType;
            }

            public String getPicture1() {
                return picture1;
            }

            public String getProjectName() {
                return projectName;
            }

            /**
             * Role count, score and the time fields are all strings. No parsing or formatting
             * happens in this class.
             */
            public String getCountRole() {
                return countRole;
            }

            /**
             * Returns the wrapper rather than its paraName, so a caller needs two null checks to
             * reach the type name.
             */
            public ProjectTypeObjectBean getProjectTypeObject() {
                return projectTypeObject;
            }

            public String getUpShelvesTime() {
                return upShelvesTime;
            }

            public String getBootTime() {
                return bootTime;
            }

            public String getProjectScore() {
                return projectScore;
            }

            public String getProjectId() {
                return projectId;
            }

            public static class ProjectTypeObjectBean {
                private String paraName;

                public String getParaName() {
                    return paraName;
                }
            }
        }
    }
}
