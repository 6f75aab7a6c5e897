package com.melremex.mvm.bean;

import java.io.Serializable;

public class AdvFileIdBeen implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
