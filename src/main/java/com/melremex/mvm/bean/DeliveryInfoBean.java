package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable list of recruitment entries: data holds a pageList, and each entry carries a state,
 * type, main type, character name, payment method and unit, salary bounds, currency, three int
 * counters and a recruit id. recruitState is the only field with a setter, so it is the one value
 * a caller can change after the object is filled. Every other field is fixed as received.
 */
public class DeliveryInfoBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every nested level implements Serializable, because serializing the outer bean also
     * serializes DataBean, its list and each PageListBean.
     */
    public static class DataBean implements Serializable {
        private List<PageListBean> pageList;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it change this
         * bean.
         */
        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean implements Serializable {
            private String recruitState;
            private String recruitType;
            private String mainType;
            private String characterName;
            private String paymentMethod;
            private String payentMethodUnit;
            private String salaryMin;
            private String salaryMax;
            private String currencyType;
            /**
             * The counters are primitive ints, so an absent value reads as 0 rather than null,
             * unlike the String fields above.
             */
            private int countAll;
            private int countWaitCommunicate;
            private int countWaitHandle;
            /**
             * The id is text, so it has to be compared with equals and not with ==.
             */
            private String recruitId;

            public String getRecruitState() {
                return recruitState;
            }

            /**
             * The only setter in the nested beans. It changes this entry object in place, and the
             * change is seen by anything holding the same pageList.
             */
            public void setRecruitState(String recruitState) {
                this.recruitState = recruitState;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public String getMainType() {
                return mainType;
            }

            public String getCharacterName() {
                return characterName;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public String getPayentMethodUnit() {
                return payentMethodUnit;
            }

            public String getSalaryMin() {
                return salaryMin;
            }

            public String getSalaryMax() {
                return salaryMax;
            }

            public String getCurrencyType() {
                return currencyType;
            }

            public int getCountAll() {
                return countAll;
            }

            public int getCountWaitCommunicate() {
                return countWaitCommunicate;
            }

            public int getCountWaitHandle() {
                return countWaitHandle;
            }

            public String getRecruitId() {
                return recruitId;
            }
        }
    }
}
