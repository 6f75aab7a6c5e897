/*
 * Wraps a list of Datas entries, each holding productMode, buyStyle and price strings set by its
 * constructor.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class OkPriceSetBean {

    /**
     * Null until setDatas is called; the setter stores the caller's list itself, not a copy.
     */
    private List<Datas> datas;

    public List<Datas> getDatas() {
        return datas;
    }

    public void setDatas(List<Datas> datas) {
        this.datas = datas;
    }

    public static class Datas {

        private String productMode;
        private String buyStyle;
        private String price;

        /**
         * The only constructor, so Datas has no no-argument form and all three values must be
         * given at creation.
         */
        public Datas(String productMode, String buyStyle, String price) {
            this.productMode = productMode;
            this.buyStyle = buyStyle;
            this.price = price;
        }

        public String getProductMode() {
            return productMode;
        }

        public void setProductMode(String productMode) {
            this.productMode = productMode;
        }

        public String getBuyStyle() {
            return buyStyle;
        }

        public void setBuyStyle(String buyStyle) {
            this.buyStyle = buyStyle;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
