/*
 * Shows a banner carousel and three horizontal lists inside one scroll container, and fills each
 * from its own request. initView inflates the inner layout and builds every adapter over a list
 * field. loadData and initBanner then fill those same list objects from asynchronous callbacks,
 * and each fill ends with notifyDataSetChanged. Two lists are fetched directly with OkGo POSTs,
 * the banner with a GET, and the recommendation list through AutoRecommendHomePresscenter, which
 * answers through getRecommendData or netErr. The carousel is stopped in onPause and restarted in
 * onResume.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.viewpager.view.CircleViewPager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAdvertHome;
import com.melremex.mvm.adapter.AdapterAdvertPositionHome;
import com.melremex.mvm.adapter.AdapterAdvertRecommend;
import com.melremex.mvm.bean.BeanAdvertHome;
import com.melremex.mvm.bean.BeanAdvertPositionHome;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.presscenter.home.AutoRecommendHomePresscenter;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.view.RecommendView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvertHomeActivity extends BaseActivity implements XScrollView.IXScrollViewListener, RecommendView {

    private Map<String, String> hasb = new HashMap<>();
    private XScrollView xScrollView;
    private View view;
    private ImageView search, hotDetails, ysDetails;
    private RecyclerView ysRecyclerView, hotRevyclerView;
    private AdapterAdvertHome adapteradvert;
    private AdapterAdvertPositionHome adapteradvertPos;
    private List<String> bannerList = new ArrayList<>();
    private List<String> bannerGoodsList = new ArrayList<>();
    private CircleViewPager viewPager;
    private List<BeanAdvertHome.DataBean.ListBean> listAD = new ArrayList<>();
    private List<BeanAdvertPositionHome.DataBean.ListBean> listAdPos = new ArrayList<>();
    private RelativeLayout searchLayout;
    private LinearLayout advertLayout;
    private LinearLayout advertPosLayout;
    private RelativeLayout adLayout;
    private RelativeLayout adPosLayout;
    /**
     * Only onLoadMore changes this; the requests in loadData always send page "1".
     */
    int page = 1;

    private RecyclerView recyclerViewCommend;
    private AdapterAdvertRecommend adapterAdvertRecommend;
    private List<RecommendBean.DataBean> listRcommend = new ArrayList<>();
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.fragment_home_xscroll_view, false, "广告首页", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Inflated with no parent and handed to the scroll view, so every view inside it must be
        // found through view.findViewById; only the back button is looked up on the activity
        // itself.
        view = LayoutInflater.from(this).inflate(R.layout.activity_advert_home, null);
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
        xScrollView.setView(view);
        //刷新 和 加载更多
        xScrollView.setPullLoadEnable(false);   //关闭加载更多
        xScrollView.setPullRefreshEnable(false);    //关闭刷新
        xScrollView.setIXScrollViewListener(this);
        //返回
        ImageView back = (ImageView) findViewById(R.id.back_pic);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //************************ 广告列表
        //查看全部
        ysDetails = (ImageView) view.findViewById(R.id.ys_details);
        hotDetails = (ImageView) view.findViewById(R.id.hot_details);

        ysRecyclerView = (RecyclerView) view.findViewById(R.id.yingshi_recycler_view);
        adapteradvert = new AdapterAdvertHome(this, listAD);
        ysRecyclerView.setAdapter(adapteradvert);
        ysRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //************************ 广告位列表
        hotRevyclerView = (RecyclerView) view.findViewById(R.id.hot_recycler_view);
        adapteradvertPos = new AdapterAdvertPositionHome(this, listAdPos);
        hotRevyclerView.setAdapter(adapteradvertPos);
        hotRevyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        advertLayout = (LinearLayout) view.findViewById(R.id.advert_layout);
        advertPosLayout = (LinearLayout) view.findViewById(R.id.advert_position_layout);
        adLayout = (RelativeLayout) view.findViewById(R.id.ad_layout);
        adPosLayout = (RelativeLayout) view.findViewById(R.id.ad_pos_layout);

        recyclerViewCommend = (RecyclerView) view.findViewById(R.id.recycler_view_auto_recommend);
        adapterAdvertRecommend = new AdapterAdvertRecommend(this, listRcommend);
        recyclerViewCommend.setAdapter(adapterAdvertRecommend);
        // 0 is LinearLayoutManager.HORIZONTAL, so this list scrolls sideways like the two above.
        recyclerViewCommend.setLayoutManager(new LinearLayoutManager(this, 0, false));
        adapterAdvertRecommend.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast expects each item view to carry its RecommendBean.DataBean as its tag.
                // Any other tag type throws ClassCastException, and a null tag fails at
                // dataBean.pid.
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                Intent intent = new Intent(AdvertHomeActivity.this, AdvertDetailActivity.class);
                intent.putExtra("id",dataBean.pid);
                intent.putExtra("worksType",dataBean.proType);
                intent.putExtra("fromAct","4011");
                startActivity(intent);
            }
        });

        // Registers these views so that taps reach onClick(int) by id. ysDetails and hotDetails
        // have no case there, so their taps do nothing on this screen.
        initListeners(ysDetails, hotDetails, advertLayout, advertPosLayout, adLayout, adPosLayout);
    }

    @Override
    protected void initData() {
        loadData();
        initBanner();
    }

    /**
     * loadData uses the adapters built in initView, so initView has to run first. It starts three
     * requests in parallel, and each one calls hideProgress when it finishes.
     */
    private void loadData() {
        showProgress();
        // Emptying both lists and notifying before the requests go out means a repeated load
        // replaces the rows instead of appending duplicates.
        listAD.clear();
        listAdPos.clear();
        adapteradvert.notifyDataSetChanged();
        adapteradvertPos.notifyDataSetChanged();

        // This result arrives later through getRecommendData on success, or netErr on failure, and
        // not from this call.
        autoRecommendHomePresscenter.getRecommendData(this,"004","","");


        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "10");
        // The request is tagged with this activity so OkGo can group and cancel its requests by
        // tag.
        OkGo.<String>post(UrlCollect.HOST + "content/advert/getAdvertShow")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // When dataStatus rejects the body, a toast is shown and the list stays
                        // empty, because it was cleared above.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AdvertHomeActivity.this,"广告数据获取失败");
                        } else {
                            BeanAdvertHome beanAdvertHome = new Gson().fromJson(s, BeanAdvertHome.class);
                            // The new rows are appended to the same list the adapter was built
                            // with, so notifying the adapter is enough to show them.
                            listAD.addAll(beanAdvertHome.getData().getList());
                            adapteradvert.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });

        Map<String, String> mapHot = new HashMap<>();
        mapHot.put("isPage", "Y");
        mapHot.put("page", "1");
        mapHot.put("count", "10");
        OkGo.<String>post(UrlCollect.HOST + "content/advertLocation/getAdvertLocationInfo")
                .tag(this)
                .params(mapHot)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AdvertHomeActivity.this,"广告位数据获取失败");
                        } else {
                            BeanAdvertPositionHome beanAdvertPositionHome = new Gson().fromJson(s, BeanAdvertPositionHome.class);
                            listAdPos.addAll(beanAdvertPositionHome.getData().getList());
                            adapteradvertPos.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        // Either the list container or its header row opens the same search screen, which is why
        // each pair of ids shares a case.
        switch (id){
            case R.id.advert_layout:
            case R.id.ad_layout:
                Intent adIntent = new Intent(this, SearchAdvertActivity.class);
                startActivity(adIntent);
                break;
            case R.id.advert_position_layout:
            case R.id.ad_pos_layout:
                Intent adPositionIntent = new Intent(this, SearchAdvertPositionActivity.class);
                startActivity(adPositionIntent);
                break;
        }
    }

    private void initBanner() {
        // The view is looked up again on every call. viewPager stays null until the first call,
        // which is why onPause and onResume check for null.
        viewPager = (CircleViewPager) view.findViewById(R.id.viewpager);
        OkGo.<String>get(UrlCollect.HOST + "mvm_order/home/banner")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Clearing first lets repeated calls from initData and connectNetLoadData
                        // replace the banners instead of appending to them.
                        bannerList.clear();
                        bannerGoodsList.clear();
                        try {
                            JSONObject obj = new JSONObject(s);
                            JSONArray array = obj.getJSONArray("banner");
                            for (int i = 0; i < array.length(); i++) {
                                // 每项格式为 "图片地址$商品地址"
                                String[] bannerParts = array.get(i).toString().replace("$", "++").split("\\++");
                                // An entry with no separator has no index 1. The resulting
                                // exception is caught below, which ends the loop but keeps the
                                // pairs parsed so far.
                                bannerList.add(bannerParts[0]);
                                bannerGoodsList.add(bannerParts[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs after the catch, so the carousel always receives whatever was
                        // parsed, even an empty list.
                        viewPager.setUrlList(bannerList);
                    }
                });
        // The listener is set right away, before the response arrives, and its body is empty.
        viewPager.setOnPageClickListener(new CircleViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        page++;
    }

    @Override
    protected void connectNetLoadData() {
        loadData();
        initBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewPager != null) {
            viewPager.stopCircleViewPager();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewPager != null) {
            viewPager.startCircleViewPager();
        }
    }

    @Override
    public void netErr() {
        hideProgress();
    }

    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        hideProgress();
        // Only a status of "1" replaces the list; any other status leaves the previous rows in
        // place.
        if ("1".equals(recommendBeann.status)){
            listRcommend.clear();
            listRcommend.addAll(recommendBeann.data);
            adapterAdvertRecommend.notifyDataSetChanged();
        }
    }
}
