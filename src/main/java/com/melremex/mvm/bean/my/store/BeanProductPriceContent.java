package com.melremex.mvm.bean.my.store;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole tree only because each nested class also implements it. The serial
 * form is derived from the class shape, so adding, removing or retyping a field makes copies
 * serialized earlier fail to read back.
 */
public class BeanProductPriceContent implements Serializable {

    /**
     * Null until setData runs or the deserializer fills it; if the reply has no data object it
     * stays null, so guard reads of getData().
     */
    private DataBean data;
    /**
     * Kept as raw text, and nothing here decides which values mean success; compare it with
     * equals, never with ==.
     */
    private String status;
    private String messageDate;
    /**
     * Typed as Object, so it holds whatever the deserializer builds for this field; Java
     * serialization of the bean succeeds only if that runtime object is itself serializable,
     * otherwise writeObject throws NotSerializableException.
     */
    private Object message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        private ReadPriceListBean readPriceList;
        /**
         * The getters hand back this same list object, not a copy, so adding to or removing from
         * the returned list changes this bean; serialization works only if the runtime list
         * implementation is serializable.
         */
        private List<CopyrightListBean> availableCopyrightList;
        private List<CopyrightListBean> soldCopyrightList;

        public ReadPriceListBean getReadPriceList() {
            return readPriceList;
        }

        public void setReadPriceList(ReadPriceListBean readPriceList) {
            this.readPriceList = readPriceList;
        }

        public List<CopyrightListBean> getAvailableCopyrightList() {
            return availableCopyrightList;
        }

        public void setAvailableCopyrightList(List<CopyrightListBean> availableCopyrightList) {
            this.availableCopyrightList = availableCopyrightList;
        }

        public List<CopyrightListBean> getSoldCopyrightList() {
            return soldCopyrightList;
        }

        public void setSoldCopyrightList(List<CopyrightListBean> soldCopyrightList) {
            this.soldCopyrightList = soldCopyrightList;
        }

        /**
         * Groups several prices and their currencies as separate Strings; no link is enforced
         * between a price and its currency fields, so one can be set or left null without the
         * other.
         */
        public static class ReadPriceListBean implements Serializable{

            /**
             * The listed codes are not checked: any other string, or null, is stored as given, so
             * code branching on this value needs a default case.
             */
            private String readBuyType;                    //阅读价格购买方式  1整本   2章节
            private String originalPrice;                //原件价格
            /**
             * Prices stay textual, and comparing two of them as Strings orders by characters, so
             * "10" sorts before "9"; parse them, for example with BigDecimal, before comparing or
             * adding.
             */
            private String sectionPrice;                 //章节阅读价格
            private String readPriceCurrency;            //销售货币    汉字 RMB
            private String readPriceCurrencyNum;         //销售货币     示例 1
            private String originalCurrency;             //原件货币   汉字 日元
            private String originalCurrencyNum;          //原件货币    示例 2
            private String pagePrice;                    // 每页价格
            private String readPagePriceCurrency;        //每页价格销售货币           汉字 日元
            private String readPagePriceCurrencyNum;     //每页销售货币     示例  2

            /**
             * A plain list of strings with no fixed order or uniqueness; duplicates are kept
             * exactly as given.
             */
            private List<String> uploadWay;

            public String getReadBuyType() {
                return readBuyType;
            }

            public void setReadBuyType(String readBuyType) {
                this.readBuyType = readBuyType;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getPagePrice() {
                return pagePrice;
            }

            public void setPagePrice(String pagePrice) {
                this.pagePrice = pagePrice;
            }

            public String getReadPagePriceCurrency() {
                return readPagePriceCurrency;
            }

            public void setReadPagePriceCurrency(String readPagePriceCurrency) {
                this.readPagePriceCurrency = readPagePriceCurrency;
            }

            public String getSectionPrice() {
                return sectionPrice;
            }

            public void setSectionPrice(String sectionPrice) {
                this.sectionPrice = sectionPrice;
            }

            public String getReadPriceCurrency() {
                return readPriceCurrency;
            }

            public void setReadPriceCurrency(String readPriceCurrency) {
                this.readPriceCurrency = readPriceCurrency;
            }

            public String getOriginalCurrency() {
                return originalCurrency;
            }

            public void setOriginalCurrency(String originalCurrency) {
                this.originalCurrency = originalCurrency;
            }

            public String getReadPriceCurrencyNum() {
                return readPriceCurrencyNum;
            }

            public void setReadPriceCurrencyNum(String readPriceCurrencyNum) {
                this.readPriceCurrencyNum = readPriceCurrencyNum;
            }

            public String getOriginalCurrencyNum() {
                return originalCurrencyNum;
            }

            public void setOriginalCurrencyNum(String originalCurrencyNum) {
                this.originalCurrencyNum = originalCurrencyNum;
            }

            public String getReadPagePriceCurrencyNum() {
                return readPagePriceCurrencyNum;
            }

            public void setReadPagePriceCurrencyNum(String readPagePriceCurrencyNum) {
                this.readPagePriceCurrencyNum = readPagePriceCurrencyNum;
            }

            public List<String> getUploadWay() {
                return uploadWay;
            }

            public void setUploadWay(List<String> uploadWay) {
                this.uploadWay = uploadWay;
            }
        }

        public static class CopyrightListBean implements Serializable{
            /**
             * startTime  : 购买是否根据时间确认按天数
             * endTime   : 购买是否根据时间确认按月
             * buyNum:                   0为不考虑部数   1为考虑部数具体多少自己决定
             */

            private String minPrice;
            private String copyrightType;       //2需要首页列表
            private String authorizedNum;
            private String authorizedId;     //授权对象ID
            private String authorizedType;
            private String copyrightTypeNum;  //2需要首页列表
            private String currencyNum;
            private String maxPrice;
            private String currency;
            /**
             * Codes are not validated; a value outside the listed ones, such as "3", is stored as
             * given, and callers must handle it.
             */
            private String buyType;    // 0 确定时间  1预售  2免费    4面议
            /**
             * startTime and endTime are free text with no format or ordering check, so an end
             * before the start is accepted.
             */
            private String startTime;
            private String endTime;
            /**
             * Stored as text, so test the value with equals; null matches neither listed value.
             */
            private String buyNum;

            public String getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(String buyNum) {
                this.buyNum = buyNum;
            }

            public String getCurrencyNum() {
                return currencyNum;
            }

            public void setCurrencyNum(String currencyNum) {
                this.currencyNum = currencyNum;
            }

            public String getCopyrightTypeNum() {
                return copyrightTypeNum;
            }

            public void setCopyrightTypeNum(String copyrightTypeNum) {
                this.copyrightTypeNum = copyrightTypeNum;
            }

            public String getAuthorizedType() {
                return authorizedType;
            }

            public void setAuthorizedType(String authorizedType) {
                this.authorizedType = authorizedType;
            }

            public String getAuthorizedId() {
                return authorizedId;
            }

            public void setAuthorizedId(String authorizedId) {
                this.authorizedId = authorizedId;
            }

            public String getAuthorizedNum() {
                return authorizedNum;
            }

            public void setAuthorizedNum(String authorizedNum) {
                this.authorizedNum = authorizedNum;
            }
            public String getCopyrightType() {
                return copyrightType;
            }

            public void setCopyrightType(String copyrightType) {
                this.copyrightType = copyrightType;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getBuyType() {
                return buyType;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }
        }
    }
}
