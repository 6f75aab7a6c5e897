// Stand-in for the CircleViewPager banner: a ViewPager showing one image per url in a loop, turning
// every 3 s from setUrlList (or startCircleViewPager) until stopCircleViewPager; a tap reports the page.
package com.example.viewpager.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CircleViewPager extends FrameLayout {

    private static final int INTERVAL = 3000;
    /** Copies of the list each way, so the pages run on past the last one back to the first. */
    private static final int LOOPS = 200;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private OnPageClickListener listener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrlList(List<String> list) {
        urls.clear();
        urls.addAll(list);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size() > 1 ? urls.size() * LOOPS * 2 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = position % urls.size();
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(urls.get(index)).into(image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onPageClick(index);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (urls.size() > 1) pager.setCurrentItem(urls.size() * LOOPS, false);
        startCircleViewPager();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    public void startCircleViewPager() {
        handler.removeCallbacks(turn);
        if (urls.size() > 1) handler.postDelayed(turn, INTERVAL);
    }

    public void stopCircleViewPager() {
        handler.removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCircleViewPager();
        super.onDetachedFromWindow();
    }
}
