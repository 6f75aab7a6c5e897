/*
 * Forwards Home-key presses to a single listener. begin stores the listener and registers for the
 * system close-dialogs broadcast, and onReceive calls the listener only when the reason extra is
 * exactly "homekey". unregister detaches both; call begin first.
 */
package com.melremex.mvm.widget.baiduvideoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听 Home 键（系统关闭对话框广播，reason 为 homekey）
 */
public class HomeBroadcast extends BroadcastReceiver {

    public interface HomekeyListener {
        void onHomekeyDownListener();
    }

    private final Context context;
    private HomekeyListener listener;

    public HomeBroadcast(Context context) {
        this.context = context;
    }

    public void begin(HomekeyListener listener) {
        this.listener = listener;
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void unregister() {
        // The stored listener doubles as the registered flag, so a repeated call skips
        // unregisterReceiver, which throws for a receiver that is not registered.
        if (listener != null) {
            context.unregisterReceiver(this);
            listener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason")) && listener != null) {
            listener.onHomekeyDownListener();
        }
    }
}
