/*
 * Holds one page of applicant records: data holds a DataBean whose pageList lists PageListBean
 * items. Each item has photo URL, sex, age, name, occupation, creation date, application id,
 * personnel id, two status strings and a nested contract record. All levels are Serializable, so a
 * page can be serialized as one graph.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class TotalDeliveryBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PageListBean> pageList;

        /**
         * Returns the stored list itself, or null if it was never assigned; nothing substitutes an
         * empty list.
         */
        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean implements Serializable {
            private String pictureUrl;
            private String sex;
            /**
             * age is a string, so sorting or comparing by it needs parsing first; "9" sorts after
             * "10" as text.
             */
            private String age;
            private String name;
            private String occupation;
            private String creationDate;
            private String applicationId;
            /**
             * Only state and tryState have setters. A caller can change an applicant's status in
             * place, while identity and profile fields stay as loaded.
             */
            private String state;
            private String tryState;
            private ContractInfoBean contractInfo;
            private String personnelId;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getName() {
                return name;
            }

            public String getOccupation() {
                return occupation;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getApplicationId() {
                return applicationId;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTryState() {
                return tryState;
            }

            public void setTryState(String tryState) {
                this.tryState = tryState;
            }

            public ContractInfoBean getContractInfo() {
                return contractInfo;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            /**
             * This state is a different field from PageListBean.state despite the same name;
             * reading the wrong getter gives the item status instead of the contract status.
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
