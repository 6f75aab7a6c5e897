/*
 * A ViewPager whose swiping is off until setScanScroll(true), because isCanScroll starts false.
 * While it is off, neither touch method reaches ViewPager's dragging code, so only setCurrentItem
 * changes the page.
 */
package com.melremex.mvm.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager，只能由 setCurrentItem 切页
 */
public class ViewPagerNoSlide extends ViewPager {
    private boolean isCanScroll;

    public ViewPagerNoSlide(Context context) {
        super(context);
    }

    public ViewPagerNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuiting skips super when disabled, so the pager never intercepts and child
        // views keep their touches.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled also means this view does not claim touches that reach it
        // directly.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
