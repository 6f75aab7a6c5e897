/*
 * Holds a response of message, status and a list of category entries with ids, parent id, level,
 * names, audit fields and an untyped child list.
 */
package com.melremex.mvm.bean.publish.project;

import java.util.List;

public class GradingBean {

    public String message;
    public int status;
    public List<DataBean> data;

    public static class DataBean {

        public String categoryId;
        public String lastUpdateDate;
        public String lastUpdatedBy;
        public int level;
        public String categoryEnglish;
        public String pid;
        public String categoryName;
        public String creationDate;
        /**
         * The element type is unspecified, so readers must cast each child.
         */
        public List<?> childList;
        public String serialNumber;
        public String createdBy;
        public String categoryType;

    }
}
