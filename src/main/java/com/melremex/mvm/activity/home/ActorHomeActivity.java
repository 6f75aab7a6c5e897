/*
 * Builds a category home screen whose sections depend on the "title" extra: "演艺经纪" shows the
 * cooperation, actor, director and screenwriter rows, "文学作品" shows the novel, script and demand
 * rows, and any other title shows the five idea rows. initView inflates one content view and binds
 * every RecyclerView to an adapter backed by a field list, before any data exists. initData then
 * picks the branch, sets up the matching recommendation adapter, asks AutoRecommendHomePresscenter
 * for recommendations, and fires independent OkGo POSTs. Each POST callback fills its own list and
 * notifies its adapter, so the lists are shared state between adapters and callbacks. Clicks open
 * search, detail, list or web screens, and returning from the cooperation search runs initData
 * again.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.viewpager.view.CircleViewPager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterActorFindCorper;
import com.melremex.mvm.adapter.AdapterActorRecyclerBianju;
import com.melremex.mvm.adapter.AdapterActorRecyclerDaoYan;
import com.melremex.mvm.adapter.AdapterActorRecyclerYanY;
import com.melremex.mvm.adapter.AdapterActorSelector;
import com.melremex.mvm.adapter.AdapterContentRecyclerNeed;
import com.melremex.mvm.adapter.AdapterContentRecyclerNovel;
import com.melremex.mvm.adapter.AdapterContentRecyclerScript;
import com.melremex.mvm.adapter.AdapterRecommendActor;
import com.melremex.mvm.adapter.AdapterRecommendIdel;
import com.melremex.mvm.adapter.AdapterRecommendLiterary;
import com.melremex.mvm.adapter.AdapterWantRecyclerActor;
import com.melremex.mvm.adapter.AdapterWantRecyclerAdvert;
import com.melremex.mvm.adapter.AdapterWantRecyclerNovel;
import com.melremex.mvm.adapter.AdapterWantRecyclerOther;
import com.melremex.mvm.adapter.AdapterWantRecyclerVedio;
import com.melremex.mvm.bean.BeanActorBanner;
import com.melremex.mvm.bean.BeanActorContentSelect;
import com.melremex.mvm.bean.BeanActorDaoyan;
import com.melremex.mvm.bean.BeanActorFindCooperate;
import com.melremex.mvm.bean.BeanActorSelector;
import com.melremex.mvm.bean.BeanActorYanyuan;
import com.melremex.mvm.bean.BeanBianju;
import com.melremex.mvm.bean.BeanContentHomeNeed;
import com.melremex.mvm.bean.BeanContentHomeNovel;
import com.melremex.mvm.bean.BeanContentHomeScript;
import com.melremex.mvm.bean.BeanWantNovelHome;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.presscenter.home.AutoRecommendHomePresscenter;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.view.RecommendView;
import com.melremex.mvm.widget.GridViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements RecommendView so the presenter created in initView can report back through
 * getRecommendData and netErr. Every list field below is handed by reference to an adapter in
 * initView, so callbacks change the lists in place and then call notifyDataSetChanged rather than
 * swapping adapters.
 */
public class ActorHomeActivity extends BaseActivity implements RecommendView {


    /**
     * Hosts the inflated fragment_actor view through setView; pull-to-refresh and pull-to-load are
     * both switched off in initView, so data loads only through initData.
     */
    private XScrollView xScrollView;

    //banner
    private CircleViewPager viewPager;
    /**
     * Image paths taken from the banner response; cleared and rebuilt on every successful banner
     * reply before being passed to the carousel.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<String> bannerGoodsList = new ArrayList<>();

    //选择器
    private GridViewInScrollView selectorGridView;
    /**
     * Given both listSelector and listContentSelector plus the title; the actor branch fills
     * listSelector and the literary branch fills listContentSelector, and the click handlers later
     * search these same lists for category ids.
     */
    private AdapterActorSelector adapterActorSelector;
    /**
     * Holds at most 10 categories, because the fill loop in loadActorData stops at 10.
     */
    private List<BeanActorSelector.DataBean> listSelector = new ArrayList<>();
    /**
     * Filled only by the category request in loadContentData; the novel and script click cases
     * search it by paraName.
     */
    private List<BeanActorContentSelect.DataBean.ListBean> listContentSelector = new ArrayList<>();

    /**
     * Shows the three totals from the find-cooperation response as one concatenated line.
     */
    private TextView cooperateNum;
    /**
     * Outer section layouts; twelve of them are passed to initListeners as click targets, and
     * otherTotalLayout is only hidden when the "other" idea row comes back empty.
     */
    private RelativeLayout actorMyLayout, cooperateLayout, daoyanLayout, bianjuLayout, novelLayout,
            scriptLayout, needLayout, advertlayout, otherlayout,
            wantNovellayout, wantVediolayout, wantActorlayout, otherTotalLayout;

    //找合作
    private RecyclerView findCooperateRv;
    /**
     * Adapter for the horizontal find-cooperation row, backed by listFindCorper.
     */
    private AdapterActorFindCorper adapterActorFindCorper;
    /**
     * Cleared and refilled from getProjectIndexVoList on each successful find-cooperation
     * response.
     */
    private List<BeanActorFindCooperate.DataBean.ProjectIndexVoListBean> listFindCorper = new ArrayList<>();
    //演员
    private RecyclerView actorRv;
    private AdapterActorRecyclerYanY adapterActorRecyclerYanY;
    /**
     * Actor, director and screenwriter lists are each filled by the same listAllArtist endpoint,
     * differing only in the professionId parameter sent.
     */
    private List<BeanActorYanyuan.DataBean.PageListBean> listYanyuan = new ArrayList<>();
    //导演
    private RecyclerView daoyanRv;
    private AdapterActorRecyclerDaoYan adapterActorRecyclerDaoYan;
    private List<BeanActorDaoyan.DataBean.PageListBean> listDaoyuan = new ArrayList<>();
    //编剧
    private RecyclerView bianjuRv;
    private AdapterActorRecyclerBianju adapterActorRecyclerBianju;
    private List<BeanBianju.DataBean.PageListBean> listBianju = new ArrayList<>();
    //小说
    private RecyclerView contentNovelRv;
    private AdapterContentRecyclerNovel adapterContentRecyclerNovel;
    /**
     * Novel, script and demand lists are filled by loadContentData and shown only when the title
     * is "文学作品".
     */
    private List<BeanContentHomeNovel.DataBean.ListBean> listNovel = new ArrayList<>();
    //剧本
    private RecyclerView contentScriptRv;
    private AdapterContentRecyclerScript adapterContentRecyclerScript;
    private List<BeanContentHomeScript.DataBean.ListBean> listScript = new ArrayList<>();
    //需求大厅
    private RecyclerView contentNeedRv;
    private AdapterContentRecyclerNeed adapterContentRecyclerNeed;
    private List<BeanContentHomeNeed.DataBean.ListBean> listNeed = new ArrayList<>();

    //小说
    private RecyclerView wantNovelLayout;
    private AdapterWantRecyclerNovel adapterWantRecyclerNovel;
    /**
     * All five idea lists share the BeanWantNovelHome.DataBean.ListBean item type because they
     * come from the same getAllOriginality endpoint, differing only by the type parameter.
     */
    private List<BeanWantNovelHome.DataBean.ListBean> listWantNovel = new ArrayList<>();
    //视频
    private RecyclerView wantVedioLayout;
    private AdapterWantRecyclerVedio adapterWantRecyclerVedio;
    private List<BeanWantNovelHome.DataBean.ListBean> listWantVedio = new ArrayList<>();
    //演员
    private RecyclerView wantActorLayout;
    private AdapterWantRecyclerActor adapterWantRecyclerActor;
    private List<BeanWantNovelHome.DataBean.ListBean> listWantActor = new ArrayList<>();
    //广告
    private RecyclerView wantAdvertLayout;
    private AdapterWantRecyclerAdvert adapterWantRecyclerAdvert;
    private List<BeanWantNovelHome.DataBean.ListBean> listWantAdvert = new ArrayList<>();
    //其他
    private RecyclerView wantOtherLayout;
    private AdapterWantRecyclerOther adapterWantRecyclerOther;
    private List<BeanWantNovelHome.DataBean.ListBean> listWantOther = new ArrayList<>();

    /**
     * Root of the inflated fragment_actor layout; most lookups in initView and initBanner go
     * through this view rather than the activity.
     */
    private View view;
    /**
     * The three section containers; each initData branch makes exactly one of them VISIBLE and the
     * other two GONE.
     */
    private LinearLayout actorLayout, contentLayout, wantLayout;

    /**
     * Created only in the "演艺经纪" branch of initData; stays null for other titles.
     */
    private AdapterRecommendActor adapterRecommendActor;//演艺经纪 推荐的作品


    /**
     * Shared by all three recommendation adapters; initData gives it whichever adapter the title
     * selects.
     */
    private RecyclerView recyclerViewRecommend;//推荐recyclerView
    private AdapterRecommendIdel adapterRecommendIdel;
    /**
     * Whole recommendation block, hidden when the presenter returns a successful but empty list.
     */
    private RelativeLayout rlRecommend;//推荐整个大布局
    /**
     * Backing list for whichever recommendation adapter is active; getRecommendData replaces its
     * contents on each non-empty reply.
     */
    private List<RecommendBean.DataBean> listRecommend = new ArrayList<RecommendBean.DataBean>();//存放推荐的list
    /**
     * Built with this activity as its view, so results arrive through getRecommendData and
     * failures through netErr.
     */
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;
    private AdapterRecommendLiterary adapterRecommendLiterary;//文学作品
    /**
     * Read once in initView; every branch choice in initView, initData and getRecommendData
     * compares against it.
     */
    String title;

    @Override
    protected void initView() {
        // The activity expects a "title" extra, because the equals calls below and in initData are
        // made on this value.
        title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.xscroll_view, true, title, this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Inflated without a parent and attached to the scroll view by setView, so all child
        // lookups on view work before it is attached.
        view = LayoutInflater.from(this).inflate(R.layout.fragment_actor, null);

        // Created here but first used in initData, which must therefore run after initView.
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
        recyclerViewRecommend = (RecyclerView) view.findViewById(R.id.recommend_recycler_view);
        rlRecommend = (RelativeLayout) view.findViewById(R.id.rl_commendation);
        xScrollView.setView(view);

        // Pull gestures are disabled, so the scroll view never triggers a reload on its own.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        selectorGridView = (GridViewInScrollView) view.findViewById(R.id.selector_gird_view);
        // The selector adapter is created over empty lists; it shows nothing until a category
        // response arrives and notifies it.
        adapterActorSelector = new AdapterActorSelector(this, listSelector, listContentSelector, title);
        selectorGridView.setAdapter(adapterActorSelector);

        // Two columns for "文学作品", five for any other title; initData sets the same count again in
        // its first two branches.
        if (title.equals("文学作品")) {
            selectorGridView.setNumColumns(2);
        } else {
            selectorGridView.setNumColumns(5);
        }

        actorLayout = (LinearLayout) view.findViewById(R.id.actor_layout);
        cooperateLayout = (RelativeLayout) view.findViewById(R.id.find_cooperat_layout);
        actorMyLayout = (RelativeLayout) view.findViewById(R.id.actor_my_layout);
        daoyanLayout = (RelativeLayout) view.findViewById(R.id.daoyan_layout);
        bianjuLayout = (RelativeLayout) view.findViewById(R.id.bianju_layout);

        findCooperateRv = (RecyclerView) view.findViewById(R.id.find_cooperat_recycler_view);
        adapterActorFindCorper = new AdapterActorFindCorper(this, listFindCorper);
        findCooperateRv.setAdapter(adapterActorFindCorper);
        // Every row uses a horizontal, non-reversed LinearLayoutManager, so items scroll sideways
        // inside the vertical scroll view.
        findCooperateRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        actorRv = (RecyclerView) view.findViewById(R.id.actor_recycler_view);
        adapterActorRecyclerYanY = new AdapterActorRecyclerYanY(this, listYanyuan);
        actorRv.setAdapter(adapterActorRecyclerYanY);
        actorRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        daoyanRv = (RecyclerView) view.findViewById(R.id.daoyan_recycler_view);
        adapterActorRecyclerDaoYan = new AdapterActorRecyclerDaoYan(this, listDaoyuan);
        daoyanRv.setAdapter(adapterActorRecyclerDaoYan);
        daoyanRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        bianjuRv = (RecyclerView) view.findViewById(R.id.bianju_recycler_view);
        adapterActorRecyclerBianju = new AdapterActorRecyclerBianju(this, listBianju);
        bianjuRv.setAdapter(adapterActorRecyclerBianju);
        bianjuRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Filled in the find-cooperation callback with the project, role and position totals.
        cooperateNum = (TextView) view.findViewById(R.id.cooperate_num);

        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        novelLayout = (RelativeLayout) view.findViewById(R.id.novel_layout);
        scriptLayout = (RelativeLayout) view.findViewById(R.id.script_layout);
        needLayout = (RelativeLayout) view.findViewById(R.id.need_layout);

        contentNovelRv = (RecyclerView) view.findViewById(R.id.novel_recycler_view);
        adapterContentRecyclerNovel = new AdapterContentRecyclerNovel(this, listNovel);
        contentNovelRv.setAdapter(adapterContentRecyclerNovel);
        contentNovelRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        contentScriptRv = (RecyclerView) view.findViewById(R.id.script_recycler_view);
        adapterContentRecyclerScript = new AdapterContentRecyclerScript(this, listScript);
        contentScriptRv.setAdapter(adapterContentRecyclerScript);
        contentScriptRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        contentNeedRv = (RecyclerView) view.findViewById(R.id.need_recycler_view);
        adapterContentRecyclerNeed = new AdapterContentRecyclerNeed(this, listNeed);
        contentNeedRv.setAdapter(adapterContentRecyclerNeed);
        contentNeedRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The want section rows below are bound in the same way as the people and content rows,
        // each to its own list and adapter.
        wantLayout = (LinearLayout) view.findViewById(R.id.want_layout);

        wantNovellayout = (RelativeLayout) findViewById(R.id.want_novel_layout);

        wantNovelLayout = (RecyclerView) view.findViewById(R.id.want_novel_recycler_view);
        adapterWantRecyclerNovel = new AdapterWantRecyclerNovel(this, listWantNovel);
        wantNovelLayout.setAdapter(adapterWantRecyclerNovel);
        wantNovelLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        wantVediolayout = (RelativeLayout) findViewById(R.id.want_vedio_layout);

        wantVedioLayout = (RecyclerView) view.findViewById(R.id.want_vedio_recycler_view);
        adapterWantRecyclerVedio = new AdapterWantRecyclerVedio(this, listWantVedio);
        wantVedioLayout.setAdapter(adapterWantRecyclerVedio);
        wantVedioLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        wantActorlayout = (RelativeLayout) findViewById(R.id.want_actor_layout);

        wantActorLayout = (RecyclerView) view.findViewById(R.id.want_actor_recycler_view);
        adapterWantRecyclerActor = new AdapterWantRecyclerActor(this, listWantActor);
        wantActorLayout.setAdapter(adapterWantRecyclerActor);
        wantActorLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        advertlayout = (RelativeLayout) findViewById(R.id.advert_layout);

        wantAdvertLayout = (RecyclerView) view.findViewById(R.id.advert_recycler_view);
        adapterWantRecyclerAdvert = new AdapterWantRecyclerAdvert(this, listWantAdvert);
        wantAdvertLayout.setAdapter(adapterWantRecyclerAdvert);
        wantAdvertLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Container of the "other" row; the loadWantData callback hides it when that row's list is
        // empty.
        otherTotalLayout = (RelativeLayout) findViewById(R.id.other_total_layout);
        otherlayout = (RelativeLayout) findViewById(R.id.other_layout);

        wantOtherLayout = (RecyclerView) view.findViewById(R.id.other_recycler_view);
        adapterWantRecyclerOther = new AdapterWantRecyclerOther(this, listWantOther);
        wantOtherLayout.setAdapter(adapterWantRecyclerOther);
        wantOtherLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Shown before any request is sent; each section callback and the presenter callbacks call
        // hideProgress, so the first reply to arrive dismisses it.
        showProgress();
        // These twelve views are the click targets whose ids the onClick switch below handles, one
        // case each.
        initListeners(otherlayout, advertlayout, wantActorlayout, wantVediolayout, wantNovellayout, cooperateLayout, actorMyLayout, daoyanLayout, bianjuLayout,
                novelLayout, scriptLayout, needLayout);
    }

    /**
     * Runs the whole load for the current title: banner first, then the recommendation adapter,
     * the presenter request and the section requests. It is also called again from
     * onActivityResult, which rebuilds the recommendation adapter and resends every request for
     * the branch.
     */
    @Override
    protected void initData() {
        // Also assigns viewPager, which onPause and onResume depend on.
        initBanner();
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The same three-way title test is repeated in getRecommendData, so the two must stay in
        // step or the wrong adapter would be notified.
        if (title.equals("演艺经纪")) {
            adapterRecommendActor = new AdapterRecommendActor(this, listRecommend);
            recyclerViewRecommend.setAdapter(adapterRecommendActor);
            adapterRecommendActor.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relies on the adapter having tagged each clicked item view with its
                    // RecommendBean.DataBean.
                    RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                    Intent i = new Intent(ActorHomeActivity.this, ActorDetailsActivity.class);
                    // The detail screen receives the recommendation pid as personnelId, plus a
                    // fixed fromAct marker.
                    i.putExtra("personnelId", dataBean.pid);
                    i.putExtra("fromAct", "3000");
                    ActorHomeActivity.this.startActivity(i);
                }
            });
            // Recommendation category "003" with two empty arguments; the reply arrives later in
            // getRecommendData.
            autoRecommendHomePresscenter.getRecommendData(ActorHomeActivity.this, "003", "", "");
            // Sends the four people-section requests; the selector, cooperation, actor, director
            // and screenwriter rows fill as their replies land.
            loadActorData();
            actorLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            wantLayout.setVisibility(View.GONE);
            // Repeats the column count set in initView for this title.
            selectorGridView.setNumColumns(5);
        } else if (title.equals("文学作品")) {
            // Literary branch uses its own adapter over the same listRecommend list.
            adapterRecommendLiterary = new AdapterRecommendLiterary(this, listRecommend);
            recyclerViewRecommend.setAdapter(adapterRecommendLiterary);
            autoRecommendHomePresscenter.getRecommendData(ActorHomeActivity.this, "002", "", "");
            adapterRecommendLiterary.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                    Intent i = new Intent(ActorHomeActivity.this, NovelDetailsActivity.class);
                    // pid is concatenated with an empty string here so the extra is stored as a
                    // String, unlike the other two branches, which pass pid unchanged.
                    i.putExtra("worksId", dataBean.pid + "");
                    i.putExtra("fromAct", "2000");
                    ActorHomeActivity.this.startActivity(i);
                }
            });
            // Sends the category, novel, script and demand requests used by the content section.
            loadContentData();
            actorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            wantLayout.setVisibility(View.GONE);
            // Two selector columns, matching the value set in initView for this title.
            selectorGridView.setNumColumns(2);
        } else {
            // Fallback branch: any title other than the two above shows the idea section.
            adapterRecommendIdel = new AdapterRecommendIdel(this, listRecommend);
            recyclerViewRecommend.setAdapter(adapterRecommendIdel);
            adapterRecommendIdel.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                    // Idea detail receives the pid as ideaId with fromAct "5000".
                    Intent i = new Intent(ActorHomeActivity.this, WantDetailsActivity.class);
                    i.putExtra("ideaId", dataBean.pid);
                    i.putExtra("fromAct", "5000");
                    ActorHomeActivity.this.startActivity(i);
                }
            });
            // Recommendation category "00500" for the idea branch.
            autoRecommendHomePresscenter.getRecommendData(ActorHomeActivity.this, "00500", "", "");
            // Sends the five getAllOriginality requests, one per idea row.
            loadWantData();
            actorLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            wantLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends four independent POSTs tagged with this activity, so they can be cancelled together by
     * that tag. Replies can arrive in any order; each callback touches only its own list and
     * adapter, plus hideProgress.
     */
    private void loadActorData() {
        //所有类型
        Map<String, String> mapSelector = new HashMap<>();
        // categoryType "001" selects the category set fetched for the selector grid.
        mapSelector.put("categoryType", "001");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/category/listCategoryByCategoryType.do")
                .tag(this)
                .params(mapSelector)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==分类==" + s);
                        hideProgress();
                        // When dataStatus reports failure a toast is shown and the list keeps
                        // whatever it held before.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            listSelector.clear();
                            BeanActorSelector beanActorSelector = new Gson().fromJson(s, BeanActorSelector.class);
                            // Copies at most the first 10 categories: a reply with 14 entries
                            // shows entries 0 to 9, a reply with 6 shows all 6. With five columns,
                            // 10 entries make two rows.
                            for (int i = 0; i < 10 && i < beanActorSelector.getData().size(); i++) {
                                listSelector.add(beanActorSelector.getData().get(i));
                            }
                            adapterActorSelector.notifyDataSetChanged();
                        }
                    }
                });
        //找合作
        Map<String, String> mapCooperate = new HashMap<>();
        // Asks the server for ten cooperation entries.
        mapCooperate.put("showAmount", "10");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/projectIndex/indexFindCooperation.do")
                .tag(this)
                .params(mapCooperate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==找合作==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            listFindCorper.clear();
                            BeanActorFindCooperate beanActorFindCooperate = new Gson().fromJson(s, BeanActorFindCooperate.class);
                            // Clear then addAll replaces the row's contents rather than appending
                            // to them.
                            listFindCorper.addAll(beanActorFindCooperate.getData().getProjectIndexVoList());
                            adapterActorFindCorper.notifyDataSetChanged();
                            // Builds one label from three totals; for totals of 3, 5 and 2 it
                            // reads "3个项目、5个角色、2个职位".
                            cooperateNum.setText(beanActorFindCooperate.getData().getTotalProject() + "个项目、" + beanActorFindCooperate.getData().getTotalRole() +
                                    "个角色、" + beanActorFindCooperate.getData().getTotalPosition() + "个职位");
                        }
                    }
                });
        //入驻演员
        Map<String, String> mapYanyuan = new HashMap<>();
        // First page of ten people for this professionId set; the director and screenwriter
        // requests below differ only in professionId.
        mapYanyuan.put("professionId", "22,24,28");
        mapYanyuan.put("page", "1");
        mapYanyuan.put("line", "10");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/listAllArtist.do")
                .tag(this)
                .params(mapYanyuan)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==入驻演员==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            listYanyuan.clear();
                            BeanActorYanyuan beanActorYanyuan = new Gson().fromJson(s, BeanActorYanyuan.class);
                            // Clear then addAll, so repeating the request replaces the actor row
                            // instead of growing it.
                            listYanyuan.addAll(beanActorYanyuan.getData().getPageList());
                            adapterActorRecyclerYanY.notifyDataSetChanged();
                        }
                    }
                });
        //导演
        Map<String, String> mapDaoyan = new HashMap<>();
        // Same endpoint and paging as the actor request, with a different professionId list.
        mapDaoyan.put("professionId", "30,38,40,50,52");
        mapDaoyan.put("page", "1");
        mapDaoyan.put("line", "10");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/listAllArtist.do")
                .tag(this)
                .params(mapDaoyan)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==导演==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            listDaoyuan.clear();
                            BeanActorDaoyan beanActorDaoyan = new Gson().fromJson(s, BeanActorDaoyan.class);
                            // Replaces the director row contents after the clear above.
                            listDaoyuan.addAll(beanActorDaoyan.getData().getPageList());
                            adapterActorRecyclerDaoYan.notifyDataSetChanged();
                        }
                    }
                });
        //编剧
        Map<String, String> mapBianju = new HashMap<>();
        // Same endpoint and paging again, with the screenwriter professionId list.
        mapBianju.put("professionId", "76,78,80");
        mapBianju.put("page", "1");
        mapBianju.put("line", "10");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/listAllArtist.do")
                .tag(this)
                .params(mapBianju)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==编剧==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            listBianju.clear();
                            BeanBianju beanBianju = new Gson().fromJson(s, BeanBianju.class);
                            // Replaces the screenwriter row contents after the clear above.
                            listBianju.addAll(beanBianju.getData().getPageList());
                            adapterActorRecyclerBianju.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Sends the four content-section requests for the "文学作品" title; like loadActorData they are
     * independent and tagged with this activity.
     */
    private void loadContentData() {
        //分类
        Map<String, String> mapSelector = new HashMap<>();
        // contentWorksType "01" asks getPicUrl for the content categories shown in the selector
        // grid.
        mapSelector.put("contentWorksType", "01");
        OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/getPicUrl")
                .tag(this)
                .params(mapSelector)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==分类==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanActorContentSelect beanActorSelector = new Gson().fromJson(s, BeanActorContentSelect.class);
                            // Fills listContentSelector, which the novel and script click cases
                            // search for their paraId.
                            listContentSelector.addAll(beanActorSelector.getData().getList());
                            adapterActorSelector.notifyDataSetChanged();
                        }
                    }
                });
        //小说
        Map<String, String> mapNovel = new HashMap<>();
        // Novel and script requests share the same endpoint and paging, first page of ten, and
        // differ only in type, 20002 here and 20003 below.
        mapNovel.put("type", "20002");
        mapNovel.put("isPage", "Y");
        mapNovel.put("page", "1");
        mapNovel.put("count", "10");
        mapNovel.put("salesTime", "-1");
        OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/contentShow")
                .tag(this)
                .params(mapNovel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==小说==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanContentHomeNovel beanContentHomeNovel = new Gson().fromJson(s, BeanContentHomeNovel.class);
                            // Appends the first page of novels to the novel row.
                            listNovel.addAll(beanContentHomeNovel.getData().getList());
                            adapterContentRecyclerNovel.notifyDataSetChanged();
                        }
                    }
                });
        //剧本
        Map<String, String> mapScript = new HashMap<>();
        // Same request as the novel one except for type 20003.
        mapScript.put("type", "20003");
        mapScript.put("isPage", "Y");
        mapScript.put("page", "1");
        mapScript.put("count", "10");
        mapScript.put("salesTime", "-1");
        OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/contentShow")
                .tag(this)
                .params(mapScript)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==剧本==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanContentHomeScript beanContentHomeScript = new Gson().fromJson(s, BeanContentHomeScript.class);
                            listScript.addAll(beanContentHomeScript.getData().getList());
                            adapterContentRecyclerScript.notifyDataSetChanged();
                        }
                    }
                });
        //需求
        Map<String, String> mapNeed = new HashMap<>();
        mapNeed.put("hotSequence", "");
        mapNeed.put("isPage", "Y");
        mapNeed.put("page", "1");
        mapNeed.put("count", "10");
        // Demand list, first page of ten, fed to the demand row.
        OkGo.<String>post(UrlCollect.HOST + "content/demand/demandList")
                .tag(this)
                .params(mapNeed)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==需求==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanContentHomeNeed beanContentHomeScript = new Gson().fromJson(s, BeanContentHomeNeed.class);
                            listNeed.addAll(beanContentHomeScript.getData().getList());
                            adapterContentRecyclerNeed.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Sends five requests to getAllOriginality, one per idea row, each asking for ten items
     * unpaged. The type codes match those passed to IdealsAllListActivity in onClick: 01 novel, 03
     * video, 02 actor, 04 advert, 05 other.
     */
    private void loadWantData() {
        //小说
        Map<String, String> mapWantNovel = new HashMap<>();
        // type "01" is the same code the want_novel_layout click passes on.
        mapWantNovel.put("type", "01");
        mapWantNovel.put("count", "10");
        mapWantNovel.put("isPage", "N");
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getAllOriginality")
                .tag(this)
                .params(mapWantNovel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==内容AAAAA==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanWantNovelHome beanWantNovelHome = new Gson().fromJson(s, BeanWantNovelHome.class);
                            listWantNovel.addAll(beanWantNovelHome.getData().getList());
                            adapterWantRecyclerNovel.notifyDataSetChanged();
                        }
                    }
                });
        //视频
        Map<String, String> mapWantVedio = new HashMap<>();
        // type "03" is the same code the want_vedio_layout click passes on.
        mapWantVedio.put("type", "03");
        mapWantVedio.put("count", "10");
        mapWantVedio.put("isPage", "N");
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getAllOriginality")
                .tag(this)
                .params(mapWantVedio)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==视频BBB==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanWantNovelHome beanWantNovelHome = new Gson().fromJson(s, BeanWantNovelHome.class);
                            listWantVedio.addAll(beanWantNovelHome.getData().getList());
                            adapterWantRecyclerVedio.notifyDataSetChanged();
                        }
                    }
                });
        //演员
        Map<String, String> mapWantActor = new HashMap<>();
        // type "02" is the same code the want_actor_layout click passes on.
        mapWantActor.put("type", "02");
        mapWantActor.put("count", "10");
        mapWantActor.put("isPage", "N");
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getAllOriginality")
                .tag(this)
                .params(mapWantActor)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==演员==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanWantNovelHome beanWantNovelHome = new Gson().fromJson(s, BeanWantNovelHome.class);
                            listWantActor.addAll(beanWantNovelHome.getData().getList());
                            adapterWantRecyclerActor.notifyDataSetChanged();
                        }
                    }
                });
        //广告
        Map<String, String> mapWantAdvert = new HashMap<>();
        // type "04" is the same code the advert_layout click passes on.
        mapWantAdvert.put("type", "04");
        mapWantAdvert.put("count", "10");
        mapWantAdvert.put("isPage", "N");
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getAllOriginality")
                .tag(this)
                .params(mapWantAdvert)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==广告==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanWantNovelHome beanWantNovelHome = new Gson().fromJson(s, BeanWantNovelHome.class);
                            listWantAdvert.addAll(beanWantNovelHome.getData().getList());
                            adapterWantRecyclerAdvert.notifyDataSetChanged();
                        }
                    }
                });
        //其他
        Map<String, String> mapWantOther = new HashMap<>();
        // type "05" is the same code the other_layout click passes on.
        mapWantOther.put("type", "05");
        mapWantOther.put("count", "10");
        mapWantOther.put("isPage", "N");
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getAllOriginality")
                .tag(this)
                .params(mapWantOther)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "==其他==" + s);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            BeanWantNovelHome beanWantNovelHome = new Gson().fromJson(s, BeanWantNovelHome.class);
                            listWantOther.addAll(beanWantNovelHome.getData().getList());
                            adapterWantRecyclerOther.notifyDataSetChanged();
                            // Only the "other" row hides its container on an empty list, and only
                            // after a successful reply; a failed reply leaves the row visible and
                            // empty.
                            if (listWantOther.size() == 0) {
                                otherTotalLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the carousel, requests banner type "20", and registers the page click listener; the
     * listener is set at once, before the banner reply arrives.
     */
    private void initBanner() {
        viewPager = (CircleViewPager) view.findViewById(R.id.viewpager);
        Map<String, String> map = new HashMap<>();
        map.put("type", "20");
        OkGo.<String>post(UrlCollect.HOST + "content/advert/banner")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("++++****", "====" + s);
                        // Unlike the section callbacks this one never calls hideProgress, so the
                        // banner reply alone does not dismiss the progress indicator.
                        if (ParseJson.dataStatus(s)) {
                            BeanActorBanner beanActorBanner = new Gson().fromJson(s, BeanActorBanner.class);
                            bannerList.clear();
                            // Keeps only each item's adContentPath, so the carousel receives plain
                            // image paths in server order.
                            for (int i = 0; i < beanActorBanner.getData().getList().size(); i++) {
                                bannerList.add(beanActorBanner.getData().getList().get(i).getAdContentPath());
                            }
                            // setUrlList is skipped for an empty reply, so the carousel keeps
                            // whatever list it had before.
                            if (bannerList.size() != 0) {
                                viewPager.setUrlList(bannerList);
                            }
                        }
                    }
                });
        viewPager.setOnPageClickListener(new CircleViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {

            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Switches on the id of the clicked view; each case opens one screen, and ids with no case
     * fall to the default branch and do nothing.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {

            case R.id.daoyan_layout: {
                // Looks up the director category id by name in listSelector, which loadActorData
                // fills with at most 10 categories.
                String daoyanId = null;
                for (BeanActorSelector.DataBean dataBean : listSelector) {
                    if ("导演".equals(dataBean.getCategoryName())) {
                        daoyanId = dataBean.getCategoryId();
                        break;
                    }
                }
                // Falls back to "4" when no "导演" entry exists, for example when the click comes
                // before the category reply or the reply lacks that name.
                if (TextUtils.isEmpty(daoyanId)) {
                    daoyanId = "4";
                }
                Intent daoyanIntent = new Intent(this, SearchActorActivity.class);
                daoyanIntent.putExtra("categoryId", daoyanId);
                daoyanIntent.putExtra("categoryName", "导演");
                startActivity(daoyanIntent);
            }
            break;

            case R.id.advert_layout: {
                // Opens the advert idea list with type "04", the same code used for the advert row
                // request.
                Intent intent3 = new Intent(ActorHomeActivity.this, IdealsAllListActivity.class);
                intent3.putExtra("title", "广告");
                intent3.putExtra("type", "04");
                startActivity(intent3);
            }
            break;

            case R.id.other_layout: {
                // Opens the other idea list with type "05", the same code used for the other row
                // request.
                Intent intent4 = new Intent(ActorHomeActivity.this, IdealsAllListActivity.class);
                intent4.putExtra("title", "其它");
                intent4.putExtra("type", "05");
                startActivity(intent4);
            }
            break;

            case R.id.find_cooperat_layout: {
                Intent findCIntent = new Intent(this, SearchCooperationActivity.class);
                // Starts with an empty tagId.
                findCIntent.putExtra("tagId", "");
                // Request code 2 is the one onActivityResult checks before running initData again.
                startActivityForResult(findCIntent, 2);
            }
            break;

            case R.id.actor_my_layout: {
                // Same name lookup as the director case, searching for "演员".
                String actorId = null;
                for (BeanActorSelector.DataBean dataBean : listSelector) {
                    if ("演员".equals(dataBean.getCategoryName())) {
                        actorId = dataBean.getCategoryId();
                        break;
                    }
                }
                // Falls back to "2" when listSelector has no "演员" entry or is still empty.
                if (TextUtils.isEmpty(actorId)) {
                    actorId = "2";
                }
                Intent actorIntent = new Intent(this, SearchActorActivity.class);
                actorIntent.putExtra("categoryId", actorId);
                actorIntent.putExtra("categoryName", "演员");
                startActivity(actorIntent);
            }
            break;

            case R.id.bianju_layout: {
                // Same name lookup as above, searching for "编剧".
                String bianjuId = null;
                for (BeanActorSelector.DataBean dataBean : listSelector) {
                    if ("编剧".equals(dataBean.getCategoryName())) {
                        bianjuId = dataBean.getCategoryId();
                        break;
                    }
                }
                // Falls back to "8" when listSelector has no "编剧" entry or is still empty.
                if (TextUtils.isEmpty(bianjuId)) {
                    bianjuId = "8";
                }
                Intent bianjuIntent = new Intent(this, SearchActorActivity.class);
                bianjuIntent.putExtra("categoryId", bianjuId);
                bianjuIntent.putExtra("categoryName", "编剧");
                startActivity(bianjuIntent);
            }
            break;

            case R.id.novel_layout: {
                // Searches listContentSelector by paraName for "小说".
                String novelId = null;
                for (BeanActorContentSelect.DataBean.ListBean listBean : listContentSelector) {
                    if ("小说".equals(listBean.getParaName())) {
                        novelId = listBean.getParaId();
                        break;
                    }
                }
                // There is no fallback in the novel and script cases: if no entry matched,
                // content_type is put as null.
                Intent novelIntent = new Intent(this, SearchContentActivity.class);
                novelIntent.putExtra("content_type", novelId);
                novelIntent.putExtra("content_type_name", "小说");
                startActivity(novelIntent);
            }
            break;

            case R.id.script_layout: {
                // Same paraName search as the novel case, looking for "剧本".
                String scriptId = null;
                for (BeanActorContentSelect.DataBean.ListBean listBean : listContentSelector) {
                    if ("剧本".equals(listBean.getParaName())) {
                        scriptId = listBean.getParaId();
                        break;
                    }
                }
                Intent scriptIntent = new Intent(this, SearchContentActivity.class);
                scriptIntent.putExtra("content_type", scriptId);
                scriptIntent.putExtra("content_type_name", "剧本");
                startActivity(scriptIntent);
            }
            break;

            case R.id.need_layout: {
                Intent i = new Intent(this, WebViewLoadActivity.class);
                // Builds the page path with the current user's id from Constant.getUserInfo("id").
                i.putExtra("url", "demand_hall/demand_hall.html?userId=" + Constant.getUserInfo("id"));
                i.putExtra("title", "需求大厅");
                // Passes title_state false along with the page path and title.
                i.putExtra("title_state", false);
                this.startActivity(i);
            }
            break;

            case R.id.want_novel_layout: {
                // Opens the novel idea list with type "01", matching the novel row request.
                Intent intent = new Intent(ActorHomeActivity.this, IdealsAllListActivity.class);
                intent.putExtra("title", "文学作品");
                intent.putExtra("type", "01");
                startActivity(intent);
            }
            break;

            case R.id.want_vedio_layout: {
                // Opens the video idea list with type "03", matching the video row request.
                Intent intent1 = new Intent(ActorHomeActivity.this, IdealsAllListActivity.class);
                intent1.putExtra("title", "影像作品");
                intent1.putExtra("type", "03");
                startActivity(intent1);
            }
            break;

            case R.id.want_actor_layout: {
                // Opens the actor idea list with type "02", matching the actor row request.
                Intent intent2 = new Intent(ActorHomeActivity.this, IdealsAllListActivity.class);
                intent2.putExtra("title", "演艺经纪");
                intent2.putExtra("type", "02");
                startActivity(intent2);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Stops the carousel while the activity is paused; onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // viewPager is only assigned in initBanner, so the check skips lifecycle calls that come
        // before initData has run.
        if (viewPager != null) {
            viewPager.stopCircleViewPager();
        }
    }

    /**
     * Restarts the carousel that onPause stopped, again guarded against a viewPager not yet
     * assigned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (viewPager != null) {
            viewPager.startCircleViewPager();
        }
    }

    /**
     * Only request code 2, the find-cooperation search, triggers a reload, and it does so for any
     * resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Re-runs the full load: banner request, a fresh recommendation adapter, the presenter
            // request and every section request for the current title.
            initData();
        }
    }

    /**
     * Presenter failure only dismisses the progress indicator; sections and recommendations keep
     * their current contents.
     */
    @Override
    public void netErr() {
        hideProgress();
    }

    /**
     * Presenter callback for the request made in initData.
     */
    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        hideProgress();
        // Replies whose status is not "1" are ignored entirely, leaving the recommendation block
        // as it was.
        if ("1".equals(recommendBeann.status)) {
            // A successful but empty reply hides the whole recommendation block instead of showing
            // an empty row.
            if (recommendBeann.data.size() == 0) {
                rlRecommend.setVisibility(View.GONE);
            } else {
                // Replaces the shared list contents, so the adapter set in initData sees the new
                // items without being recreated.
                listRecommend.clear();
                listRecommend.addAll(recommendBeann.data);
                // Uses the same title tests as initData, because only the adapter created in the
                // matching branch exists; the other two fields stay null.
                if(title.equals("演艺经纪")){
                    adapterRecommendActor.notifyDataSetChanged();
                }else if(title.equals("文学作品")){
                    adapterRecommendLiterary.notifyDataSetChanged();
                }else {
                    adapterRecommendIdel.notifyDataSetChanged();
                }
            }
        }
    }
}
