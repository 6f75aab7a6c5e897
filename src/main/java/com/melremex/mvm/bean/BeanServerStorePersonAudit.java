/*
 * Holds one person's identity record under data: a real name, an ID card number and three ID card
 * picture strings (front, back, hold).
 */
package com.melremex.mvm.bean;

/** 个人认证信息 */
public class BeanServerStorePersonAudit {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Snake_case field names are kept as they are and mirrored in the getter names, e.g.
         * id_card_number and getId_card_number.
         */
        private String real_name;
        private String id_card_number;
        private String id_card_front_picture;
        private String id_card_back_picture;
        private String id_card_hold_picture;

        public String getReal_name() {
            return real_name;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getId_card_front_picture() {
            return id_card_front_picture;
        }

        public String getId_card_back_picture() {
            return id_card_back_picture;
        }

        public String getId_card_hold_picture() {
            return id_card_hold_picture;
        }
    }
}
