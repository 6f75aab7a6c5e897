/*
 * Lists the box-office sales behind a settlement, with one BoxOfficeListVOBean per sale giving
 * sell time, hall, show date and times, seat price, count and total. All values are strings read
 * through getters only.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 结算单的票房明细（每条售票记录）
 */
public class BeanOrderCalculateDetail {
    private List<BoxOfficeListVOBean> boxOfficeListVO;

    public List<BoxOfficeListVOBean> getBoxOfficeListVO() {
        return boxOfficeListVO;
    }

    public static class BoxOfficeListVOBean {
        private String boxOfficeId;
        private String sellTime;
        private String hallId;
        /**
         * totalPrice is stored separately from seatPrice and sellCount, and nothing here derives
         * or checks it; all three are strings that need parsing before arithmetic.
         */
        private String totalPrice;
        private String showStartDate;
        private String showStartTime;
        private String showEndTime;
        private String seatPrice;
        private String sellCount;

        public String getBoxOfficeId() {
            return boxOfficeId;
        }

        public String getSellTime() {
            return sellTime;
        }

        public String getHallId() {
            return hallId;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getShowStartDate() {
            return showStartDate;
        }

        public String getShowStartTime() {
            return showStartTime;
        }

        public String getShowEndTime() {
            return showEndTime;
        }

        public String getSeatPrice() {
            return seatPrice;
        }

        public String getSellCount() {
            return sellCount;
        }
    }
}
