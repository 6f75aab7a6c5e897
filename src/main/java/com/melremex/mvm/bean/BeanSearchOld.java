/*
 * Holds a plain list of strings under data, returned as the stored reference.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanSearchOld {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
