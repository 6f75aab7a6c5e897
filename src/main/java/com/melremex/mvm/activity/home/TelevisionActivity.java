/*
 * Builds a landing page of four product sections inside an XScrollView with pull-refresh and
 * pull-load both off: recommendations for the current user, new releases, a play-count ranking and
 * a horizontal row of people, plus an icon that opens SelectActivity. initView binds each
 * RecyclerView to an adapter over its own list. initData then fires four independent POST
 * requests, and their callbacks append the parsed results to those lists and notify the adapters.
 * The lists are never cleared in this code, so any repeat call would add results after the
 * existing items.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterNew;
import com.melremex.mvm.adapter.AdapterPopularity;
import com.melremex.mvm.adapter.AdapterTelevision;
import com.melremex.mvm.adapter.AdapterTelevisonRecyclerStar;
import com.melremex.mvm.bean.BeanNew;
import com.melremex.mvm.bean.BeanPopularity;
import com.melremex.mvm.bean.BeanRecommend;
import com.melremex.mvm.bean.BeanStar;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RecyclerViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TelevisionActivity extends BaseActivity {
    private AdapterNew adapterNew;

    private AdapterPopularity adapterPopularity;

    private AdapterTelevisonRecyclerStar adapterStar;


    private AdapterTelevision adapterTelevision;

    /**
     * The three grid sections use RecyclerViewInScrollView, while starView is a plain RecyclerView
     * that scrolls horizontally.
     */
    private RecyclerViewInScrollView recommendView, newView, popularityView;

    private RecyclerView starView;

    private XScrollView xScrollView;

    private View view;

    private List<BeanNew.DataBean.ResListBean> listNew = new ArrayList<>();

    private List<BeanPopularity.DataBean> listPopularity = new ArrayList<>();

    private List<BeanStar.DataBean> listStar = new ArrayList<>();

    private List<BeanRecommend.DataBean> listRecommend = new ArrayList<>();


    private TextView recommendChange, newChange, moreChange;

    private ImageView televisoion_select;

    /**
     * Zero-based page offsets for recommendations, new releases and ranking; each request sends
     * offset + 1. No shown code changes them, so every request asks for page 1.
     */
    private int i = 0;
    private int x = 0;
    private int y = 0;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view, false, "", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        view = LayoutInflater.from(this).inflate(R.layout.activity_television, null);
        xScrollView.setView(view);
        // Both pull gestures are off, and no XScrollView listener is registered here.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);

        televisoion_select = (ImageView) view.findViewById(R.id.televisoion_select);

        recommendView = (RecyclerViewInScrollView) view.findViewById(R.id.recommendView);
        adapterTelevision = new AdapterTelevision(this, listRecommend);
        recommendView.setAdapter(adapterTelevision);
        // Two spans with HORIZONTAL orientation give two rows that scroll sideways; reverseLayout
        // true lays the items out starting from the end edge.
        recommendView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, true));

        newView = (RecyclerViewInScrollView) view.findViewById(R.id.newView);
        adapterNew = new AdapterNew(this, listNew);
        newView.setAdapter(adapterNew);
        // New releases and the ranking each request 6 items, which fill two rows of this
        // three-column grid.
        newView.setLayoutManager(new GridLayoutManager(this, 3));

        popularityView = (RecyclerViewInScrollView) view.findViewById(R.id.popularityView);
        adapterPopularity = new AdapterPopularity(this, listPopularity);
        popularityView.setAdapter(adapterPopularity);
        popularityView.setLayoutManager(new GridLayoutManager(this, 3));

        starView = (RecyclerView) view.findViewById(R.id.starView);
        adapterStar = new AdapterTelevisonRecyclerStar(this, listStar);
        starView.setAdapter(adapterStar);
        starView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        recommendChange = (TextView) view.findViewById(R.id.recommendChange);
        newChange = (TextView) view.findViewById(R.id.newChange);
        moreChange = (TextView) view.findViewById(R.id.moreChange);
        initClick();
    }

    @Override
    protected void initData() {
        // The four requests run at the same time, and each section fills in on its own. None has
        // an error callback, so a failed request leaves its section empty.
        initRecommend();
        initNew();
        initPopularity();
        initStar();
    }

    /**
     * 影视-首页推荐
     */
    private void initRecommend() {
        Map<String, String> recommendMap = new HashMap<>();
        // Recommendations depend on the stored user id and come four per page.
        recommendMap.put("userId", Constant.getUserInfo("id"));
        recommendMap.put("isPage", "Y");
        recommendMap.put("page", "" + (i + 1));
        recommendMap.put("count", "4");
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listProductByLove").params(recommendMap).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    BeanRecommend beanRecommend = new Gson().fromJson(s, BeanRecommend.class);
                    listRecommend.addAll(beanRecommend.getData());
                    adapterTelevision.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 影视-最新上映
     */
    private void initNew() {
        Map<String, String> recommendMap = new HashMap<>();
        recommendMap.put("isPage", "Y");
        recommendMap.put("page", "" + (x + 1));
        recommendMap.put("count", "6");
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listProductNew").params(recommendMap).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    // Appends only when ParseJson.dataToatal accepts the body and the parsed total
                    // is non-zero; otherwise the section stays empty.
                    if (ParseJson.dataToatal(s)) {
                        BeanNew beanNew = new Gson().fromJson(s, BeanNew.class);
                        if (beanNew.getData().getTotal() != 0) {
                            listNew.addAll(beanNew.getData().getResList());
                            adapterNew.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * 影视-播放量排行
     */
    private void initPopularity() {
        Map<String, String> recommendMap = new HashMap<>();
        recommendMap.put("isPage", "Y");
        recommendMap.put("page", "" + (y + 1));
        recommendMap.put("count", "6");
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listProductPlay").params(recommendMap).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    BeanPopularity beanPopularity = new Gson().fromJson(s, BeanPopularity.class);
                    Log.d("========", beanPopularity.getData().size() + "");
                    // Appended without a size check; an empty list just notifies the adapter with
                    // no new rows.
                    listPopularity.addAll(beanPopularity.getData());
                    adapterPopularity.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 影视-明星
     */
    private void initStar() {
        Map<String, String> map = new HashMap<>();
        // The person row uses a fixed first page of 10 and the stored user id; an empty data list
        // skips the adapter update.
        map.put("userId", Constant.getUserInfo("id"));
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "10");
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listPerson").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("明星", s.toString());
                if (ParseJson.dataStatus(s)) {
                    BeanStar beanStar = new Gson().fromJson(s, BeanStar.class);
                    if (beanStar.getData().size() != 0) {
                        listStar.addAll(beanStar.getData());
                        adapterStar.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void initClick() {
        // Opens SelectActivity with no extras; that screen starts with all filters empty and loads
        // its own data.
        televisoion_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TelevisionActivity.this, SelectActivity.class));
            }
        });
        recommendChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        newChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        moreChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
