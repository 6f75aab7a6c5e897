/*
 * Holds a list of notice entries, each with a title and a URL string; nothing here assigns data,
 * so it stays null unless set by reflection.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGoodsDetailsPreivew {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
