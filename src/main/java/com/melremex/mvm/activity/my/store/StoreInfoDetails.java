/*
 * Shows one shop's detail page: a header with name, logo, rating and follow state, a horizontal
 * hot-sale strip, and a paged "all goods" list, each split into video, literary-work and actor
 * categories. Every request is an OkGo post keyed by the "shopId" intent extra. The success
 * callbacks append into list fields that were handed to the adapters in initView, then call
 * notifyDataSetChanged, so initView must run before initData. Tab clicks in onClick only switch
 * the adapters' type string and the underline and colour state. Per-category page counters and
 * filter strings drive the paging, and onLoadMore picks the category from whichever total-tab
 * underline is visible.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterShopActorTotalChoose;
import com.melremex.mvm.adapter.AdapterShopNovelHotSell;
import com.melremex.mvm.adapter.AdapterShopNovelTotalChoose;
import com.melremex.mvm.adapter.AdapterShopTotalGoods;
import com.melremex.mvm.adapter.AdapterStoreHotGoods;
import com.melremex.mvm.bean.BeanPositionName;
import com.melremex.mvm.bean.BeanScriptVersion;
import com.melremex.mvm.bean.BeanShopActor;
import com.melremex.mvm.bean.BeanShopNovelHotSell;
import com.melremex.mvm.bean.BeanStoreAllGoods;
import com.melremex.mvm.bean.BeanStoreHotGoods;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.StarBar;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the XScrollView listener so that pulling up at the bottom reaches onLoadMore;
 * pull-to-refresh is disabled in initView and onRefresh does nothing.
 */
public class StoreInfoDetails extends BaseActivity implements XScrollView.IXScrollViewListener {
    private XScrollView xScrollView;
    private View view;
    private StarBar grade_level;
    private ImageView back_pic,store_icon,guanzhu_Iv,relation_Iv;
    /**
     * quanbu_tv, DCP2K_tv, dianboDCP_tv and shipin form the format filter strip inside
     * formatLayout; they only affect the video "all" list through vedioState.
     */
    private TextView store_name,focus,quanbu_tv,DCP2K_tv,dianboDCP_tv,shipin,vedioTotal,novelTotal,actorTotal;
    private EditText search_et;
    private TextView search_tv;
    private View vedioTotalLine,novelTotalLine,actorTotalLine;
    private LinearLayout formatLayout;
    private TextView vedioHot,novelHot,actorHot;//热卖标题
    private View vedilView,novelView,actorView;//热卖标题下划线
    private LinearLayout linkCustomerService;//联系客服

    private AdapterShopTotalGoods adapterShopTotalGoods;
    private AdapterShopNovelHotSell adapterShopNovelHotSell;
    private AdapterStoreHotGoods adapterHotGoods;
    private AdapterShopNovelTotalChoose adapterShopNovelTotalChoose;
    private AdapterShopActorTotalChoose adapterShopActorTotalChoose;
    private RecyclerView hotSellRecyclerVeiw;
    private RecyclerView novelRecyclerView;
    private RecyclerView actorRecyclerView;
    //分别放置影像、文学作品、演艺三者的热卖数据
    private List<BeanStoreHotGoods.DataBean.ResBean> listVedioHot = new ArrayList<>();
    /**
     * All three hot lists go to the single AdapterShopNovelHotSell; its type string, not separate
     * adapters, decides which list is shown.
     */
    private List<BeanShopNovelHotSell.DataBean.ListBean> listNovleHot = new ArrayList<>();
    private List<BeanShopActor.DataBean.PageListBean> listActorHot = new ArrayList<>();
    //文学作品类型、演员职位标题
    private List<BeanScriptVersion.DataBean.ListBean> listNovelTitle = new ArrayList<>();
    private List<BeanPositionName.DataBean> listActorTitle = new ArrayList<>();

    /**
     * One ListView shows all three "all goods" lists through one adapter whose type selects the
     * list; it sits inside the XScrollView, which does the paging.
     */
    private ListViewInScrollView listView;
    //店铺全部商品
    private List<BeanStoreAllGoods.DataBean> mStoreAllGoodsList = new ArrayList<>();
    //店铺全部商品--剧本/版本
    private List<BeanShopNovelHotSell.DataBean.ListBean> listNovleTotal = new ArrayList<>();
    //店铺全部商品---演员
    private List<BeanShopActor.DataBean.PageListBean> listActorTotal = new ArrayList<>();
    /**
     * Shop owner's id, filled in only by the shop-info response; the chat link in onClick uses it
     * as the conversation target.
     */
    private String user_id;
    @Override
    protected void initView() {
        // The shop layout is inflated separately and handed to the XScrollView; setView comes
        // before the findViewById lookups below, which reach views of that inflated layout through
        // the activity.
        setContentBaseView(R.layout.xscroll_view,true,"店铺详情",this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        view = LayoutInflater.from(StoreInfoDetails.this).inflate(R.layout.activity_store_info_details,null);
        xScrollView.setView(view);
        // Load-more is on and refresh is off, so only onLoadMore is ever driven by the scroll
        // view.
        xScrollView.setPullLoadEnable(true);
        xScrollView.setIXScrollViewListener(this);
        // 设置下拉时不能刷新
        xScrollView.setPullRefreshEnable(false);
        //遍历初始化控件
        grade_level = (StarBar) findViewById(R.id.grade_level);
        back_pic = (ImageView) findViewById(R.id.back_pic);
        store_icon = (ImageView) findViewById(R.id.store_icon);
        guanzhu_Iv = (ImageView) findViewById(R.id.guanzhu_Iv);
        relation_Iv = (ImageView) findViewById(R.id.relation_Iv);
        search_et = (EditText) findViewById(R.id.search_et);
        search_tv = (TextView) findViewById(R.id.search_tv);

        store_name = (TextView) findViewById(R.id.store_name);
        focus = (TextView) findViewById(R.id.focus);
        quanbu_tv = (TextView) findViewById(R.id.quanbu_tv);
        DCP2K_tv = (TextView) findViewById(R.id.DCP2K_tv);
        dianboDCP_tv = (TextView) findViewById(R.id.dianboDCP_tv);
        shipin = (TextView) findViewById(R.id.shipin);
        formatLayout= (LinearLayout) findViewById(R.id.formatLayout);

        grade_level.setClick(false);
        linkCustomerService= (LinearLayout) findViewById(R.id.link_customer_service);
        vedioTotal= (TextView) findViewById(R.id.vedio_total);
        novelTotal= (TextView) findViewById(R.id.novel_total);
        actorTotal= (TextView) findViewById(R.id.actor_total);
        vedioTotalLine= findViewById(R.id.vedio_total_line);
        novelTotalLine= findViewById(R.id.novel_total_line);
        actorTotalLine= findViewById(R.id.actor_total_line);
        vedioHot= (TextView) findViewById(R.id.vedio_hotsell);
        novelHot= (TextView) findViewById(R.id.novel_hotsell);
        actorHot= (TextView) findViewById(R.id.actor_hotsell);
        vedilView=findViewById(R.id.vedio_line);
        novelView=findViewById(R.id.novel_line);
        actorView=findViewById(R.id.actor_line);

        //热卖
        hotSellRecyclerVeiw= (RecyclerView) findViewById(R.id.hot_recycler_view);
        // Hot lists are passed by reference, so later addAll calls in initHotData show up after
        // notifyDataSetChanged without rebuilding the adapter.
        adapterShopNovelHotSell = new AdapterShopNovelHotSell(this,listVedioHot,listNovleHot,listActorHot);
        hotSellRecyclerVeiw.setAdapter(adapterShopNovelHotSell);
        // Hot items scroll sideways; the two category chip rows below use the same horizontal
        // layout.
        hotSellRecyclerVeiw.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        //剧本版本标题
        novelRecyclerView= (RecyclerView) findViewById(R.id.novel_total_recyclerview);
        adapterShopNovelTotalChoose = new AdapterShopNovelTotalChoose(this,listNovelTitle);
        novelRecyclerView.setAdapter(adapterShopNovelTotalChoose);
        novelRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        //演员标题
        actorRecyclerView= (RecyclerView) findViewById(R.id.actor_total_recyclerview);
        adapterShopActorTotalChoose = new AdapterShopActorTotalChoose(this,listActorTitle);
        actorRecyclerView.setAdapter(adapterShopActorTotalChoose);
        actorRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        //全部商品
        listView= (ListViewInScrollView) findViewById(R.id.list_view);
        // Same shared-list pattern as the hot strip: initVedioAllData, initNovelAllData and
        // initActorAllData each fill one of these three lists.
        adapterShopTotalGoods = new AdapterShopTotalGoods(this,mStoreAllGoodsList,listNovleTotal,listActorTotal);
        listView.setAdapter(adapterShopTotalGoods);

        // The starting types match the starting tab state set next: video hot, video all, format
        // strip visible, both chip rows hidden.
        adapterShopNovelHotSell.setType("影像热卖");
        adapterShopTotalGoods.setType("影像全部");

        formatLayout.setVisibility(View.VISIBLE);
        novelRecyclerView.setVisibility(View.GONE);
        actorRecyclerView.setVisibility(View.GONE);

        // Picking a literary-work category restarts that list: clear the old items, store the
        // chosen id as the filter, go back to page 1 and fetch. Clearing first makes the new first
        // page replace the old results rather than append to them.
        adapterShopNovelTotalChoose.setItemClickListener(new AdapterShopNovelTotalChoose.OnItemClickListener() {
            @Override
            public void onClick(int postition, String paramId) {

                listNovleTotal.clear();
                novelState=paramId;
                novelPage=1;
                initNovelAllData();
            }
        });

        adapterShopActorTotalChoose.setItemClickListener(new AdapterShopActorTotalChoose.OnItemClickListener() {
            @Override
            public void onClick(int postition, String id) {

            }
        });
        // Registers the clickable views; their ids are the cases that onClick switches on.
        initListeners(relation_Iv,linkCustomerService,guanzhu_Iv,vedioHot,novelHot,actorHot,vedioTotal,novelTotal,actorTotal,quanbu_tv,DCP2K_tv,dianboDCP_tv,shipin);
    }

    @Override
    public void initData() {
        //店铺详情接口
        initBaseData();
        //热卖数据
        initHotData();
        //影像全部数据
        initVedioAllData();
        //剧本全部数据
        initNovelAllData();
        //演员全部数据
        initActorAllData();

        initTitle();
    }
    @Override
    protected  void connectNetLoadData(){

    }
    /**
     * Loads the header. The star mark is the mean of the service, description and logistics
     * grades, turned into a string and parsed back to float; for grades 5, 4 and 3, (5+4+3)/3.0 =
     * 4.0, giving 4.0f.
     */
    private void initBaseData() {
        Map<String,String> m= new HashMap<>();
        Log.d("------",getIntent().getStringExtra("shopId")+Constant.getUserInfo("id")+"");
        m.put("shopId",getIntent().getStringExtra("shopId"));
        m.put("userId",  Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST + "mvm_store/LookAtMyShop").params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Nothing in the header changes unless ParseJson.dataStatus accepts the response,
                // so on failure the layout defaults stay.
                if(ParseJson.dataStatus(s)){
                    Log.d("------店铺详情",s.toString());
                    com.melremex.mvm.bean.BeanLookShopInfo beanLookShopInfo = new Gson().fromJson(s, com.melremex.mvm.bean.BeanLookShopInfo.class);
                    store_name.setText(beanLookShopInfo.getData().getShop_name());
                    user_id = beanLookShopInfo.getData().getUser_id();
                    // The logo loads only when Constant.isEmpty returns a non-empty string for the
                    // URL, so Picasso is never given a missing address.
                    if(!Constant.isEmpty(beanLookShopInfo.getData().getShop_logo_url()).equals("")){
                        Picasso.with(StoreInfoDetails.this).load(beanLookShopInfo.getData().getShop_logo_url()).into(store_icon);
                    }

                    // When the viewer owns the shop, the chat entry is hidden with INVISIBLE,
                    // which keeps its space so the row layout does not shift; anyone else sees it.
                    if( Constant.isEmpty( beanLookShopInfo.getData().getUser_id()).equals(Constant.getUserInfo("id"))){
                        linkCustomerService.setVisibility(View.INVISIBLE);
                    }else{
                        linkCustomerService.setVisibility(View.VISIBLE);
                    }

                    //评分
                    grade_level.setStarMark(Float.parseFloat((beanLookShopInfo.getData().getService_grade()+beanLookShopInfo.getData().getDesc_grade()+beanLookShopInfo.getData().getLogistics_grade())/3.0+""));
                    //是否已经关注了
                    if(beanLookShopInfo.getData().getIs_Focus()==1){
                        focus.setText("已关注");
                        guanzhu_Iv.setBackground(getResources().getDrawable(R.mipmap.focused));
                    }
                }
                }


        });
    }

    /**
     *热卖数据
     */
    private void initHotData() {
  //影像、剧本、演员的热卖数据
        //影像
        Map<String,String> m= new HashMap<>();
        // Hot videos: first page only, 15 items, isHot set. Nothing advances this request, so the
        // strip never pages.
        m.put("isPage","Y");
        m.put("page","1");
        m.put("count","15");
        m.put("shopId",getIntent().getStringExtra("shopId"));
        m.put("isHot","1");
        OkGo.post(UrlCollect.HOST + "mvm_product/listProductByShopId").params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("热卖数据", "热卖数据长度" + s);
                if(ParseJson.dataStatus(s)){
                    com.melremex.mvm.bean.BeanStoreHotGoods beanStoreHotGoods = new Gson().fromJson(s,
                            com.melremex.mvm.bean.BeanStoreHotGoods.class);
                    // Appends without clearing; this is safe only because initHotData runs just
                    // once, from initData.
                    listVedioHot.addAll(beanStoreHotGoods.getData().getRes());
                  adapterShopNovelHotSell.notifyDataSetChanged();

                }

            }
        });

        //剧本、版本
        Map<String,String> novelMap= new HashMap<>();
        // Same endpoint as initNovelAllData, but it asks for recommended works, 5 items, and sends
        // no worksType.
        novelMap.put("isRecommend","1");
        novelMap.put("shopId",getIntent().getStringExtra("shopId"));
        novelMap.put("count","5");
        novelMap.put("isPage","Y");

        novelMap.put("page","1");
        OkGo.post(UrlCollect.HOST + "content/shop/getLiteraryWorks").tag(this).params(novelMap).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("====", "=====文学作品热卖++++" + s);
                // A rejected response shows a "no data" toast and leaves listNovleHot unchanged.
                if (!ParseJson.dataStatus(s)) {
                    showToast("暂无数据");
                } else {
                    BeanShopNovelHotSell beanShopNovelHotSell = new Gson().fromJson(s, BeanShopNovelHotSell.class);
                    listNovleHot.addAll(beanShopNovelHotSell.getData().getList());
                    adapterShopNovelHotSell.notifyDataSetChanged();
                }
            }
        });


        //演员
        Map<String,String> actorMap= new HashMap<>();
        // Hot actors are asked for with isHot only, with no paging parameters, and come back in
        // the same BeanShopActor shape as the full actor list.
        actorMap.put("shopId",getIntent().getStringExtra("shopId"));
        actorMap.put("isHot","1");
        OkGo.post(UrlCollect.HOST + "artist_product/shop/listPersonnelByShopId.do").tag(this).params(actorMap).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!ParseJson.dataStatus(s)) {
                    showToast("暂无数据");
                } else {
                            BeanShopActor beanShopNovelHotSell = new Gson().fromJson(s, BeanShopActor.class);

                            listActorHot.addAll(beanShopNovelHotSell.getData().getPageList());
                            adapterShopNovelHotSell.notifyDataSetChanged();

                }
            }
        });

    }

    //影像平铺
    private void initVedioAllData() {
        // Builds the video page request from the shared vedioPage and vedioState fields, which are
        // declared below the method; the format filter clicks reset both before calling in again.
        Map<String,String> m= new HashMap<>();
        m.put("userId",Constant.getUserInfo("id"));
        m.put("shopId",getIntent().getStringExtra("shopId"));
        m.put("isPage","Y");
        m.put("count","15");
        m.put("page",vedioPage+"");
        m.put("format",vedioState);

        OkGo.post(UrlCollect.HOST + "mvm_store/shopProduct").params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("店铺全部数据", s.toString());
                // The load-more indicator is stopped on every success before the status check, so
                // a rejected response still ends the spinner.
                xScrollView.stopLoadMore();
                if(ParseJson.dataStatus(s)){
                    com.melremex.mvm.bean.BeanStoreAllGoods beanStoreAllGoods = new Gson().fromJson(s, com.melremex.mvm.bean.BeanStoreAllGoods.class);
                    mStoreAllGoodsList.addAll(beanStoreAllGoods.getData());
                    adapterShopTotalGoods.notifyDataSetChanged();
                    // The page only advances when something came back. Example: page 1 returns 15
                    // items, so vedioPage becomes 2 and the next load-more asks for page 2; if
                    // page 2 is empty, a "loaded all" toast shows and vedioPage stays 2, so later
                    // scrolls ask for page 2 again.
                    if(beanStoreAllGoods.getData().size()==0){
                        showToast("已加载全部数据");
                    }else{
                        vedioPage++;
                    }
                }
            }
        });
    }
    /**
     * Paging and filter state, one pair per category. The page holds the next page to request, and
     * each one starts at 1.
     */
    int vedioPage =1;
    int novelPage =1;
    int actorPage =1;
    String vedioState="";
    String novelState="";
    /**
     * actorState is kept alongside the others but no request in this class reads it.
     */
    String actorState="";
/**
 * 剧本、版本平铺全部数据
 * */
    private void initNovelAllData() {
        Map<String,String> novelMap= new HashMap<>();
        novelMap.put("shopId",getIntent().getStringExtra("shopId"));
        // A category id of 20010 is sent as an empty worksType, and every other id is passed
        // through unchanged.
        if(novelState.equals("20010")){
            novelMap.put("worksType","");
        }else {
            novelMap.put("worksType",novelState);
        }
        novelMap.put("isPage","Y");
        novelMap.put("count","15");
        novelMap.put("page",novelPage+"");
        // Same endpoint as the recommended-works request in initHotData, here paged 15 at a time
        // with the chosen worksType.
        OkGo.post(UrlCollect.HOST + "content/shop/getLiteraryWorks").tag(this).params(novelMap).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("文学作品全部===", s.toString());
                xScrollView.stopLoadMore();
                if (!ParseJson.dataStatus(s)) {
                    showToast("暂无数据");
                } else {
                    BeanShopNovelHotSell beanShopNovelHotSell = new Gson().fromJson(s, BeanShopNovelHotSell.class);
                    listNovleTotal.addAll(beanShopNovelHotSell.getData().getList());
                    // Refreshes the shared total adapter; the new items show only while its type
                    // is the literary-work one.
                    adapterShopTotalGoods.notifyDataSetChanged();
                    // Same rule as the video list: an empty page shows the end toast and keeps
                    // novelPage, and a non-empty page moves it on by one.
                    if(beanShopNovelHotSell.getData().getList().size()==0){
                        showToast("已加载全部数据");
                    }else{
                        novelPage++;
                    }
                }
            }
        });
    }

    /**
     * The actor list pages with pageNum and pageSize instead of page and count, using the same
     * endpoint as the hot actor strip without isHot.
     */
    private void initActorAllData() {
        Map<String,String> actorMap= new HashMap<>();
        actorMap.put("shopId",getIntent().getStringExtra("shopId"));
        actorMap.put("pageNum",actorPage+"");
        actorMap.put("pageSize","15");
        OkGo.post(UrlCollect.HOST + "artist_product/shop/listPersonnelByShopId.do").tag(this).params(actorMap).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                xScrollView.stopLoadMore();
                if (!ParseJson.dataStatus(s)) {
                    showToast("暂无数据");
                } else {
                    BeanShopActor beanShopNovelHotSell = new Gson().fromJson(s, BeanShopActor.class);
                    listActorTotal.addAll(beanShopNovelHotSell.getData().getPageList());
                    adapterShopTotalGoods.notifyDataSetChanged();
                    // actorPage advances only after a non-empty page; an empty page ends with the
                    // toast and the counter stays where it was.
                    if(beanShopNovelHotSell.getData().getPageList().size()==0){
                        showToast("已加载全部数据");
                    }else{
                        actorPage++;
                    }
                }
            }

        });
    }

    /**
     * Fills the two category chip rows: literary-work types from the param endpoint, and actor
     * positions from a request that takes no parameters.
     */
    private void initTitle() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        OkGo.post(UrlCollect.HOST + "content/param").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    com.melremex.mvm.bean.BeanScriptVersion bean = new Gson().fromJson(s, com.melremex.mvm.bean.BeanScriptVersion.class);
                    // The chip adapter's click callback hands back a paramId from these items,
                    // which becomes novelState in initView's listener.
                    listNovelTitle.addAll(bean.getData().getList());
                    adapterShopNovelTotalChoose.notifyDataSetChanged();
                }
            }
        });

        OkGo.post(UrlCollect.HOST + "artist_product/category/listPositionForProject.do").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!ParseJson.dataStatus(s)) {
                    showToast("暂无数据");
                } else {
                    BeanPositionName beanPositionName = new Gson().fromJson(s, BeanPositionName.class);
                    listActorTitle.addAll(beanPositionName.getData());
                    adapterShopActorTotalChoose.notifyDataSetChanged();
                }
            }

        });

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.link_customer_service://联系客服
                Intent intent = new Intent(StoreInfoDetails.this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                // Builds a relative chat page address for the web view. The user name goes through
                // Uri.encode so spaces or '&' in it cannot break the query, while the ids are
                // appended as they are.
                intent.putExtra("url", "instant_messaging/chat.html?" + "dis=&goto=&fromUser=" +   Uri.encode(Constant.getUserInfo("name"))+ "&to=" + user_id +
                        "&toUser=&userId=" +  Constant.getUserInfo("id") + "&shopId=" + getIntent().getStringExtra("shopId") + "&productId=&type=buyer" +"&toUserId="+ user_id +
                        "&productType=&init=0");
                intent.putExtra("title_state", false);
                startActivity(intent);
                break;
            case R.id.relation_Iv://联系方式
                // The dialog shows the number in its dashed form, and its confirm callback dials
                // the same digits without dashes, since those go into a tel: URI.
                DialogConnectService dialogConnectService = new DialogConnectService(StoreInfoDetails.this, "400-555-0100", "呼叫");
                dialogConnectService.setSureCallBack(new DialogConnectService.SureCallBack() {

                    @Override
                    public void callService() {
                        call("4005550100");
                    }
                });
                dialogConnectService.show();

                break;
            case R.id.guanzhu_Iv://关注接口
                // Follow only fires while the label still shows the not-followed text; once it
                // reads followed, the click does nothing, as no unfollow request exists here.
                if(focus.getText().toString().equals("加关注")){
                    Map<String,String> m = new HashMap<>();
                    m.put("shopId",getIntent().getStringExtra("shopId"));
                    m.put("format","0");
                    m.put("userId",Constant.getUserInfo("id"));
                    OkGo.post(UrlCollect.HOST + "mvm_store/payAttentionToStore").params(m).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The label and icon switch only after the server accepts, the same
                            // state the header sets when is_Focus is 1.
                            if(ParseJson.dataStatus(s)){
                                focus.setText("已关注");
                                guanzhu_Iv.setBackground(getResources().getDrawable(R.mipmap.focused));
                            }
                        }
                    });
                }

                break;
            case R.id.vedio_hotsell://热卖影像
                // A visible underline means the tab is already selected, so a repeated tap changes
                // nothing. Otherwise it sets the adapter type, recolours the titles, moves the
                // underline and redraws from the already loaded list, with no new request.
                if(vedilView.getVisibility()!=View.VISIBLE){
                    adapterShopNovelHotSell.setType("影像热卖");

                    vedioHot.setTextColor(getResources().getColor(R.color.red_font));
                    novelHot.setTextColor(getResources().getColor(R.color.text_grey));
                    actorHot.setTextColor(getResources().getColor(R.color.text_grey));

                    vedilView.setVisibility(View.VISIBLE);
                    novelView.setVisibility(View.INVISIBLE);
                    actorView.setVisibility(View.INVISIBLE);
                    adapterShopNovelHotSell.notifyDataSetChanged();


                }
                break;
            case R.id.novel_hotsell://热卖剧本
                // Same pattern as the video hot tab, selecting the literary-work hot list.
                if(novelView.getVisibility()!=View.VISIBLE){
                    adapterShopNovelHotSell.setType("文学作品热卖");

                    vedioHot.setTextColor(getResources().getColor(R.color.text_grey));
                    novelHot.setTextColor(getResources().getColor(R.color.red_font));
                    actorHot.setTextColor(getResources().getColor(R.color.text_grey));

                    vedilView.setVisibility(View.INVISIBLE);
                    novelView.setVisibility(View.VISIBLE);
                    actorView.setVisibility(View.INVISIBLE);
                    adapterShopNovelHotSell.notifyDataSetChanged();
                }
                break;
            case R.id.actor_hotsell://热卖演员
                // Same pattern, selecting the actor hot list.
                if(actorView.getVisibility()!=View.VISIBLE){
                    adapterShopNovelHotSell.setType("演艺热卖");

                    vedioHot.setTextColor(getResources().getColor(R.color.text_grey));
                    novelHot.setTextColor(getResources().getColor(R.color.text_grey));
                    actorHot.setTextColor(getResources().getColor(R.color.red_font));

                    vedilView.setVisibility(View.INVISIBLE);
                    novelView.setVisibility(View.INVISIBLE);
                    actorView.setVisibility(View.VISIBLE);
                    adapterShopNovelHotSell.notifyDataSetChanged();
                }
                break;
            case R.id.vedio_total://影像版本
                // Switches the total list to video and shows the format strip while hiding both
                // chip rows. The underline set here is also what onLoadMore reads to pick the
                // video request.
                if(vedioTotalLine.getVisibility()!=View.VISIBLE){
                    adapterShopTotalGoods.setType("影像全部");
                    vedioTotalLine.setVisibility(View.VISIBLE);
                    novelTotalLine.setVisibility(View.INVISIBLE);
                    actorTotalLine.setVisibility(View.INVISIBLE);
                    formatLayout.setVisibility(View.VISIBLE);
                    novelRecyclerView.setVisibility(View.GONE);
                    actorRecyclerView.setVisibility(View.GONE);

                    vedioTotal.setTextColor(getResources().getColor(R.color.red_font));
                    novelTotal.setTextColor(getResources().getColor(R.color.text_black));
                    actorTotal.setTextColor(getResources().getColor(R.color.text_black));
                    adapterShopTotalGoods.notifyDataSetChanged();
                }
                break;
            case R.id.novel_total://文学作品
                // Switches to literary works: the format strip hides and the literary-work chip
                // row shows, so the category filter can be used.
                if(novelTotalLine.getVisibility()!=View.VISIBLE){
                    adapterShopTotalGoods.setType("文学作品全部");
                    vedioTotalLine.setVisibility(View.INVISIBLE);
                    novelTotalLine.setVisibility(View.VISIBLE);
                    actorTotalLine.setVisibility(View.INVISIBLE);
                    formatLayout.setVisibility(View.GONE);
                    novelRecyclerView.setVisibility(View.VISIBLE);
                    actorRecyclerView.setVisibility(View.GONE);

                    vedioTotal.setTextColor(getResources().getColor(R.color.text_black));
                    novelTotal.setTextColor(getResources().getColor(R.color.red_font));
                    actorTotal.setTextColor(getResources().getColor(R.color.text_black));
                    adapterShopTotalGoods.notifyDataSetChanged();


                }
                break;
            case R.id.actor_total:
                // Switches to actors with both the format strip and the two chip rows hidden.
                if(actorTotalLine.getVisibility()!=View.VISIBLE){
                    adapterShopTotalGoods.setType("演艺全部");
                    vedioTotalLine.setVisibility(View.INVISIBLE);
                    novelTotalLine.setVisibility(View.INVISIBLE);
                    actorTotalLine.setVisibility(View.VISIBLE);
                    formatLayout.setVisibility(View.GONE);
                    novelRecyclerView.setVisibility(View.GONE);
                    actorRecyclerView.setVisibility(View.GONE);
                    vedioTotal.setTextColor(getResources().getColor(R.color.text_black));
                    novelTotal.setTextColor(getResources().getColor(R.color.text_black));
                    actorTotal.setTextColor(getResources().getColor(R.color.red_font));

                    adapterShopTotalGoods.notifyDataSetChanged();
                }
                break;
            // Each format button uses the same sequence: highlight itself, clear the video list,
            // set vedioState, reset vedioPage to 1 and fetch. This button sends an empty format to
            // list every format.
            case R.id.quanbu_tv:
                quanbu_tv.setTextColor(getResources().getColor(R.color.red_font));
                DCP2K_tv.setTextColor(getResources().getColor(R.color.text_black));
                dianboDCP_tv.setTextColor(getResources().getColor(R.color.text_black));
                shipin.setTextColor(getResources().getColor(R.color.text_black));
                mStoreAllGoodsList.clear();
                vedioState = "";
                vedioPage =1;
                initVedioAllData();
                break;

            case R.id.DCP2K_tv:
                quanbu_tv.setTextColor(getResources().getColor(R.color.text_black));
                DCP2K_tv.setTextColor(getResources().getColor(R.color.red_font));
                dianboDCP_tv.setTextColor(getResources().getColor(R.color.text_black));
                shipin.setTextColor(getResources().getColor(R.color.text_black));
                mStoreAllGoodsList.clear();
                // Filtering by this format works the same way; the tab restarts from page 1
                // whatever page had been reached before.
                vedioState = "04001";
                vedioPage =1;
                initVedioAllData();
                break;

            case R.id.dianboDCP_tv:
                quanbu_tv.setTextColor(getResources().getColor(R.color.text_black));
                DCP2K_tv.setTextColor(getResources().getColor(R.color.text_black));
                dianboDCP_tv.setTextColor(getResources().getColor(R.color.red_font));
                shipin.setTextColor(getResources().getColor(R.color.text_black));
                mStoreAllGoodsList.clear();
                vedioState = "04002";
                vedioPage =1;
                initVedioAllData();
                break;

            case R.id.shipin:
                quanbu_tv.setTextColor(getResources().getColor(R.color.text_black));
                DCP2K_tv.setTextColor(getResources().getColor(R.color.text_black));
                dianboDCP_tv.setTextColor(getResources().getColor(R.color.text_black));
                shipin.setTextColor(getResources().getColor(R.color.red_font));
                mStoreAllGoodsList.clear();
                vedioState = "04003";
                vedioPage =1;
                initVedioAllData();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {//按当前选中的全部标签加载对应的全部数据

        if(vedioTotalLine.getVisibility()==View.VISIBLE){
            initVedioAllData();
        }else if(novelTotalLine.getVisibility()==View.VISIBLE){
            initNovelAllData();
        }else{
            initActorAllData();
        }

    }
    /**
     * 打电话
     *
     * @param phone
     */
    private void call(String phone) {

        // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
        // call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }
}
