/*
 * Pairs a key with a value string, optionally adding a URL or a checked flag. Each constructor
 * sets key and values plus at most one extra field, so url defaults to null and checked to false.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class TwoParasBean implements Serializable {
    private String key;
    /**
     * values has a getter but no setter, so it is fixed once the object is constructed.
     */
    private String values;
    private String url;
    /**
     * Can be changed after construction through setChecked, unlike values.
     */
    private boolean checked;

    public TwoParasBean(String key, String values) {
        this.key = key;
        this.values = values;
    }

    public TwoParasBean(String key, String values, boolean checked) {
        this.key = key;
        this.values = values;
        this.checked = checked;
    }

    public TwoParasBean(String key, String values, String url) {
        this.key = key;
        this.values = values;
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValues() {
        return values;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
