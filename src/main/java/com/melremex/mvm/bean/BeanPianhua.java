/*
 * Stores a notice title and URL, exposed through getName/setName and getUrl/setUrl rather than
 * through accessors named after the fields.
 */
package com.melremex.mvm.bean;

public class BeanPianhua {
    private String noticeTitle;

    public String getUrl() {
        return noticeUrl;
    }

    public void setUrl(String url) {
        this.noticeUrl = url;
    }

    public String getName() {
        return noticeTitle;
    }

    public void setName(String name) {
        this.noticeTitle = name;
    }

    private String noticeUrl;
}
