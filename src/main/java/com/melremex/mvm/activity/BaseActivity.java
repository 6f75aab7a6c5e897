/*
 * Base screen that wraps each subclass layout in a shared frame: title bar, content area, progress
 * overlay, no-network panel and empty-data layout. onCreate calls initView and then initData. A
 * subclass must call setContentBaseView inside initView, because only that method sets the
 * progress, network and commonLayout fields the other helpers use. Clicks registered through
 * initListeners come back to onClick(int) as view ids. The reload button calls connectNetLoadData
 * once the network is available again.
 */
package com.melremex.mvm.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.R;
import com.melremex.mvm.utils.Constant;

/**
 * Activity基类,主要显示标题,子类直接引用即可
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Layout shown when a screen has no data.
     */
    private LinearLayout commonLayout;

    private LinearLayout progressLayout;

    private ImageView progressImg;

    private TextView progressText;

    private AnimationDrawable animationDrawable;

    private LinearLayout netLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 组件初始化，子类在这里调用setContentBaseView
        initView();
        // 初始化要显示的数据
        initData();
    }

    // 返回按钮点击，子类可重写
    protected void topImgClick() {
        // Default back action, called by the back icon in the title bar.
        finish();
    }

    /**
     * 设置内容视图
     *
     * @param layoutId  内容视图
     * @param titleShow 如果true，则显示title
     * @param title     标题的名字
     * @param activity  activity的实例,用于获取屏幕宽高和网络检测
     */
    public void setContentBaseView(int layoutId, boolean titleShow, String title, final Activity activity) {
        // The frame layout is set first, and the subclass layout is added inside its content_view.
        setContentView(R.layout.activity_title_layout);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        if (!titleShow) {
            titleLayout.setVisibility(View.GONE);
        }
        ImageView imgBack = (ImageView) findViewById(R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topImgClick();
            }
        });
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(title);
        if (!titleShow) {
            // A screen without this title bar has its own, under the same ids: it finds its own title and title_layout
            ((ViewGroup) titleLayout.getParent()).removeView(titleLayout);
        }

        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.content_view);
        // Inflated with attachToRoot false so its layout params can be replaced before addView.
        // Width is the screen width in pixels from the given activity's display, and height
        // matches the parent.
        View contentView = LayoutInflater.from(activity).inflate(layoutId, contentLayout, false);
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(display.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.addView(contentView);

        // 进度圈
        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        progressImg = (ImageView) findViewById(R.id.progress_img);
        progressText = (TextView) findViewById(R.id.progress_text);
        progressImg.setImageResource(R.drawable.custom_progress_bar);
        animationDrawable = (AnimationDrawable) progressImg.getDrawable();
        // 进度拦截触摸事件
        progressLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // 无网络提示
        netLayout = (LinearLayout) findViewById(R.id.no_net_layout);
        // Checked once at setup. Only the reload button hides the panel again.
        if (!Constant.isNetworkAvailable(activity)) {
            netLayout.setVisibility(View.VISIBLE);
        }
        TextView reloadNet = (TextView) findViewById(R.id.reload);
        reloadNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload hides the panel and asks the subclass to fetch again only if the network
                // is available now; otherwise the panel stays visible.
                if (!Constant.isNetworkAvailable(activity)) {
                    netLayout.setVisibility(View.VISIBLE);
                } else {
                    netLayout.setVisibility(View.GONE);
                    connectNetLoadData();
                }
            }
        });

        commonLayout = (LinearLayout) findViewById(R.id.common_layout);
    }

    /**
     * 显示进度
     */
    public void showProgress() {
        showProgress("");
    }

    /**
     * 显示进度，进度下方显示text
     */
    public void showProgress(String text) {
        progressText.setText(text);
        // A white background covers the content behind the spinner.
        progressLayout.setBackgroundColor(getResources().getColor(R.color.white));
        startProgress();
    }

    /**
     * 显示透明背景的进度，下面的内容仍然可见
     */
    public void showProgressTransparent() {
        // Color 0 is fully transparent, so the content stays visible while the overlay still
        // blocks touches.
        progressLayout.setBackgroundColor(0);
        startProgress();
    }

    private void startProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        // Reloads the animation drawable if the field is null.
        if (animationDrawable == null) {
            progressImg.setImageResource(R.drawable.custom_progress_bar);
            animationDrawable = (AnimationDrawable) progressImg.getDrawable();
        }
        // start is skipped when the animation is already running, so repeated show calls do not
        // restart it.
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    /**
     * 隐藏进度
     */
    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 联网加载数据
     */
    protected abstract void connectNetLoadData();

    /**
     * 初始化按钮点击事件
     */
    protected void initListeners(View... view) {
        // Registers this activity as the listener, so taps reach onClick(View) and then
        // onClick(int).
        for (View v : view) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards only the id; subclasses override onClick(int) rather than this method.
        onClick(v.getId());
    }

    /**
     * 处理点击事件
     *
     * @param id 控件id
     */
    protected void onClick(int id) {

    }

    /**
     * 显示commonLayout
     */
    public void showCommonLayout() {
        // Needs setContentBaseView to have run, because commonLayout is set there.
        commonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示或隐藏commonLayout（无数据时显示）
     */
    public void showCommonLayout(boolean show) {
        commonLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
