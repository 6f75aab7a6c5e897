/*
 * Keeps the chosen grid positions in a fixed row of selectNum slots that works as a first-in,
 * first-out queue. Adding pushes onto the end and drops the oldest once the row is full; removing
 * closes the gap from the front. After each tap, every item's selected flag is reset from that
 * slot row, so an item pushed out loses its highlight. On confirm, the slots, oldest first, are
 * turned back into data items and returned.
 */
package com.melremex.mvm.activity.publish.content.literary;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格多选界面，确定后返回选中的条目
 */

public class SelectGridActivity extends BaseActivity {

    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_DATA = "data";
    public static final String EXTRA_KEY_SELECT_MAX_NUM = "selectMaxNum";

    private RecyclerView recycler;
    private GridItemAdapter adapter;

    private List<GridItemAdapter.DataBean> mList = new ArrayList<>();
    private TextView cancel;
    private TextView sure;
    /**
     * Number of grid columns.
     */
    private int SPAN_COUNT = 4;
    /**
     * Selection limit; a missing or negative extra lets every item be selected.
     */
    private int selectNum = -1;
    private ArrayList<Integer> selected;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        setContentBaseView(R.layout.select_grid_activity, true, title, this);
        recycler = (RecyclerView) findViewById(R.id.recyclerView);
        cancel = (TextView) findViewById(R.id.one);
        sure = (TextView) findViewById(R.id.two);

        cancel.setBackgroundColor(getResources().getColor(R.color.grey_dark));
        cancel.setText(R.string.cancel);
        sure.setText(R.string.sure);
        initListeners(sure, cancel);
    }


    @Override
    protected void initData() {
        List<GridItemAdapter.DataBean> data = (ArrayList<GridItemAdapter.DataBean>) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        mList.addAll(data);

        selectNum = getIntent().getIntExtra(EXTRA_KEY_SELECT_MAX_NUM, -1);
        if (selectNum < 0 ) {
            selectNum = mList.size();
        }

        // Fills selectNum null slots so set() can reach every position; an empty slot is null.
        selected = new ArrayList<>(selectNum);
        for (int i = 0; i < selectNum; i++) {
            selected.add(null); //初始化集合的大小
        }

        // Items already flagged as selected are pushed in list order. If more are flagged than the
        // limit, the earliest fall out of the slots, but their flags are only reset after the
        // first tap.
        for (int i = 0; i < mList.size(); i++) {
            GridItemAdapter.DataBean dataBean = mList.get(i);
            if (dataBean.isSelected()) {
                addSelected(i);
            }
        }

        adapter = new GridItemAdapter(mList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GridItemAdapter.DataBean dataBean = mList.get(position);
                if (dataBean.isSelected()) {
                    dataBean.setSelected(false);

                    removeSelected(position);
                } else {
                    dataBean.setSelected(true);
                    addSelected(position);
                }

                // 处理其他的选中项
                int size = mList.size();
                for (int i = 0; i < size; i++) {
                    dataBean = mList.get(i);
                    // Reset from the slots, which clears the flag of an item the tap pushed out.
                    dataBean.setSelected(isIndexAlreadySelected(i));
                }

                adapter.notifyDataSetChanged();
            }
        });

        recycler.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * 选择过的item 位置，添加到集合最后一位
     * 超过上限依次前移
     *
     * @param index 添加的值
     */
    private void addSelected(Integer index) {
        // Example with selectNum 3: [null,null,5] plus 2 gives [null,5,2], plus 7 gives [5,2,7],
        // plus 9 gives [2,7,9] and 5 is dropped.
        int lastIndex = selectNum - 1;
        for (int i = 0; i < lastIndex; i++) {
            selected.set(i, selected.get(i + 1));
        }
        selected.set(lastIndex, index);
    }

    private void removeSelected(Integer index) {
        // Shifts the slots before the removed one right by one and empties slot 0; removing 7 from
        // [2,7,9] gives [2,2,9], then [null,2,9].
        int removeIndex = selected.indexOf(index);
        if (removeIndex < 0) {
            return;
        }
        for (int i = removeIndex; i > 0; i--) {
            selected.set(i, selected.get(i - 1));
        }

        selected.set(0, null);
    }


    /**
     * 判断 item 位置是否已经选择
     *
     * @param index item 位置
     * @return 是否选择
     */
    private boolean isIndexAlreadySelected(int index) {
        for (Integer integer : selected) {
            if (integer != null && index == integer) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null slots are skipped, so the result holds zero to selectNum items in order of selection,
     * oldest first.
     */
    private ArrayList getSelectedResult() {
        ArrayList<GridItemAdapter.DataBean> result = new ArrayList<>();
        for (Integer integer : selected) {
            if (integer != null) {
                result.add(mList.get(integer));
            }
        }

        return result;
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // Cancel finishes without setting a result.
            case R.id.one:
                finish();
                break;
            case R.id.two:
                Intent i = new Intent();
                i.putExtra(EXTRA_KEY_DATA, getSelectedResult());
                setResult(Activity.RESULT_OK, i);
                finish();
                break;
            default:
                break;
        }
    }
}
