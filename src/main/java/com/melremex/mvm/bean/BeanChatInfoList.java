/*
 * One chat message, with all eight fields fixed at construction. Only from, content, timestamp and
 * toType have getters; fromUser, type, to and toUser are written but not read through this class.
 */
package com.melremex.mvm.bean;

/**
 * 一条聊天消息：发送方、接收方、内容、时间戳，
 * type 为 "message"（聊天）或 "reload"（请求历史记录），toType 为接收方的身份（buy/sell）
 */
public class BeanChatInfoList {

    private String from;
    private String fromUser;
    private String content;
    /**
     * A long, so values beyond the int range fit.
     */
    private long timestamp;
    private String type;
    private String to;
    private String toUser;
    private String toType;

    public BeanChatInfoList(String from, String fromUser, String content, long timestamp, String type, String to, String toUser, String toType) {
        this.from = from;
        this.fromUser = fromUser;
        this.content = content;
        this.timestamp = timestamp;
        this.type = type;
        this.to = to;
        this.toUser = toUser;
        this.toType = toType;
    }

    public String getFrom() {
        return from;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToType() {
        return toType;
    }
}
