/*
 * Wraps a response made of an int status, a message and a list of production records, each record
 * linking a personnel id to a production with descriptive details. Getters and setters store and
 * return values unchanged, the list is shared rather than copied, and nothing is validated. Most
 * record fields are typed Object, so readers must cast them or call toString and must allow for
 * null.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanPersonProduct {

    /**
     * status is an int that defaults to 0 when never set; BeanOrderCalculate and
     * BeanOrderCalculatePay hold their status as a String instead.
     */
    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself. It is null until setData is called, so loops over it need a
     * null check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One production record. It is static nested, so it can be created on its own as new
     * BeanPersonProduct.DataBean().
     */
    public static class DataBean {

        /**
         * The three int ids (categoryId, personnelId, productionId) default to 0, which cannot be
         * told apart from an explicit 0 when read.
         */
        private int categoryId;
        /**
         * Audit fields such as createdBy and lastUpdateDate are Object, so their concrete type
         * depends entirely on what the setter was given.
         */
        private Object createdBy;
        private Object creationDate;
        private Object directorName;
        private Object lastUpdateDate;
        private Object lastUpdatedBy;
        private int personnelId;
        private Object portrayRole;
        private int productionId;
        private Object productionName;
        private Object productionType;
        private Object prortagonistName;
        private Object showTime;
        /**
         * stillsUrl is stored as an Object, not a String, so callers must convert it before using
         * it as URL text.
         */
        private Object stillsUrl;

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public Object getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(Object lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public Object getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(Object lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public int getProductionId() {
            return productionId;
        }

        public void setProductionId(int productionId) {
            this.productionId = productionId;
        }

        public int getPersonnelId() {
            return personnelId;
        }

        public void setPersonnelId(int personnelId) {
            this.personnelId = personnelId;
        }

        public Object getProductionType() {
            return productionType;
        }

        public void setProductionType(Object productionType) {
            this.productionType = productionType;
        }

        public Object getProductionName() {
            return productionName;
        }

        public void setProductionName(Object productionName) {
            this.productionName = productionName;
        }

        public Object getShowTime() {
            return showTime;
        }

        public void setShowTime(Object showTime) {
            this.showTime = showTime;
        }

        public Object getPortrayRole() {
            return portrayRole;
        }

        public void setPortrayRole(Object portrayRole) {
            this.portrayRole = portrayRole;
        }

        public Object getPrortagonistName() {
            return prortagonistName;
        }

        public void setPrortagonistName(Object prortagonistName) {
            this.prortagonistName = prortagonistName;
        }

        public Object getDirectorName() {
            return directorName;
        }

        public void setDirectorName(Object directorName) {
            this.directorName = directorName;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public Object getStillsUrl() {
            return stillsUrl;
        }

        public void setStillsUrl(Object stillsUrl) {
            this.stillsUrl = stillsUrl;
        }
    }
}
