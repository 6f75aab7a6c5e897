/*
 * Base for fragments that wrap a subclass layout in a shared frame with an optional title bar, a
 * loading overlay and a no-network banner. onCreateView saves the container, then calls
 * createView, initView and initData in that order and returns the view field. A subclass must call
 * setContentBaseView inside createView, since that sets the returned view and every overlay field
 * used later. Clicks registered through initListeners reach onClick(int), and the reload button
 * calls connectNetLoadData once the network is back.
 */
package com.melremex.mvm.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.MainActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.utils.Constant;

/**
 * Fragment基类,主要显示标题,子类直接引用即可
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {


    /**
     * 中间内容视图的布局id
     */
    private int layoutId;

    private boolean titleShow;

    private String title;

    private View view;

    private ViewGroup container;

    private LinearLayout commonLayout;

    private LinearLayout progressLayout;

    private ImageView progressImg;

    private AnimationDrawable animationDrawable;

    private LinearLayout netLayout;

    private Activity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container must be saved before createView, because setContentBaseView inflates the
        // frame against it.
        this.container = container;
        // 设置元素初始化
        createView();
        // 组件初始化
        initView();
        // 初始化要显示的数据
        initData();
        return view;
    }

    // 返回按钮点击，子类可重写
    protected void topImgClick() {
    }

    /**
     * 设置内容视图
     *
     * @param layoutId   内容视图
     * @param titleShow  如果true，则显示title
     * @param title      标题的名字
     * @param activity   activity的实例,用于获取屏幕宽高和网络检测
     */
    public View setContentBaseView(int layoutId, boolean titleShow, String title, Activity activity) {
        this.layoutId = layoutId;
        this.titleShow = titleShow;
        this.title = title;
        this.activity = activity;

        // Passing container with attachToRoot false lets the frame get layout params from the
        // parent, while the fragment system attaches it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_title_layout, container, false);
        RelativeLayout titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        if (!titleShow) {
            titleLayout.setVisibility(View.GONE);
        }
        ImageView imgBack = (ImageView) view.findViewById(R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topImgClick();
            }
        });
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setText(title);
        // The back arrow is hidden when the host is MainActivity and shown in every other
        // activity.
        if (activity instanceof MainActivity){
            imgBack.setVisibility(View.GONE);
        }else {
            imgBack.setVisibility(View.VISIBLE);
        }

        RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content_view);

        // Inflating with a null parent drops the content root's layout params, so explicit size
        // params are set below.
        View contentView = LayoutInflater.from(activity).inflate(layoutId, null);

        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        int w_screen = display.widthPixels;
        // The title bar has not been laid out yet, so it is measured here to get its height.
        int titleHeight = 0;
        if (titleShow) {
            // Width is forced to the screen width, and height follows the title's own layout
            // height against an unbounded parent, so a fixed or wrap_content height resolves.
            titleLayout.measure(View.MeasureSpec.makeMeasureSpec(w_screen, View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            0, titleLayout.getLayoutParams().height));
            titleHeight = titleLayout.getMeasuredHeight();
        }
        // Content fills the screen minus the title bar; for example, a 1920 px screen with a 144
        // px title gives 1776 px.
        int h_screen = display.heightPixels - titleHeight;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w_screen, h_screen);
        contentView.setLayoutParams(params);
        contentLayout.addView(contentView);

        // 进度圈
        progressLayout = (LinearLayout) view.findViewById(R.id.progress_layout);
        progressImg = (ImageView) view.findViewById(R.id.progress_img);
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
        netLayout = (LinearLayout) view.findViewById(R.id.no_net_layout);
        // Connectivity is checked once at creation; the banner is only made visible here, never
        // hidden.
        if (!Constant.isNetworkAvailable(activity)) {
            netLayout.setVisibility(View.VISIBLE);
        }
        TextView relaodNet = (TextView) view.findViewById(R.id.reload);
        relaodNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload rechecks the network and only hides the banner and calls
                // connectNetLoadData when it is available.
                if (!Constant.isNetworkAvailable(activity)) {
                    netLayout.setVisibility(View.VISIBLE);
                } else {
                    netLayout.setVisibility(View.GONE);
                    connectNetLoadData();
                }
            }
        });

        commonLayout = (LinearLayout) view.findViewById(R.id.common_layout);
        return view;
    }

    /**
     * 显示进度
     */
    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        // The drawable is recreated if missing, and start is skipped while running so the
        // animation does not restart.
        if (animationDrawable == null) {
            progressImg.setImageResource(R.drawable.custom_progress_bar);
            animationDrawable = (AnimationDrawable) progressImg.getDrawable();
        }
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    /**
     * 隐藏进度
     */
    public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
        // The null check keeps hideProgress callable even when no animation was set up.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    /**
     * 创建视图
     */
    protected abstract void createView();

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
        for (View v:view) {
            v.setOnClickListener(this);
        }
    }

    /**
     * 点击事件监听
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        // Routes every registered click to onClick(int) by view id; the default handler ignores
        // it.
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
        // Relies on setContentBaseView having run, since commonLayout is assigned there.
        commonLayout.setVisibility(View.VISIBLE);
    }
}
