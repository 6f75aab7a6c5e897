/*
 * Lists a product's modes, each with a mode name, a detail id and a state flag.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 商品的各个制式，上下架对话框按制式分组（mvm_product/listDetailVoById）
 */
public class BeanDialogUporDownGoods {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productMode;
        /**
         * The only field with a setter. It is a primitive, so it reads false rather than null
         * until set.
         */
        private boolean state;
        private String detailId;

        public String getProductMode() {
            return productMode;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public String getDetailId() {
            return detailId;
        }
    }
}
