/*
 * Drives a pull-to-refresh header and a load-more footer from touch and scroll events.
 * onTouchEvent grows a header that starts at zero height by a share of the finger's travel while
 * the first position is showing. On release it either starts a refresh or collapses the header.
 * Releasing after an upward drag at the last position, tapping the footer, and onScroll reaching
 * the end with auto-load on all go through startLoadMore. The refreshing and loading flags block
 * repeated pulls and loads until the caller's stopRefresh or stopLoadMore clears them.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView。头部占第 0 个位置，所以条目位置从 1 开始。
 * 下拉超过头部高度松开即刷新（onRefresh），在底部上拉、点击底部或开启自动加载并滚到底部时加载更多（onLoadMore），
 * 调用方在请求结束后 stopRefresh / stopLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * The finger's travel is divided by this value, so a 90 px drag grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private LinearLayout headerView;
    private TextView headerText;
    private TextView footerText;
    /**
     * 60dp in pixels. The header must be taller than this when released to trigger a refresh, and
     * autoRefresh opens it to this height.
     */
    private int refreshHeight;
    /**
     * -1 means no previous touch point, so the first MOVE after a reset counts as zero travel.
     */
    private float lastY = -1;
    /**
     * Set when the finger moves up while the last position is visible. It is read and cleared on
     * release.
     */
    private boolean pullUp;

    private boolean enablePullRefresh = true;
    private boolean enablePullLoad;
    private boolean autoLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private IXListViewListener listener;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerText.setText("下拉刷新");
        headerText.setVisibility(GONE);
        headerView.addView(headerText);
        // The header starts at zero height and changes only through setHeaderHeight.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Added as non-selectable header position 0, which shifts every data row to position 1 and
        // above.
        addHeaderView(headerView, null, false);

        LinearLayout footerView = new LinearLayout(context);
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
        footerView.addView(footerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footerView, null, false);
        // Auto-loading relies on this view being its own scroll listener. Calling
        // setOnScrollListener elsewhere replaces it.
        setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            // Collapses any open header so that disabling does not leave it showing.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        footerText.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 滚动到底部时自动加载更多
     */
    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * 直接进入刷新状态并回调 onRefresh
     */
    public void autoRefresh() {
        // refreshing is set even when pull refresh is off, in which case only the header change is
        // skipped.
        refreshing = true;
        if (enablePullRefresh) {
            setHeaderHeight(refreshHeight);
            headerText.setText("正在刷新…");
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        headerText.setText("下拉刷新");
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText("查看更多");
    }

    private void startLoadMore() {
        // The loading flag keeps repeated taps, pulls and scroll callbacks from calling onLoadMore
        // again before stopLoadMore.
        if (enablePullLoad && !loading) {
            loading = true;
            footerText.setText("正在加载…");
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // Clamps at zero, because pushing back up makes the requested height negative.
        lp.height = Math.max(0, height);
        // a ListView measures a 0 height as wrap content: at 0 the header holds nothing shown
        headerText.setVisibility(lp.height > 0 ? VISIBLE : GONE);
        headerView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured between consecutive MOVE events in screen coordinates, so it
                // does not depend on how far the list has scrolled.
                float deltaY = lastY == -1 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int headerHeight = headerView.getLayoutParams().height;
                // Only at the top of the list, and only when the header is already open or the
                // finger is moving down. A plain upward scroll at the top falls through to the
                // list.
                if (enablePullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight > 0 || deltaY > 0)) {
                    // Example: a 40 px header with 18 px of travel becomes 40 + 10 = 50 px,
                    // because the int cast truncates 10.
                    setHeaderHeight(headerHeight + (int) (deltaY / OFFSET_RADIO));
                    // The label is chosen from the height before this move, so it lags the header
                    // by one event.
                    headerText.setText(headerHeight > refreshHeight ? "松开刷新" : "下拉刷新");
                    // Pins the list at the header, and returning true without calling super keeps
                    // the list from scrolling at the same time.
                    setSelection(0);
                    return true;
                }
                // The last position is the footer, so this records an upward drag made once the
                // end of the list is visible.
                if (deltaY < 0 && getLastVisiblePosition() == getCount() - 1) {
                    pullUp = true;
                }
                break;
            default:
                // Every other action, including UP and CANCEL, ends the gesture here.
                lastY = -1;
                if (!refreshing && headerView.getLayoutParams().height > 0) {
                    // Released beyond 60dp, the header stays open at refreshHeight through
                    // autoRefresh. Otherwise it collapses.
                    if (enablePullRefresh && headerView.getLayoutParams().height > refreshHeight) {
                        autoRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                } else if (pullUp) {
                    startLoadMore();
                }
                pullUp = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible position reaches the end. The count check skips a list
        // holding only the header and footer; for example, a total of 2 never loads.
        if (autoLoadEnable && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
