/*
 * Holds a response of message, status and a list of category entries with name, id, parent id and
 * an isSelect flag that starts false.
 */
package com.melremex.mvm.bean.publish.project;

import java.util.List;

/**
 * 获取范本类型
 */
public class SampleThemeBean {
    public String message;
    public int status;
    public List<DataBean> data;

    public static class DataBean {

        public String categoryName;
        public String pid;
        public String categoryId;
        public boolean isSelect;

    }
}
