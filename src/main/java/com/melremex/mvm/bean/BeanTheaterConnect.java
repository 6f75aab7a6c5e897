/*
 * Maps a list of pairings between a NOC cinema or theater and an MVM one. Each ListBean holds both
 * sides' id, cinema and theater names, plus the link state and when and by whom it was made.
 * Fields are filled only reflectively and stay null when their keys are absent.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 影院关联列表（NOC影院与MVM影院） */
public class BeanTheaterConnect {
    /**
     * The response key here is list at the top level, with no data wrapper like other beans use.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The three noc fields describe one side of the pair, and the three mvm fields below
         * describe the other.
         */
        private String nocid;
        private String noccinema;
        private String noctheater;
        private String mvmid;
        private String mvmcinema;
        private String mvmtheater;
        /** 未关联/已关联 */
        private String state;
        /**
         * Relation date and user are probably empty for unlinked rows, so callers should allow
         * null.
         */
        private String relateDate;
        private String relateUser;

        public String getNocid() {
            return nocid;
        }

        public String getNoccinema() {
            return noccinema;
        }

        public String getNoctheater() {
            return noctheater;
        }

        public String getMvmid() {
            return mvmid;
        }

        public String getMvmcinema() {
            return mvmcinema;
        }

        public String getMvmtheater() {
            return mvmtheater;
        }

        public String getState() {
            return state;
        }

        public String getRelateDate() {
            return relateDate;
        }

        public String getRelateUser() {
            return relateUser;
        }
    }
}
