/*
 * Immutable name and URL pair for one file of a download, built by DownloadService and stored by
 * SqliteDao.
 */
package com.melremex.mvm.sql;

/**
 * 一次下载中的一个文件（名字和地址）
 */
public class BeanDownloadFile {

    private String name;
    private String url;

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
}
