/*
 * Holds a store's base profile as a response envelope. The outer object carries a status string, a
 * message date and an untyped message, next to a DataBean payload. DataBean carries the store's
 * shop, enterprise and VAT invoice fields, plus a list of ManagerClassBean entries. The types only
 * store values: nothing here validates, converts or links them. Every getter returns null, or 0
 * for the int fields, until its setter has run.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * The data/status/messageDate/message layout recurs in BeanStoreHotGoods and BeanStoreOrderNum,
 * and only the payload differs. Each nested DataBean is a separate class despite the shared name,
 * so code outside must name it through its outer class, as BeanStoreBaseInfo.DataBean.
 */
public class BeanStoreBaseInfo {

    private DataBean data;
    /**
     * status is kept as text, so any success test on it is a string comparison. It is null when
     * the field was never set.
     */
    private String status;
    private String messageDate;
    /**
     * message is typed Object, so it can hold any value that was stored, such as a string, a map
     * or null. Callers must check its runtime type before casting.
     */
    private Object message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Every scalar field in DataBean is a String, including ones that read as flags or codes such
     * as is_invoice, shop_state and invoice_type. Checks on them are therefore string comparisons,
     * and an absent value is null rather than false or 0.
     */
    public static class DataBean {

        /**
         * Field names keep their underscores and mixed case, and nothing here annotates them.
         * Anything that maps these fields by field or accessor name therefore depends on these
         * exact spellings, and renaming a field changes both its key and its accessor names.
         */
        private String enterprise_license_num;
        private String invoice_type;
        private String vat_company_address;
        private String is_invoice;
        private String vat_company_name;
        private String invoice_tax_num;
        private String shop_area_cn;
        private String shop_introduce;
        private String enterprise_name;
        private String shop_name;
        /**
         * shop_logo and shop_logo_url are two independent fields with their own accessors. Setting
         * one leaves the other unchanged.
         */
        private String shop_logo;
        private String shop_serviceTel;
        private String shop_logo_url;
        private String shop_serviceQQ;
        private String vat_telphone;
        private String vat_bank_account;
        private String vat_bank_name;
        /**
         * shop_audit_name, shop_audit_introduce and shop_audit_logo are stored apart from
         * shop_name, shop_introduce and shop_logo. No code in this class copies a value from one
         * set to the other.
         */
        private String shop_audit_name;
        private String shop_type;
        private String shop_state;
        private String shop_area;

        public String getShop_audit_introduce() {
            return shop_audit_introduce;
        }

        public void setShop_audit_introduce(String shop_audit_introduce) {
            this.shop_audit_introduce = shop_audit_introduce;
        }

        public String getShop_audit_logo() {
            return shop_audit_logo;
        }

        public void setShop_audit_logo(String shop_audit_logo) {
            this.shop_audit_logo = shop_audit_logo;
        }

        /**
         * Declared after the accessors that use them. Java resolves fields anywhere in the class
         * body, so this placement has no effect on behavior.
         */
        private String shop_audit_introduce;
        private String shop_audit_logo;

        public String getShop_tel() {
            return shop_tel;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
        }

        /**
         * shop_tel is a separate field from shop_serviceTel. A caller that fills only one of them
         * sees null from the other's getter.
         */
        private  String shop_tel;

        public String getShop_info_state() {
            return shop_info_state;
        }

        public void setShop_info_state(String shop_info_state) {
            this.shop_info_state = shop_info_state;
        }

        /**
         * shop_info_state is a third state-like String, kept apart from shop_state, and nothing
         * here relates the two.
         */
        private  String shop_info_state;

        public String getShop_area() {
            return shop_area;
        }

        public void setShop_area(String shop_area) {
            this.shop_area = shop_area;
        }

        public String getShop_state() {
            return shop_state;
        }

        public void setShop_state(String shop_state) {
            this.shop_state = shop_state;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_serviceTel() {
            return shop_serviceTel;
        }

        public void setShop_serviceTel(String shop_serviceTel) {
            this.shop_serviceTel = shop_serviceTel;
        }

        public String getShop_logo_url() {
            return shop_logo_url;
        }

        public void setShop_logo_url(String shop_logo_url) {
            this.shop_logo_url = shop_logo_url;
        }

        public String getShop_serviceQQ() {
            return shop_serviceQQ;
        }

        public void setShop_serviceQQ(String shop_serviceQQ) {
            this.shop_serviceQQ = shop_serviceQQ;
        }

        public String getVat_telphone() {
            return vat_telphone;
        }

        public void setVat_telphone(String vat_telphone) {
            this.vat_telphone = vat_telphone;
        }

        public String getVat_bank_account() {
            return vat_bank_account;
        }

        public void setVat_bank_account(String vat_bank_account) {
            this.vat_bank_account = vat_bank_account;
        }

        public String getVat_bank_name() {
            return vat_bank_name;
        }

        public void setVat_bank_name(String vat_bank_name) {
            this.vat_bank_name = vat_bank_name;
        }

        public String getShop_audit_name() {
            return shop_audit_name;
        }

        public void setShop_audit_name(String shop_audit_name) {
            this.shop_audit_name = shop_audit_name;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getEnterprise_license_num() {
            return enterprise_license_num;
        }

        public void setEnterprise_license_num(String enterprise_license_num) {
            this.enterprise_license_num = enterprise_license_num;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public String getVat_company_address() {
            return vat_company_address;
        }

        public void setVat_company_address(String vat_company_address) {
            this.vat_company_address = vat_company_address;
        }

        public String getIs_invoice() {
            return is_invoice;
        }

        public void setIs_invoice(String is_invoice) {
            this.is_invoice = is_invoice;
        }

        public String getVat_company_name() {
            return vat_company_name;
        }

        public void setVat_company_name(String vat_company_name) {
            this.vat_company_name = vat_company_name;
        }

        public String getInvoice_tax_num() {
            return invoice_tax_num;
        }

        public void setInvoice_tax_num(String invoice_tax_num) {
            this.invoice_tax_num = invoice_tax_num;
        }

        public String getShop_area_cn() {
            return shop_area_cn;
        }

        public void setShop_area_cn(String shop_area_cn) {
            this.shop_area_cn = shop_area_cn;
        }

        public String getShop_introduce() {
            return shop_introduce;
        }

        public void setShop_introduce(String shop_introduce) {
            this.shop_introduce = shop_introduce;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public List<ManagerClassBean> getManagerClass() {
            return managerClass;
        }

        public void setManagerClass(List<ManagerClassBean> managerClass) {
            this.managerClass = managerClass;
        }

        /**
         * managerClass stays null until setManagerClass runs. The setter stores the caller's list
         * reference itself, so later changes to that list show through getManagerClass.
         */
        private List<ManagerClassBean> managerClass;

        /**
         * In ManagerClassBean, shop_id and id are ints, so an unset value reads as 0 and cannot be
         * told apart from a real 0. type_id is a String and reads as null when unset.
         */
        public static class ManagerClassBean {

            private int shop_id;
            private String type_id;
            private int id;

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
