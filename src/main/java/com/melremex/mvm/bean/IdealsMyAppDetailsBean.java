/*
 * Serializable list of teamwork requests tied to one idea: data holds an ideaList, and each entry
 * carries the requester's name, phone, email and chat id, creation date, state, request content,
 * contract status, and the teamwork and contract ids. state is the only field with a setter, so an
 * entry's state can be changed in place after loading, while every other field stays as filled.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class IdealsMyAppDetailsBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Returned directly by getIdeaList, so an entry changed through that list is changed in
         * this bean too.
         */
        private List<IdeaListBean> ideaList;

        public List<IdeaListBean> getIdeaList() {
            return ideaList;
        }

        public static class IdeaListBean implements Serializable {
            private String teamworkUserName;
            private String mobileNum;
            private String email;
            private String wechat;
            private String creationDate;
            private String state;
            private String teamworkContent;
            private String contractStatus;
            private String teamworkId;
            /**
             * The teamwork and contract ids are separate strings, and nothing here requires
             * contractId to be set when contractStatus is.
             */
            private String contractId;

            public String getTeamworkUserName() {
                return teamworkUserName;
            }

            public String getMobileNum() {
                return mobileNum;
            }

            public String getEmail() {
                return email;
            }

            public String getWechat() {
                return wechat;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getState() {
                return state;
            }

            /**
             * Overwrites the state on this entry object only. Other entries, and the server copy,
             * stay unchanged.
             */
            public void setState(String state) {
                this.state = state;
            }

            public String getTeamworkContent() {
                return teamworkContent;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public String getTeamworkId() {
                return teamworkId;
            }

            public String getContractId() {
                return contractId;
            }
        }
    }
}
