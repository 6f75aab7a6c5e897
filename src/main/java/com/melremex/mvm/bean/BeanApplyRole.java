/*
 * Describes one recruitment role for an application form: project name and type, recruit type,
 * category, role name and pay details, together with two option lists. personnelList holds
 * personnel entries, each with its own list of production names, and currencyTypeList holds
 * currency choices as name and id pairs. Every field is read-only, so a screen that changes a
 * choice has to keep that choice outside this object.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanApplyRole {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PersonnelListBean> personnelList;
        private List<CurrencyTypeListBean> currencyTypeList;
        private String projectName;
        private String projectType;
        private String recruitType;
        private String categoryName;
        private String recruitId;
        /**
         * A single string value held apart from currencyTypeList; nothing in this class links it
         * to an entry of that list.
         */
        private String currencyType;
        private String paymentMethod;
        private String characterName;
        /**
         * The pay range comes as two separate strings; any numeric comparison between them needs
         * both parsed first, and nothing here checks their order.
         */
        private String salaryMin;
        private String salaryMax;
        private String payentMethodUnit;

        public List<PersonnelListBean> getPersonnelList() {
            return personnelList;
        }

        public List<CurrencyTypeListBean> getCurrencyTypeList() {
            return currencyTypeList;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getRecruitType() {
            return recruitType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getRecruitId() {
            return recruitId;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getCharacterName() {
            return characterName;
        }

        public String getSalaryMin() {
            return salaryMin;
        }

        public String getSalaryMax() {
            return salaryMax;
        }

        public String getPayentMethodUnit() {
            return payentMethodUnit;
        }

        /**
         * One personnel entry: an id, a name and the names of their productions as plain strings.
         */
        public static class PersonnelListBean {
            private String personnelId;
            private List<String> productionNameList;
            private String name;

            public String getPersonnelId() {
                return personnelId;
            }

            public List<String> getProductionNameList() {
                return productionNameList;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One currency option as a name and an id, both strings.
         */
        public static class CurrencyTypeListBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
