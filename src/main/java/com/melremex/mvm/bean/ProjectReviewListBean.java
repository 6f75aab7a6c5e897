/*
 * Wraps a page of project review records under data.pageList; every field is a read-only String,
 * and none of the classes is Serializable.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 项目审核列表 */
public class ProjectReviewListBean {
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
            private String projectId;
            private String projectName;
            /** 01-招募项目 02-转售项目 */
            private String projectProductType;
            private String userName;
            /**
             * Both times are plain Strings, so ordering records by them relies on the text format
             * matching from record to record.
             */
            private String submitCheckTime;
            private String checkTime;
            /** 01-待审核 02-审核成功 03-审核失败 */
            private String state;
            private String rejectReason;

            public String getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            /**
             * The codes are two-character Strings, so they must be matched with equals("01"); a
             * value of "1" does not match.
             */
            public String getProjectProductType() {
                return projectProductType;
            }

            public String getUserName() {
                return userName;
            }

            public String getSubmitCheckTime() {
                return submitCheckTime;
            }

            public String getCheckTime() {
                return checkTime;
            }

            /**
             * The same leading-zero rule applies here: compare state with equals against the
             * two-digit codes and never as a number.
             */
            public String getState() {
                return state;
            }

            public String getRejectReason() {
                return rejectReason;
            }
        }
    }
}
