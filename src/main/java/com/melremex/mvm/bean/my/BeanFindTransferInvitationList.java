/*
 * Holds one page of invited projects: data holds a DataBean whose pageList lists PageListBean
 * items. Each item has application id, project id and name, picture, invitation date and state, a
 * send flag, a negotiation result and a nested contract record. Every field is a read-only string,
 * and none of these classes implements Serializable.
 */
package com.melremex.mvm.bean.my;

import java.util.List;

/**
 * 我的邀约：邀请的项目
 */
public class BeanFindTransferInvitationList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The getter returns this list itself, or null if it was never assigned.
         */
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {

            private String applicationId;
            private String projectId;
            private String projectName;
            private String picture;
            private String invitationDate;
            private String invitationState;
            /**
             * isSendInvitation is a string, not a boolean, so callers decide by comparing its
             * text.
             */
            private String isSendInvitation;
            private String negotiateResult;
            private ContractInfoBean contractInfo;

            public String getApplicationId() {
                return applicationId;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getPicture() {
                return picture;
            }

            public String getInvitationDate() {
                return invitationDate;
            }

            public String getInvitationState() {
                return invitationState;
            }

            public String getIsSendInvitation() {
                return isSendInvitation;
            }

            public String getNegotiateResult() {
                return negotiateResult;
            }

            public ContractInfoBean getContractInfo() {
                return contractInfo;
            }

            /**
             * Its state is independent of the item's invitationState and negotiateResult.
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
