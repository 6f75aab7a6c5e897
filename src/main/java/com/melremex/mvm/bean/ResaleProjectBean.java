/*
 * Carries one page of invitation entries: data holds a DataBean whose pageList lists PageListBean
 * items. Each item has a picture, user name, invitation date and state, negotiation result,
 * application id and a nested contract record. Every level implements Serializable, which Java
 * serialization needs along the whole object graph.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class ResaleProjectBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The getter hands back this list itself, not a copy. It is null if never assigned.
         */
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean implements Serializable {
            private String picture;
            private String userName;
            private String invitationDate;
            private String invitationState;
            private String negotiateResult;
            private ContractInfoBean contractInfo;
            private String applicationId;

            public String getPicture() {
                return picture;
            }

            public String getUserName() {
                return userName;
            }

            public String getInvitationDate() {
                return invitationDate;
            }

            public String getInvitationState() {
                return invitationState;
            }

            /**
             * Only the two status fields have setters. A caller can update an item's invitation
             * state or negotiation result in place, while its other fields stay as loaded.
             */
            public void setInvitationState(String invitationState) {
                this.invitationState = invitationState;
            }

            public String getNegotiateResult() {
                return negotiateResult;
            }

            public void setNegotiateResult(String negotiateResult) {
                this.negotiateResult = negotiateResult;
            }

            public ContractInfoBean getContractInfo() {
                return contractInfo;
            }

            public String getApplicationId() {
                return applicationId;
            }

            /**
             * This state is separate from the item's invitationState, so a contract and an
             * invitation can be in different states.
             */
            public static class ContractInfoBean implements Serializable {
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
