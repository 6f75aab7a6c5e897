/*
 * Models advert data: DataBean holds the entry's fields as strings plus a list of AdvertFileBean,
 * and each file carries its own DCP fields and a ListDcpFormatBean list. Every class implements
 * Serializable, so the whole tree can be serialized at once. No class has setters, so nothing in
 * these classes changes a value once it is set.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class AdvFillInBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Holds advertType, purposeType, expectMedia and budgetRange without the Zh suffix that
         * AdvCheckDetailBean.AdvertBean uses, so the two beans are not interchangeable even where
         * fields line up.
         */
        private String advertType;
        private String purposeType;
        private String reviewUrl;
        private String advertName;
        private String advertDesc;
        private String expectMedia;
        private String putDesc;
        private String budgetRange;
        private String deliveryWay;
        private String advertPicUrl;
        /**
         * DataBean and each AdvertFileBean carry separate isPublic strings; reading one says
         * nothing about the other.
         */
        private String isPublic;
        private String id;
        /**
         * Null when absent; getAdvertFile returns the stored list itself, not a copy.
         */
        private List<AdvertFileBean> advertFile;

        public String getAdvertType() {
            return advertType;
        }

        public String getPurposeType() {
            return purposeType;
        }

        public String getReviewUrl() {
            return reviewUrl;
        }

        public String getAdvertName() {
            return advertName;
        }

        public String getAdvertDesc() {
            return advertDesc;
        }

        public String getExpectMedia() {
            return expectMedia;
        }

        public String getPutDesc() {
            return putDesc;
        }

        public String getBudgetRange() {
            return budgetRange;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public String getAdvertPicUrl() {
            return advertPicUrl;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public String getId() {
            return id;
        }

        public List<AdvertFileBean> getAdvertFile() {
            return advertFile;
        }

        /**
         * Each file carries two ids, its own id and an advertId, both plain strings with no link
         * between them enforced by this class.
         */
        public static class AdvertFileBean implements Serializable {
            private String dcpType;
            private String dcpTypeCN;
            /**
             * This conversionDcpFormat is a single value for the file. Each ListDcpFormatBean in
             * listDcpFormat has its own conversionDcpFormat, so the same field name appears at two
             * levels.
             */
            private String conversionDcpFormat;
            private String dcpFormat;
            private List<ListDcpFormatBean> listDcpFormat;
            private String fileFormat;
            private String fileName;
            private String fileTypeZh;
            private String fileTime;
            private String fileType;
            private String id;
            private String advertId;
            /**
             * Two URLs are kept, downloadFileUrl and fileUrl, and each is returned as stored, with
             * no fallback from one to the other.
             */
            private String downloadFileUrl;
            private String fileUrl;
            private String isPublic;

            public String getDcpType() {
                return dcpType;
            }

            public String getDcpTypeCN() {
                return dcpTypeCN;
            }

            public String getConversionDcpFormat() {
                return conversionDcpFormat;
            }

            public String getDcpFormat() {
                return dcpFormat;
            }

            public List<ListDcpFormatBean> getListDcpFormat() {
                return listDcpFormat;
            }

            public String getFileFormat() {
                return fileFormat;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileTypeZh() {
                return fileTypeZh;
            }

            public String getFileTime() {
                return fileTime;
            }

            public String getFileType() {
                return fileType;
            }

            public String getId() {
                return id;
            }

            public String getAdvertId() {
                return advertId;
            }

            public String getDownloadFileUrl() {
                return downloadFileUrl;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getIsPublic() {
                return isPublic;
            }

            /**
             * Pairs a conversionDcpFormat value with its dcpFormatCN text; there is one entry per
             * format in the file's list.
             */
            public static class ListDcpFormatBean implements Serializable {
                private String conversionDcpFormat;
                private String dcpFormatCN;

                public String getConversionDcpFormat() {
                    return conversionDcpFormat;
                }

                public String getDcpFormatCN() {
                    return dcpFormatCN;
                }
            }
        }
    }
}
