/*
 * Holds a list of suggested adverts, each with name, picture url, budget range, shop, medium name,
 * cover picture url, offer and id, all as strings. The root exposes the list directly through
 * getData(), which returns null if the list was never set.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanAdvertGuessLike {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String advertName;
        private String advertPicUrl;
        private String budgetRange;
        private String shopName;
        private String mediumName;
        private String coverPicUrl;
        /**
         * advertOffer and budgetRange are strings, so any arithmetic needs parsing, and the caller
         * must handle a null or non-numeric value.
         */
        private String advertOffer;
        private String id;

        public String getAdvertName() {
            return advertName;
        }

        public String getAdvertPicUrl() {
            return advertPicUrl;
        }

        public String getBudgetRange() {
            return budgetRange;
        }

        public String getShopName() {
            return shopName;
        }

        public String getMediumName() {
            return mediumName;
        }

        public String getCoverPicUrl() {
            return coverPicUrl;
        }

        public String getAdvertOffer() {
            return advertOffer;
        }

        public String getId() {
            return id;
        }
    }
}
