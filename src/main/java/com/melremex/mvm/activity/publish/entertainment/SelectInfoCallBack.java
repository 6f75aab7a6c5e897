/*
 * Callback that gets a raw response string on success, or a code and message on failure.
 */
package com.melremex.mvm.activity.publish.entertainment;

public interface SelectInfoCallBack {
    void loadSuccess(String s);

    void loadDefeated(int code, String msg);
}
