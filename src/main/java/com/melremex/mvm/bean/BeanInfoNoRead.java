/*
 * Wraps a list of message entries, each with one content string; data stays null unless set by
 * reflection.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺未读消息（mvm_order/messageController/getUnReadMessage）
 */
public class BeanInfoNoRead {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String messageContent;

        public String getMessageContent() {
            return messageContent;
        }
    }
}
