/*
 * Models a game's price list, where data holds gamePriceList. Its entries pair two income model
 * strings (incomeModel and incomeModelCN) with a price and its id.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 游戏的价格列表
 */
public class BeanGamePriceSet {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GamePriceListBean> gamePriceList;

        public List<GamePriceListBean> getGamePriceList() {
            return gamePriceList;
        }

        public static class GamePriceListBean {
            private String incomeModel;
            private String incomeModelCN;
            /**
             * The price is a string, so arithmetic requires parsing, and the caller must handle a
             * null or malformed value.
             */
            private String price;
            private String priceId;

            public String getIncomeModel() {
                return incomeModel;
            }

            public String getIncomeModelCN() {
                return incomeModelCN;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceId() {
                return priceId;
            }
        }
    }
}
