/*
 * Holds a parsed platform traffic series for a line chart: data is a list of one DataBean per day
 * with ddate, pv, uv, avgPv and avgTime. All values stay strings, so chart code must parse them
 * before plotting.
 */
package com.melremex.mvm.bean.server.operation;

import java.util.List;

/**
 * 平台流量折线图，每天一项
 */
public class BeanFlowAnalysisList {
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

        public String getDdate() {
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
