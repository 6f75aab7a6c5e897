/*
 * One selectable row: three strings fixed at construction plus a selection flag.
 */
package com.melremex.mvm.bean;

/**
 * 广告上下架对话框的一行：文件名（或DCP格式）、类型名、id，以及是否勾选
 */
public class BeanAdvertUpDownData {
    private String fileName;
    private String fileTypeZh;
    private String id;
    /**
     * The only mutable field, flipped through setState; it holds whatever initial value the
     * constructor was given.
     */
    private boolean state;

    public BeanAdvertUpDownData(String fileName, String fileTypeZh, String id, boolean state) {
        this.fileName = fileName;
        this.fileTypeZh = fileTypeZh;
        this.id = id;
        this.state = state;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileTypeZh() {
        return fileTypeZh;
    }
}
