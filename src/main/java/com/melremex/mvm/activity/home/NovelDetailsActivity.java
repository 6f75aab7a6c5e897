/*
 * Shows the detail page of one literary work, chosen by the "worksId" intent extra. initView binds
 * the views, wires the section tab bar, the recommendation strip and the click targets, and
 * fetches comments. initData then posts for the work's details and its directory, and asks the
 * presenter for recommendations. The detail callback fills the page and, for a logged-in user,
 * calls checkFocus to load the collect and follow states into collectState and focusState, which
 * later decide whether a tap adds or cancels. Most outgoing taps log a tracking event through
 * toBuriedPoint and clear isBack, so onPause logs a leave event only when no tracked screen was
 * opened.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.melremex.mvm.activity.home.content.literary.BookBuyingActivity;
import com.melremex.mvm.activity.home.content.literary.ReadOnlineActivity;
import com.melremex.mvm.activity.my.buy_version.BuyVersionInfoActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.adapter.AdapterGoodsDetailsComment;
import com.melremex.mvm.adapter.AdapterNovelDetail;
import com.melremex.mvm.adapter.AdapterProjectActorDetails;
import com.melremex.mvm.bean.BeanGoodsComment;
import com.melremex.mvm.bean.BeanNovelDetail;
import com.melremex.mvm.bean.BeanProjectDetailTitle;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.bean.home.BeanContentDirectory;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.presscenter.home.AutoRecommendHomePresscenter;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.view.RecommendView;
import com.melremex.mvm.widget.CirclrImageView;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Implements RecommendView so the presenter created in initView can hand its results back through
 * getRecommendData and netErr.
 */
public class NovelDetailsActivity extends BaseActivity implements RecommendView {
    private ImageView goodsPic;
    private TextView score;
    private TextView goodsName;
    private TextView author;
    private TextView goodsTime;
    private TextView type;
    private TextView readOnline;
    private LinearLayout mCollect_layout;
    private ImageView collectPic;
    private TextView collectText;
    private LinearLayout mConnect_layout;

    private RecyclerView recyclerViewRecommend;
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;

    private RecyclerView recyclerView;
    /**
     * Titles for the horizontal section tab bar. Their order matches the if chain in
     * layoutPosition and the top-to-bottom order of the sections whose heights it adds up.
     */
    private List<BeanProjectDetailTitle> listTitle = new ArrayList<>();
    private TextView totalCommitNum;
    private ListViewInScrollView commitListView;
    /**
     * Comment rows shown in commitListView. loadComment appends to this same list object and then
     * notifies adapterCommit.
     */
    private List<BeanGoodsComment.CommentListBean> listIssue = new ArrayList<>();
    private AdapterGoodsDetailsComment adapterCommit;

    private TextView buyTotalNovel;

    private NestedScrollView nestedScrollView;
    /**
     * The section containers whose measured heights layoutPosition adds together to find each
     * tab's scroll target.
     */
    private LinearLayout novelSellLayout, storyIntroduceLayout, authorIntroduceLayout, storyIndexLayout, vedioProductionLayout;
    private RelativeLayout copyRightLayout, copyRightExplainLayout, commentLayout;
    /**
     * Pairs of full text view and "view all" link. setThreeLine takes one pair at a time and shows
     * the link only when the text runs past three lines.
     */
    private TextView novelSellContent, novelSellTotal, storyIntroduceContent, storyIntroduceTotal, authorIntroduce, authorIntroduceTotal;
    private TextView shopName, shopOpus, shopFocus;
    private CirclrImageView shopPic;
    private TagFlowLayout sellTagFlow, selledTagFlow;
    private TextView baidu, baiduData, douban, weibo, movieAuthor, TvAuthor, gameAuthor;
    private TextView applyBuy;

    /**
     * Stays null until the detail request parses. The onClick branches that read it check for null
     * first, so taps before the load finishes do nothing.
     */
    BeanNovelDetail beanNovelDetail;
    /**
     * True when the current user has already collected this work. checkFocus sets it, and the
     * collect branch of onClick flips it only after the server accepts the change.
     */
    boolean collectState;
    /**
     * True when the current user already follows the work's shop. checkFocus sets it, and the
     * follow branch of onClick flips it after a successful response.
     */
    boolean focusState;

    private List<RecommendBean.DataBean> listRecommend = new ArrayList<>();
    /**
     * Built at field initialisation around listRecommend. getRecommendData refills that same list
     * in place, so the adapter never needs to be replaced.
     */
    private AdapterNovelDetail adapterNovelDetail = new AdapterNovelDetail(this, listRecommend);
    /**
     * Reset to true in onResume. Branches that launch a tracked screen set it to false before
     * startActivity, so the onPause that follows does not also log a leave event.
     */
    private boolean isBack = true;
    /**
     * start_time is stamped in onResume and end_time in toBuriedPoint. Their difference in
     * milliseconds becomes the timeline value.
     */
    private Long start_time, end_time;
    /**
     * Page code sent as the "scan" value of every event and as fromURL on outgoing navigation
     * events.
     */
    private String curPoint = "2011";
    private String title;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_novel_details, true, "文学作品详情", this);
        goodsPic = (ImageView) findViewById(R.id.goods_pic);
        score = (TextView) findViewById(R.id.score);
        goodsName = (TextView) findViewById(R.id.project_name);
        author = (TextView) findViewById(R.id.author);
        goodsTime = (TextView) findViewById(R.id.time);
        type = (TextView) findViewById(R.id.type);
        readOnline = (TextView) findViewById(R.id.online_read);
        mCollect_layout = (LinearLayout) findViewById(R.id.collect_layout);
        collectPic = (ImageView) findViewById(R.id.collect_pic);
        collectText = (TextView) findViewById(R.id.collect_text);
        mConnect_layout = (LinearLayout) findViewById(R.id.connect_layout);

        recyclerViewRecommend = (RecyclerView) findViewById(R.id.recyclerview_recommend);
        recyclerViewRecommend.setAdapter(adapterNovelDetail);
        // The presenter receives this activity as its RecommendView, so the request made in
        // initData arrives back in getRecommendData.
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tapping a recommended item opens a new instance of this same activity for that work. The
        // item view's tag carries the RecommendBean.DataBean, its pid becomes the new worksId, and
        // fromAct is passed so the new page's leave event records where it was opened from.
        adapterNovelDetail.setItemOnCliclListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) (v.getTag());
                Intent i = new Intent(NovelDetailsActivity.this, NovelDetailsActivity.class);
                // Appending "" turns pid into a String. The new page reads worksId with
                // getStringExtra, which returns null for an extra stored under another type.
                i.putExtra("worksId", dataBean.pid + "");
                i.putExtra("fromAct", "2000");
                startActivity(i);
            }
        });

        // Nine tab titles, in the same order as the sections on the page. All start unselected.
        listTitle.add(new BeanProjectDetailTitle("核心卖点", false));
        listTitle.add(new BeanProjectDetailTitle("故事概要", false));
        listTitle.add(new BeanProjectDetailTitle("版权方", false));
        listTitle.add(new BeanProjectDetailTitle("版权说明", false));
        listTitle.add(new BeanProjectDetailTitle("作者简介", false));
        listTitle.add(new BeanProjectDetailTitle("作品相关指数", false));
        listTitle.add(new BeanProjectDetailTitle("相关作品", false));
        listTitle.add(new BeanProjectDetailTitle("合作评价", false));
        listTitle.add(new BeanProjectDetailTitle("猜你喜欢", false));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterProjectActorDetails adapter = new AdapterProjectActorDetails(this, listTitle, "1");
        recyclerView.setAdapter(adapter);
        // Turns a tab tap into a scroll offset: the summed heights of all sections above the
        // target, plus a further 20 px for each of them, plus 20. For the third tab with section
        // heights 300 and 200, the target is 300 + 200 + 60 = 560. Heights are read at tap time,
        // so they reflect the page after setLine has clipped the text.
        adapter.setSetLayoutPosition(new AdapterProjectActorDetails.SetLayoutPosition() {
            @Override
            public void layoutPosition(String title) {
                if (title.equals("核心卖点")) {
                    // The first section sits at the top, so a fixed 30 px offset is enough.
                    nestedScrollView.smoothScrollTo(0, 30);
                } else if (title.equals("故事概要")) {
                    nestedScrollView.smoothScrollTo(0, novelSellLayout.getHeight() + 40);
                } else if (title.equals("版权方")) {
                    nestedScrollView.smoothScrollTo(0, novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + 60);
                } else if (title.equals("版权说明")) {
                    nestedScrollView.smoothScrollTo(0, novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + copyRightLayout.getHeight() + 80);
                } else if (title.equals("作者简介")) {
                    nestedScrollView.smoothScrollTo(0, novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + copyRightLayout.getHeight() + copyRightExplainLayout.getHeight() + 100);
                } else if (title.equals("作品相关指数")) {
                    nestedScrollView.smoothScrollTo(0, novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + copyRightLayout.getHeight() + copyRightExplainLayout.getHeight() + authorIntroduceLayout.getHeight() + 120);
                } else if (title.equals("相关作品")) {
                    nestedScrollView.smoothScrollTo(0, novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + copyRightLayout.getHeight() + copyRightExplainLayout.getHeight() + authorIntroduceLayout.getHeight() + storyIndexLayout.getHeight() + 140);
                } else if (title.equals("合作评价")) {
                    nestedScrollView.smoothScrollTo(0, novelSellLayout.getHeight() + storyIntroduceLayout.getHeight() + copyRightLayout.getHeight() + copyRightExplainLayout.getHeight() + authorIntroduceLayout.getHeight() + storyIndexLayout.getHeight() + vedioProductionLayout.getHeight() + 160);
                } else if (title.equals("猜你喜欢")) {
                    // The recommendation section is last, so this jumps straight to the bottom
                    // instead of adding up heights.
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                }
            }
        });
        // This is assigned after the tab callback is registered. That order works because the
        // callback only reads nestedScrollView when a tab is tapped, which happens after initView
        // has returned.
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        novelSellLayout = (LinearLayout) findViewById(R.id.novel_sell_layout);
        storyIntroduceLayout = (LinearLayout) findViewById(R.id.story_introduce_layout);
        copyRightLayout = (RelativeLayout) findViewById(R.id.copy_right_layout);
        copyRightExplainLayout = (RelativeLayout) findViewById(R.id.copy_right_explain_layout);
        authorIntroduceLayout = (LinearLayout) findViewById(R.id.author_introduce_layout);
        storyIndexLayout = (LinearLayout) findViewById(R.id.story_index_layout);
        vedioProductionLayout = (LinearLayout) findViewById(R.id.vedio_production_layout);
        novelSellContent = (TextView) findViewById(R.id.novel_sell_content);
        novelSellTotal = (TextView) findViewById(R.id.novel_sell_total);
        storyIntroduceContent = (TextView) findViewById(R.id.story_introduce_content);
        storyIntroduceTotal = (TextView) findViewById(R.id.story_introduce_total);
        sellTagFlow = (TagFlowLayout) findViewById(R.id.tag_flow_sell);
        selledTagFlow = (TagFlowLayout) findViewById(R.id.tag_flow_selled);
        authorIntroduce = (TextView) findViewById(R.id.author_introduce);
        authorIntroduceTotal = (TextView) findViewById(R.id.author_introduce_total);
        baidu = (TextView) findViewById(R.id.baidu);
        baiduData = (TextView) findViewById(R.id.baidu_data);
        douban = (TextView) findViewById(R.id.douban);
        weibo = (TextView) findViewById(R.id.weibo);
        movieAuthor = (TextView) findViewById(R.id.movie_author);
        TvAuthor = (TextView) findViewById(R.id.tv_author);
        gameAuthor = (TextView) findViewById(R.id.game_author);
        shopPic = (CirclrImageView) findViewById(R.id.shop_pic);
        shopName = (TextView) findViewById(R.id.shop_name);
        shopOpus = (TextView) findViewById(R.id.shop_opus);
        shopFocus = (TextView) findViewById(R.id.shop_focus);

        commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        commitListView = (ListViewInScrollView) findViewById(R.id.commit_listview);
        adapterCommit = new AdapterGoodsDetailsComment(this, listIssue);
        commitListView.setAdapter(adapterCommit);
        totalCommitNum = (TextView) findViewById(R.id.movie_total_comment);
        // Opens the full comment list for this work. It uses the same product type code that
        // loadComment and the recommendation request send.
        totalCommitNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NovelDetailsActivity.this, CommentGoodsActivity.class);
                i.putExtra("productId", getIntent().getStringExtra("worksId"));
                i.putExtra("productType", "00201");
                // Cleared before leaving so onPause skips its leave event. toBuriedPoint then
                // records this navigation with its own target code instead.
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "6061");
                startActivity(i);
            }
        });
        applyBuy = (TextView) findViewById(R.id.apply_buy);
        buyTotalNovel = (TextView) findViewById(R.id.buy_total_novel);

        // Comments are fetched here, not in initData, so connectNetLoadData does not refetch them.
        // The call must stay after adapterCommit is created, because its callback notifies that
        // adapter.
        loadComment();
        // The views passed here are exactly the ids that onClick(int) switches on. A new clickable
        // view needs both an entry here and a case there.
        initListeners(novelSellTotal, storyIntroduceTotal, authorIntroduceTotal, copyRightLayout, shopFocus, applyBuy, buyTotalNovel, readOnline, author, mCollect_layout, mConnect_layout);
    }

    @Override
    protected void initData() {
        // The progress indicator is hidden by whichever finishes first: the detail callback, its
        // onError, or getRecommendData.
        showProgress();
        // Requests recommendations for this work under the same product type code used elsewhere
        // on this page. The result arrives in getRecommendData.
        autoRecommendHomePresscenter.getDetailRecommendData(this, "00201", "", "", getIntent().getStringExtra("worksId"));

        // Holds the work id for the detail request. The directory request further down sends this
        // map as well.
        Map<String, String> map = new HashMap<>();
        map.put("worksId", getIntent().getStringExtra("worksId"));
        PostRequest postRequest =
                OkGo.post(UrlCollect.HOST + "content/ContentWorks/contentDetails").params(map).tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("===", "=====" + s);
                hideProgress();
                // The body is parsed only when ParseJson.dataStatus accepts it. Otherwise the
                // progress indicator is hidden and every view keeps its layout defaults.
                if (ParseJson.dataStatus(s)) {
                    beanNovelDetail = new Gson().fromJson(s, BeanNovelDetail.class);

                    // 如果可售版权数量为零，禁用立即购买按钮
                    if (beanNovelDetail.getData().getAvailableCopyright().size() == 0) {
                        applyBuy.setClickable(false);
                        applyBuy.setBackgroundColor(getResources().getColor(R.color.grey_dark));
                    }

                    // The cover is loaded only when Constant.isEmpty turns the URL into a
                    // non-empty string.
                    if (!"".equals(Constant.isEmpty(beanNovelDetail.getData().getPicUrl())))
                        Picasso.with(NovelDetailsActivity.this).load("" + beanNovelDetail.getData().getPicUrl()).into(goodsPic);
                    score.setText(beanNovelDetail.getData().getWorksScore());
                    goodsName.setText(beanNovelDetail.getData().getName());
                    // Only the first personnel entry is shown as the author. The author click
                    // branch in onClick uses the same entry.
                    if (beanNovelDetail.getData().getPersonnelList().size() != 0)
                        author.setText("（" + beanNovelDetail.getData().getPersonnelList().get(0).getAuthorName() + "◎著）");
                    // Splitting on a space keeps only the text before the first space. For
                    // example, "a b" is shown as "a", which drops any time-of-day part.
                    if (!"".equals(Constant.isEmpty(beanNovelDetail.getData().getSalesTime())))
                        goodsTime.setText("时间：" + Constant.isEmpty(beanNovelDetail.getData().getSalesTime().split(" ")[0]));
                    StringBuilder builder = new StringBuilder();
                    // Builds the type line as the main type followed by the subtypes, all joined
                    // with "/". Main type "A" with subtypes "B" and "C" gives "A/B/C". With an
                    // empty subtype list it shows just "A", and with a null list the type view is
                    // left untouched.
                    if (beanNovelDetail.getData().getSubTypes() != null) {
                        for (int i = 0; i < beanNovelDetail.getData().getSubTypes().size(); i++) {
                            builder.append(beanNovelDetail.getData().getSubTypes().get(i).getSubTypeCN());
                            if (i < beanNovelDetail.getData().getSubTypes().size() - 1)
                                builder.append("/");
                        }
                        type.setText(beanNovelDetail.getData().getMainType() + (builder.length() > 0 ? "/" + builder : ""));
                    }

                    novelSellContent.setText(beanNovelDetail.getData().getSellingPoint());
                    // setThreeLine must run after setText, so that its pre-draw measurement sees
                    // the new text. The position argument (1, 2 or 3) selects which one-shot flag
                    // guards that section.
                    setThreeLine(novelSellContent, novelSellTotal, 1);
                    storyIntroduceContent.setText(beanNovelDetail.getData().getIntroduction());
                    setThreeLine(storyIntroduceContent, storyIntroduceTotal, 2);
                    authorIntroduce.setText(beanNovelDetail.getData().getAuthorIntroduction());
                    setThreeLine(authorIntroduce, authorIntroduceTotal, 3);

                    if (!Constant.isEmpty(beanNovelDetail.getData().getShopLogoUrl()).equals(""))
                        Picasso.with(NovelDetailsActivity.this).load(beanNovelDetail.getData().getShopLogoUrl()).into(shopPic);
                    shopName.setText(beanNovelDetail.getData().getShopName());
                    // The upload count falls back to 0 when Constant.isEmpty yields an empty
                    // string.
                    if (!"".equals(Constant.isEmpty(beanNovelDetail.getData().getContentNum())))
                        shopOpus.setText("共上传" + Constant.isEmpty(beanNovelDetail.getData().getContentNum()) + "部作品");
                    else
                        shopOpus.setText("共上传0部作品");

                    // Each index link is shown as plain text through Constant.isEmpty. The leading
                    // "" keeps the argument a String.
                    baidu.setText("" + Constant.isEmpty(beanNovelDetail.getData().getBaiduIndexUrl()));
                    baiduData.setText("" + Constant.isEmpty(beanNovelDetail.getData().getBaiduRelevantDateUrl()));
                    douban.setText("" + Constant.isEmpty(beanNovelDetail.getData().getDoubanScoreUrl()));
                    weibo.setText("" + Constant.isEmpty(beanNovelDetail.getData().getWeiboFansNumberUrl()));
                    movieAuthor.setText("电\u3000影：" + Constant.isEmpty(beanNovelDetail.getData().getFilmName()));
                    TvAuthor.setText("电视剧：" + Constant.isEmpty(beanNovelDetail.getData().getTvName()));
                    gameAuthor.setText("游\u3000戏：" + Constant.isEmpty(beanNovelDetail.getData().getGameName()));

                    // 版权         可售版权集合
                    StringBuilder sellBuilder = new StringBuilder();
                    if (beanNovelDetail.getData().getAvailableCopyright().size() == 0) {
                        sellTagFlow.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < beanNovelDetail.getData().getAvailableCopyright().size(); i++) {
                        sellBuilder.append(beanNovelDetail.getData().getAvailableCopyright().get(i).getAuthorizedType() + "-" + beanNovelDetail.getData().getAvailableCopyright().get(i).getCopyrightType());
                        if (i != beanNovelDetail.getData().getAvailableCopyright().size() - 1)
                            sellBuilder.append(",");
                    }
                    String[] sellData = sellBuilder.toString().split(",");
                    // Inflates one TextView per tag, with the flow layout as parent but not
                    // attached to it, so TagFlowLayout adds the view itself.
                    sellTagFlow.setAdapter(new TagAdapter<String>(sellData) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(NovelDetailsActivity.this).inflate(R.layout.tag_flow_novel_detail,
                                    sellTagFlow, false);
                            tv.setText(s);
                            return tv;
                        }
                    });

                    // 版权         已售版权
                    StringBuilder selledBuilder = new StringBuilder();
                    if (beanNovelDetail.getData().getSoldCopyright().size() == 0) {
                        selledTagFlow.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < beanNovelDetail.getData().getSoldCopyright().size(); i++) {
                        selledBuilder.append(beanNovelDetail.getData().getSoldCopyright().get(i).getAuthorizedType() + "-" +
                                beanNovelDetail.getData().getSoldCopyright().get(i).getCopyrightType());
                        if (i != beanNovelDetail.getData().getSoldCopyright().size() - 1)
                            selledBuilder.append(",");
                    }
                    String[] selledData = selledBuilder.toString().split(",");
                    selledTagFlow.setAdapter(new TagAdapter<String>(selledData) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(NovelDetailsActivity.this).inflate(R.layout.tag_flow_novel_detail,
                                    selledTagFlow, false);
                            tv.setText(s);
                            return tv;
                        }
                    });

                    // Runs only after beanNovelDetail is set, because the follow query needs the
                    // shop id it holds.
                    checkFocus();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure only the progress indicator is cleared. beanNovelDetail stays null if
                // it was never loaded, so the guarded taps remain inert.
                super.onError(call, response, e);
                hideProgress();
            }
        });

        HashMap<String, String> onlineMap = new HashMap<>();
        onlineMap.put("worksId", getIntent().getStringExtra("worksId"));
        PostRequest onlinePost =
                OkGo.post(UrlCollect.HOST + "content/ContentWorks/getWorksDirectory").params(map).tag(this);
        onlinePost.execute(new StringCallback() {
            // Left empty. The handling sits in onAfter, which OkGo calls once the request ends
            // whether it succeeded or not, so that parse is gated by ParseJson.dataStatus.
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (ParseJson.dataStatus(s)) {
                    BeanContentDirectory beanContentDirectory = new Gson().fromJson(s, BeanContentDirectory.class);

                    BeanContentDirectory.DataBean dataContentBean = beanContentDirectory.getData();

                    List<BeanContentDirectory.DataBean.WorksSectionListBean> mList = dataContentBean.getWorksPageList();
                    // With a null or empty page list, online reading is disabled and greyed out.
                    // The online_read branch of onClick still runs if a click reaches it.
                    if (mList == null || mList.size() < 1) {
                        readOnline.setClickable(false);
                        readOnline.setBackgroundColor(getResources().getColor(R.color.grey_dark));
                    }

                    // The buy-whole-book button is coloured from the price fields in the same
                    // directory response.
                    parseBuyingInfo(dataContentBean);
                }
            }
        });
    }


    /**
     * Colours the buy button red when at least one of the three prices is present and non-zero and
     * isBought is not "Y"; otherwise grey. Section "0.00", page "" and original "12.5" with
     * isBought "N" gives red; the same prices with "Y" give grey. Only the colour changes, and the
     * click branch opens BookBuyingActivity either way.
     */
    private void parseBuyingInfo(BeanContentDirectory.DataBean dataContentBean) {
        String sectionPrice = dataContentBean.getSectionPrice();
        String pagePrice = dataContentBean.getPagePrice();
        String originalPrice = dataContentBean.getOriginalPrice();
        // TextUtils.isEmpty is checked first, and && short-circuits, so BigDecimal never sees a
        // null or empty string. Any other non-numeric text would make the BigDecimal constructor
        // throw.
        if (((!TextUtils.isEmpty(sectionPrice) && new BigDecimal(sectionPrice).doubleValue() != 0)
                || (!TextUtils.isEmpty(pagePrice) && new BigDecimal(pagePrice).doubleValue() != 0)
                || (!TextUtils.isEmpty(originalPrice) && new BigDecimal(originalPrice).doubleValue() != 0))
                && !"Y".equals(dataContentBean.getIsBought())) {
            buyTotalNovel.setBackgroundColor(getResources().getColor(R.color.red_font));
        } else {
            buyTotalNovel.setBackgroundColor(getResources().getColor(R.color.grey));
        }
    }

    /**
     * Sends two independent requests, one for the collect state and one for the follow state, and
     * only when Constant.isLoginNoLogin is true. Their responses may arrive in either order, and
     * each updates only its own flag and views.
     */
    private void checkFocus() {
        if (Constant.isLoginNoLogin(this)) {
            // 查询是否已经收藏
            Map<String, String> mapCollect = new HashMap<>();
            // The user id comes from the stored user info and matches the id sent by the collect
            // toggle in onClick.
            mapCollect.put("userId", Constant.getUserInfo("id"));
            mapCollect.put("type", "02");
            mapCollect.put("productId", getIntent().getStringExtra("worksId"));

            PostRequest collectPost = OkGo.post(UrlCollect.HOST + "mvm_product/checkUserLike").tag(this);
            collectPost.params(mapCollect)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===***", "==收藏==" + s);

                            try {
                                JSONObject ob = new JSONObject(s);
                                Log.i("===***", "==收藏==" + ob.getString("status"));
                                // With status "1", a data code of "1" means not collected, so the
                                // star is grey. Any other code counts as collected.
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
                                    // Any other status leaves the collect view as laid out and
                                    // only shows a toast.
                                    Constant.showToast(NovelDetailsActivity.this, "暂无数据");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            // 查询是否关注
            Map<String, String> mapFocus = new HashMap<>();
            mapFocus.put("userId", Constant.getUserInfo("id"));

            // Safe to dereference here because checkFocus is called only from the detail success
            // path, after beanNovelDetail is assigned.
            mapFocus.put("shopId", beanNovelDetail.getData().getShopId() + "");
            mapFocus.put("worksId", getIntent().getStringExtra("worksId"));
            mapFocus.put("worksType", "小说");
            PostRequest focusPost =
                    OkGo.post(UrlCollect.HOST + "content/ContentWorks/getFocusOrCollection").params(mapFocus).tag(this);
            focusPost.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("====", "----****" + s);
                    if (!ParseJson.dataStatus(s)) {
                        showToast("暂无数据");
                    } else {
                        try {
                            // "N" means the user does not follow the shop. Every other value is
                            // treated as following.
                            if (new JSONObject(s).getJSONObject("data").getString("is_focus").equals("N")) {
                                focusState = false;
                                shopFocus.setText(" + 关注");
                                shopFocus.setTextColor(getResources().getColor(R.color.red_font));
                                shopFocus.setBackgroundResource(R.drawable.border_solid_translate_red);
                            } else {
                                focusState = true;
                                shopFocus.setText("已关注");
                                shopFocus.setTextColor(getResources().getColor(R.color.text_grey));
                                shopFocus.setBackgroundResource(R.drawable.border_solid_white_grey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    // 加载评论
    private void loadComment() {
        // Appends to listIssue without clearing it. It runs once, from initView, so the list
        // starts empty each time the page opens.
        Map<String, String> mapCollect = new HashMap<>();
        mapCollect.put("userId", Constant.getUserInfo("id"));
        mapCollect.put("productType", "00201");
        mapCollect.put("productId", getIntent().getStringExtra("worksId"));

        PostRequest collectPost = OkGo.post(UrlCollect.HOST + "mvm_user/comment/getComment.action").tag(this);
        collectPost.params(mapCollect)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***", "==评论==" + s);

                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(NovelDetailsActivity.this, "暂无数据");
                        } else {
                            BeanGoodsComment bean = new Gson().fromJson(s, BeanGoodsComment.class);
                            // The parsed comment rows go into the adapter's backing list, and
                            // notifyDataSetChanged redraws the list.
                            listIssue.addAll(bean.getCommentList());
                            adapterCommit.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.shop_focus:
                // Following needs the shop id from the loaded detail and a logged-in user.
                if (beanNovelDetail != null && Constant.isLogin(this)) {
                    Map<String, String> mapFocus = new HashMap<>();
                    mapFocus.put("userId", Constant.getUserInfo("id"));
                    mapFocus.put("shopId", beanNovelDetail.getData().getShopId() + "");
                    // focusState chooses between cancelling and adding. The flag and the button
                    // change only after a successful response, so a failed request leaves both as
                    // they were.
                    if (focusState) {
                        PostRequest cancelPost = OkGo.post(UrlCollect.HOST + "content/cancleAttention").tag(this);
                        cancelPost.params(mapFocus)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (!ParseJson.dataStatus(s)) {
                                            showToast("取消失败");
                                        } else {
                                            showToast("取消关注");
                                            focusState = false;
                                            shopFocus.setText(" + 关注");
                                            shopFocus.setTextColor(getResources().getColor(R.color.red_font));
                                            shopFocus.setBackgroundResource(R.drawable.border_solid_translate_red);
                                        }
                                    }
                                });
                    } else {
                        PostRequest addPost = OkGo.post(UrlCollect.HOST + "content/addAttention").tag(this);
                        addPost.params(mapFocus)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (!ParseJson.dataStatus(s)) {
                                            showToast("添加失败");
                                        } else {
                                            showToast("添加关注");
                                            focusState = true;
                                            shopFocus.setText("已关注");
                                            shopFocus.setTextColor(getResources().getColor(R.color.text_grey));
                                            shopFocus.setBackgroundResource(R.drawable.border_solid_white_grey);
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.collect_layout:
                if (Constant.isLogin(this)) {
                    Map<String, String> mapCollect = new HashMap<>();
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", getIntent().getStringExtra("worksId"));
                    mapCollect.put("type", "02");
                    // Same toggle pattern as following. Failed responses here change nothing and
                    // show no toast.
                    if (collectState) {
                        PostRequest cancelCollectPost = OkGo.post(UrlCollect.HOST + "mvm_product/delUserLike").tag(this);
                        cancelCollectPost.params(mapCollect)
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
                        PostRequest saveCollectPost = OkGo.post(UrlCollect.HOST + "mvm_product/saveUserLike").tag(this);
                        saveCollectPost.params(mapCollect)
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
                // The chat link needs the seller's user id from the loaded detail, so the tap is
                // ignored until the detail arrives.
                if (beanNovelDetail == null)
                    break;
                Intent intent1 = new Intent(this, WebViewLoadActivity.class);
                intent1.putExtra("title", "聊天界面");
                // The user's name is free text, so Uri.encode escapes it for the query string. The
                // ids and fixed values are appended as they are.
                intent1.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) +
                        "&to=" + beanNovelDetail.getData().getUserId() + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=&productId=" +
                        getIntent().getStringExtra("worksId") + "&type=buyer" + "&toUserId=" + beanNovelDetail.getData().getUserId() + "&productType=2&init=0");
                intent1.putExtra("title_state", false);
                startActivity(intent1);
                break;
            case R.id.author:
                // The author page opens only for the first personnel entry, and only when its
                // checkState equals "04".
                if (beanNovelDetail != null && beanNovelDetail.getData().getPersonnelList().size() != 0
                        && beanNovelDetail.getData().getPersonnelList().get(0).getCheckState().equals("04")) {
                    Intent actorIntent = new Intent(NovelDetailsActivity.this, ActorDetailsActivity.class);
                    actorIntent.putExtra("personnelId", beanNovelDetail.getData().getPersonnelList().get(0).getPersonnelId());
                    actorIntent.putExtra("fromAct", curPoint);
                    isBack = false;
                    toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "3011");
                    startActivity(actorIntent);
                }
                break;
            // The three "view all" links need only worksId from the intent, so they work before
            // the detail request finishes. Each opens a text page whose type parameter selects the
            // section.
            case R.id.novel_sell_total:
                Intent sellIntent = new Intent(this, WebViewLoadActivity.class);
                sellIntent.putExtra("title", "小说卖点");
                sellIntent.putExtra("url", "common/default_text.html?type=nSellingPoint&id=" + getIntent().getStringExtra("worksId"));

                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "6073");
                startActivity(sellIntent);
                break;
            case R.id.story_introduce_total:
                Intent introduceIntent = new Intent(this, WebViewLoadActivity.class);
                introduceIntent.putExtra("title", "故事概要");
                introduceIntent.putExtra("url", "common/default_text.html?type=nStorySynopsis&id=" + getIntent().getStringExtra("worksId"));

                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "6074");
                startActivity(introduceIntent);
                break;
            case R.id.copy_right_layout:
                // Opens the shop details with the shop id and the seller's user id from the loaded
                // detail. It needs both a loaded detail and a logged-in user.
                if (beanNovelDetail != null && Constant.isLogin(this)) {
                    Intent intent = new Intent(this, StoreInfoDetails.class);
                    intent.putExtra("shopId", beanNovelDetail.getData().getShopId() + "");

                    intent.putExtra("toUserId", beanNovelDetail.getData().getUserId());

                    isBack = false;
                    toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "6062");
                    startActivity(intent);
                }
                break;
            case R.id.author_introduce_total:
                Intent authorIntent = new Intent(this, WebViewLoadActivity.class);
                authorIntent.putExtra("title", "作者简介");
                authorIntent.putExtra("url", "common/default_text.html?type=authorIntroduction&id=" + getIntent().getStringExtra("worksId"));

                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "6098");
                startActivity(authorIntent);
                break;
            case R.id.online_read:
                if (beanNovelDetail == null)
                    break;
                // Builds the reader's header data from the loaded detail. Name, author and type
                // are read from the TextViews, so the reader shows exactly what this page
                // displays.
                ReadOnlineActivity.DataBean data = new ReadOnlineActivity.DataBean();
                data.setWorksId(beanNovelDetail.getData().getWorksId() + "");
                data.setProductUserId(beanNovelDetail.getData().getUserId() + "");
                data.setProductType(beanNovelDetail.getData().getWorksTypeId());
                data.setImgUrl(Constant.isEmpty(beanNovelDetail.getData().getPicUrl()));
                data.setName(goodsName.getText().toString());
                data.setAuthor(author.getText().toString());
                String time = beanNovelDetail.getData().getSalesTime();
                // The placeholder ends with a space, so split(" ")[0] below returns it without
                // that trailing space.
                if (TextUtils.isEmpty(time)) {
                    time = "暂无 ";
                }
                data.setTime(Constant.isEmpty(time.split(" ")[0]));
                data.setType(type.getText().toString());
                // The word count uses getWords first, then getFileWords, then a placeholder when
                // both are empty.
                String count = beanNovelDetail.getData().getWords();
                if (TextUtils.isEmpty(count)) {
                    count = beanNovelDetail.getData().getFileWords();
                }
                if (TextUtils.isEmpty(count)) {
                    count = "暂无";
                }
                data.setCount(count);
                // A current state of "1" maps to the finished label, and any other value to the
                // ongoing label.
                data.setState(("1".equals(beanNovelDetail.getData().getCurrentState())) ? "完结" : "连载中");
                data.setSellCopyright(applyBuy.isClickable());

                Intent i = new Intent(NovelDetailsActivity.this, ReadOnlineActivity.class);
                i.putExtra("data", data);

                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "6075");

                startActivity(i);
                break;
            case R.id.apply_buy:
                if (beanNovelDetail != null && Constant.isLogin(this)) {
                    // Compares the seller's user id with the current user's id, so a seller cannot
                    // apply to buy their own work.
                    if (Constant.isEmpty(beanNovelDetail.getData().getUserId()).equals(Constant.getUserInfo("id"))) {
                        showToast("您不能购买自己发布的作品");
                    } else {
                        // The confirm callback is attached after show(). It only fires when the
                        // user confirms, so setting it after showing still takes effect.
                        final DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(this);
                        InitiView.initiBottomDialog(dialogNovelApplyBuy);
                        InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                        dialogNovelApplyBuy.show();
                        dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                            @Override
                            public void callService() {
                                Intent i = new Intent(NovelDetailsActivity.this, BuyVersionInfoActivity.class);
                                i.putExtra("contentId", getIntent().getStringExtra("worksId"));
                                // demandId is passed through from this page's own intent.
                                // getStringExtra returns null when it was not supplied.
                                i.putExtra("demandId", getIntent().getStringExtra("demandId"));
                                isBack = false;
                                toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "6076");
                                startActivity(i);
                                dialogNovelApplyBuy.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.buy_total_novel:
                // 购买小说
                Intent bookBuyIntent = new Intent(this, BookBuyingActivity.class);
                // Only worksId is filled in. The purchase screen gets no other detail fields, and
                // this branch does not wait for the detail load.
                ReadOnlineActivity.DataBean dataBook = new ReadOnlineActivity.DataBean();
                dataBook.setWorksId(getIntent().getStringExtra("worksId"));
                bookBuyIntent.putExtra("data", dataBook);

                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("worksId"), "00200", curPoint, "6077");

                startActivity(bookBuyIntent);
                break;
        }
    }

    @Override
    protected void connectNetLoadData() {
        initData();
    }


    /**
     * One-shot flags for setThreeLine positions 1, 2 and 3. Each call to setThreeLine re-arms its
     * flag, so each section is measured once per load.
     */
    public boolean sellState = true;
    public boolean storyIntroState = true;
    public boolean authIntroState = true;

    /**
     * Lifts the line limit so getLineCount reports the full text at the first pre-draw. The
     * listener removes itself after that pre-draw. The flag for each position makes setLine run
     * once per call.
     */
    private void setThreeLine(final TextView content, final TextView lookTotal, final int position) {
        content.setMaxLines(500);
        if (position == 1) sellState = true;
        else if (position == 2) storyIntroState = true;
        else if (position == 3) authIntroState = true;
        ViewTreeObserver vto = content.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (position == 1) {
                    if (sellState) {
                        sellState = false;
                        setLine(content, lookTotal);
                    }
                } else if (position == 2) {
                    if (storyIntroState) {
                        storyIntroState = false;
                        setLine(content, lookTotal);
                    }
                } else if (position == 3) {
                    if (authIntroState) {
                        authIntroState = false;
                        setLine(content, lookTotal);
                    }
                }

                // The listener is removed after its first pre-draw whichever branch ran. Returning
                // true lets that draw go ahead.
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Clips a measured text to three lines. Five lines become three with a trailing ellipsis and
     * the "view all" link shown; three or fewer lines stay as they are and the link is hidden.
     * getLineCount must be read while the high limit from setThreeLine is in force, or the count
     * would be capped.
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
        isBack = true;
        start_time = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs a leave event only when no tracked screen was opened. The fromAct extra is used as
        // both fromURL and toURL, and a missing extra becomes "-" in toBuriedPoint.
        if (isBack)
            toBuriedPoint(getIntent().getStringExtra("worksId"), "00200",
                    getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
    }

    /**
     * Records one tracking event. The timeline is whole seconds since the last onResume, from
     * integer division: 12,750 ms gives 12. start_time must already be set by onResume when this
     * runs.
     */
    private void toBuriedPoint(String pid, String ptype, String fromURL, String toURL) {
        end_time = System.currentTimeMillis();
        long timeStamp = (end_time - start_time) / 1000;
        new BuriedPointfManager(this);

        // A raw Map, because it holds both Strings and a BoxBean.
        Map map = new HashMap();
        map.put("scan", curPoint);
        map.put("box", new BuriedPointfManager.BoxBean(curPoint, pid, ptype));
        // A null or empty origin or target is recorded as "-".
        map.put("fromURL", (TextUtils.isEmpty(fromURL)) ? "-" : fromURL);
        map.put("toURL", (TextUtils.isEmpty(toURL)) ? "-" : toURL);
        map.put("timeline", timeStamp + "");
        // The event is stored under the "scan" key, with the map above as its payload.
        BuriedPointfManager.saveBuriedPointData(this, "scan", map);
    }


    /**
     * Presscenter返回数据
     */
    @Override
    public void netErr() {
    }

    @Override
    public void getRecommendData(RecommendBean recommendBean) {
        hideProgress();
        if ("1".equals(recommendBean.status) && recommendBean.data.size() != 0) {
            // Clears and refills the same list object the adapter holds, then notifies it, so the
            // adapter itself is never rebuilt.
            listRecommend.clear();
            listRecommend.addAll(recommendBean.data);
            adapterNovelDetail.notifyDataSetChanged();
        }
    }


}
