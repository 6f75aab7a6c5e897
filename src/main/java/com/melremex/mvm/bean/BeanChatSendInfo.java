/*
 * Subclass that adds nothing: its constructor passes all eight arguments to BeanChatInfoList in
 * the same order.
 */
package com.melremex.mvm.bean;

/**
 * 发往聊天服务器的请求（如 "reload" 请求历史记录），格式与聊天消息相同
 */
public class BeanChatSendInfo extends BeanChatInfoList {

    public BeanChatSendInfo(String from, String fromUser, String content, long timestamp, String type, String to, String toUser, String toType) {
        super(from, fromUser, content, timestamp, type, to, toUser, toType);
    }
}
