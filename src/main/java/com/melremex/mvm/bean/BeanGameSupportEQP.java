/*
 * Plain mutable container: an outer object keeps a status string, a date string, an untyped
 * message and a DataBean, the DataBean keeps a list of ListBean records, and each record keeps its
 * own String, Object and boolean values. Nothing here computes or validates anything; each setter
 * stores its argument as given and each getter hands back that same reference, so callers sharing
 * an instance see each other's changes. No call order is required, and every reference field stays
 * null until its setter runs.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGameSupportEQP {

    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * Declared as Object rather than String, so it holds whatever value is assigned, and a reader
     * must check its runtime type before casting.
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
     * Static nested class, so it can be created without an enclosing BeanGameSupportEQP instance
     * and keeps no reference to one.
     */
    public static class DataBean {
        /**
         * The field is spelled with a capital L, the same as the imported type name; Java keeps
         * type and variable names apart, so this compiles, but anything that looks fields up by
         * name sees "List" while the accessor pair exposes the property as "list".
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            /**
             * Primitive boolean, so it reads false until set and can never be null, unlike every
             * other field of the record.
             */
            private boolean chooseState;
            private String packageId;
            private String gameId;
            private String shippingType;
            private String systemType;
            private Object isDel;
            private Object url;
            private Object storageUrl;
            private Object trackNum;
            private Object packageCheckState;
            private Object packageCheckInfo;

            public boolean isChooseState() {
                return chooseState;
            }

            public void setChooseState(boolean chooseState) {
                this.chooseState = chooseState;
            }

            public String getPackageId() {
                return packageId;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getShippingType() {
                return shippingType;
            }

            public void setShippingType(String shippingType) {
                this.shippingType = shippingType;
            }

            public String getSystemType() {
                return systemType;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }

            public Object getIsDel() {
                return isDel;
            }

            public void setIsDel(Object isDel) {
                this.isDel = isDel;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public Object getStorageUrl() {
                return storageUrl;
            }

            public void setStorageUrl(Object storageUrl) {
                this.storageUrl = storageUrl;
            }

            public Object getTrackNum() {
                return trackNum;
            }

            public void setTrackNum(Object trackNum) {
                this.trackNum = trackNum;
            }

            public Object getPackageCheckState() {
                return packageCheckState;
            }

            public void setPackageCheckState(Object packageCheckState) {
                this.packageCheckState = packageCheckState;
            }

            public Object getPackageCheckInfo() {
                return packageCheckInfo;
            }

            public void setPackageCheckInfo(Object packageCheckInfo) {
                this.packageCheckInfo = packageCheckInfo;
            }
        }
    }
}
