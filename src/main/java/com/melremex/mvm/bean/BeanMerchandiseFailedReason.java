// GENBEAN
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 商品的审核记录（mvm_product/getCheckInfo）
 */
public class BeanMerchandiseFailedReason {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
