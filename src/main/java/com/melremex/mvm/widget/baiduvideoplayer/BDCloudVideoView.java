/*
 * Plays no media. It keeps the path, a PlayerState and a position, and reports changes through the
 * listener fields. setVideoPath queues a main-thread task that moves to PREPARED, or to ERROR for
 * an empty path, and calls the matching IMediaPlayer listener. start, pause and stopPlayback move
 * between the states only from the ones they accept. The position is a saved offset plus the
 * uptime that has passed while in PLAYING.
 */
package com.melremex.mvm.widget.baiduvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.baidu.cloud.media.player.IMediaPlayer;

/**
 * 视频播放视图：播放器本身不在工程内，这里只保存给定的播放地址和播放状态，
 * 按播放器的时序回调各监听，播放进度按播放中经过的时间计算。
 */
public class BDCloudVideoView extends View {

    public enum PlayerState {
        STATE_IDLE, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_ERROR
    }

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState nowState);
    }

    private static String accessKey;
    /**
     * Bound to the main looper, so the prepared and error callbacks always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private int scalingMode;
    private PlayerState state = PlayerState.STATE_IDLE;
    private int position;//暂停时的播放进度
    private long playStartAt;//开始播放时的时钟
    /**
     * Set by enterBackground and read by enterForeground to decide whether to resume.
     */
    private boolean playingBeforeBackground;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private OnPlayerStateListener onPlayerStateListener;

    public BDCloudVideoView(Context context) {
        super(context);
    }

    public static void setAK(String ak) {
        accessKey = ak;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // 与播放器一样异步准备：先设地址，后设监听
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty path reports ERROR, passing a null player and fixed codes to the
                // error listener.
                if (TextUtils.isEmpty(videoPath)) {
                    setState(PlayerState.STATE_ERROR);
                    if (onErrorListener != null) {
                        onErrorListener.onError(null, 1, 0);
                    }
                } else {
                    setState(PlayerState.STATE_PREPARED);
                    if (onPreparedListener != null) {
                        // The player argument is null, so a prepared listener must not use it.
                        onPreparedListener.onPrepared(null);
                    }
                }
            }
        });
    }

    public String getVideoPath() {
        return videoPath;
    }

    public PlayerState getCurrentPlayerState() {
        return state;
    }

    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
    }

    public void setInitPlayPosition(int initPosition) {
        // Sets the offset that the first start counts from. stopPlayback resets it to 0.
        position = initPosition;
    }

    public void start() {
        // Accepted only from PREPARED or PAUSED. A start before the posted preparation task has
        // run is ignored.
        if (state == PlayerState.STATE_PREPARED || state == PlayerState.STATE_PAUSED) {
            playStartAt = SystemClock.uptimeMillis();
            setState(PlayerState.STATE_PLAYING);
        }
    }

    public void pause() {
        if (state == PlayerState.STATE_PLAYING) {
            // The position is captured before the state changes, because getCurrentPosition adds
            // elapsed time only while PLAYING.
            position = getCurrentPosition();
            setState(PlayerState.STATE_PAUSED);
        }
    }

    public void stopPlayback() {
        position = 0;
        // After this, start is ignored until a new setVideoPath brings the state back to PREPARED.
        setState(PlayerState.STATE_IDLE);
    }

    public void release() {
        stopPlayback();
        videoPath = null;
    }

    public void enterBackground() {
        // Read before pause, since pause changes the state that this check depends on.
        playingBeforeBackground = state == PlayerState.STATE_PLAYING;
        pause();
    }

    public void enterForeground() {
        if (playingBeforeBackground) {
            start();
        }
    }

    public int getCurrentPosition() {
        if (state == PlayerState.STATE_PLAYING) {
            // Example: an offset of 5000 with playback started at uptime 100000 gives 8000 at
            // uptime 103000.
            return position + (int) (SystemClock.uptimeMillis() - playStartAt);
        }
        return position;
    }

    /**
     * 时长由播放器解析片源得到，这里没有片源信息，返回0
     */
    public int getDuration() {
        return 0;
    }

    private void setState(PlayerState nowState) {
        // Listeners are notified on every call, even when the new state equals the old one.
        state = nowState;
        if (onPlayerStateListener != null) {
            onPlayerStateListener.onPlayerStateChanged(nowState);
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        onPlayerStateListener = listener;
    }
}
