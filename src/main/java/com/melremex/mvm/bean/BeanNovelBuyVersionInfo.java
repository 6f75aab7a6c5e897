package com.melremex.mvm.bean;

import java.util.List;

/**
 * 作品可售的版权（content/ContentWorks/listContentAuthorizedInfo）：授权类型 - 版权类型 - 购买方式
 */
public class BeanNovelBuyVersionInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String authorizedType;
        private String authorizedName;
        private boolean typeState;
        private List<CopyrightlistBean> copyrightlist;

        public String getAuthorizedType() {
            return authorizedType;
        }

        public String getAuthorizedName() {
            return authorizedName;
        }

        public boolean isTypeState() {
            return typeState;
        }

        public void setTypeState(boolean typeState) {
            this.typeState = typeState;
        }

        public List<CopyrightlistBean> getCopyrightlist() {
            return copyrightlist;
        }

        public static class CopyrightlistBean {
            private String copyrightType;
            private String copyrightName;
            /**
             * Follows the same rule as typeState one level down: it defaults to false and is
             * independent of buyTypeState in relatedInfoList.
             */
            private boolean versionState;
            private List<RelatedInfoListBean> relatedInfoList;

            public String getCopyrightType() {
                return copyrightType;
            }

            public String getCopyrightName() {
                return copyrightName;
            }

            public boolean isVersionState() {
                return versionState;
            }

            public void setVersionState(boolean versionState) {
                this.versionState = versionState;
            }

            public List<RelatedInfoListBean> getRelatedInfoList() {
                return relatedInfoList;
            }

            public static class RelatedInfoListBean {
                private String buyType;
                private String buyName;
                private String startTime;
                private String endTime;
                /**
                 * Prices are kept as the strings received, so comparing minPrice with maxPrice
                 * needs parsing by the caller, which fails on empty or non-numeric text.
                 */
                private String minPrice;
                private String maxPrice;
                private boolean buyTypeState;

                public String getBuyType() {
                    return buyType;
                }

                public String getBuyName() {
                    return buyName;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getMinPrice() {
                    return minPrice;
                }

                public String getMaxPrice() {
                    return maxPrice;
                }

                public boolean isBuyTypeState() {
                    return buyTypeState;
                }

                public void setBuyTypeState(boolean buyTypeState) {
                    this.buyTypeState = buyTypeState;
                }
            }
        }
    }
}
