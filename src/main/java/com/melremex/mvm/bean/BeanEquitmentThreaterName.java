/*
 * Holds a top-level list of theaters, each naming its circuit, theater chain id, theater name and
 * theater id. The chain id and theater id are separate strings, and nothing here links one theater
 * to another.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanEquitmentThreaterName {
    private List<TheaterModelBean> theaterModel;

    public List<TheaterModelBean> getTheaterModel() {
        return theaterModel;
    }

    public static class TheaterModelBean {
        private String circuitName;
        private String theaterChainId;
        private String theaterName;
        private String theaterId;

        public String getCircuitName() {
            return circuitName;
        }

        public String getTheaterChainId() {
            return theaterChainId;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getTheaterId() {
            return theaterId;
        }
    }
}
