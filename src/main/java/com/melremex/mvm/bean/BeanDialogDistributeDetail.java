/*
 * Holds a top-level list of distribution rows. Each row names a hall id, a theater, a product and
 * a product mode name, together with a distribute state string. Nothing here assigns the fields,
 * so callers see null until the object is filled.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanDialogDistributeDetail {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String distributeState;
        private String hallId;
        private String theaterName;
        private String productName;
        private String productModeName;

        public String getDistributeState() {
            return distributeState;
        }

        public String getHallId() {
            return hallId;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductModeName() {
            return productModeName;
        }
    }
}
