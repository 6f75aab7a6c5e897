/*
 * Holds one idea submission: the outer object's only field, data, carries a nested DataBean with
 * title, type, author, short and detailed text, picture, and pricing values, all kept as strings.
 * Both classes implement Serializable, so an instance can be written out whole; this works only
 * because the nested DataBean is Serializable too.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes it, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class PublishIdealBean implements Serializable {
    /**
     * Null until assigned. No setter or constructor here assigns it, so it is only read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * ideaTitle and ideaUser have getters but no setters, so they keep whatever value the
         * object was filled with. The other fields can be changed.
         */
        private String ideaTitle;
        private String type;
        private String ideaUser;
        private String ideaContent;
        private String detailedContent;
        private String ideaPic;
        /**
         * isFree, priceType and price are strings rather than booleans or numbers, so code that
         * compares or computes with them must parse them itself.
         */
        private String isFree;
        private String priceType;
        private String price;

        public String getIdeaTitle() {
            return ideaTitle;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIdeaUser() {
            return ideaUser;
        }

        public String getIdeaContent() {
            return ideaContent;
        }

        public void setIdeaContent(String ideaContent) {
            this.ideaContent = ideaContent;
        }

        public String getDetailedContent() {
            return detailedContent;
        }

        public void setDetailedContent(String detailedContent) {
            this.detailedContent = detailedContent;
        }

        public String getIdeaPic() {
            return ideaPic;
        }

        public void setIdeaPic(String ideaPic) {
            this.ideaPic = ideaPic;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
