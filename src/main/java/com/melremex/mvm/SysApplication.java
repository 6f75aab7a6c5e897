/*
 * Holds a process-wide list of activities behind a lazily created singleton. Activities are added
 * and removed through the instance, and the static exit finishes every activity still registered
 * and empties the list.
 */
package com.melremex.mvm;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存一组界面，发布流程完成后一起关闭
 */
public class SysApplication {

    private static SysApplication instance;

    private final List<Activity> activityList = new ArrayList<>();

    /**
     * synchronized, so two threads making the first call cannot create two instances.
     */
    public static synchronized SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有登记的界面
     */
    public static void exit() {
        // exit works from a copy and clears the real list first, so any add or remove made while
        // the loop runs cannot disturb it.
        List<Activity> list = new ArrayList<>(getInstance().activityList);
        getInstance().activityList.clear();
        for (Activity activity : list) {
            activity.finish();
        }
    }
}
