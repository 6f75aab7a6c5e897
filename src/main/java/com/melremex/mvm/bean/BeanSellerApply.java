/*
 * Nests invoice application records under data.resData, each giving the invoice id, shop id and
 * name, amount, title content, type and creation date as strings. Every member of these types is a
 * getter, with no setters.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 卖家发票申请列表 */
public class BeanSellerApply {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResDataBean> resData;

        public List<ResDataBean> getResData() {
            return resData;
        }

        public static class ResDataBean {
            private String invoiceId;
            private String shopId;
            private String shopName;
            /**
             * invoiceAmount is a String, so summing amounts needs parsing first, e.g. "120.50" to
             * 120.5, and a null amount needs its own handling.
             */
            private String invoiceAmount;
            private String invoiceTitleContent;
            /** 1-普通发票 2-电子发票 其他-增税发票 */
            private String invoiceType;
            private String creationDate;

            public String getInvoiceId() {
                return invoiceId;
            }

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getInvoiceAmount() {
                return invoiceAmount;
            }

            public String getInvoiceTitleContent() {
                return invoiceTitleContent;
            }

            /**
             * Returns the code as text, so matching it against the codes listed on the field needs
             * string equality, e.g. "2".equals(getInvoiceType()), not an int comparison.
             */
            public String getInvoiceType() {
                return invoiceType;
            }

            public String getCreationDate() {
                return creationDate;
            }
        }
    }
}
