/*
 * Holds one photo url with two boolean flags, and is Serializable.
 */
package com.melremex.mvm.bean.publish.project;

import java.io.Serializable;

public class MangerPhotoInfoBean implements Serializable {

    public boolean isDel;
    public String url;
    /**
     * 是否显示删除按钮
     */
    public boolean isShowDelBut;

    /**
     * isDel takes the isadd argument, while isShowDelBut is left at false.
     */
    public MangerPhotoInfoBean(String path, boolean isadd) {
        this.isDel = isadd;
        this.url = path;
    }
}
