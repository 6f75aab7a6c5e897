/*
 * Wraps the saleable-format response in one DataBean with two separate lists: DCP formats in list
 * and other files in nonDCPList. The two element types share only an id field and differ in their
 * display fields, so a caller that shows both lists must read each type separately. Every field is
 * read-only.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 广告可上下架的格式：DCP格式和非DCP文件（content/advert/listAdvertFormatForSale）
 */
public class BeanAdvertUpdownType {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Held apart from list, so either one can be null or empty independently of the other.
         */
        private List<NonDCPListBean> nonDCPList;

        public List<ListBean> getList() {
            return list;
        }

        public List<NonDCPListBean> getNonDCPList() {
            return nonDCPList;
        }

        public static class ListBean {
            private String id;
            private String dcpFormatCN;
            private String conversionDcpFormat;

            public String getId() {
                return id;
            }

            public String getDcpFormatCN() {
                return dcpFormatCN;
            }

            public String getConversionDcpFormat() {
                return conversionDcpFormat;
            }
        }

        /**
         * A non-DCP entry, identified by id and shown by its file name and type name rather than a
         * format name.
         */
        public static class NonDCPListBean {
            private String id;
            private String fileTypeZh;
            private String fileName;

            public String getId() {
                return id;
            }

            public String getFileTypeZh() {
                return fileTypeZh;
            }

            public String getFileName() {
                return fileName;
            }
        }
    }
}
