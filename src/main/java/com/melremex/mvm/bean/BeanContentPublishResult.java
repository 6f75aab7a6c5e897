/*
 * Wraps the works id returned after publishing. Both levels implement Serializable, so the whole
 * object can go through Java serialization.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class BeanContentPublishResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String worksId;

        public String getWorksId() {
            return worksId;
        }
    }
}
