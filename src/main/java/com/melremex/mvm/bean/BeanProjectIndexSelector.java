/*
 * Holds the option sets for filtering projects: project types, video subjects, recruit targets as
 * a two-level category tree, product types, start times grouped by year and month, and schedule
 * persons. DataBean is the single container, and each list is read-only and null until assigned
 * reflectively. Several nested beans share a name/id shape under different field names (paraId,
 * typeCode, categoryId, personnelId), so code that builds a selector must read each kind through
 * its own getter.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanProjectIndexSelector {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProjectTypeBean> projectType;
        private List<VideoSubjectBean> videoSubject;
        private List<RecruitObjectBean> recruitObject;
        private List<ProductTypeBean> productType;
        /**
         * Each BootTimeBean groups months under one year, so a two-step choice reads year first
         * and then that year's monthList.
         */
        private List<BootTimeBean> bootTime;
        private List<ScheduleSelecterBean> scheduleSelecter;

        public List<ProjectTypeBean> getProjectType() {
            return projectType;
        }

        public List<VideoSubjectBean> getVideoSubject() {
            return videoSubject;
        }

        public List<RecruitObjectBean> getRecruitObject() {
            return recruitObject;
        }

        public List<ProductTypeBean> getProductType() {
            return productType;
        }

        public List<BootTimeBean> getBootTime() {
            return bootTime;
        }

        public List<ScheduleSelecterBean> getScheduleSelecter() {
            return scheduleSelecter;
        }

        public static class BootTimeBean {
            private String year;
            /**
             * Months are Strings in a flat list with no sorting or range check here, so their
             * order and format are kept as given.
             */
            private List<String> monthList;

            public String getYear() {
                return year;
            }

            public List<String> getMonthList() {
                return monthList;
            }
        }

        public static class ProductTypeBean {
            private String typeName;
            /**
             * Keyed by typeCode rather than an id field, unlike the other option beans in this
             * class.
             */
            private String typeCode;

            public String getTypeName() {
                return typeName;
            }

            public String getTypeCode() {
                return typeCode;
            }
        }

        public static class ProjectTypeBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        public static class RecruitObjectBean {
            private String categoryName;
            /**
             * Second level of the recruit tree; ChildListBeanX carries no childList, so the
             * nesting is exactly two levels.
             */
            private List<ChildListBeanX> childList;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ChildListBeanX> getChildList() {
                return childList;
            }

            /**
             * Holds a name plus categoryId, the same shape as the child beans elsewhere, but it is
             * a separate type.
             */
            public static class ChildListBeanX {
                private String categoryName;
                private String categoryId;

                public String getCategoryName() {
                    return categoryName;
                }

                public String getCategoryId() {
                    return categoryId;
                }
            }
        }

        public static class ScheduleSelecterBean {
            private String name;
            /**
             * Selections should be matched by personnelId, because matching by name would merge
             * any entries that share a name.
             */
            private String personnelId;

            public String getName() {
                return name;
            }

            public String getPersonnelId() {
                return personnelId;
            }
        }

        /**
         * Same paraName/paraId shape as ProjectTypeBean, yet a separate class, so the two lists
         * cannot share one typed handler without conversion.
         */
        public static class VideoSubjectBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }
    }
}
