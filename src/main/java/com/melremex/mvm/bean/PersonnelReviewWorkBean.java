/*
 * Plain serializable data holders for one response: an int status, a text message and a List of
 * nested DataBean entries, one per work entry, each holding the entry's identifiers, names, times
 * and an image URL as Strings. Setters store their arguments as given and getters return stored
 * references, with no copying, validation or conversion. The list is null until setData runs, and
 * nothing fills or sorts it here.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-arg constructor and no declared serialVersionUID. Field changes
 * therefore alter the derived value and break deserialization of earlier bytes.
 */
public class PersonnelReviewWorkBean implements Serializable {

    private int status;
    private String message;
    /**
     * Declared as List, which is not itself Serializable. Serializing the bean works only when the
     * list object actually stored is a serializable implementation such as ArrayList; otherwise
     * NotSerializableException is thrown.
     */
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
     * Returns the same list that was passed to setData, so adding to or removing from it changes
     * this bean's contents. The result may be null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so each entry serializes without an outer-instance reference. Every field is a
     * String, including the ids.
     */
    public static class DataBean implements Serializable {

        /**
         * Each id travels next to its display name (categoryId with categoryName, productionType
         * with productionTypeName). Nothing keeps each pair in agreement when one side is set
         * alone.
         */
        private String categoryId;
        private String categoryName;
        private String createdBy;
        private String creationDate;
        private String directorName;
        private String lastUpdateDate;
        private String lastUpdatedBy;
        /**
         * Text here but an int in PersonnelReviewBasicListBean.DataBean. Cross-matching the two
         * needs an explicit conversion.
         */
        private String personnelId;
        private String portrayRole;
        private String productionId;
        private String productionName;
        private String productionSubject;
        private String productionType;
        private String productionTypeName;
        private String prortagonistName;
        /**
         * A free String with no format check, so ordering entries by showTime needs parsing first.
         */
        private String showTime;
        private String stillsUrl;

        public String getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public String getProductionSubject() {
            return productionSubject;
        }

        public void setProductionSubject(String productionSubject) {
            this.productionSubject = productionSubject;
        }

        public String getStillsUrl() {
            return stillsUrl;
        }

        public void setStillsUrl(String stillsUrl) {
            this.stillsUrl = stillsUrl;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getProductionType() {
            return productionType;
        }

        public void setProductionType(String productionType) {
            this.productionType = productionType;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getDirectorName() {
            return directorName;
        }

        public void setDirectorName(String directorName) {
            this.directorName = directorName;
        }

        public String getPersonnelId() {
            return personnelId;
        }

        public void setPersonnelId(String personnelId) {
            this.personnelId = personnelId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getProductionTypeName() {
            return productionTypeName;
        }

        public void setProductionTypeName(String productionTypeName) {
            this.productionTypeName = productionTypeName;
        }

        public String getProductionId() {
            return productionId;
        }

        public void setProductionId(String productionId) {
            this.productionId = productionId;
        }

        public String getPortrayRole() {
            return portrayRole;
        }

        public void setPortrayRole(String portrayRole) {
            this.portrayRole = portrayRole;
        }

        public String getProductionName() {
            return productionName;
        }

        public void setProductionName(String productionName) {
            this.productionName = productionName;
        }

        /**
         * The getter keeps the field's spelling, so the JavaBeans property name is
         * prortagonistName. Renaming the field and accessors changes the name that name-based
         * mapping uses.
         */
        public String getPrortagonistName() {
            return prortagonistName;
        }

        public void setPrortagonistName(String prortagonistName) {
            this.prortagonistName = prortagonistName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }
    }
}
