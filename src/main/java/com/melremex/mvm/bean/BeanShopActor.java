/*
 * Nests a shop's artists under data.pageList. Each artist has a picture URL, name, profession
 * string, personnel id, a production count and a production list whose entries each wrap one
 * production name.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺的艺人列表
 */
public class BeanShopActor {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            private String pictureUrl;
            private String name;
            private String professionListString;
            /**
             * production is a list while productionSum is a separate String, so a sum of "5"
             * beside a list of 2 entries can both be held, and nothing here reconciles them.
             */
            private List<ProductionBean> production;
            private String productionSum;
            private String personnelId;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getName() {
                return name;
            }

            public String getProfessionListString() {
                return professionListString;
            }

            public List<ProductionBean> getProduction() {
                return production;
            }

            public String getProductionSum() {
                return productionSum;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            /**
             * Wraps one production name; listing an artist's works means walking getProduction()
             * and reading getProductionName() on each.
             */
            public static class ProductionBean {
                private String productionName;

                public String getProductionName() {
                    return productionName;
                }
            }
        }
    }
}
