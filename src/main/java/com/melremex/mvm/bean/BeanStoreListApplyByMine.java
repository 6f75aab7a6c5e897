/*
 * Holds a parsed response listing the current user's recruitment applications. The top-level
 * object wraps a DataBean, whose pageList holds one PageListBean per application, and each entry
 * can carry a nested ContractInfoBean. No field has a setter or constructor, so values arrive only
 * through reflective filling such as JSON deserialization, with each field name matched to a
 * response key. Any key missing from the response leaves its field null, so callers reading data,
 * then pageList, then each entry must check for null at every level.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 我的招募申请（artist_product/recruitApplicationController/listApplicationByUserId.do）
 */
public class BeanStoreListApplyByMine {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * One element per application; with no page metadata held here, paging state has to be
         * tracked by the caller.
         */
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            private String applicationId;
            private String personnelId;
            /**
             * Nested object rather than flat fields, so a response with no contract yields null
             * here and getContractInfo() needs a null check before getState() or getContractId().
             */
            private ContractInfoBean contractInfo;
            private String picture1;
            private String projectName;
            private String projectType;
            private String name;
            /**
             * The spelling is kept as written because name-based JSON mapping fills the field only
             * when it matches the response key exactly.
             */
            private String applicationCotent;
            /**
             * Status values stay as raw strings; no comparison or enum mapping happens in this
             * class.
             */
            private String state;
            /**
             * Kept separate from state and likewise left uninterpreted here.
             */
            private String tryState;
            private String creationDate;
            /**
             * A string flag, not a boolean, so callers compare its text themselves.
             */
            private String isSendInvitation;

            public String getApplicationId() {
                return applicationId;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public ContractInfoBean getContractInfo() {
                return contractInfo;
            }

            public String getPicture1() {
                return picture1;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectType() {
                return projectType;
            }

            public String getName() {
                return name;
            }

            public String getApplicationCotent() {
                return applicationCotent;
            }

            public String getState() {
                return state;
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
                 * This state belongs to the contract and is independent of the application's own
                 * state field.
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
