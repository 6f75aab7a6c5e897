/*
 * Models the game review list, where data holds list. Each item carries a game id and name, a shop
 * name, a state code, submit and check times, and a check description. Nothing here assigns the
 * fields, so each getter returns null until the object is filled.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 游戏审核列表 */
public class BeanGameListItem {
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
            private String gameId;
            private String gameName;
            private String shopName;
            /** 01-待审核 */
            private String state;
            private String submitCheckTime;
            private String checkTime;
            private String checkDescribe;

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getShopName() {
                return shopName;
            }

            /**
             * Only the pending code is documented on the field. Any other value is returned as is,
             * and the caller must interpret it.
             */
            public String getState() {
                return state;
            }

            public String getSubmitCheckTime() {
                return submitCheckTime;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getCheckDescribe() {
                return checkDescribe;
            }
        }
    }
}
