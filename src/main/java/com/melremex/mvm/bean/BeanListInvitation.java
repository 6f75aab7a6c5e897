/*
 * Holds one page of the people who sent invitations, each with an id, picture, name, profession
 * and creation date, all as Strings. The page list is null when the reply has none, so iterate
 * only after a null check.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 邀请我的列表
 */
public class BeanListInvitation {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            private String personnelId;
            private String pictureUrl;
            private String personnelName;
            private String professionName;
            /**
             * Kept as the raw String from the reply; no date parsing happens here, so ordering or
             * formatting is up to the caller.
             */
            private String creationDate;

            public String getPersonnelId() {
                return personnelId;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getPersonnelName() {
                return personnelName;
            }

            public String getProfessionName() {
                return professionName;
            }

            public String getCreationDate() {
                return creationDate;
            }
        }
    }
}
