/*
 * Holds one page of an artist listing: each entry gives the artist's picture, name, a list of
 * works reduced to their names, a works total and a score. Every value is a String or a list, so
 * counts and scores must be parsed before any arithmetic. The getters hand back the stored lists
 * themselves, not copies.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanListAllArtist {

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
            private List<ProductionListBean> productionList;
            /**
             * Kept as a String separate from productionList, so the total shown and the list's
             * length come from different fields.
             */
            private String productionSum;
            private String score;
            private String personnelId;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getName() {
                return name;
            }

            public List<ProductionListBean> getProductionList() {
                return productionList;
            }

            public String getProductionSum() {
                return productionSum;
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
