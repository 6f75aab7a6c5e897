/*
 * Carries one comment or reply on a product as twelve String values: product identifiers, the
 * comment text and value, up to three picture URLs, an anonymity flag and the details of the reply
 * target. The single constructor fills in every value. Setters can change them afterward, and
 * because the fields have no access modifier, code in the same package can also change them
 * directly.
 */
package com.melremex.mvm.bean;

public class BeanOrderIssueData {
    /**
     * These fields are package-private, so classes in com.melremex.mvm.bean can bypass the setters
     * and change them directly.
     */
    String productId;
    String productType;
    String commentContent;
    String productValue;
    String commentPictureUrl1;
    String commentPictureUrl2;
    String commentPictureUrl3;
    String replyUserId;
    String replyUserName;
    String productDetailId;
    String replyId;
    /**
     * isAnonymity is a String rather than a boolean, so whatever text the caller passes is stored
     * as is.
     */
    String isAnonymity;

    /**
     * As the only constructor, it removes the default no-arg one, so every instance needs all
     * twelve arguments. The parameter order differs from the field order: isAnonymity is eighth,
     * followed by productDetailId, replyUserId, replyUserName and replyId. Since all twelve are
     * Strings, a misordered call still compiles and silently swaps values.
     */
    public BeanOrderIssueData(String productId, String productType, String commentContent, String productValue, String commentPictureUrl1, String commentPictureUrl2,
                              String commentPictureUrl3, String isAnonymity, String productDetailId, String replyUserId, String replyUserName, String replyId) {
        this.productId = productId;
        this.productType = productType;
        this.commentContent = commentContent;
        this.productValue = productValue;
        this.commentPictureUrl1 = commentPictureUrl1;
        this.commentPictureUrl2 = commentPictureUrl2;
        this.commentPictureUrl3 = commentPictureUrl3;
        this.replyUserId = replyUserId;
        this.replyUserName = replyUserName;
        this.productDetailId = productDetailId;
        this.replyId = replyId;
        this.isAnonymity = isAnonymity;
    }


    public String getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(String isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public String getCommentPictureUrl3() {
        return commentPictureUrl3;
    }

    public void setCommentPictureUrl3(String commentPictureUrl3) {
        this.commentPictureUrl3 = commentPictureUrl3;
    }

    public String getCommentPictureUrl2() {
        return commentPictureUrl2;
    }

    public void setCommentPictureUrl2(String commentPictureUrl2) {
        this.commentPictureUrl2 = commentPictureUrl2;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getProductValue() {
        return productValue;
    }

    public void setProductValue(String productValue) {
        this.productValue = productValue;
    }

    public String getCommentPictureUrl1() {
        return commentPictureUrl1;
    }

    public void setCommentPictureUrl1(String commentPictureUrl1) {
        this.commentPictureUrl1 = commentPictureUrl1;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
