/*
 * Holds a nested response of cooperative projects. The root's single field wraps a project list
 * and three totals, and each list item carries a picture, counts, type, name, score and id. Every
 * field is private, with a getter only and no constructor or setter, so values stay at Java
 * defaults (null for strings and lists, 0 for ints) unless set by reflection. Callers walk
 * getData(), then getProjectIndexVoList(), then each item.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanActorFindCooperate {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProjectIndexVoListBean> projectIndexVoList;
        /**
         * The three totals are kept as strings, so callers that need arithmetic must parse them
         * and handle null when the value was never set.
         */
        private String totalProject;
        private String totalRole;
        private String totalPosition;

        public List<ProjectIndexVoListBean> getProjectIndexVoList() {
            return projectIndexVoList;
        }

        public String getTotalProject() {
            return totalProject;
        }

        public String getTotalRole() {
            return totalRole;
        }

        public String getTotalPosition() {
            return totalPosition;
        }

        public static class ProjectIndexVoListBean {
            private String picture1;
            /**
             * countRole and countPosition are primitive ints, so a missing value reads as 0 rather
             * than null, unlike countContent, countfavorite and projectScore, which are strings.
             */
            private int countRole;
            private int countPosition;
            private String countContent;
            private String productType;
            private String projectName;
            private String countfavorite;
            private String projectScore;
            private String projectId;

            public String getPicture1() {
                return picture1;
            }

            public int getCountRole() {
                return countRole;
            }

            public int getCountPosition() {
                return countPosition;
            }

            public String getCountContent() {
                return countContent;
            }

            public String getProductType() {
                return productType;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getCountfavorite() {
                return countfavorite;
            }

            public String getProjectScore() {
                return projectScore;
            }

            public String getProjectId() {
                return projectId;
            }
        }
    }
}
