/*
 * Read-only view of one submission under review: a single DataBean under data holds recruit type,
 * category, name, expected salary type, unit and bounds, currency, cooperation text and contact
 * fields. Every field is a String with only a getter and nothing here assigns values, so each one
 * stays null until it is filled from outside. Numeric values come back as text, and callers must
 * parse them.
 */
package com.melremex.mvm.bean;

/** 投递审核详情 */
public class DeliveryDetailReviewBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String recruitType;
        private String categoryName;
        private String name;
        /** 01-面议 02-按单位 03/04-区间 */
        private String expectSalaryType;
        private String payMethodUnit;
        /**
         * The salary bounds are Strings, not numbers, so any comparison or arithmetic needs a
         * parse first, and that parse can fail on empty or non-numeric text.
         */
        private String expectSalaryMin;
        private String expectSalaryMax;
        /**
         * Holds a currency type, while InviteDetailReviewBean keeps a currency name instead, so
         * the two detail beans cannot be read the same way.
         */
        private String currencyType;
        private String cooperateWill;
        private String linkman;
        private String cell;
        private String email;
        private String wechat;

        public String getRecruitType() {
            return recruitType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getName() {
            return name;
        }

        public String getExpectSalaryType() {
            return expectSalaryType;
        }

        public String getPayMethodUnit() {
            return payMethodUnit;
        }

        public String getExpectSalaryMin() {
            return expectSalaryMin;
        }

        public String getExpectSalaryMax() {
            return expectSalaryMax;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public String getCooperateWill() {
            return cooperateWill;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getCell() {
            return cell;
        }

        public String getEmail() {
            return email;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
