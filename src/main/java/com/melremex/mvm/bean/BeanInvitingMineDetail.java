/*
 * Holds a page of invitation entries under data.pageList; each PageListBean carries invitation,
 * personnel and project details as Strings, plus an optional nested contract record with its own
 * state and id. contractInfo is the only field with a setter, so a caller can attach or replace an
 * entry's contract record in place.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 邀请我的项目的明细
 */
public class BeanInvitingMineDetail {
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
            private String invitationId;
            private String personnelId;
            /**
             * Can be null when no contract record was filled in; check it before calling getState
             * or getContractId.
             */
            private ContractInfoBean contractInfo;
            private String pictureUrl;
            private String projectName;
            private String projectTypeName;
            private String recruitType;
            private String professionName;
            private String characterName;
            private String mainTypeString;
            /**
             * invitationState, tryState and isSendInvitation are Strings, not enums or booleans,
             * so their values are compared as text and null means no value.
             */
            private String invitationState;
            private String tryState;
            private String creationDate;
            private String isSendInvitation;

            public String getInvitationId() {
                return invitationId;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public ContractInfoBean getContractInfo() {
                return contractInfo;
            }

            public void setContractInfo(ContractInfoBean contractInfo) {
                this.contractInfo = contractInfo;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectTypeName() {
                return projectTypeName;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public String getProfessionName() {
                return professionName;
            }

            public String getCharacterName() {
                return characterName;
            }

            public String getMainTypeString() {
                return mainTypeString;
            }

            public String getInvitationState() {
                return invitationState;
            }

            public String getTryState() {
                return tryState;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getIsSendInvitation() {
                return isSendInvitation;
            }

            public static class ContractInfoBean {
                /**
                 * The contract state is a String kept apart from invitationState, so the two can
                 * differ for the same entry.
                 */
                private String state;
                private String contractId;

                public String getState() {
                    return state;
                }

                public String getContractId() {
                    return contractId;
                }
            }
        }
    }
}
