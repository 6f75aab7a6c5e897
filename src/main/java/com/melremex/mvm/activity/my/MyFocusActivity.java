/*
 * Lists the shops the user follows, fetched page by page with an OkGo POST to the myFocusShop
 * endpoint. Each call to initData requests the current page of 15 and onLoadMore simply calls it
 * again. A non-empty reply is appended and advances page, and tapping a row opens StoreInfoDetails
 * with that shop's id. Pull-to-refresh is disabled and onRefresh does nothing.
 */
package com.melremex.mvm.activity.my;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.adapter.AdapterMyFocus;
import com.melremex.mvm.bean.BeanFocus;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyFocusActivity extends BaseActivity implements XListView.IXListViewListener {
    private XListView xListView;
    private AdapterMyFocus adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<BeanFocus.DataBean.ResDataBean> list = new ArrayList<>();
    /**
     * The next page to request. It advances only after a non-empty reply, so an error or an empty
     * reply asks for the same page next time.
     */
    int page = 1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_my_focus, true, "我的关注", this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setRefreshing(false);
        xListView = (XListView) findViewById(R.id.xList_view);
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        adapter = new AdapterMyFocus(this, list);

        xListView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("format", "");
        map.put("conditions", "");
        map.put("userId", Constant.getUserInfo("id"));
        map.put("isPage", "Y");
        map.put("page", page+"");
        // The page size of 15 must match the size check in onSuccess, which treats a shorter page
        // as the last one.
        map.put("count", "15");
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_store/myFocusShop").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                hideProgress();
                Log.d("我的关注数据",result.toString());
                // When dataStatus fails, only a toast is shown; the list, page and load-more state
                // stay as they were.
                if(!ParseJson.dataStatus(result)){
                    Constant.showToast(MyFocusActivity.this,"暂无数据");
                }else{
                    final BeanFocus beanFocus  = new Gson().fromJson(result, BeanFocus.class);
                    // An empty page ends paging; the common empty layout shows only when nothing is listed.
                    if(beanFocus.getData().getResData().size() == 0) {
                        showCommonLayout(list.isEmpty());
                        xListView.setPullLoadEnable(false);
                    }else{
                        showCommonLayout(false);
                        // A short page ends paging but is still added. For example, 9 rows disable
                        // load-more, and page still advances.
                        if(beanFocus.getData().getResData().size() < 15) {
                            xListView.setPullLoadEnable(false);
                        }
                        page++;
                        list.addAll(beanFocus.getData().getResData());
                        adapter.notifyDataSetChanged();
                        // The listener is set again after every page and reads the shop id at the
                        // tapped position in list.
                        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(MyFocusActivity.this,StoreInfoDetails.class);
                                intent.putExtra("shopId",list.get(position).getShop_id());
                                startActivity(intent);
                            }
                        });
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // page is unchanged, so the next load-more retries the same page, and the empty
                // layout appears only if nothing is listed yet.
                hideProgress();
                showCommonLayout(list.isEmpty());
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        initData();
    }
}
