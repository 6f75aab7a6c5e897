/*
 * Shows a shop's business card: the logo, code image, name, number and description come from
 * Intent extras, and the shop's products with state "05" are fetched into an embedded list. Two
 * tab layouts route through onClick to loadData(int), which only toggles the list's visibility,
 * the underline views and the tab text colours, and sends no request. initView selects the first
 * tab on open, and initData posts one product request that uses the shop number as shopId.
 */
package com.melremex.mvm.activity.my.store;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterStoreCard;
import com.melremex.mvm.adapter.AdapterStoreCardSaled;
import com.melremex.mvm.bean.BeanStoreSaled;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class StreamCountActivity extends BaseActivity {
    private XScrollView xScrollView;
    private ListViewInScrollView listView1, listView2;
    private ImageView headPic, codePic;
    private TextView name,storeNum,storeDescribe,saleingGoods,saleGoods,totalGoods;
    private AdapterStoreCard adapter;
    private AdapterStoreCardSaled adapterSaled;
    /**
     * Backing list for adapter; filled by the reply in initData.
     */
    private List<BeanStoreSaled.DataBean> list1 = new ArrayList<>();
    private List<BeanStoreSaled.DataBean> list2 = new ArrayList<>();
    private LinearLayout saleingLayout,saleLayout;
    private View view,saleingView,saleView;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view, true, "店铺名片", StreamCountActivity.this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // The content layout is inflated separately and handed to the XScrollView with both pull
        // directions turned off, so it works as a plain scrolling container.
        view = LayoutInflater.from(this).inflate(R.layout.activity_stream_count, null);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setView(view);

        headPic = (ImageView) view.findViewById(R.id.head_pic);
        codePic = (ImageView) view.findViewById(R.id.code_pic);
        name = (TextView) view.findViewById(R.id.name);
        storeNum = (TextView) view.findViewById(R.id.store_number);
        storeDescribe = (TextView) view.findViewById(R.id.store_decribe);
        saleingGoods = (TextView) view.findViewById(R.id.saleing_goods);
        saleingLayout = (LinearLayout) view.findViewById(R.id.saleing_layout);
        saleLayout = (LinearLayout) view.findViewById(R.id.sale_layout);
        saleGoods = (TextView) view.findViewById(R.id.sale_goods);
        totalGoods = (TextView) view.findViewById(R.id.total_goods);
        saleingView = view.findViewById(R.id.Line1);
        saleView = view.findViewById(R.id.Line2);

        // Makes the head image focusable in both normal and touch mode and requests focus for it,
        // so the first focus lands on it.
        headPic.setFocusable(true);
        headPic.requestFocus();
        headPic.setFocusableInTouchMode(true);
        headPic.requestFocusFromTouch();

        Picasso.with(this).load(getIntent().getStringExtra("shopLogo")).into(headPic);
        Picasso.with(this).load(getIntent().getStringExtra("shopCode")).into(codePic);
        name.setText(getIntent().getStringExtra("shopName"));
        storeNum.setText(getIntent().getStringExtra("shopNumber"));
        storeDescribe.setText(getIntent().getStringExtra("shopIntroduct"));
        listView1 = (ListViewInScrollView) findViewById(R.id.content_list_view_saleing);
        adapter = new AdapterStoreCard(this, list1);
        listView1.setAdapter(adapter);
        // The two tab layouts are passed to initListeners; onClick switches on their ids.
        initListeners(saleingLayout,saleLayout);
        loadData(1);
    }

    @Override
    protected void initData() {
        // Requests a single page of up to 50 products; only this page is fetched, and state is
        // fixed at "05".
        Map params = new HashMap();
        params.put("isPage", "Y");
        params.put("page", "1");
        params.put("count", "50");
        params.put("shopId", getIntent().getStringExtra("shopNumber"));
        params.put("state", "05");
        OkGo.post(UrlCollect.HOST + "mvm_product/listProductByShopId")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("在售商品",s.toString());
                        if (ParseJson.dataStatus(s)){
                            Log.d("在售商品",s.toString());
                            BeanStoreSaled beanStoreSaled = new Gson().fromJson(s,BeanStoreSaled.class);
                            // A successful reply is appended to list1 and the adapter is
                            // refreshed; a failed status shows a toast and leaves the list as it
                            // is.
                            list1.addAll(beanStoreSaled.getData());
                            adapter.notifyDataSetChanged();
                        }else {
                            Toast.makeText(StreamCountActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        // The first tab layout selects view 1 and the second selects view 2.
        switch (id) {
            case R.id.saleing_layout:
                loadData(1);
                break;
            case R.id.sale_layout:
                loadData(2);
                break;
        }
    }

    private void loadData(int page) {
        // Any value other than 1 selects the second tab. INVISIBLE keeps the list's space in the
        // layout, while GONE removes the underline view of the unselected tab.
        if (page == 1) {
            listView1.setVisibility(View.VISIBLE);
            saleingView.setVisibility(View.VISIBLE);
            saleView.setVisibility(View.GONE);
            saleingGoods.setTextColor(getResources().getColor(R.color.login));
            saleGoods.setTextColor(getResources().getColor(R.color.text_black));
        } else {
            listView1.setVisibility(View.INVISIBLE);
            saleingView.setVisibility(View.GONE);
            saleView.setVisibility(View.VISIBLE);
            saleingGoods.setTextColor(getResources().getColor(R.color.text_black));
            saleGoods.setTextColor(getResources().getColor(R.color.login));
        }
    }
}
