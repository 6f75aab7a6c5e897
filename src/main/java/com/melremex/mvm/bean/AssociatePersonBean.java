/*
 * Models one page of a person search: DataBean holds totalSize and the page's PageListBean rows.
 * Each row is a personnelId, a name and a list of production names. Every class is Serializable.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class AssociatePersonBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PageListBean> pageList;
        /**
         * An int that defaults to 0 when absent. It is a count reported with the response,
         * separate from pageList.size(), which covers only this page.
         */
        private int totalSize;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public static class PageListBean implements Serializable {
            private String name;
            private List<ProductionListBean> productionList;
            private String personnelId;

            public String getName() {
                return name;
            }

            public List<ProductionListBean> getProductionList() {
                return productionList;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public static class ProductionListBean implements Serializable {
                private String productionName;

                public String getProductionName() {
                    return productionName;
                }
            }
        }
    }
}
