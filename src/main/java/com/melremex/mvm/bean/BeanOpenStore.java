/*
 * Holds a response with a String status, a String messageDate, an Object message and a nested
 * DataBean of flag fields, each stored and returned as given with no checks.
 */
package com.melremex.mvm.bean;

/**
 * Unlike BeanOpenInvoice, neither this class nor its DataBean implements Serializable, so writing
 * one with ObjectOutputStream throws NotSerializableException.
 */
public class BeanOpenStore {

    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * Typed Object, so readers must check for null and its runtime type before use.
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

    public static class DataBean {

        private String isIdentify;
        private String audit_note;
        private String userType;
        /**
         * Two of the flags are int and default to 0, while the others are Strings and default to
         * null, so testing for an unset value differs by field.
         */
        private int isWechat;
        private int isAliPay;
        private String isPayMargin;

        private String isBound;

        public int getIsAliPay() {
            return isAliPay;
        }

        public void setIsAliPay(int isAliPay) {
            this.isAliPay = isAliPay;
        }

        public String getIsBound() {
            return isBound;
        }

        public void setIsBound(String isBound) {
            this.isBound = isBound;
        }

        public String getIsIdentify() {
            return isIdentify;
        }

        public void setIsIdentify(String isIdentify) {
            this.isIdentify = isIdentify;
        }

        /**
         * The underscore carries into the accessor names, so the bean property is audit_note.
         */
        public String getAudit_note() {
            return audit_note;
        }

        public void setAudit_note(String audit_note) {
            this.audit_note = audit_note;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public int getIsWechat() {
            return isWechat;
        }

        public void setIsWechat(int isWechat) {
            this.isWechat = isWechat;
        }

        public String getIsPayMargin() {
            return isPayMargin;
        }

        public void setIsPayMargin(String isPayMargin) {
            this.isPayMargin = isPayMargin;
        }
    }
}
