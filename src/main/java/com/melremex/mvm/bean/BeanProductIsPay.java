/*
 * Wraps a list of product entries, each naming one product together with its type, language, mode
 * and format strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanProductIsPay {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * All five fields are read-only Strings; none is mapped to an enum here, so callers
         * compare values such as mode or format as text.
         */
        private String type;
        private String productName;
        private String language;
        private String mode;
        private String format;

        public String getType() {
            return type;
        }

        public String getProductName() {
            return productName;
        }

        public String getLanguage() {
            return language;
        }

        public String getMode() {
            return mode;
        }

        public String getFormat() {
            return format;
        }
    }
}
