/*
 * Holds a parsed store survey response in two parts. productContent gives the store's product
 * counts, and productRanking gives four ranked product lists. All four ranking lists share the
 * RankBean fields of product name, category and num. Trade rows add an amount. Every value is a
 * string, so a count such as saleNum must be parsed before arithmetic, and a missing key yields
 * null.
 */
package com.melremex.mvm.busi.mystore;

import java.util.List;

/**
 * 店铺经营概览之商品经营状况（artist_product/sellerCenter/getProductRanking.do）
 */
public class StroeSurveyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either part may be null when its key is absent, so callers should check before reading
         * counts or rankings.
         */
        private ProductContentBean productContent;
        private ProductRankingBean productRanking;

        public ProductContentBean getProductContent() {
            return productContent;
        }

        public ProductRankingBean getProductRanking() {
            return productRanking;
        }

        /**
         * 各状态的商品数
         */
        public static class ProductContentBean {
            /**
             * Seven independent counts; none is derived from another here, so they need not add
             * up.
             */
            private String saleNum;
            private String depotNum;
            private String checkNum;
            private String visitNum;
            private String cartNum;
            private String orderNum;
            private String payNum;

            public String getSaleNum() {
                return saleNum;
            }

            public String getDepotNum() {
                return depotNum;
            }

            public String getCheckNum() {
                return checkNum;
            }

            public String getVisitNum() {
                return visitNum;
            }

            public String getCartNum() {
                return cartNum;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getPayNum() {
                return payNum;
            }
        }

        /**
         * 交易量、访客量、加购量、收藏量排行
         */
        public static class ProductRankingBean {
            /**
             * Each list is a separate ranking with its own row type, in the order received.
             */
            private List<TradeNumRankingBean> tradeNumRanking;
            private List<UvRankingBean> uvRanking;
            private List<CartRankingBean> cartRanking;
            private List<FavoriteRankingBean> favoriteRanking;

            public List<TradeNumRankingBean> getTradeNumRanking() {
                return tradeNumRanking;
            }

            public List<UvRankingBean> getUvRanking() {
                return uvRanking;
            }

            public List<CartRankingBean> getCartRanking() {
                return cartRanking;
            }

            public List<FavoriteRankingBean> getFavoriteRanking() {
                return favoriteRanking;
            }

            /**
             * Shared row fields for all four rankings, letting one adapter read any ranking row as
             * a RankBean.
             */
            public static class RankBean {
                private String productName;
                private String category;
                private String num;

                public String getProductName() {
                    return productName;
                }

                public String getCategory() {
                    return category;
                }

                public String getNum() {
                    return num;
                }
            }

            /**
             * Only trade rows add amount; the other three subclasses add nothing.
             */
            public static class TradeNumRankingBean extends RankBean {
                private String amount;

                public String getAmount() {
                    return amount;
                }
            }

            /**
             * These empty subclasses keep the four lists as distinct element types, and Gson fills
             * fields inherited from RankBean as well.
             */
            public static class UvRankingBean extends RankBean {
            }

            public static class CartRankingBean extends RankBean {
            }

            public static class FavoriteRankingBean extends RankBean {
            }
        }
    }
}
