/*
 * Describes whether a shop issues invoices and which invoice types it offers. Every level
 * implements Serializable, so the whole tree can be written out with Java serialization as long as
 * the runtime lists are serializable too, since List itself is not. The selection flag on each
 * type is the only writable field.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺支持的发票类型（mvm_order/invoice/findInvoiceTypeByShopId）
 */
public class BeanIsInvoicStore implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean isSupportInvoice;
        private boolean isAptitude;
        private List<InvoiceTypeListBean> invoiceTypeList;

        public boolean isIsSupportInvoice() {
            return isSupportInvoice;
        }

        public boolean isIsAptitude() {
            return isAptitude;
        }

        public List<InvoiceTypeListBean> getInvoiceTypeList() {
            return invoiceTypeList;
        }

        public static class InvoiceTypeListBean implements Serializable {
            private int typeId;
            private String typeName;
            /**
             * The only field in the tree with a setter; it is false by default until
             * setInvoiceTypeSelect marks this type as chosen.
             */
            private boolean invoiceTypeSelect;

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public boolean isInvoiceTypeSelect() {
                return invoiceTypeSelect;
            }

            public void setInvoiceTypeSelect(boolean invoiceTypeSelect) {
                this.invoiceTypeSelect = invoiceTypeSelect;
            }
        }
    }
}
