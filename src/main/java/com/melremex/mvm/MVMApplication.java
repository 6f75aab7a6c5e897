/*
 * Keeps the running Application in a static field, set in onCreate, so code without a Context can
 * reach it.
 */
package com.melremex.mvm;

import android.app.Application;

/**
 * 应用入口，保存全局的Application实例
 */
public class MVMApplication extends Application {

    private static MVMApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static MVMApplication getApplication() {
        // Returns null until onCreate has run.
        return application;
    }
}
