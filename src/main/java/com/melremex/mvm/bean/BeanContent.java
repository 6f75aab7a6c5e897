/*
 * Models a response that lists works. The outer object carries a status, a message date and a
 * free-form message around a DataBean. DataBean holds a total and a list of ListBean entries, and
 * each ListBean holds lists of AvailableCopyrightBean and SoldCopyrightBean. Every type is a plain
 * holder: setters store the value or list reference as given and getters return it unchanged, with
 * no validation, defaults or derived values. All these types implement Serializable, so an
 * instance graph can go through Java serialization as long as every value reachable from it is
 * serializable too, including whatever sits in message.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization computes this class's version id from the class shape. Adding, removing or
 * retyping a field changes that id and makes instances serialized earlier unreadable.
 */
public class BeanContent implements Serializable {

    /**
     * Null until setData is called. Callers that walk getData().getList() have to check each
     * level, because neither the envelope nor DataBean creates empty defaults.
     */
    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * Typed as Object, so any value fits. When the envelope is serialized, the runtime value must
     * itself be Serializable, otherwise writing it throws NotSerializableException.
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
     * Static nested, so it can be created without an enclosing BeanContent, and serializing it
     * does not pull one in.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as text and set independently of list. Nothing here ties it to list.size(), so a
         * total of "25" next to a list of 10 entries is stored as is.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference, so later changes made through that reference show up
         * in getList. A null list stays null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String worksId;
            private String name;
            private String userId;
            private String shopId;
            private String authorName;
            private String picUrl;//封面图片的ID
            private String worksType;
            /**
             * Held as Object and not linked to worksType. Setting one leaves the other untouched,
             * so the two can disagree.
             */
            private Object worksTypeCN;
            private String latestTime;
            private String subType;
            private String currentState;
            private String introduction;
            /**
             * Counts and scores are Strings. A caller that needs numbers must parse them, and
             * Integer.parseInt on a null or non-numeric value throws.
             */
            private String collectNumber;
            private String words;
            private String worksScore;
            private List<AvailableCopyrightBean> availableCopyright;
            private List<SoldCopyrightBean> soldCopyright;

            public String getWorksId() {
                return worksId;
            }

            public void setWorksId(String worksId) {
                this.worksId = worksId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getWorksType() {
                return worksType;
            }

            public void setWorksType(String worksType) {
                this.worksType = worksType;
            }

            public Object getWorksTypeCN() {
                return worksTypeCN;
            }

            public void setWorksTypeCN(Object worksTypeCN) {
                this.worksTypeCN = worksTypeCN;
            }

            public String getLatestTime() {
                return latestTime;
            }

            public void setLatestTime(String latestTime) {
                this.latestTime = latestTime;
            }

            public String getSubType() {
                return subType;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public String getCurrentState() {
                return currentState;
            }

            public void setCurrentState(String currentState) {
                this.currentState = currentState;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getCollectNumber() {
                return collectNumber;
            }

            public void setCollectNumber(String collectNumber) {
                this.collectNumber = collectNumber;
            }

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getWorksScore() {
                return worksScore;
            }

            public void setWorksScore(String worksScore) {
                this.worksScore = worksScore;
            }

            public List<AvailableCopyrightBean> getAvailableCopyright() {
                return availableCopyright;
            }

            public void setAvailableCopyright(List<AvailableCopyrightBean> availableCopyright) {
                this.availableCopyright = availableCopyright;
            }

            public List<SoldCopyrightBean> getSoldCopyright() {
                return soldCopyright;
            }

            public void setSoldCopyright(List<SoldCopyrightBean> soldCopyright) {
                this.soldCopyright = soldCopyright;
            }

            /**
             * Has the same two fields as SoldCopyrightBean but is a separate type. An entry cannot
             * move between the two lists without copying its fields into a new object.
             */
            public static class AvailableCopyrightBean implements Serializable {

                private String authorizedType;
                private String copyrightType;

                public String getCopyrightType() {
                    return copyrightType;
                }

                public void setCopyrightType(String copyrightType) {
                    this.copyrightType = copyrightType;
                }

                public String getAuthorizedType() {
                    return authorizedType;
                }

                public void setAuthorizedType(String authorizedType) {
                    this.authorizedType = authorizedType;
                }
            }

            public static class SoldCopyrightBean implements Serializable {
                private String authorizedType;
                private String copyrightType;

                public String getCopyrightType() {
                    return copyrightType;
                }

                public void setCopyrightType(String copyrightType) {
                    this.copyrightType = copyrightType;
                }

                public String getAuthorizedType() {
                    return authorizedType;
                }

                public void setAuthorizedType(String authorizedType) {
                    this.authorizedType = authorizedType;
                }
            }
        }
    }
}
