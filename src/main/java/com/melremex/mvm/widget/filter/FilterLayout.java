/*
 * Shows one tab per FilterData in a horizontal strip above a panel that holds the FilterAdapter
 * list with clear and sure buttons. Tapping a tab toggles it; opening one loads that tab's beans
 * into the adapter as a fresh working copy. Sure commits the adapter's edits, closes the panel and
 * reports the whole list and last tapped index to OnSure; tapping the outside area closes without
 * committing, and clear blanks the working copy. resetData must be called before the tabs exist.
 */
package com.melremex.mvm.widget.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.utils.UtilTool;

import java.util.ArrayList;
import java.util.List;

public class FilterLayout extends FrameLayout implements View.OnClickListener {
    private LinearLayout itemLayout;
    private View bottom_layout;
    private View touch_out;
    private FilterAdapter adapter;
    private List<FilterData> data = new ArrayList<>();
    /**
     * Tab views keyed by position 0..n-1 and reused across resetData calls.
     */
    private SparseArray<ItemView> itemArray = new SparseArray<>();
    private OnSure mOnSure;
    /**
     * Index of the last tapped tab, reported to OnSure even though sure closes every tab.
     */
    private int currentItemIndex;

    public FilterLayout(Context context) {
        super(context);
        init(context);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilterLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Consumes every touch so touches over this layout do not reach views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private void init(Context context) {
        inflate(context, R.layout.title_filter, this);
        itemLayout = (LinearLayout) findViewById(R.id.item_layout);
        bottom_layout = findViewById(R.id.bottom_layout);
        touch_out = findViewById(R.id.touch_out);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(mgr);
        adapter = new FilterAdapter();
        recycler.setAdapter(adapter);
        touch_out.setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        findViewById(R.id.sure).setOnClickListener(this);
    }

    public void setOnSure(OnSure onSure) {
        mOnSure = onSure;
    }

    /**
     * The time limit is set on the adapter before its picker exists, since it is read only when
     * the picker is built.
     */
    public void resetData(List<FilterData> list, boolean timePickLimit) {
        adapter.setTimePickLimit(timePickLimit);
        resetData(list);
    }

    /**
     * Reuses existing tabs by index, adds new equal-weight tabs as needed and removes extras from
     * the end. For example, going from 5 tabs to 3 calls removeViews(3, 2) and drops keys 3 and 4.
     */
    public void resetData(List<FilterData> list) {
        this.data = list;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FilterData filterData = list.get(i);
            ItemView item = itemArray.get(i);
            if (item == null) {
                item = new ItemView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                itemLayout.addView(item, lp);
                item.setOnClickListener(this);
            }
            item.setText(filterData.getTitle());
            itemArray.put(i, item);
        }
        int sizeItem = itemArray.size();
        if (sizeItem > size) {
            itemLayout.removeViews(size, sizeItem - size);
            for (int i = size; i < sizeItem; i++) {
                itemArray.remove(i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case View.NO_ID:
                // tab items are created in code and have no id
                if (v instanceof ItemView) {
                    // Finds the tapped tab's position by identity in the SparseArray.
                    int index = itemArray.indexOfValue((ItemView) v);
                    currentItemIndex = index;
                    switchState(index);
                }
                break;
            case R.id.sure:
                bottom_layout.setVisibility(View.GONE);
                // Commits before switchState(-1), which matches no index, so it deselects every
                // tab and hides the panel.
                adapter.sure();
                switchState(-1);
                UtilTool.hideKeyboard(getContext(), this);
                if (mOnSure != null) {
                    mOnSure.onSure(data, currentItemIndex);
                }
                break;
            case R.id.clear:
                adapter.clear();
                break;
            case R.id.touch_out:
                bottom_layout.setVisibility(View.GONE);
                switchState(-1);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the tab at index and deselects every other one. Tapping tab 1 while it is selected
     * gives isShowBottomLayout false, so all tabs turn black and the panel hides without loading
     * data; index -1 simply closes everything.
     */
    public void switchState(int index) {
        int size = itemArray.size();
        boolean isShowBottomLayout = false;
        for (int i = 0; i < size; i++) {
            ItemView v = itemArray.get(i);
            if (i == index) {
                isShowBottomLayout = !v.isSelected();
                v.setSelected(isShowBottomLayout);
                v.setTextColor(getResources().getColor(isShowBottomLayout ? R.color.red_font : R.color.text_black));
            } else {
                v.setSelected(false);
                v.setTextColor(getResources().getColor(R.color.text_black));
            }
        }
        bottom_layout.setVisibility(isShowBottomLayout ? VISIBLE : GONE);
        touch_out.setVisibility(isShowBottomLayout ? VISIBLE : GONE);
        if (isShowBottomLayout) {
            // setData makes a new copy, so edits left uncommitted when the panel was closed are
            // dropped on reopening.
            adapter.setData(data.get(index).getData());
        }
    }

    public final static class FilterData {
        private String title;
        private List<FilterAdapter.DataBean> data;

        public FilterData() {
        }

        public FilterData(String title, List<FilterAdapter.DataBean> data) {
            this.title = title;
            this.data = data;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<FilterAdapter.DataBean> getData() {
            return data;
        }

        public void setData(List<FilterAdapter.DataBean> data) {
            this.data = data;
        }
    }

    /**
     * Receives the same list given to resetData, whose beans have been updated in place by sure().
     */
    public interface OnSure {
        void onSure(List<FilterData> data, int index);
    }
}
