/*
 * Holds the applications made against content works: each row links an applicant (userId,
 * userName) to a work (worksId, worksName, picUrl) and a demand, and carries the contract and
 * delivery status plus the authorised usage types. Status fields stay as the reply's raw Strings,
 * so compare them with equals rather than ==. Fields are read-only and keep their Java defaults
 * until written directly.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 内容作品的申请列表
 */
public class BeanListWorksApply {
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
            /**
             * Paired with contractId; both are Strings and are null when the reply leaves them
             * out, so check them before use.
             */
            private String contractStatus;
            private String contractId;
            private String applyId;
            private String userId;
            private String worksId;
            private String worksName;
            private String picUrl;
            private String userName;
            private String creationDate;
            private String demandTitle;
            /**
             * Each entry wraps a single paraName; to show the types as text, read paraName from
             * each entry in list order.
             */
            private List<AuthorizedTypeBean> authorizedType;
            private String deliveryStatus;

            public String getContractStatus() {
                return contractStatus;
            }

            public String getContractId() {
                return contractId;
            }

            public String getApplyId() {
                return applyId;
            }

            public String getUserId() {
                return userId;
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

            public String getUserName() {
                return userName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getDemandTitle() {
                return demandTitle;
            }

            public List<AuthorizedTypeBean> getAuthorizedType() {
                return authorizedType;
            }

            public String getDeliveryStatus() {
                return deliveryStatus;
            }

            public static class AuthorizedTypeBean {
                private String paraName;

                public String getParaName() {
                    return paraName;
                }
            }
        }
    }
}
