/*
 * Shows one game product, loaded by the gameId intent extra, and lets the user pick a buy type and
 * delivery option, collect the game, contact the seller, play its first video, or add it to the
 * cart or buy it. initView builds the views and adapters over empty lists, then loadData,
 * loadComment and the recommendation presenter fill those lists from the server. The parsed
 * details in bean gate the chat, video and purchase taps. The chosen buy type lives as a flag
 * inside listBuyType entries, and the price travels through the goodsMoney label text, which the
 * purchase paths parse back into a unit price.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.activity.shop.ShoppingTrolleyActivity;
import com.melremex.mvm.adapter.AdapterGameDetailsBuyType;
import com.melremex.mvm.adapter.AdapterGameDetailsPic;
import com.melremex.mvm.adapter.AdapterGameDetailsVedio;
import com.melremex.mvm.adapter.AdapterGoodsDetailsComment;
import com.melremex.mvm.adapter.AdapterVideoRecommend;
import com.melremex.mvm.bean.BeanCinemaIdTheaterId;
import com.melremex.mvm.bean.BeanGameDetail;
import com.melremex.mvm.bean.BeanGoodsComment;
import com.melremex.mvm.bean.BeanGoodsDetailsEQInfo;
import com.melremex.mvm.bean.BeanGoodsEquipmentList;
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
import com.melremex.mvm.widget.CirclrImageView;
import com.melremex.mvm.widget.GridViewInScrollView;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.RoundedImageView;
import com.melremex.mvm.widget.StarBar;
import com.melremex.mvm.widget.XScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements RecommendView so that the AutoRecommendHomePresscenter created in initView can hand
 * its result to getRecommendData and report failures through netErr, both of which hide the
 * progress overlay.
 */
public class GameDeatailActivity extends BaseActivity implements RecommendView {
    private AdapterGoodsDetailsComment adapterCommit;
    private ListViewInScrollView commitListView;
    private RoundedImageView moviePic;
    private TextView name;
    private TextView type, makeCompany, sendCompany;
    private TextView contentDescribe;
    private TextView score;
    private TextView scorePersonNumber;
    private TextView goodsMoney;
    private TextView supportEqp, supportLanguageTv;
    private TextView transportType;
    private TextView transportNoc;
    private RelativeLayout commentLayout, commentNumLayout;
    private RelativeLayout previewLayout;
    private RecyclerView posterRecycler, priviewRecycler;
    private RecyclerView recyclerViewRecommend;

    private TextView totalCommitNum;
    private GridViewInScrollView buyTypeGridView;

    private TextView posterRadio, previewRadio;
    private CirclrImageView shopLogoPic;
    private TextView shopName, zhuying, focus;
    private ImageView collectBotPic;
    private TextView collectText, lookEqpNeed;
    private LinearLayout collectBotLayout, lookLayout, connectBotLayout;
    private TextView addShoppingCar, buyNow;

    private StarBar starBar, starGameBar;
    private XScrollView xScrollView;
    private View view;
    private RelativeLayout shop_info_layout;

    /**
     * These five lists are handed to their adapters in initView while still empty. Later code
     * fills them in place with addAll and calls notifyDataSetChanged, so the list objects must
     * stay the same ones the adapters hold; replacing a field with a new list would leave its
     * adapter showing stale data.
     */
    private List<BeanGameDetail.DataBean.GameVoBean.GamePictureBean> listGamePic = new ArrayList<>();
    private List<BeanGameDetail.DataBean.GameVoBean.GameVideoBean> listGameVedio = new ArrayList<>();
    /**
     * Each entry carries its own selected flag through setState and isState, and the page keeps no
     * separate index. The grid click leaves exactly one entry flagged and loadData flags the first
     * entry, so the price label, the transport taps and both purchase buttons find the chosen buy
     * type by scanning this list for the flag.
     */
    private List<BeanGameDetail.DataBean.GameVoBean.GamePriceBean> listBuyType = new ArrayList<>();
    private List<BeanGoodsComment.CommentListBean> listIssue = new ArrayList<>();
    private List<RecommendBean.DataBean> listRecommend = new ArrayList<>();

    private AdapterGameDetailsPic adapterGamePic;
    private AdapterGameDetailsVedio adapterGameVedio;
    private AdapterGameDetailsBuyType adapterBuyType;
    private AdapterVideoRecommend adapterVideoRecommend;

    private LinearLayout wantLookLayout;
    /**
     * Builds the page, wires the listeners and starts the network loads. Views inside the inflated
     * detail layout are found through view, while the collect icon, shop info, bottom bar and
     * recommendation list are looked up on the activity itself. Every adapter is attached to its
     * empty list before loadData and loadComment run, so their later addAll calls only need a
     * notifyDataSetChanged to appear.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_goods_details_xscroll_view, true, "游戏详情", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // The detail layout is inflated without a parent and placed inside the XScrollView with
        // pull-to-refresh and pull-to-load both turned off, so the scroll view acts as a plain
        // container for the page.
        view = LayoutInflater.from(this).inflate(R.layout.activity_game_detail, null);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setView(view);

        collectBotPic = (ImageView) findViewById(R.id.collect_pic);
        shop_info_layout = (RelativeLayout) view.findViewById(R.id.shop_info_layout);
        moviePic = (RoundedImageView) view.findViewById(R.id.movie_pic);
        name = (TextView) view.findViewById(R.id.movie_name);
        type = (TextView) view.findViewById(R.id.movie_type);
        contentDescribe = (TextView) view.findViewById(R.id.content_describe);
        score = (TextView) view.findViewById(R.id.score);
        starGameBar = (StarBar) view.findViewById(R.id.grade_level);
        starGameBar.setClick(false);
        scorePersonNumber = (TextView) view.findViewById(R.id.comment_number);
        commentNumLayout = (RelativeLayout) view.findViewById(R.id.coment_number_layout);
        makeCompany = (TextView) view.findViewById(R.id.make_company);
        sendCompany = (TextView) view.findViewById(R.id.send_company);

        // Makes the top image focusable both by key and by touch and requests focus on it in both
        // modes, so focus starts on the top image of the page when it is built.
        moviePic.setFocusable(true);
        moviePic.requestFocus();
        moviePic.setFocusableInTouchMode(true);
        moviePic.requestFocusFromTouch();
        //评论
        commentLayout = (RelativeLayout) view.findViewById(R.id.comment_layout);
        commitListView = (ListViewInScrollView) view.findViewById(R.id.commit_listview);
        adapterCommit = new AdapterGoodsDetailsComment(this, listIssue);
        commitListView.setAdapter(adapterCommit);
        totalCommitNum = (TextView) view.findViewById(R.id.movie_total_comment);
        // Tapping the total comment count opens the full comment list for this product, using the
        // same gameId extra the page was opened with and the product type "00102" used throughout
        // this page.
        totalCommitNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(GameDeatailActivity.this, CommentGoodsActivity.class);
                i.putExtra("productId", getIntent().getStringExtra("gameId"));
                i.putExtra("productType", "00102");
                // Clearing isBack before leaving stops onPause from recording a second tracking
                // event for this navigation; toBuriedPoint below records the one with this page's
                // code and the target code "6061". onResume sets isBack back to true when the user
                // returns.
                isBack = false;
                toBuriedPoint(goodsId,"00102",curPoint,"6061");
                startActivity(i);
            }
        });

        // The buy type grid shows listBuyType. Its click listener below moves the selected flag
        // and rewrites the price label, which every purchase path later parses for the unit price.
        buyTypeGridView = (GridViewInScrollView) view.findViewById(R.id.movie_sale_version_recycler);
        adapterBuyType = new AdapterGameDetailsBuyType(this, listBuyType);
        buyTypeGridView.setAdapter(adapterBuyType);
        goodsMoney = (TextView) view.findViewById(R.id.goods_money);
        supportEqp = (TextView) view.findViewById(R.id.support_eqp);
        supportLanguageTv = (TextView) view.findViewById(R.id.support_language);
        transportType = (TextView) view.findViewById(R.id.transport_type);
        transportNoc = (TextView) view.findViewById(R.id.transport_noc);
        lookEqpNeed = (TextView) view.findViewById(R.id.look_eqp_need);

        posterRadio = (TextView) view.findViewById(R.id.poster_radio);
        previewRadio = (TextView) view.findViewById(R.id.preview_radio);
        previewLayout = (RelativeLayout) view.findViewById(R.id.preview_layout);
        posterRecycler = (RecyclerView) view.findViewById(R.id.movie_poster_recycler_view);
        adapterGamePic = new AdapterGameDetailsPic(this, listGamePic);
        posterRecycler.setAdapter(adapterGamePic);
        posterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//横向
        // The poster and preview lists share one spot on the page; the tab taps below show one and
        // hide the other. Both scroll horizontally.
        priviewRecycler = (RecyclerView) view.findViewById(R.id.movie_preview_recycler_view);

        adapterGameVedio = new AdapterGameDetailsVedio(this, listGameVedio);
        priviewRecycler.setAdapter(adapterGameVedio);
        priviewRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//横向

        songTitle = (TextView) view.findViewById(R.id.game_music_title);
        songZhuanji = (TextView) view.findViewById(R.id.game_zhuanji);
        songZuoci = (TextView) view.findViewById(R.id.game_zuoci);
        songZuoqu = (TextView) view.findViewById(R.id.game_zuoqu);
        songGeci = (TextView) view.findViewById(R.id.game_geci);

        //shop info
        shopLogoPic = (CirclrImageView) findViewById(R.id.shop_pic);
        shopName = (TextView) findViewById(R.id.shop_name);
        zhuying = (TextView) findViewById(R.id.shop_opus);
        focus = (TextView) findViewById(R.id.shop_focus);
        starBar = (StarBar) findViewById(R.id.grade_level_shop);
        starBar.setClick(false);

        // bottom view init
        collectBotLayout = (LinearLayout) findViewById(R.id.collect_layout);
        collectText = (TextView) findViewById(R.id.collect_text);
        lookLayout = (LinearLayout) findViewById(R.id.look_layout);
        connectBotLayout = (LinearLayout) findViewById(R.id.connect_layout);
        addShoppingCar = (TextView) findViewById(R.id.add_shopping_car);
        buyNow = (TextView) findViewById(R.id.buy_now);
        // nocId comes from the "user" shared preferences, with an empty string when no value is
        // stored. The transportNoc option is shown only when it is non-empty, and the grid click
        // repeats this check whenever a buy type other than "09004" is chosen.
        nocId = getSharedPreferences("user", MODE_PRIVATE).getString("noc_id", "");
        if (nocId.equals("")){
            transportNoc.setVisibility(View.GONE);
        }else {
            transportNoc.setVisibility(View.VISIBLE);
        }

        buyTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag, then sets the tapped one, so after a tap exactly one entry is
                // selected whatever the list held before. The adapter is refreshed so the grid
                // redraws the highlight.
                for (int i = 0; i < listBuyType.size(); i++) {
                    listBuyType.get(i).setState(false);
                }
                listBuyType.get(position).setState(true);
                adapterBuyType.notifyDataSetChanged();
                // Rewrites the price label from the selected entry. The suffix depends on the
                // income model: "09001" adds "元/次", "09002" adds "元/天", "09004" adds "元", and
                // "09003" shows a fixed "单价：0元" whatever the price. For example, choosing a
                // "09002" entry with price 50 shows "单价：50元/天". Any other model leaves the
                // previous label in place.
                for (int i = 0; i < listBuyType.size(); i++) {
                    if (listBuyType.get(i).isState()) {
                        if (listBuyType.get(i).getIncomeModel().equals("09001")) {
                            goodsMoney.setText("单价：" + listBuyType.get(i).getPrice() + "元/次");
                        } else if (listBuyType.get(i).getIncomeModel().equals("09002")) {
                            goodsMoney.setText("单价：" + listBuyType.get(i).getPrice() + "元/天");
                        } else if (listBuyType.get(i).getIncomeModel().equals("09003")) {
                            goodsMoney.setText("单价：0元");
                        } else if (listBuyType.get(i).getIncomeModel().equals("09004")) {
                            goodsMoney.setText("单价：" + listBuyType.get(i).getPrice() + "元");
                        }
                    }
                }

                // For "09004" the page forces transportType on and transportNoc off and hides
                // transportNoc, so the logistics mode sent later is "13002". For any other model
                // both transport options are reset to unselected and transportNoc visibility again
                // follows nocId, so a switch of buy type always discards the earlier delivery
                // choice.
                if (listBuyType.get(position).getIncomeModel().equals("09004")) {
                    transportNoc.setVisibility(View.GONE);
                    transportState = true;
                    transportNocState = false;
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    transportType.setTextColor(getResources().getColor(R.color.white));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                } else {
                    transportState = false;
                    transportNocState = false;
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportType.setTextColor(getResources().getColor(R.color.text_black));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                    if (nocId.equals("")){
                        transportNoc.setVisibility(View.GONE);
                    }else {
                        transportNoc.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Tab taps only swap which recycler is visible and which tab text is red; they do not
        // reload data. initData sets the same two listeners again.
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

        // The presenter takes this activity as its RecommendView. loadData starts its request, and
        // the result comes back through getRecommendData.
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
        recyclerViewRecommend = (RecyclerView) findViewById(R.id.recyclerview_recommend);
        adapterVideoRecommend = new AdapterVideoRecommend(this, listRecommend);
        recyclerViewRecommend.setAdapter(adapterVideoRecommend);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));//横向
        adapterVideoRecommend.setItemOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores each item's RecommendBean.DataBean as the view tag, so the
                // bean is read back here. Type "00102" opens another copy of this activity for
                // that game id. Any other type opens GoodsDetailsActivity by product id, with
                // klokVedio set to "vedio" for "00101", to "klok" for "00103", and left out for
                // other types.
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();

                Intent i;
                if ("00102".equals(dataBean.proType)) {//游戏
                    i = new Intent(GameDeatailActivity.this, GameDeatailActivity.class);
                    i.putExtra("gameId", dataBean.pid);
                } else {
                    i = new Intent(GameDeatailActivity.this, GoodsDetailsActivity.class);
                    i.putExtra("productId", dataBean.pid);
                    if ("00101".equals(dataBean.proType)) {
                        i.putExtra("klokVedio", "vedio");
                    } else if ("00103".equals(dataBean.proType)) {
                        i.putExtra("klokVedio", "klok");
                    }
                }

                // fromAct "1011" tells the opened page where it was entered from; this activity
                // reads its own fromAct in onPause when it records a leave event.
                i.putExtra("fromAct", "1011");
                startActivity(i);
            }
        });
        // loadData fetches the recommendations and the game details, and loadComment fetches the
        // comments, all asynchronously and without waiting on each other. Taps that need bean
        // guard against it still being null.
        loadData();
        loadComment();
        // The views passed here are the ones whose ids onClick(int) handles below, together with
        // collect_layout and connect_layout from the bottom bar.
        initListeners(transportType,transportNoc,collectBotLayout,lookLayout,connectBotLayout,addShoppingCar,buyNow,lookEqpNeed);
    }

    /**
     * Handles taps on the bottom bar, the transport options and the equipment-requirement link by
     * view id. The chat, video and purchase cases need bean, which is filled by the details
     * response in loadData.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.collect_layout://收藏
                // Collecting needs a login. isCollect, first set by checkFocus, picks the
                // endpoint: delete when already collected, save otherwise, both with type "01".
                // The icon, text, colour and isCollect change only when ParseJson.dataStatus
                // accepts the reply, so a failed request leaves the page showing the previous
                // state.
                if (Constant.isLogin(this)) {
                    Map<String, String> mapCollect = new HashMap<>();
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", getIntent().getStringExtra("gameId"));
                    mapCollect.put("type", "01");
                    if (isCollect) {
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/delUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {
                                            showToast("取消收藏");
                                            isCollect = false;
                                            collectBotPic.setImageResource(R.mipmap.star_grey);
                                            collectText.setText("收藏");
                                            collectText.setTextColor(getResources().getColor(R.color.text_grey));
                                        }
                                    }
                                });
                    } else {
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/saveUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {
                                            showToast("收藏成功");
                                            isCollect = true;
                                            collectBotPic.setImageResource(R.mipmap.star_red);
                                            collectText.setText("已收藏");
                                            collectText.setTextColor(getResources().getColor(R.color.red_font));
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.connect_layout://联系卖家
                // Chat and video taps do nothing until the details have loaded, since both read
                // from bean.
                if (bean == null) break;
                Intent intent = new Intent(GameDeatailActivity.this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                // Builds a relative chat page address for WebViewLoadActivity. The current user's
                // name is URI-encoded, since it may contain characters that are not allowed in a
                // query string; the seller's user id is sent as both to and toUserId, together
                // with the shop id and this game's id.
                intent.putExtra("url", "instant_messaging/chat.html?" +
                        "dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) +
                        "&to=" + bean.getData().getGameVo().getUserId() +
                        "&toUser=&userId=" + Constant.getUserInfo("id") +
                        "&shopId=" + bean.getData().getGameVo().getShopId() +
                        "&productId=" + getIntent().getStringExtra("gameId") +
                        "&type=buyer&toUserId=" + bean.getData().getGameVo().getUserId() + "&productType=8&init=0");
                intent.putExtra("title_state", false);
                isBack = false;
                toBuriedPoint(goodsId,"00102",curPoint,"1251");
                startActivity(intent);
                break;
            case R.id.look_layout://观看视频
                if (bean == null) break;
                Intent i = new Intent(this, VideoPlayerActivity.class);
                i.putExtra("title", bean.getData().getGameVo().getGameName());
                // Plays only the first video's getNoticeFolder path. When the video list is null
                // or empty, a toast ("当前无视频可观看", no video to watch) is shown and no activity
                // starts.
                if (bean.getData().getGameVo().getGameVideo() != null && bean.getData().getGameVo().getGameVideo().size()>0){
                    i.putExtra("path", bean.getData().getGameVo().getGameVideo().get(0).getNoticeFolder());
                    startActivity(i);
                }else{
                    showToast("当前无视频可观看");
                }
                break;
            case R.id.transport_type:
                // With no buy types loaded there is nothing to toggle. p ends as the last flagged
                // entry, or 0 if none is flagged. For a "09004" entry the tap can only select
                // transportType, never clear it, which matches what the grid click forces for that
                // model.
                if (listBuyType.isEmpty()) break;
                int p = 0;
                for (int j = 0; j < listBuyType.size(); j++) {
                    if (listBuyType.get(j).isState()) {
                        p = j;
                    }
                }
                if (listBuyType.get(p).getIncomeModel().equals("09004")) {
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    transportType.setTextColor(getResources().getColor(R.color.white));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                    transportState = true;
                    transportNocState = false;
                } else {
                    // For other models, a tap while transportState is set clears both options.
                    // Otherwise the tap selects transportType.
                    if (transportState) {
                        transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                        transportType.setTextColor(getResources().getColor(R.color.text_black));
                        transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                        transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                        transportState = false;
                        transportNocState = false;
                    } else {
                        transportType.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                        transportType.setTextColor(getResources().getColor(R.color.white));
                        transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                        transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                        transportState = true;
                        transportNocState = false;
                    }
                }
                break;
            // Toggles transportNoc. Selecting it clears transportType and clearing it clears both.
            // Every branch here and in the transport_type case sets at most one of the two flags,
            // so at most one delivery option is ever selected, and the purchase paths map
            // transportState to "13002", transportNocState to "13001" and neither to "13003".
            case R.id.transport_noc:
                if (transportNocState) {
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportType.setTextColor(getResources().getColor(R.color.text_black));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportNoc.setTextColor(getResources().getColor(R.color.text_black));
                    transportState = false;
                    transportNocState = false;
                } else {
                    transportType.setBackground(getResources().getDrawable(R.drawable.border_red_white));
                    transportType.setTextColor(getResources().getColor(R.color.text_black));
                    transportNoc.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                    transportNoc.setTextColor(getResources().getColor(R.color.white));
                    transportState = false;
                    transportNocState = true;
                }
                break;
            case R.id.look_eqp_need://需要点击进入适配配置界面
                // Opens the configuration page for the same gameId extra, clearing isBack so that
                // only the "6097" event is recorded for this navigation.
                Intent needIntent = new Intent(this, ConfigIntroduceActivity.class);
                needIntent.putExtra("gameId", getIntent().getStringExtra("gameId"));
                isBack = false;
                toBuriedPoint(goodsId,"00102",curPoint,"6097");
                startActivity(needIntent);
                break;
            case R.id.add_shopping_car://加入购物车
                // Purchasing needs a login, loaded details and a buyer who is not the seller. For
                // the seller, loadData greys both buttons, and this check makes the taps do
                // nothing. Only the flagged entry in listBuyType acts, so an empty list does
                // nothing.
                if (Constant.isLogin(this) && bean != null && !bean.getData().getGameVo().getUserId().equals(Constant.getUserInfo("id"))) {
                    for (int k = 0; k < listBuyType.size(); k++) {
                        if (listBuyType.get(k).isState()) {
                            Log.i("===", "--aaa--" + listBuyType.get(k).getIncomeModel());
                            // A "09004" buy type has two routes. With transportState set, the user
                            // confirms, the server is asked about the product through
                            // getBeforeBuyOutInfo, and the flow continues to the address page.
                            // Without it, the user confirms and the item is posted straight to the
                            // cart.
                            if (listBuyType.get(k).getIncomeModel().equals("09004")){
                                Log.i("===", "--bbb--" + transportState);
                                if (transportState){
                                    final DialogGoodsAddMaiduan dialogGoodsAddMaiduan = new DialogGoodsAddMaiduan(this, goodsName,goodsId);
                                    dialogGoodsAddMaiduan.show();
                                    InitiView.initiBottomDialog(dialogGoodsAddMaiduan);
                                    dialogGoodsAddMaiduan.setSureCallBack(new DialogGoodsAddMaiduan.SureCallBack() {
                                        @Override
                                        public void callService() {
                                            // The progress overlay stays up across the
                                            // getBeforeBuyOutInfo request. maiduanChooseLocal
                                            // hides it when the flow goes on, and the other exits
                                            // below hide it themselves.
                                            showProgressTransparent();
                                            dialogGoodsAddMaiduan.dismiss();

                                            Map<String,String> map=new HashMap<>();
                                            map.put("productId",goodsId);
                                            OkGo.post(UrlCollect.HOST+"mvm_order/shoppingCart/getBeforeBuyOutInfo")
                                                    .params(map)
                                                    .tag(this)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            Log.i("====","====++++"+s);
                                                            try {
                                                                JSONObject object=new JSONObject(s);
                                                                // Status "0" asks for one more confirmation before
                                                                // moving on; status "1" moves on at once. Any other
                                                                // status, or a body that cannot be parsed, only
                                                                // hides the progress overlay.
                                                                if (object.getString("status").equals("0")){
                                                                    final DialogGoodsAddMaiduanTwo dialogGoodsAddMaiduanTwo = new DialogGoodsAddMaiduanTwo(GameDeatailActivity.this, goodsName, goodsId);
                                                                    dialogGoodsAddMaiduanTwo.show();
                                                                    InitiView.initiBottomDialog(dialogGoodsAddMaiduanTwo);
                                                                    dialogGoodsAddMaiduanTwo.setSureCallBack(new DialogGoodsAddMaiduanTwo.SureCallBack() {
                                                                        @Override
                                                                        public void callService() {
                                                                            dialogGoodsAddMaiduanTwo.dismiss();
                                                                            maiduanChooseLocal("1");
                                                                        }
                                                                    });
                                                                }else if (object.getString("status").equals("1")){
                                                                    maiduanChooseLocal("1");
                                                                }else {
                                                                    hideProgress();
                                                                }
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                                hideProgress();
                                                            }
                                                        }

                                                        // Network failure only hides the overlay; the first
                                                        // confirmation dialog has already been dismissed, so
                                                        // the user is back on the page with nothing added.
                                                        @Override
                                                        public void onError(Call call, Response response, Exception e) {
                                                            super.onError(call, response, e);
                                                            hideProgress();
                                                        }
                                                    });
                                        }
                                    });
                                }else {
                                    Log.i("===", "--ddd--" + transportState);
                                    // Unlike the transport route, this dialog stays open while the
                                    // cart request runs and is dismissed in both the success and
                                    // the error callbacks.
                                    final DialogGoodsAddMaiduan dialogGoodsAddMaiduan = new DialogGoodsAddMaiduan(this, goodsName, goodsId);
                                    dialogGoodsAddMaiduan.show();
                                    dialogGoodsAddMaiduan.setSureCallBack(new DialogGoodsAddMaiduan.SureCallBack() {
                                        @Override
                                        public void callService() {
                                            showProgressTransparent();
                                            Map<String, String> map = new HashMap<>();
                                            map.put("userId", Constant.getUserInfo("id"));//用户id
                                            map.put("productId", goodsId + "");//产品ID
                                            map.put("shopId", bean.getData().getGameVo().getShopId());//店id
                                            // The cart request fixes productMode "04003", one hall
                                            // and quantity one, flag "1", and deviceType "0". The
                                            // logistics mode comes from the transport flags as
                                            // described at the transport_noc case.
                                            map.put("productMode", "04003");//产品模式
                                            if (transportState) {
                                                map.put("logisticsMode", "13002");//物流方式
                                            } else if (transportNocState) {
                                                map.put("logisticsMode", "13001");
                                            } else {
                                                map.put("logisticsMode", "13003");
                                            }
                                            // unitPrice is cut from the label text: the first
                                            // three characters "单价：" are dropped and the rest is
                                            // split on "元". For example "单价：300元/次" gives
                                            // "300元/次", then "300"; the fixed "单价：0元" gives "0".
                                            // The label must therefore keep this prefix and suffix
                                            // format.
                                            map.put("unitPrice", goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length()).split("元")[0]);//单价
                                            map.put("hallTotal", "1");//购买厅数
                                            map.put("quantity", "1");//购买数量
                                            map.put("flag", "1");
                                            map.put("deviceType", "0");
                                            // productDeviceList carries a JSON array with one
                                            // BeanGoodsDetailsEQInfo whose eight string fields are
                                            // empty and whose list holds the single value "0",
                                            // serialised by Gson.
                                            List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
                                            List<String> listGeShi = new ArrayList<>();
                                            listGeShi.add("0");
                                            listData.add(new BeanGoodsDetailsEQInfo("", "", "", "", "", "", "", "", listGeShi));

                                            Gson gson = new Gson();
                                            String str = gson.toJson(listData);
                                            map.put("productDeviceList", str);//产品需求设备
                                            map.put("productType", "00102");//产品类型
                                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart")
                                                    .tag(this)
                                                    .params(map)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            dialogGoodsAddMaiduan.dismiss();
                                                            hideProgress();
                                                            Log.i("===***+++", "**ss**" + s);
                                                            // On an accepted reply the page records the "6063"
                                                            // event, opens the shopping cart and finishes
                                                            // itself. A rejected reply only closes the dialog
                                                            // and overlay.
                                                            if (ParseJson.dataStatus(s)) {
                                                                isBack = false;
                                                                toBuriedPoint(goodsId,"00102",curPoint,"6063");
                                                                startActivity(new Intent(GameDeatailActivity.this, ShoppingTrolleyActivity.class));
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
                                // For buy types other than "09004", only the flagged entry acts,
                                // so this inner scan reaches the same single entry as the outer
                                // loop. A "09003" entry first shows a confirmation dialog naming
                                // the game and shop, and any other model goes straight to
                                // addShoppingcar.
                                for (int l=0;l<listBuyType.size();l++) {
                                    if (listBuyType.get(l).isState() && listBuyType.get(l).getIncomeModel().equals("09003")) {
                                        final DialogGoodsAddFenpiaofang dialogGoodsAddFenpiaofang = new DialogGoodsAddFenpiaofang(this, goodsName, bean.getData().getGameVo().getShopName());
                                        dialogGoodsAddFenpiaofang.show();
                                        InitiView.initiBottomDialog(dialogGoodsAddFenpiaofang);
                                        dialogGoodsAddFenpiaofang.setSureCallBack(new DialogGoodsAddFenpiaofang.SureCallBack() {
                                            @Override
                                            public void callService() {
                                                dialogGoodsAddFenpiaofang.dismiss();
                                                addShoppingcar();
                                            }
                                        });
                                    } else if (listBuyType.get(l).isState() && !listBuyType.get(l).getIncomeModel().equals("09003")) {
                                        addShoppingcar();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.buy_now://立即购买
                // Mirrors the cart case with the same guard and the same three routes, but each
                // ends in buying: the transport route calls maiduanChooseLocal with "2", the
                // direct route opens order review, and the other models call buyNow.
                if (Constant.isLogin(this) && bean != null && !bean.getData().getGameVo().getUserId().equals(Constant.getUserInfo("id"))) {
                    for (int k = 0; k < listBuyType.size(); k++) {
                        if (listBuyType.get(k).isState()) {
                            if (listBuyType.get(k).getIncomeModel().equals("09004")){
                                if (transportState) {
                                    final DialogGoodsAddMaiduan dialogGoodsAddMaiduan = new DialogGoodsAddMaiduan(this, goodsName,goodsId);
                                    dialogGoodsAddMaiduan.show();
                                    InitiView.initiBottomDialog(dialogGoodsAddMaiduan);
                                    dialogGoodsAddMaiduan.setSureCallBack(new DialogGoodsAddMaiduan.SureCallBack() {
                                        @Override
                                        public void callService() {
                                            showProgressTransparent();
                                            dialogGoodsAddMaiduan.dismiss();

                                            Map<String,String> map=new HashMap<>();
                                            map.put("productId",goodsId);
                                            OkGo.post(UrlCollect.HOST+"mvm_order/shoppingCart/getBeforeBuyOutInfo")
                                                    .params(map)
                                                    .tag(this)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            try {
                                                                JSONObject object=new JSONObject(s);
                                                                if (object.getString("status").equals("0")){
                                                                    final DialogGoodsAddMaiduanTwo dialogGoodsAddMaiduanTwo = new DialogGoodsAddMaiduanTwo(GameDeatailActivity.this, goodsName, goodsId);
                                                                    dialogGoodsAddMaiduanTwo.show();
                                                                    InitiView.initiBottomDialog(dialogGoodsAddMaiduanTwo);
                                                                    dialogGoodsAddMaiduanTwo.setSureCallBack(new DialogGoodsAddMaiduanTwo.SureCallBack() {
                                                                        @Override
                                                                        public void callService() {
                                                                            dialogGoodsAddMaiduanTwo.dismiss();
                                                                            maiduanChooseLocal("2");
                                                                        }
                                                                    });
                                                                }else if (object.getString("status").equals("1")){
                                                                    maiduanChooseLocal("2");
                                                                }else {
                                                                    hideProgress();
                                                                }
                                                            }catch (Exception e){
                                                                e.printStackTrace();
                                                                hideProgress();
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
                                    // The loop index k is copied into a final local because the
                                    // anonymous callback below can only capture effectively final
                                    // variables, and it uses this index to read the chosen entry's
                                    // price after the request returns.
                                    final int sel = k;
                                    final DialogGoodsAddMaiduan dialogGoodsAddMaiduan = new DialogGoodsAddMaiduan(this, goodsName,goodsId);
                                    dialogGoodsAddMaiduan.show();
                                    dialogGoodsAddMaiduan.setSureCallBack(new DialogGoodsAddMaiduan.SureCallBack() {
                                        @Override
                                        public void callService() {
                                            showProgressTransparent();
                                            dialogGoodsAddMaiduan.dismiss();
                                            Map<String,String> map=new HashMap<>();
                                            map.put("userId",Constant.getUserInfo("id"));
                                            map.put("productId",""+goodsId);
                                            map.put("shopId",bean.getData().getGameVo().getShopId());
                                            // Same body as the direct cart request, except that
                                            // the mode is sent under the key purchaseMode and flag
                                            // is "2".
                                            map.put("purchaseMode","04003");
                                            if (transportState){
                                                map.put("logisticsMode","13002");
                                            }else if (transportNocState){
                                                map.put("logisticsMode","13001");
                                            }else {
                                                map.put("logisticsMode","13003");
                                            }
                                            map.put("unitPrice",goodsMoney.getText().toString().substring(3,goodsMoney.getText().toString().length()).split("元")[0]);
                                            map.put("hallTotal","1");
                                            map.put("quantity","1");

                                            map.put("flag","2");
                                            map.put("deviceType","0");
                                            List<BeanGoodsDetailsEQInfo> listData=new ArrayList<>();
                                            List<String> listGeShi =new ArrayList<>();
                                            listGeShi.add("0");
                                            listData.add(new BeanGoodsDetailsEQInfo("", "", "", "", "", "", "", "", listGeShi));

                                            Gson gson=new Gson();
                                            String str=gson.toJson(listData);
                                            map.put("productDeviceList",str);
                                            map.put("productType","00102");
                                            OkGo.<String>post(UrlCollect.HOST+"mvm_order/shoppingCart/addShoppingCart")
                                                    .tag(this)
                                                    .params(map)
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            Log.i("===***+++","**ss**"+s);
                                                            hideProgress();
                                                            // On an accepted reply the response's shoppingCartId
                                                            // is passed to AuditOrderActivity, the "6070" event
                                                            // is recorded, and this page finishes. A body
                                                            // without that field throws inside the try, so only
                                                            // a stack trace is printed and the page stays open.
                                                            if (ParseJson.dataStatus(s)){
                                                                try {
                                                                    JSONObject object=new JSONObject(s);
                                                                    Intent i1=new Intent(GameDeatailActivity.this,AuditOrderActivity.class);
                                                                    i1.putExtra("shoppingCartIdList",object.getString("shoppingCartId"));
                                                                    // The total price sent is the price of the selected
                                                                    // buy type.
                                                                    i1.putExtra("total_price",listBuyType.get(sel).getPrice());
                                                                    isBack = false;
                                                                    toBuriedPoint(goodsId,"00102",curPoint,"6070");
                                                                    startActivity(i1);
                                                                    finish();
                                                                }catch (Exception e){
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                        @Override
                                                        public void onError(Call call, Response response, Exception e) {
                                                            Log.i("===***+++","**ee**"+response);
                                                            hideProgress();
                                                        }

                                                    });
                                        }
                                    });
                                }
                            }else {
                                for (int l=0;l<listBuyType.size();l++) {
                                    if (listBuyType.get(l).isState() && listBuyType.get(l).getIncomeModel().equals("09003")) {
                                        final DialogGoodsAddFenpiaofang dialogGoodsAddFenpiaofang = new DialogGoodsAddFenpiaofang(this, goodsName, bean.getData().getGameVo().getShopName());
                                        dialogGoodsAddFenpiaofang.show();
                                        InitiView.initiBottomDialog(dialogGoodsAddFenpiaofang);
                                        dialogGoodsAddFenpiaofang.setSureCallBack(new DialogGoodsAddFenpiaofang.SureCallBack() {
                                            @Override
                                            public void callService() {
                                                dialogGoodsAddFenpiaofang.dismiss();
                                                buyNow();
                                            }
                                        });
                                    } else if (listBuyType.get(l).isState() && !listBuyType.get(l).getIncomeModel().equals("09003")) {
                                        buyNow();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Runs the page's second setup step: it sets the poster and preview tab listeners again
        // and makes the shop info block open the store page for shopId, which loadData fills from
        // the details response.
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
        shop_info_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(GameDeatailActivity.this, StoreInfoDetails.class);
                mIntent.putExtra("shopId", shopId);
                isBack = false;
                toBuriedPoint(goodsId,"00102",curPoint,"6062");
                startActivity(mIntent);
            }
        });
    }

    private static final String TAG = "===***";
    private TextView songTitle, songZhuanji;
    private TextView songZuoci;
    private TextView songZuoqu;
    private TextView songGeci;
    private Long start_time;
    private Long end_time;
    /**
     * true while the user is on this page. Every tracked navigation clears it before starting the
     * next activity, so onPause records a leave event only when the page is left some other way,
     * such as by going back. onResume resets it.
     */
    private boolean isBack=true;
    /**
     * This page's own code in tracking events; it is sent as the scan value, inside the box, and
     * as fromURL for navigation events.
     */
    private String curPoint="1031";

    /**
     * null until the details response is parsed. The chat, video and purchase handlers test it
     * before reading from it.
     */
    BeanGameDetail bean;
    /**
     * Starts the recommendation request, shows the progress overlay, and posts the gameId to
     * getGameDetails. A reply that ParseJson.dataStatus rejects only shows a "暂无数据" (no data)
     * toast. An accepted reply is parsed into bean and fills every section of the page, then
     * checkFocus fetches the collect state.
     */
    private void loadData() {

        autoRecommendHomePresscenter.getDetailRecommendData(this,"00102","","",getIntent().getStringExtra("gameId"));
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("gameId", getIntent().getStringExtra("gameId"));
        OkGo.<String>post(UrlCollect.HOST + "content/game/getGameDetails")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("暂无数据");
                        } else {
                            bean = new Gson().fromJson(s, BeanGameDetail.class);
                            // The cover uses the first picture's URL when it is non-empty. A null
                            // or empty picture list loads the placeholder, and an empty first URL
                            // leaves the image as it was.
                            if (bean.getData().getGameVo().getGamePicture() !=null && bean.getData().getGameVo().getGamePicture().size()>0){
                                if (!bean.getData().getGameVo().getGamePicture().get(0).getPicUrl().equals("")) {
                                    Picasso.with(GameDeatailActivity.this).load(bean.getData().getGameVo().getGamePicture().get(0).getPicUrl()).into(moviePic);
                                }
                            }else{
                                Picasso.with(GameDeatailActivity.this).load(R.mipmap.img_placeholder).into(moviePic);
                            }
                            // goodsId, goodsName and shopId are kept in fields because the
                            // dialogs, purchase requests, tracking events and shop tap use them
                            // after this callback returns.
                            goodsId = bean.getData().getGameVo().getGameId();
                            goodsName = bean.getData().getGameVo().getGameName();
                            name.setText(bean.getData().getGameVo().getGameName());
                            shopId = bean.getData().getGameVo().getShopId() + "";
                            StringBuilder builderLabel = new StringBuilder();
                            for (int i = 0; i < bean.getData().getGameVo().getGameLabelList().size(); i++) {
                                builderLabel.append(bean.getData().getGameVo().getGameLabelList().get(i).getName());
                                if (i != bean.getData().getGameVo().getGameLabelList().size() - 1) {
                                    builderLabel.append("，");
                                }
                            }
                            type.setText("类　　型：" + builderLabel.toString());
                            contentDescribe.setText(bean.getData().getGameVo().getBriefIntroduction());
                            score.setText(bean.getData().getGameVo().getScore());
                            scorePersonNumber.setText(bean.getData().getGameVo().getSalesVolume() + "人看过");
                            makeCompany.setText("制作公司：" + bean.getData().getGameVo().getGameDevelopers());
                            sendCompany.setText("发行公司：" + bean.getData().getGameVo().getGamePublisher());

                            // The game score is shown as text, and the star bar is set to half of
                            // it, so "8.0" gives 4.0 stars. A null score, a single space or "0.0"
                            // skips the star bar. Other text that is not a number would make
                            // Float.parseFloat throw here.
                            if (bean.getData().getGameVo().getScore() !=null && !bean.getData().getGameVo().getScore().equals(" ") && !bean.getData().getGameVo().getScore().equals("0.0")) {
                                starGameBar.setStarMark(Float.parseFloat(bean.getData().getGameVo().getScore()) / 2);
                            }
                            // When price entries exist, they are appended, the first is flagged,
                            // and the label is written in the same format as the grid click; the
                            // label uses the first entry's price. With no entries the label keeps
                            // its layout text.
                            if (!(bean.getData().getGameVo().getGamePrice().size() == 0)) {
                                listBuyType.addAll(bean.getData().getGameVo().getGamePrice());
                                listBuyType.get(0).setState(true);
                                adapterBuyType.notifyDataSetChanged();
                                for (int i = 0; i < listBuyType.size(); i++) {
                                    if (listBuyType.get(i).isState()) {
                                        if (listBuyType.get(i).getIncomeModel().equals("09001")) {
                                            goodsMoney.setText("单价：" + listBuyType.get(0).getPrice() + "元/次");
                                        } else if (listBuyType.get(i).getIncomeModel().equals("09002")) {
                                            goodsMoney.setText("单价：" + listBuyType.get(0).getPrice() + "元/天");
                                        } else if (listBuyType.get(i).getIncomeModel().equals("09003")) {
                                            goodsMoney.setText("单价：0元");
                                        } else if (listBuyType.get(i).getIncomeModel().equals("09004")) {
                                            goodsMoney.setText("单价：" + listBuyType.get(0).getPrice() + "元");
                                        }
                                    }
                                }
                            }
                            // Each package's systemType maps "01" to "Windows ", "02" to "Android
                            // " and "03" to "MAC "; other values add nothing. Each name keeps a
                            // trailing space, so packages "02" then "01" give "Android Windows ".
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < bean.getData().getGameVo().getGamePackage().size(); i++) {
                                if (bean.getData().getGameVo().getGamePackage().get(i).getSystemType().equals("01")) {
                                    builder.append("Windows ");
                                } else if (bean.getData().getGameVo().getGamePackage().get(i).getSystemType().equals("02")) {
                                    builder.append("Android ");
                                } else if (bean.getData().getGameVo().getGamePackage().get(i).getSystemType().equals("03")) {
                                    builder.append("MAC ");
                                }
                            }
                            supportEqp.setText(builder);
                            // Language names are joined with an ASCII comma and no trailing
                            // separator, unlike the full-width comma used for labels.
                            StringBuilder builderLanguage = new StringBuilder();
                            for (int i = 0; i < bean.getData().getGameVo().getGameLanguageList().size(); i++) {
                                builderLanguage.append(bean.getData().getGameVo().getGameLanguageList().get(i).getName());
                                if (i != bean.getData().getGameVo().getGameLanguageList().size() - 1) {
                                    builderLanguage.append(",");
                                }
                            }
                            supportLanguageTv.setText(builderLanguage);

                            // Pictures are appended only when the list is non-null, but the
                            // adapter is refreshed either way.
                            if (bean.getData().getGameVo().getGamePicture() != null) listGamePic.addAll(bean.getData().getGameVo().getGamePicture());
                            adapterGamePic.notifyDataSetChanged();
                            // The preview tab is shown only when at least one video exists. The
                            // poster list is filled whenever pictures exist.
                            if (bean.getData().getGameVo().getGameVideo().size() > 0) {
                                listGameVedio.addAll(bean.getData().getGameVo().getGameVideo());
                                adapterGameVedio.notifyDataSetChanged();
                                previewRadio.setVisibility(View.VISIBLE);
                            } else {
                                previewRadio.setVisibility(View.GONE);
                            }
                            shopName.setText(bean.getData().getGameVo().getShopName());
                            // The shop grade is used as-is, with no halving, when
                            // Constant.isEmpty(grade) is not "", the grade is non-null and it is
                            // not "0.0"; otherwise the shop star bar is set to zero.
                            if (!Constant.isEmpty(bean.getData().getGameVo().getShopGrade()).equals("")
                                    && bean.getData().getGameVo().getShopGrade() != null
                                    && !bean.getData().getGameVo().getShopGrade().equals("0.0")) {
                                Log.i(TAG, "----" + bean.getData().getGameVo().getShopGrade());
                                starBar.setStarMark(Float.parseFloat(bean.getData().getGameVo().getShopGrade()));
                            } else {
                                starBar.setStarMark(Float.parseFloat("0"));
                            }
                            // Only the first song fills the five song fields; with no songs they
                            // keep their layout text.
                            if (bean.getData().getGameVo().getGameSong().size() != 0) {
                                songTitle.setText(bean.getData().getGameVo().getGameSong().get(0).getSongName());
                                songZhuanji.setText("专辑：" + bean.getData().getGameVo().getGameSong().get(0).getAlbum());
                                songZuoci.setText("歌手：" + bean.getData().getGameVo().getGameSong().get(0).getSinger());
                                songZuoqu.setText("作曲：" + bean.getData().getGameVo().getGameSong().get(0).getComposing());
                                songGeci.setText("歌词：" + bean.getData().getGameVo().getGameSong().get(0).getLyric());
                            }
                            // The seller viewing their own game sees both purchase buttons greyed
                            // out; the purchase cases in onClick also refuse this user.
                            if (bean.getData().getGameVo().getUserId().equals(Constant.getUserInfo("id"))) {
                                addShoppingCar.setBackgroundColor(getResources().getColor(R.color.grey));
                                buyNow.setBackgroundColor(getResources().getColor(R.color.grey));
                            } else {
                                addShoppingCar.setBackgroundColor(getResources().getColor(R.color.login));
                                buyNow.setBackgroundColor(getResources().getColor(R.color.red_font));
                            }
                            // The collect state is fetched only after the details arrive, so the
                            // bottom bar shows the default state until then.
                            checkFocus();
                        }

                    }
                });
    }

    /**
     * true when the server reports this game as collected by the current user; the collect tap
     * reads it to choose between the delete and save endpoints.
     */
    boolean isCollect;

    /**
     * Asks checkUserLike whether the user has collected this game, when Constant.isLoginNoLogin
     * returns true. With status "1", a data.code of "1" shows the grey not-collected state and any
     * other code shows the red collected state, setting isCollect to match. Another status shows a
     * "暂无数据" (no data) toast, and a body that cannot be parsed only prints a stack trace.
     */
    private void checkFocus() {
        if (Constant.isLoginNoLogin(this)) {
            Map<String, String> mapCollect = new HashMap<>();
            mapCollect.put("userId", Constant.getUserInfo("id"));
            mapCollect.put("type", "01");
            mapCollect.put("productId", getIntent().getStringExtra("gameId"));
            OkGo.<String>post(UrlCollect.HOST + "mvm_product/checkUserLike")
                    .tag(this)
                    .params(mapCollect)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i(TAG, "==收藏==" + s);
                            try {
                                JSONObject ob = new JSONObject(s);
                                Log.i(TAG, "==收藏==" + ob.getString("status"));
                                if (ob.getString("status").equals("1")) {//状态码
                                    if (ob.getJSONObject("data").getString("code").equals("1")) {//code
                                        isCollect = false;
                                        collectBotPic.setImageResource(R.mipmap.star_grey);
                                        collectText.setText("收藏");
                                        collectText.setTextColor(getResources().getColor(R.color.text_grey));
                                    } else {
                                        isCollect = true;
                                        collectBotPic.setImageResource(R.mipmap.star_red);
                                        collectText.setText("已收藏");
                                        collectText.setTextColor(getResources().getColor(R.color.red_font));
                                    }
                                } else {
                                    Constant.showToast(GameDeatailActivity.this, "暂无数据");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Posts the user id, product type "00102" and the game id to getComment.action. An accepted
     * reply appends its comment list to listIssue and refreshes the list; a rejected one shows a
     * "暂无数据" (no data) toast. The local bean here shadows the field, so the comment reply never
     * replaces the game details.
     */
    private void loadComment() {
        Map<String, String> mapCollect = new HashMap<>();
        mapCollect.put("userId", Constant.getUserInfo("id"));
        mapCollect.put("productType", "00102");
        mapCollect.put("productId", getIntent().getStringExtra("gameId"));
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/comment/getComment.action")
                .tag(this)
                .params(mapCollect)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i(TAG, "==评论==" + s);
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(GameDeatailActivity.this, "暂无数据");
                        } else {
                            BeanGoodsComment bean = new Gson().fromJson(s, BeanGoodsComment.class);
                            listIssue.addAll(bean.getCommentList());
                            adapterCommit.notifyDataSetChanged();
                        }
                    }
                });
    }

    String goodsId;
    String goodsName;
    String shopId;
    String nocId;
    /**
     * Delivery choice. At most one of the two is true, and neither true means no delivery option
     * is selected. They start false and are reset whenever the buy type changes.
     */
    boolean transportNocState;
    boolean transportState;

    /**
     * Sends a "09004" purchase to GoodsPersonalAddressActivity and hides the progress overlay left
     * by the getBeforeBuyOutInfo step. addBuyNow is "1" for the cart button and "2" for the buy
     * button, and the target page receives it unchanged. The product and shop ids come from
     * goodsId and bean, so the details must have loaded.
     */
    private void maiduanChooseLocal(String addBuyNow) {
        hideProgress();
        Intent intentAdd = new Intent(GameDeatailActivity.this, GoodsPersonalAddressActivity.class);
        intentAdd.putExtra("productId", goodsId);
        intentAdd.putExtra("shopId", bean.getData().getGameVo().getShopId());
        intentAdd.putExtra("purchaseMode", "09004");
        intentAdd.putExtra("productMode", "04003");

        intentAdd.putExtra("productLanguage", "");//语言
        intentAdd.putExtra("productFormat", "");//格式
        intentAdd.putExtra("logisticsMode", "13002");//物流模式
        // The price is parsed from the label text the same way as for the cart, e.g. "单价：300元"
        // gives "300". Purchase mode and logistics mode are fixed here whatever was selected on
        // the page. addBuyNow is "1" for add-to-cart and "2" for buy-now.
        intentAdd.putExtra("unitPrice", goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length()).split("元")[0]);//单价
        intentAdd.putExtra("productDeviceList", "");//产品需求设备
        intentAdd.putExtra("addBuyNow", addBuyNow);//加入购物车/立即购买
        intentAdd.putExtra("hallTotal", "1");//厅包场
        intentAdd.putExtra("quantity", "1");//数量
        intentAdd.putExtra("activityType", "00102");
        // Both lists are sent empty. They are passed as ArrayList, which is Serializable, so the
        // cast lets them travel as Serializable intent extras.
        List<BeanGoodsEquipmentList.ListBean> listEqp = new ArrayList<>();
        List<BeanCinemaIdTheaterId> listId = new ArrayList<>();

        intentAdd.putExtra("listEqp", (Serializable) listEqp);//产品的设备
        intentAdd.putExtra("listId", (Serializable) listId);//影厅ID
        isBack = false;
        toBuriedPoint(goodsId,"00102",curPoint,"6068");
        startActivity(intentAdd);
    }
    /**
     * Hands a non-"09004" purchase to GoodsDetailsMyEquipmentActivity with addBuyNow "1", after a
     * further login check. purchaseMode is the flagged entry's income model, logistics mode
     * follows the transport flags, and unitPrice is parsed from the label as in the cart request.
     */
    private void addShoppingcar(){
        if (Constant.isLogin(this)) {
            Intent intentAdd = new Intent(GameDeatailActivity.this, GoodsDetailsMyEquipmentActivity.class);
            intentAdd.putExtra("activityType", "game");
            intentAdd.putExtra("productId", goodsId);
            intentAdd.putExtra("shopId", bean.getData().getGameVo().getShopId());
            // Scans every entry and puts the mode of each flagged one; with a single flagged
            // entry, the extra holds that entry's model. With none flagged, no purchaseMode extra
            // is sent.
            for (int k = 0; k < listBuyType.size(); k++) {
                if (listBuyType.get(k).isState()) {
                    intentAdd.putExtra("purchaseMode", listBuyType.get(k).getIncomeModel());
                }
            }
            intentAdd.putExtra("productMode", "04003");
            intentAdd.putExtra("productLanguage", "");//语言
            intentAdd.putExtra("productFormat", "");//格式
            if (transportState) {
                intentAdd.putExtra("logisticsMode", "13002");//物流模式
            } else if (transportNocState) {
                intentAdd.putExtra("logisticsMode", "13001");
            } else {
                intentAdd.putExtra("logisticsMode", "13003");
            }
            // For a "09003" buy type the label is "单价：0元", so moneyA[0] is "0"; for "单价：120元/天" it
            // is "120".
            String[] moneyA = goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length()).split("元");
            Log.i("===价格===", "=======" + moneyA[0]);
            intentAdd.putExtra("unitPrice", moneyA[0]);//单价
            intentAdd.putExtra("productDeviceList", "");//产品需求设备
            intentAdd.putExtra("addBuyNow", "1");//加入购物车
            isBack = false;
            toBuriedPoint(goodsId,"00102",curPoint,"6063");
            startActivity(intentAdd);
        }
    }
    //立即购买
    private void buyNow() {
        // Same as addShoppingcar except that addBuyNow is "2", so the equipment page treats it as
        // an immediate purchase. It records the same "6063" tracking code as the cart path.
        if (Constant.isLogin(this)) {
            Intent intentNow = new Intent(GameDeatailActivity.this, GoodsDetailsMyEquipmentActivity.class);
            intentNow.putExtra("activityType", "game");
            intentNow.putExtra("productId", goodsId);
            intentNow.putExtra("shopId", bean.getData().getGameVo().getShopId());
            for (int k = 0; k < listBuyType.size(); k++) {
                if (listBuyType.get(k).isState()) {
                    intentNow.putExtra("purchaseMode", listBuyType.get(k).getIncomeModel());
                }
            }
            intentNow.putExtra("productMode", "04003");
            intentNow.putExtra("productLanguage", "");//语言
            intentNow.putExtra("productFormat", "");//格式
            if (transportState) {
                intentNow.putExtra("logisticsMode", "13002");//物流模式
            } else if (transportNocState) {
                intentNow.putExtra("logisticsMode", "13001");
            } else {
                intentNow.putExtra("logisticsMode", "13003");
            }
            String[] moneyA = goodsMoney.getText().toString().substring(3, goodsMoney.getText().toString().length()).split("元");
            Log.i("===价格===", "=======" + moneyA[0]);
            intentNow.putExtra("unitPrice", moneyA[0]);//单价
            intentNow.putExtra("productDeviceList", "");//产品需求设备
            intentNow.putExtra("addBuyNow", "2");//立即购买
            isBack = false;
            toBuriedPoint(goodsId,"00102",curPoint,"6063");
            startActivity(intentNow);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Marks the start of a visit: start_time is the base for the duration in every tracking event,
     * and isBack is set again after any tracked navigation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isBack = true;
        start_time = System.currentTimeMillis();
    }

    /**
     * Records a leave event only when no tracked navigation cleared isBack, so each departure is
     * logged once. Both fromURL and toURL are the fromAct extra the page was opened with.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isBack) {
            toBuriedPoint(goodsId,"00102",getIntent().getStringExtra("fromAct"),getIntent().getStringExtra("fromAct"));
        }
    }
    /**
     * @param ptype           产品类型
     * @param pid             产品ID
     * @param toURL           跳转到的界面
     * @param fromURL         进入的页面
     */
    private void toBuriedPoint(String pid, String ptype, String fromURL, String toURL) {
        // 产品浏览

        end_time = System.currentTimeMillis();
        // Duration in whole seconds since the last onResume, using integer division: resumed at
        // 10,000 ms and called at 73,500 ms gives 63.
        long timeStamp = (end_time - start_time) / 1000;

        // A BuriedPointfManager is constructed with this activity before the static
        // saveBuriedPointData call.
        new BuriedPointfManager(this);
        // The event holds this page's code as scan, a BoxBean of page code, product id and type,
        // the from and to codes with "-" for null or empty ones, and the duration as a string; it
        // is saved under the key "scan".
        Map map = new HashMap();
        map.put("scan", curPoint);
        map.put("box", new BuriedPointfManager.BoxBean(curPoint, pid, ptype));
        map.put("fromURL", TextUtils.isEmpty(fromURL) ? "-" : fromURL);
        map.put("toURL", TextUtils.isEmpty(toURL) ? "-" : toURL);
        map.put("timeline", timeStamp + "");
        BuriedPointfManager.saveBuriedPointData(this,"scan", map);
    }

    @Override
    public void netErr() {
        hideProgress();
    }

    /**
     * Replaces the recommendation list only when status is "1" and the data is non-empty; any
     * other reply leaves the list as it was. It also hides the progress overlay shown by loadData.
     */
    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        hideProgress();
        if ("1".equals(recommendBeann.status)) {
            if (recommendBeann.data.size() != 0) {
                listRecommend.clear();
                listRecommend.addAll(recommendBeann.data);
                adapterVideoRecommend.notifyDataSetChanged();
            }
        }
    }

    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;
}
