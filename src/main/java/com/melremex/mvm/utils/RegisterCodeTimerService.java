/*
 * Service that runs a RegisterCodeTimer for the duration given in the "time" string extra,
 * replaces any timer already running, and cancels it on destroy. The Handler is static and must be
 * set through setHandler before the start command, because each timer keeps the Handler present
 * when it is created.
 */
package com.melremex.mvm.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * 运行验证码倒计时的服务，时长(毫秒)由Intent的"time"给出
 */
public class RegisterCodeTimerService extends Service {

    private static Handler mHandler;
    private RegisterCodeTimer mCodeTimer;

    public static void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without "time" leaves a running timer alone; a non-numeric value throws
        // NumberFormatException.
        if (intent != null && intent.getStringExtra("time") != null) {
            if (mCodeTimer != null) {
                mCodeTimer.cancel();
            }
            mCodeTimer = new RegisterCodeTimer(Long.parseLong(intent.getStringExtra("time")), 1000, mHandler);
            mCodeTimer.start();
        }
        // If the process is killed, the service is not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
