/*
 * Holds a goods-comment result as plain data. An outer status string sits over a list of
 * CommentListBean entries. Each entry carries one comment's ids, text, three picture slots, three
 * integer scores and a nested UserBean for its author. No method computes or checks anything: each
 * getter returns the field as stored and each setter overwrites it, so the tree is built top-down
 * by whoever fills it. The nested classes are static, so a CommentListBean or UserBean can be
 * created without an outer instance. Nothing enforces ranges, non-null values or any order of
 * calls.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Top-level holder; status is kept as raw text with no parsing, so callers compare it as a string.
 */
public class BeanGoodsComment {

    private String status;
    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to it
     * show through getCommentList; it stays null until setCommentList is called.
     */
    private List<CommentListBean> commentList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * One comment entry. Its int fields start at 0 and its object fields at null, so an entry that
     * was never filled reports ids and scores of 0 that look like real values.
     */
    public static class CommentListBean {

        /**
         * creationDate is a String here, while the same-named field in UserBean is an Object;
         * neither is parsed into a date.
         */
        private String creationDate;
        private int createdBy;
        private Object lastUpdateDate;
        private int lastUpdatedBy;
        /**
         * isPaging, pageNo and pageSize are plain ints stored on each entry; nothing in this class
         * applies them to commentList or to any other collection.
         */
        private int isPaging;
        private int pageNo;
        private int pageSize;
        private int productCommentId;
        private int commentOrderId;
        private int commentType;
        private int commentModel;
        private int productId;
        private int productDetailId;
        private Object productType;
        private int orderDetailId;
        private String commentContent;
        /**
         * logisticsValue, serviceValue and productValue are independent ints with no range check.
         * Any int, including a negative one, is accepted, so a caller that expects a bounded score
         * has to check it.
         */
        private int logisticsValue;
        private int serviceValue;
        private int productValue;
        /**
         * There are three fixed picture slots rather than a list. An entry with only one picture
         * leaves the second and third slots null, unless a caller sets them.
         */
        private String commentPictureUrl1;
        private String commentPictureUrl2;
        private String commentPictureUrl3;
        /**
         * hasSensitiveWord, isHidden and isAnonymity are ints used as flags; no code here limits
         * them to 0 or 1, so a caller should not assume only those two values.
         */
        private int hasSensitiveWord;
        /**
         * Only user has a concrete nested type. replyUser is an Object, so reading a reply
         * author's details needs a type check and cast by the caller.
         */
        private UserBean user;
        private Object replyUser;
        /**
         * This commentList is an Object, not the List<CommentListBean> of the outer class with the
         * same name. Nested replies are therefore not typed as further entries, and the two
         * same-named accessors return different types.
         */
        private Object commentList;
        private Object productCommentList;
        private int replyCommentId;
        private int isHidden;
        private int isAnonymity;
        private int commentLevel;

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public Object getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(Object lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public int getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(int lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public int getIsPaging() {
            return isPaging;
        }

        public void setIsPaging(int isPaging) {
            this.isPaging = isPaging;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getProductCommentId() {
            return productCommentId;
        }

        public void setProductCommentId(int productCommentId) {
            this.productCommentId = productCommentId;
        }

        public int getCommentOrderId() {
            return commentOrderId;
        }

        public void setCommentOrderId(int commentOrderId) {
            this.commentOrderId = commentOrderId;
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public int getCommentModel() {
            return commentModel;
        }

        public void setCommentModel(int commentModel) {
            this.commentModel = commentModel;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductDetailId() {
            return productDetailId;
        }

        public void setProductDetailId(int productDetailId) {
            this.productDetailId = productDetailId;
        }

        public Object getProductType() {
            return productType;
        }

        public void setProductType(Object productType) {
            this.productType = productType;
        }

        public int getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(int orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getLogisticsValue() {
            return logisticsValue;
        }

        public void setLogisticsValue(int logisticsValue) {
            this.logisticsValue = logisticsValue;
        }

        public int getServiceValue() {
            return serviceValue;
        }

        public void setServiceValue(int serviceValue) {
            this.serviceValue = serviceValue;
        }

        public int getProductValue() {
            return productValue;
        }

        public void setProductValue(int productValue) {
            this.productValue = productValue;
        }

        public String getCommentPictureUrl1() {
            return commentPictureUrl1;
        }

        public void setCommentPictureUrl1(String commentPictureUrl1) {
            this.commentPictureUrl1 = commentPictureUrl1;
        }

        public String getCommentPictureUrl2() {
            return commentPictureUrl2;
        }

        public void setCommentPictureUrl2(String commentPictureUrl2) {
            this.commentPictureUrl2 = commentPictureUrl2;
        }

        public String getCommentPictureUrl3() {
            return commentPictureUrl3;
        }

        public void setCommentPictureUrl3(String commentPictureUrl3) {
            this.commentPictureUrl3 = commentPictureUrl3;
        }

        public int getHasSensitiveWord() {
            return hasSensitiveWord;
        }

        public void setHasSensitiveWord(int hasSensitiveWord) {
            this.hasSensitiveWord = hasSensitiveWord;
        }

        /**
         * Returns the stored UserBean reference itself, so changes made through it also alter this
         * entry's author.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public Object getReplyUser() {
            return replyUser;
        }

        public void setReplyUser(Object replyUser) {
            this.replyUser = replyUser;
        }

        public Object getCommentList() {
            return commentList;
        }

        public void setCommentList(Object commentList) {
            this.commentList = commentList;
        }

        public Object getProductCommentList() {
            return productCommentList;
        }

        public void setProductCommentList(Object productCommentList) {
            this.productCommentList = productCommentList;
        }

        public int getReplyCommentId() {
            return replyCommentId;
        }

        public void setReplyCommentId(int replyCommentId) {
            this.replyCommentId = replyCommentId;
        }

        public int getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(int isHidden) {
            this.isHidden = isHidden;
        }

        public int getIsAnonymity() {
            return isAnonymity;
        }

        public void setIsAnonymity(int isAnonymity) {
            this.isAnonymity = isAnonymity;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        /**
         * Author record attached to one comment. Its ints start at 0. userName is the only String,
         * and every other field is an Object that stays null unless set.
         */
        public static class UserBean {

            private Object creationDate;
            private int createdBy;
            private Object lastUpdateDate;
            private int lastUpdatedBy;
            private int isPaging;
            private int pageNo;
            private int pageSize;
            /**
             * userId is a primitive, so an author whose id was never set reads 0 rather than null.
             */
            private int userId;
            private String userName;
            private Object password;
            private int userType;
            private int userState;
            private int authenticationState;
            /**
             * The contact fields are all typed Object, so a caller must check the runtime type
             * before treating one as text.
             */
            private Object phoneNumber;
            private Object cellNumber;
            private Object email;
            private Object nocUserId;
            private Object portraitUrl;
            private Object relatedQQ;
            private Object relatedWechat;
            private Object relatedBlog;
            private Object lastEnterTime;
            private Object nocUserName;

            /**
             * The getter returns Object, so code that formats the creation date has to handle
             * whatever type was stored, including null.
             */
            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public int getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(int createdBy) {
                this.createdBy = createdBy;
            }

            public Object getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(Object lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public int getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(int lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public int getIsPaging() {
                return isPaging;
            }

            public void setIsPaging(int isPaging) {
                this.isPaging = isPaging;
            }

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getUserState() {
                return userState;
            }

            public void setUserState(int userState) {
                this.userState = userState;
            }

            public int getAuthenticationState() {
                return authenticationState;
            }

            public void setAuthenticationState(int authenticationState) {
                this.authenticationState = authenticationState;
            }

            public Object getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(Object phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public Object getCellNumber() {
                return cellNumber;
            }

            public void setCellNumber(Object cellNumber) {
                this.cellNumber = cellNumber;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getNocUserId() {
                return nocUserId;
            }

            public void setNocUserId(Object nocUserId) {
                this.nocUserId = nocUserId;
            }

            public Object getPortraitUrl() {
                return portraitUrl;
            }

            public void setPortraitUrl(Object portraitUrl) {
                this.portraitUrl = portraitUrl;
            }

            public Object getRelatedQQ() {
                return relatedQQ;
            }

            public void setRelatedQQ(Object relatedQQ) {
                this.relatedQQ = relatedQQ;
            }

            public Object getRelatedWechat() {
                return relatedWechat;
            }

            public void setRelatedWechat(Object relatedWechat) {
                this.relatedWechat = relatedWechat;
            }

            public Object getRelatedBlog() {
                return relatedBlog;
            }

            public void setRelatedBlog(Object relatedBlog) {
                this.relatedBlog = relatedBlog;
            }

            public Object getLastEnterTime() {
                return lastEnterTime;
            }

            public void setLastEnterTime(Object lastEnterTime) {
                this.lastEnterTime = lastEnterTime;
            }

            /**
             * Like the other Object fields, nocUserName accepts any value type and is returned
             * exactly as it was set.
             */
            public Object getNocUserName() {
                return nocUserName;
            }

            public void setNocUserName(Object nocUserName) {
                this.nocUserName = nocUserName;
            }
        }
    }
}
