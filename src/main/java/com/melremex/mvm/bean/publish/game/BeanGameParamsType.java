/*
 * Unlike the other beans, data here is the list itself rather than a wrapper object. Each DataBean
 * pairs a paraId with a paraName, both read-only.
 */
package com.melremex.mvm.bean.publish.game;

import java.util.List;

public class BeanGameParamsType {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String paraId;
        private String paraName;

        public String getParaId() {
            return paraId;
        }

        public String getParaName() {
            return paraName;
        }
    }
}
