/*
 * Wraps a response-style record made of a status string, a messageDate string, a message of any
 * type and a DataBean payload for one enterprise audit entry. DataBean holds only strings apart
 * from cinema_info. Those strings cover audit state, enterprise details, license, tax and
 * organization-code numbers with their picture fields, legal-person identity fields and an audit
 * note. No method checks, parses or links these values, and each getter returns exactly what its
 * setter last stored, or null. Field names use underscores, and accessors such as getAudit_state
 * keep those underscores.
 */
package com.melremex.mvm.bean;

public class BeanUnitStoreAudit {

    /**
     * Null until setData is called, so callers reading data.getAudit_state() must check data first
     * or get a NullPointerException.
     */
    private DataBean data;
    /**
     * Typed Object, so it may be a string, a structure or null; inspect its runtime type before
     * casting.
     */
    private Object message;
    private String status;
    /**
     * Kept as a string and never parsed as a date, so its format is whatever the setter received.
     */
    private String messageDate;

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
     * Static nested type, so it can be created and filled on its own without an outer instance.
     */
    public static class DataBean {

        /**
         * Stored as a string with no set of allowed values enforced; compare it with equals rather
         * than ==, since two equal strings need not be the same object.
         */
        private String audit_state;
        private String enterprise_as;
        private String organization_code_num;
        /**
         * Picture fields such as this one, tax_id_picture and enterprise_license_picture sit
         * beside matching number fields. Each is set separately, and nothing keeps a number and
         * its picture consistent.
         */
        private String organization_code_picture;
        private String enterprise_legalperson;
        private String tax_id_picture;
        private String enterprise_license_picture;
        private String enterprise_license;
        /**
         * A single string here, while cinema_info beside it is an untyped Object; this class
         * neither splits nor parses either of them.
         */
        private String cinemas;
        private String legalperson_identity_back;
        /**
         * The only non-string field in DataBean; it can hold any value, so check its type before
         * use.
         */
        private Object cinema_info;
        private String enterprise_type;
        private String user_id;
        private String legalperson_identity_back_picture;
        private String enterprise_license_num;
        private String user_audit_note;
        private String tax_id_num;
        /**
         * Stored as text and never parsed, so sorting or comparing by it follows string order, not
         * date order.
         */
        private String last_update_date;
        private String legalperson_identity_front_picture;
        private String enterprise_name;
        private String legalperson_identity_number;
        private String legalperson_identity_front;

        /**
         * Accessors do not follow the field order, but each getter and setter pair still reads and
         * writes only its own field.
         */
        public String getEnterprise_type() {
            return enterprise_type;
        }

        public void setEnterprise_type(String enterprise_type) {
            this.enterprise_type = enterprise_type;
        }

        public String getLegalperson_identity_front_picture() {
            return legalperson_identity_front_picture;
        }

        public void setLegalperson_identity_front_picture(String legalperson_identity_front_picture) {
            this.legalperson_identity_front_picture = legalperson_identity_front_picture;
        }

        public String getLegalperson_identity_number() {
            return legalperson_identity_number;
        }

        public void setLegalperson_identity_number(String legalperson_identity_number) {
            this.legalperson_identity_number = legalperson_identity_number;
        }

        public String getAudit_state() {
            return audit_state;
        }

        public void setAudit_state(String audit_state) {
            this.audit_state = audit_state;
        }

        public String getEnterprise_as() {
            return enterprise_as;
        }

        public void setEnterprise_as(String enterprise_as) {
            this.enterprise_as = enterprise_as;
        }

        public String getOrganization_code_num() {
            return organization_code_num;
        }

        public void setOrganization_code_num(String organization_code_num) {
            this.organization_code_num = organization_code_num;
        }

        public String getOrganization_code_picture() {
            return organization_code_picture;
        }

        public void setOrganization_code_picture(String organization_code_picture) {
            this.organization_code_picture = organization_code_picture;
        }

        public String getEnterprise_legalperson() {
            return enterprise_legalperson;
        }

        public void setEnterprise_legalperson(String enterprise_legalperson) {
            this.enterprise_legalperson = enterprise_legalperson;
        }

        public String getTax_id_picture() {
            return tax_id_picture;
        }

        public void setTax_id_picture(String tax_id_picture) {
            this.tax_id_picture = tax_id_picture;
        }

        public String getEnterprise_license_picture() {
            return enterprise_license_picture;
        }

        public void setEnterprise_license_picture(String enterprise_license_picture) {
            this.enterprise_license_picture = enterprise_license_picture;
        }

        public String getEnterprise_license() {
            return enterprise_license;
        }

        public void setEnterprise_license(String enterprise_license) {
            this.enterprise_license = enterprise_license;
        }

        public String getCinemas() {
            return cinemas;
        }

        public void setCinemas(String cinemas) {
            this.cinemas = cinemas;
        }

        public String getLegalperson_identity_back() {
            return legalperson_identity_back;
        }

        public void setLegalperson_identity_back(String legalperson_identity_back) {
            this.legalperson_identity_back = legalperson_identity_back;
        }

        public Object getCinema_info() {
            return cinema_info;
        }

        public void setCinema_info(Object cinema_info) {
            this.cinema_info = cinema_info;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getLegalperson_identity_back_picture() {
            return legalperson_identity_back_picture;
        }

        public void setLegalperson_identity_back_picture(String legalperson_identity_back_picture) {
            this.legalperson_identity_back_picture = legalperson_identity_back_picture;
        }

        public String getEnterprise_license_num() {
            return enterprise_license_num;
        }

        public void setEnterprise_license_num(String enterprise_license_num) {
            this.enterprise_license_num = enterprise_license_num;
        }

        public String getUser_audit_note() {
            return user_audit_note;
        }

        public void setUser_audit_note(String user_audit_note) {
            this.user_audit_note = user_audit_note;
        }

        public String getTax_id_num() {
            return tax_id_num;
        }

        public void setTax_id_num(String tax_id_num) {
            this.tax_id_num = tax_id_num;
        }

        public String getLegalperson_identity_front() {
            return legalperson_identity_front;
        }

        public void setLegalperson_identity_front(String legalperson_identity_front) {
            this.legalperson_identity_front = legalperson_identity_front;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getLast_update_date() {
            return last_update_date;
        }

        public void setLast_update_date(String last_update_date) {
            this.last_update_date = last_update_date;
        }
    }
}
