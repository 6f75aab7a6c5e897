/*
 * Wraps one page view and a "load more" footer inside this ScrollView's single child layout.
 * Scrolling down to the bottom or tapping the footer goes through startLoadMore, guarded by the
 * loading flag that stopLoadMore resets. A touch that begins with the view at the top and is
 * released more than 60dp lower calls onRefresh. No header is drawn for the pull; only the raw
 * finger distance is measured.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 页面内容（setView）外加底部“查看更多”的 ScrollView：滚到底部或点击底部时加载更多（onLoadMore），
 * 调用方请求结束后 stopLoadMore；在顶部下拉超过 60dp 松开时回调 onRefresh。
 */
public class XScrollView extends ScrollView {
    private LinearLayout contentLayout;
    private TextView footerText;
    private int refreshHeight;
    /**
     * The raw Y of a touch that began at the top of the scroll. -1 means the gesture cannot
     * trigger a refresh.
     */
    private float downY = -1;

    private boolean enablePullRefresh = true;
    private boolean enablePullLoad;
    private boolean loading;
    private IXScrollViewListener listener;

    public XScrollView(Context context) {
        super(context);
        init(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 60dp in pixels. It is the pull distance needed for refresh and is also the basis of the
        // footer padding.
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        footerText.setText("查看更多");
        footerText.setVisibility(GONE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        layout.addView(footerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A ScrollView holds one child, so this layout is what getChildAt(0) returns in
        // onScrollChanged.
        addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 页面内容
     */
    public void setView(View content) {
        // Replaces any earlier content, so only the latest view passed in is shown.
        contentLayout.removeAllViews();
        contentLayout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPullRefreshEnable(boolean enable) {
        // Checked only when the finger is released. Nothing is drawn or collapsed here.
        enablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        footerText.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        this.listener = listener;
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText("查看更多");
    }

    private void startLoadMore() {
        // Blocks further onLoadMore calls until stopLoadMore clears loading. It also does nothing
        // while pull load is off.
        if (enablePullLoad && !loading) {
            loading = true;
            footerText.setText("正在加载…");
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only downward scrolls that reach the bottom count. For example, with a child 2000 px
        // tall and a view 800 px tall, t = 1200 triggers the load. Later scroll steps at the
        // bottom are stopped by the loading guard.
        if (t > oldt && t + getHeight() >= getChildAt(0).getHeight()) {
            startLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that starts while the view is scrolled down is marked -1 and cannot
                // refresh, even if it ends at the top.
                downY = getScrollY() == 0 ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // Requires the view to still be at the top and the finger to have moved down more
                // than 60dp. Each release that meets all the conditions calls onRefresh again,
                // because no refreshing state is kept.
                if (enablePullRefresh && downY != -1 && getScrollY() == 0 && ev.getRawY() - downY > refreshHeight && listener != null) {
                    listener.onRefresh();
                }
                downY = -1;
                break;
        }
        // Always calls super, so normal scrolling and flinging are unaffected by the refresh
        // tracking.
        return super.onTouchEvent(ev);
    }

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
