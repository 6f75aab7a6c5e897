/*
 * Holds a store's advert list as nested beans: the outer object wraps a DataBean, whose list holds
 * one ListBean per advert, and each ListBean carries its format conversions and review notes as
 * further nested lists. Apart from isRecommend, every field has only a getter and no constructor
 * sets it, so values can only come in through reflection or deserialization. ListBean and its two
 * inner types implement Serializable, so one advert can be passed as a whole with its nested
 * lists; the two outer wrappers are not Serializable.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺的广告列表（content/advert/AdvertList）
 */
public class BeanAdvertManager {
    /**
     * Null until filled from outside, so a caller reading getData().getList() can meet null at
     * either level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One advert row; both of its nested element types also implement Serializable, which is
         * needed for the row to serialize together with its lists.
         */
        public static class ListBean implements Serializable {
            private List<ListDcpFormatBean> listDcpFormat;
            private String advertName;
            private String budgetRange;
            private String checkState;
            private String advertPicUrl;
            /**
             * Kept as a String rather than a boolean, so any toggle has to write back the same
             * textual values the incoming data uses.
             */
            private String isRecommend;
            private String creationDate;
            private String id;
            private String worksType;
            private List<CheckNoteBean> checkNote;

            public List<ListDcpFormatBean> getListDcpFormat() {
                return listDcpFormat;
            }

            public String getAdvertName() {
                return advertName;
            }

            public String getBudgetRange() {
                return budgetRange;
            }

            public String getCheckState() {
                return checkState;
            }

            public String getAdvertPicUrl() {
                return advertPicUrl;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            /**
             * The only setter in this class, which lets the recommend flag be changed in place on
             * a row already held in a list.
             */
            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getId() {
                return id;
            }

            public String getWorksType() {
                return worksType;
            }

            public List<CheckNoteBean> getCheckNote() {
                return checkNote;
            }

            public static class ListDcpFormatBean implements Serializable {
                private String conversionState;
                private String conversionDcpFormatCN;
                private String dcpFormatCN;

                public String getConversionState() {
                    return conversionState;
                }

                public String getConversionDcpFormatCN() {
                    return conversionDcpFormatCN;
                }

                public String getDcpFormatCN() {
                    return dcpFormatCN;
                }
            }

            public static class CheckNoteBean implements Serializable {
                private String checkNote;
                private String checkType;

                public String getCheckNote() {
                    return checkNote;
                }

                public String getCheckType() {
                    return checkType;
                }
            }
        }
    }
}
