/*
 * Lists theaters, each row pairing a cinema id and name with a theater id, name and number and an
 * access flag; all are read-only strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 影院管理列表 (mvm_order/theater/findAllTheater) */
public class BeanCinemaManager {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String cinemaId;
        private String cinemaName;
        private String theaterId;
        private String theaterName;
        private String theaterNum;
        /**
         * A flag held as text, so tests on it compare strings rather than booleans.
         */
        private String isAccessTicket;

        public String getCinemaId() {
            return cinemaId;
        }

        public String getCinemaName() {
            return cinemaName;
        }

        public String getTheaterId() {
            return theaterId;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getTheaterNum() {
            return theaterNum;
        }

        public String getIsAccessTicket() {
            return isAccessTicket;
        }
    }
}
