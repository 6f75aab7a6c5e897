/*
 * Carries one download row between SqliteDao and DownloadService. Only completeSize can change
 * after construction, so a new total size means building a new instance, as DownloadService does.
 */
package com.melremex.mvm.sql;

/**
 * 下载管理列表中的一条下载：地址、名字、图片、已下载和总的字节数、状态
 */
public class BeanFileState {

    /**
     * Codes stored in the state column. A download with any failed file stays at
     * STATE_DOWNLOADING.
     */
    public static final int STATE_DOWNLOADING = 0;
    public static final int STATE_COMPLETE = 1;

    private String url;
    private String name;
    private String goodsPic;
    /**
     * Bytes written so far, summed over the download's files. fileSize is the expected total, and
     * it is 0 when no total was given.
     */
    private long completeSize;
    private long fileSize;
    private int state;

    public BeanFileState(String url, String name, String goodsPic, long completeSize, long fileSize, int state) {
        this.url = url;
        this.name = name;
        this.goodsPic = goodsPic;
        this.completeSize = completeSize;
        this.fileSize = fileSize;
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public long getCompleteSize() {
        return completeSize;
    }

    public void setCompleteSize(long completeSize) {
        this.completeSize = completeSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getState() {
        return state;
    }
}
