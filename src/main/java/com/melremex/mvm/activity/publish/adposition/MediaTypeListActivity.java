/*
 * Picker for media type tags grouped into categories, where one tag per category must be chosen.
 * The caller passes the full category tree in "list" and its current picks in "typeList". initView
 * copies both into fields and marks the current picks as selected, and initData binds the tree to
 * an expandable grid with every group expanded. A tap keeps a single selected tag per group.
 * Confirm gathers the selected tag of each group and returns them with result code 2, refusing to
 * close while any group has none.
 */
package com.melremex.mvm.activity.publish.adposition;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publishad.MediaTypeAdpter;
import com.melremex.mvm.bean.AdAllTypeBean;
import com.melremex.mvm.widget.ExpandableGridView.ExpandableGridView;
import com.melremex.mvm.widget.ExpandableGridView.OnGridItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 选择系统类型
 */
public class MediaTypeListActivity extends BaseActivity {
    /**
     * Categories shown in the grid; each child carries the select flag that the adapter and the
     * click handler read and write.
     */
    private List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX> groupList = new ArrayList<>();
    /**
     * Holds the incoming picks at start, then is rebuilt as the outgoing result on confirm.
     */
    private List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean> typeList = new ArrayList<>();
    private ArrayList<String> selectList;
    private MediaTypeAdpter mediaTypeAdpter;

    private ExpandableGridView mHall_listView;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_sure;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean> typeLists = (List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean>) getIntent().getSerializableExtra
                ("typeList");
        typeList.clear();
        typeList.addAll(typeLists);
        /// 类型列表
        AdAllTypeBean.DataBean.MediaTypeBean mediaTypeBean = (AdAllTypeBean.DataBean.MediaTypeBean) getIntent().getSerializableExtra("list");
        List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX> list = mediaTypeBean.getList();
        groupList.clear();
        groupList.addAll(list);
        setContentBaseView(R.layout.activity_media_type_list, true, "选择" + title + "信息", this);
        mHall_listView = (ExpandableGridView) findViewById(R.id.hall_listView);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_sure = (TextView) findViewById(R.id.tv_sure);
        initListeners(mTv_save, mTv_sure);
        ///遍历 将选择的状态更改
        for (int i = 0; i < typeList.size(); i++) {
            // For each incoming pick, groups are scanned in order and the first child with the
            // same paraId is flagged; the search stops at that match, so a paraId present in two
            // groups is restored only in the first.
            for (int j = 0; j < groupList.size(); j++) {
                List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean> list1 = groupList.get(j).getList();
                boolean isset = false;
                for (int k = 0; k < list1.size(); k++) {
                    if (typeList.get(i).getParaId().equals(list1.get(k).getParaId())) {
                        list1.get(k).setSelect(true);///二级标签
                        isset = true;
                        break;
                    }
                }
                if (isset) {
                    break;
                }
            }
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_sure:///确定
                typeList.clear();
                // Groups are checked in display order, so the toast names the first group with
                // nothing selected. For example, with groups A and B where only A has a pick,
                // typeList ends holding A's tag, the toast asks for B, and no result is set.
                for (int i = 0; i < groupList.size(); i++) {
                    List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean> list = groupList.get(i).getList();
                    boolean isSelect = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            typeList.add(list.get(j));
                            isSelect = true;
                            break;
                        }
                    }
                    if (isSelect == false) {
                        showToast("请选择" + groupList.get(i).getTypeName());
                        return;
                    }

                }
                /// 设置返回值
                Intent intent = new Intent(this, PublishAdPositionActivity.class);
                // The whole list goes back as one Serializable extra, in group order with one tag
                // per group.
                intent.putExtra("mediaTypeBean", (Serializable) typeList);
                setResult(2, intent);
                finish();
                break;
            case R.id.tv_save:///全部
                // Leaves without setting a result, so the caller receives no tag list.
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        mediaTypeAdpter = new MediaTypeAdpter(this, groupList);
        mHall_listView.setExpandableGridAdapter(mediaTypeAdpter);
        mHall_listView.setGroupIndicator(null);
        mHall_listView.setOverwriteOnMeasure(true);
        mHall_listView.setOnGridItemClickListener(new OnGridItemClickListener() {
            @Override
            public void onGridItemClick(View view, int gridGroupPosition, int gridChildPosition) {
                AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX listBeanX = groupList.get(gridGroupPosition);
                List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean> list = listBeanX.getList();
                // Selecting one child clears every other flag in the same group: tapping child 1
                // of three leaves the flags false, true, false. Other groups are untouched.
                for (int i = 0; i < list.size(); i++) {
                    if (i == gridChildPosition) {
                        list.get(i).setSelect(true);
                        continue;
                    }
                    list.get(i).setSelect(false);
                }

                mediaTypeAdpter.notifyDataSetChanged();
            }
        });
        // Every group is expanded so all tags are visible at once.
        for (int i = 0; i < groupList.size(); i++) {
            mHall_listView.expandGroup(i);
        }

    }

    @Override
    protected void connectNetLoadData() {

    }
}
