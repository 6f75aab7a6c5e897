/*
 * Lists mode and format options under data, each with ids, display names and a selection flag.
 * Both classes implement Serializable so the whole list can be passed together, and the flag is
 * the only writable field.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class BeanChangeFormat implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String modeId;
        /**
         * Starts false and is changed only through setIsChangeFormatSelecte.
         */
        private boolean changeFormatSelecte;
        private String formatId;
        private String mode;
        private String format;

        public String getModeId() {
            return modeId;
        }

        public boolean isChangeFormatSelecte() {
            return changeFormatSelecte;
        }

        public void setIsChangeFormatSelecte(boolean changeFormatSelecte) {
            this.changeFormatSelecte = changeFormatSelecte;
        }

        public String getFormatId() {
            return formatId;
        }

        public String getMode() {
            return mode;
        }

        public String getFormat() {
            return format;
        }
    }
}
