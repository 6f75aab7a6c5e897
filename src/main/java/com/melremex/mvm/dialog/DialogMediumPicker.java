/*
 * Shows a full-screen picker that lists media with state "0" in pages of 15 and lets the user pick
 * items, which confirm hands to a callback. mList is shared with AdapterMediumPicker. Responses
 * append to it and notify the adapter, while the adapter itself tracks the selection. currentPage
 * counts the pages loaded so far, and isLoadingMore blocks a second load-more while a request is
 * still running. The first page is requested from initData during onCreate.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterMediumPicker;
import com.melremex.mvm.bean.BeanMediumInbound;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DialogMediumPicker extends Dialog implements View.OnClickListener, XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView xListView;
    private AdapterMediumPicker adapter;
    /**
     * The same list instance is given to the adapter, so changing it and calling
     * notifyDataSetChanged refreshes the rows.
     */
    private List<BeanMediumInbound.DataBean.PageListBean> mList = new ArrayList<>();
    private int pageSize = 15;
    /**
     * Pages received so far: 0 before the first response, and reset to 0 by onRefresh so the next
     * response replaces the list.
     */
    private int currentPage;
    private boolean isLoadingMore;
    private CallBackT<List<BeanMediumInbound.DataBean.PageListBean>> callback;

    public DialogMediumPicker(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){
        // The shared title layout is used as a shell, and the picker content is inflated into its
        // content_view below.
        setContentView(R.layout.activity_title_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView title = findViewById(R.id.title);
        title.setText("添加介质");
        RelativeLayout contentLayout = findViewById(R.id.content_view);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_medium_picker, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);
        contentLayout.addView(contentView);

        xListView = findViewById(R.id.xList_view);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.sure).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    private void initData(){
        adapter = new AdapterMediumPicker(getContext(), mList);
        xListView.setPullRefreshEnable(false);
        xListView.setOnItemClickListener(this);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAdapter(adapter);
        // Set before the first query so that onLoadMore ignores scrolls until the first page
        // arrives. onAfter clears it.
        isLoadingMore = true;
        queryMediumList();

    }

    /**
     * With no callback set, confirm just dismisses without passing on the selection.
     */
    public void setCallback(CallBackT<List<BeanMediumInbound.DataBean.PageListBean>> callback) {
        this.callback = callback;
    }

    private void queryMediumList() {
        String url = UrlCollect.HOST + "mvm_logistics/medium/findMediumListWithPage.do";
        String shopId = getContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", "1");
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // The page number sent starts at 1. For example, currentPage 0 sends "1", and after two
        // loaded pages it sends "3".
        params.put("pageNum", (currentPage + 1) + "");
        params.put("pageSize", pageSize + "");
        params.put("state", "0");
        params.put("startDate", "");
        params.put("endDate", "");
        params.put("identificationCode", "");
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String string, Call call, Response response) {
                        if (ParseJson.dataStatus(string)) {
                            // A first-page response replaces the old rows and turns load-more back
                            // on.
                            if (currentPage == 0) {
                                xListView.setPullLoadEnable(true);
                                mList.clear();
                            }
                            currentPage++;
                            BeanMediumInbound bean = new Gson().fromJson(string, BeanMediumInbound.class);
                            List<BeanMediumInbound.DataBean.PageListBean> pageListBean = bean.getData().getPageList();
                            // A short page marks the end. For example, 15 items keep load-more on,
                            // while 7 turn it off. If the last page is exactly 15, the next
                            // request returns fewer and turns it off then.
                            if (pageListBean.size() < pageSize) {
                                xListView.setPullLoadEnable(false);
                            }
                            mList.addAll(pageListBean);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        xListView.stopLoadMore();
                        xListView.stopRefresh();
                        isLoadingMore = false;
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by one before indexing. Position 1 maps to mList.get(0), and
        // position mList.size() maps to the last item.
        if (mList.size() >= 1 && position <= mList.size()) {
            adapter.setSelectItemPosition(mList.get(position - 1));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            queryMediumList();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the counter makes the response clear mList. This path does not set
        // isLoadingMore.
        currentPage = 0;
        queryMediumList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                if (callback != null) {
                    // The selection comes from the adapter, not from mList. Confirm uses dismiss,
                    // while back and cancel use cancel, which also runs any cancel listener.
                    callback.callback(adapter.getSelectList());
                }
                dismiss();
                break;
            case R.id.back:
            case R.id.cancel:
                cancel();
                break;
        }
    }
}
