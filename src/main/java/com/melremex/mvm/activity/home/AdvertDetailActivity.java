/*
 * Shows the detail page for one advert or one advert position, picked by the "worksType" intent
 * extra: "20009" fills the advert sections and hides the position sections, and any other value
 * does the reverse. initView binds the views, builds a horizontal tab bar whose taps scroll the
 * NestedScrollView, and starts the guess-like and comment requests. initData, which
 * connectNetLoadData also calls, fetches the detail record into bean or beanPosition and then asks
 * checkFocus for the collection state. onClick's shop, follow, chat and apply cases read ids from
 * that record, and each navigation sends a tracking record through toBuriedPoint, timed from the
 * last onResume.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.melremex.mvm.activity.my.adapplication.AdapplicationActivity;
import com.melremex.mvm.activity.my.adpositionapplication.AdPositionApplicationActivity;
import com.melremex.mvm.activity.my.order.AdvertAddAceptType;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.adapter.AdapterAdvertGuessLike;
import com.melremex.mvm.adapter.AdapterGoodsDetailsComment;
import com.melremex.mvm.adapter.AdapterProjectActorDetails;
import com.melremex.mvm.bean.BeanAdvertDetail;
import com.melremex.mvm.bean.BeanAdvertGuessLike;
import com.melremex.mvm.bean.BeanAdvertPosition;
import com.melremex.mvm.bean.BeanGoodsComment;
import com.melremex.mvm.bean.BeanProjectDetailTitle;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.CirclrImageView;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.StarBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

// 广告详情
public class AdvertDetailActivity extends BaseActivity {

    // 广告标题布局
    private RelativeLayout goodsPicLayout;
    // 广告图片
    private ImageView goodsPic;
    // 标签类型
    private TextView goodsType;
    // 发布日期
    private TextView issueTime;
    // 类型
    private TextView type;
    // 广告名称
    private TextView goodsName;
    // 广告标签
    private RecyclerView recyclerView;
    /**
     * Tab titles shown in the horizontal bar; the scroll callbacks match them with contains(), so
     * the trailing spaces that pad the first three titles don't affect which branch runs.
     */
    private List<BeanProjectDetailTitle> listTitle = new ArrayList<>();
    // 标题对应滑动
    private NestedScrollView nestedScrollView;
    /**
     * The tab callbacks add up these section heights to find scroll targets: sendInfo and
     * advertInfo for an advert, baseInfo and detail for a position. initView sets the pair that
     * doesn't match worksType to GONE.
     */
    private LinearLayout sendInfoLayout, advertInfoLayout, shopLayout, baseInfoLayout, detailLayout;
    private RelativeLayout shopInfoLayout;
    /**
     * Its height is added only for the "合作评价" target, the last section before the comments.
     */
    private LinearLayout introduceProjectLayout;
    /**
     * Only its height is read here, as part of nestedViewHeight.
     */
    private RelativeLayout commentLayout;
    // 信息发布  基本信息
    private TextView mName, mTime, score;
    // 报价
    private TextView priviewPrice;
    // 期望媒介
    private TextView expectMedium;
    // 提供类型
    private TextView provideType;
    // 投放信息
    private TextView sendDescrib;
    // 内容类型
    private TextView cotentType;
    // 目的类型
    private TextView purposeType;
    // 文件类型
    private TextView fileType;
    // 广告内容描述
    private TextView contentDescrib, price, medieType, sendTime, sendDate, advertType, detailDescrib, aboutDescrib;
    // 投放信息-查看全部 广告信息-查看全部
    private TextView sendTotal, contentTotal;
    /**
     * View-all link under the position's extra description; setLine shows it only when that text
     * runs past three lines, and onClick handles it under look_describ_total.
     */
    private TextView aboutLookTotal;
    // 店铺图片
    private CirclrImageView shopLogoPic;
    // 店铺名称
    private TextView shopName;
    // 店铺主营,店铺关注
    private TextView zhuying, focus;
    // 投放信息查看,广告信息查看
    private TextView lookTotalSendInfo;
    /**
     * These two fields are bound to the same view ids as sendTotal and contentTotal, so each pair
     * names one view.
     */
    private TextView lookTotalAdInfo;
    /**
     * Its click builds the chat page URL and returns early until the detail record for the current
     * type has been parsed.
     */
    private LinearLayout connectLayout;
    // 猜你喜欢列表
    private RecyclerView introduceRecyclerView;
    private AdapterAdvertGuessLike adapterAdvertGuessLike;
    /**
     * Filled by loadGuessLike, which appends to this list and then notifies
     * adapterAdvertGuessLike; the adapter holds this same list object.
     */
    private List<BeanAdvertGuessLike.DataBean> listIntrduce = new ArrayList<>();
    //    商品评论
    private ListViewInScrollView commitListView;
    private AdapterGoodsDetailsComment adapterCommit;
    /**
     * Filled by loadComment, which appends to this list and then notifies adapterCommit.
     */
    private List<BeanGoodsComment.CommentListBean> listIssue = new ArrayList<>();
    // 查看全部评论
    private TextView totalCommitNum;
    // 店铺底部
    private LinearLayout collectLayout;
    // 申请
    private TextView apply;
    // 收藏
    private TextView collect;
    // 收藏图片
    private ImageView collectPic;
    // 评分
    private StarBar starBar;
    // 类型 20009 为广告，其它为广告位
    String worksType;
    // 网络返回投放信息
    private BeanAdvertDetail bean;
    // 网络返回广告位信息
    private BeanAdvertPosition beanPosition;

    // 各布局高度之和
    int nestedViewHeight;
    private String title;
    //    针对广告所用已经关注状态
    boolean focusState;
    //    针对用户是否已经收藏
    boolean isCollect;
    public boolean isstate = true;
    /**
     * One-shot flags for setThreeLine's pre-draw listeners, one per text: each is cleared on that
     * view's first pre-draw, so setLine measures and truncates the text once even though the
     * listener fires on every later draw.
     */
    public boolean sendState = true;
    public boolean adState = true;
    public boolean aboutState = true;

    /**
     * start_time is set in onResume and end_time in toBuriedPoint; their difference in whole
     * seconds goes into each tracking record's "timeline".
     */
    private Long start_time, end_time;
    /**
     * True from onResume until a handler opens another screen. onPause sends its own record only
     * while this is still true, so a pause caused by one of this page's navigations, which already
     * sent a record, is not recorded a second time.
     */
    private boolean isBack = true;
    /**
     * Page code chosen in initView from worksType; every tracking record uses it as "scan" and as
     * the box id, and click handlers also pass it as fromURL.
     */
    private String curPoint = "";


    /**
     * worksType must be present, because equals is called on it directly, and the title, tab
     * labels, scroll callbacks, hidden sections and tracking code all branch on it.
     */
    protected void initView() {
        worksType = getIntent().getStringExtra("worksType");
        // This local shadows the title field and is only passed to setContentBaseView.
        String title = "广告位详情";
        if (worksType.equals("20009")) {
            title = "广告详情";
            curPoint = "4011";
        } else {
            curPoint = "4021";
        }
        setContentBaseView(R.layout.activity_advert_details, true, title, this);



        goodsPicLayout = (RelativeLayout) findViewById(R.id.goods_pic_layout);
        goodsPic = (ImageView) findViewById(R.id.goods_pic);
        goodsType = (TextView) findViewById(R.id.project_type);
        issueTime = (TextView) findViewById(R.id.issue_time);
        type = (TextView) findViewById(R.id.type);

        // The first two tabs depend on the type; "猜你喜欢" and "合作评价" are shared by both.
        if (worksType.equals("20009")) {
            listTitle.add(new BeanProjectDetailTitle("投放信息       ", false));
            listTitle.add(new BeanProjectDetailTitle("广告信息       ", false));
        } else {
            listTitle.add(new BeanProjectDetailTitle("基本信息       ", false));
            listTitle.add(new BeanProjectDetailTitle("详细描述       ", false));
        }
        listTitle.add(new BeanProjectDetailTitle("猜你喜欢       ", false));
        listTitle.add(new BeanProjectDetailTitle("合作评价", false));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterProjectActorDetails adapterProjectDetails = new AdapterProjectActorDetails(this, listTitle, "2");
        recyclerView.setAdapter(adapterProjectDetails);
// 需要控制  滑动
        if (worksType.equals("20009")) {
            // On a tap the callback scrolls to the summed heights of the visible sections above
            // the target plus a fixed gap. Heights are read at tap time, after layout. Example:
            // with sendInfoLayout 400 px, advertInfoLayout 600 px and shopInfoLayout 200 px,
            // "猜你喜欢" scrolls to 400+600+200+100 = 1300. The fields used here are assigned further
            // down in initView, which works because the callback runs only on a tap, after
            // initView has finished.
            adapterProjectDetails.setSetLayoutPosition(new AdapterProjectActorDetails.SetLayoutPosition() {
                @Override
                public void layoutPosition(String title) {
                    if (title.contains("投放信息")) {
                        nestedScrollView.smoothScrollTo(0, 30);
                    } else if (title.contains("广告信息")) {
                        // Skips past the placement section, e.g. a 400 px sendInfoLayout gives
                        // 440.
                        nestedScrollView.smoothScrollTo(0, sendInfoLayout.getHeight() + 40);

                    } else if (title.contains("猜你喜欢")) {
                        nestedScrollView.smoothScrollTo(0, sendInfoLayout.getHeight() + advertInfoLayout.getHeight() + shopInfoLayout.getHeight() + 100);
                    } else if (title.contains("合作评价")) {
                        nestedScrollView.smoothScrollTo(0, sendInfoLayout.getHeight() + advertInfoLayout.getHeight() + shopInfoLayout.getHeight() + introduceProjectLayout.getHeight() + 120);
                    }
                }
            });

        } else {
            // Same scheme for a position, summing baseInfoLayout and detailLayout, the two
            // sections left visible for this type.
            adapterProjectDetails.setSetLayoutPosition(new AdapterProjectActorDetails.SetLayoutPosition() {
                @Override
                public void layoutPosition(String title) {
                    if (title.contains("基本信息")) {
                        nestedScrollView.smoothScrollTo(0, 30);
                    } else if (title.contains("详细描述")) {
                        nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + 40);

                    } else if (title.contains("猜你喜欢")) {
                        nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + detailLayout.getHeight() + shopInfoLayout.getHeight() + 100);
                    } else if (title.contains("合作评价")) {
                        nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + detailLayout.getHeight() + shopInfoLayout.getHeight() + introduceProjectLayout.getHeight() + 120);
                    }
                }
            });
        }

        // The scroll view and section layouts are looked up after the callbacks above are set,
        // which is fine since nothing reads them until a tab is tapped.
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        sendInfoLayout = (LinearLayout) findViewById(R.id.send_info_layout);
        advertInfoLayout = (LinearLayout) findViewById(R.id.advert_info_layout);
        shopInfoLayout = (RelativeLayout) findViewById(R.id.shop_info_layout);
        introduceProjectLayout = (LinearLayout) findViewById(R.id.introduce_project_layout);
        commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        // 信息发布
        mName = (TextView) findViewById(R.id.name);
        mTime = (TextView) findViewById(R.id.time);
        score = (TextView) findViewById(R.id.score);
        priviewPrice = (TextView) findViewById(R.id.priview_price);
        expectMedium = (TextView) findViewById(R.id.expect_medium);
        provideType = (TextView) findViewById(R.id.provide_type);
        sendDescrib = (TextView) findViewById(R.id.send_info);
        cotentType = (TextView) findViewById(R.id.content_type);
        purposeType = (TextView) findViewById(R.id.purpose_type);
        fileType = (TextView) findViewById(R.id.file_type);
        contentDescrib = (TextView) findViewById(R.id.content_describe);
        sendTotal = (TextView) findViewById(R.id.look_send_content);
        contentTotal = (TextView) findViewById(R.id.look_advert_content);
        shopLogoPic = (CirclrImageView) findViewById(R.id.shop_pic);
        shopName = (TextView) findViewById(R.id.shop_name);
        zhuying = (TextView) findViewById(R.id.shop_opus);
        focus = (TextView) findViewById(R.id.shop_focus);
        // These lookups reuse the ids of sendTotal and contentTotal.
        lookTotalSendInfo = (TextView) findViewById(R.id.look_send_content);
        lookTotalAdInfo = (TextView) findViewById(R.id.look_advert_content);
//        广告位
        baseInfoLayout = (LinearLayout) findViewById(R.id.base_info_layout);
        price = (TextView) findViewById(R.id.base_price);
        medieType = (TextView) findViewById(R.id.medium_type);
        sendTime = (TextView) findViewById(R.id.begin_send_time);
        sendDate = (TextView) findViewById(R.id.begin_send_date);
        advertType = (TextView) findViewById(R.id.advert_provide_type);
        detailLayout = (LinearLayout) findViewById(R.id.detail_describ_layout);
        detailDescrib = (TextView) findViewById(R.id.detail_describ_info);
        aboutDescrib = (TextView) findViewById(R.id.more_describ);
        aboutLookTotal = (TextView) findViewById(R.id.look_describ_total);

        introduceRecyclerView = (RecyclerView) findViewById(R.id.introduce_project_recycler_view);
        // The guess-like adapter also gets worksType, alongside the list that loadGuessLike fills.
        adapterAdvertGuessLike = new AdapterAdvertGuessLike(this, listIntrduce, worksType);
        introduceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        introduceRecyclerView.setAdapter(adapterAdvertGuessLike);
        commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        commitListView = (ListViewInScrollView) findViewById(R.id.commit_listview);
        adapterCommit = new AdapterGoodsDetailsComment(this, listIssue);
        commitListView.setAdapter(adapterCommit);
        totalCommitNum = (TextView) findViewById(R.id.movie_total_comment);
        // Opens all comments of this advert, by the same "id" extra as the comment list request below.
        totalCommitNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The productType extra uses the same type code as loadComment's request, so the
                // full list matches the one previewed here. isBack is cleared because this handler
                // sends its own tracking record, with target code "6061".
                Intent intent = new Intent(AdvertDetailActivity.this, CommentGoodsActivity.class);
                intent.putExtra("productId", getIntent().getStringExtra("id"));
                isBack = false;
                if (worksType.equals("20009")) {
                    intent.putExtra("productType", "00401");
                    toBuriedPoint(getIntent().getStringExtra("id"), "00401", curPoint, "6061");
                } else {
                    intent.putExtra("productType", "00402");
                    toBuriedPoint(getIntent().getStringExtra("id"), "00402", curPoint, "6061");
                }
                startActivity(intent);
            }
        });
        // 店铺信息
        shopLayout = (LinearLayout) findViewById(R.id.shop_layout);
        connectLayout = (LinearLayout) findViewById(R.id.connect_layout);
        collectLayout = (LinearLayout) findViewById(R.id.collect_layout);
        apply = (TextView) findViewById(R.id.apply);
//        收藏  相关操作
        collect = (TextView) findViewById(R.id.collect_text);
        collectPic = (ImageView) findViewById(R.id.collect_pic);
        // 评分
        starBar = (StarBar) findViewById(R.id.grade_level);
        starBar.setClick(false);
        // Sums all five section heights as they stand while initView runs; the tab callbacks don't
        // use this value and read heights again at tap time.
        nestedViewHeight = sendInfoLayout.getHeight() + advertInfoLayout.getHeight() + shopInfoLayout.getHeight() + introduceProjectLayout.getHeight() + commentLayout.getHeight();
        //样式
        if (worksType.equals("20009")) {
            // Hiding the other type's sections keeps the tab offsets counting only sections that
            // are on screen.
            baseInfoLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);

        } else {
            sendInfoLayout.setVisibility(View.GONE);
            advertInfoLayout.setVisibility(View.GONE);
        }

        // These requests need only worksType and the item id, so they run from initView
        // independently of initData's detail request.
        loadGuessLike();
        loadComment();
        // Each view passed here has its id handled in a case of onClick's switch.
        initListeners(sendTotal, contentTotal, collectLayout, connectLayout, shopInfoLayout, shopLayout, focus, collectPic, collect, apply, lookTotalSendInfo, lookTotalAdInfo, aboutLookTotal);
    }

    @Override
    protected void initData() {
        // hideProgress runs in both onSuccess and onError, so the indicator is dismissed whichever
        // way the request ends.
        showProgress();
//        投放信息获取
        Map<String, String> mapSend = new HashMap<>();
        // The item id, the signed-in user id and worksType go with the request; the user id is
        // sent with the item id and worksType and may be what lets the response carry the user's
        // follow and collection flags.
        mapSend.put("id", getIntent().getStringExtra("id"));
        mapSend.put("userId", Constant.getUserInfo("id"));
        mapSend.put("worksType", worksType);
        OkGo.post(UrlCollect.HOST + "content/advert/getAdvertOrLocation")
                .params(mapSend)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "=====" + s);
                        hideProgress();
                        // When dataStatus fails, nothing is filled, bean and beanPosition stay
                        // null and checkFocus is not called.
                        if (ParseJson.dataStatus(s)) {
                            if (worksType.equals("20009")) {
                                bean = new Gson().fromJson(s, BeanAdvertDetail.class);
                                // When the publisher is the signed-in user, apply is greyed and
                                // made unclickable; onClick's apply case repeats this check and
                                // shows a toast.
                                if (Constant.isEmpty(bean.getData().getUserId()).equals(Constant.getUserInfo("id"))) {
                                    apply.setBackgroundColor(getResources().getColor(R.color.grey_dark));
                                    apply.setClickable(false);
                                } else {
                                    apply.setBackgroundColor(getResources().getColor(R.color.red_font));
                                    apply.setClickable(true);
                                }
                                mName.setText(bean.getData().getAdvertName());
                                // 发布时间
                                String time = bean.getData().getCreationDate();
                                if (TextUtils.isEmpty(time)) {
                                    time = getResources().getString(R.string.empty_string_default);
                                } else {
                                    // Keeps only the text before the first space, dropping a time
                                    // part that follows it.
                                    time = time.split(" ")[0];
                                }
                                mTime.setText("时间：" + time);
                                score.setText(bean.getData().getAdvertScore());
                                if (bean.getData().getBudgetRangeZh().contains("-")) {
                                    priviewPrice.setText("出　　价：¥" + bean.getData().getBudgetRangeZh());
                                } else {
                                    priviewPrice.setText("出　　价：¥" + bean.getData().getBudgetRangeZh());
                                }
                                // The image loads only when Constant.isEmpty gives a non-empty
                                // URL; otherwise goodsPic keeps the image from the layout.
                                if (!"".equals(Constant.isEmpty(bean.getData().getAdvertPicUrl()))) {
                                    // 广告图片
                                    Picasso.with(AdvertDetailActivity.this)
                                            .load("" + bean.getData().getAdvertPicUrl())
                                            .into(goodsPic);
                                }
                                // 期望媒介
                                expectMedium.setText("期望媒介：" + bean.getData().getExpectMediaZh());
                                // A deliveryWay of exactly "01" selects the first label; any other
                                // value shows "物流".
                                if (bean.getData().getDeliveryWay().equals("01")) {
                                    provideType.setText("分发/物流/下载");
                                } else {
                                    provideType.setText("物流");
                                }
                                sendDescrib.setText("" + bean.getData().getPutDesc());
                                contentDescrib.setText(bean.getData().getAdvertDesc());
                                cotentType.setText("内容类型：" + bean.getData().getAdvertTypeZh());
                                purposeType.setText("目的类型：" + bean.getData().getPurposeTypeZh());
                                // Joins the file type names with "/", adding a separator only
                                // between entries: two entries A and B give "A/B", one gives "A",
                                // and an empty list shows "-".
                                if (bean.getData().getAdvertFile().size() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < bean.getData().getAdvertFile().size(); i++) {
                                        builder.append(bean.getData().getAdvertFile().get(i).getFileTypeZh());
                                        if (i < bean.getData().getAdvertFile().size() - 1) {
                                            builder.append("/");
                                        }
                                    }
                                    fileType.setText("文件类型：" + builder.toString());
                                } else {
                                    fileType.setText("文件类型：-");
                                }
                                //店铺信息
                                shopName.setText(bean.getData().getShopName());
                                // Main categories are joined with ","; a null list or an empty
                                // result shows "-".
                                StringBuilder textBuilder = new StringBuilder();
                                List<BeanAdvertDetail.DataBean.ShopManageClassBean> shopManageClassBeanList = bean.getData().getShopManageClass();
                                if (shopManageClassBeanList != null) {
                                    for (BeanAdvertDetail.DataBean.ShopManageClassBean shopManageClassBean : shopManageClassBeanList) {
                                        if (textBuilder.length() > 0) {
                                            textBuilder.append(",");
                                        }
                                        textBuilder.append(shopManageClassBean.getParaName());
                                    }
                                }
                                if (textBuilder.length() == 0) {
                                    textBuilder.append("-");
                                }
                                zhuying.setText("主营：" + textBuilder.toString());
                                // 评分
                                if (bean.getData().getShopGrade() == null || bean.getData().getShopGrade().equals(" ") || bean.getData().getShopGrade().equals("0.0") || bean.getData().getShopGrade().equals("")) {
                                    starBar.setStarMark(Float.parseFloat("0"));
                                } else {
                                    Log.i("===***", "----" + bean.getData().getShopGrade());
                                    starBar.setStarMark(Float.parseFloat(bean.getData().getShopGrade() + ""));
                                }
                                // The third argument picks the one-shot flag: 1 for the placement
                                // text, 2 for the advert description, 3 for the position's extra
                                // description.
                                setThreeLine(sendDescrib, sendTotal, 1);
                                setThreeLine(contentDescrib, contentTotal, 2);
                                // focusState decides which request onClick's shop_focus case
                                // sends: "Y" means followed, so the next tap cancels.
                                if (bean.getData().getIsFocus().equals("Y")) {
                                    focusState = true;
                                    focus.setText("已关注");
                                    focus.setTextColor(getResources().getColor(R.color.text_grey));
                                    focus.setBackgroundResource(R.drawable.border_solid_white_grey);
                                } else {
                                    focusState = false;
                                    focus.setText(" + 关注");
                                    focus.setTextColor(getResources().getColor(R.color.red_font));
                                    focus.setBackgroundResource(R.drawable.border_solid_translate_red);
                                }
                                // Initial collection state from the detail record; checkFocus runs
                                // after this and may overwrite it with the server's check.
                                if (bean.getData().getIsCollection().equals("Y")) {
                                    isCollect = true;
                                    collect.setText("已收藏");
                                    collect.setTextColor(getResources().getColor(R.color.red_font));
                                    collectPic.setImageResource(R.mipmap.collect_heart_red);
                                } else {
                                    isCollect = false;
                                    collect.setText("收藏");
                                    collect.setTextColor(getResources().getColor(R.color.text_grey));
                                    collectPic.setImageResource(R.mipmap.collect_heart_grey);
                                }
//                                如果价格为免费  修改文案
                                if (bean.getData().getBudgetRangeZh().equals("免费")) {
                                    apply.setText("立即购买");
                                }
                            } else {
                                beanPosition = new Gson().fromJson(s, BeanAdvertPosition.class);
                                // Same owner check as in the advert branch, against the position's
                                // publisher id.
                                if (Constant.isEmpty(beanPosition.getData().getUserId()).equals(Constant.getUserInfo("id"))) {
                                    apply.setBackgroundColor(getResources().getColor(R.color.grey_dark));
                                    apply.setClickable(false);
                                } else {
                                    apply.setBackgroundColor(getResources().getColor(R.color.red_font));
                                    apply.setClickable(true);
                                }
                                mName.setText(beanPosition.getData().getMediumName());
                                // 发布时间
                                mTime.setText("时间：" + beanPosition.getData().getCheckSubmitTime());
                                score.setText(beanPosition.getData().getScore());
                                // The price is followed by a unit that FormatStr derives from
                                // dateType; sendTime below uses the same unit.
                                price.setText("报　　　　价：" + beanPosition.getData().getAdvertOffer() + " 元/" + FormatStr.getAdvertPositionTimeType(beanPosition.getData().getDateType()));
                                if (!"".equals(Constant.isEmpty(beanPosition.getData().getCoverPicUrl()))) {
                                    // 广告图片
                                    Picasso.with(AdvertDetailActivity.this)
                                            .load("" + beanPosition.getData().getCoverPicUrl())
                                            .into(goodsPic);
                                }

                                medieType.setText("媒  介   类   型：" + beanPosition.getData().getMediumTypeCN());
                                sendTime.setText("最短投放时间：" + beanPosition.getData().getPutTime() + " " + FormatStr.getAdvertPositionTimeType(beanPosition.getData().getDateType()));
                                sendDate.setText("最早可投放日：" + beanPosition.getData().getEarlyPutTime());
                                advertType.setText(beanPosition.getData().getAdvertSupportCN());
                                detailDescrib.setText(beanPosition.getData().getMediumDetailIntroduce());
                                aboutDescrib.setText(beanPosition.getData().getMoreRelatedDesc());
                                //店铺信息
                                shopName.setText(beanPosition.getData().getShopName());
                                // Here the main categories come as one string passed through
                                // Constant.isEmpty, not as the list the advert branch joins.
                                zhuying.setText("主营：" + Constant.isEmpty(beanPosition.getData().getShopManageClass()));
                                // 评分
                                if (Constant.isEmpty(beanPosition.getData().getShopGrade()).equals("") || beanPosition.getData().getShopGrade() == null || beanPosition.getData().getShopGrade().equals("0.0")) {
                                    starBar.setStarMark(Float.parseFloat("0"));
                                } else {
                                    Log.i("===***", "----" + beanPosition.getData().getShopGrade());
                                    starBar.setStarMark(Float.parseFloat(beanPosition.getData().getShopGrade() + ""));
                                }
                                // For a position only the extra description gets the three-line
                                // truncation and view-all link.
                                setThreeLine(aboutDescrib, aboutLookTotal, 3);
                                if (beanPosition.getData().getIsFocus().equals("Y")) {
                                    focusState = true;
                                    focus.setText("已关注");
                                    focus.setTextColor(getResources().getColor(R.color.text_grey));
                                    focus.setBackgroundResource(R.drawable.border_solid_white_grey);
                                } else {
                                    focusState = false;
                                    focus.setText(" + 关注");
                                    focus.setTextColor(getResources().getColor(R.color.red_font));
                                    focus.setBackgroundResource(R.drawable.border_solid_translate_red);
                                }
                                if (beanPosition.getData().getIsCollection().equals("Y")) {
                                    isCollect = true;
                                    collect.setText("已收藏");
                                    collect.setTextColor(getResources().getColor(R.color.red_font));
                                    collectPic.setImageResource(R.mipmap.collect_heart_red);
                                } else {
                                    isCollect = false;
                                    collect.setText("收藏");
                                    collect.setTextColor(getResources().getColor(R.color.text_grey));
                                    collectPic.setImageResource(R.mipmap.collect_heart_grey);
                                }
                            }
//                            收藏  状态
                            checkFocus();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the progress is hidden; bean and beanPosition stay null and the
                        // views keep their layout values.
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

//    查看全部信息
    private void setThreeLine(final TextView content, final TextView lookTotal, final int position) {
        // A large line cap lets the text lay out at full length, so getLineCount in the first
        // pre-draw reports its real line count.
        content.setMaxLines(500);
        // Pre-draw runs after layout, when the line count is known, so measuring there works where
        // measuring at once would not.
        ViewTreeObserver vto = content.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The position value only chooses which instance flag guards this view; each flag
                // is cleared on first use, so truncation happens once per view.
                if (position == 1) {
                    if (sendState) {
                        sendState = false;
                        setLine(content, lookTotal);
                    }
                } else if (position == 2) {
                    if (adState) {
                        adState = false;
                        setLine(content, lookTotal);
                    }
                } else if (position == 3) {
                    if (aboutState) {
                        aboutState = false;
                        setLine(content, lookTotal);
                    }
                }
                // Returning true lets the current draw go ahead after any change of max lines.
                return true;
            }
        });
    }

    private void setLine(TextView content, TextView lookTotal) {
        // Example: five laid-out lines clamp the text to three with an end ellipsis and show the
        // link; three lines or fewer hide the link.
        int txtPart = content.getLineCount();
        // The limit of three matches the setThreeLine name; texts at exactly three lines show in
        // full without a link.
        if (txtPart > 3) {
            content.setMaxLines(3);
            content.setEllipsize(TextUtils.TruncateAt.END);
            lookTotal.setVisibility(View.VISIBLE);
        } else {
            lookTotal.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches suggestions for the current worksType only; the request carries no item id and no
     * tag.
     */
    private void loadGuessLike() {
        Map<String, String> map = new HashMap<>();
        map.put("worksType", worksType);
        // The result is appended, not swapped in, so each call adds to whatever listIntrduce
        // already holds; it is called only from initView.
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/getGuessLike")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("====", "=====+++++" + s);
                        if (ParseJson.dataStatus(s)) {
                            BeanAdvertGuessLike bean = new Gson().fromJson(s, BeanAdvertGuessLike.class);
                            // A response with null data leaves the list and adapter unchanged.
                            if (bean.getData() != null) {
                                listIntrduce.addAll(bean.getData());
                                adapterAdvertGuessLike.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    // 收藏状态
    private void checkFocus() {
        // Runs only when Constant.isLoginNoLogin returns true, so a signed-out user keeps the
        // state from the detail record.
        if (Constant.isLoginNoLogin(this)) {
            Map<String, String> mapCollect = new HashMap<>();
            mapCollect.put("userId", Constant.getUserInfo("id"));
            mapCollect.put("type", "01");
            // The same "01" type and item id are sent by the collect and uncollect requests in
            // onClick.
            mapCollect.put("productId", getIntent().getStringExtra("id"));
            OkGo.post(UrlCollect.HOST + "mvm_product/checkUserLike")
                    .tag(this)
                    .params(mapCollect)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===***", "==收藏==" + s);

                            // Any parse failure, such as a missing "data" object or "code" key, is
                            // caught and printed, leaving the collection state as it was.
                            try {
                                JSONObject ob = new JSONObject(s);
                                Log.i("===***", "==收藏==" + ob.getString("status"));
                                // A status other than "1" only shows a toast and changes no state.
                                if (!ob.getString("status").equals("1")) {
                                    Constant.showToast(AdvertDetailActivity.this, "暂无数据");
                                } else {
                                    // A code of "1" is handled as not collected; any other code is
                                    // handled as collected.
                                    if (ob.getJSONObject("data").getString("code").equals("1")) {
                                        isCollect = false;
                                        collectPic.setImageResource(R.mipmap.star_grey);
                                        collect.setText("收藏");
                                        collect.setTextColor(getResources().getColor(R.color.text_grey));
                                    } else {
                                        isCollect = true;
                                        collectPic.setImageResource(R.mipmap.star_red);
                                        collect.setText("已收藏");
                                        collect.setTextColor(getResources().getColor(R.color.red_font));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    // 用户评论
    private void loadComment() {
        // The productType code follows worksType in the same way as the comment-list click and the
        // tracking records.
        Map<String, String> mapCollect = new HashMap<>();
        mapCollect.put("userId", Constant.getUserInfo("id"));
        if (worksType.equals("20009")) {
            mapCollect.put("productType", "00401");
        } else {
            mapCollect.put("productType", "00402");
        }
        mapCollect.put("productId", getIntent().getStringExtra("id"));
        OkGo.post(UrlCollect.HOST + "mvm_user/comment/getComment.action")
                .tag(this)
                .params(mapCollect)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***", "==评论==" + s);
                        // On a failed status a toast is shown and the comment list stays empty.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AdvertDetailActivity.this, "暂无数据");
                        } else {
                            BeanGoodsComment bean = new Gson().fromJson(s, BeanGoodsComment.class);
                            // Comments are appended to listIssue, which adapterCommit holds,
                            // before notifying it.
                            listIssue.addAll(bean.getCommentList());
                            adapterCommit.notifyDataSetChanged();
                        }
                    }
                });
    }


    protected void onClick(int id) {
        // Dispatches on the clicked view's id; the shop, follow, apply and chat cases read ids
        // from bean or beanPosition, which initData's detail response sets.
        switch (id) {
            case R.id.shop_layout:
            case R.id.shop_info_layout:
                // Shop and shop-info taps open the shop page with its shop and publisher ids,
                // after Constant.isLogin passes.
                if (Constant.isLogin(this)) {
                    Intent intent = new Intent(this, StoreInfoDetails.class);
                    isBack = false;
                    if (worksType.equals("20009")) {
                        // The shop and user ids come from the parsed advert record.
                        intent.putExtra("shopId", bean.getData().getShopId());
                        intent.putExtra("toUserId", bean.getData().getUserId());
                        toBuriedPoint(getIntent().getStringExtra("id"), "00401", curPoint, "6062");
                    } else {
                        intent.putExtra("shopId", beanPosition.getData().getShopId());
                        intent.putExtra("toUserId", beanPosition.getData().getUserId());
                        toBuriedPoint(getIntent().getStringExtra("id"), "00402", curPoint, "6062");
                    }
                    startActivity(intent);
                }
                break;
            case R.id.shop_focus:
                // Follow toggles on focusState: followed sends cancleAttention, not followed sends
                // addAttention.
                if (Constant.isLogin(this)) {
                    Map<String, String> mapFocus = new HashMap<>();
                    mapFocus.put("userId", Constant.getUserInfo("id"));
                    isBack = false;
                    if (worksType.equals("20009")) {
                        // Appending "" turns the shop id into the string the params map needs.
                        mapFocus.put("shopId", bean.getData().getShopId() + "");
                    } else {
                        mapFocus.put("shopId", beanPosition.getData().getShopId() + "");
                    }
                    // focusState and the button style change only after a successful reply; a
                    // failed reply shows a toast and keeps the old state.
                    if (focusState) {
                        OkGo.post(UrlCollect.HOST + "content/cancleAttention")
                                .tag(this)
                                .params(mapFocus)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (!ParseJson.dataStatus(s)) {
                                            AdvertDetailActivity.this.showToast("取消失败");
                                        } else {
                                            AdvertDetailActivity.this.showToast("取消关注");
                                            focusState = false;
                                            focus.setText(" + 关注");
                                            focus.setTextColor(getResources().getColor(R.color.red_font));
                                            focus.setBackgroundResource(R.drawable.border_solid_translate_red);
                                        }
                                    }
                                });
                    } else {
                        OkGo.post(UrlCollect.HOST + "content/addAttention")
                                .tag(this)
                                .params(mapFocus)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (!ParseJson.dataStatus(s)) {
                                            AdvertDetailActivity.this.showToast("添加失败");
                                        } else {
                                            AdvertDetailActivity.this.showToast("添加关注");
                                            focusState = true;
                                            focus.setText("已关注");
                                            focus.setTextColor(getResources().getColor(R.color.text_grey));
                                            focus.setBackgroundResource(R.drawable.border_solid_white_grey);
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.collect_layout:
            case R.id.collect_pic:
            case R.id.collect_text:
                // 收藏
                if (Constant.isLogin(this)) {
                    // Collect and uncollect send the same user id, item id and type "01" as
                    // checkFocus, so checkFocus reflects the changes made here.
                    Map<String, String> mapCollect = new HashMap<>();
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", getIntent().getStringExtra("id"));
                    mapCollect.put("type", "01");
                    // isCollect picks delUserLike when collected, saveUserLike otherwise; state
                    // changes only when dataStatus succeeds and failures pass without a message.
                    if (isCollect) {
                        OkGo.post(UrlCollect.HOST + "mvm_product/delUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {
                                            showToast("取消收藏");
                                            isCollect = false;
                                            collectPic.setImageResource(R.mipmap.star_grey);
                                            collect.setText("收藏");
                                            collect.setTextColor(getResources().getColor(R.color.text_grey));
                                        }
                                    }
                                });
                    } else {
                        OkGo.post(UrlCollect.HOST + "mvm_product/saveUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {
                                            showToast("收藏成功");
                                            isCollect = true;
                                            collectPic.setImageResource(R.mipmap.star_red);
                                            collect.setText("已收藏");
                                            collect.setTextColor(getResources().getColor(R.color.red_font));
                                        }
                                    }
                                });
                    }
                }
                break;


            case R.id.connect_layout:
                // Returns early until the detail record for the current type is parsed, since the
                // chat URL needs its publisher and shop ids.
                if (worksType.equals("20009") ? bean == null : beanPosition == null) {
                    break;
                }
                Intent intent = new Intent(this, WebViewLoadActivity.class);
                intent.putExtra("title", "聊天界面");
                isBack = false;
                if (worksType.equals("20009")) {
                    // The sender name is passed through Uri.encode before going into the query
                    // string; the ids are inserted as they are. The advert branch sends
                    // productType 5 and the position branch 6.
                    intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + bean.getData().getUserId() + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=" + bean.getData().getShopId() + "&productId=" + getIntent().getStringExtra("id") + "&type=buyer&toUserId=" + bean.getData().getUserId() + "&productType=5&init=0");
                    toBuriedPoint(getIntent().getStringExtra("id"), "00401", curPoint, "1251");
                } else {
                    intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + beanPosition.getData().getUserId() + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=" + beanPosition.getData().getShopId() + "&productId=" + getIntent().getStringExtra("id") + "&type=buyer&toUserId=" + beanPosition.getData().getUserId() + "&productType=6&init=0");
                    toBuriedPoint(getIntent().getStringExtra("id"), "00402", curPoint, "1251");
                }
                intent.putExtra("title_state", false);
                startActivity(intent);
                break;
//            投放信息查看全部
            case R.id.look_send_content:
                Intent sendIntent = new Intent(AdvertDetailActivity.this, WebViewLoadActivity.class);
                sendIntent.putExtra("title", "投放信息");
                // Opens the full placement text on a shared text page, passing its type code, the
                // item id and the user id.
                sendIntent.putExtra("url", "common/default_text.html?type=tfms&id=" + getIntent().getStringExtra("id") + "&userId=" + Constant.getUserInfo("id"));
                isBack = false;
                // The two advert view-all cases always log "00401", and the position's description
                // case logs "00402", whatever worksType is.
                toBuriedPoint(getIntent().getStringExtra("id"), "00401", curPoint, "6089");
                startActivity(sendIntent);
                break;
//            广告信息查看全部
            case R.id.look_advert_content:
                Intent adIntent = new Intent(AdvertDetailActivity.this, WebViewLoadActivity.class);
                adIntent.putExtra("title", "广告信息");
                adIntent.putExtra("url", "common/default_text.html?type=wjlx&id=" + getIntent().getStringExtra("id") + "&userId=" + Constant.getUserInfo("id"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("id"), "00401", curPoint, "6090");
                startActivity(adIntent);
                break;
            case R.id.look_describ_total:
                Intent aboutIntent = new Intent(AdvertDetailActivity.this, WebViewLoadActivity.class);
                aboutIntent.putExtra("title", "全部描述");
                aboutIntent.putExtra("url", "common/default_text.html?type=xxms&id=" + getIntent().getStringExtra("id") + "&userId=" + Constant.getUserInfo("id"));
                isBack = false;
                // Only a position shows this link, so its record uses the position type code.
                toBuriedPoint(getIntent().getStringExtra("id"), "00402", curPoint, "6091");
                startActivity(aboutIntent);
                break;
            case R.id.apply:
                // Apply requires sign-in, then refuses, with a toast, items whose publisher is the
                // signed-in user.
                if (Constant.isLogin(this)) {
                    if (worksType.equals("20009")) {
                        // bean must already be parsed here, since its publisher id is read
                        // directly.
                        if (Constant.isEmpty(bean.getData().getUserId()).equals(Constant.getUserInfo("id"))) {
                            showToast("您不能申请自己发布的商品");
                            return;
                        }
                    } else {
                        if (Constant.isEmpty(beanPosition.getData().getUserId()).equals(Constant.getUserInfo("id"))) {
                            showToast("您不能申请自己发布的商品");
                            return;
                        }
                    }
                    // The button text chooses the flow: "立即申请" opens a confirm dialog, and any
                    // other text, such as "立即购买" for a free advert, goes straight to
                    // AdvertAddAceptType.
                    if (apply.getText().toString().equals("立即申请")) {
                        DialogNovelApplyBuy dialogNovelAppypy = new DialogNovelApplyBuy(this);
                        InitiView.initiBottomDialog(dialogNovelAppypy);
                        InitiView.setDialogMatchParent(dialogNovelAppypy);
                        dialogNovelAppypy.show();
                        // The callback is set after show(), which still happens before the user
                        // can confirm; confirming opens the advert or position application page
                        // with the item id.
                        dialogNovelAppypy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                            @Override
                            public void callService() {
                                isBack = false;
                                if (worksType.equals("20009")) {
                                    Intent intentApply = new Intent(AdvertDetailActivity.this, AdapplicationActivity.class);
                                    intentApply.putExtra("advertId", getIntent().getStringExtra("id"));
                                    toBuriedPoint(getIntent().getStringExtra("id"), "00401", curPoint, "6064");
                                    startActivity(intentApply);
                                } else {
                                    Intent intentApply = new Intent(AdvertDetailActivity.this, AdPositionApplicationActivity.class);
                                    intentApply.putExtra("advertLocationId", getIntent().getStringExtra("id"));
                                    toBuriedPoint(getIntent().getStringExtra("id"), "00402", curPoint, "6064");
                                    startActivity(intentApply);
                                }
                                // The dialog is closed after the next screen is started.
                                dialogNovelAppypy.dismiss();
                            }
                        });
                    } else {
                        // Opens AdvertAddAceptType with an empty orderId, the "advertDetail" type,
                        // the item id as goodsId and the shop id from the parsed record.
                        Intent intentAdd = new Intent(this, AdvertAddAceptType.class);
                        intentAdd.putExtra("orderId", "");
                        intentAdd.putExtra("type", "advertDetail");
                        intentAdd.putExtra("goodsId", getIntent().getStringExtra("id"));
                        isBack = false;
                        if (worksType.equals("20009")) {
                            intentAdd.putExtra("shopId", bean.getData().getShopId());
                            toBuriedPoint(getIntent().getStringExtra("id"), "00401", curPoint, "6065");
                        } else {
                            intentAdd.putExtra("shopId", beanPosition.getData().getShopId());
                            toBuriedPoint(getIntent().getStringExtra("id"), "00402", curPoint, "6065");
                        }
                        startActivity(intentAdd);
                    }
                }
                break;
        }
    }

    @Override
    protected void connectNetLoadData() {
        // Re-runs only the detail request; loadGuessLike and loadComment are not repeated, so
        // their appended lists aren't filled twice.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restores isBack and restarts the timer, so every tracking record measures
        // from the latest return to this page.
        isBack = true;
        // Example: a resume at 10 000 ms and a tap at 13 500 ms give a timeline of 3 seconds in
        // toBuriedPoint.
        start_time = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause with isBack still true means no handler on this page opened another screen, so
        // this is the only place the pause gets a record.
        if (isBack) {
            if (worksType.equals("20009")) {
                // The "fromAct" extra is used as both fromURL and toURL; toBuriedPoint turns a
                // missing extra into "-".
                toBuriedPoint(getIntent().getStringExtra("id"), "00401", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
            } else {
                toBuriedPoint(getIntent().getStringExtra("id"), "00402", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
            }
        }
    }

    // pid:物品ID  ptype:物品类型 fromURL:从哪来
    private void toBuriedPoint(String pid, String ptype, String fromURL, String toURL) {
        // Elapsed time runs from the last onResume to this call.
        end_time = System.currentTimeMillis();  //获取结束时间
        // Division on the long value truncates to whole seconds: 3500 ms gives 3, 999 ms gives 0.
        Long timeStamp = (end_time - start_time) / 1000;
        new BuriedPointfManager(this);
        // Each record carries the page code as "scan", a box of page code, item id and type code,
        // the from and to codes, and the elapsed seconds.
        Map map = new HashMap();
        map.put("scan", curPoint);
        map.put("box", new BuriedPointfManager.BoxBean(curPoint, pid, ptype));
        // A null or empty from or to code is stored as "-".
        map.put("fromURL", TextUtils.isEmpty(fromURL) ? "-" : fromURL);
        map.put("toURL", TextUtils.isEmpty(toURL) ? "-" : toURL);
        map.put("timeline", timeStamp + "");
        // The record is handed to BuriedPointfManager under the "scan" key together with this
        // activity.
        BuriedPointfManager.saveBuriedPointData(AdvertDetailActivity.this, "scan", map);
    }
}
