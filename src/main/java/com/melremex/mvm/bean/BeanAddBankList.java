/*
 * Carries the bound bank cards as a root whose data holds the resData list. Each entry gives id,
 * card type, number, code, holder, card life, identity number and reserved phone. All values are
 * strings with getters only and no setters, so each is null until filled by reflection.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 已绑定的银行卡列表
 */
public class BeanAddBankList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResDataBean> resData;

        public List<ResDataBean> getResData() {
            return resData;
        }

        /**
         * One entry per card; every field is a string, so credit_card_life must be parsed before
         * any date check, and numbers such as card_no keep leading zeros as given.
         */
        public static class ResDataBean {

            private String id;
            private String card_type;
            private String card_no;
            private String card_code;
            private String card_holder;
            private String credit_card_life;
            private String identity_no;
            private String reserved_phone;

            public String getId() {
                return id;
            }

            public String getCard_type() {
                return card_type;
            }

            public String getCard_no() {
                return card_no;
            }

            public String getCard_code() {
                return card_code;
            }

            public String getCard_holder() {
                return card_holder;
            }

            public String getCredit_card_life() {
                return credit_card_life;
            }

            public String getIdentity_no() {
                return identity_no;
            }

            public String getReserved_phone() {
                return reserved_phone;
            }
        }
    }
}
