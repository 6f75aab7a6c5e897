/*
 * Callback that receives a time value as a long, together with a string.
 */
package com.melremex.mvm.activity.publish.entertainment;

public interface TimeCallBack {
    void getTime(long t, String s);
}
