/*
 * Plays one video from the intent in an embedded BDCloudVideoView and handles portrait and
 * full-screen landscape layouts, gestures, quality switching and a trial limit for users who have
 * not bought it. initView builds the views, path list, player listeners, phone, screen and
 * home-key listeners, and a five-second auto-hide timer. Touches go through a GestureDetector: a
 * right-half vertical drag sets volume and a left-half drag sets window brightness, each from a
 * baseline saved on ACTION_UP. Orientation is forced through changedOrientationState, and a
 * delayed orientation listener returns control to the sensor once the device turns more than 30
 * degrees.
 */
package com.melremex.mvm.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanGoodsDetails;
import com.melremex.mvm.dialog.DialogSharpnessChoose;
import com.melremex.mvm.dialog.DialogToBuy;
import com.melremex.mvm.widget.baiduvideoplayer.BDCloudVideoView;
import com.melremex.mvm.widget.baiduvideoplayer.FullScreenUtils;
import com.melremex.mvm.widget.baiduvideoplayer.HomeBroadcast;
import com.melremex.mvm.widget.baiduvideoplayer.ScreenListener;
import com.melremex.mvm.widget.baiduvideoplayer.SimpleMediaController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the player's prepared, completion, error, info, buffering and state
 * listener, so playback events come back into this activity.
 */
public class VideoPlayerActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, BDCloudVideoView.OnPlayerStateListener {

    private String ak = "";
    private BDCloudVideoView mVV = null;


    private ImageView mBtnFull;
    private SimpleMediaController mediaController;
    /**
     * Holds at most one pending auto-hide; each reschedule cancels the previous timer first.
     */
    private Timer barTimer;//media bar秒表控制

    private GestureDetector mGestureDetector;//用于给play视图添加手势的控制

    private RelativeLayout mGesture_bright_layout;//亮度的layout
    private RelativeLayout mGesture_volume_layout;//音量的layout
    private ImageView mGesture_iv_player_volume;//音量
    private ImageView mGesture_iv_player_bright;//亮度
    private TextView mGesture_tv_bright_percentage;//亮度的百分比文字
    private TextView mGesture_tv_volume_percentage;//音量的百分比文字

    /**
     * Brightness baseline for a drag, as a window screenBrightness value; -1 or any value up to 0
     * makes the next slide start from 0.5.
     */
    private float brightness = -1;//屏幕的亮度
    private int mMaxVolume;//最大音量
    /**
     * Volume baseline for a drag; -1 means it is read from the music stream on the next slide.
     */
    private int mVolume = -1;//当前手势滑动改变的音量
    private AudioManager mAudioManager;//音量管理
    private RelativeLayout mRoot_layout;//根布局
    private RelativeLayout mView_holder;//不包括title的播放窗口
    private RelativeLayout mRl_title_layout;//竖屏的标题控制栏
    private RelativeLayout mRl_title_layout_landscape;//横屏的标题控制
    private ImageView mIv_back;//竖屏的返回键
    private ImageView mIv_back_landscape;//横屏的返回键
    private int screenWidthPixels;//屏幕宽度
    /**
     * True while the configuration is landscape; it decides which title bar the show, hide and
     * auto-hide code touches.
     */
    private volatile boolean isFullScreen = false;
    private FrameLayout mRoot;
    private HomeBroadcast homeBroadcast;
    private ScreenListener screenListener;
    private TextView mTvSharpness;
    private String videoPath;
    private TextView mTv_title;
    private TextView mTv_title_landscape;
    /**
     * Playback position saved just before a quality switch so the new stream can resume there.
     */
    private int currentPosition = -1;
    private DialogSharpnessChoose dialogSharpnessChoose;
    private DialogToBuy dialog;//未购买时的购买提示
    private boolean haveBuy;//是否已购买
    private OrientationEventListener mOrientationListener; //屏幕方向改变监听器
    /**
     * Baseline angle for the orientation listener; -2 means the next reading becomes the baseline.
     */
    private int startRotation;//屏幕起始旋转角度
    private MobilePhoneStateListener phoneStateListener;//电话监听器

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        // Defaults to true when the extra is absent, so the trial limit applies only when the
        // caller passes false.
        haveBuy = getIntent().getBooleanExtra("isBuy", true);
        String title = getIntent().getStringExtra("title");
        String path = getIntent().getStringExtra("path");
        List<BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean> pathListBeans =
                (List<BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean>) getIntent().getSerializableExtra("pathList");
        setContentBaseView(R.layout.activity_video_player, false, "", this);

//        --------------------------------播放相关变量设置---------------------------------------

        mRoot = (FrameLayout) findViewById(R.id.root);
        mRoot_layout = (RelativeLayout) findViewById(R.id.root_layout);
        mView_holder = (RelativeLayout) findViewById(R.id.view_holder);
        mediaController = (SimpleMediaController) findViewById(R.id.media_controller_bar);
        mBtnFull = (ImageView) mediaController.findViewById(R.id.btn_full);
        mTvSharpness = (TextView) mediaController.findViewById(R.id.tv_sharpness);

        mRl_title_layout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        mRl_title_layout_landscape = (RelativeLayout) findViewById(R.id.rl_title_layout_landscape);
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mIv_back_landscape = (ImageView) findViewById(R.id.iv_back_landscape);
        mTv_title_landscape = (TextView) findViewById(R.id.tv_title_landscape);

        mGesture_volume_layout = (RelativeLayout) findViewById(R.id.gesture_volume_layout);
        mGesture_iv_player_volume = (ImageView) findViewById(R.id.gesture_iv_player_volume);
        mGesture_tv_volume_percentage = (TextView) findViewById(R.id.geture_tv_volume_percentage);
        mGesture_bright_layout = (RelativeLayout) findViewById(R.id.gesture_bright_layout);
        mGesture_iv_player_bright = (ImageView) findViewById(R.id.gesture_iv_player_bright);
        mGesture_tv_bright_percentage = (TextView) findViewById(R.id.geture_tv_bright_percentage);

        mTvSharpness.setVisibility(View.GONE);
        mTv_title.setText(title);
        mTv_title_landscape.setText(title);

        // Plays the first URL of the first quality entry; an entry without URLs gives an empty
        // path, and the player's error callback then reports the failure.
        if (pathListBeans != null && pathListBeans.size() > 0) {
            BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean bean = pathListBeans.get(0);
            List<String> urls = bean.getURL();
            if (urls != null && urls.size() > 0) {
                videoPath = urls.get(0);
            } else {
                videoPath = "";
            }
            mTvSharpness.setText(bean.getProductFormat());
        } else {
            //没有清晰度列表时，用单一的播放地址构造一个"标清"选项
            pathListBeans = new ArrayList<>();
            BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean oldData = new BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean();
            List<String> urls = new ArrayList<>();
            urls.add(path);
            oldData.setURL(urls);
            oldData.setProductFormat("标清");
            pathListBeans.add(oldData);
            videoPath = path;
            mTvSharpness.setText("标清");
        }

        dialog = new DialogToBuy(this);
        // Sizes the buy dialog for portrait, because isFullScreen is still false here.
        dialog.setWidandHeight(isFullScreen);

        mGestureDetector = new GestureDetector(this, new PlayerGestureListener());
        screenWidthPixels = getResources().getDisplayMetrics().widthPixels;
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        dialogSharpnessChoose = new DialogSharpnessChoose(this, pathListBeans);
        dialogSharpnessChoose.getWindow().setGravity(Gravity.RIGHT);
        //只有多个清晰度时才允许切换
        if (pathListBeans.size() > 1) {
            mTvSharpness.setClickable(true);
            mTvSharpness.setEnabled(true);
        } else {
            mTvSharpness.setClickable(false);
            mTvSharpness.setEnabled(false);
        }

        BDCloudVideoView.setAK(ak);
        mVV = new BDCloudVideoView(this);

        // Playback starts in onPrepared, not here, and this also holds after a quality switch.
        mVV.setVideoPath(videoPath);
        mVV.setVideoScalingMode(1);

        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mView_holder.addView(mVV, lp);
        mVV.setOnPreparedListener(this);

        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnBufferingUpdateListener(this);
        mVV.setOnPlayerStateListener(this);

        mediaController.setMediaPlayerControl(mVV);
        // Starts the first auto-hide countdown so the bar hides five seconds after opening.
        hideOuterAfterFiveSeconds();
        //--------------------------------播放相关设置结束---------------------------------------
        listenerTelephony();

//        --------------------------------控件的点击事件监听-------------------------------------
        //播放视图的手势监听
        mVV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, hides both overlays and stores the current volume and brightness as
                // the baseline for the next drag, because a slide computes from the baseline, not
                // step by step.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mGesture_bright_layout.setVisibility(View.GONE);//亮度UI消失
                    mGesture_volume_layout.setVisibility(View.GONE);//音量UI消失
                    mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    brightness = getWindow().getAttributes().screenBrightness;
                }
                mGestureDetector.onTouchEvent(event);
                // Consuming every event keeps the detector getting the whole down, move and up
                // sequence.
                return true;
            }
        });

        //media bar全屏按钮的点击
        mBtnFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changedOrientationState(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        //清晰度的选择
        mTvSharpness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bar here, and the dismiss listener toggles it again, so opening and
                // closing the dialog restores the earlier state.
                showOrHideController();//点击切换时show或hide bar
                dialogSharpnessChoose.show();
            }
        });
        //视频清晰度选择的监听
        dialogSharpnessChoose.setDialogOnClick(new DialogSharpnessChoose.DialogOnClick() {
            @Override
            public void onDialogClick(BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean t) {
                //清晰度选择的点击事件
                currentPosition = mVV.getCurrentPosition();
                if (t.getURL() != null && t.getURL().size() > 0) {
                    // Releases the old stream, sets the start position, then the new path;
                    // onPrepared starts it at the saved position.
                    mVV.release();
                    mVV.setInitPlayPosition(currentPosition);//设置之前的播放进度
                    mVV.setVideoPath(t.getURL().get(0));
                } else {
                    showToast("播放失败");
                }
                // The label changes even when the entry had no URL and playback did not switch.
                mTvSharpness.setText(t.getProductFormat());
                dialogSharpnessChoose.dismiss();
            }
        });
        //dialog消失的监听
        dialogSharpnessChoose.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showOrHideController();
            }
        });
        //竖屏的返回键
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //横屏的返还键
        mIv_back_landscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape, back returns to portrait instead of finishing, through the same
                // forced-orientation path as the full-screen button.
                changedOrientationState(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });


//        ----------------------------------控件点击监听结束--------------------------------------

//        ----------------------------------注册广播----------------------------------------------

        screenListener = new ScreenListener(this);
        homeBroadcast = new HomeBroadcast(this);

        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                //不触发
            }

            @Override
            public void onScreenOff() {
                // Screen off pauses; only onUserPresent, after unlock, resumes, so turning the
                // screen on alone does nothing.
                mVV.pause();
            }

            @Override
            public void onUserPresent() {
                mVV.start();
            }
        });
        homeBroadcast.begin(new HomeBroadcast.HomekeyListener() {
            @Override
            public void onHomekeyDownListener() {
                mVV.pause();
            }
        });

//        --------------------------------广播注册结束---------------------------------------------

        //未购买时，超过试看时长后停止播放并提示购买
        mediaController.setOnShowStopDialog(new SimpleMediaController.OnShowStopDialog() {
            @Override
            public void showStopDialog(long mill) {
                if (!haveBuy) {
                    // For a buyer, any callback closes the dialog; otherwise, once the reported
                    // value passes 360000, playback stops for good and the buy dialog shows.
                    if (mill > 360000L) {
                        if (mVV != null) {
                            mVV.stopPlayback();
                        }
                        dialog.show();
                    }
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        //购买提示框的按钮
        dialog.setOnClickToBuy(new DialogToBuy.OnClickToBuy() {
            @Override
            public void backTo() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }

            @Override
            public void buy() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only creates the orientation listener; it stays disabled until changedOrientationState
        // enables it.
        initOrientationListener();
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onPause() {
        //重要 必须在主动按退出或者手机按home键时 暂停mvv
        super.onPause();
        if (mVV != null) {
            mVV.pause();
        }
    }

    @Override
    protected void onResume() {
        //重要 再次启动时 启动mvv
        super.onResume();
        // Resumes after onPause, a call, or a return from the background.
        mVV.start();
    }

    @Override
    protected void onRestart() {
        //回到前台时 恢复video
        super.onRestart();
        if (mVV != null) {
            mVV.enterForeground();
        }
    }

    @Override
    protected void onStop() {
        if (mVV != null) {
            // Paired with enterForeground in onRestart, which runs only after onStop.
            mVV.enterBackground();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVV != null) {
            //重要 页面销毁的时候销毁 mvv
            mVV.stopPlayback();
        }
        // Unregisters the home-key and screen receivers and the phone listener, all registered in
        // initView.
        homeBroadcast.unregister();
        screenListener.unregisterListener();
        ((TelephonyManager) getSystemService(BaseActivity.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Drops pending posts on this handler, including a delayed orientation enable and queued
        // auto-hide runnables, so none run after destroy.
        mediaController.getMainThreadHandler().removeCallbacksAndMessages(null);
        mOrientationListener.disable();
    }

    /**
     * describe：改变屏幕旋转状态
     */
    private void changedOrientationState(int orientationState) {
        // Forces the orientation, so the sensor is ignored until the listener hands control back.
        // The -2 sentinel makes the listener's first reading the new baseline. Waiting 2000 ms
        // before enabling lets the rotation finish, so a device still in the old position hands
        // back control only after it is turned again.
        setRequestedOrientation(orientationState);
        startRotation = -2;
        mediaController.getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mOrientationListener.enable();
            }
        }, 2000);
    }

    /**
     * describe:切换media bar的显示隐藏
     */
    public void showOrHideController() {
        // Cancels any pending auto-hide so it cannot hide the bar right after the user toggles it.
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        if (mediaController != null) {
            if (!isFullScreen) {
                // In portrait, hiding also needs the portrait title to be visible, and only the
                // bar is hidden; the portrait title stays.
                if (mediaController.getVisibility() == View.VISIBLE && mRl_title_layout.getVisibility() == View.VISIBLE) {
                    mediaController.hide();
                } else {
                    mediaController.show();
                    hideOuterAfterFiveSeconds();
                }
            } else {
                // In landscape the landscape title is hidden and shown together with the bar.
                if (mediaController.getVisibility() == View.VISIBLE && mRl_title_layout_landscape.getVisibility() == View.VISIBLE) {
                    mediaController.hide();
                    mRl_title_layout_landscape.setVisibility(View.GONE);
                } else {
                    mediaController.show();
                    mRl_title_layout_landscape.setVisibility(View.VISIBLE);
                    hideOuterAfterFiveSeconds();
                }
            }
        }
    }

    /**
     * describe:5秒后隐藏media bar
     */
    private void hideOuterAfterFiveSeconds() {
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        // Timer runs on a background thread, so the view changes are posted to the controller's
        // main-thread handler.
        barTimer = new Timer();
        barTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mediaController != null) {
                    mediaController.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mediaController.hide();
                            // After hiding, landscape leaves neither title bar shown; portrait
                            // keeps the portrait title and hides the landscape one.
                            if (isFullScreen) {
                                mRl_title_layout.setVisibility(View.GONE);
                                mRl_title_layout_landscape.setVisibility(View.GONE);
                            } else {
                                mRl_title_layout.setVisibility(View.VISIBLE);
                                mRl_title_layout_landscape.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }, 5000);
    }

    /*------------------------------------------------------------
    ----------------------视频播放时的每一种状态--------------------
    --------------------------------------------------------------*/
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {

        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        showToast("播放失败");
        // Returning false leaves the event unhandled here beyond the toast.
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Brings back the controls and portrait title so the user can replay or leave.
        mediaController.show();
        mRl_title_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Runs for the first load and after each quality switch, so both start on their own.
        mVV.start();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mediaController != null && mVV != null) {
            // Turns the buffered percentage into a time: 40 percent of a 200000 duration gives 40
            // * 200000 / 100 = 80000. Multiplying before dividing keeps precision that dividing
            // percent by 100 first would lose.
            mediaController.onTotalCacheUpdate(percent * mVV.getDuration() / 100);
        }
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState nowState) {
        if (mediaController != null) {
            mediaController.changeState();
        }
    }

    /**
     * describe:控制全屏 小屏播放
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open quality dialog before the layout changes, and its dismiss listener then
        // toggles the bar.
        if (dialogSharpnessChoose != null && dialogSharpnessChoose.isShowing()) {
            dialogSharpnessChoose.dismiss();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides the system bars, sizes the buy dialog for full screen, shows the
            // landscape title and quality label, and stretches the root to match its parent.
            FullScreenUtils.hideSystemBar(this);

            isFullScreen = true;
            dialog.setWidandHeight(isFullScreen);

            mRl_title_layout.setVisibility(View.GONE);
            mBtnFull.setVisibility(View.GONE);
            mRl_title_layout_landscape.setVisibility(View.VISIBLE);
            mTvSharpness.setVisibility(View.VISIBLE);

            mediaController.show();

            View contentView = findViewById(R.id.root);
            contentView.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            contentView.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Starts the auto-hide countdown again for the newly shown landscape controls.
            hideOuterAfterFiveSeconds();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait restores the system bars, the full-screen button and the portrait title,
            // and hides the quality label.
            FullScreenUtils.showSystemBar(this);

            isFullScreen = false;
            dialog.setWidandHeight(isFullScreen);

            mRl_title_layout.setVisibility(View.VISIBLE);
            mBtnFull.setVisibility(View.VISIBLE);
            mTvSharpness.setVisibility(View.GONE);
            mRl_title_layout_landscape.setVisibility(View.GONE);

            mediaController.show();
        }
    }

    /**
     * describe:电话监听
     */
    private void listenerTelephony() {
        TelephonyManager telManager = (TelephonyManager) getSystemService(BaseActivity.TELEPHONY_SERVICE);
        phoneStateListener = new MobilePhoneStateListener();
        // Calls pause or resume playback through MobilePhoneStateListener until onDestroy
        // unregisters it with LISTEN_NONE.
        telManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /*------------------------------------------------------------
    --------------------播放视图的手势监听器------------------------
    --------------------------------------------------------------*/
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Set on each down and cleared on the first scroll, so direction and side are chosen once
         * per gesture.
         */
        private boolean firstTouch;
        private boolean volumeControl;
        private boolean toSeek;

        /**
         * 双击
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Consumes double taps so they do not toggle the controls.
            return true;
        }

        /**
         * 按下
         */
        @Override
        public boolean onDown(MotionEvent e) {
            firstTouch = true;
            return super.onDown(e);
        }

        /**
         * 滑动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            float mOldX = e1.getX(), mOldY = e1.getY();
            float y = e2.getY();
            float deltaY = mOldY - y;//滑动距离
            if (firstTouch) {
                // Direction is fixed from the first scroll step: a step with distanceX 5 and
                // distanceY 12 makes the gesture vertical. Side comes from the start point: x 700
                // on a 1080-pixel screen is past 540, so it controls volume.
                toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                volumeControl = mOldX > screenWidthPixels * 0.5f;
                firstTouch = false;
            }

            if (!toSeek) {
                // deltaY runs from the down point to the current point, so the percent is total
                // drag, not a step. Dragging up 300 pixels on a 600-pixel view gives 0.5.
                // Horizontal gestures change nothing here.
                float percent = deltaY / mVV.getHeight();
                if (volumeControl) {
                    onVolumeSlide(percent);
                } else {
                    onBrightnessSlide(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }


        /**
         * 点击
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap toggles the bar and the title bar for the current orientation.
            showOrHideController();
            return true;
        }
    }

    /**
     * describe:音量的滑动设置
     */
    private void onVolumeSlide(float percent) {
        mGesture_volume_layout.setVisibility(View.VISIBLE);
        // Reads the stream volume only when no baseline is set; later steps of the same drag reuse
        // it.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        if (mVolume < 0)
            mVolume = 0;
        // Adds the drag to the baseline and clamps to 0 through max: with max 15, baseline 6 and
        // percent 0.2, index is 3 + 6 = 9, shown as 60%. Dragging down far enough reaches 0, shown
        // as "off" with the mute icon.
        int index = (int) (mMaxVolume * percent) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        // Flags 0 sets the volume with no system volume panel.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        int i = (int) (index * 1.0 / mMaxVolume * 100);
        String s = i + "%";
        if (i == 0) {
            s = "off";
            mGesture_iv_player_volume.setBackgroundResource(R.drawable.jingyin);
        } else {
            mGesture_iv_player_volume.setBackgroundResource(R.drawable.souhu_player_volume);
        }
        mGesture_tv_volume_percentage.setText(s);
    }

    /**
     * describe:亮度的滑动设置
     */
    private void onBrightnessSlide(float percent) {
        mGesture_bright_layout.setVisibility(View.VISIBLE);
        // A value of 0 or below, such as the window's -1 default, starts at 0.5; a tiny positive
        // value is raised to 0.01.
        if (brightness <= 0) {
            brightness = 0.5f;
        } else if (brightness < 0.01f) {
            brightness = 0.01f;
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Baseline plus drag, clamped to 0.01 through 1.0: baseline 0.5 and percent 0.3 give 0.8,
        // shown as 80%. The 0.01 floor keeps the screen from going fully dark.
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        // Changes only this window's brightness, not the system setting.
        getWindow().setAttributes(lpa);
        int per = (int) (lpa.screenBrightness / 1.0f * 100);
        // Below 10 percent shows the blank brightness icon.
        if (per < 10) {
            mGesture_iv_player_bright.setBackgroundResource(R.drawable.souhu_player_bright_blank);
        } else {
            mGesture_iv_player_bright.setBackgroundResource(R.drawable.souhu_player_bright);
        }
        mGesture_tv_bright_percentage.setText(per + "%");
    }

    /**
     * describe:电话监听
     */
    private class MobilePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                // Idle resumes playback; ringing and an active call both pause it.
                case TelephonyManager.CALL_STATE_IDLE:
                    mVV.start();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    mVV.pause();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    mVV.pause();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * describe：屏幕方向改变监听器
     */
    private void initOrientationListener() {
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // The first reading after the -2 reset becomes the baseline.
                if (startRotation == -2) {
                    startRotation = rotation;
                }
                // Takes the shorter angle around the circle: baseline 350 and reading 10 give 340,
                // then 360 - 340 = 20, which does not pass 30.
                int r = Math.abs(startRotation - rotation);
                if (r > 180) {
                    r = 360 - r;
                }
                // Past 30 degrees, orientation returns to the sensor for all four directions, and
                // the listener turns itself off until the next changedOrientationState enables it.
                if (r > 30) {//大于一定角度旋转，启动自动旋转并禁用此监听器
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    disable();
                }


            }
        };
    }

}
