/*
 * Countdown that posts a message to a Handler on each tick and keeps the remaining time in a
 * static field, so other code can check whether a countdown is running.
 */
package com.melremex.mvm.utils;

import android.os.CountDownTimer;
import android.os.Handler;

/**
 * 获取验证码的倒计时，每秒把剩余时间发给注册页面的Handler
 */
public class RegisterCodeTimer extends CountDownTimer {

    public static final int IN_RUNNING = 1001;
    public static final int END_RUNNING = 1002;
    /**
     * 剩余的毫秒数，没有倒计时的时候为-1
     */
    public static long lastTime = -1L;

    private Handler mHandler;

    public RegisterCodeTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        mHandler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        lastTime = millisUntilFinished;
        if (mHandler != null) {
            // The message obj is the whole seconds left plus a label, e.g. 59500 ms gives
            // "59秒后重新获取".
            mHandler.sendMessage(mHandler.obtainMessage(IN_RUNNING, millisUntilFinished / 1000 + "秒后重新获取"));
        }
    }

    @Override
    public void onFinish() {
        // Resetting to -1 marks that no countdown is active.
        lastTime = -1L;
        if (mHandler != null) {
            mHandler.sendMessage(mHandler.obtainMessage(END_RUNNING, "获取验证码"));
        }
    }
}
