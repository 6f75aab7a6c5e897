/*
 * Carries eight selection lists in one response: types, subjects, work subjects, professions,
 * currencies, countries, nations and blood types. Each entry is a name and id pair in its own
 * nested class, and ProfessionListBean alone adds category fields. Every class implements
 * Serializable, so the whole set can be serialized at once.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class AllBoxBean implements Serializable {
    /**
     * Null when absent; callers must check getData() before reading any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A list that was never assigned stays null rather than empty. Each getter returns the
         * stored list, so sorting or filtering it in place changes what every holder sees.
         */
        private List<TypeListBean> typeList;
        private List<WorkSubjectListBean> workSubjectList;
        private List<SubjectListBean> subjectList;
        private List<ProfessionListBean> professionList;
        private List<CurrencyTypeListBean> currencyTypeList;
        private List<CountryListBean> countryList;
        private List<NationListBean> nationList;
        private List<BloodTypeListBean> bloodTypeList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public List<WorkSubjectListBean> getWorkSubjectList() {
            return workSubjectList;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public List<ProfessionListBean> getProfessionList() {
            return professionList;
        }

        public List<CurrencyTypeListBean> getCurrencyTypeList() {
            return currencyTypeList;
        }

        public List<CountryListBean> getCountryList() {
            return countryList;
        }

        public List<NationListBean> getNationList() {
            return nationList;
        }

        public List<BloodTypeListBean> getBloodTypeList() {
            return bloodTypeList;
        }

        /**
         * The name/id classes share a shape but not a type: a CountryListBean cannot be passed
         * where a NationListBean is expected. Code handling several lists needs one path per class
         * or a common type of its own.
         */
        public static class BloodTypeListBean implements Serializable {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Ids are strings, so two entries match only by equals on id; matching by name would merge
         * entries whose display text repeats.
         */
        public static class CountryListBean implements Serializable {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        public static class CurrencyTypeListBean implements Serializable {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        public static class NationListBean implements Serializable {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        public static class ProfessionListBean implements Serializable {
            private String name;
            private String id;
            private String categoryId;
            private String categoryName;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }

        /**
         * SubjectListBean and WorkSubjectListBean have identical fields, so which list an entry
         * came from is known only by its class.
         */
        public static class SubjectListBean implements Serializable {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Same name/id shape as the others; both strings are returned without trimming or
         * defaulting.
         */
        public static class TypeListBean implements Serializable {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        public static class WorkSubjectListBean implements Serializable {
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
