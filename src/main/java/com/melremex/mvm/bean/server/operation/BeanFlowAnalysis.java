/*
 * Holds one result as an int status, a String message and a nested DataBean whose figures are all
 * Strings, plus a further nested FlowFromBean with three String values. Setters only assign and
 * getters return the same reference, so nothing is parsed, checked or copied here. Every class in
 * the file implements Serializable, so a filled-in graph can pass through Java serialization as a
 * whole.
 */
package com.melremex.mvm.bean.server.operation;

import java.io.Serializable;

public class BeanFlowAnalysis implements Serializable{

    /**
     * Stays null until setData is called, so code reading the nested figures must check it first.
     */
    private DataBean data;
    /**
     * A primitive, so an object whose status was never set reads 0, the same as one set to 0.
     */
    private int status;
    private String message;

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

    /**
     * Separate from the DataBean types nested in the other operation beans; code importing more
     * than one must qualify it as BeanFlowAnalysis.DataBean.
     */
    public static class DataBean implements Serializable {

        /**
         * Even values that look numeric are kept as text, so callers parse them and must allow for
         * null.
         */
        private String avgPV;
        private String avgPVPersent;
        private String pv;
        private String pvPersent;
        private FlowFromBean flowFrom;
        private String uv;
        private String uvPersent;
        private String avgTime;
        private String avgTimePersent;

        public String getUv() {
            return uv;
        }

        public void setUv(String uv) {
            this.uv = uv;
        }

        public String getAvgTimePersent() {
            return avgTimePersent;
        }

        public void setAvgTimePersent(String avgTimePersent) {
            this.avgTimePersent = avgTimePersent;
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

        public String getAvgPV() {
            return avgPV;
        }

        public void setAvgPV(String avgPV) {
            this.avgPV = avgPV;
        }

        public FlowFromBean getFlowFrom() {
            return flowFrom;
        }

        public void setFlowFrom(FlowFromBean flowFrom) {
            this.flowFrom = flowFrom;
        }

        public String getAvgPVPersent() {
            return avgPVPersent;
        }

        public void setAvgPVPersent(String avgPVPersent) {
            this.avgPVPersent = avgPVPersent;
        }

        public String getPvPersent() {
            return pvPersent;
        }

        public void setPvPersent(String pvPersent) {
            this.pvPersent = pvPersent;
        }

        public String getUvPersent() {
            return uvPersent;
        }

        public void setUvPersent(String uvPersent) {
            this.uvPersent = uvPersent;
        }

        public static class FlowFromBean implements Serializable {

            private String PC;
            private String IOS;
            private String Android;

            public String getPC() {
                return PC;
            }

            public void setPC(String PC) {
                this.PC = PC;
            }

            public String getIOS() {
                return IOS;
            }

            public void setIOS(String IOS) {
                this.IOS = IOS;
            }

            public String getAndroid() {
                return Android;
            }

            /**
             * The parameter differs from the field only in case, which is why plain assignment
             * works without this; JavaBeans introspection names this property android, while getPC
             * and getIOS keep PC and IOS since their names start with two capitals.
             */
            public void setAndroid(String android) {
                Android = android;
            }
        }
    }
}
