/*
 * One invoice-content option: its text and numeric id are fixed at construction.
 */
package com.melremex.mvm.bean;

/**
 * 一项可选的发票内容
 */
public class BeanBillContent {
    private String content;
    private int contentId;
    /**
     * The only mutable field; setIsCheck flips it to mark this option chosen or not.
     */
    private boolean isCheck;

    public BeanBillContent(String content, int contentId, boolean isCheck) {
        this.content = content;
        this.contentId = contentId;
        this.isCheck = isCheck;
    }

    public String getContent() {
        return content;
    }

    public int getContentId() {
        return contentId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
