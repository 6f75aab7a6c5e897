/*
 * Read-only invitation review list: data wraps a pageList, and each entry carries an invitation
 * id, project, user and personnel names, creation and audit times, a state code and a reject
 * reason. No class here implements Serializable, and every field has only a getter.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 邀约审核列表 */
public class InviteReviewBean {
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
            /**
             * A primitive long, unlike the String ids in the other list beans, so it reads as 0
             * when unset and is compared with == rather than equals.
             */
            private long invitationId;
            private String projectName;
            private String userName;
            private String personnelName;
            private String creationDate;
            /**
             * The audit time is unparsed text, so formatting or ordering entries by it requires a
             * parse done by the caller.
             */
            private String auditTime;
            /** 01-待审核 02-审核成功 03-审核失败 */
            private String state;
            /**
             * Returned as filled in; nothing here requires it to be present for any particular
             * state.
             */
            private String rejectReason;

            public long getInvitationId() {
                return invitationId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getUserName() {
                return userName;
            }

            public String getPersonnelName() {
                return personnelName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getAuditTime() {
                return auditTime;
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
