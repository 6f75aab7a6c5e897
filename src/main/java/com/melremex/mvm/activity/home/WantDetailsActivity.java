/*
 * Shows the detail page of one idea, whose id comes from the "ideaId" intent extra. initView wires
 * the widgets and asks AutoRecommendHomePresscenter for recommendations, which come back through
 * getRecommendData. initData fetches the idea and fills the header from the first list item.
 * Several access checks may then grey out the quote button and call loadContentData, and
 * checkFocus then loads the favourite state. onClick switches between the description, detail and
 * recommendation tabs, toggles the favourite, and opens the chat, purchase or quote screens.
 * onResume, onPause and toBuriedPoint record a timed tracking event, and isBack decides whether
 * pausing logs the default leave event.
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
import com.melremex.mvm.adapter.AdapterWantDetail;
import com.melremex.mvm.bean.BeanWantDetail;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.dialog.DialogApplyBack;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.presscenter.home.AutoRecommendHomePresscenter;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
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

import org.json.JSONObject;

/**
 * Implements RecommendView so the presenter can deliver recommendation results to
 * getRecommendData; the fields below hold widgets, the fetched detail and state that the async
 * callbacks share.
 */
public class WantDetailsActivity extends BaseActivity implements RecommendView {
    private XScrollView xScrollView;
    private View view;
    private TextView contentDetail;
    private TextView ideaDescribe;
    private TextView tvRecommend;
    /**
     * view1, view2 and view3 are the tab indicators; onClick makes exactly one of them visible for
     * the description, detail and recommendation tabs respectively.
     */
    private View view1;
    private View view2;
    private View view3;
    /**
     * alpha and tv_hint overlay the content text; the detail tab shows tv_hint when the viewer has
     * no access to the full content.
     */
    private View alpha;
    private TextView tv_hint;
    private String title;
    private TextView conentent;
    private TextView score;//打分
    private ImageView goodsPic;
    private TextView goodsName;
    private TextView author;
    private TextView goodsTime;
    private TextView type;
    private TextView pay;
    private TextView readOnline;
    private View mView_line;
    private LinearLayout mCollect_layout;
    private ImageView collectPic;
    private TextView collectText;
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;
    private LinearLayout mConnect_layout;
    /**
     * Holds the parsed detail response; null until initData succeeds, and only element 0 of its
     * list is ever read.
     */
    BeanWantDetail beanWantDetail;
    boolean focusState;
    /**
     * True when the idea is in the user's favourites; set by checkFocus and by the save/delete
     * callbacks, and decides which endpoint the collect click calls.
     */
    boolean collectState;
    /**
     * ideaData backs the description tab; contentData is filled asynchronously by loadContentData
     * and stays empty if that request is never made or has not yet returned.
     */
    String ideaData = "";
    String contentData = "";
    private RelativeLayout rlRecommend;
    private RecyclerView recyclerViewRecommend;
    private AdapterWantDetail adapterWantDetail;
    /**
     * The same list instance is given to adapterWantDetail, so getRecommendData refills it in
     * place rather than reassigning it.
     */
    private List<RecommendBean.DataBean> listRecommend = new ArrayList<>();//推荐
    /**
     * From the "order" extra; when true, the full content is fetched and shown and the quote
     * button is disabled.
     */
    boolean orderCome;
    /**
     * When true, onPause logs a default leave event; click handlers clear it before starting a
     * screen for which they log their own event, and onResume and onActivityResult set it again.
     */
    private boolean isBack = true;
    /**
     * Tracking code of this screen, sent as "scan" and inside the box bean, and passed as
     * "fromAct" to GameDeatailActivity.
     */
    private String curPoint = "5011";
    /**
     * start_time is set in onResume; toBuriedPoint measures the elapsed time from it.
     */
    private Long start_time;
    private Long end_time;

    @Override
    protected void initView() {
        // The scroll container is set up first; the detail layout is inflated separately and
        // handed to XScrollView, with pull-to-refresh and load-more turned off because the page
        // loads only once.
        setContentBaseView(R.layout.activity_want_xscroll_view, true, "想法详情", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        view = LayoutInflater.from(this).inflate(R.layout.activity_want_details, null);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setView(view);
        // When the "visible" extra is true, the quote button and favourite area are hidden below;
        // otherwise both are shown.
        boolean visible = getIntent().getBooleanExtra("visible", false);
        orderCome = getIntent().getBooleanExtra("order", false);
        goodsPic = (ImageView) findViewById(R.id.goods_pic);
        score = (TextView) findViewById(R.id.score);
        goodsName = (TextView) findViewById(R.id.project_name);
        author = (TextView) findViewById(R.id.author);
        goodsTime = (TextView) findViewById(R.id.time);
        type = (TextView) findViewById(R.id.type);
        pay = (TextView) findViewById(R.id.pay);
        readOnline = (TextView) findViewById(R.id.invet_consult);
        mView_line = findViewById(R.id.view_line);
        mCollect_layout = (LinearLayout) findViewById(R.id.collect_layout);
        collectPic = (ImageView) findViewById(R.id.collect_pic);
        collectText = (TextView) findViewById(R.id.collect_text);
        mConnect_layout = (LinearLayout) findViewById(R.id.connect_layout);

        conentent = (TextView) findViewById(R.id.conentent);
        alpha = findViewById(R.id.alpha);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        ideaDescribe = (TextView) findViewById(R.id.idea_describ);
        contentDetail = (TextView) findViewById(R.id.content_detail);
        tvRecommend = (TextView) findViewById(R.id.content_recommend);

        view1 = findViewById(R.id.view);
        view2 = findViewById(R.id.view1);
        view3 = findViewById(R.id.view2);

        //继续申请报价
        if (visible) {
            readOnline.setVisibility(View.GONE);
            mCollect_layout.setVisibility(View.GONE);
        } else {
            readOnline.setVisibility(View.VISIBLE);
            mCollect_layout.setVisibility(View.VISIBLE);
        }
        recyclerViewRecommend = (RecyclerView) findViewById(R.id.recyclerView_recommend_home_goods);
        adapterWantDetail = new AdapterWantDetail(this, listRecommend);
        recyclerViewRecommend.setAdapter(adapterWantDetail);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tapping a recommended item opens another instance of this screen for that item's pid,
        // with "fromAct" set so that the new screen's leave event records where it came from.
        adapterWantDetail.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                Intent i = new Intent(WantDetailsActivity.this, WantDetailsActivity.class);
                i.putExtra("ideaId", dataBean.pid);
                i.putExtra("fromAct", "5000");
                startActivity(i);
            }
        });
        //获取推荐数据
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
        // Recommendations are requested here, apart from the detail request in initData; the
        // presenter reports back through getRecommendData.
        autoRecommendHomePresscenter.getDetailRecommendData(this, "00500", "", "", getIntent().getStringExtra("ideaId"));

        rlRecommend = (RelativeLayout) findViewById(R.id.rl_recommend);
        // These views are passed to initListeners, and onClick(int) handles their ids.
        initListeners(readOnline, ideaDescribe, contentDetail, mCollect_layout, mConnect_layout, tvRecommend);
    }

    @Override
    protected void initData() {
        // The progress indicator is hidden in both the success and the error callback.
        showProgress();
        Map<String, String> map = new HashMap<String, String>();
        map.put("ideaId", getIntent().getStringExtra("ideaId"));
        map.put("userId", Constant.getUserInfo("id"));
        // The request is tagged with this activity so OkGo can cancel it by that tag.
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getOriginalityById")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "=====" + s);
                        hideProgress();
                        // The body is parsed only when ParseJson.dataStatus accepts it; otherwise
                        // the page stays empty and no message is shown.
                        if (ParseJson.dataStatus(s)) {

                            beanWantDetail = new Gson().fromJson(s, BeanWantDetail.class);
                            // An empty list only shows a toast and leaves beanWantDetail set with
                            // no items, which is why the click handlers check the size before
                            // reading element 0.
                            if (beanWantDetail.getData().getList().size() == 0) {
                                showToast("暂无数据");
                            } else {
                                // The picture is loaded only when Constant.isEmpty on its value
                                // yields something other than the empty string.
                                if (!("").equals(Constant.isEmpty(beanWantDetail.getData().getList().get(0).getIdeaPic())))
                                    Picasso.with(WantDetailsActivity.this).load("" + beanWantDetail.getData().getList().get(0).getIdeaPic()).into(goodsPic);
                                score.setText(beanWantDetail.getData().getList().get(0).getScore());
                                goodsName.setText(beanWantDetail.getData().getList().get(0).getIdeaTitle());
                                author.setText("（作者：" + beanWantDetail.getData().getList().get(0).getIdeaUser() + "）");

                                // Only the text before the first space of the creation date is
                                // shown, so a value such as "day time" displays "day".
                                if (!("").equals(Constant.isEmpty(beanWantDetail.getData().getList().get(0).getCreationDate())))
                                    goodsTime.setText("时间：" + Constant.isEmpty(beanWantDetail.getData().getList().get(0).getCreationDate().split(" ")[0]));

                                // The checks below are independent, so more than one may call
                                // loadContentData, and each response overwrites contentData. For
                                // example, a free idea by another user with no contract or
                                // teamwork id, not opened from an order, fetches the content once
                                // and greys out the quote button.
                                if (beanWantDetail.getData().getList().get(0).getIsFree().equals("0")) {
                                    pay.setText("免费");
                                    loadContentData();
                                    readOnline.setBackgroundColor(getResources().getColor(R.color.grey));
                                    readOnline.setClickable(false);
                                } else {
                                    pay.setText("付费");
                                }
                                //是否签订合同，有查看权
                                if (!Constant.isEmpty(beanWantDetail.getData().getList().get(0).
                                        getContractId()).equals("")) {
                                    loadContentData();
                                }
                                // A non-empty teamwork id only disables the quote button; it does
                                // not fetch the content.
                                if (!Constant.isEmpty(beanWantDetail.getData().getList().get(0).
                                        getTeamworkId()).equals("")) {
                                    readOnline.setBackgroundColor(getResources().getColor(R.color.grey));
                                    readOnline.setClickable(false);
                                }
                                // The creator viewing their own idea gets the content and cannot
                                // request a quote.
                                if (beanWantDetail.getData().getList().get(0).getCreatedBy().
                                        equals(Constant.getUserInfo("id"))) {
                                    readOnline.setBackgroundColor(getResources().getColor(R.color.grey));
                                    readOnline.setClickable(false);
                                    loadContentData();
                                }
                                // Opened from an order: the content is unlocked and quoting is
                                // disabled, whatever the checks above decided.
                                if (orderCome) {
                                    readOnline.setBackgroundColor(getResources().getColor(R.color.grey));
                                    readOnline.setClickable(false);
                                    loadContentData();
                                }
                                // Kept in a field so the description tab can restore this text
                                // after the detail tab has replaced it.
                                ideaData = Constant.isEmpty(beanWantDetail.getData().getList().get(0).getIdeaContent());
                                conentent.setText(ideaData);
                                // The favourite state is queried only after a non-empty detail has
                                // loaded.
                                checkFocus();
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    //获取详情内容
    private void loadContentData() {
        // Posts the idea id and stores data.detailedContent in contentData. Nothing is displayed
        // here, so new text appears only the next time the detail tab is clicked. On a JSON error
        // the stack trace is printed and contentData keeps its previous value.
        Map<String, String> map = new HashMap<String, String>();
        map.put("ideaId", getIntent().getStringExtra("ideaId"));
        OkGo.<String>post(UrlCollect.HOST + "content/originality/getDetailedContent")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            try {
                                JSONObject object = new JSONObject(s);
                                contentData = object.getJSONObject("data").getString("detailedContent");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Runs only when Constant.isLoginNoLogin returns true. A status of "1" with data.code "1"
     * means the idea is not favourited (grey star); any other code means favourited (red star).
     * Any other status shows "暂无数据", and JSON errors are printed with the star left unchanged.
     */
    private void checkFocus() {//判断用户是否已经收藏
        if (Constant.isLoginNoLogin(this)) {
            Map<String, String> mapCollect = new HashMap<String, String>();
            mapCollect.put("userId", Constant.getUserInfo("id"));
            mapCollect.put("type", "05");
            mapCollect.put("productId", getIntent().getStringExtra("ideaId"));
            OkGo.<String>post(UrlCollect.HOST + "mvm_product/checkUserLike")
                    .params(mapCollect)
                    .tag(WantDetailsActivity.this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===***", "==收藏==" + s);
                            try {
                                JSONObject ob = new JSONObject(s);
                                Log.i("===***", "==收藏==" + ob.getString("status"));
                                if (ob.getString("status").equals("1")) {
                                    if (ob.getJSONObject("data").getString("code").equals("1")) {
                                        collectState = false;
                                        collectPic.setImageResource(R.mipmap.star_grey);
                                        collectText.setText("收藏");
                                        collectText.setTextColor(getResources().getColor(R.color.text_light));
                                    } else {
                                        collectState = true;
                                        collectPic.setImageResource(R.mipmap.star_red);
                                        collectText.setText("已收藏");
                                        collectText.setTextColor(getResources().getColor(R.color.red_login));
                                    }
                                } else {
                                    Constant.showToast(WantDetailsActivity.this, "暂无数据");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    @Override
    protected void onClick(int id) {
        // Dispatches by the id of the clicked view.
        switch (id) {
            case R.id.collect_layout:
                // Only for users Constant.isLogin accepts. collectState picks delete or save, and
                // the state and star change only after an accepted response, so a failed request
                // leaves the UI as it was.
                if (Constant.isLogin(this)) {
                    Map<String, String> mapCollect = new HashMap<String, String>();
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", getIntent().getStringExtra("ideaId"));
                    mapCollect.put("type", "05");
                    if (collectState) {
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/delUserLike")
                                .params(mapCollect)
                                .tag(WantDetailsActivity.this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {
                                            showToast("取消收藏");
                                            collectState = false;
                                            collectPic.setImageResource(R.mipmap.star_grey);
                                            collectText.setText("收藏");
                                            collectText.setTextColor(getResources().getColor(R.color.text_light));
                                        }
                                    }
                                });
                    } else {
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/saveUserLike")
                                .params(mapCollect)
                                .tag(WantDetailsActivity.this)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {
                                            showToast("收藏成功");
                                            collectState = true;
                                            collectPic.setImageResource(R.mipmap.star_red);
                                            collectText.setText("已收藏");
                                            collectText.setTextColor(getResources().getColor(R.color.red_login));
                                        }
                                    }
                                });
                    }
                }

                break;
            case R.id.connect_layout:
                // The chat needs the creator id from the loaded detail, so the click is ignored
                // until a non-empty detail exists.
                if (beanWantDetail == null || beanWantDetail.getData().getList().size() == 0)
                    break;
                Intent intent1 = new Intent(WantDetailsActivity.this, WebViewLoadActivity.class);
                intent1.putExtra("title", "聊天界面");
                // The chat URL is relative; the user name is URI-encoded because it may contain
                // spaces or non-ASCII text, and the creator id is sent both as "to" and as
                // "toUserId".
                intent1.putExtra("url", "instant_messaging/chat.html?dis=&goto=&" + "fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + beanWantDetail.getData().getList().get(0).getCreatedBy() + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=&productId=" + getIntent().getStringExtra("ideaId") + "&type=buyer&toUserId=" + beanWantDetail.getData().getList().get(0).getCreatedBy() + "&productType=7&init=0");
                intent1.putExtra("title_state", false);
                startActivity(intent1);
                break;
            // Clears isBack and logs its own event with "1031" as the target, so the following
            // onPause does not log a second leave event.
            case R.id.apply_buy:
                if (Constant.isLogin(WantDetailsActivity.this)) {
                    Intent intent = new Intent(WantDetailsActivity.this, GameDeatailActivity.class);
                    intent.putExtra("fromAct", curPoint);
                    isBack = false;
                    toBuriedPoint(getIntent().getStringExtra("ideaId"), "00500", curPoint, "1031");
                    startActivity(intent);
                }
                break;
            // Description tab: moves the indicator, removes the overlay, restores full opacity and
            // shows ideaData again.
            case R.id.idea_describ:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                alpha.setVisibility(View.GONE);
                tv_hint.setVisibility(View.GONE);
                conentent.setAlpha(1);
                conentent.setText(ideaData);
                break;
            // Detail tab, once a detail exists: free ideas and the creator see contentData; anyone
            // else sees ideaData faded to 0.025 opacity under the contract hint. The creator
            // branch leaves the overlay visibility as it was.
            case R.id.content_detail:
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);

                if (beanWantDetail != null && beanWantDetail.getData().getList().size() != 0) {
                    if (beanWantDetail.getData().getList().get(0).getIsFree().equals("0")) {
                        alpha.setVisibility(View.GONE);
                        tv_hint.setVisibility(View.GONE);
                        conentent.setAlpha(1);
                        conentent.setText(contentData);
                    } else if (beanWantDetail.getData().getList().get(0).getCreatedBy().equals(Constant.getUserInfo("id"))) {
                        conentent.setAlpha(1);
                        conentent.setText(contentData);
                    } else {
                        conentent.setAlpha(0.025f);
                        conentent.setText(ideaData);
                        tv_hint.setVisibility(View.VISIBLE);
                        tv_hint.setText("此想法需要申请签订合同才可查看哟");
                    }
                }
                // Checked last so that an order view overrides the locked case; it also applies
                // when no detail has loaded yet.
                if (orderCome) {
                    conentent.setAlpha(1);
                    conentent.setText(contentData);
                    tv_hint.setVisibility(View.GONE);
                }
                break;
            // The recommendations tab only moves the indicator and leaves the content text
            // unchanged.
            case R.id.content_recommend:
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);

                break;
            case R.id.invet_consult://申请报价
                if (Constant.isLogin(WantDetailsActivity.this)) {
                    // Shows a full-width bottom dialog; confirming it starts
                    // IdealApplicationActivity with the idea's title, price data and free flag.
                    DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(this);
                    InitiView.initiBottomDialog(dialogNovelApplyBuy);
                    InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                    dialogNovelApplyBuy.show();
                    dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                        @Override
                        public void callService() {
                            Intent i = new Intent(WantDetailsActivity.this, IdealApplicationActivity.class);
                            i.putExtra("ideaId", getIntent().getStringExtra("ideaId"));
                            // Maps the type code to a label, with "其它" for any other code; for
                            // example, type "03" and title "T" give the name "T(影像作品)".
                            String type;
                            if (beanWantDetail.getData().getList().get(0).getType().equals("01")) {
                                type = "文学作品";
                            } else if (beanWantDetail.getData().getList().get(0).getType().equals("02")) {
                                type = "演艺经纪";
                            } else if (beanWantDetail.getData().getList().get(0).getType().equals("03")) {
                                type = "影像作品";
                            } else if (beanWantDetail.getData().getList().get(0).getType().equals("04")) {
                                type = "广告";
                            } else {
                                type = "其它";
                            }
                            i.putExtra("name", beanWantDetail.getData().getList().get(0).getIdeaTitle() + "(" + type + ")");
                            i.putExtra("price", beanWantDetail.getData().getList().get(0).getPrice());
                            i.putExtra("priceType", beanWantDetail.getData().getList().get(0).getPriceType());
                            i.putExtra("isFree", beanWantDetail.getData().getList().get(0).getIsFree());
                            // Same tracking pattern as apply_buy, this time with "6092" as the
                            // target.
                            isBack = false;
                            toBuriedPoint(getIntent().getStringExtra("ideaId"), "00500", curPoint, "6092");
                            // Started with request code 1; onActivityResult switches on the result
                            // code, not on this request code.
                            startActivityForResult(i, 1);
                            dialogNovelApplyBuy.dismiss();//收起dialog
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a launched screen turns the default leave logging back on; result code 1
        // shows DialogApplyBack, whose continue action closes this screen.
        isBack = true;
        switch (resultCode) {
            case 1:
                DialogApplyBack dialogApplyBack = new DialogApplyBack(WantDetailsActivity.this);
                dialogApplyBack.show();
                dialogApplyBack.setContinuSend(new DialogApplyBack.ContinuSend() {
                    @Override
                    public void send() {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void connectNetLoadData() {
        // Reloading after the connection returns refetches the detail and, through it, the
        // favourite state.
        initData();
    }

    private void setThreeLine(TextView content, TextView lookTotal, int position) {
    }

    /**
     * Limits content to three lines with an ending ellipsis and shows lookTotal when the text is
     * longer. getLineCount is 0 before the TextView has been laid out, so this only works once
     * layout has happened.
     */
    private void setLine(TextView content, TextView lookTotal) {
        int txtPart = content.getLineCount();
        if (txtPart > 3) {
            content.setMaxLines(3);
            content.setEllipsize(TextUtils.TruncateAt.END);
            lookTotal.setVisibility(View.VISIBLE);
        } else {
            lookTotal.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the default leave logging and starts the timing window that toBuriedPoint
        // measures.
        isBack = true;
        start_time = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs the default leave event only when no click handler has already logged one, using
        // "fromAct" as both source and target; if that extra is absent, toBuriedPoint writes "-".
        if (isBack)
            toBuriedPoint(getIntent().getStringExtra("ideaId"), "00500", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
    }

    /**
     * Duration is whole seconds by integer division, for example 65400 ms gives 65. The map
     * carries the screen code, a box of screen code, product id and type, source and target ("-"
     * when null or empty) and the duration as a string, saved under "scan".
     */
    private void toBuriedPoint(String pid, String ptype, String fromURL, String toURL) {
        end_time = System.currentTimeMillis();
        long timeStamp = (end_time - start_time) / 1000;
        BuriedPointfManager buriedPointfManager = new BuriedPointfManager(WantDetailsActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("scan", curPoint);
        BuriedPointfManager.BoxBean boxBean = new BuriedPointfManager.BoxBean(curPoint, pid, ptype);
        map.put("box", boxBean);
        map.put("fromURL", TextUtils.isEmpty(fromURL) ? "-" : fromURL);
        map.put("toURL", TextUtils.isEmpty(toURL) ? "-" : toURL);
        map.put("timeline", timeStamp + "");
        BuriedPointfManager.saveBuriedPointData(WantDetailsActivity.this, "scan", map);
    }

    @Override
    public void netErr() {

    }

    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        // Only status "1" is handled: an empty result hides the whole recommendation block,
        // otherwise the shared list is refilled and the adapter notified. Any other status leaves
        // the block as it is.
        if ("1".equals(recommendBeann.status)) {
            if (recommendBeann.data.size() == 0) {
                rlRecommend.setVisibility(View.GONE);
            } else {
                listRecommend.clear();
                listRecommend.addAll(recommendBeann.data);
                adapterWantDetail.notifyDataSetChanged();
            }
        }
    }
}
