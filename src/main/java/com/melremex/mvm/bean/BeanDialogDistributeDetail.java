package com.melremex.mvm.bean;

import java.util.List;

public class BeanDialogDistributeDetail {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String productName;
        private String productModeName;

        public String getProductName() {
            return productName;
        }

        public String getProductModeName() {
            return productModeName;
        }
    }
}
