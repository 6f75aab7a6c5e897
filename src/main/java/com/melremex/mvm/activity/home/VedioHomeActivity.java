/*
 * Builds a scrolling home screen of product rows (films, new releases, a category row, upcoming
 * titles, games, karaoke and recommendations) with a banner carousel on top. initView inflates the
 * content layout into an XScrollView and gives each horizontal RecyclerView an adapter over one of
 * the list fields. initData and connectNetLoadData then call loadData and initBanner. Those fire
 * several OkGo requests whose callbacks refill the lists and notify the adapters. Clicks are
 * switched by view id in onClick(int) and open other activities. Every OkGo request made here is
 * tagged with the activity and is cancelled together in onDestroy.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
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
import com.melremex.mvm.adapter.AdapterVideoRecommend;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterhomeRecyclerGame;
import com.melremex.mvm.adapter.AdapterhomeRecyclerHot;
import com.melremex.mvm.adapter.AdapterhomeRecyclerKLOK;
import com.melremex.mvm.adapter.AdapterhomeRecyclerOnly;
import com.melremex.mvm.adapter.AdapterhomeRecyclerSpecia;
import com.melremex.mvm.adapter.AdapterhomeRecyclerYS;
import com.melremex.mvm.bean.BeanHomeHot;
import com.melremex.mvm.bean.BeanHomeOnly;
import com.melremex.mvm.bean.BeanHomeSpecial;
import com.melremex.mvm.bean.BeanHomeYS;
import com.melremex.mvm.bean.BeanVedioHomeGame;
import com.melremex.mvm.bean.BeanVedioHomeKLOK;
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

public class VedioHomeActivity extends BaseActivity implements XScrollView.IXScrollViewListener, RecommendView {
    private View view;
    private ImageView search;
    private RecyclerView ysRecyclerView;
    private AdapterhomeRecyclerYS adapterYS;
    private AdapterhomeRecyclerHot adapterHot;
    private RecyclerView hotRevyclerView;
    private AdapterhomeRecyclerOnly adapterOnly;
    private RecyclerView onlyRecyclerView;
    private AdapterhomeRecyclerSpecia adapterSpecia;
    private RecyclerView specialRecyclerView;
    private ImageView ysDetails;
    private ImageView hotDetails;
    private ImageView onlyDetails;
    private ImageView specialDetails;
    private ImageView gameDetails;
    private RecyclerView gameRecyclerView;
    private AdapterhomeRecyclerGame adapterGame;
    private RecyclerView klokRecyclerView;
    private AdapterhomeRecyclerKLOK adapterklOK;
    private ImageView klokDetails;
    private LinearLayout movieLayout;
    private LinearLayout bigMovieLayout;
    private LinearLayout vedioLayout;
    private LinearLayout gameLayout;
    private LinearLayout klOKLayout;
    private RelativeLayout searchLayout;
    private XScrollView xScrollView;
    private CircleViewPager viewPager;
    /**
     * Parallel to bannerGoodsList: index i of both lists comes from the same banner entry, so the
     * two are always cleared and appended together.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<String> bannerGoodsList = new ArrayList<>();
    /**
     * The six row lists are given to their adapters in initView and are never reassigned. Network
     * callbacks only clear them and append to them, then notify the matching adapter.
     */
    private List<BeanHomeYS.DataBean> listYS = new ArrayList<>();
    private List<BeanHomeHot.DataBean.ResListBean> listHot = new ArrayList<>();
    private List<BeanHomeOnly.DataBean> listOnly = new ArrayList<>();
    private List<BeanHomeSpecial.DataBean> listSpecial = new ArrayList<>();
    private List<BeanVedioHomeGame.DataBean> listGame = new ArrayList<>();
    private List<BeanVedioHomeKLOK.DataBean.ResultDataBean> listKLOK = new ArrayList<>();
    int page = 1;
    /**
     * Created in initView with this activity as its RecommendView; the result of its request comes
     * back through getRecommendData.
     */
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;
    private List<RecommendBean.DataBean> listRecommmend = new ArrayList<>();//推荐视频
    private AdapterVideoRecommend adapterRecommendVideo;
    private RecyclerView recyclerViewCommend;//推荐视频列表
    private RelativeLayout rlRecommend;

    /**
     * The order matters: setContentBaseView must run first so the base layout's views (scroll
     * view, back button, title, search) can be found with findViewById. The row sections live in a
     * separately inflated view that is handed to the XScrollView, so they are looked up with
     * view.findViewById.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.fragment_home_xscroll_view, false, "首页", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        view = LayoutInflater.from(this).inflate(R.layout.activity_vedio_home, null);
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);

        xScrollView.setView(view);
        // Both pull gestures are turned off here, so the scroll view is only used as a scrolling
        // container for the inflated content.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setIXScrollViewListener(this);

        ImageView back = (ImageView) findViewById(R.id.back_pic);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = (TextView) findViewById(R.id.title_tv);
        tv_title.setText("影像作品");

        searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        search = (ImageView) findViewById(R.id.search);

        // The search bar is hidden, but it and its icon are still passed to initListeners below,
        // and onClick(int) keeps cases for both ids.
        searchLayout.setVisibility(View.GONE);

        ysDetails = (ImageView) view.findViewById(R.id.ys_details);
        hotDetails = (ImageView) view.findViewById(R.id.hot_details);
        onlyDetails = (ImageView) view.findViewById(R.id.only_details);
        specialDetails = (ImageView) view.findViewById(R.id.special_details);
        gameDetails = (ImageView) view.findViewById(R.id.game_details);
        klokDetails = (ImageView) view.findViewById(R.id.klok_details);

        // Every row uses the same pattern: find its RecyclerView, wrap the shared list in its
        // adapter, and lay it out as a single horizontal line that does not reverse.
        ysRecyclerView = (RecyclerView) view.findViewById(R.id.yingshi_recycler_view);
        adapterYS = new AdapterhomeRecyclerYS(this, listYS);
        ysRecyclerView.setAdapter(adapterYS);
        ysRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hotRevyclerView = (RecyclerView) view.findViewById(R.id.hot_recycler_view);
        adapterHot = new AdapterhomeRecyclerHot(this, listHot);
        hotRevyclerView.setAdapter(adapterHot);
        hotRevyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        onlyRecyclerView = (RecyclerView) view.findViewById(R.id.only_recycler_view);
        adapterOnly = new AdapterhomeRecyclerOnly(this, listOnly);
        onlyRecyclerView.setAdapter(adapterOnly);
        onlyRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        specialRecyclerView = (RecyclerView) view.findViewById(R.id.special_recycler_view);
        adapterSpecia = new AdapterhomeRecyclerSpecia(this, listSpecial);
        specialRecyclerView.setAdapter(adapterSpecia);
        specialRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gameRecyclerView = (RecyclerView) view.findViewById(R.id.game_recycler_view);
        adapterGame = new AdapterhomeRecyclerGame(this, listGame);
        gameRecyclerView.setAdapter(adapterGame);
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        klokRecyclerView = (RecyclerView) view.findViewById(R.id.klok_recycler_view);
        adapterklOK = new AdapterhomeRecyclerKLOK(this, listKLOK);
        klokRecyclerView.setAdapter(adapterklOK);
        klokRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        movieLayout = (LinearLayout) view.findViewById(R.id.movie_layout);
        bigMovieLayout = (LinearLayout) view.findViewById(R.id.big_movie_layout);
        vedioLayout = (LinearLayout) view.findViewById(R.id.vedio_layout);
        gameLayout = (LinearLayout) view.findViewById(R.id.game_layout);
        klOKLayout = (LinearLayout) view.findViewById(R.id.KLOK_layout);

        recyclerViewCommend = (RecyclerView) view.findViewById(R.id.recommend_recycler_view);
        adapterRecommendVideo = new AdapterVideoRecommend(this, listRecommmend);
        recyclerViewCommend.setAdapter(adapterRecommendVideo);
        recyclerViewCommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlRecommend = (RelativeLayout) view.findViewById(R.id.rl_recommend);
        // The clicked view's tag is cast straight to RecommendBean.DataBean, so each recommended
        // item view must carry its bean as its tag.
        adapterRecommendVideo.setItemOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the detail page matching the product type
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                Intent intent;
                // The constant is on the left of equals, so a null proType falls to the else
                // branch instead of throwing. For example "00102" opens GameDeatailActivity with
                // gameId=pid, "00101" opens GoodsDetailsActivity with klokVedio="vedio", "00103"
                // opens it with klokVedio="klok", and any other value opens it with only
                // productId.
                if ("00102".equals(dataBean.proType)) {
                    intent = new Intent(VedioHomeActivity.this, GameDeatailActivity.class);
                    intent.putExtra("gameId", dataBean.pid);
                } else {
                    intent = new Intent(VedioHomeActivity.this, GoodsDetailsActivity.class);
                    intent.putExtra("productId", dataBean.pid);
                    if ("00101".equals(dataBean.proType)) {
                        intent.putExtra("klokVedio", "vedio");
                    } else if ("00103".equals(dataBean.proType)) {
                        intent.putExtra("klokVedio", "klok");
                    }
                }
                // This extra is added on every branch, so both detail screens always receive
                // fromAct.
                intent.putExtra("fromAct", "1011");
                startActivity(intent);
            }
        });

        // These are the views whose ids onClick(int) switches on; a view left out here gets no
        // navigation even if it has a case below.
        initListeners(search, searchLayout, ysDetails, hotDetails, onlyDetails, specialDetails, gameDetails, klokDetails
                , movieLayout, bigMovieLayout, vedioLayout, gameLayout, klOKLayout);
    }

    /**
     * Rows load before the banner; connectNetLoadData repeats the same two calls.
     */
    @Override
    protected void initData() {
        loadData();
        initBanner();
    }

    /**
     * Shows one progress indicator for all requests. Each success callback calls hideProgress, so
     * it goes away as soon as the first response arrives, not the last. The six row lists are
     * cleared before the requests are sent so that a reload replaces their contents instead of
     * appending to them. The recommendation list is instead cleared inside getRecommendData.
     */
    private void loadData() {
        showProgress();
        listYS.clear();
        listHot.clear();
        listOnly.clear();
        listSpecial.clear();
        listGame.clear();
        listKLOK.clear();
        // Sent through the presenter rather than OkGo directly; its answer arrives later in
        // getRecommendData, which also calls hideProgress.
        autoRecommendHomePresscenter.getRecommendData(this, "001", "", "");
        //先获取影视作品的数据
        Map<String, String> map = new HashMap<>();
        // Each row request asks for the first page only, 10 items, with paging on. Nothing here
        // requests further pages.
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "10");
        OkGo.post(UrlCollect.HOST + "mvm_product/listProductPlay")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                    }

                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.i("+++---", "-----影视---" + s);
                        hideProgress();
                        // Gson runs only when ParseJson.dataStatus accepts the response. Otherwise
                        // a toast is shown and the row stays empty, because it was already cleared
                        // above.
                        if (ParseJson.dataStatus(s)) {
                            BeanHomeYS beanHomeYS = new Gson().fromJson(s, BeanHomeYS.class);
                            listYS.addAll(beanHomeYS.getData());
                            adapterYS.notifyDataSetChanged();
                        } else {
                            Constant.showToast(VedioHomeActivity.this, "影视数据获取失败");
                        }
                    }
                });

        Map<String, String> mapHot = new HashMap<>();
        mapHot.put("isPage", "Y");
        mapHot.put("page", "1");
        mapHot.put("count", "10");
        OkGo.post(UrlCollect.HOST + "mvm_product/listProductNew")
                .tag(this)
                .params(mapHot)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            BeanHomeHot beanHomeHot = new Gson().fromJson(s, BeanHomeHot.class);
                            // This response nests the items one level deeper, under data.resList,
                            // unlike the film row, which reads data directly.
                            listHot.addAll(beanHomeHot.getData().getResList());
                            adapterHot.notifyDataSetChanged();
                        } else {
                            Constant.showToast(VedioHomeActivity.this, "热门影片数据获取失败");
                        }
                    }
                });

        Map<String, String> mapOnly = new HashMap<>();
        mapOnly.put("isPage", "Y");
        mapOnly.put("page", "1");
        mapOnly.put("count", "10");
        // Like the karaoke request below, this one adds a productCategory filter. The other row
        // requests send only the paging fields.
        mapOnly.put("productCategory", "03002");
        OkGo.post(UrlCollect.HOST + "mvm_product/listProductByType")
                .tag(this)
                .params(mapOnly)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            BeanHomeOnly beanHomeOnly = new Gson().fromJson(s, BeanHomeOnly.class);
                            listOnly.addAll(beanHomeOnly.getData());
                            adapterOnly.notifyDataSetChanged();
                        } else {
                            Constant.showToast(VedioHomeActivity.this, "独家影片数据获取失败");
                        }
                    }
                });

        Map<String, String> mapSpecial = new HashMap<>();
        mapSpecial.put("isPage", "Y");
        mapSpecial.put("page", "1");
        mapSpecial.put("count", "10");
        OkGo.post(UrlCollect.HOST + "mvm_product/listProductByFuture")
                .tag(this)
                .params(mapSpecial)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            // Parsed the same way as the film row: the whole data array is
                            // appended to the list.
                            BeanHomeSpecial beanHomeSpecial = new Gson().fromJson(s, BeanHomeSpecial.class);
                            listSpecial.addAll(beanHomeSpecial.getData());
                            adapterSpecia.notifyDataSetChanged();
                        } else {
                            Constant.showToast(VedioHomeActivity.this, "专题影片数据获取失败");
                        }
                    }
                });

        Map<String, String> mapGame = new HashMap<>();
        mapGame.put("isPage", "Y");
        mapGame.put("page", "1");
        mapGame.put("count", "10");
        OkGo.post(UrlCollect.HOST + "mvm_product/findListGames")
                .tag(this)
                .params(mapGame)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.i("+++---", "-----游戏---" + s);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            // The game row's items are read directly from data.
                            BeanVedioHomeGame beanVedioHomeGame = new Gson().fromJson(s, BeanVedioHomeGame.class);
                            listGame.addAll(beanVedioHomeGame.getData());
                            adapterGame.notifyDataSetChanged();
                        } else {
                            Constant.showToast(VedioHomeActivity.this, "游戏数据获取失败");
                        }
                    }
                });

        Map<String, String> mapKLOK = new HashMap<>();
        mapKLOK.put("isPage", "Y");
        mapKLOK.put("page", "1");
        mapKLOK.put("count", "10");
        mapKLOK.put("productCategory", "03005");
        OkGo.post(UrlCollect.HOST + "mvm_product/findListProduct")
                .tag(this)
                .params(mapKLOK)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.i("+++---", "-----卡拉ok---" + s);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            BeanVedioHomeKLOK beanVedioHomeGame = new Gson().fromJson(s, BeanVedioHomeKLOK.class);
                            // Karaoke items sit under data.resultData, so a response must contain
                            // that nested object for the append to work.
                            listKLOK.addAll(beanVedioHomeGame.getData().getResultData());
                            adapterklOK.notifyDataSetChanged();
                        } else {
                            Constant.showToast(VedioHomeActivity.this, "卡拉Ok数据获取失败");
                        }
                    }
                });
    }

    /**
     * Several ids share a destination. ys_details, vedio_layout and movie_layout all open
     * SelectActivity. game_details and game_layout both open SearchGameActivity, and KLOK_layout
     * and klok_details both open SearchKaraokeActivity. MovieRankActivity is opened from four ids,
     * and only its "rank" extra differs between them. An id not listed does nothing.
     */
    @Override
    protected void onClick(int i) {
        Intent hotDetails;
        Intent gameInte;
        switch (i) {
            case R.id.ys_details:
            case R.id.vedio_layout:
                startActivity(new Intent(this, SelectActivity.class));
                break;
            case R.id.hot_details:
                // hot_details passes "最新上线" as the rank, special_details passes "即将上线", and both
                // big_movie_layout and only_details pass "网络大电影", so those two open the same
                // ranking.
                hotDetails = new Intent(VedioHomeActivity.this, MovieRankActivity.class);
                hotDetails.putExtra("rank", "最新上线");
                startActivity(hotDetails);
                break;
            case R.id.game_details:
                gameInte = new Intent(this, SearchGameActivity.class);
                startActivity(gameInte);
                break;
            case R.id.search_layout:
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                break;

            case R.id.movie_layout:
                startActivity(new Intent(this, SelectActivity.class));
                break;
            case R.id.big_movie_layout:
                Intent bigMovieIntent = new Intent(this, MovieRankActivity.class);
                bigMovieIntent.putExtra("rank", "网络大电影");
                startActivity(bigMovieIntent);
                break;
            case R.id.KLOK_layout:
                Intent KLOKIntent = new Intent(this, SearchKaraokeActivity.class);
                startActivity(KLOKIntent);
                break;
            case R.id.game_layout:
                Intent clickIntent = new Intent(this, SearchGameActivity.class);
                startActivity(clickIntent);
                break;
            case R.id.only_details:
                Intent onlyDetails = new Intent(VedioHomeActivity.this, MovieRankActivity.class);
                onlyDetails.putExtra("rank", "网络大电影");
                startActivity(onlyDetails);
                break;
            case R.id.special_details:
                Intent specialDetails = new Intent(VedioHomeActivity.this, MovieRankActivity.class);
                specialDetails.putExtra("rank", "即将上线");
                startActivity(specialDetails);
                break;

            case R.id.klok_details:
                Intent klIntent = new Intent(this, SearchKaraokeActivity.class);
                startActivity(klIntent);
                break;
        }
    }

    /**
     * viewPager is assigned here, before the request is sent, so the click listener below and
     * onPause/onResume have a pager to work with even before the banner data arrives.
     */
    private void initBanner() {
        viewPager = (CircleViewPager) view.findViewById(R.id.viewpager);

        OkGo.get(UrlCollect.HOST + "mvm_order/home/banner").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Both lists are cleared at the start of each response, so calling initBanner
                // again through connectNetLoadData replaces the banner rather than appending to
                // it.
                bannerList.clear();
                bannerGoodsList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray array = jsonObject.getJSONArray("banner");
                    // Each entry is "imageUrl$goodsId"
                    for (int i = 0; i < array.length(); i++) {
                        // Worked through: "a.jpg$42" becomes "a.jpg++42", and splitting on the
                        // regex \++ (one or more plus signs) gives ["a.jpg", "42"]. The image URL
                        // goes to bannerList and the goods id to bannerGoodsList.
                        String[] bannerParts = array.get(i).toString().replace("$", "++").split("\\++");
                        bannerList.add(bannerParts[0]);
                        bannerGoodsList.add(bannerParts[1]);
                    }
                } catch (Exception e) {
                    // An entry without "$" makes bannerParts[1] throw. The loop then stops, and entries
                    // already added are kept.
                    e.printStackTrace();
                }
                // Placed after the try/catch, so the pager always receives the list. If the JSON
                // cannot be parsed or has no "banner" array, it receives an empty list or whatever
                // entries were added before the failure.
                viewPager.setUrlList(bannerList);
            }
        });

        viewPager.setOnPageClickListener(new CircleViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
            }
        });
    }

    /**
     * Repeats initData's loading. loadData clears the rows first, and the banner callback clears
     * its lists, so a reload does not create duplicates.
     */
    @Override
    protected void connectNetLoadData() {
        loadData();
        initBanner();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Advances the page counter each time a load-more is reported; the row requests in
        // loadData still send page 1.
        page++;
    }

    /**
     * Stops the banner's automatic paging while the activity is not in front. The null check
     * covers calls made before initBanner has assigned viewPager.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (viewPager != null) {
            viewPager.stopCircleViewPager();
        }
    }

    /**
     * Restarts the automatic paging stopped in onPause, with the same null guard.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (viewPager != null) {
            viewPager.startCircleViewPager();
        }
    }

    /**
     * Every OkGo request in this class is sent with .tag(this), so this single call cancels all of
     * them still in flight, and their callbacks will not run against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void netErr() {

    }

    /**
     * Acts only when status is "1"; any other status leaves the recommendation section as it was.
     * An empty data list hides the section. Otherwise the section is shown and the list's contents
     * are replaced, not appended, before the adapter is notified.
     */
    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        hideProgress();
        if ("1".equals(recommendBeann.status)) {//推荐视频
            if (recommendBeann.data.size() == 0) {
                rlRecommend.setVisibility(View.GONE);
            } else {
                rlRecommend.setVisibility(View.VISIBLE);
                listRecommmend.clear();
                listRecommmend.addAll(recommendBeann.data);
                adapterRecommendVideo.notifyDataSetChanged();
            }

        }
    }


}
