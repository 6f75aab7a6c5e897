// GENBEAN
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

            public String getPersonnelId() {
                return personnelId;
            }
        }
    }
}
