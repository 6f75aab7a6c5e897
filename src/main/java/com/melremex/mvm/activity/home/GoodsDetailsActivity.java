/*
 * Shows the detail page for one film or karaoke product. On it the user picks a release format and
 * a purchase option, toggles collection of the product and following of its shop, and then moves
 * on to a cart, order, address or equipment step. initView binds the views and starts independent
 * network loads. The product-detail response fills listZhiShi (formats) and listBuyType (purchase
 * options), then calls setData and afterwards checkFocusCollect, which needs the shopId that
 * setData assigns. The click handlers share the selection flags in those two lists, the
 * transportState/transportNocState pair and the price text in goodsMoney, from which every
 * checkout path parses the unit price, while isBack decides whether onPause writes an analytics
 * leave record.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.activity.shop.ShoppingTrolleyActivity;
import com.melremex.mvm.adapter.AdapterGoodsDetailsBuyType;
import com.melremex.mvm.adapter.AdapterGoodsDetailsCommit;
import com.melremex.mvm.adapter.AdapterGoodsDetailsPeopleDescribe;
import com.melremex.mvm.adapter.AdapterGoodsDetailsPoster;
import com.melremex.mvm.adapter.AdapterGoodsDetailsPreview;
import com.melremex.mvm.adapter.AdapterGoodsDetailsZhiShiRecycler;
import com.melremex.mvm.adapter.AdapterVideoRecommend;
import com.melremex.mvm.bean.BeanCinemaIdTheaterId;
import com.melremex.mvm.bean.BeanGoodsDetailPoster;
import com.melremex.mvm.bean.BeanGoodsDetails;
import com.melremex.mvm.bean.BeanGoodsDetailsBuyType;
import com.melremex.mvm.bean.BeanGoodsDetailsEQInfo;
import com.melremex.mvm.bean.BeanGoodsDetailsPreivew;
import com.melremex.mvm.bean.BeanGoodsEquipmentList;
import com.melremex.mvm.bean.BeanGoodsIssueList;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.dialog.DialogGoodsAddFenpiaofang;
import com.melremex.mvm.dialog.DialogGoodsAddMaiduan;
import com.melremex.mvm.dialog.DialogGoodsAddMaiduanTwo;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.presscenter.home.AutoRecommendHomePresscenter;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.view.RecommendView;
import com.melremex.mvm.widget.GridViewInScrollView;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.RoundedImageView;
import com.melremex.mvm.widget.StarBar;
import com.melremex.mvm.widget.XScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements RecommendView so that the recommendation presenter created in initView can deliver
 * its results through getRecommendData and report a network failure through netErr, both of which
 * also hide the loading spinner.
 */
public class GoodsDetailsActivity extends BaseActivity implements RecommendView{

    private TextView wuliu;
    private ListViewInScrollView commitListView;
    private ListViewInScrollView peopleDescribeListView;
    private AdapterGoodsDetailsPeopleDescribe adapterPeopleDescribe;
    /**
     * Outer scroll container. The page body is inflated separately into view and handed to it in
     * initView, so body widgets are looked up through view and not on the activity.
     */
    private XScrollView xScrollView;
    //商品总评论数
    private TextView totalCommitNum;
    //影片评分
    private TextView score;
    //评论人数
    private TextView scorePersonNumber;
    //原片宣传图
    private RecyclerView posterRecycler;
    private AdapterGoodsDetailsPoster adapterPoster;
    private TagFlowLayout tagListView;
    private StarBar starBar;
    private RecyclerView recyclerViewRecommend;
    private View view;
    /**
     * start_time is set in onResume and end_time in toBuriedPoint. Their difference, in whole
     * seconds, is the dwell time written into each analytics record.
     */
    private Long start_time, end_time;
    private RoundedImageView moviePic;
    private ImageView collectPic;
    private LinearLayout collectLayout, lookLayout, wantLookLayout, connectLayout,  commitLayout;
    private TextView name, type, verify, author, longTime, containType, containLanguage, goodsMoney, collectText;
    private RecyclerView priviewRecycler;
    private AdapterGoodsDetailsPreview adapterPreview;
    //项目简介
    private TextView contentDescribe;
    private TextView addShoppingCar, buyNow;
    //影片介绍
    private TextView storyDescribe;
    private RelativeLayout commentLayout, commentNumLayout;
    private AdapterGoodsDetailsCommit adapterCommit;
    private AdapterGoodsDetailsZhiShiRecycler adapterZhiShi;
    private AdapterGoodsDetailsBuyType adapterBuyType;
    /**
     * approveState comes from the certificate-state request. isCollect and isFocus mirror the
     * server's collection and shop-follow state, and they decide which request the collect and
     * follow buttons send and which way their look flips.
     */
    boolean approveState, isCollect, isFocus;
    private GridViewInScrollView buyTypeGridView;
    private GridViewInScrollView  zhishiRecyclerView;
    private ImageView shopLogo;
    private TextView  shopFocus, upOpusNum, shopName;
    private RelativeLayout previewLayout, shopLayout, containLanguageLayout;
    private TextView posterRadio, previewRadio;
    /**
     * Each becomes true once the poster list or the preview list ends up non-empty. While both
     * stay false the whole poster/preview section is hidden.
     */
    boolean posterState, previewState;
    /**
     * language, zhishiType and buyType are filled by setData from the selected format and the
     * selected purchase option.
     */
    String language, zhishiType, buyType;
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;
    private AdapterVideoRecommend adapterVideoRecommend;
    /**
     * User id of the shop owner, read from the shop-details response. It is placed into the chat
     * page parameters and keeps its default of 0 until that response has been parsed.
     */
    private int toUserId;
    /**
     * shopId starts as an empty string so that onResume can tell whether product details have
     * arrived before it re-checks collection and follow state. goodsId, goodsName and goodsPrice
     * are filled from the detail response, and several purchase paths and dialogs reuse them.
     */
    String productId, goodsName, shopId="", goodsPrice, goodsId, sendType;
    /**
     * Product type code sent with the recommendation request, chosen in initView from klokVedio:
     * "00103" for the karaoke variant, "00101" otherwise.
     */
    private String proType = "";
    private List<BeanGoodsDetailPoster.DataBean> listPoster = new ArrayList<>();
    private List<BeanGoodsDetailsPreivew.DataBean> listPreview = new ArrayList<>();
    /**
     * Backing list of the people adapter. setData clears it and puts in a single entry, the
     * product's actor text.
     */
    private List<String> list = new ArrayList<>();
    private List<BeanGoodsIssueList.DataBean> listIssue = new ArrayList<>();
    /**
     * Format entries from the detail response. Each carries its own prices, purchase flags, mode,
     * language, format text and a styleState selection flag, and the click handlers keep at most
     * one entry selected.
     */
    private List<BeanGoodsDetails.DataBean.ProductDetailsBean> listZhiShi = new ArrayList<>();
    /**
     * Purchase options built from the selected format's flags. Each holds a display name, a price
     * string and a selected state, and whenever the list is rebuilt with at least one entry, its
     * first entry is the selected one.
     */
    private List<BeanGoodsDetailsBuyType> listBuyType=  new ArrayList<>();
    //卡拉OK和影视
    String klokVedio;
    TextView transportNoc;
    boolean transportNocState;
    /**
     * transportState and transportNocState record which of the two delivery buttons is
     * highlighted. Every handler that sets one also sets the other, so at most one is true.
     * Checkout maps them to logisticsMode 13002 or 13001, or 13003 when neither is set.
     */
    boolean transportState;
    TextView transportType;
    private List<RecommendBean.DataBean> listRecommend = new ArrayList<>();
    /**
     * Read from the "user" preferences in initView. An empty value hides the transportNoc button
     * whenever the format or a non-buyout purchase option is chosen, and a non-empty value shows
     * it.
     */
    String nocId;
    /**
     * Detail data from the successful productDetail response. It stays null until then, which is
     * why the shop, chat, cart and buy-now cases return early on null.
     */
    BeanGoodsDetails.DataBean bean;
    /**
     * Page code written into every analytics record and handed to several adapters: "1021" for the
     * karaoke variant, "1011" otherwise.
     */
    private String curPoint = "";
    /**
     * True while the user is on this page. Navigation paths that log their own analytics record
     * set it to false so that onPause does not log a second one, and onResume sets it back to
     * true.
     */
    private boolean isBack = true;
    @Override
    protected void initView() {
        // productId comes from the launching intent and keys every product request below.
        productId = getIntent().getStringExtra("productId");
        klokVedio = Constant.isEmpty(getIntent().getStringExtra("klokVedio"));
        String title;
        // The comparison is written as "klok".equals(...), so a missing or null extra also falls
        // through to the film branch instead of throwing.
        if("klok".equals(klokVedio))
        {
            title = "卡拉ok";
            curPoint = "1021";
            proType= "00103";
        }else{
            title = "影片详情";
            curPoint = "1011";
            proType= "00101";
        }
        // Installs the scroll-view layout with the title chosen above. The spinner shown next is
        // hidden by the product-detail callback, getRecommendData or netErr, whichever runs first.
        setContentBaseView(R.layout.activity_goods_details_xscroll_view,true, title,this);
        showProgress();
        xScrollView = findViewById(R.id.xscroll_view);
        // The body layout is inflated without a parent and given to the scroll view. Its widgets
        // are therefore found through view, while the bottom bar, collect icon and recommendation
        // list are found on the activity itself.
        view = LayoutInflater.from(this).inflate(R.layout.activity_goods_details, null);
        // Pull-to-refresh and load-more are both turned off, so the scroll view serves only as a
        // container for the inflated body.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setView(view);

        collectPic = findViewById(R.id.collect_pic);
        moviePic = view.findViewById(R.id.movie_pic);
        name = view.findViewById(R.id.movie_name);
        author = view.findViewById(R.id.movie_author);
        type = view.findViewById(R.id.movie_type);
        verify = view.findViewById(R.id.movie_varify);
        longTime = view.findViewById(R.id.movie_long);
        wuliu = view.findViewById(R.id.movie_wuliu);
        containLanguageLayout = view.findViewById(R.id.contain_language_layout);
        wantLookLayout = view.findViewById(R.id.want_look_layout);
        commitLayout = view.findViewById(R.id.commit_layout);
        contentDescribe = view.findViewById(R.id.content_describe);
        storyDescribe = view.findViewById(R.id.movie_story_describe);
        score = view.findViewById(R.id.score);
        starBar = view.findViewById(R.id.grade_level);
        scorePersonNumber = view.findViewById(R.id.comment_number);
        commentNumLayout = view.findViewById(R.id.coment_number_layout);
        tagListView = view.findViewById(R.id.tag_list_view);
        // Gives the cover image focus, including in touch mode, so that it becomes the initially
        // focused view rather than one of the nested list or grid views further down the body.
        moviePic.setFocusable(true);
        moviePic.requestFocus();
        moviePic.setFocusableInTouchMode(true);
        moviePic.requestFocusFromTouch();

        // The presenter reports back to this activity through getRecommendData or netErr, and
        // loadData triggers its request.
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
        recyclerViewRecommend = findViewById(R.id.recyclerview_recommend);
        adapterVideoRecommend = new AdapterVideoRecommend(GoodsDetailsActivity.this, listRecommend);
        recyclerViewRecommend.setAdapter(adapterVideoRecommend);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(GoodsDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Each recommendation cell carries its RecommendBean.DataBean as the view tag. Product
        // type "00102" opens the game page with gameId. Any other type reopens this activity for
        // the tapped product, passing "vedio" for 00101 and "klok" for 00103 so that the new page
        // picks the matching variant. The fromAct extra is what the new page's onPause later logs
        // as both source and target.
        adapterVideoRecommend.setItemOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) view.getTag();
                Intent intent;
                if ("00102".equals(dataBean.proType)) {
                    intent = new Intent(GoodsDetailsActivity.this, GameDeatailActivity.class);
                    intent.putExtra("gameId", dataBean.pid);
                } else {
                    intent = new Intent(GoodsDetailsActivity.this, GoodsDetailsActivity.class);
                    intent.putExtra("productId", dataBean.pid);
                    if ("00101".equals(dataBean.proType)) {
                        intent.putExtra("klokVedio", "vedio");
                    } else if ("00103".equals(dataBean.proType)) {
                        intent.putExtra("klokVedio", "klok");
                    }
                }
                intent.putExtra("fromAct", "1011");
                startActivity(intent);
            }
        });
        posterRadio = view.findViewById(R.id.poster_radio);
        previewRadio = view.findViewById(R.id.preview_radio);
        previewLayout = view.findViewById(R.id.preview_layout);
        posterRecycler = view.findViewById(R.id.movie_poster_recycler_view);
        adapterPoster = new AdapterGoodsDetailsPoster(GoodsDetailsActivity.this, listPoster);
        // The poster, preview and people adapters get the same page code that this activity writes
        // into its analytics records.
        adapterPoster.setTypes(curPoint);
        posterRecycler.setAdapter(adapterPoster);
        posterRecycler.setLayoutManager(new LinearLayoutManager(GoodsDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));

        priviewRecycler = view.findViewById(R.id.movie_preview_recycler_view);
        adapterPreview = new AdapterGoodsDetailsPreview(GoodsDetailsActivity.this, listPreview);
        adapterPreview.setTypes(curPoint);
        priviewRecycler.setAdapter(adapterPreview);
        priviewRecycler.setLayoutManager(new LinearLayoutManager(GoodsDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));

        commentLayout = view.findViewById(R.id.comment_layout);
        commitListView = view.findViewById(R.id.commit_listview);
        adapterCommit = new AdapterGoodsDetailsCommit(GoodsDetailsActivity.this, listIssue);
        commitListView.setAdapter(adapterCommit);
        totalCommitNum = view.findViewById(R.id.movie_total_comment);
        peopleDescribeListView = view.findViewById(R.id.people_translate_listview);
        // The people adapter shares the list field, which setData refills with the actor text once
        // details arrive.
        adapterPeopleDescribe = new AdapterGoodsDetailsPeopleDescribe(GoodsDetailsActivity.this, list);
        adapterPeopleDescribe.setFromAct(curPoint);
        peopleDescribeListView.setAdapter(adapterPeopleDescribe);
        zhishiRecyclerView = view.findViewById(R.id.movie_sale_type_recycler);
        adapterZhiShi = new AdapterGoodsDetailsZhiShiRecycler(GoodsDetailsActivity.this, listZhiShi);
        zhishiRecyclerView.setAdapter(adapterZhiShi);
        containLanguage = view.findViewById(R.id.contain_language);
        containType= view.findViewById(R.id.contain_type);
        buyTypeGridView = view.findViewById(R.id.movie_sale_version_recycler);
        adapterBuyType = new AdapterGoodsDetailsBuyType(GoodsDetailsActivity.this, listBuyType);
        buyTypeGridView.setAdapter(adapterBuyType);

        goodsMoney = view.findViewById(R.id.goods_money);
        transportType= view.findViewById(R.id.transport_type);
        transportNoc = view.findViewById(R.id.transport_noc);
        // The collect, look, connect, cart and buy-now views sit in the activity layout outside
        // the inflated body, so they are found on the activity.
        collectLayout = findViewById(R.id.collect_layout);
        collectText = findViewById(R.id.collect_text);
        lookLayout = findViewById(R.id.look_layout);
        connectLayout = findViewById(R.id.connect_layout);
        addShoppingCar = findViewById(R.id.add_shopping_car);
        buyNow = findViewById(R.id.buy_now);

        shopLayout = view.findViewById(R.id.shop_layout);
        shopLogo = view.findViewById(R.id.shop_head);
        shopName = view.findViewById(R.id.shop_name);
        upOpusNum = view.findViewById(R.id.shop_opus);
        shopFocus = view.findViewById(R.id.shop_focus);

        // noc_id is read once here. loadNocUser may store a new value later, but this field keeps
        // the value read now for the rest of the activity's life.
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        nocId = preferences.getString("noc_id", "");

        // The initial visibility of the second delivery button depends only on whether a stored
        // value exists. loadNocUser may override it when its response arrives, and the format and
        // purchase-option handlers re-derive it from nocId.
        if (nocId.equals(""))
        {
            transportNoc.setVisibility(View.GONE);
        }else {
            transportNoc.setVisibility(View.VISIBLE);
        }

        // The star bar is display-only. setData sets its value from the product score.
        starBar.setClick(false);
        // loadData, loadNocUser, loadComment and loadClickNumFootNum each start independent
        // requests, so their callbacks can arrive in any order. Only the requests chained inside
        // loadData, and the calls made from the detail callback, depend on one another.
        loadData();

        loadNocUser();
        //加载评论
        loadComment();

        loadClickNumFootNum();

        initListeners(transportType,transportNoc,wantLookLayout,commitLayout,shopLayout,shopFocus,collectLayout,
                lookLayout,connectLayout,addShoppingCar,buyNow,totalCommitNum);

    }

    //点击量足迹
    private void loadClickNumFootNum(){

        // The click-count request carries only productId and is sent whether or not the user is
        // logged in. Its response is only written to the log.
        Map<String, String> mapClickNum = new HashMap<>();
        mapClickNum.put("productId", productId);
        OkGo.post(UrlCollect.HOST + "mvm_product/addOnclickCount")
                .tag(GoodsDetailsActivity.this)
                .params(mapClickNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("====****", "++点击++" + s);
                    }
                });

        // The footprint map is built either way, but the footprint request is sent only when
        // Constant.isLoginNoLogin passes. Its response is also only logged.
        Map<String, String> mapFoot = new HashMap<>();
        mapFoot.put("productId", productId);
        mapFoot.put("userId", Constant.getUserInfo("id"));
        if (Constant.isLoginNoLogin(GoodsDetailsActivity.this)){
            OkGo.post(UrlCollect.HOST + "mvm_product/saveMyFoot")
                    .tag(GoodsDetailsActivity.this)
                    .params(mapFoot)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("====****", "++足迹++" + s);
                        }
                    });
        }
    }

    /**
     * Asks the server whether the current user carries the is_noc flag. "Y" shows the second
     * delivery button and stores the flag under noc_id in the "user" preferences, where initView
     * reads it on a later launch. Any other value hides the button. A parse failure, such as a
     * missing data object or key, is caught and only printed, leaving the visibility as initView
     * set it.
     */
    private void loadNocUser() {

        Map<String, String> mapClickNum = new HashMap<>();
        mapClickNum.put("userId", Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST + UrlCollect.USER_NOC_ID)
                .tag(GoodsDetailsActivity.this)
                .params(mapClickNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONObject data = object.getJSONObject("data");
                            String isNoc = data.getString("is_noc");
                            if (isNoc.equals("Y"))
                            {
                                transportNoc.setVisibility(View.VISIBLE);
                                SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                // commit() writes the preference synchronously, and its boolean
                                // result is not checked.
                                editor.putString("noc_id", Constant.isEmpty(object.getJSONObject("data").getString("is_noc")));
                                editor.commit();
                            }else {
                                transportNoc.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initData() {

        // Selecting a format clears every styleState and marks the tapped entry. It then rebuilds
        // everything that depends on the format: the language text, the format tags, the
        // purchase-option list, both delivery buttons and the price line.
        adapterZhiShi.setItemClick(new AdapterGoodsDetailsZhiShiRecycler.ItemClick() {
            @Override
            public void itemCK(final int position) {

                Log.i("====****", "++制式++" + position);

                for (int i=0;i<listZhiShi.size();i++){
                    listZhiShi.get(i).setStyleState(false);
                }
                listZhiShi.get(position).setStyleState(true);
                adapterZhiShi.notifyDataSetChanged();

                containLanguage.setText(listZhiShi.get(position).getProductLanguage());

                // Old tag views are removed before a new TagAdapter is set, because the new
                // format's tags replace the previous ones. productFormat is split on commas, so
                // "2D,3D" yields two tags.
                tagListView.removeAllViews();
                final String[] applyZhishi = listZhiShi.get(position).getProductFormat().split(",");
                tagListView.setAdapter(new TagAdapter<String>(applyZhishi) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(GoodsDetailsActivity.this).inflate(R.layout.tv, tagListView, false);
                        tv.setText(s);
                        return tv;
                    }
                });

                // The option list is rebuilt from scratch for the newly chosen format, which
                // discards any option the user had selected for the previous one.
                listBuyType.clear();

                // Both branches add the same options in the same order and reset both delivery
                // buttons to unselected. The only difference is that "一次性" can be offered only
                // when the format's mode is "视频".
                if (listZhiShi.get(position).getProductMode().equals("视频")){

                    if (nocId.equals(""))
                    {
                        transportNoc.setVisibility(View.GONE);
                    }else {
                        transportNoc.setVisibility(View.VISIBLE);
                    }

                    // Each purchase flag equal to "1" adds one option with its price, in the fixed
                    // order 按次数, 按时间段, 按票房, 买断, then 一次性. For example, a format with count, box
                    // and buyout flags set to "1" yields three options: 按次数, 按票房 and 买断.
                    if (listZhiShi.get(position).getIsBuyCount().equals("1")){
                        listBuyType.add(new BeanGoodsDetailsBuyType("按次数", listZhiShi.get(position).getCountPrice() + "", false));
                    }

                    if (listZhiShi.get(position).getIsBuyTime().equals("1")) {
                        listBuyType.add(new BeanGoodsDetailsBuyType("按时间段", listZhiShi.get(position).getTimePrice() + "", false));
                    }

                    if (listZhiShi.get(position).getIsBuyBox().equals("1")) {
                        listBuyType.add(new BeanGoodsDetailsBuyType("按票房", listZhiShi.get(position).getBoxPrice() + "", false));
                    }

                    if (listZhiShi.get(position).getIsBuyOut().equals("1")){
                        listBuyType.add(new BeanGoodsDetailsBuyType("买断", listZhiShi.get(position).getBuyOutPrice() + "", false));
                    }

                    if (listZhiShi.get(position).getIsBuyOnce().equals("1")) {
                        listBuyType.add(new BeanGoodsDetailsBuyType("一次性", listZhiShi.get(position).getOncePrice() + "", false));
                    }
                    // A new format starts with neither delivery button selected, so a later
                    // checkout sends logisticsMode 13003 unless the user picks one.
                    transportState = false;
                    transportNocState = false;
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportType.setTextColor(getResources().getColor(R.color.text_black));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                }else {

                    if (nocId.equals(""))
                    {
                        transportNoc.setVisibility(View.GONE);
                    }else {
                        transportNoc.setVisibility(View.VISIBLE);
                    }

                    if (listZhiShi.get(position).getIsBuyCount().equals("1")){
                        listBuyType.add(new BeanGoodsDetailsBuyType("按次数", listZhiShi.get(position).getCountPrice() + "", false));
                    }

                    if (listZhiShi.get(position).getIsBuyTime().equals("1")) {
                        listBuyType.add(new BeanGoodsDetailsBuyType("按时间段", listZhiShi.get(position).getTimePrice() + "", false));
                    }

                    if (listZhiShi.get(position).getIsBuyBox().equals("1")) {
                        listBuyType.add(new BeanGoodsDetailsBuyType("按票房", listZhiShi.get(position).getBoxPrice() + "", false));
                    }

                    if (listZhiShi.get(position).getIsBuyOut().equals("1")){
                        listBuyType.add(new BeanGoodsDetailsBuyType("买断", listZhiShi.get(position).getBuyOutPrice() + "", false));
                    }
                    transportState = false;
                    transportNocState = false;
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportType.setTextColor(getResources().getColor(R.color.text_black));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));

                }
                adapterBuyType.notifyDataSetChanged();

                // The first option becomes the selected one, so index 0 drives the price line
                // below. When the format offers no option, the loop finds nothing and the price
                // line keeps its previous text.
                if (listBuyType.size() > 0){
                    listBuyType.get(0).setState(true);
                }
                // This text is what checkout parses later. It starts with the three characters
                // "单价：", and the number ends at the first "元". A 按次数 option priced 25 shows
                // "单价：25元/次", and 按票房 shows 0 whatever price it stores.
                for (int i=0;i< listBuyType.size();i++){
                    if (listBuyType.get(i).isState()){
                        if (listBuyType.get(i).getName().equals("按次数")){
                            goodsMoney.setText("单价："+listBuyType.get(i).getPrice()+"元/次");
                        }else if (listBuyType.get(i).getName().equals("按时间段")){
                            goodsMoney.setText("单价："+listBuyType.get(i).getPrice()+"元/天");
                        }else if (listBuyType.get(i).getName().equals("按票房")){
                            goodsMoney.setText("单价：0元");
                        }else if(listBuyType.get(i).getName().equals("买断")){
                            goodsMoney.setText("单价："+listBuyType.get(i).getPrice()+"元");
                        }else if (listBuyType.get(i).getName().equals("一次性")){
                            goodsMoney.setText("单价："+listBuyType.get(i).getPrice()+"元");
                        }
                    }
                }

            }
        });

        // Selecting a purchase option leaves exactly that option selected. Choosing 买断 hides the
        // second delivery button and forces the first one on. Any other option turns both buttons
        // off and restores the second button's visibility from nocId.
        adapterBuyType.setItemClick(new AdapterGoodsDetailsBuyType.ItemClick() {
            @Override
            public void itemCK(final int position) {
                for (int i = 0; i< listBuyType.size(); i++){
                    listBuyType.get(i).setState(false);
                }
                listBuyType.get(position).setState(true);
                adapterBuyType.notifyDataSetChanged();

                if (listBuyType.get(position).getName().equals("买断")){

                    transportNoc.setVisibility(View.GONE);
                    transportState = true;
                    transportNocState = false;
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    transportType.setTextColor(getResources().getColor(R.color.white));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                }else {
                    transportState = false;
                    transportNocState = false;
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportType.setTextColor(getResources().getColor(R.color.text_black));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));

                    if (nocId.equals(""))
                    {
                        transportNoc.setVisibility(View.GONE);
                    }else {
                        transportNoc.setVisibility(View.VISIBLE);
                    }
                }

                // The price line is recomputed from the newly selected option with the same
                // formats as in the format handler, so checkout parses the price of the option now
                // chosen.
                for (int i=0;i< listBuyType.size();i++){
                    if (listBuyType.get(i).isState()){
                        if (listBuyType.get(i).getName().equals("按次数")){
                            goodsMoney.setText("单价："+listBuyType.get(i).getPrice()+"元/次");
                        }else if (listBuyType.get(i).getName().equals("按时间段")){
                            goodsMoney.setText("单价："+listBuyType.get(i).getPrice()+"元/天");
                        }else if (listBuyType.get(i).getName().equals("按票房")){
                            goodsMoney.setText("单价：0元");
                        }else if(listBuyType.get(i).getName().equals("买断")){
                            goodsMoney.setText("单价："+listBuyType.get(i).getPrice()+"元");
                        }else if (listBuyType.get(i).getName().equals("一次性")){
                            goodsMoney.setText("单价："+listBuyType.get(i).getPrice()+"元");
                        }
                    }
                }

            }
        });

        // The two tab labels switch between the poster and preview lists. Only one list is visible
        // at a time, and the active label is drawn in red.
        posterRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                posterRecycler.setVisibility(View.VISIBLE);
                priviewRecycler.setVisibility(View.GONE);

                posterRadio.setTextColor(getResources().getColor(R.color.red_font));
                previewRadio.setTextColor(getResources().getColor(R.color.text_black));
            }
        });

        previewRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                posterRecycler.setVisibility(View.GONE);
                priviewRecycler.setVisibility(View.VISIBLE);

                posterRadio.setTextColor(getResources().getColor(R.color.text_black));
                previewRadio.setTextColor(getResources().getColor(R.color.red_font));
            }
        });


    }

    /**
     * Fetches the product's short comments. The list is cleared and the adapter notified before
     * the status check, so a failed or empty response leaves the list empty rather than stale.
     * onResume also calls this method, so the comments are fetched again each time the page comes
     * back into view.
     */
    private void loadComment(){
        Map<String, String> mapIssue = new HashMap<>();
        mapIssue.put("productId", productId);
        mapIssue.put("type","3");
        mapIssue.put("userId",Constant.getUserInfo("id")+"");
        OkGo.post(UrlCollect.HOST + "mvm_user/comment/searchCommentList.action")
                .tag(GoodsDetailsActivity.this)
                .params(mapIssue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.i("===++++****", "==评论==" + s);

                        listIssue.clear();
                        adapterCommit.notifyDataSetChanged();
                        if (!ParseJson.dataStatus(s)){
                            Constant.showToast(GoodsDetailsActivity.this, "暂无数据");
                        }else {
                            BeanGoodsIssueList bean = new Gson().fromJson(s, BeanGoodsIssueList.class);
                            listIssue.addAll(bean.getData());
                            adapterCommit.notifyDataSetChanged();

                            // The count shown is the number of items returned; for example, 12
                            // items give "全部短评12条". On a failed status check the previous count
                            // text stays.
                            totalCommitNum.setText("全部短评" + bean.getData().size() + "条");
                        }
                    }
                });
    }

    /**
     * Starts the recommendation request, the poster request (which chains the preview request),
     * the certificate-state request and the product-detail request. Only the preview request waits
     * for another one, and the rest run side by side.
     */
    private void loadData() {
        autoRecommendHomePresscenter.getDetailRecommendData(this,proType,"","",productId);
        Map<String, String> mapPoster = new HashMap<>();
        mapPoster.put("productId", productId);
        mapPoster.put("isPage", "N");
        OkGo.post(UrlCollect.HOST + "mvm_product/getPicById")
                .tag(GoodsDetailsActivity.this)
                .params(mapPoster)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            BeanGoodsDetailPoster beanGoodsDetailPoster = new Gson().fromJson(s, BeanGoodsDetailPoster.class);
                            // Posters are appended to listPoster without clearing it, since
                            // loadData is only called from initView.
                            listPoster.addAll(beanGoodsDetailPoster.getData());
                            adapterPoster.notifyDataSetChanged();

                            if (listPoster.size() != 0){
                                posterState = true;
                            }

                            // The preview request has not been sent yet at this point, so
                            // previewState is still false and the section is hidden exactly when
                            // no poster came back. The preview callback repeats the check once the
                            // previews are known.
                            if (!posterState && !previewState){
                                previewLayout.setVisibility(View.GONE);
                            }
                        }

                            // Issued from inside the poster callback so that previewState is
                            // evaluated after posterState is final. It is sent whether or not the
                            // poster response passes the status check, but it is not sent when the
                            // poster request itself fails, because only onSuccess starts it.
                            Map<String, String> mapPreview = new HashMap<>();
                            mapPreview.put("productId", productId);
                            mapPreview.put("isPage", "N");
                            OkGo.post(UrlCollect.HOST + "mvm_product/getNoticeById")
                                    .tag(this)
                                    .params(mapPreview)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {

                                            Log.i("===++++****", "==预告片==" + s);

                                            if (ParseJson.dataStatus(s)) {
                                                BeanGoodsDetailsPreivew beanGoodsDetailsPreivew = new Gson().fromJson(s, BeanGoodsDetailsPreivew.class);

                                                // The preview tab label is shown only when previews
                                                // exist, so the user cannot switch to an empty
                                                // preview list.
                                                if (beanGoodsDetailsPreivew.getData().size() > 0)
                                                {
                                                    listPreview.addAll(beanGoodsDetailsPreivew.getData());
                                                    adapterPreview.notifyDataSetChanged();
                                                    previewRadio.setVisibility(View.VISIBLE);
                                                }else {
                                                    previewRadio.setVisibility(View.GONE);
                                                }

                                                if (listPreview.size() != 0){
                                                    previewState = true;
                                                }

                                                if (!posterState && !previewState){
                                                    previewLayout.setVisibility(View.GONE);
                                                }
                                            }

                                        }
                                    });
                    }
                });

        // approveState becomes true only when is_certificate equals "0". If parsing throws, it
        // keeps its previous value, which is false by default.
        Map<String, String> mapApprove = new HashMap<>();
        mapApprove.put("userId", Constant.getUserInfo("id"));
        mapApprove.put("format", "N");
        OkGo.post(UrlCollect.HOST + "mvm_store/getUserCertificateState")
                .tag(GoodsDetailsActivity.this)
                .params(mapApprove)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.i("===++++****", "==认证==" + s);

                        if (!ParseJson.dataStatus(s)){
                            Constant.showToast(GoodsDetailsActivity.this, "暂无数据");
                        }else {

                            try {
                                JSONObject  ob = new JSONObject(s);
                                JSONObject data = ob.getJSONObject("data");

                                if (data.getString("is_certificate").equals("0")) {
                                    approveState = true;
                                }else {
                                    approveState = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("===++++****", "==认证==" + approveState);
                        }
                    }
                });

        // The detail request drives most of the page. Its callback fills both selection lists, the
        // price line and the text fields, and then triggers the shop and collection/follow
        // requests.
        Map<String, String> mapDetails = new HashMap<>();
        mapDetails.put("productId", productId);
        mapDetails.put("userId", Constant.getUserInfo("id"));
        System.out.println("111111111111111111111111111111111111111       "+productId);
        OkGo.post(UrlCollect.HOST + "mvm_product/productDetail")
                .tag(GoodsDetailsActivity.this)
                .params(mapDetails)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // The spinner is hidden before the status check, so it disappears after
                        // both failed and successful responses, though not when the request itself
                        // errors.
                        hideProgress();

                        if (!ParseJson.dataStatus(s)){
                            Constant.showToast(GoodsDetailsActivity.this, "暂无数据");
                        }else {
                            BeanGoodsDetails beanGoodsDetails ;
                            beanGoodsDetails = new Gson().fromJson(s, BeanGoodsDetails.class);
                            bean = beanGoodsDetails.getData();
                            // Formats are appended and the first is selected, matching the index-0
                            // default that the format click handler uses for options.
                            listZhiShi.addAll(beanGoodsDetails.getData().getProductDetails());

                            if (listZhiShi.size() != 0){
                                listZhiShi.get(0).setStyleState(true);
                            }

                            adapterZhiShi.notifyDataSetChanged();
                            // For the karaoke variant the language comes from the product itself.
                            // Otherwise it comes from the first format, and it stays unset when
                            // there are no formats.
                            if (klokVedio.equals("klok")){
                                containLanguage.setText(Constant.isEmpty(bean.getProduct().getProductLanguage().toString()));
                            }else if (listZhiShi.size() != 0) {
                                containLanguage.setText(listZhiShi.get(0).getProductLanguage());
                            }

                            tagListView.removeAllViews();
                            if (listZhiShi.size() != 0) {

                                // Tags are built only when the first format has a non-empty
                                // productFormat, and otherwise the tag area stays empty.
                                if (!Constant.isEmpty(listZhiShi.get(0).getProductFormat()).equals("")) {
                                    final String[] applyZhishi = listZhiShi.get(0).getProductFormat().split(",");
                                    tagListView.setAdapter(new TagAdapter<String>(applyZhishi) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, String s) {
                                            TextView tv = (TextView) LayoutInflater.from(GoodsDetailsActivity.this).inflate(R.layout.tv, tagListView, false);
                                            tv.setText(s);
                                            return tv;
                                        }
                                    });
                                }

                                // Uses the same option-building rule as the format click handler,
                                // applied to the first format. Here the 买断 and 一次性 flags pass
                                // through Constant.isEmpty before the comparison, and 一次性 is
                                // checked only for the 视频 mode.
                                if (listZhiShi.get(0).getIsBuyCount().equals("1")){
                                    listBuyType.add(new BeanGoodsDetailsBuyType("按次数", listZhiShi.get(0).getCountPrice() + "", false));
                                }

                                if (listZhiShi.get(0).getIsBuyTime().equals("1")) {
                                    listBuyType.add(new BeanGoodsDetailsBuyType("按时间段", listZhiShi.get(0).getTimePrice() + "", false));
                                }

                                if (listZhiShi.get(0).getIsBuyBox().equals("1")) {
                                    listBuyType.add(new BeanGoodsDetailsBuyType("按票房", listZhiShi.get(0).getBoxPrice() + "", false));
                                }

                                if (Constant.isEmpty(listZhiShi.get(0).getIsBuyOut()).equals("1")){
                                    listBuyType.add(new BeanGoodsDetailsBuyType("买断", listZhiShi.get(0).getBuyOutPrice() + "", false));
                                }

                                if (listZhiShi.get(0).getProductMode().equals("视频")) {
                                    if (Constant.isEmpty(listZhiShi.get(0).getIsBuyOnce()).equals("1")) {
                                        listBuyType.add(new BeanGoodsDetailsBuyType("一次性", listZhiShi.get(0).getOncePrice() + "", false));
                                    }
                                }
                            }
                            // Every option was added unselected and only index 0 is now selected,
                            // so reading get(0) in the loop below gives the same option as get(i)
                            // would.
                            if(listBuyType!=null && listBuyType.size()>0){
                                listBuyType.get(0).setState(true);
                            }
                            for (int i=0;i< listBuyType.size();i++){
                                if (listBuyType.get(i).isState()){
                                    if (listBuyType.get(i).getName().equals("按次数")){
                                        goodsMoney.setText("单价："+listBuyType.get(0).getPrice()+"元/次");
                                    }else if (listBuyType.get(i).getName().equals("按时间段")){
                                        goodsMoney.setText("单价："+listBuyType.get(0).getPrice()+"元/天");
                                    }else if (listBuyType.get(i).getName().equals("按票房")){
                                        goodsMoney.setText("单价：0元");
                                    }else if(listBuyType.get(i).getName().equals("买断")){
                                        goodsMoney.setText("单价："+listBuyType.get(0).getPrice()+"元");
                                    }else if (listBuyType.get(i).getName().equals("一次性")){
                                        goodsMoney.setText("单价："+listBuyType.get(0).getPrice()+"元");
                                    }
                                }
                            }

                            // goodsName is shown in the buyout and box-office confirmation
                            // dialogs.
                            goodsName = beanGoodsDetails.getData().getProduct().getProductName();
                            adapterBuyType.notifyDataSetChanged();
                            //设置数据
                            setData(beanGoodsDetails.getData());

                            checkFocusCollect();
                        }
                    }
                });
    }

    /**
     * Fills the header, text sections, rating and the derived checkout fields from the detail
     * data, then requests the shop card. It reads the selection state already built in listZhiShi
     * and listBuyType, so it must run after those lists are filled.
     */
    private void setData(final BeanGoodsDetails.DataBean bean){

        // The cover image is loaded only when its URL, passed through Constant.isEmpty, is not an
        // empty string.
        if (!Constant.isEmpty(bean.getProduct().getProductPicUrl()).equals("")){
            Picasso.with(this)
                    .load(bean.getProduct().getProductPicUrl())
                    .into(moviePic);
        }

        name.setText(bean.getProduct().getProductName());
        // The karaoke variant labels the actor as the singer, and the film variant shows the
        // author instead.
        if (klokVedio.equals("klok")){
            author.setText("演唱：" + bean.getProduct().getProductActor());
        }else {
            author.setText("作者：" + bean.getProduct().getProductAuthor());
        }

        // The people list always holds exactly one entry, the actor text, replacing whatever was
        // there.
        list.clear();
        list.add(bean.getProduct().getProductActor());
        adapterPeopleDescribe.notifyDataSetChanged();

        verify.setText("类 别：" + bean.getProduct().getProductCategory());
        // Film lengths get a minute suffix, and karaoke lengths are shown as sent.
        if (klokVedio.equals("klok")){
            longTime.setText("片 长：" + bean.getProduct().getProductTime());
        }else {
            longTime.setText("片 长：" + bean.getProduct().getProductTime() + "分钟");
        }

        wuliu.setText("物 流：" + bean.getProduct().getTransportType());

        // contentDescribe gets the description with every ASCII space removed, while storyDescribe
        // gets it unchanged. Other whitespace, such as tabs or full-width spaces, is kept; for
        // example, "A B C" becomes "ABC".
        StringBuilder builderContent = new StringBuilder();
        for (int i=0;i<bean.getProduct().getProductDescription().length();i++){
            if (!String.valueOf(bean.getProduct().getProductDescription().charAt(i)).equals(" ")){
                builderContent.append(bean.getProduct().getProductDescription().charAt(i));
            }
        }

        contentDescribe.setText(builderContent);
        storyDescribe.setText(bean.getProduct().getProductDescription());

        // Content type names are joined with "、" and no trailing separator. ["剧情","爱情"] gives
        // "剧情、爱情", and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i=0;i<bean.getProductContentTypes().size();i++){

            builder.append(bean.getProductContentTypes().get(i).getParamName());

            if (i!=bean.getProductContentTypes().size()-1){
                builder.append("、");
            }
        }

        // Both variants show the language row and differ only in the label: 风格 for karaoke, 类型 for
        // film.
        if (klokVedio.equals("klok")){
            type.setText("风 格：" + builder.toString());
            containLanguageLayout.setVisibility(View.VISIBLE);
        }else {
            type.setText("类 型：" + builder.toString());
            containLanguageLayout.setVisibility(View.VISIBLE);
        }

        score.setText(bean.getProduct().getProductScore());
        scorePersonNumber.setText(bean.getProduct().getCommentCount() + "人看过");

        // Stars are set only for a non-null, non-blank score other than "0.0". The score is
        // halved, so "8.6" becomes 4.3 on the star bar.
        if (bean.getProduct().getProductScore()!=null && !bean.getProduct().getProductScore().trim().equals("") && !bean.getProduct().getProductScore().equals("0.0")){

            Log.i("===***", "----"+ bean.getProduct().getProductScore());

            starBar.setStarMark(Float.parseFloat(bean.getProduct().getProductScore())/2);
        }

        goodsId = bean.getProduct().getProductId();

        // The shop id is stored as a string for the follow check, the store page, the cart
        // requests and the purchase intents.
        shopId = bean.getProduct().getShopId()+"";

        // For the selected format, this derives the language and a format code: 04002 for 点播DCP,
        // 04001 for 2K/4K_DCP and 04003 for 视频. From the selected option it derives buyType and
        // goodsPrice. No branch handles 一次性, so for that option buyType and goodsPrice keep their
        // earlier values.
        for (int i=0;i< listZhiShi.size();i++){
            if ( listZhiShi.get(i).isStyleState()){
                language =  listZhiShi.get(i).getProductLanguage();
                if ( listZhiShi.get(i).getProductMode().equals("点播DCP")){
                    zhishiType = "04002";
                }else if ( listZhiShi.get(i).getProductMode().equals("2K/4K_DCP")){
                    zhishiType = "04001";
                }else if ( listZhiShi.get(i).getProductMode().equals("视频")){
                    zhishiType = "04003";
                }

                for (int j=0;j<listBuyType.size();j++){
                    if (listBuyType.get(j).isState()){

                        if (listBuyType.get(j).getName().equals("按次数")){
                            buyType = "09001";
                            goodsPrice = listZhiShi.get(i).getCountPrice();
                        }else if (listBuyType.get(j).getName().equals("按时间段")){
                            buyType = "09002";
                            goodsPrice =  listZhiShi.get(i).getTimePrice();
                        }else if (listBuyType.get(j).getName().equals("按票房")){
                            buyType = "09003";
                            goodsPrice =  listZhiShi.get(i).getBoxPrice();
                        }else if(listBuyType.get(j).getName().equals("买断")){
                            buyType = "09004";
                            goodsPrice =  listZhiShi.get(i).getBuyOutPrice();
                        }

                    }
                }
            }
        }

        // Fetches the shop card. toUserId is set only here, so a chat page opened before this
        // response arrives gets 0 as the shop owner.
        Map<String, String> mapPreview = new HashMap<>();
        mapPreview.put("shopId", bean.getProduct().getShopId());
        OkGo.post(UrlCollect.HOST + "mvm_store/detailsMyShop")
                .tag(GoodsDetailsActivity.this)
                .params(mapPreview)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.i("===++++****", "==店铺信息==" + s);

                        if (!ParseJson.dataStatus(s)){
                            Constant.showToast(GoodsDetailsActivity.this, "暂无数据");
                        }else {
                            JSONObject ob = null;
                            try {
                                // The getters run in sequence inside one try, so a missing key
                                // such as productNum throws and also leaves the shop logo
                                // unloaded.
                                ob = new JSONObject(s).getJSONObject("data");
                                shopName.setText(ob.getString("shop_name"));
                                toUserId = ob.getInt("user_id");
                                upOpusNum.setText("共上架" + ob.getString("productNum") + "部作品");
                                Picasso.with(GoodsDetailsActivity.this)
                                        .load(ob.getString("shop_logo_url"))
                                        .into(shopLogo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Runs only when Constant.isLoginNoLogin passes. It sends two requests to the same
     * checkUserLike endpoint: type "01" with productId for the collection state, and type "1" with
     * shopId for the shop-follow state. In both, data.code "1" gives the not-collected or
     * not-followed look, and any other code gives the active one.
     */
    private void checkFocusCollect() {

        if (Constant.isLoginNoLogin(GoodsDetailsActivity.this)){
            Map<String, String> mapCollect = new HashMap<>();
            mapCollect.put("userId", Constant.getUserInfo("id"));
            mapCollect.put("type", "01");
            mapCollect.put("productId", productId);
            OkGo.post(UrlCollect.HOST + "mvm_product/checkUserLike")
                    .tag(GoodsDetailsActivity.this)
                    .params(mapCollect)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            Log.i("===***", "==收藏==" + s);

                            try {
                                JSONObject ob = new JSONObject(s);

                                Log.i("===***", "==收藏==" + ob.getString("status"));

                                // This check reads status directly instead of using
                                // ParseJson.dataStatus. A status other than "1" shows the no-data
                                // toast and leaves isCollect and the icon unchanged.
                                if (ob.getString("status").equals("1")) {
                                    JSONObject data = ob.getJSONObject("data");

                                    if (data.getString("code").equals("1")) {
                                        collectPic.setImageResource(R.mipmap.star_grey);
                                        collectText.setText("收藏");
                                        collectText.setTextColor(getResources().getColor(R.color.text_light));
                                        isCollect = false;
                                    } else {
                                        collectPic.setImageResource(R.mipmap.star_red);
                                        collectText.setText("已收藏");
                                        collectText.setTextColor(getResources().getColor(R.color.red_login));
                                        isCollect = true;
                                    }
                                } else {
                                    Constant.showToast(GoodsDetailsActivity.this, "暂无数据");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            Map<String, String> mapFocus = new HashMap<>();
            mapFocus.put("userId", Constant.getUserInfo("id"));
            mapFocus.put("type", "1");
            mapFocus.put("shopId", shopId);
            OkGo.post(UrlCollect.HOST + "mvm_product/checkUserLike")
                    .tag(GoodsDetailsActivity.this)
                    .params(mapFocus)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // A failed status check on the follow response shows the no-data toast
                            // and leaves isFocus and the follow button unchanged.
                            if (!ParseJson.dataStatus(s)){
                                Constant.showToast(GoodsDetailsActivity.this, "暂无数据");
                            }else {
                                try {
                                    JSONObject ob = new JSONObject(s);
                                    JSONObject data = ob.getJSONObject("data");

                                    if (data.getString("code").equals("1")) {
                                        shopFocus.setText("+关注");
                                        shopFocus.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                                        isFocus = false;

                                    } else {

                                        shopFocus.setText("已关注");
                                        shopFocus.setBackground(getResources().getDrawable(R.drawable.border_sure_focus));
                                        isFocus = true;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
        }

    }

    /**
     * No work is done here. Loading starts from initView, and onResume refreshes comments and
     * collection state.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Dispatches clicks by view id. Cases that open another page first log an analytics record
     * with a target code and set isBack to false, so that onPause does not add a second leave
     * record for the same departure.
     */
    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.movie_total_comment: {
                // Opens the full comment list for this product. The record's product type is 00103
                // for karaoke and 00101 otherwise, with target code 6061.
                Intent i = new Intent(GoodsDetailsActivity.this, CommentGoodsActivity.class);
                i.putExtra("productId", productId);
                isBack = false;
                if (klokVedio.equals("klok")){
                    toBuriedPoint(goodsId,"00103", curPoint,"6061");
                }else {
                    toBuriedPoint(goodsId,"00101", curPoint,"6061");
                }
                startActivity(i);
                break;
            }

            case R.id.shop_layout:
                // bean is null until the detail response arrives, so the shop page cannot open
                // before then. It also needs the user to be logged in.
                if (bean == null) break;
                if (Constant.isLogin(this)){
                    Intent intent1 = new Intent(GoodsDetailsActivity.this, StoreInfoDetails.class);
                    intent1.putExtra("toUserId", bean.getProduct().getUserId());
                    intent1.putExtra("shopId", shopId);
                    isBack = false;
                    if (klokVedio.equals("klok")){
                        toBuriedPoint(goodsId,"00103", curPoint,"6062");
                    }else {
                        toBuriedPoint(goodsId,"00101", curPoint,"6062");
                    }
                    startActivity(intent1);
                }
                break;

            // Toggles following of the shop. Format "1" is sent while following and "0" otherwise.
            // The local state and button flip only after a successful response, and the
            // transparent spinner is hidden on both success and error.
            case R.id.shop_focus:
                if (Constant.isLogin(this)) {

                    showProgressTransparent();
                    Map<String, String> mapFocus = new HashMap<>();
                    mapFocus.put("userId", Constant.getUserInfo("id"));
                    mapFocus.put("shopId", shopId);

                    if (isFocus) {
                        mapFocus.put("format", "1");
                    } else {
                        mapFocus.put("format", "0");
                    }
                    OkGo.post(UrlCollect.HOST + "mvm_store/payAttentionToStore")
                            .tag(GoodsDetailsActivity.this)
                            .params(mapFocus)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    hideProgress();

                                    if (ParseJson.dataStatus(s)) {

                                        if (isFocus) {
                                            shopFocus.setText("+关注");
                                            shopFocus.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                                            isFocus = false;

                                        } else {
                                            shopFocus.setText("已关注");
                                            shopFocus.setBackground(getResources().getDrawable(R.drawable.border_sure_focus));
                                            isFocus = true;
                                        }
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    hideProgress();
                                }
                            });
                }
                break;

            // Toggles collection of the product. The delete request is sent while collected and
            // the save request otherwise, and both carry type "01". The icon and isCollect flip
            // only on a successful response, and no spinner is shown.
            case R.id.collect_layout:
                if (Constant.isLogin(this)){

                    //收藏
                    Map<String, String> mapCollect = new HashMap<>();
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", productId);
                    mapCollect.put("type", "01");

                    if (isCollect){
                        OkGo.post(UrlCollect.HOST + "mvm_product/delUserLike")
                                .tag(GoodsDetailsActivity.this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {

                                            collectPic.setImageResource(R.mipmap.star_grey);
                                            collectText.setText("收藏");
                                            collectText.setTextColor(getResources().getColor(R.color.text_light));
                                            isCollect = false;

                                        }
                                    }
                                });
                    }else {
                        OkGo.post(UrlCollect.HOST + "mvm_product/saveUserLike")
                                .tag(GoodsDetailsActivity.this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {

                                            collectPic.setImageResource(R.mipmap.star_red);
                                            collectText.setText("已收藏");
                                            collectText.setTextColor(getResources().getColor(R.color.red_login));
                                            isCollect = true;

                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.connect_layout:
                // Opens the chat page in a web view; it needs bean for the shop id but does not
                // check login. The page address carries the encoded user name, toUserId (0 until
                // the shop response arrives), the user id, shop id and product id. productType is
                // 10 for karaoke and 1 otherwise.
                if (bean == null) break;

                Intent intent1;
                intent1 = new Intent(GoodsDetailsActivity.this, WebViewLoadActivity.class);
                intent1.putExtra("title", "聊天界面");
                isBack = false;
                if (klokVedio.equals("klok")){
                    intent1.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + toUserId + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=" + bean.getProduct().getShopId() + "&productId=" + productId + "&type=buyer&toUserId=" + toUserId + "&productType=10&init=0");
                    toBuriedPoint(goodsId,"00103", curPoint,"1251");
                }else {
                    intent1.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + toUserId + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=" + bean.getProduct().getShopId() + "&productId=" + productId + "&type=buyer&toUserId=" + toUserId + "&productType=1&init=0");
                    toBuriedPoint(goodsId,"00101", curPoint,"1251");
                }
                intent1.putExtra("title_state", false);
                startActivity(intent1);
                break;

            // Plays the first format whose mode is 视频, passing its path list, whether the product
            // is bought and the product name. The break stops at that first match. When no format
            // matches, a toast says that no video is available.
            case R.id.look_layout:

                Intent intent = new Intent(GoodsDetailsActivity.this, VideoPlayerActivity.class);
                boolean hasVideo = false;
                for (int j = 0; j < listZhiShi.size(); j++){
                    if (listZhiShi.get(j).getProductMode().equals("视频")) {
                        intent.putExtra("isBuy", bean.isBuy());
                        intent.putExtra("pathList", (Serializable) listZhiShi.get(j).getPathList());
                        intent.putExtra("title", bean.getProduct().getProductName());
                        startActivity(intent);
                        hasVideo = true;
                        break;
                    }
                }
                if (!hasVideo) {
                    this.showToast("当前无视频可观看");
                }

                break;

            // Acts only when purchase options exist. p ends at the last selected option, which is
            // the only one because the option handlers keep a single selection. With 买断 selected
            // the first delivery button is forced on and cannot be turned off. For other options a
            // click toggles it, and either way the second button ends up off.
            case R.id.transport_type:

                if (listBuyType.size() !=0){
                    int p = 0;
                    for (int i=0;i<listBuyType.size();i++){
                        if (listBuyType.get(i).isState()){
                            p = i;
                        }
                    }

                    if (listBuyType.get(p).getName().equals("买断")){

                        transportType.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        transportType.setTextColor(getResources().getColor(R.color.white));
                        transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                        transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                        transportState = true;
                        transportNocState = false;
                    }else{
                        if (transportState){
                            transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                            transportType.setTextColor(getResources().getColor(R.color.text_black));
                            transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                            transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                            transportState = false;
                            transportNocState = false;
                        }else {

                            transportType.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            transportType.setTextColor(getResources().getColor(R.color.white));
                            transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                            transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                            transportState = true;
                            transportNocState = false;
                        }

                    }
                }
                break;

            // Toggles the second delivery button. Turning it on turns the first one off, and
            // turning it off leaves both off.
            case R.id.transport_noc:
                if (transportNocState){
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportType.setTextColor(getResources().getColor(R.color.text_black));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                    transportState = false;
                    transportNocState = false;
                }else {

                    transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportType.setTextColor(getResources().getColor(R.color.text_black));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    transportNoc.setTextColor(getResources().getColor(R.color.white));
                    transportState = false;
                    transportNocState = true;
                }

                break;

            // Adding to the cart is blocked for the product's own publisher and then gated by
            // login. The nested loops find the selected format and option, and since each list
            // keeps at most one selection, the body runs at most once. 买断 goes through the buyout
            // dialogs, and any other option goes through addShoppingcar, with an extra
            // confirmation dialog for 按票房.
            case R.id.add_shopping_car:
                if (bean == null) break;

                // Compares the product's publisher id with the logged-in user's id. Equal ids stop
                // the purchase with a toast.
                if (Constant.isEmpty(bean.getProduct().getUserId()).equals(Constant.getUserInfo("id")))
                {
                    showToast("您不能购买自己发布的作品");
                }else {
                    if (Constant.isLogin(this)){
                        for (int j=0;j<listZhiShi.size();j++){
                            if (listZhiShi.get(j).isStyleState()){
                                for (int k=0;k<listBuyType.size();k++){
                                    if (listBuyType.get(k).isState()){
                                        Log.i("===","--aaa--"+listBuyType.get(k).getName());
                                        if (listBuyType.get(k).getName().equals("买断")){
                                            Log.i("===","--bbb--"+transportState);
                                            // With the first delivery button on, confirming the
                                            // dialog asks getBeforeBuyOutInfo about this product.
                                            // Status "0" shows a second confirmation before
                                            // continuing, status "1" continues at once, and any
                                            // other status does nothing further. Continuing means
                                            // maiduanChooseLocal("1"), the address step in cart
                                            // mode.
                                            if (transportState){
                                                final DialogGoodsAddMaiduan dialogGoodsAddMaiduan = new DialogGoodsAddMaiduan(GoodsDetailsActivity.this,goodsName,goodsId);
                                                dialogGoodsAddMaiduan.show();
                                                InitiView.initiBottomDialog(dialogGoodsAddMaiduan);
                                                dialogGoodsAddMaiduan.setSureCallBack(new DialogGoodsAddMaiduan.SureCallBack() {
                                                    @Override
                                                    public void callService() {
                                                        showProgressTransparent();
                                                        dialogGoodsAddMaiduan.dismiss();
                                                        //传参
                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("productId",goodsId);
                                                        OkGo.post(UrlCollect.HOST + "mvm_order/shoppingCart/getBeforeBuyOutInfo")
                                                                .params(map)
                                                                .tag(this)
                                                                .execute(new StringCallback() {
                                                                    @Override
                                                                    public void onSuccess(String s, Call call, Response response) {
                                                                        Log.i("====","===="+s);
                                                                        hideProgress();
                                                                        try {
                                                                            final JSONObject object = new JSONObject(s);
                                                                            if (object.getString("status").equals("0")){
                                                                                final DialogGoodsAddMaiduanTwo dialogGoodsAddMaiduanTwo = new DialogGoodsAddMaiduanTwo(GoodsDetailsActivity.this,goodsName,goodsId);
                                                                                dialogGoodsAddMaiduanTwo.show();
                                                                                InitiView.initiBottomDialog(dialogGoodsAddMaiduanTwo);
                                                                                dialogGoodsAddMaiduanTwo.setSureCallBack(new DialogGoodsAddMaiduanTwo.SureCallBack() {
                                                                                    @Override
                                                                                    public void callService() {
                                                                                        dialogGoodsAddMaiduanTwo.dismiss();
                                                                                        //本地
                                                                                        maiduanChooseLocal("1");

                                                                                    }
                                                                                });
                                                                            }else if(object.getString("status").equals("1")){
                                                                                //本地
                                                                                maiduanChooseLocal("1");
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Call call, Response response, Exception e) {
                                                                        super.onError(call, response, e);
                                                                        hideProgress();
                                                                    }
                                                                });
                                                    }
                                                });

                                            }else {
                                                // Without the first delivery button, confirming
                                                // posts the buyout straight to the cart with flag
                                                // "1". On success the cart page opens and this page
                                                // finishes, and on error the dialog and spinner are
                                                // dismissed.
                                                Log.i("===","--ddd--"+transportState);
                                                final DialogGoodsAddMaiduan dialogGoodsAddMaiduan = new DialogGoodsAddMaiduan(GoodsDetailsActivity.this,goodsName,goodsId);
                                                dialogGoodsAddMaiduan.show();
                                                dialogGoodsAddMaiduan.setSureCallBack(new DialogGoodsAddMaiduan.SureCallBack() {
                                                    @Override
                                                    public void callService() {
                                                        showProgressTransparent();

                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("userId",Constant.getUserInfo("id"));
                                                        map.put("productId",goodsId+"");
                                                        map.put("shopId",shopId);
                                                        // The format code is taken from the selected format
                                                        // with the same mapping setData uses. A mode
                                                        // matching none of the three names leaves
                                                        // productMode out of the request.
                                                        for (int j=0;j<listZhiShi.size();j++){
                                                            if (listZhiShi.get(j).isStyleState()){
                                                                if (listZhiShi.get(j).getProductMode().equals("点播DCP")){
                                                                    map.put("productMode","04002");
                                                                }else if (listZhiShi.get(j).getProductMode().equals("2K/4K_DCP")){
                                                                    map.put("productMode","04001");
                                                                }else if (listZhiShi.get(j).getProductMode().equals("视频")){
                                                                    map.put("productMode","04003");
                                                                }
                                                            }
                                                        }

                                                        map.put("purchaseMode","09004");

                                                        // logisticsMode follows the two delivery flags:
                                                        // 13002 for the first button, 13001 for the second,
                                                        // 13003 when neither is on.
                                                        if (transportState){
                                                            map.put("logisticsMode","13002");
                                                        }else if (transportNocState){
                                                            map.put("logisticsMode","13001");
                                                        }else {
                                                            map.put("logisticsMode","13003");
                                                        }
                                                        // substring(3) drops the three-character prefix
                                                        // "单价：", and the split keeps the text before the
                                                        // first "元". For example, "单价：1200元" gives "1200".
                                                        String moneyB =  goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length());
                                                        map.put("unitPrice", moneyB.split("元")[0]);
                                                        map.put("hallTotal","1");
                                                        map.put("quantity","1");
                                                        //1加购物车，2立即购买
                                                        map.put("flag","1");
                                                        map.put("deviceType","0");
                                                        map.put("productType","00101");

                                                        // A single device entry with eight empty strings and
                                                        // a format list of ["0"] is serialized with Gson.
                                                        // The cart request carries it as a JSON array
                                                        // string.
                                                        List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
                                                        List<String> listGeShi = new ArrayList<>();
                                                        listGeShi.add("0");
                                                        listData.add(new BeanGoodsDetailsEQInfo("","","","","","","","",listGeShi));
                                                        Gson gson = new Gson();
                                                        String str = gson.toJson(listData);
                                                        map.put("productDeviceList", str );
                                                        OkGo.post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart")
                                                                .tag(this)
                                                                .params(map)
                                                                .execute(new StringCallback() {
                                                                    @Override
                                                                    public void onSuccess(String s, Call call, Response response) {

                                                                        dialogGoodsAddMaiduan.dismiss();
                                                                        hideProgress();

                                                                        Log.i("===***+++", "**ss**" + s);

                                                                        if (ParseJson.dataStatus(s)) {

                                                                            // Logs target code 6063 and clears isBack before
                                                                            // leaving, so onPause does not also write a leave
                                                                            // record when finish() runs.
                                                                            isBack = false;
                                                                            if (klokVedio.equals("klok")){
                                                                                toBuriedPoint(goodsId,"00103", curPoint,"6063");
                                                                            }else {
                                                                                toBuriedPoint(goodsId,"00101", curPoint,"6063");
                                                                            }
                                                                            startActivity(new Intent(GoodsDetailsActivity.this, ShoppingTrolleyActivity.class));
                                                                            finish();

                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Call call, Response response, Exception e) {
                                                                        Log.i("===***+++", "**ee**" + response);
                                                                        dialogGoodsAddMaiduan.dismiss();
                                                                        hideProgress();
                                                                    }
                                                                });
                                                    }
                                                });
                                            }


                                        }else {

                                            // Loops over the options again to find the selected
                                            // one. 按票房 shows a confirmation naming the product and
                                            // the shop before addShoppingcar, while other options
                                            // go to addShoppingcar directly.
                                            for (int l=0;l<listBuyType.size();l++){
                                                if (listBuyType.get(l).isState() && listBuyType.get(l).getName().equals("按票房")){
                                                    final DialogGoodsAddFenpiaofang dialogGoodsAddFenpiaofang = new DialogGoodsAddFenpiaofang(GoodsDetailsActivity.this,goodsName,shopName.getText().toString());
                                                    dialogGoodsAddFenpiaofang.show();
                                                    InitiView.initiBottomDialog(dialogGoodsAddFenpiaofang);
                                                    dialogGoodsAddFenpiaofang.setSureCallBack(new DialogGoodsAddFenpiaofang.SureCallBack() {
                                                        @Override
                                                        public void callService() {
                                                            dialogGoodsAddFenpiaofang.dismiss();

                                                            addShoppingcar();

                                                        }
                                                    });
                                                }else if (listBuyType.get(l).isState() && !listBuyType.get(l).getName().equals("按票房")){

                                                    addShoppingcar();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                break;

            // Mirrors the add-to-cart case with buy-now values: maiduanChooseLocal("2"), flag "2"
            // on the direct cart request, and buyNow() in place of addShoppingcar(). The publisher
            // check, login gate and single-selection loops behave the same.
            case R.id.buy_now:
                if (bean == null) break;

                if (Constant.isEmpty(bean.getProduct().getUserId()).equals(Constant.getUserInfo("id")))
                {
                    showToast("您不能购买自己发布的作品");
                }else {
                    if (Constant.isLogin(this)) {

                        for (int j=0;j<listZhiShi.size();j++){
                            if (listZhiShi.get(j).isStyleState()){
                                for (int k=0;k<listBuyType.size();k++){
                                    if (listBuyType.get(k).isState()){
                                        if (listBuyType.get(k).getName().equals("买断")){

                                            if (transportState){

                                                final DialogGoodsAddMaiduan dialogGoodsAddMaiduan = new DialogGoodsAddMaiduan(GoodsDetailsActivity.this,goodsName,goodsId);
                                                dialogGoodsAddMaiduan.show();
                                                InitiView.initiBottomDialog(dialogGoodsAddMaiduan);
                                                dialogGoodsAddMaiduan.setSureCallBack(new DialogGoodsAddMaiduan.SureCallBack() {
                                                    @Override
                                                    public void callService() {
                                                        showProgressTransparent();

                                                        dialogGoodsAddMaiduan.dismiss();
                                                        //传参
                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("productId",goodsId);
                                                        OkGo.post(UrlCollect.HOST + "mvm_order/shoppingCart/getBeforeBuyOutInfo")
                                                                .params(map)
                                                                .tag(this)
                                                                .execute(new StringCallback() {
                                                                    @Override
                                                                    public void onSuccess(String s, Call call, Response response) {
                                                                        // The spinner is hidden as soon as the buyout check
                                                                        // answers, before either continuation path runs.
                                                                        hideProgress();

                                                                        try {
                                                                            final JSONObject object = new JSONObject(s);
                                                                            if (object.getString("status").equals("0")){
                                                                                final DialogGoodsAddMaiduanTwo dialogGoodsAddMaiduanTwo = new DialogGoodsAddMaiduanTwo(GoodsDetailsActivity.this,goodsName,goodsId);
                                                                                dialogGoodsAddMaiduanTwo.show();
                                                                                InitiView.initiBottomDialog(dialogGoodsAddMaiduanTwo);
                                                                                dialogGoodsAddMaiduanTwo.setSureCallBack(new DialogGoodsAddMaiduanTwo.SureCallBack() {
                                                                                    @Override
                                                                                    public void callService() {
                                                                                        dialogGoodsAddMaiduanTwo.dismiss();

                                                                                        //本地
                                                                                        maiduanChooseLocal("2");

                                                                                    }
                                                                                });
                                                                            }else if (object.getString("status").equals("1")){
                                                                                //本地
                                                                                maiduanChooseLocal("2");

                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Call call, Response response, Exception e) {
                                                                        super.onError(call, response, e);
                                                                        hideProgress();
                                                                    }

                                                                });

                                                    }
                                                });

                                            }else{
                                                // Direct buyout purchase without the first delivery
                                                // button. The item is put into the cart with flag
                                                // "2", and the returned cart id then goes to the
                                                // order review page.
                                                final DialogGoodsAddMaiduan dialogGoodsAddMaiduan = new DialogGoodsAddMaiduan(GoodsDetailsActivity.this,goodsName,goodsId);
                                                dialogGoodsAddMaiduan.show();
                                                dialogGoodsAddMaiduan.setSureCallBack(new DialogGoodsAddMaiduan.SureCallBack() {
                                                    @Override
                                                    public void callService() {
                                                        showProgressTransparent();
                                                        dialogGoodsAddMaiduan.dismiss();

                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("userId",Constant.getUserInfo("id"));
                                                        map.put("productId",goodsId+"");
                                                        map.put("shopId",shopId);
                                                        for (int j=0;j<listZhiShi.size();j++){
                                                            if (listZhiShi.get(j).isStyleState()){
                                                                if (listZhiShi.get(j).getProductMode().equals("点播DCP")){
                                                                    map.put("productMode","04002");
                                                                }else if (listZhiShi.get(j).getProductMode().equals("2K/4K_DCP")){
                                                                    map.put("productMode","04001");
                                                                }else if (listZhiShi.get(j).getProductMode().equals("视频")){
                                                                    map.put("productMode","04003");
                                                                }
                                                            }
                                                        }

                                                        map.put("purchaseMode","09004");

                                                        if (transportState){
                                                            map.put("logisticsMode","13002");
                                                        }else if (transportNocState){
                                                            map.put("logisticsMode","13001");
                                                        }else {
                                                            map.put("logisticsMode","13003");
                                                        }

                                                        String moneyB =  goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length());
                                                        map.put("unitPrice", moneyB.split("元")[0]);
                                                        map.put("hallTotal","1");
                                                        map.put("deviceType","0");
                                                        map.put("quantity","1");
                                                        //1加购物车，2立即购买
                                                        map.put("flag","2");
                                                        map.put("productType","00101");

                                                        List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
                                                        List<String> listGeShi = new ArrayList<>();
                                                        listGeShi.add("0");
                                                        listData.add(new BeanGoodsDetailsEQInfo("","","","","","","","",listGeShi));
                                                        Gson gson = new Gson();
                                                        String str = gson.toJson(listData);
                                                        map.put("productDeviceList", str );
                                                        OkGo.post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart")
                                                                .tag(this)
                                                                .params(map)
                                                                .execute(new StringCallback() {
                                                                    @Override
                                                                    public void onSuccess(String s, Call call, Response response) {
                                                                        Log.i("===***+++", "**ss**" + s);

                                                                        hideProgress();

                                                                        // dataStatus is evaluated outside the try, and a
                                                                        // missing shoppingCartId throws inside it, so on
                                                                        // that failure the page stays open with the spinner
                                                                        // already hidden.
                                                                        boolean isTrue = ParseJson.dataStatus(s);

                                                                        try {

                                                                            if (isTrue) {

                                                                                JSONObject object = new JSONObject(s);

                                                                                Intent i = new Intent(GoodsDetailsActivity.this, AuditOrderActivity.class);
                                                                                // total_price is the parsed unit price, which
                                                                                // matches the quantity of 1 sent in the request. The
                                                                                // order page replaces this one after the analytics
                                                                                // record with target code 6070.
                                                                                i.putExtra("shoppingCartIdList", object.getString("shoppingCartId"));
                                                                                i.putExtra("total_price", goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length()).split("元")[0]);
                                                                                isBack = false;
                                                                                if (klokVedio.equals("klok")){
                                                                                    toBuriedPoint(goodsId,"00103", curPoint,"6070");
                                                                                }else {
                                                                                    toBuriedPoint(goodsId,"00101", curPoint,"6070");
                                                                                }
                                                                                startActivity(i);
                                                                                finish();
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                    }

                                                                    @Override
                                                                    public void onError(Call call, Response response, Exception e) {
                                                                        Log.i("===***+++", "**ee**" + response);
                                                                        hideProgress();
                                                                    }
                                                                });
                                                    }
                                                });

                                            }




                                        }else {

                                            for (int l=0;l<listBuyType.size();l++){
                                                if (listBuyType.get(l).isState() && listBuyType.get(l).getName().equals("按票房")){
                                                    final DialogGoodsAddFenpiaofang dialogGoodsAddFenpiaofang = new DialogGoodsAddFenpiaofang(GoodsDetailsActivity.this,goodsName,shopName.getText().toString());
                                                    dialogGoodsAddFenpiaofang.show();
                                                    InitiView.initiBottomDialog(dialogGoodsAddFenpiaofang);
                                                    dialogGoodsAddFenpiaofang.setSureCallBack(new DialogGoodsAddFenpiaofang.SureCallBack() {
                                                        @Override
                                                        public void callService() {
                                                            dialogGoodsAddFenpiaofang.dismiss();

                                                            //跳转
                                                            buyNow();
                                                        }
                                                    });
                                                }else if(listBuyType.get(l).isState() && !listBuyType.get(l).getName().equals("按票房")){

                                                    buyNow();
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }

                    }
                }

                break;
        }
    }

    /**
     * Opens the address step for a buyout with the first delivery button on. addBuyNow is "1" from
     * the cart button and "2" from the buy-now button. logisticsMode is fixed at 13002 and the
     * equipment and cinema lists are empty. The format extras come from the selected format, so
     * when none is selected, productMode, language and format are absent.
     */
    private void maiduanChooseLocal(String addBuyNow){

        // Hides any spinner still showing from the buyout check or confirmation before the next
        // page opens.
        hideProgress();

        String goodsZhiShi = "";
        Intent intentAdd = new Intent(GoodsDetailsActivity.this,GoodsPersonalAddressActivity.class);
        intentAdd.putExtra("productId",goodsId);
        intentAdd.putExtra("shopId",shopId);
        intentAdd.putExtra("purchaseMode","09004");
        intentAdd.putExtra("klokVedio",klokVedio);

        for (int j=0;j<listZhiShi.size();j++){
            if (listZhiShi.get(j).isStyleState()){
                if (listZhiShi.get(j).getProductMode().equals("点播DCP")){
                    goodsZhiShi = "04002";
                }else if ( listZhiShi.get(j).getProductMode().equals("2K/4K_DCP")){
                    goodsZhiShi = "04001";
                }else if ( listZhiShi.get(j).getProductMode().equals("视频")){
                    Log.i("===---","---视频---");
                    goodsZhiShi = "04003";
                }
                intentAdd.putExtra("productMode", goodsZhiShi);
                intentAdd.putExtra("productLanguage",listZhiShi.get(j).getProductLanguage());
                intentAdd.putExtra("productFormat",listZhiShi.get(j).getProductFormat());
            }
        }

        intentAdd.putExtra("logisticsMode","13002");

        // Parses the unit price from the price line in the same way as the cart request: prefix
        // dropped, text up to the first "元" kept.
        intentAdd.putExtra("unitPrice",goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length()).split("元")[0]);
        intentAdd.putExtra("productDeviceList","");
        intentAdd.putExtra("addBuyNow",addBuyNow);
        intentAdd.putExtra("hallTotal","1");
        intentAdd.putExtra("quantity","1");
        intentAdd.putExtra("activityType","00102");

        List<BeanGoodsEquipmentList.ListBean> listEqp = new ArrayList<>();
        List<BeanCinemaIdTheaterId> listId = new ArrayList<>();
        // Empty ArrayLists are passed as Serializable extras, so the address page receives empty
        // lists rather than missing extras.
        intentAdd.putExtra("listEqp",(Serializable) listEqp);
        intentAdd.putExtra("listId",(Serializable)listId);

        if (klokVedio.equals("klok")){
            toBuriedPoint(goodsId,"00103", curPoint,"6068");
        }else {
            toBuriedPoint(goodsId,"00101", curPoint,"6068");
        }
        startActivity(intentAdd);

    }

    /**
     * Opens the equipment step for a non-buyout purchase in cart mode ("1"). purchaseMode comes
     * from the selected option: 按次数 09001, 按时间段 09002, 按票房 09003, 买断 09004, and 一次性 09005 only for
     * the 视频 mode. activityType is "vedio" for both variants.
     */
    private void addShoppingcar(){
        if (Constant.isLogin(this)){


            String goodsZhiShi = "";
            Intent intentAdd = new Intent(GoodsDetailsActivity.this,GoodsDetailsMyEquipmentActivity.class);
            intentAdd.putExtra("productId",goodsId);
            intentAdd.putExtra("shopId",shopId);
            // The three mode branches differ only in the format code and, for 视频, in also mapping
            // 一次性. A mode matching none of them still sends productMode as an empty string and no
            // purchaseMode.
            for (int j=0;j<listZhiShi.size();j++){
                if (listZhiShi.get(j).isStyleState()){
                    if (listZhiShi.get(j).getProductMode().equals("点播DCP")){
                        goodsZhiShi = "04002";

                        for (int k=0;k<listBuyType.size();k++){
                            if (listBuyType.get(k).isState()){
                                if (listBuyType.get(k).getName().equals("按次数")){
                                    intentAdd.putExtra("purchaseMode","09001");
                                }else if (listBuyType.get(k).getName().equals("按时间段")){
                                    intentAdd.putExtra("purchaseMode", "09002");
                                }
                                else if (listBuyType.get(k).getName().equals("按票房")){
                                    intentAdd.putExtra("purchaseMode", "09003");
                                }else if(listBuyType.get(k).getName().equals("买断")){
                                    intentAdd.putExtra("purchaseMode","09004");
                                }
                            }
                        }

                    }else if ( listZhiShi.get(j).getProductMode().equals("2K/4K_DCP")){
                        goodsZhiShi = "04001";

                        for (int k=0;k<listBuyType.size();k++){
                            if (listBuyType.get(k).isState()){
                                if (listBuyType.get(k).getName().equals("按次数")){
                                    intentAdd.putExtra("purchaseMode","09001");
                                }else if (listBuyType.get(k).getName().equals("按时间段")){
                                    intentAdd.putExtra("purchaseMode", "09002");
                                }
                                else if (listBuyType.get(k).getName().equals("按票房")){
                                    intentAdd.putExtra("purchaseMode", "09003");
                                }else if(listBuyType.get(k).getName().equals("买断")){
                                    intentAdd.putExtra("purchaseMode","09004");
                                }
                            }
                        }

                    }else if ( listZhiShi.get(j).getProductMode().equals("视频")){
                        Log.i("===---","---视频---");
                        goodsZhiShi = "04003";

                        for (int k=0;k<listBuyType.size();k++){
                            if (listBuyType.get(k).isState()){
                                if (listBuyType.get(k).getName().equals("按次数")){
                                    intentAdd.putExtra("purchaseMode","09001");
                                }else if (listBuyType.get(k).getName().equals("按时间段")){
                                    intentAdd.putExtra("purchaseMode", "09002");
                                }
                                else if (listBuyType.get(k).getName().equals("按票房")){
                                    intentAdd.putExtra("purchaseMode", "09003");
                                }else if(listBuyType.get(k).getName().equals("买断")){
                                    intentAdd.putExtra("purchaseMode","09004");
                                }else if (listBuyType.get(k).getName().equals("一次性")){
                                    intentAdd.putExtra("purchaseMode", "09005");
                                }
                            }
                        }
                    }
                    intentAdd.putExtra("productMode", goodsZhiShi);
                    intentAdd.putExtra("productLanguage",listZhiShi.get(j).getProductLanguage());
                    intentAdd.putExtra("productFormat",listZhiShi.get(j).getProductFormat());
                }
            }

            if (transportState){
                intentAdd.putExtra("logisticsMode","13002");
            }else if (transportNocState){
                intentAdd.putExtra("logisticsMode","13001");
            }else {
                intentAdd.putExtra("logisticsMode","13003");
            }

            // For example, "单价：25元/次" becomes "25元/次" after the prefix is dropped, and the split
            // on "元" leaves "25".
            String moneyA =  goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length());

            String priceParts[] = moneyA.split("元");

            Log.i("===价格===", "======="+priceParts[0]);
            intentAdd.putExtra("unitPrice",priceParts[0]);

            intentAdd.putExtra("productDeviceList","");
            intentAdd.putExtra("addBuyNow","1");
            intentAdd.putExtra("activityType","vedio");

            if (klokVedio.equals("klok")){
                toBuriedPoint(goodsId,"00103", curPoint,"6063");
            }else {
                toBuriedPoint(goodsId,"00101", curPoint,"6063");
            }

            startActivity(intentAdd);
        }
    }

    /**
     * Builds the same extras as addShoppingcar, except that addBuyNow is "2" and activityType is
     * "klok" or "vedio" according to the variant. It logs the same target code, 6063, before
     * opening the equipment step.
     */
    private void buyNow(){
        if (Constant.isLogin(this)){
            String goodsZhiShi = "";
            Intent intentNow = new Intent(GoodsDetailsActivity.this,GoodsDetailsMyEquipmentActivity.class);
            intentNow.putExtra("productId",goodsId);
            intentNow.putExtra("shopId",shopId);
            for (int j=0;j<listZhiShi.size();j++){
                if (listZhiShi.get(j).isStyleState()){
                    if (listZhiShi.get(j).getProductMode().equals("点播DCP")){
                        goodsZhiShi = "04002";

                        for (int k=0;k<listBuyType.size();k++){
                            if (listBuyType.get(k).isState()){
                                if (listBuyType.get(k).getName().equals("按次数")){
                                    intentNow.putExtra("purchaseMode","09001");
                                }else if (listBuyType.get(k).getName().equals("按时间段")){
                                    intentNow.putExtra("purchaseMode", "09002");
                                }
                                else if (listBuyType.get(k).getName().equals("按票房")){
                                    intentNow.putExtra("purchaseMode", "09003");
                                }else if(listBuyType.get(k).getName().equals("买断")){
                                    intentNow.putExtra("purchaseMode","09004");
                                }
                            }
                        }

                    }else if ( listZhiShi.get(j).getProductMode().equals("2K/4K_DCP")){
                        goodsZhiShi = "04001";

                        for (int k=0;k<listBuyType.size();k++){
                            if (listBuyType.get(k).isState()){
                                if (listBuyType.get(k).getName().equals("按次数")){
                                    intentNow.putExtra("purchaseMode","09001");
                                }else if (listBuyType.get(k).getName().equals("按时间段")){
                                    intentNow.putExtra("purchaseMode", "09002");
                                }
                                else if (listBuyType.get(k).getName().equals("按票房")){
                                    intentNow.putExtra("purchaseMode", "09003");
                                }else if(listBuyType.get(k).getName().equals("买断")){
                                    intentNow.putExtra("purchaseMode","09004");
                                }
                            }
                        }

                    }else if ( listZhiShi.get(j).getProductMode().equals("视频")){
                        Log.i("===---","---视频---");
                        goodsZhiShi = "04003";

                        for (int k=0;k<listBuyType.size();k++){
                            if (listBuyType.get(k).isState()){
                                if (listBuyType.get(k).getName().equals("按次数")){
                                    intentNow.putExtra("purchaseMode","09001");
                                }else if (listBuyType.get(k).getName().equals("按时间段")){
                                    intentNow.putExtra("purchaseMode", "09002");
                                }
                                else if (listBuyType.get(k).getName().equals("按票房")){
                                    intentNow.putExtra("purchaseMode", "09003");
                                }else if(listBuyType.get(k).getName().equals("买断")){
                                    intentNow.putExtra("purchaseMode","09004");
                                }else if (listBuyType.get(k).getName().equals("一次性")){
                                    intentNow.putExtra("purchaseMode", "09005");
                                }
                            }
                        }
                    }
                    intentNow.putExtra("productMode", goodsZhiShi);
                    intentNow.putExtra("productLanguage",listZhiShi.get(j).getProductLanguage());
                    intentNow.putExtra("productFormat",listZhiShi.get(j).getProductFormat());
                }
            }

            if (transportState){
                intentNow.putExtra("logisticsMode","13002");
            }else if (transportNocState){
                intentNow.putExtra("logisticsMode","13001");
            }else {
                intentNow.putExtra("logisticsMode","13003");
            }

            intentNow.putExtra("unitPrice",goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length()).split("元")[0]);
            intentNow.putExtra("productDeviceList","");
            intentNow.putExtra("addBuyNow","2");

            if (klokVedio.equals("klok")){
                intentNow.putExtra("activityType","klok");
            }else {
                intentNow.putExtra("activityType","vedio");

            }

            if (klokVedio.equals("klok")){
                toBuriedPoint(goodsId,"00103", curPoint,"6063");
            }else {
                toBuriedPoint(goodsId,"00101", curPoint,"6063");
            }

            startActivity(intentNow);
        }
    }

    /**
     * Resets isBack, restarts the dwell timer and reloads the comments. Once product details have
     * set shopId, it also rechecks the collection and follow state, so the icons match the server
     * each time the page returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isBack = true;
        start_time = System.currentTimeMillis();
        listIssue.clear();
        loadComment();
        if (!shopId.equals("")){
            checkFocusCollect();
        }
    }

    /**
     * Writes a leave record only when isBack is still true, meaning no tracked navigation happened
     * since onResume. The fromAct extra is used as both source and target, and toBuriedPoint turns
     * an empty or missing value into "-".
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(isBack) {
            if (klokVedio.equals("klok")) {
                toBuriedPoint(goodsId, "00103", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
            } else {
                toBuriedPoint(goodsId, "00101", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
            }
        }
    }
    /**
     * Builds one analytics record and hands it to BuriedPointfManager.saveBuriedPointData under
     * "scan". The record holds the page code, a box of page code, product id and product type,
     * source and target codes, and the time since onResume in whole seconds. Integer division
     * truncates, so 12,500 ms gives "12".
     */
    private void toBuriedPoint(String pid,String ptype,String fromURL,String toURL) {
        end_time = System.currentTimeMillis();
        long timeStamp = (end_time - start_time) / 1000;
        new BuriedPointfManager(this);
        Map map = new HashMap();
        map.put("scan", curPoint);
        map.put("box", new BuriedPointfManager.BoxBean(curPoint,pid,ptype));
        map.put("fromURL", TextUtils.isEmpty(fromURL)?"-":fromURL);
        map.put("toURL", TextUtils.isEmpty(toURL)?"-":toURL);
        map.put("timeline", timeStamp+"");
        BuriedPointfManager.saveBuriedPointData(this, "scan", map);
    }

    /**
     * Called by the presenter when the recommendation request fails. It hides the spinner and
     * keeps the current recommendations.
     */
    @Override
    public void netErr() {
        hideProgress();
    }

    /**
     * The list is replaced only when status is "1" and the data is non-empty. Otherwise the
     * current recommendations stay, and the spinner is hidden either way.
     */
    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        hideProgress();

        if ("1".equals(recommendBeann.status) && recommendBeann.data.size()!=0) {
            listRecommend.clear();
            listRecommend.addAll(recommendBeann.data);
            adapterVideoRecommend.notifyDataSetChanged();
        }
    }

}
