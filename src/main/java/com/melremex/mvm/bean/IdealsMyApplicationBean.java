/*
 * Read-only list of the user's idea applications: data wraps a list, and each entry carries a
 * teamwork id, the idea's title, picture and price, creation date, state, remark, contract status
 * and contract id. No class here implements Serializable and no field has a setter, so entries can
 * only be read after being filled from outside.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 我的申请（想法）列表
 */
public class IdealsMyApplicationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned by getList as the stored list itself, so callers share it rather than getting a
         * copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String teamworkId;
            private String ideaTitle;
            private String ideaPic;
            /**
             * The price is a String, so formatting it or doing arithmetic with it requires parsing
             * it first.
             */
            private String price;
            private String creationDate;
            private String state;
            private String remark;
            private String contractStatus;
            /**
             * A contract id kept apart from contractStatus, with no check here that the two agree.
             */
            private String contractId;

            public String getTeamworkId() {
                return teamworkId;
            }

            public String getIdeaTitle() {
                return ideaTitle;
            }

            public String getIdeaPic() {
                return ideaPic;
            }

            public String getPrice() {
                return price;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getState() {
                return state;
            }

            public String getRemark() {
                return remark;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public String getContractId() {
                return contractId;
            }
        }
    }
}
