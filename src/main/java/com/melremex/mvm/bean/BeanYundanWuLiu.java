/*
 * Maps the carrier list for a shipment: data wraps a DataBean whose shippers list holds entries
 * that carry only a carrier name.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanYundanWuLiu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShippersBean> shippers;

        public List<ShippersBean> getShippers() {
            return shippers;
        }

        public static class ShippersBean {
            private String shipperName;

            public String getShipperName() {
                return shipperName;
            }
        }
    }
}
