/*
 * Holds platform shipping orders, each with its id, creation date, buyer, hardNum, the products
 * and one or more delivery addresses. Each address row carries its own carrier name, tracking
 * number and logistics state, so one order can be tracked per address. The tracking number is the
 * only writable field, so a row can be updated in place once it is known without rebuilding the
 * list.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 平台发货订单列表（待发货/已发货） */
public class BeanLogisticsOrderManager {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderId;
            private String createDate;
            private String buyerName;
            private String hardNum;
            /**
             * Products carry only a name and a picture URL; nothing links a product to a
             * particular address entry.
             */
            private List<ProductListBean> productList;
            /**
             * A list rather than a single address, so each entry is shipped and tracked on its
             * own; null when absent.
             */
            private List<AddressListBean> addressList;

            public String getOrderId() {
                return orderId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public String getHardNum() {
                return hardNum;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public List<AddressListBean> getAddressList() {
                return addressList;
            }

            public static class ProductListBean {
                private String productName;
                private String productPicUrl;

                public String getProductName() {
                    return productName;
                }

                public String getProductPicUrl() {
                    return productPicUrl;
                }
            }

            public static class AddressListBean {
                private String linkname;
                private String cell;
                private String address;
                private String logisticsCompanyName;
                /** 填写物流后由回调写入 */
                private Object logisticsNum;
                /**
                 * A String that is independent of logisticsNum; setting the number does not change
                 * this state.
                 */
                private String logisticsState;
                private String addressType;

                public String getLinkname() {
                    return linkname;
                }

                public String getCell() {
                    return cell;
                }

                public String getAddress() {
                    return address;
                }

                public String getLogisticsCompanyName() {
                    return logisticsCompanyName;
                }

                /**
                 * Typed Object, so it returns whatever value was stored, String or not; callers
                 * must cast it or use toString, and null means no number has been set yet.
                 */
                public Object getLogisticsNum() {
                    return logisticsNum;
                }

                public void setLogisticsNum(Object logisticsNum) {
                    this.logisticsNum = logisticsNum;
                }

                public String getLogisticsState() {
                    return logisticsState;
                }

                public String getAddressType() {
                    return addressType;
                }
            }
        }
    }
}
