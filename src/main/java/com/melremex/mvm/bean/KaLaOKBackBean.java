package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class KaLaOKBackBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each list getter returns the stored list itself, not a copy, so edits made through it
         * change this bean.
         */
        private List<StorageDetailsBean> storageDetails;
        private List<PicsBean> pics;
        private List<NoticesBean> notices;
        private String shipper;
        /**
         * Each PriceVosBean pairs a modeId and a buyId with one price string and a display text
         * for each id.
         */
        private List<PriceVosBean> priceVos;
        private String productId;
        private String productName;
        private String productEnName;
        private String mvCategory;
        private String relativeMovieType;
        private String relativeMovieContent;
        private String relativeMovieSongType;
        /**
         * Its entries expose only a paramId, so any name for a param is not available from this
         * bean.
         */
        private List<SysParamsBean> sysParams;
        private String productArea;
        private String productLanguage;
        private String productActor;
        private String wordAuthor;
        private String songAuthor;
        private String album;
        /**
         * The product time and update values are unparsed text with no format enforced here.
         */
        private String productTime;
        private String productUpdate;
        private String productTitle;
        private String productDescription;
        private String copyrightType;
        /**
         * The URL fields are separate strings, and nothing here checks that any of them is present
         * or well formed.
         */
        private String mvCopyrightUrl;
        private String mvWordAuthorUrl;
        private String mvSongAuthorUrl;
        private String mvMakeUrl;
        private String proxyAllowUrl;
        private String copyrightDetail;
        private String copyrightDate;
        private String copyrightArea;
        /**
         * The income type is a String code and is compared as text.
         */
        private String incomeType;

        public List<StorageDetailsBean> getStorageDetails() {
            return storageDetails;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public List<NoticesBean> getNotices() {
            return notices;
        }

        public String getShipper() {
            return shipper;
        }

        public List<PriceVosBean> getPriceVos() {
            return priceVos;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductEnName() {
            return productEnName;
        }

        public String getMvCategory() {
            return mvCategory;
        }

        public String getRelativeMovieType() {
            return relativeMovieType;
        }

        public String getRelativeMovieContent() {
            return relativeMovieContent;
        }

        public String getRelativeMovieSongType() {
            return relativeMovieSongType;
        }

        public List<SysParamsBean> getSysParams() {
            return sysParams;
        }

        public String getProductArea() {
            return productArea;
        }

        public String getProductLanguage() {
            return productLanguage;
        }

        public String getProductActor() {
            return productActor;
        }

        public String getWordAuthor() {
            return wordAuthor;
        }

        public String getSongAuthor() {
            return songAuthor;
        }

        public String getAlbum() {
            return album;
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

        public String getCopyrightType() {
            return copyrightType;
        }

        public String getMvCopyrightUrl() {
            return mvCopyrightUrl;
        }

        public String getMvWordAuthorUrl() {
            return mvWordAuthorUrl;
        }

        public String getMvSongAuthorUrl() {
            return mvSongAuthorUrl;
        }

        public String getMvMakeUrl() {
            return mvMakeUrl;
        }

        public String getProxyAllowUrl() {
            return proxyAllowUrl;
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

        /**
         * Pairs a mode and a format value with their display texts. It is reached only through
         * StorageDetailsBean.convertParam, the one field of this type in the class.
         */
        public static class ConvertParamBean implements Serializable {
            private String mode;
            private String format;
            private String modeText;
            private String formatText;

            public String getMode() {
                return mode;
            }

            public String getFormat() {
                return format;
            }

            public String getModeText() {
                return modeText;
            }

            public String getFormatText() {
                return formatText;
            }
        }

        /**
         * Each notice has a title, a URL and a folder name, the same URL-plus-folder pairing that
         * PicsBean uses.
         */
        public static class NoticesBean implements Serializable {
            private String noticeTitle;
            private String noticeUrl;
            private String noticeFolderName;

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getNoticeUrl() {
                return noticeUrl;
            }

            public String getNoticeFolderName() {
                return noticeFolderName;
            }
        }

        /**
         * A picture entry holds just a URL and a folder name; the order of the pics list is kept
         * as received.
         */
        public static class PicsBean implements Serializable {
            private String picUrl;
            private String folderName;

            public String getPicUrl() {
                return picUrl;
            }

            public String getFolderName() {
                return folderName;
            }
        }

        /**
         * All five fields are Strings, so the price needs parsing before any arithmetic.
         */
        public static class PriceVosBean implements Serializable {
            private String modeId;
            private String buyId;
            private String price;
            private String modeText;
            private String buyText;

            public String getModeId() {
                return modeId;
            }

            public String getBuyId() {
                return buyId;
            }

            public String getPrice() {
                return price;
            }

            public String getModeText() {
                return modeText;
            }

            public String getBuyText() {
                return buyText;
            }
        }

        /**
         * Describes one stored file: the storage URL and folder, the converted URL and folder, a
         * back value with its folder, the file name, transport code and type, and mode and format
         * ids with their texts, plus its own convertParam list.
         */
        public static class StorageDetailsBean implements Serializable {
            private List<ConvertParamBean> convertParam;
            private String storageType;
            private String convertUrl;
            private String convertFolderName;
            private String convertBack;
            private String convertBackFolderName;
            private String fileName;
            private String transportCode;
            /**
             * A String flag rather than a boolean, so it is tested with equals against the
             * expected text and not used directly in a condition.
             */
            private String isConvert;
            /**
             * Both this modeId and the one in PriceVosBean are Strings, so matching a storage
             * entry to a price entry means comparing them with equals.
             */
            private String modeId;
            private String productFormatId;
            private String transportType;
            private String folderName;
            private String storageUrl;
            private String storageTypeText;
            private String productMode;
            private String productFormat;

            public List<ConvertParamBean> getConvertParam() {
                return convertParam;
            }

            public String getStorageType() {
                return storageType;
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

            public String getFileName() {
                return fileName;
            }

            public String getTransportCode() {
                return transportCode;
            }

            public String getIsConvert() {
                return isConvert;
            }

            public String getModeId() {
                return modeId;
            }

            public String getProductFormatId() {
                return productFormatId;
            }

            public String getTransportType() {
                return transportType;
            }

            public String getFolderName() {
                return folderName;
            }

            public String getStorageUrl() {
                return storageUrl;
            }

            public String getStorageTypeText() {
                return storageTypeText;
            }

            public String getProductMode() {
                return productMode;
            }

            public String getProductFormat() {
                return productFormat;
            }
        }

        /**
         * Exposes only paramId, unlike CollectJiaBean.DataBean, which also carries a paramName.
         */
        public static class SysParamsBean implements Serializable {
            private String paramId;

            public String getParamId() {
                return paramId;
            }
        }
    }
}
