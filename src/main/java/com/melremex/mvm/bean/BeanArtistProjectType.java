/*
 * Read-only list of parameter entries under data, each a display name with its id, both strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanArtistProjectType {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String paraName;
        private String paraId;

        public String getParaName() {
            return paraName;
        }

        public String getParaId() {
            return paraId;
        }
    }
}
