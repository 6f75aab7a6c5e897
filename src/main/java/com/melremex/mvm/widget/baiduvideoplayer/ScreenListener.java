/*
 * Turns screen-on, screen-off and user-present (unlock) broadcasts into calls on one
 * ScreenStateListener. begin stores the listener and registers for all three actions with one
 * filter. onReceive picks the callback by comparing the intent's action. unregisterListener
 * unregisters and clears the listener.
 */
package com.melremex.mvm.widget.baiduvideoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏、锁屏和解锁
 */
public class ScreenListener extends BroadcastReceiver {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context context;
    private ScreenStateListener listener;

    public ScreenListener(Context context) {
        this.context = context;
    }

    public void begin(ScreenStateListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(this, filter);
    }

    public void unregisterListener() {
        // A null listener means nothing is registered, so a repeated call skips
        // unregisterReceiver, which throws for a receiver that is not registered.
        if (listener != null) {
            context.unregisterReceiver(this);
            listener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Drops any broadcast that is still delivered after unregisterListener has cleared the
        // listener.
        if (listener == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            listener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            listener.onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            listener.onUserPresent();
        }
    }
}
