/*
 * Holds four values set once in a constructor and read through getters; the fields are never
 * reassigned afterwards.
 */
package com.melremex.mvm.bean;

import android.os.Bundle;

/**
 * 列表/宫格入口：文字、图标和点击后打开的页面（可带参数）
 */
public class BeanActivityJump {
    private String text;
    private int imageResId;
    /**
     * Any class is accepted; nothing here checks that it is an Activity.
     */
    private Class<?> clazz;
    private Bundle bundle;

    /**
     * Delegates with a null bundle, so getBundle returns null for entries built this way, and
     * callers must check before reading extras.
     */
    public BeanActivityJump(String text, int imageResId, Class<?> clazz) {
        this(text, imageResId, clazz, null);
    }

    public BeanActivityJump(String text, int imageResId, Class<?> clazz, Bundle bundle) {
        this.text = text;
        this.imageResId = imageResId;
        this.clazz = clazz;
        this.bundle = bundle;
    }

    public String getText() {
        return text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
