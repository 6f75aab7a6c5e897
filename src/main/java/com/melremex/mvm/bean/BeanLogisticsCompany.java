/*
 * Holds the list of shipping companies, each with an id, name, contact, hotline, location, level
 * and an optional discount. Unlike most reply beans here, every field of a company has a setter,
 * so rows can be built or edited in code as well as read from a reply. The discount is split
 * across two fields: isPreferential says whether it applies, and preferentialAmount holds the
 * amount as a String.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 物流公司列表 */
public class BeanLogisticsCompany {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int, so it is 0 both when unset and when the reply sends 0; the value alone
             * cannot tell a real id from a missing one.
             */
            private int companyId;
            private String companyName;
            private String linkName;
            private String consumerHotline;
            private String location;
            /**
             * Meaningful together with isPreferential; parse it before any arithmetic, since it is
             * stored as text.
             */
            private String preferentialAmount;
            /** Y/N */
            private String isPreferential;
            private String level;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getLinkName() {
                return linkName;
            }

            public void setLinkName(String linkName) {
                this.linkName = linkName;
            }

            public String getConsumerHotline() {
                return consumerHotline;
            }

            public void setConsumerHotline(String consumerHotline) {
                this.consumerHotline = consumerHotline;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getPreferentialAmount() {
                return preferentialAmount;
            }

            public void setPreferentialAmount(String preferentialAmount) {
                this.preferentialAmount = preferentialAmount;
            }

            public String getIsPreferential() {
                return isPreferential;
            }

            public void setIsPreferential(String isPreferential) {
                this.isPreferential = isPreferential;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
