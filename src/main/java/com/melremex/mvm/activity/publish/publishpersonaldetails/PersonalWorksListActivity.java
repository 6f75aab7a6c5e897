/*
 * Shows a person's works under category tabs and lets the user add works or delete several at
 * once. initView reads the works, a date and a tag from the launching Intent. initData builds the
 * tab strip through extractTable and binds the list adapter, and tapping a tab calls getFilterList
 * so the list shows only that category. personWorksBeanList always holds every work, while the
 * list adapter receives filtered copies; selectPersonWorksBeanList and each item's checked flag
 * carry the selection between the adapter, selectAll and the delete handler. New works arrive from
 * PersonalWorksActivity in onActivityResult, and back() returns the whole list to the caller with
 * result code 2.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publish.PersonWorksListViewAdapter;
import com.melremex.mvm.adapter.publish.TabelHorizontalAdapter;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.bean.WorkTypeBean;
import com.melremex.mvm.widget.HorizontalListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 个人简历中，个人作品列表
 */
public class PersonalWorksListActivity extends BaseActivity {

    private TextView mTitle, mWrite_comment;
    private ImageView mBack_pic;
    private FrameLayout mFl_back;
    private RelativeLayout mTitle_layout;
    private HorizontalListView mHl_list_tabels;
    private ListView mLv_person_works_list;
    private TextView mTv_add_work;
    private LinearLayout mLl_select_edit;
    private TextView mTv_cancle;
    private TextView mTv_confirm;
    private TextView mTv_select;
    /**
     * True while the list is in multi-select delete mode; editStatus shows or hides the controls
     * to match it.
     */
    private boolean isEdit = false;
    private TabelHorizontalAdapter tabelHorizontalAdapter; //个人作品表格类别
    /**
     * 个人作品表格类别数据源（仓库）
     */
    private List<WorkTypeBean> tabelList = new ArrayList<>();
    /**
     * Reused both for the add-work request and for the result that back() sends.
     */
    private Intent intent;
    private PersonWorksListViewAdapter worksListViewAdapter;
    /**
     * The full, unfiltered works; tabs, their counts and the year grouping are all computed from
     * it, and it is what back() returns.
     */
    private List<PublicPersonBasicBean.ProductionList> personWorksBeanList = new ArrayList<>();
    /**
     * Works currently checked; this same list instance is handed to the list adapter, so both
     * sides add to it and remove from it.
     */
    private List<PublicPersonBasicBean.ProductionList> selectPersonWorksBeanList = new ArrayList<>();
    /**
     * Whether select-all is on; it flips on each tv_select tap and is reset after cancel or
     * delete.
     */
    private boolean isSelectAll = false;
    /**
     * Passed on unchanged to each PersonalWorksActivity launch.
     */
    private String date;

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        // With tag set, the add-work screen opens at once, before this layout is inflated; its
        // result then arrives in onActivityResult just like a manual add.
        boolean tag = getIntent().getBooleanExtra("tag", false);
        date = getIntent().getStringExtra("date");
        List<PublicPersonBasicBean.ProductionList> temp = (List<PublicPersonBasicBean.ProductionList>) getIntent().getSerializableExtra("personWorksBeanList");
        // A missing extra leaves the list empty rather than null.
        if (temp != null) {
            personWorksBeanList.addAll(temp);
        }
        if (tag) {
            Intent intent = new Intent(this, PersonalWorksActivity.class);
            intent.putExtra("date", date);
            startActivityForResult(intent, 0);
        }

        setContentBaseView(R.layout.activity_personal_works_list, false, "", this);
        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mWrite_comment = (TextView) findViewById(R.id.write_comment);
        mHl_list_tabels = (HorizontalListView) findViewById(R.id.hl_list_tabels);
        mLv_person_works_list = (ListView) findViewById(R.id.lv_person_works_list);
        mTv_add_work = (TextView) findViewById(R.id.tv_add_work);
        mLl_select_edit = (LinearLayout) findViewById(R.id.ll_select_edit);
        mTv_cancle = (TextView) findViewById(R.id.tv_cancle);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);
        mTv_select = (TextView) findViewById(R.id.tv_select);
        editStatus(isEdit);
        initListeners(mFl_back, mWrite_comment, mTv_cancle, mTv_confirm, mTv_add_work, mTv_select);
    }

    /**
     * 编辑状态与非编辑状态切换
     */
    public void editStatus(boolean isEdit) {
        // Edit mode hides the add button and the edit trigger and shows the select-all toggle and
        // the cancel/confirm bar; browse mode is the exact inverse.
        if (isEdit) {
            mTv_select.setVisibility(View.VISIBLE);
            mWrite_comment.setVisibility(View.GONE);
            mTv_add_work.setVisibility(View.GONE);
            mLl_select_edit.setVisibility(View.VISIBLE);
        } else {
            mTv_select.setVisibility(View.GONE);
            mWrite_comment.setVisibility(View.VISIBLE);
            mTv_add_work.setVisibility(View.VISIBLE);
            mLl_select_edit.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.write_comment:
                isEdit = true;
                editStatus(isEdit);
                // Switches the adapter into checkbox mode.
                worksListViewAdapter.setSelect(true);
                break;
            case R.id.fl_back:
                back();
                break;
            case R.id.tv_cancle:
                isEdit = false;
                editStatus(isEdit);
                // Leaving edit mode resets the select-all state and empties the shared selection
                // list.
                isSelectAll = false;
                worksListViewAdapter.setSelect(false);
                selectPersonWorksBeanList.clear();
                break;
            case R.id.tv_confirm:
                if (selectPersonWorksBeanList.size() == 0) {
                    showToast("请选择要删除的作品");

                } else {
                    // When every work is selected, the works are cleared outright and the tabs
                    // rebuilt (only 全部 remains). This skips the per-item scan and the regrouping.
                    if (selectPersonWorksBeanList.size() == personWorksBeanList.size()) {
                        personWorksBeanList.clear();
                        extractTable();
                    } else {
                        // Deletion follows each item's checked flag, not the selection list. The
                        // i-- re-examines the index the next item has shifted into: deleting index
                        // 1 of [a,b,c] moves c to index 1, and c is checked next.
                        for (int i = 0; i < personWorksBeanList.size(); i++) {
                            if (personWorksBeanList.get(i).isChecked()) {
                                personWorksBeanList.remove(i);
                                i--;
                            }
                        }
                        // Tabs and counts, then year headers, are recomputed for the works that
                        // remain.
                        extractTable();
                        sortList();
                    }
                    // extractTable replaced every tab, so the filter is applied again for the tab
                    // flagged selected, which refreshes the visible list.
                    for (int i = 0; i < tabelList.size(); i++) {
                        if (tabelList.get(i).isSelect()) {
                            getFilterList(i);
                        }
                    }
                    selectPersonWorksBeanList.clear();
                    isSelectAll = false;
                    mTv_select.setText("全选");
                    editStatus(false);
                    worksListViewAdapter.setSelect(false);
                }
                break;
            case R.id.tv_select:
                // The label names the action the next tap will perform.
                if (isSelectAll) {
                    mTv_select.setText("全选");
                    selectAll(false);
                } else {
                    mTv_select.setText("取消全选");
                    selectAll(true);
                }
                isSelectAll = !isSelectAll;
                // Needed because selectAll changes checked flags on items the adapter is showing.
                worksListViewAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_work:
                // The current list and the date go to the add screen; the new work comes back
                // through onActivityResult.
                intent = new Intent(this, PersonalWorksActivity.class);
                intent.putExtra("personWorksBeanList", (Serializable) personWorksBeanList);
                intent.putExtra("date", date);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Selecting is limited to the chosen tab's category. With tab "A" selected, only works whose
     * type name is "A" are checked and added. With 全部 selected, typeName stays null and every work
     * is checked. Deselecting ignores the tab and unchecks every work. The contains checks keep
     * duplicates out of the selection list.
     */
    private void selectAll(boolean select) {
        String typeName = null;
        for (int i = 0; i < tabelList.size(); i++) {
            if (tabelList.get(i).isSelect() && !tabelList.get(i).getName().equals("全部")) {
                typeName = tabelList.get(i).getName();
            }
        }
        for (int i = 0; i < personWorksBeanList.size(); i++) {
            PublicPersonBasicBean.ProductionList productionListbean = personWorksBeanList.get(i);
            if (select && typeName != null && !typeName.equals(productionListbean.getProductionTypeName())) {
                continue;
            }
            productionListbean.setChecked(select);
            personWorksBeanList.set(i, productionListbean);
            if (select) {
                if (!selectPersonWorksBeanList.contains(productionListbean)) {
                    selectPersonWorksBeanList.add(productionListbean);
                }

            } else {
                if (selectPersonWorksBeanList.contains(productionListbean)) {
                    selectPersonWorksBeanList.remove(productionListbean);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Returns the full list with result code 2 whether or not anything changed, so the caller can
     * replace its copy.
     */
    private void back() {
        intent = new Intent();
        intent.putExtra("personWorksBeanList", (Serializable) personWorksBeanList);
        setResult(2, intent);
        finish();
    }

    @Override
    protected void initData() {
        // The tab adapter must exist before extractTable runs, because extractTable notifies it.
        tabelHorizontalAdapter = new TabelHorizontalAdapter(this, tabelList);
        mHl_list_tabels.setAdapter(tabelHorizontalAdapter);
        extractTable();
        // A tapped tab becomes the only selected tab, and the list is filtered to its category.
        mHl_list_tabels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getFilterList(position);
            }
        });
        // The adapter receives the shared selection list and the select-all label view.
        worksListViewAdapter = new PersonWorksListViewAdapter(this, personWorksBeanList, true, mTv_select, selectPersonWorksBeanList, isSelectAll);
        mLv_person_works_list.setAdapter(worksListViewAdapter);
    }

    /**
     * 根据选中的table类别筛选数据
     */
    private void getFilterList(int position) {
        // A fresh list is built on each call, so the adapter shows a filtered copy while
        // personWorksBeanList stays complete. Tabs are matched to works by type name, and 全部 takes
        // every work.
        List<PublicPersonBasicBean.ProductionList> temp = new ArrayList<>();
        for (int i = 0; i < tabelList.size(); i++) {
            if (i == position) {
                tabelList.get(position).setSelect(true);
            } else {
                tabelList.get(i).setSelect(false);
            }
        }
        tabelHorizontalAdapter.notifyDataSetChanged();
        if (tabelList.get(position).getName().equals("全部")) {
            temp.addAll(personWorksBeanList);
        } else {
            for (int i = 0; i < personWorksBeanList.size(); i++) {
                if (tabelList.get(position).getName().equals(personWorksBeanList.get(i).getProductionTypeName())) {
                    temp.add(personWorksBeanList.get(i));
                }
            }
        }
        worksListViewAdapter.setList(temp);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 from PersonalWorksActivity carries one new work.
        if (resultCode == 1) {
            PublicPersonBasicBean.ProductionList productionList = (PublicPersonBasicBean.ProductionList) data.getSerializableExtra("publicPersonBasicBean");
            personWorksBeanList.add(productionList);
            // Sorting must come before sortList, because year groups are formed only from adjacent
            // items.
            personWorksBeanList.sort(c);
            sortList();
            extractTable();
            // Returns to the 全部 tab, which extractTable always puts at index 0.
            getFilterList(0);
        }
    }

    /**
     * Orders works by getTime, newest first: times 5 and 3 compare as -1, so 5 comes first; equal
     * times return 0.
     */
    Comparator c = new Comparator<PublicPersonBasicBean.ProductionList>() {
        @Override
        public int compare(PublicPersonBasicBean.ProductionList o1, PublicPersonBasicBean.ProductionList o2) {
            return o1.getTime() > o2.getTime() ? -1 : (o1.getTime() < o2.getTime() ? 1 : 0);
        }
    };

    /**
     * 根据个人作品原始数据来动态生成table，以及生成次数
     */
    public void extractTable() {
        // Tabs are rebuilt from scratch: one per distinct type name in first-seen order, each with
        // its work count, then 全部 with the total inserted at index 0. For a repeated type, the
        // count is recomputed by scanning items 0..i; types [A,B,A] give A=2, B=1 and 全部=3. An
        // empty list yields only 全部.
        tabelList.clear();
        int num = 1;
        boolean ishas;
        for (int i = 0; i < personWorksBeanList.size(); i++) {
            ishas = false;
            for (int j = 0; j < tabelList.size(); j++) {
                if (tabelList.get(j).getName().equals(personWorksBeanList.get(i).getProductionTypeName())) {
                    ishas = true;
                    num = 0;
                    for (int k = 0; k <= i; k++) {
                        if (tabelList.get(j).getName().equals(personWorksBeanList.get(k).getProductionTypeName())) {
                            num++;
                        }
                    }
                    tabelList.get(j).setNumber(num);
                    break;
                }
            }
            if (!ishas) {
                num = 1;
                WorkTypeBean jobPickBean = new WorkTypeBean();
                jobPickBean.setNumber(num);
                jobPickBean.setName(personWorksBeanList.get(i).getProductionTypeName());
                jobPickBean.setNameId(personWorksBeanList.get(i).getProductionType());
                tabelList.add(jobPickBean);
            }
        }
        tabelList.add(0, new WorkTypeBean("全部", true, personWorksBeanList.size()));
        tabelHorizontalAdapter.notifyDataSetChanged();
    }

    /**
     * 按年份（showTime前四位）将相邻数据分组，在每组第一条数据上标注该组的作品数
     */
    public void sortList() {
        // Expects the list already sorted so that equal years sit next to each other, and every
        // showTime to have at least four characters. index marks the first item of the current run
        // and gets the running count at each step, so years [2021,2021,2020] set num 2 on item 0
        // and num 1 on item 2. Other items keep whatever num they had.
        int num = 1;
        int index = 0;
        for (int i = 0; i < personWorksBeanList.size(); i++) {
            if (i == 0) {
                index = i;
                num = 1;
            } else {
                if (personWorksBeanList.get(i).getShowTime().substring(0, 4).equals(personWorksBeanList.get(i - 1).getShowTime().substring(0, 4))) {
                    num++;
                } else {
                    index = i;
                    num = 1;
                }
            }
            personWorksBeanList.get(index).setNum(num);
        }
    }
}
