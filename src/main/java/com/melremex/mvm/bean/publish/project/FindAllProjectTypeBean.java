/*
 * Holds a response of message, status and a list of parameter entries, each with ids, type, name
 * and an untyped child list.
 */
package com.melremex.mvm.bean.publish.project;

import java.util.List;

/**
 * 项目类型
 */
public class FindAllProjectTypeBean {


    public String message;
    public int status;
    public List<DataBean> data;

    public static class DataBean {

        public String paraParentId;
        public String paraId;
        public String paraType;
        public List<?> childList;
        public String paraName;

    }
}
