/*
 * Maps the game list shown on the video home screen. The top-level data key is a list of DataBean
 * entries, each holding name, description, score, picture and id as strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanVedioHomeGame {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gameName;
        private String content;
        /**
         * Score is text, so callers must parse it before any numeric sort.
         */
        private String score;
        private String gamePic;
        private String gameId;

        public String getGameName() {
            return gameName;
        }

        public String getContent() {
            return content;
        }

        public String getScore() {
            return score;
        }

        public String getGamePic() {
            return gamePic;
        }

        public String getGameId() {
            return gameId;
        }
    }
}
