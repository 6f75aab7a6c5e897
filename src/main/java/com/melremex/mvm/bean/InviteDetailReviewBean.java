/*
 * Read-only detail of one invitation under review: project type name, project name, work content,
 * start and end dates, expected salary type, payment unit, salary bounds and currency name. All of
 * these are Strings with only a getter, and nothing in the class assigns them.
 */
package com.melremex.mvm.bean;

/** 邀约审核详情 */
public class InviteDetailReviewBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String projectTypeName;
        private String projectName;
        private String workContent;
        /**
         * Start and end dates are unparsed text, so nothing here checks that startDate comes
         * before endDate.
         */
        private String startDate;
        private String endDate;
        /** 01-面议 02-按单位 03/04-区间 */
        private String expectSalaryType;
        private String payMethodUnit;
        /**
         * The bounds are text; numeric comparison, such as min not exceeding max, needs a parse
         * done by the caller.
         */
        private String expectSalaryMin;
        private String expectSalaryMax;
        private String currencyName;

        public String getProjectTypeName() {
            return projectTypeName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getWorkContent() {
            return workContent;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getExpectSalaryType() {
            return expectSalaryType;
        }

        public String getPayMethodUnit() {
            return payMethodUnit;
        }

        public String getExpectSalaryMin() {
            return expectSalaryMin;
        }

        public String getExpectSalaryMax() {
            return expectSalaryMax;
        }

        public String getCurrencyName() {
            return currencyName;
        }
    }
}
