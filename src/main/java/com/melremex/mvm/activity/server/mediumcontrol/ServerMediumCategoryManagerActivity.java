/*
 * Lists a shop's medium categories page by page from the server and lets the user add, rename or
 * delete them through one shared input dialog. queryMediumCategoryList appends each 15-item page
 * to mList, and onLoadMore advances currentPage before calling it again; a successful add resets
 * to page 1 and reloads from scratch. Tapping a row stores its index in selectPosition, which the
 * rename and delete buttons read to find the target item and its id, and both refuse rows whose
 * isSystem flag is 1. The add, rename and delete callbacks are each created on first use and then
 * reused, and the success handlers dismiss the dialog and update mList.
 */
package com.melremex.mvm.activity.server.mediumcontrol;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterMediumCategoryDetail;
import com.melremex.mvm.bean.BeanMediumQueryTypeList;
import com.melremex.mvm.dialog.DialogMediumCategorySingleInput;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ServerMediumCategoryManagerActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView listView;
    /**
     * Accumulates every page loaded so far; the adapter renders this same list, so any change must
     * be followed by notifyDataSetChanged.
     */
    private List<BeanMediumQueryTypeList.DataBean.PageListBean> mList = new ArrayList<>();
    private AdapterMediumCategoryDetail adapter;
    /**
     * Page number sent as pageNum, starting at 1; page 1 also decides whether the progress
     * indicator is shown and hidden around the request.
     */
    private int currentPage = 1;
    /**
     * Created on the first tap of the add button and reused for later taps.
     */
    private CallBackT<String> addCallback;
    /**
     * One dialog instance serves add, rename and delete; it is created on the first showDialog
     * call and dismissed by the success handlers.
     */
    private DialogMediumCategorySingleInput singleInputDialog;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_medium_category_mgr, true, "种类管理", this);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        findViewById(R.id.medium_category_delete).setOnClickListener(this);
        findViewById(R.id.medium_category_change).setOnClickListener(this);
        listView = (XListView) findViewById(R.id.medium_category_list_view);

        // Takes the title bar's child at index 2 and turns it into the add button.
        TextView add = (TextView) titleLayout.getChildAt(2);
        add.setText("添加");
        add.setTextColor(Color.WHITE);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addCallback == null) {
                    addCallback = new CallBackT<String>() {
                        @Override
                        public void callback(String callback) {
                            // Empty input leaves the dialog open with a toast instead of sending a
                            // request.
                            if (TextUtils.isEmpty(callback)) {
                                showToast("请先输入要添加的种类");
                            } else {
                                addNewCategory(callback);
                            }
                        }
                    };
                }
                // Opens with empty preset text and a visible edit field; the callback receives
                // whatever text was entered.
                showDialog("添加种类", "", true, addCallback);
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new AdapterMediumCategoryDetail(this, mList);
        listView.setAdapter(adapter);
        // Only load-more paging is used; onRefresh does nothing.
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);

        queryMediumCategoryList();
    }

    @Override
    protected void connectNetLoadData() {

    }

    //列表数据
    private void queryMediumCategoryList() {
        // Progress is shown only for the first page, so loading later pages does not cover the
        // list.
        if (currentPage == 1) {
            showProgress();
        }
        HashMap<String, String> map = new HashMap<>();
        // Falls back to shop id "1" when no shop_id is stored in the user preferences.
        map.put("shopId", getSharedPreferences("user", Context.MODE_PRIVATE).
                getString("shop_id", "1"));
        map.put("pageNum", currentPage + "");
        map.put("pageSize", "15");
        OkGo.post(UrlCollect.HOST + "mvm_logistics/medium/findMediumTypeListWithPage.do")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            BeanMediumQueryTypeList bean = new Gson().fromJson(s, BeanMediumQueryTypeList.class);
                            List<BeanMediumQueryTypeList.DataBean.PageListBean> pageListBean = bean.getData().getPageList();
                            // A page with fewer than 15 rows is treated as the last one, e.g. 7
                            // rows on page 3 turns load-more off, while a full page of 15 leaves
                            // it on.
                            if (pageListBean.size() < 15) {
                                listView.setPullLoadEnable(false);
                            }
                            // Appends instead of replacing, so a caller wanting a fresh list must
                            // clear mList and reset currentPage first, as addNewCategory does.
                            mList.addAll(pageListBean);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        listView.stopLoadMore();
                        if (currentPage == 1) {
                            hideProgress();
                        }
                    }
                });
    }

    //添加种类
    private void addNewCategory(String categoryName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", getSharedPreferences("user", Context.MODE_PRIVATE).
                getString("shop_id", "1"));
        map.put("mediuTypeName", categoryName);
        OkGo.post(UrlCollect.HOST + "mvm_logistics/medium/createMediumType.do")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            showToast("添加成功");
                            // The add button opened the dialog before this request was sent, so
                            // singleInputDialog is already set here.
                            singleInputDialog.dismiss();

                            // Resets paging and clears the list before reloading, so the new
                            // category shows up without duplicating rows already loaded.
                            currentPage = 1;
                            mList.clear();
                            queryMediumCategoryList();
                        } else {
                            showToast("添加失败");
                        }
                    }
                });
    }

    //修改种类
    private void updateCategory(String categoryName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", getSharedPreferences("user", Context.MODE_PRIVATE).
                getString("shop_id", "1"));
        map.put("mediuTypeName", categoryName + "");
        // Uses the row chosen in onItemClick; onClick has already checked that the index lies
        // inside mList before opening the dialog.
        map.put("mediuTypeId", mList.get(selectPosition).getMediuTypeId());
        OkGo.post(UrlCollect.HOST + "mvm_logistics/medium/updateMediumTypeById.do")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            showToast("修改成功");
                            // Updates the local item instead of reloading, so the loaded pages
                            // stay; selectPosition goes back to -1, so the buttons need a new
                            // selection.
                            mList.get(selectPosition).setMediuTypeName(categoryName);
                            selectPosition = -1;
                            adapter.notifyDataSetChanged();
                            singleInputDialog.dismiss();
                        } else {
                            showToast("修改失败");
                        }
                    }
                });

    }

    //删除分类
    private void deleteCategory(){
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", getSharedPreferences("user", Context.MODE_PRIVATE).
                getString("shop_id", "1"));
        // Sends the selected row's id as the only value of mediuTypeIds.
        map.put("mediuTypeIds", mList.get(selectPosition).getMediuTypeId());
        OkGo.post(UrlCollect.HOST + "mvm_logistics/medium/deleteMediumTypeById.do")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            showToast("删除成功");
                            // Removes the row locally by index instead of reloading, then clears
                            // the selection.
                            mList.remove(selectPosition);
                            selectPosition = -1;
                            adapter.notifyDataSetChanged();
                            singleInputDialog.dismiss();
                        } else {
                            showToast("删除失败");
                        }
                    }
                });
    }


    //显示弹窗
    private void showDialog(String title, String input, boolean isShowEdit, CallBackT t) {
        // Every field is set again on each call, so text or a callback left from the previous use
        // does not carry over.
        if (singleInputDialog == null) {
            singleInputDialog = new DialogMediumCategorySingleInput(this);
        }
        singleInputDialog.setTitleText(title);
        singleInputDialog.setEditText(input);
        singleInputDialog.setShowEdit(isShowEdit);
        singleInputDialog.setCallback(t);
        singleInputDialog.show();
    }


    //加载更多
    @Override
    public void onLoadMore() {
        // Advances before the request; the new page's rows are appended by
        // queryMediumCategoryList.
        currentPage++;
        queryMediumCategoryList();
    }

    //下拉刷新
    @Override
    public void onRefresh() {

    }

    //position 在列表中item的索引
    private int selectPosition = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped row's selected state.
        view.setSelected(!view.isSelected());
        // Subtracts one to map the list-view position to an mList index, e.g. position 1 becomes
        // index 0.
        selectPosition = position - 1;
    }

    /**
     * Each is created on first use in onClick and then reused.
     */
    private CallBackT<String> updateCallback, deleteCallback;

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.medium_category_delete:
                // The range check covers both no selection (-1) and an index past the loaded rows.
                if (selectPosition < 0 || selectPosition >= mList.size()) {
                    showToast("请选择要删除的种类");
                } else {
                    // Rows whose isSystem equals 1 cannot be deleted or renamed.
                    if (1 == mList.get(selectPosition).getIsSystem()) {
                        showToast("为系统默认种类，不可进行操作");
                    } else {
                        if (deleteCallback == null) {
                            deleteCallback = new CallBackT<String>() {
                                @Override
                                public void callback(String callback) {
                                    deleteCategory();
                                }
                            };
                        }
                        // The delete dialog hides the edit field; its callback ignores the text
                        // and deletes the selected row.
                        showDialog("确定删除该种类吗?", "", false, deleteCallback);
                    }
                }
                break;
            case R.id.medium_category_change:
                if (selectPosition < 0 || selectPosition >= mList.size()) {
                    showToast("请选择要修改的种类");
                } else {
                    if (1 == mList.get(selectPosition).getIsSystem()) {
                        showToast("为系统默认种类，不可进行操作");
                    } else {
                        if (updateCallback == null) {
                            updateCallback = new CallBackT<String>() {
                                @Override
                                public void callback(String callback) {
                                    if (TextUtils.isEmpty(callback)) {
                                        showToast("请输入种类名称");
                                    } else {
                                        updateCategory(callback);
                                    }
                                }
                            };
                        }
                        // Prefills the edit field with the current name so the user edits it in
                        // place.
                        showDialog("确定修改该种类吗?", mList.get(selectPosition).getMediuTypeName(), true, updateCallback);
                    }
                }
                break;

        }
    }
}
