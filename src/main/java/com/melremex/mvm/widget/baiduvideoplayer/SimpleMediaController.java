/*
 * Control bar view that reports the player's current position to an OnShowStopDialog about once
 * per second while the BDCloudVideoView is playing. changeState starts a self-reposting tick on a
 * main-looper handler. The tick stops reposting as soon as the player is missing or not in
 * STATE_PLAYING, so reporting resumes only when changeState is called again.
 */
package com.melremex.mvm.widget.baiduvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 播放控制栏：布局中放全屏按钮和清晰度，播放时每秒把进度报给 OnShowStopDialog（试看时长检查）。
 */
public class SimpleMediaController extends LinearLayout {

    public interface OnShowStopDialog {
        void showStopDialog(long mill);
    }

    private static final long TICK = 1000;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private BDCloudVideoView player;
    private OnShowStopDialog onShowStopDialog;
    private long cachedMillis;//已缓冲到的位置
    /**
     * Runs on the main looper and reposts itself 1000 ms later only while playing; after a pause,
     * the next run reports nothing and is not reposted.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.getCurrentPlayerState() == BDCloudVideoView.PlayerState.STATE_PLAYING) {
                if (onShowStopDialog != null) {
                    onShowStopDialog.showStopDialog(player.getCurrentPosition());
                }
                mainThreadHandler.postDelayed(this, TICK);
            }
        }
    };

    public SimpleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaPlayerControl(BDCloudVideoView player) {
        this.player = player;
    }

    public void setOnShowStopDialog(OnShowStopDialog onShowStopDialog) {
        this.onShowStopDialog = onShowStopDialog;
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 播放状态变化：播放中开始计进度，其它状态停止
     */
    public void changeState() {
        // Removing first leaves at most one pending tick, so repeated calls do not stack into
        // several reports per second.
        mainThreadHandler.removeCallbacks(tick);
        mainThreadHandler.post(tick);
    }

    public void onTotalCacheUpdate(long millis) {
        cachedMillis = millis;
    }
}
