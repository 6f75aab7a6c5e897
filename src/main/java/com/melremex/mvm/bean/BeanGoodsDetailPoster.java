/*
 * Holds a list of picture entries, each exposing one picUrl string; neither the list nor the URLs
 * can be changed through this class.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGoodsDetailPoster {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
