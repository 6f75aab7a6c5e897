package com.melremex.mvm.sql;

/**
 * 一次下载中的一个文件（名字和地址），completeSize是它已下载的字节数
 */
public class BeanDownloadFile {

    private String name;
    private String url;
    private long completeSize;

    public BeanDownloadFile(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getCompleteSize() {
        return completeSize;
    }

    public void setCompleteSize(long completeSize) {
        this.completeSize = completeSize;
    }
}
