/*
 * Models one page of a work search: DataBean holds totalSize and the PageListBean rows. Each row
 * is one work with its productionId, names, show time, stills URL, author and synopsis. Every
 * class is Serializable.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class AssociateWorkBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PageListBean> pageList;
        /**
         * Defaults to 0 when absent and can count more than the current page; pageList.size()
         * covers only this page's rows.
         */
        private int totalSize;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public static class PageListBean implements Serializable {
            private String productionName;
            /**
             * showTime is a string, so ordering rows by it needs parsing first; as text, "9" sorts
             * after "10".
             */
            private String showTime;
            private String directorName;
            private String prortagonistName;
            private String stillsUrl;
            private String productionId;
            private String author;
            private String synopsis;

            public String getProductionName() {
                return productionName;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getDirectorName() {
                return directorName;
            }

            public String getPrortagonistName() {
                return prortagonistName;
            }

            public String getStillsUrl() {
                return stillsUrl;
            }

            public String getProductionId() {
                return productionId;
            }

            public String getAuthor() {
                return author;
            }

            public String getSynopsis() {
                return synopsis;
            }
        }
    }
}
