/*
 * Holds one page of invited personnel: data holds a DataBean whose pageList lists PageListBean
 * items. Each item has invitation id, personnel id and name, photo URL, project name, creation
 * date, invitation state, send flag, try state and a contract record. The layout matches the
 * invited-projects list, but items are keyed by invitationId and personnelId. All values are
 * read-only strings.
 */
package com.melremex.mvm.bean.my;

import java.util.List;

/**
 * 我的邀约：邀请的演艺人员
 */
public class BeanRecruitInvitation {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned as stored, not copied; null if never assigned.
         */
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {

            private String invitationId;
            private String personnelId;
            private String personnelName;
            private String pictureUrl;
            private String projectName;
            private String creationDate;
            private String invitationState;
            /**
             * isSendInvitation is a string flag; callers compare its text rather than testing a
             * boolean.
             */
            private String isSendInvitation;
            /**
             * tryState is separate from invitationState; both are strings and can hold different
             * values for the same item.
             */
            private String tryState;
            private ContractInfoBean contractInfo;

            public String getInvitationId() {
                return invitationId;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public String getPersonnelName() {
                return personnelName;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getInvitationState() {
                return invitationState;
            }

            public String getIsSendInvitation() {
                return isSendInvitation;
            }

            public String getTryState() {
                return tryState;
            }

            public ContractInfoBean getContractInfo() {
                return contractInfo;
            }

            /**
             * This contract state is another separate status; it does not mirror invitationState
             * or tryState.
             */
            public static class ContractInfoBean {

                private String contractId;
                private String state;

                public String getContractId() {
                    return contractId;
                }

                public String getState() {
                    return state;
                }
            }
        }
    }
}
