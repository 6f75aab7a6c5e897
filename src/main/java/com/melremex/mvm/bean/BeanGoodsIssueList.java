/*
 * Holds a list of comment entries with user, content, date and id strings, plus an int thumbs-up
 * count and an int flag that callers can change.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGoodsIssueList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String comment_username;
        /**
         * An int that reads 0 when unset; setThumbs_up_num lets a caller update the count locally,
         * for example from 3 to 4, without touching other fields.
         */
        private int thumbs_up_num;
        private String comment_content;
        private String creation_date;
        /**
         * flag is an int with a setter; no values are defined here, so its meaning comes from the
         * code that sets and reads it.
         */
        private int flag;
        private String comment_id;

        public String getComment_username() {
            return comment_username;
        }

        public int getThumbs_up_num() {
            return thumbs_up_num;
        }

        public void setThumbs_up_num(int thumbs_up_num) {
            this.thumbs_up_num = thumbs_up_num;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getCreation_date() {
            return creation_date;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getComment_id() {
            return comment_id;
        }
    }
}
