/*
 * Builds the app's home screen: a scroll container holding a banner carousel, six horizontal
 * content sections, a list view, and a goods/store recommendation panel that switches between two
 * tabs. createView sets up the scroll container and recommendation presenter, initView wires each
 * RecyclerView to an adapter over a field list, and initData then loads the sections and banner.
 * Every section follows the same path: a POST request through OkGo, a status check with
 * ParseJson.dataStatus, Gson parsing, then clear/addAll on the shared list and a notify on its
 * adapter. Header taps all go through onClick(int), which opens the matching activity or flips the
 * recommendation tab. Showing the fragment again reloads the sections, and pausing or resuming
 * stops or restarts the banner's auto-scroll.
 */
package com.melremex.mvm.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.viewpager.view.CircleViewPager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ActorHomeActivity;
import com.melremex.mvm.activity.home.AdvertHomeActivity;
import com.melremex.mvm.activity.home.DimSearchActivity;
import com.melremex.mvm.activity.home.MovieRankActivity;
import com.melremex.mvm.activity.home.SelectActivity;
import com.melremex.mvm.activity.home.VedioHomeActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.adapter.AdapterActorRecyclerYanY;
import com.melremex.mvm.adapter.AdapterAdvertHome;
import com.melremex.mvm.adapter.AdapterContentRecyclerNeed;
import com.melremex.mvm.adapter.AdapterContentRecyclerNovel;
import com.melremex.mvm.adapter.AdapterGuessLike;
import com.melremex.mvm.adapter.AdapterHomeStore;
import com.melremex.mvm.adapter.AdapterRecommendHomeShop;
import com.melremex.mvm.adapter.AdapterWantRecyclerNovel;
import com.melremex.mvm.adapter.AdapterhomeRecyclerYS;
import com.melremex.mvm.bean.BeanActorYanyuan;
import com.melremex.mvm.bean.BeanAdvertHome;
import com.melremex.mvm.bean.BeanContentHomeNeed;
import com.melremex.mvm.bean.BeanContentHomeNovel;
import com.melremex.mvm.bean.BeanHomeGuessLike;
import com.melremex.mvm.bean.BeanHomeYS;
import com.melremex.mvm.bean.BeanWantNovelHome;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.fragment.BaseFragment;
import com.melremex.mvm.presscenter.home.AutoRecommendHomePresscenter;
import com.melremex.mvm.utils.ActivtiySwitch;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.view.RecommendView;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页碎片
 */
public class FragmentHome extends BaseFragment implements XScrollView.IXScrollViewListener, RecommendView {
    /**
     * Hosts the inflated content view; both pull gestures are turned off in createView.
     */
    private XScrollView xScrollView;
    /**
     * Root returned by setContentBaseView; title-bar views such as search and back are looked up
     * here, while section views are looked up in view.
     */
    View xscrollLayout;
    /**
     * Content inflated from fragment_home and placed inside xScrollView; every section widget is
     * found in this view.
     */
    private View view;
    /**
     * Assigned in initBanner rather than initView, so it is null until then; onPause and onResume
     * check for that.
     */
    private CircleViewPager viewPager;
    private ImageView search;
    private ImageView ysDetails, hotDetails, onlyDetails, specialDetails;
    private RecyclerView ysRecyclerView;
    private RecyclerView hotRevyclerView;
    private RecyclerView onlyRecyclerView;
    private RecyclerView specialRecyclerView;
    private RecyclerView advertRecyclerView;
    private RecyclerView wantRecyclerView;
    /**
     * Section header areas used only as click targets; their ids are the cases handled in onClick.
     */
    private LinearLayout vedioLayout, novelLayout, actorLayout, advertLayout, wantLayout, needLayout;
    private RelativeLayout searchLayout;

    private AdapterhomeRecyclerYS adapterYS;//YS
    private AdapterContentRecyclerNovel adapterContentRecyclerNovel;//Novel
    private AdapterActorRecyclerYanY adapterActorRecyclerYanY;//yanyuan
    private AdapterContentRecyclerNeed adapterContentRecyclerNeed;
    private AdapterAdvertHome adapteradvert;//广告
    private AdapterWantRecyclerNovel adapterWantRecyclerNovel;

    /**
     * Banner image URL strings parsed from the banner response and handed to viewPager.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<String> bannerGoodsList = new ArrayList<>();
    /**
     * Each list below is passed to its adapter in initView; callbacks update it in place with
     * clear and addAll, then notify the adapter that received it.
     */
    private List<BeanHomeYS.DataBean> listYS = new ArrayList<>();
    private List<BeanContentHomeNovel.DataBean.ListBean> listNovel = new ArrayList<>();
    private List<BeanActorYanyuan.DataBean.PageListBean> listYanyuan = new ArrayList<>();
    private List<BeanContentHomeNeed.DataBean.ListBean> listNeed = new ArrayList<>();
    private List<BeanAdvertHome.DataBean.ListBean> listAD = new ArrayList<>();
    private List<BeanWantNovelHome.DataBean.ListBean> listWantNovel = new ArrayList<>();

    /**
     * Backs the list view inside the scroll area; loadData clears it with the sections.
     */
    private AdapterGuessLike adapterGuessLike;
    private List<BeanHomeGuessLike.DataBean> listGuessLike = new ArrayList<>();
    /**
     * Starts at 1 and is incremented by onLoadMore.
     */
    int page = 1;

    private ListViewInScrollView listView;

    private String type = "";
    /////////////////影视商品推荐
    private TextView tvGoodsRecommend, tvScoreRecommend;
    private RelativeLayout rlRecommendAll;
    private RecyclerView recyclerViewRecommend;
    private RecyclerView recyclerViewScore;
    /**
     * Goods tab adapter; its list is filled by the presenter through getRecommendData.
     */
    private AdapterRecommendHomeShop adapterRecommendHomeShop;
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;
    private List<RecommendBean.DataBean> listRecommendShop = new ArrayList<>();
    /**
     * Store tab adapter; its list is filled by loadStoreData.
     */
    private AdapterHomeStore adapterHomeStore;
    private List<RecommendBean.DataBean> listRecommendStore = new ArrayList<>();

    @Override
    protected void createView() {
        // The returned layout contains both the title bar and the XScrollView that will hold the
        // home content.
        xscrollLayout = setContentBaseView(R.layout.fragment_home_xscroll_view, false, "首页", getActivity());
        xScrollView = (XScrollView) xscrollLayout.findViewById(R.id.xscroll_view);
        // Inflated with no parent; it is attached by setView on the next line instead.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        xScrollView.setView(view);
        // With both pull gestures off, onRefresh and onLoadMore are only listener hooks and no
        // gesture triggers them.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setIXScrollViewListener(this);
        // The presenter reports back through this fragment's RecommendView methods, so
        // getRecommendData receives its results.
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
    }

    @Override
    protected void initView() {
        searchLayout = (RelativeLayout) xscrollLayout.findViewById(R.id.search_layout);
        search = (ImageView) xscrollLayout.findViewById(R.id.search);
        ImageView back = (ImageView) xscrollLayout.findViewById(R.id.back_pic);
        // The back arrow is hidden on this screen.
        back.setVisibility(View.GONE);
        TextView title = (TextView) xscrollLayout.findViewById(R.id.title_tv);
        title.setText("影公场");

        ysDetails = (ImageView) view.findViewById(R.id.ys_details);
        hotDetails = (ImageView) view.findViewById(R.id.hot_details);
        onlyDetails = (ImageView) view.findViewById(R.id.only_details);
        specialDetails = (ImageView) view.findViewById(R.id.special_details);
        ysRecyclerView = (RecyclerView) view.findViewById(R.id.yingshi_recycler_view);
        // Every section uses the same setup: an adapter over its field list and a horizontal,
        // non-reversed LinearLayoutManager.
        adapterYS = new AdapterhomeRecyclerYS(getActivity(), listYS);
        ysRecyclerView.setAdapter(adapterYS);
        ysRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        hotRevyclerView = (RecyclerView) view.findViewById(R.id.hot_recycler_view);
        adapterContentRecyclerNovel = new AdapterContentRecyclerNovel(getActivity(), listNovel);
        hotRevyclerView.setAdapter(adapterContentRecyclerNovel);
        hotRevyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        onlyRecyclerView = (RecyclerView) view.findViewById(R.id.only_recycler_view);
        adapterActorRecyclerYanY = new AdapterActorRecyclerYanY(getActivity(), listYanyuan);
        onlyRecyclerView.setAdapter(adapterActorRecyclerYanY);
        onlyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        specialRecyclerView = (RecyclerView) view.findViewById(R.id.special_recycler_view);
        adapterContentRecyclerNeed = new AdapterContentRecyclerNeed(getActivity(), listNeed);
        specialRecyclerView.setAdapter(adapterContentRecyclerNeed);
        specialRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        advertRecyclerView = (RecyclerView) view.findViewById(R.id.advert_recycler_view);
        adapteradvert = new AdapterAdvertHome(getActivity(), listAD);
        advertRecyclerView.setAdapter(adapteradvert);
        advertRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        wantRecyclerView = (RecyclerView) view.findViewById(R.id.want_recycler_view);
        adapterWantRecyclerNovel = new AdapterWantRecyclerNovel(getActivity(), listWantNovel);
        wantRecyclerView.setAdapter(adapterWantRecyclerNovel);
        wantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));

        // A ListViewInScrollView is used because this list sits inside the scroll container.
        listView = (ListViewInScrollView) view.findViewById(R.id.list_view);
        adapterGuessLike = new AdapterGuessLike(getActivity(), listGuessLike);
        listView.setAdapter(adapterGuessLike);
        vedioLayout = (LinearLayout) view.findViewById(R.id.vedio_layout);
        novelLayout = (LinearLayout) view.findViewById(R.id.novel_layout);
        actorLayout = (LinearLayout) view.findViewById(R.id.actor_layout);
        advertLayout = (LinearLayout) view.findViewById(R.id.advert_layout);
        wantLayout = (LinearLayout) view.findViewById(R.id.want_layout);
        needLayout = (LinearLayout) view.findViewById(R.id.need_layout);

        //////////////影视商品和影视店铺推荐
        recyclerViewRecommend = (RecyclerView) view.findViewById(R.id.recyclerView_recommend_home_goods);
        // The store list is built here even though it is not the selected tab; onClick switches
        // visibility between it and the goods list.
        recyclerViewScore = (RecyclerView) view.findViewById(R.id.recyclerView_recommend_home_store);
        adapterHomeStore = new AdapterHomeStore(getActivity(), listRecommendStore);
        recyclerViewScore.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewScore.setAdapter(adapterHomeStore);

        adapterHomeStore.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects the clicked item view to carry its RecommendBean.DataBean as its tag; a
                // missing tag would make dataBean null and dataBean.pid throw.
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                Intent intent = new Intent(getActivity(), StoreInfoDetails.class);
                // The store details screen receives the bean's pid under the key shopId.
                intent.putExtra("shopId", dataBean.pid);
                startActivity(intent);
            }
        });

        tvGoodsRecommend = (TextView) view.findViewById(R.id.tv_goods_recommend_home);
        tvScoreRecommend = (TextView) view.findViewById(R.id.tv_store_recommend_home);
        // The goods tab starts selected; onClick keeps exactly one of the two tabs selected.
        tvGoodsRecommend.setSelected(true);
        tvScoreRecommend.setSelected(false);
        rlRecommendAll = (RelativeLayout) view.findViewById(R.id.rl_yingshi_layout);
        adapterRecommendHomeShop = new AdapterRecommendHomeShop(getActivity(), listRecommendShop);
        recyclerViewRecommend.setAdapter(adapterRecommendHomeShop);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapterRecommendHomeShop.setOnItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                // ActivtiySwitch chooses the destination screen from the clicked bean.
                ActivtiySwitch.switchToActivity(getActivity(), dataBean);
            }
        });

        // Each view passed here has a matching case in onClick(int) below.
        initListeners(tvGoodsRecommend, tvScoreRecommend, search, searchLayout, ysDetails, hotDetails, onlyDetails,
                specialDetails, vedioLayout, novelLayout, actorLayout, advertLayout, wantLayout, needLayout);
        // These three requests are independent and complete asynchronously in any order; the
        // presenter call passes three empty strings.
        saveShopId();
        autoRecommendHomePresscenter.getRecommendData(getActivity(), "", "", "");
        loadStoreData();
    }

    private void loadStoreData() {
        // Asks for the first page of 10 recommended items for the stored user id, filtered by the
        // product type code 00700.
        String urlPath = UrlCollect.HOST + "mvm_product/recommendHomePage";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", Constant.getUserInfo("id")); //用户id
        map.put("count", "10");//每页显示的条数
        map.put("page", "1");//页面
        map.put("proType", "00700");
        // OkGo tags group requests for cancellation; this request is tagged with the activity,
        // while the others use the fragment.
        OkGo.<String>post(urlPath).tag(getActivity())
                .params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The store list is replaced only when the status check passes; otherwise
                        // it keeps its earlier contents (empty on first load).
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            RecommendBean beanHomeYS = gson.fromJson(s, RecommendBean.class);
                            listRecommendStore.clear();
                            listRecommendStore.addAll(beanHomeYS.data);
                            adapterHomeStore.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }

    /**
     * Looks up the shop belonging to the current user and stores its shop_id as a string under
     * shop_id in the private user preferences. If data or shop_id is missing, the JSONException is
     * caught and any previously stored value stays.
     */
    private void saveShopId() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));//用户id
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/getShopByUserId.do").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            SharedPreferences sp = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                            SharedPreferences.Editor ed = sp.edit();
                            // getInt reads the id as a number, and appending an empty string turns
                            // it into text; for example, 42 is stored as "42".
                            ed.putString("shop_id", object.getJSONObject("data").getInt("shop_id") + "");
                            // commit writes synchronously; its boolean result is not checked.
                            ed.commit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // Sections load first and the banner second; both requests run concurrently, so the order
        // of the calls does not set the order of results.
        loadData();
        initBanner();
    }

    /**
     * Reloads the six horizontal sections. All lists are emptied before any request is sent, and
     * each successful response replaces the contents of its own list. A section stays empty if its request fails
     * or its status check fails. Every request asks for page 1 with 10 items.
     */
    private void loadData() {
        // The spinner is hidden by whichever of the first five callbacks arrives first, whatever
        // its status. The want-novel callback does not hide it; a failed first request hides it
        // too.
        showProgress();
        listYS.clear();
        listNovel.clear();
        listYanyuan.clear();
        listNeed.clear();
        listAD.clear();
        listWantNovel.clear();
        // The guess-like list is cleared here too, although none of the requests below fills it.
        listGuessLike.clear();
        // Notifying right away makes the screen show empty sections while the requests are in
        // flight.
        adapterYS.notifyDataSetChanged();
        adapterContentRecyclerNovel.notifyDataSetChanged();
        adapterActorRecyclerYanY.notifyDataSetChanged();
        adapterContentRecyclerNeed.notifyDataSetChanged();
        adapteradvert.notifyDataSetChanged();
        adapterWantRecyclerNovel.notifyDataSetChanged();
        adapterGuessLike.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // isPage Y with page 1 and count 10 asks for the first page of 10 items.
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "10");
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listProductPlay").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanHomeYS beanHomeYS = gson.fromJson(s, BeanHomeYS.class);
                            listYS.clear();
                            // This response's data is the item list itself, while the other
                            // sections read data.list or data.pageList.
                            listYS.addAll(beanHomeYS.getData());
                            adapterYS.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
        //最火爆小说
        Map<String, String> mapNovel = new HashMap<>();
        // The type code 20002 and salesTime -1 are sent as they stand to select this novel
        // listing.
        mapNovel.put("type", "20002");
        mapNovel.put("isPage", "Y");
        mapNovel.put("page", "1");
        mapNovel.put("count", "10");
        mapNovel.put("salesTime", "-1");

        OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/contentShow").tag(this)
                .params(mapNovel)
                .execute(new StringCallback() {

                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanContentHomeNovel beanContentHomeNovel = gson.fromJson(s, BeanContentHomeNovel.class);
                            listNovel.clear();
                            listNovel.addAll(beanContentHomeNovel.getData().getList());
                            adapterContentRecyclerNovel.notifyDataSetChanged();
                        }
                    }
                });
        //演员
        Map<String, String> mapYanyuan = new HashMap<>();
        // This endpoint takes its page size under line rather than count, and filters by the
        // listed profession ids.
        mapYanyuan.put("professionId", "22,24,28");
        mapYanyuan.put("page", "1");
        mapYanyuan.put("line", "10");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/listAllArtist.do").tag(this)
                .params(mapYanyuan)
                .execute(new StringCallback() {
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanActorYanyuan beanActorYanyuan = gson.fromJson(s, BeanActorYanyuan.class);
                            listYanyuan.clear();
                            // Artist items are read from data.pageList, not data.list.
                            listYanyuan.addAll(beanActorYanyuan.getData().getPageList());
                            adapterActorRecyclerYanY.notifyDataSetChanged();
                        }
                    }
                });
        //需求
        Map<String, String> mapNeed = new HashMap<>();
        // hotSequence is sent empty.
        mapNeed.put("hotSequence", "");
        mapNeed.put("isPage", "Y");
        mapNeed.put("page", "1");
        mapNeed.put("count", "10");
        OkGo.<String>post(UrlCollect.HOST + "content/demand/demandList").tag(this)
                .params(mapNeed)
                .execute(new StringCallback() {

                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanContentHomeNeed beanContentHomeScript = gson.fromJson(s, BeanContentHomeNeed.class);
                            listNeed.clear();
                            // The demand items go to listNeed, which backs the section opened by
                            // need_layout.
                            listNeed.addAll(beanContentHomeScript.getData().getList());
                            adapterContentRecyclerNeed.notifyDataSetChanged();

                        }
                    }
                });
        //广告
        Map<String, String> mapAd = new HashMap<>();
        mapAd.put("isPage", "Y");
        mapAd.put("page", "1");
        mapAd.put("count", "10");
        OkGo.<String>post(UrlCollect.HOST + "content/advert/getAdvertShow").tag(this)
                .params(mapAd)
                .execute(new StringCallback() {

                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanAdvertHome beanAdvertHome = gson.fromJson(s, BeanAdvertHome.class);
                            listAD.clear();
                            listAD.addAll(beanAdvertHome.getData().getList());
                            adapteradvert.notifyDataSetChanged();
                        }
                    }
                });
        //想法小说
        Map<String, String> mapWantNovel = new HashMap<>();
        // The type code 01 selects which originality entries are listed.
        mapWantNovel.put("type", "01");
        mapWantNovel.put("count", "10");
        mapWantNovel.put("isPage", "Y");
        mapWantNovel.put("page", "1");
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getAllOriginality").tag(this)
                .params(mapWantNovel)
                .execute(new StringCallback() {
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the raw response under the same tag that initBanner uses.
                        Log.i("++++****", "==想法==" + s);
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanWantNovelHome beanWantNovelHome = gson.fromJson(s, BeanWantNovelHome.class);
                            listWantNovel.clear();
                            listWantNovel.addAll(beanWantNovelHome.getData().getList());
                            adapterWantRecyclerNovel.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        // Ids come from the views registered in initView through initListeners.
        switch (id) {
            //影视
            case R.id.vedio_layout:
                Intent specialDetails = new Intent(getActivity(), VedioHomeActivity.class);
                // The video screen receives its label under the key rank.
                specialDetails.putExtra("rank", "影视");
                startActivity(specialDetails);
                break;
            //广告
            case R.id.advert_layout:
                Intent advertIntent = new Intent(getActivity(), AdvertHomeActivity.class);
                advertIntent.putExtra("title", "广告");
                startActivity(advertIntent);
                break;
            //影视详情
            case R.id.ys_details:
                Intent ysDetails = new Intent(getActivity(), SelectActivity.class);
                startActivity(ysDetails);
                break;
            //最新上线
            case R.id.hot_details:
                Intent hotDetails = new Intent(getActivity(), MovieRankActivity.class);
                hotDetails.putExtra("rank", "最新上线");
                startActivity(hotDetails);
                break;
            //搜索
            case R.id.search_layout:
            // Both the search icon and its surrounding layout open the same search screen.
            case R.id.search:
                startActivity(new Intent(getActivity(), DimSearchActivity.class));
                break;
            //网络大电影
            case R.id.only_details:
                Intent onlyDetails = new Intent(getActivity(), MovieRankActivity.class);
                // MovieRankActivity is reused for a second list, and the rank extra chooses which
                // list it shows.
                onlyDetails.putExtra("rank", "网络大电影");
                startActivity(onlyDetails);
                break;
            //演艺经纪
            case R.id.actor_layout:
                Intent hotIntent = new Intent(getActivity(), ActorHomeActivity.class);
                hotIntent.putExtra("title", "演艺经纪");
                startActivity(hotIntent);
                break;
            //文学作品
            case R.id.novel_layout:
                // ActorHomeActivity is shared by the actor, novel and idea sections, and the title
                // extra tells them apart.
                Intent gradeIntent = new Intent(getActivity(), ActorHomeActivity.class);
                gradeIntent.putExtra("title", "文学作品");
                startActivity(gradeIntent);
                break;
            //需求大厅
            case R.id.need_layout:
                Intent i = new Intent(getActivity(), WebViewLoadActivity.class);
                // Passes a relative page path with the current user id appended as the userId
                // query parameter, along with the title and a title_state flag of false.
                i.putExtra("url", "demand_hall/demand_hall.html?userId=" + Constant.getUserInfo("id"));
                i.putExtra("title", "需求大厅");
                i.putExtra("title_state", false);
                startActivity(i);
                break;
            //想法
            case R.id.want_layout:
                Intent wantIntent = new Intent(getActivity(), ActorHomeActivity.class);
                wantIntent.putExtra("title", "想法");
                startActivity(wantIntent);
                break;

            //影视商品的推荐和影视店铺的切换
            case R.id.tv_store_recommend_home:
                // Switching to stores selects the store tab and shows only the store list.
                tvGoodsRecommend.setSelected(false);
                tvScoreRecommend.setSelected(true);

                recyclerViewRecommend.setVisibility(View.GONE);
                recyclerViewScore.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_goods_recommend_home:
                // Switching back to goods restores the initial state: the goods tab is selected
                // and only the goods list is visible.
                tvGoodsRecommend.setSelected(true);
                tvScoreRecommend.setSelected(false);

                recyclerViewRecommend.setVisibility(View.VISIBLE);
                recyclerViewScore.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 轮播图连接初始化
     */
    private void initBanner() {
        // The view pager is looked up again on each call, because initBanner runs from both
        // initData and connectNetLoadData.
        viewPager = (CircleViewPager) view.findViewById(R.id.viewpager);
        OkGo.<String>get(UrlCollect.HOST + "mvm_order/home/banner").tag(this)
                .execute(new StringCallback() {
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "====" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // If the response is not JSON or has no banner array, this throws
                            // before the clear, so the previous URLs stay and are set again below.
                            JSONArray array = jsonObject.getJSONArray("banner");
                            bannerList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                // Each entry is converted with toString; for example, the array
                                // ["a.jpg","b.jpg"] becomes bannerList [a.jpg, b.jpg].
                                bannerList.add(array.get(i).toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even after a parse failure, so the pager always gets the current
                        // contents of bannerList.
                        viewPager.setUrlList(bannerList);
                    }
                });
        // Page clicks are received but do nothing.
        viewPager.setOnPageClickListener(new CircleViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
            }
        });
    }

    @Override
    protected void connectNetLoadData() {
        // Reloads the same data as initData: all sections plus the banner.
        loadData();
        initBanner();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Only advances the counter; no request is sent from here.
        page++;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads only the sections; the banner, recommendations and store
        // list keep their earlier data.
        if (!hidden) {
            loadData();
        }
    }

    public void onPause() {
        super.onPause();
        // Auto-scroll is stopped while paused and restarted in onResume once viewPager has been
        // assigned.
        if (viewPager != null) {
            viewPager.stopCircleViewPager();
        }
    }

    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            viewPager.startCircleViewPager();
        }
    }

    @Override
    public void netErr() {

    }

    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        // Only status 1 replaces the goods list; any other status leaves the earlier items in
        // place.
        if ("1".equals(recommendBeann.status)) {
            listRecommendShop.clear();
            listRecommendShop.addAll(recommendBeann.data);
            adapterRecommendHomeShop.notifyDataSetChanged();
        }
    }
}
