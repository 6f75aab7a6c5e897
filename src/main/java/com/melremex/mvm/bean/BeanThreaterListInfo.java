/*
 * Maps the theater-chain list response: a top-level list of entries, each pairing a display name
 * with its chain id.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 院线列表
 */
public class BeanThreaterListInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String circuitName;
        private String theaterChainId;

        public String getCircuitName() {
            return circuitName;
        }

        public String getTheaterChainId() {
            return theaterChainId;
        }
    }
}
