/*
 * Read-only list of name and id pairs, both strings, wrapped under data, which stays null when
 * absent.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanArtistProjectCurrency {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
