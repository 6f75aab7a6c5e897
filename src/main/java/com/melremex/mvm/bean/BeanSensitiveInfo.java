/*
 * Holds a list of strings under data, handed back by getData as the same list reference.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanSensitiveInfo {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
