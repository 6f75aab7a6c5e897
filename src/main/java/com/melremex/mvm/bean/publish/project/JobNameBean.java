/*
 * Holds a two-level category tree: each DataBean carries its category fields plus a typed list of
 * ChildListBean children, whose own childList is untyped. There is no message or status field,
 * only data.
 */
package com.melremex.mvm.bean.publish.project;

import java.util.List;

public class JobNameBean {


    public List<DataBean> data;

    public static class DataBean {

        public String lastUpdateDate;
        public String lastUpdatedBy;
        public int level;
        public String createdBy;
        public String creationDate;
        public String categoryId;
        public String serialNumber;
        /**
         * Typed, unlike the nested level, so children can be read without casts.
         */
        public List<ChildListBean> childList;
        public String categoryType;
        public String categoryEnglish;
        public String categoryName;
        public String pid;

        public static class ChildListBean {

            public String lastUpdateDate;
            public String lastUpdatedBy;
            public int level;
            public String createdBy;
            public String creationDate;
            public String categoryId;
            public String serialNumber;
            /**
             * The deepest level shown; its elements are of unknown type and need casts.
             */
            public List<?> childList;
            public String categoryType;
            public String categoryEnglish;
            public String categoryName;
            public String pid;
        }
    }
}
