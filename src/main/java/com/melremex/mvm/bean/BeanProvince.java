/*
 * Wraps an area list in DataBean; each AreaBean pairs a numeric id with a name.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 地区列表（mvm_store/selectArea.do）
 */
public class BeanProvince {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AreaBean> area;

        public List<AreaBean> getArea() {
            return area;
        }

        public static class AreaBean {
            /**
             * An int, so an unassigned id reads as 0 rather than null and cannot be told apart
             * from a real id of 0.
             */
            private int city_id;
            private String city_name;

            public int getCity_id() {
                return city_id;
            }

            public String getCity_name() {
                return city_name;
            }
        }
    }
}
