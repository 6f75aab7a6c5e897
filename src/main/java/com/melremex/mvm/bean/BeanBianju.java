/*
 * Holds one page of personnel entries under data.pageList; each entry carries a picture, name,
 * score, id, a production count and a list of productions that hold only a name. The count and the
 * list are separate fields, so nothing here makes productionSum equal the size of productionList.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanBianju {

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
            /**
             * A string, so it needs parsing before any arithmetic.
             */
            private String productionSum;
            private List<ProductionListBean> productionList;
            private String score;
            private String personnelId;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getName() {
                return name;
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

            /**
             * Wraps a single name, so a list of these is read by mapping each entry to
             * getProductionName.
             */
            public static class ProductionListBean {
                private String productionName;

                public String getProductionName() {
                    return productionName;
                }
            }
        }
    }
}
