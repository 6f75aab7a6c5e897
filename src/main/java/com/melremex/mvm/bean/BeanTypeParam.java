/*
 * Maps the content parameter list: data wraps a DataBean whose list holds entries pairing a
 * parameter name with its id.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 内容参数列表（content/param 的 list）
 */
public class BeanTypeParam {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String paraName;
            /**
             * Ids stay as strings, so callers should compare them with equals rather than as
             * numbers.
             */
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }
    }
}
