/*
 * Holds the parameters a WeChat app payment needs, with data wrapping a DataBean of app id,
 * partner id, prepay id, package, nonce, timestamp and signature. The values are used as received,
 * and nothing here builds or checks the signature.
 */
package com.melremex.mvm.bean;

import com.google.gson.annotations.SerializedName;

public class BeanWechatPay {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Timestamp stays a string, matching how it is passed on unchanged.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
