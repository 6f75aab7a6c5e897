/*
 * Holds a parsed income chart response: a total plus a list of per-day points, each with its date
 * string and income.
 */
package com.melremex.mvm.bean.server.operation;

import java.util.List;

/**
 * 平台收益折线图：总收益和每天的收益
 */
public class BeanTransactionIncomeChart {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String incomeTotal;
        private List<IncomeLineChartBean> incomeLineChart;

        public String getIncomeTotal() {
            return incomeTotal;
        }

        public List<IncomeLineChartBean> getIncomeLineChart() {
            return incomeLineChart;
        }

        public static class IncomeLineChartBean {
            private String ddate;
            /**
             * income is a double while incomeTotal is a String, so points can be plotted directly
             * but the total needs parsing; a missing income reads as 0.0.
             */
            private double income;

            public String getDdate() {
                return ddate;
            }

            public double getIncome() {
                return income;
            }
        }
    }
}
