/*
 * Holds the reply of the platform schedule request as Gson parses it: a status code, a message and
 * a data object that groups counters into six sections. PlatformRunCentermpl.getWaitEventData
 * parses the whole reply into this class and passes only the data object to its CallBack. Each
 * section is its own nested class, so the reply must nest the counters under the matching keys.
 * Every counter is a String.
 */
package com.melremex.mvm.busi.platformRunCenter;

/**
 * Gson fills fields by matching JSON key to field name, so renaming a field or a nested member
 * without changing the reply leaves that value null after parsing.
 */
public class WaitEventBean {

    private DataBean data;
    private int status;
    /**
     * This is the top-level reply message; the DataBean field of the same name is a different
     * thing, a MessageBean one level down under data.
     */
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One field per section. A section missing from the reply stays null, so reading a counter
     * through its section requires that section to be present in the JSON.
     */
    public static class DataBean {

        /**
         * Nine counters read from the productCheck key.
         */
        private ProductCheckBean productCheck;
        private MakeKDMBean makeKDM;
        /**
         * Read from the convertChcek key; the field must keep exactly that spelling to still match
         * the reply.
         */
        private ConvertChcekBean convertChcek;
        private ShopCheckBean shopCheck;
        /**
         * Shares the name message with the top-level field but holds an object, because it sits
         * one level deeper in the JSON.
         */
        private MessageBean message;
        private PlatformGoodsBean platformGoods;

        public ProductCheckBean getProductCheck() {
            return productCheck;
        }

        public void setProductCheck(ProductCheckBean productCheck) {
            this.productCheck = productCheck;
        }

        public MakeKDMBean getMakeKDM() {
            return makeKDM;
        }

        public void setMakeKDM(MakeKDMBean makeKDM) {
            this.makeKDM = makeKDM;
        }

        public ConvertChcekBean getConvertChcek() {
            return convertChcek;
        }

        public void setConvertChcek(ConvertChcekBean convertChcek) {
            this.convertChcek = convertChcek;
        }

        public ShopCheckBean getShopCheck() {
            return shopCheck;
        }

        public void setShopCheck(ShopCheckBean shopCheck) {
            this.shopCheck = shopCheck;
        }

        public MessageBean getMessage() {
            return message;
        }

        public void setMessage(MessageBean message) {
            this.message = message;
        }

        public PlatformGoodsBean getPlatformGoods() {
            return platformGoods;
        }

        public void setPlatformGoods(PlatformGoodsBean platformGoods) {
            this.platformGoods = platformGoods;
        }

        /**
         * The nine counters are kept as text. Gson stores a JSON number here as its digits, so any
         * sum or comparison needs a parse first, and a missing key leaves its counter null.
         */
        public static class ProductCheckBean {

            private String gameNum;
            private String demandNum;
            private String contentNum;
            private String projectNum;
            private String advertNum;
            private String productNum;
            private String karaokeNum;
            private String personnelNum;
            private String ideaNum;

            public String getIdeaNum() {
                return ideaNum;
            }

            public void setIdeaNum(String ideaNum) {
                this.ideaNum = ideaNum;
            }

            public String getGameNum() {
                return gameNum;
            }

            public void setGameNum(String gameNum) {
                this.gameNum = gameNum;
            }

            public String getDemandNum() {
                return demandNum;
            }

            public void setDemandNum(String demandNum) {
                this.demandNum = demandNum;
            }

            public String getContentNum() {
                return contentNum;
            }

            public void setContentNum(String contentNum) {
                this.contentNum = contentNum;
            }

            public String getProjectNum() {
                return projectNum;
            }

            public void setProjectNum(String projectNum) {
                this.projectNum = projectNum;
            }

            public String getAdvertNum() {
                return advertNum;
            }

            public void setAdvertNum(String advertNum) {
                this.advertNum = advertNum;
            }

            public String getProductNum() {
                return productNum;
            }

            public void setProductNum(String productNum) {
                this.productNum = productNum;
            }

            public String getKaraokeNum() {
                return karaokeNum;
            }

            public void setKaraokeNum(String karaokeNum) {
                this.karaokeNum = karaokeNum;
            }

            public String getPersonnelNum() {
                return personnelNum;
            }

            public void setPersonnelNum(String personnelNum) {
                this.personnelNum = personnelNum;
            }
        }

        /**
         * A single counter under the makeKDM key; its field name is makekdmNum, which differs in
         * case from the section key.
         */
        public static class MakeKDMBean {

            private String makekdmNum;

            public String getMakekdmNum() {
                return makekdmNum;
            }

            public void setMakekdmNum(String makekdmNum) {
                this.makekdmNum = makekdmNum;
            }
        }

        /**
         * Two counters, one read from advertConvertNum and one from productConvertNum.
         */
        public static class ConvertChcekBean {

            private String advertConvertNum;
            private String productConvertNum;

            public String getAdvertConvertNum() {
                return advertConvertNum;
            }

            public void setAdvertConvertNum(String advertConvertNum) {
                this.advertConvertNum = advertConvertNum;
            }

            public String getProductConvertNum() {
                return productConvertNum;
            }

            public void setProductConvertNum(String productConvertNum) {
                this.productConvertNum = productConvertNum;
            }
        }

        /**
         * Four counters, a setup figure and a shop figure for each of the personal and business
         * sides.
         */
        public static class ShopCheckBean {

            private String personalSetupNum;
            private String businessShopNum;
            private String personalShopNum;
            private String businessSetupNum;

            public String getPersonalSetupNum() {
                return personalSetupNum;
            }

            public void setPersonalSetupNum(String personalSetupNum) {
                this.personalSetupNum = personalSetupNum;
            }

            public String getBusinessShopNum() {
                return businessShopNum;
            }

            public void setBusinessShopNum(String businessShopNum) {
                this.businessShopNum = businessShopNum;
            }

            public String getPersonalShopNum() {
                return personalShopNum;
            }

            public void setPersonalShopNum(String personalShopNum) {
                this.personalShopNum = personalShopNum;
            }

            public String getBusinessSetupNum() {
                return businessSetupNum;
            }

            public void setBusinessSetupNum(String businessSetupNum) {
                this.businessSetupNum = businessSetupNum;
            }
        }

        /**
         * Two counters, messageNum and disputeNum, both under the data object's message key.
         */
        public static class MessageBean {

            private String messageNum;
            private String disputeNum;

            public String getMessageNum() {
                return messageNum;
            }

            public void setMessageNum(String messageNum) {
                this.messageNum = messageNum;
            }

            public String getDisputeNum() {
                return disputeNum;
            }

            public void setDisputeNum(String disputeNum) {
                this.disputeNum = disputeNum;
            }
        }

        /**
         * A single counter under the platformGoods key, read from platformNum.
         */
        public static class PlatformGoodsBean {

            private String platformNum;

            public String getPlatformNum() {
                return platformNum;
            }

            public void setPlatformNum(String platformNum) {
                this.platformNum = platformNum;
            }
        }
    }
}
