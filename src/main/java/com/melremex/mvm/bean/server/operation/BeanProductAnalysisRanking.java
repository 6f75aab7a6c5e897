/*
 * Holds a parsed product ranking response: three independent lists ranked by heat, by trade, and
 * by shop. Each list has its own row type with only the fields that ranking needs. Every value is
 * a string, and any list missing from the response stays null.
 */
package com.melremex.mvm.bean.server.operation;

import java.util.List;

/**
 * 平台商品排行（artist_product/platform/productRanking.do）：热度、交易量和店铺排行
 */
public class BeanProductAnalysisRanking {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Order in each list is the order received; nothing here sorts, so index 0 is first only
         * if the server sends the list ranked.
         */
        private List<HotRankingBean> hotRanking;
        private List<TradeRankingBean> tradeRanking;
        private List<StoreRankingBean> storeRanking;

        public List<HotRankingBean> getHotRanking() {
            return hotRanking;
        }

        public List<TradeRankingBean> getTradeRanking() {
            return tradeRanking;
        }

        public List<StoreRankingBean> getStoreRanking() {
            return storeRanking;
        }

        public static class HotRankingBean {
            private String productName;
            private String productType;
            /**
             * The heat value is a string, so comparing or charting it requires parsing.
             */
            private String uv;

            public String getProductName() {
                return productName;
            }

            public String getProductType() {
                return productType;
            }

            public String getUv() {
                return uv;
            }
        }

        public static class TradeRankingBean {
            private String productName;
            private String category;
            private String trade;

            public String getProductName() {
                return productName;
            }

            public String getCategory() {
                return category;
            }

            public String getTrade() {
                return trade;
            }
        }

        public static class StoreRankingBean {
            private String shopName;
            /**
             * shopGrade is kept as text, so no numeric grade range is enforced here.
             */
            private String shopGrade;

            public String getShopName() {
                return shopName;
            }

            public String getShopGrade() {
                return shopGrade;
            }
        }
    }
}
