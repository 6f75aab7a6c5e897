package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and previously serialized copies will then fail to load.
 */
public class BeanPublishEdit implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Like the outer class, this declares no serialVersionUID, so its own shape determines the
     * computed one as well.
     */
    public static class DataBean implements Serializable {
        private String copyrightType;
        private String copyrightUrl;
        private String copyrightDetail;
        private String copyrightDate;
        private String copyrightArea;
        private String incomeType;
        private String produceLicUrl;
        private String playLicUrl;
        private String productCategory;
        /**
         * Entries carry only a paramId with no name, so any display text has to come from another
         * source.
         */
        private List<SysParamsBean> sysParams;
        private String productArea;
        /**
         * authorList and actorList use different classes with identical actorName/actorId fields,
         * so an author entry cannot be put into the actor list without conversion.
         */
        private List<AuthorListBean> authorList;
        private List<ActorListBean> actorList;
        private String productTime;
        private String productUpdate;
        private String productTitle;
        private String productDescription;
        private String productName;
        private String productEnName;
        private List<PicsBean> pics;
        private String shipper;
        private List<StorageDetailsBean> storageDetails;
        /**
         * Each ConvertParamBean has its own movieNum as well; the two are separate fields, and
         * nothing here keeps them in step.
         */
        private String movieNum;
        private List<PriceVosBean> priceVos;
        /**
         * A String, and the only field in this tree with a setter, so callers can change the stock
         * mark in place while stockNum stays as assigned.
         */
        private String isStock;
        private String stockNum;
        private List<NoticesBean> notices;

        public String getCopyrightType() {
            return copyrightType;
        }

        public String getCopyrightUrl() {
            return copyrightUrl;
        }

        public String getCopyrightDetail() {
            return copyrightDetail;
        }

        public String getCopyrightDate() {
            return copyrightDate;
        }

        public String getCopyrightArea() {
            return copyrightArea;
        }

        public String getIncomeType() {
            return incomeType;
        }

        public String getProduceLicUrl() {
            return produceLicUrl;
        }

        public String getPlayLicUrl() {
            return playLicUrl;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public List<SysParamsBean> getSysParams() {
            return sysParams;
        }

        public String getProductArea() {
            return productArea;
        }

        public List<AuthorListBean> getAuthorList() {
            return authorList;
        }

        public List<ActorListBean> getActorList() {
            return actorList;
        }

        public String getProductTime() {
            return productTime;
        }

        public String getProductUpdate() {
            return productUpdate;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductEnName() {
            return productEnName;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public String getShipper() {
            return shipper;
        }

        public List<StorageDetailsBean> getStorageDetails() {
            return storageDetails;
        }

        public String getMovieNum() {
            return movieNum;
        }

        public List<PriceVosBean> getPriceVos() {
            return priceVos;
        }

        public String getIsStock() {
            return isStock;
        }

        public void setIsStock(String isStock) {
            this.isStock = isStock;
        }

        public String getStockNum() {
            return stockNum;
        }

        public List<NoticesBean> getNotices() {
            return notices;
        }

        public static class SysParamsBean implements Serializable {
            private String paramId;

            public String getParamId() {
                return paramId;
            }
        }

        public static class AuthorListBean implements Serializable {
            private String actorName;
            private String actorId;

            public String getActorName() {
                return actorName;
            }

            public String getActorId() {
                return actorId;
            }
        }

        public static class ActorListBean implements Serializable {
            private String actorName;
            private String actorId;

            public String getActorName() {
                return actorName;
            }

            public String getActorId() {
                return actorId;
            }
        }

        public static class PicsBean implements Serializable {
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }

        public static class StorageDetailsBean implements Serializable {
            /**
             * Ids (modeId, languageId, productFormatId) and the parallel productMode,
             * productLanguage and productFormat strings are stored independently, so they agree
             * only if they were assigned consistently.
             */
            private String modeId;
            private String transportType;
            private String storageType;
            private String languageId;
            private String productFormatId;
            private List<ConvertParamBean> convertParam;
            private String productMode;
            private String productLanguage;
            private String productFormat;
            /**
             * Three location pairs follow, storageUrl/folderName, convertUrl/convertFolderName and
             * convertBack/convertBackFolderName, each held as plain Strings with no link enforced
             * between them.
             */
            private String storageUrl;
            private String folderName;
            private String convertUrl;
            private String convertFolderName;
            private String convertBack;
            private String convertBackFolderName;

            public String getModeId() {
                return modeId;
            }

            public String getTransportType() {
                return transportType;
            }

            public String getStorageType() {
                return storageType;
            }

            public String getLanguageId() {
                return languageId;
            }

            public String getProductFormatId() {
                return productFormatId;
            }

            public List<ConvertParamBean> getConvertParam() {
                return convertParam;
            }

            public String getProductMode() {
                return productMode;
            }

            public String getProductLanguage() {
                return productLanguage;
            }

            public String getProductFormat() {
                return productFormat;
            }

            public String getStorageUrl() {
                return storageUrl;
            }

            public String getFolderName() {
                return folderName;
            }

            public String getConvertUrl() {
                return convertUrl;
            }

            public String getConvertFolderName() {
                return convertFolderName;
            }

            public String getConvertBack() {
                return convertBack;
            }

            public String getConvertBackFolderName() {
                return convertBackFolderName;
            }

            /**
             * Pairs mode and format with their text forms and a movieNum; one storage entry can
             * hold several of these in convertParam.
             */
            public static class ConvertParamBean implements Serializable {
                private String mode;
                private String format;
                private String movieNum;
                private String modeText;
                private String formatText;

                public String getMode() {
                    return mode;
                }

                public String getFormat() {
                    return format;
                }

                public String getMovieNum() {
                    return movieNum;
                }

                public String getModeText() {
                    return modeText;
                }

                public String getFormatText() {
                    return formatText;
                }
            }
        }

        /**
         * Has the same mode, buy and price fields as BeanProductListPrice.DataBean but is
         * read-only and Serializable, and the two types are not interchangeable.
         */
        public static class PriceVosBean implements Serializable {
            private String modeText;
            private String modeId;
            private String buyText;
            private String buyId;
            /**
             * A String, so it must be parsed before any arithmetic.
             */
            private String price;

            public String getModeText() {
                return modeText;
            }

            public String getModeId() {
                return modeId;
            }

            public String getBuyText() {
                return buyText;
            }

            public String getBuyId() {
                return buyId;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Each notice holds a title and a URL, both read-only.
         */
        public static class NoticesBean implements Serializable {
            private String noticeUrl;
            private String noticeTitle;

            public String getNoticeUrl() {
                return noticeUrl;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }
        }
    }
}
