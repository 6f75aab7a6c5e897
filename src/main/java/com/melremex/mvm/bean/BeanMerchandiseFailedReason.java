/*
 * Wraps a product's audit entries as a list of DataBean, each of which is a BeanManagerFailReason,
 * so the entries can be used wherever that type is expected.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 商品的审核记录（mvm_product/getCheckInfo）：每项一个审核项和它的说明
 */
public class BeanMerchandiseFailedReason {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BeanManagerFailReason {

        public DataBean(String checkKey, String checkInfo) {
            super(checkKey, checkInfo);
        }
    }
}
