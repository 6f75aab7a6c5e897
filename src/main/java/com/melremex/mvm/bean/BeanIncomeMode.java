/*
 * Holds two lists of name and id pairs under one data holder, one list for incomeMode and one for
 * mode.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 商品的收益方式和制式
 */
public class BeanIncomeMode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<IncomeModeBean> incomeMode;
        private List<ModeBean> mode;

        public List<IncomeModeBean> getIncomeMode() {
            return incomeMode;
        }

        public List<ModeBean> getMode() {
            return mode;
        }

        /**
         * IncomeModeBean and ModeBean have the same two fields but are separate types, so a
         * List<ModeBean> cannot hold IncomeModeBean entries, and code that treats both alike must
         * handle each type.
         */
        public static class IncomeModeBean {
            private String paramName;
            private String paramId;

            public String getParamName() {
                return paramName;
            }

            public String getParamId() {
                return paramId;
            }
        }

        public static class ModeBean {
            private String paramName;
            private String paramId;

            public String getParamName() {
                return paramName;
            }

            public String getParamId() {
                return paramId;
            }
        }
    }
}
