/*
 * Models a review detail: DataBean pairs one AdvertBean with a checkList of CheckListBean rows,
 * and each row holds its own checkState and note. Only AdvertBean and its AdvertFileBean implement
 * Serializable. The advert can therefore be serialized on its own, but writing DataBean or the
 * outer class through ObjectOutputStream throws NotSerializableException.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/** 广告审核详情 (content/advert/getAdvertOrLocationCheckDetail, worksType 20009) */
public class AdvCheckDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when absent, so callers must check it before reading any advert field.
         */
        private AdvertBean advert;
        private List<CheckListBean> checkList;

        public AdvertBean getAdvert() {
            return advert;
        }

        public List<CheckListBean> getCheckList() {
            return checkList;
        }

        public static class AdvertBean implements Serializable {
            private String advertName;
            private String advertTypeZh;
            private String purposeTypeZh;
            private String reviewUrl;
            private String advertDesc;
            private String expectMediaZh;
            private String putDesc;
            private String budgetRangeZh;
            /** 01-平台代发 */
            private String deliveryWay;
            private String advertPicUrl;
            /**
             * Each file is a fileUrl and fileName pair. getAdvertFile returns the stored list, so
             * changes made to it are seen by every holder.
             */
            private List<AdvertFileBean> advertFile;

            public String getAdvertName() {
                return advertName;
            }

            public String getAdvertTypeZh() {
                return advertTypeZh;
            }

            public String getPurposeTypeZh() {
                return purposeTypeZh;
            }

            public String getReviewUrl() {
                return reviewUrl;
            }

            public String getAdvertDesc() {
                return advertDesc;
            }

            public String getExpectMediaZh() {
                return expectMediaZh;
            }

            public String getPutDesc() {
                return putDesc;
            }

            public String getBudgetRangeZh() {
                return budgetRangeZh;
            }

            public String getDeliveryWay() {
                return deliveryWay;
            }

            public String getAdvertPicUrl() {
                return advertPicUrl;
            }

            public List<AdvertFileBean> getAdvertFile() {
                return advertFile;
            }

            public static class AdvertFileBean implements Serializable {
                private String fileUrl;
                private String fileName;

                public String getFileUrl() {
                    return fileUrl;
                }

                public String getFileName() {
                    return fileName;
                }
            }
        }

        /**
         * One review row. checkState is a string code from the values noted on it, so compare it
         * with equals("03"), not ==, which tests identity.
         */
        public static class CheckListBean {
            private String checkId;
            private String contentId;
            private String checkName;
            /** 01-待审核 03-通过 04-驳回 */
            private String checkState;
            /**
             * Free text kept apart from checkName; it is null when the row carries no note.
             */
            private String checkNote;

            public String getCheckId() {
                return checkId;
            }

            public String getContentId() {
                return contentId;
            }

            public String getCheckName() {
                return checkName;
            }

            public String getCheckState() {
                return checkState;
            }

            public String getCheckNote() {
                return checkNote;
            }
        }
    }
}
