/*
 * Read-only list of submission review records: data wraps a pageList, and each entry carries an
 * application id, project and user names, a name, a recruit type code, creation and check times, a
 * state code and a reject reason. The codes are plain Strings, so callers test them as text, for
 * example state.equals("02"), and not as numbers.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 投递审核列表 */
public class DeliveryListBean {
    /**
     * Neither this class nor its nested classes implement Serializable, unlike DeliveryInfoBean,
     * so it cannot go through Java serialization.
     */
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
            private String applicationId;
            private String projectName;
            private String userName;
            private String name;
            /** 01-角色 02-职位 03-小说 04-剧本 05-转售项目 */
            private String recruitType;
            private String creationDate;
            /**
             * Times are kept as unparsed text with no format enforced here, so turning them into
             * dates is left to the caller.
             */
            private String checkTime;
            /** 01-待审核 02-审核成功 03-审核失败 */
            private String state;
            /**
             * Nothing in the class links rejectReason to state; whatever value was filled in is
             * returned as is.
             */
            private String rejectReason;

            public String getApplicationId() {
                return applicationId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getUserName() {
                return userName;
            }

            public String getName() {
                return name;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getState() {
                return state;
            }

            public String getRejectReason() {
                return rejectReason;
            }
        }
    }
}
