package com.melremex.mvm.bean;

import java.util.List;

/**
 * 我的申请（文学作品）列表
 */
public class BeanMyApply {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String applyId;
            private String worksId;
            private String worksName;
            private String picUrl;
            private String shopName;
            private String creationDate;
            private String deliveryStatus;
            private String comment;
            /**
             * contractStatus and contractId come as a pair of Strings; either can be null when the
             * reply omits it.
             */
            private String contractStatus;
            private String contractId;
            private String userIdContent;
            private String authorName;
            private String mainTypeZh;
            /**
             * A String, so parse it before comparing sizes or formatting it as a number.
             */
            private String words;
            private String introduction;
            /**
             * Each entry wraps one paraName, the same shape as the authorised types in the
             * works-apply list; join their paraName values to show them as text.
             */
            private List<ApplyCopyrightBean> applyCopyright;

            public String getApplyId() {
                return applyId;
            }

            public String getWorksId() {
                return worksId;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getDeliveryStatus() {
                return deliveryStatus;
            }

            public String getComment() {
                return comment;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public String getContractId() {
                return contractId;
            }

            public String getUserIdContent() {
                return userIdContent;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getMainTypeZh() {
                return mainTypeZh;
            }

            public String getWords() {
                return words;
            }

            public String getIntroduction() {
                return introduction;
            }

            public List<ApplyCopyrightBean> getApplyCopyright() {
                return applyCopyright;
            }

            public static class ApplyCopyrightBean {

                private String paraName;

                public String getParaName() {
                    return paraName;
                }
            }
        }
    }
}
