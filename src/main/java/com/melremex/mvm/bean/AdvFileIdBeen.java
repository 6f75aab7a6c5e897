/*
 * Wraps a response whose data holds two string ids, advertId and id, each null when absent; both
 * classes are Serializable.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class AdvFileIdBeen implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String advertId;
        private String id;

        public String getAdvertId() {
            return advertId;
        }

        public String getId() {
            return id;
        }
    }
}
