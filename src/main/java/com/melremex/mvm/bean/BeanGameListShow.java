/*
 * Models a list of listed games, each with an id, name, picture URL, score, putaway time,
 * developer and publisher. It is read through getData, getList and each item's getters. Every
 * level may be null, since nothing here assigns it.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGameListShow {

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
            private String gamePicUrl;
            /**
             * Score and putaway time are strings, so comparing them numerically or by time
             * requires the caller to parse them.
             */
            private String gameScore;
            private String putawayTime;
            private String gameDevelopers;
            private String gamePublisher;

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGamePicUrl() {
                return gamePicUrl;
            }

            public String getGameScore() {
                return gameScore;
            }

            public String getPutawayTime() {
                return putawayTime;
            }

            public String getGameDevelopers() {
                return gameDevelopers;
            }

            public String getGamePublisher() {
                return gamePublisher;
            }
        }
    }
}
