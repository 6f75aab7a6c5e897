/*
 * Holds a response whose data is a single DataBean of traffic figures, each paired with a
 * ratio-change value, plus message and status. Neither class implements Serializable, so writing
 * an instance through ObjectOutputStream throws NotSerializableException.
 */
package com.melremex.mvm.bean.seller;

public class TrafficContentBean {


    private String message;
    /**
     * A single object rather than a list; it is null until setData is called, so check it before
     * reading its fields.
     */
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Every metric and its change is a String, so comparisons need parsing, and nothing here
         * computes a change from its base value.
         */
        private String missRateRatioChange;
        private String avgTimeRatioChange;
        private String uv;
        private String pvRatioChange;
        /**
         * The accessors are getDDate and setDDate; under JavaBeans rules java.beans.Introspector
         * keeps the name as DDate because its first two letters are upper case, so property-based
         * tools see DDate while the field is dDate.
         */
        private String dDate;
        private String avgTime;
        private String pv;
        private String avgPv;
        private String avgPvRatioChange;
        /**
         * missRate and missRateRatioChange are separate values; setting one leaves the other
         * unchanged.
         */
        private String missRate;
        private String uvRatioChange;

        public String getMissRateRatioChange() {
            return missRateRatioChange;
        }

        public void setMissRateRatioChange(String missRateRatioChange) {
            this.missRateRatioChange = missRateRatioChange;
        }

        public String getAvgTimeRatioChange() {
            return avgTimeRatioChange;
        }

        public void setAvgTimeRatioChange(String avgTimeRatioChange) {
            this.avgTimeRatioChange = avgTimeRatioChange;
        }

        public String getUv() {
            return uv;
        }

        public void setUv(String uv) {
            this.uv = uv;
        }

        public String getPvRatioChange() {
            return pvRatioChange;
        }

        public void setPvRatioChange(String pvRatioChange) {
            this.pvRatioChange = pvRatioChange;
        }

        public String getDDate() {
            return dDate;
        }

        public void setDDate(String dDate) {
            this.dDate = dDate;
        }

        public String getAvgTime() {
            return avgTime;
        }

        public void setAvgTime(String avgTime) {
            this.avgTime = avgTime;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getAvgPv() {
            return avgPv;
        }

        public void setAvgPv(String avgPv) {
            this.avgPv = avgPv;
        }

        public String getAvgPvRatioChange() {
            return avgPvRatioChange;
        }

        public void setAvgPvRatioChange(String avgPvRatioChange) {
            this.avgPvRatioChange = avgPvRatioChange;
        }

        public String getMissRate() {
            return missRate;
        }

        public void setMissRate(String missRate) {
            this.missRate = missRate;
        }

        public String getUvRatioChange() {
            return uvRatioChange;
        }

        public void setUvRatioChange(String uvRatioChange) {
            this.uvRatioChange = uvRatioChange;
        }
    }
}
