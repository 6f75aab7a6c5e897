/*
 * Holds the user's film library in a flat form with no data wrapper: the films, plus the language
 * and format values offered as filters. Each film carries its own language and format Strings, the
 * same kind of values that languageList and formatList hold, along with its shop and storage URL.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 我的影片库列表，附带语言和清晰度的筛选项
 */
public class BeanMyVedioList {

    private List<ListBean> list;
    /**
     * Null when the reply omits it; the getter returns the stored list, so changes made through it
     * affect this bean.
     */
    private List<String> languageList;
    private List<String> formatList;

    public List<ListBean> getList() {
        return list;
    }

    public List<String> getLanguageList() {
        return languageList;
    }

    public List<String> getFormatList() {
        return formatList;
    }

    public static class ListBean {

        private String productName;
        private String productPicUrl;
        private String creationDate;
        private String language;
        private String format;
        private String shopId;
        private String shopName;
        private String storageUrl;

        public String getProductName() {
            return productName;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getLanguage() {
            return language;
        }

        public String getFormat() {
            return format;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStorageUrl() {
            return storageUrl;
        }
    }
}
