package com.melremex.mvm.bean;

import java.util.List;

/**
 * 内容的版权：可售的和已售的
 */
public class BeanVersionType {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The two lists are filled independently, so either one can be null or empty while the
         * other has entries.
         */
        private List<AvailableCopyrightListBean> availableCopyrightList;
        private List<SoldCopyrightListBean> soldCopyrightList;

        public List<AvailableCopyrightListBean> getAvailableCopyrightList() {
            return availableCopyrightList;
        }

        public List<SoldCopyrightListBean> getSoldCopyrightList() {
            return soldCopyrightList;
        }

        /**
         * Shaped the same as SoldCopyrightListBean but kept as a separate type, so the two lists
         * can't be mixed without a conversion.
         */
        public static class AvailableCopyrightListBean {
            private String buyType;
            private String authorizedId;

            public String getBuyType() {
                return buyType;
            }

            public String getAuthorizedId() {
                return authorizedId;
            }
        }

        public static class SoldCopyrightListBean {
            private String buyType;
            private String authorizedId;

            public String getBuyType() {
                return buyType;
            }

            public String getAuthorizedId() {
                return authorizedId;
            }
        }
    }
}
