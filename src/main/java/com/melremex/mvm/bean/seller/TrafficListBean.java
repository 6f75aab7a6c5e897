/*
 * Holds one store traffic series as a list of daily points, each carrying ddate, pv, uv, avgPv and
 * avgTime as strings.
 */
package com.melremex.mvm.bean.seller;

import java.util.List;

/**
 * 店铺流量折线图（artist_product/sellerCenter/trafficDateStatistics.do），每天一项
 */
public class TrafficListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ddate;
        private String pv;
        private String uv;
        private String avgPv;
        private String avgTime;

        /**
         * Named getDDate, so bean introspection sees a property called DDate rather than ddate.
         */
        public String getDDate() {
            return ddate;
        }

        public String getPv() {
            return pv;
        }

        public String getUv() {
            return uv;
        }

        public String getAvgPv() {
            return avgPv;
        }

        public String getAvgTime() {
            return avgTime;
        }
    }
}
