/*
 * Models a shop's game list, where data holds list. Each item carries a name, label, state, price,
 * picture URL, recommend flag, putaway and submit times, and a game id. Callers read through
 * getData, getList and the item getters, and each level may be null.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺的游戏列表
 */
public class BeanGameManagerList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String gameName;
            private String gameLabel;
            private String state;
            /**
             * The price is text, and nothing here parses it.
             */
            private String gamePrice;
            private String picUrl;
            /**
             * The recommend flag is a string, not a boolean. It is the only field with a setter,
             * so it is the one value callers can change in place.
             */
            private String isRecommend;
            private String putawayTime;
            private String submitCheckTime;
            private String gameId;

            public String getGameName() {
                return gameName;
            }

            public String getGameLabel() {
                return gameLabel;
            }

            public String getState() {
                return state;
            }

            public String getGamePrice() {
                return gamePrice;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

            public String getPutawayTime() {
                return putawayTime;
            }

            public String getSubmitCheckTime() {
                return submitCheckTime;
            }

            public String getGameId() {
                return gameId;
            }
        }
    }
}
