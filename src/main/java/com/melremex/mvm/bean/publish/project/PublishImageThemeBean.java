/*
 * Holds a response of message, status and a list of parameter entries, each with an isSelect flag;
 * both levels implement Serializable.
 */
package com.melremex.mvm.bean.publish.project;

import java.io.Serializable;
import java.util.List;

public class PublishImageThemeBean implements Serializable {


    public String message;
    public int status;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String paraParentId;
        public String paraType;
        public String paraName;
        public String paraId;
        /**
         * Stays false until code sets it.
         */
        public boolean isSelect;
        public List<?> childList;

    }
}
