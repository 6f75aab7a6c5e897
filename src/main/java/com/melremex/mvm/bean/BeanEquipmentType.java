/*
 * Lists product detail entries, each with a detail id, a format, a language and a product mode.
 * Each entry also has a choose-state flag that callers toggle through its setter.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanEquipmentType {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive, so it starts false for every entry and changes only through setChooseState.
         */
        private boolean chooseState;
        private String detailId;
        private String format;
        private String language;
        private String productMode;

        public void setChooseState(boolean chooseState) {
            this.chooseState = chooseState;
        }

        public boolean isChooseState() {
            return chooseState;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getFormat() {
            return format;
        }

        public String getLanguage() {
            return language;
        }

        public String getProductMode() {
            return productMode;
        }
    }
}
