package com.melremex.mvm.bean.publish.content;

import java.io.Serializable;

public class BeanContentChapterSaveResult implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
