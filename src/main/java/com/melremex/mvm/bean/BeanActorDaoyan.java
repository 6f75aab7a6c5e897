/*
 * Models a list of people: each PageListBean has a personnelId, name, picture URL, score, a
 * productionSum string and a list of production names. None of the classes are Serializable.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanActorDaoyan {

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
            private String name;
            private String pictureUrl;
            /**
             * productionSum is a string kept apart from productionList, and nothing here ties it
             * to productionList.size().
             */
            private String productionSum;
            private List<ProductionListBean> productionList;
            /**
             * score is a string, so comparing scores needs parsing first; as text, "9.5" sorts
             * after "10.0".
             */
            private String score;
            private String personnelId;

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getProductionSum() {
                return productionSum;
            }

            public List<ProductionListBean> getProductionList() {
                return productionList;
            }

            public String getScore() {
                return score;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public static class ProductionListBean {
                private String productionName;

                public String getProductionName() {
                    return productionName;
                }
            }
        }
    }
}
