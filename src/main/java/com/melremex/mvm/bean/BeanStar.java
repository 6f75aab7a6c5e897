/*
 * Holds a list of DataBean entries under data, where DataBean declares no fields.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanStar {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
