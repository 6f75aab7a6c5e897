/*
 * Models a list of adverts, where data holds list. Each item carries a works type, id, picture,
 * name, score, budget range and shop name. Three attributes are each stored twice, in a plain
 * field and a Zh-suffixed field. Callers walk getData, getList and the item getters, and each
 * level may be null.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGetAdvertShow {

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
            private String worksType;
            private String id;
            private String advertPicUrl;
            private String advertName;
            private String advertScore;
            /**
             * The budget range is a single string, not two numbers, so the caller must parse out
             * any bounds.
             */
            private String budgetRange;
            /**
             * The plain and Zh fields of each pair are filled independently. Nothing here keeps
             * them consistent, so one may be null while the other is set.
             */
            private String expectMediaZh;
            private String expectMedia;
            private String advertTypeZh;
            private String advertType;
            private String purposeTypeZh;
            private String purposeType;
            private String shopName;

            public String getWorksType() {
                return worksType;
            }

            public String getId() {
                return id;
            }

            public String getAdvertPicUrl() {
                return advertPicUrl;
            }

            public String getAdvertName() {
                return advertName;
            }

            public String getAdvertScore() {
                return advertScore;
            }

            public String getBudgetRange() {
                return budgetRange;
            }

            public String getExpectMediaZh() {
                return expectMediaZh;
            }

            public String getExpectMedia() {
                return expectMedia;
            }

            public String getAdvertTypeZh() {
                return advertTypeZh;
            }

            public String getAdvertType() {
                return advertType;
            }

            public String getPurposeTypeZh() {
                return purposeTypeZh;
            }

            public String getPurposeType() {
                return purposeType;
            }

            public String getShopName() {
                return shopName;
            }
        }
    }
}
