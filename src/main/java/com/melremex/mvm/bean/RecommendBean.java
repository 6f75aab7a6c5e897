/*
 * Carries a status, message and messageDate envelope and a list of DataBean entries as public
 * fields, with no accessors or logic; neither class implements Serializable.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class RecommendBean {

    public String status;
    public String messageDate;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String pid;
        public String name;
        public String shopName;
        public String picUrl;
        public String bootTime;
        public String describe;
        public String sTime;
        public String eTime;
        public String bootPlace;
        public String ifFree;
        public String price;
        public String minPrice;
        public String maxPrice;
        public String author;
        public String theme;
        public String proType;
        public String state;
        /**
         * These counts are ints and score is a double, so unset values read as 0 or 0.0 and cannot
         * be told apart from a real zero.
         */
        public int collectionNum;
        public int productNum;
        public int positionNum;
        public int roleNum;
        public int contentNum;
        public double score;
        public String wordCount;
        public String tarTheme;
        public String oriTheme;

    }
}
