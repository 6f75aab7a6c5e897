/*
 * Shows one film-industry person's detail page and records how long the user stays on it. initView
 * binds the views, builds a six-tab strip whose taps scroll the NestedScrollView to the summed
 * heights of the sections above, loads two WebViews and requests the comments. initData, which
 * connectNetLoadData also calls, posts for the person record, fills the header, basic info and
 * section lists from the shared bean, then calls checkFocus to load favorite, shop and follow
 * state. onClick dispatches taps by view id to other screens or to favorite and follow toggles,
 * whose current state lives in collectState and focusState. onResume stamps start_time and sets
 * isBack, and each tracked navigation clears isBack and reports through toBuriedPoint, so onPause
 * reports a plain leave only when no navigation was recorded.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.adapter.AdapterActorPersonPhoto;
import com.melremex.mvm.adapter.AdapterActorPersonPro;
import com.melremex.mvm.adapter.AdapterActorRecyclerIntro;
import com.melremex.mvm.adapter.AdapterGoodsDetailsComment;
import com.melremex.mvm.adapter.AdapterPersonAuthor;
import com.melremex.mvm.adapter.AdapterProjectActorDetails;
import com.melremex.mvm.bean.BeanActorDetail;
import com.melremex.mvm.bean.BeanGoodsComment;
import com.melremex.mvm.bean.BeanProjectDetailTitle;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.WebViewUtil;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Every list field is passed by reference to its adapter in initView, so later code fills these
 * lists in place and calls notifyDataSetChanged instead of assigning new lists; replacing a list
 * would detach it from its adapter.
 */
public class ActorDetailsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ImageView goodsPic;
    private TextView goodsName, goodsType, wantPrice, score;
    private ListViewInScrollView personAuthorListView;
    private List<BeanProjectDetailTitle> listTitle = new ArrayList<>();
    private List<BeanActorDetail.DataBean.ProductionTypeSumBean> listPersonProTitle = new ArrayList<>();
    private List<BeanActorDetail.DataBean.ProductionTiterListBean> listPersonAuthor = new ArrayList<>();
    /**
     * The works shown in personAuthorListView. sortPersonPro and sortPersonChild clear and rebuild
     * it from the bean's ProductionTiterList groups whenever the type strip changes.
     */
    private List<BeanActorDetail.DataBean.ProductionTiterListBean.ListBean> listPro = new ArrayList<>();
    private List<BeanActorDetail.DataBean.PhotoListBean> listPhoto = new ArrayList<>();
    private List<BeanActorDetail.DataBean.PersonnelVOListBean> listIntro = new ArrayList<>();
    private List<BeanGoodsComment.CommentListBean> listIssue = new ArrayList<>();
    private TextView birthDay, school, birthLocal, country, nation, genera, sex, content, lookTotal;
    private RecyclerView introRecycler, personRecycler, personProRecyclerView;
    private NestedScrollView nestedScrollView;
    private RelativeLayout shopLayout, owerProductionLayout, honorLayout, experienceWebViewLayout, honorWebViewLayout, commentLayout, appointTimeLayout, goodsPicLayout;
    int nestedViewHeight;
    private LinearLayout baseInfoLayout, showExperienceLayout, personPhotoLayout, introducePersonLayout, mCollect_layout;
    private WebView experienceWebView, honorWebView;
    /**
     * The last parsed person response. It is null until initData's success callback runs, and
     * checkFocus, both sort methods and several onClick cases read its data, including the shop id
     * and the owner user id.
     */
    BeanActorDetail bean;
    private ListViewInScrollView commitListView;
    private TextView totalCommitNum, shopName, upOpusNum, lookActorExperience, lookHonor, invite, lookPersonProduct, collectText, shopFocus;
    private AdapterActorRecyclerIntro adapterActorRecyclerIntro;
    private AdapterActorPersonPro adapterPersonPro;
    private AdapterPersonAuthor adapterPersonAuthor;
    private AdapterActorPersonPhoto adapterActorPersonPhoto;
    private AdapterGoodsDetailsComment adapterCommit;
    /**
     * A one-shot flag for the intro pre-draw listener. It makes the line count be measured only on
     * the first pre-draw, before the text is collapsed to three lines.
     */
    public boolean isstate = true;
    private ImageView shopLogo;
    private LinearLayout mConnect_layout;
    /**
     * True while the page is showing. Each tracked navigation sets it to false before
     * startActivity, so onPause skips the generic leave report for that exit. onResume sets it
     * back to true.
     */
    private boolean isBack = true;
    /**
     * The page id sent as the "scan" value and as the box id in every buried-point record.
     * Navigations also pass it as fromURL.
     */
    private String curPoint = "3011";
    private ImageView collectPic;
    /**
     * These mirror the server's favorite and follow state for this person and their shop. onClick
     * reads them to choose between the add and the remove endpoint, and each is flipped only after
     * the server reports success.
     */
    boolean collectState, focusState;
    /**
     * start_time is set in onResume. toBuriedPoint unboxes it, so toBuriedPoint must not run
     * before the first onResume.
     */
    private Long start_time, end_time;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_actor_details, true, "影人详情", this);
        goodsPicLayout = findViewById(R.id.goods_pic_layout);
        score = findViewById(R.id.score);
        goodsPic = findViewById(R.id.goods_pic);
        goodsName = findViewById(R.id.project_name);
        goodsType = findViewById(R.id.project_type);
        wantPrice = findViewById(R.id.want_price);
        mCollect_layout = findViewById(R.id.collect_layout);
        collectPic = findViewById(R.id.collect_pic);
        collectText = findViewById(R.id.collect_text);
        mConnect_layout = findViewById(R.id.connect_layout);
        // The tab labels also serve as the keys matched in layoutPosition below, so a label
        // changed here must be changed there as well.
        listTitle.add(new BeanProjectDetailTitle("个人作品", false));
        listTitle.add(new BeanProjectDetailTitle("荣誉成就", false));
        listTitle.add(new BeanProjectDetailTitle("可约档期", false));
        listTitle.add(new BeanProjectDetailTitle("影人相册", false));
        listTitle.add(new BeanProjectDetailTitle("推荐影人", false));
        listTitle.add(new BeanProjectDetailTitle("合作评价", false));

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterProjectActorDetails adapter = new AdapterProjectActorDetails(this, listTitle, "1");
        recyclerView.setAdapter(adapter);
        // Each tab scrolls to the sum of the heights of every section above it, plus a margin that
        // grows by 20 for each section: 60, 80, up to 160. For example, if the base info is 400 px
        // and the experience section is 300 px, "个人作品" scrolls to 400 + 300 + 60 = 760. The
        // heights are read when the tab is tapped, so they reflect the content that has loaded.
        adapter.setSetLayoutPosition(new AdapterProjectActorDetails.SetLayoutPosition() {
            @Override
            public void layoutPosition(String title) {
                if (title.equals("个人作品")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + showExperienceLayout.getHeight() + 60);

                } else if (title.equals("荣誉成就")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + showExperienceLayout.getHeight() + owerProductionLayout.getHeight() + 80);

                } else if (title.equals("可约档期")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + showExperienceLayout.getHeight() + owerProductionLayout.getHeight() + honorLayout.getHeight() + 100);
                } else if (title.equals("影人相册")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + showExperienceLayout.getHeight() + owerProductionLayout.getHeight() + honorLayout.getHeight() + appointTimeLayout.getHeight() + 120);
                } else if (title.equals("推荐影人")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + showExperienceLayout.getHeight() + owerProductionLayout.getHeight() + honorLayout.getHeight() + appointTimeLayout.getHeight() + personPhotoLayout.getHeight() + 140);
                } else if (title.equals("合作评价")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + showExperienceLayout.getHeight() + owerProductionLayout.getHeight() + honorLayout.getHeight() + appointTimeLayout.getHeight() + personPhotoLayout.getHeight() + introducePersonLayout.getHeight() + 160);
                }
            }
        });
        // nestedScrollView and the section layouts are assigned after the tab callback is
        // registered. This works because the callback only runs on a later tap, after initView has
        // finished.
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        baseInfoLayout = findViewById(R.id.base_info_layout);
        showExperienceLayout = findViewById(R.id.show_experience_layout);
        owerProductionLayout = findViewById(R.id.ower_production_layout);
        honorLayout = findViewById(R.id.honor_layout);
        appointTimeLayout = findViewById(R.id.appoint_time_layout);
        personPhotoLayout = findViewById(R.id.person_photo_layout);
        introducePersonLayout = findViewById(R.id.introduce_person_layout);
        commentLayout = findViewById(R.id.comment_layout);

        //基本信息
        birthDay = findViewById(R.id.birgh_day);
        school = findViewById(R.id.school);
        birthLocal = findViewById(R.id.birth_local);
        country = findViewById(R.id.country);
        nation = findViewById(R.id.nation);
        genera = findViewById(R.id.genera);
        sex = findViewById(R.id.sex);
        content = findViewById(R.id.content);
        lookTotal = findViewById(R.id.look_total);
        experienceWebViewLayout = findViewById(R.id.show_web_layout);
        honorWebViewLayout = findViewById(R.id.honor_web_layout);
        // clearCache(true) also drops disk-cached files, so both pages are fetched fresh each time
        // this screen opens. Each URL carries the personnelId extra as its query value.
        experienceWebView = WebViewUtil.init(this, R.id.experience_web_view);
        experienceWebView.clearCache(true);
        experienceWebView.loadUrl(UrlCollect.HTMLHOST + "MVM/APP/HTML/art_details/art_experience.html?personnelId=" + getIntent().getStringExtra("personnelId"));
        honorWebView = WebViewUtil.init(this, R.id.honor_web_view);
        honorWebView.clearCache(true);
        honorWebView.loadUrl(UrlCollect.HTMLHOST + "MVM/APP/HTML/art_details/achivement.html?personnelId=" + getIntent().getStringExtra("personnelId"));
        lookActorExperience = findViewById(R.id.look_actor_experience);
        lookHonor = findViewById(R.id.look_honor);
        //个人作品
        personProRecyclerView = findViewById(R.id.ower_production_recycler_view);
        adapterPersonPro = new AdapterActorPersonPro(this, listPersonProTitle);
        personProRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        personProRecyclerView.setAdapter(adapterPersonPro);
        lookPersonProduct = findViewById(R.id.look_person_product);
        //影人作品
        personAuthorListView = findViewById(R.id.person_author_list_view);
        // This adapter shares listPro, so the sort methods only need to refill the list and
        // notify.
        adapterPersonAuthor = new AdapterPersonAuthor(this, listPro);
        personAuthorListView.setAdapter(adapterPersonAuthor);
        //商品评价
        commentLayout = findViewById(R.id.comment_layout);
        commitListView = findViewById(R.id.commit_listview);
        adapterCommit = new AdapterGoodsDetailsComment(this, listIssue);
        commitListView.setAdapter(adapterCommit);
        totalCommitNum = findViewById(R.id.movie_total_comment);
        // The comment entry opens the full comment list for this person. It passes personnelId as
        // productId and uses the same product type as loadComment, so both screens query the same
        // records. isBack is cleared before the buried point is sent.
        totalCommitNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActorDetailsActivity.this, CommentGoodsActivity.class);
                i.putExtra("productId", getIntent().getStringExtra("personnelId"));
                i.putExtra("productType", "00302");
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", curPoint, "6061");
                startActivity(i);
            }
        });
        //影人相册
        personRecycler = findViewById(R.id.person_photo_recycler_view);
        adapterActorPersonPhoto = new AdapterActorPersonPhoto(this, listPhoto);
        personRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        personRecycler.setAdapter(adapterActorPersonPhoto);
        //推荐影人
        introRecycler = findViewById(R.id.introduce_person_recycler_view);
        adapterActorRecyclerIntro = new AdapterActorRecyclerIntro(this, listIntro);
        introRecycler.setAdapter(adapterActorRecyclerIntro);
        introRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //店铺

        shopLayout = findViewById(R.id.shop_layout);
        shopLogo = findViewById(R.id.shop_head);
        shopName = findViewById(R.id.shop_name);
        upOpusNum = findViewById(R.id.shop_opus);
        shopFocus = findViewById(R.id.shop_focus);
        invite = findViewById(R.id.invite);
        nestedViewHeight = baseInfoLayout.getHeight() + showExperienceLayout.getHeight() + owerProductionLayout.getHeight() + honorLayout.getHeight() + appointTimeLayout.getHeight() + personPhotoLayout.getHeight() + introducePersonLayout.getHeight() + commentLayout.getHeight();
        // Position 0 of the type strip shows every work. Any other position filters by that
        // entry's id, which is converted to a String to compare with each work's productionType.
        adapterPersonPro.setPersonSortCallBack(new AdapterActorPersonPro.PersonSortCallBack() {
            @Override
            public void sort(int position) {
                if (position == 0) {
                    sortPersonPro();
                } else {
                    sortPersonChild(listPersonProTitle.get(position).getId()+"");
                }
            }
        });
        // The comment request doesn't read bean, so it can start here and run alongside initData's
        // request.
        loadComment();
        // These ten views are exactly the ids that onClick handles, so taps on them arrive there.
        initListeners(lookTotal, lookActorExperience, lookPersonProduct, lookHonor, invite, shopLayout, shopFocus, appointTimeLayout, mCollect_layout, mConnect_layout);
    }

    @Override
    protected void initData() {
        // The progress indicator is hidden in both onError and onSuccess, so neither outcome
        // leaves it spinning.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("personnelId", getIntent().getStringExtra("personnelId"));
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/getArtistById.do").params(map).tag(this).execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideProgress();
                showToast("加载失败");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("===", "=================" + s);
                hideProgress();
                // Only a response that passes ParseJson.dataStatus is parsed. Bodies shorter than
                // 100 characters are also skipped, and in that case the page stays unfilled, with
                // no toast.
                if (ParseJson.dataStatus(s)) {
                    bean = new Gson().fromJson(s, BeanActorDetail.class);
                    if (bean.getData() != null && s.length()>=100) {
                        score.setText(bean.getData().getScore());
                        // The picture loads only when Constant.isEmpty gives back something other
                        // than an empty string. The same test guards the optional text fields
                        // below.
                        if (!"".equals(Constant.isEmpty(bean.getData().getPictureUrl())))
                            Glide.with(ActorDetailsActivity.this)
                                    .load(bean.getData().getPictureUrl() + "")
                                    .into(goodsPic);


                        goodsName.setText(bean.getData().getName());
                        // Joins the profession names with "/" and puts a separator only between
                        // items. For example, three names give "A/B/C", and an empty list gives
                        // empty text.
                        StringBuilder builder = new StringBuilder();
                        for (int i1 = 0; i1 < bean.getData().getProfessionList().size(); i1++) {
                            builder.append(bean.getData().getProfessionList().get(i1).getCategoryName());
                            if (i1 < (bean.getData().getProfessionList().size() - 1)) {
                                builder.append("/");
                            }
                        }
                        goodsType.setText(builder.toString());
                        // Builds the salary line from salaryType. "01" appends a per-project
                        // suffix, "03" a per-episode suffix, and "02" appends "/" plus the
                        // server's timeUnit. The min and max amounts go through FormatStr.getMoney
                        // and are followed by the currency name. Any other type shows "面议" with no
                        // amounts.
                        if (bean.getData().getSalaryType().equals("01")) {
                            String chufenge = "/项目";
                            wantPrice.setText("预想薪酬：" + FormatStr.getMoney(bean.getData().getAmountMin()) + "~" + FormatStr.getMoney(bean.getData().getAmountMax()) + bean.getData().getCurrencyName() + chufenge);
                        } else if (bean.getData().getSalaryType().equals("03")) {
                            String chufenge = "/剧集";
                            wantPrice.setText("预想薪酬：" + FormatStr.getMoney(bean.getData().getAmountMin()) + "~" + FormatStr.getMoney(bean.getData().getAmountMax()) + bean.getData().getCurrencyName() + chufenge);
                        } else if (bean.getData().getSalaryType().equals("02")) {
                            String chufenge = "/" + bean.getData().getTimeUnit();
                            wantPrice.setText("预想薪酬：" + FormatStr.getMoney(bean.getData().getAmountMin()) + "~" + FormatStr.getMoney(bean.getData().getAmountMax()) + bean.getData().getCurrencyName() + chufenge);
                        } else {
                            String chufenge = "面议";
                            wantPrice.setText("预想薪酬：" + chufenge);
                        }
                        // Dashes in the birthday are shown as dots, so a yyyy-MM-dd value displays
                        // as yyyy.MM.dd.
                        if (!"".equals(Constant.isEmpty(bean.getData().getBirthday())))
                            birthDay.setText("出生日期：" + bean.getData().getBirthday().replace("-", "."));
                        if (!"".equals(Constant.isEmpty(bean.getData().getColleges())))
                            school.setText("毕业院校：" + bean.getData().getColleges());
                        // Birthplace is the only field with a fallback. An empty value shows "-",
                        // while the other fields keep their layout text.
                        if (!"".equals(Constant.isEmpty(bean.getData().getBirthPlace())))
                            birthLocal.setText(bean.getData().getBirthPlace());
                        else
                        birthLocal.setText("-");
                        if (!"".equals(Constant.isEmpty(bean.getData().getCountryName())))
                            country.setText("国　　籍：" + bean.getData().getCountryName());
                        if (!"".equals(Constant.isEmpty(bean.getData().getNationName())))
                            nation.setText("民　　族：" + bean.getData().getNationName());
                        if (!"".equals(Constant.isEmpty(bean.getData().getHeight())))
                            genera.setText("概　　况：" + bean.getData().getHeight() + "cm  " + bean.getData().getBloodTypeName());
                        // Sex "1" shows male. Any other non-empty value shows female, and an empty
                        // value leaves the field untouched.
                        if (!"".equals(Constant.isEmpty(bean.getData().getSex()))) {
                            if (bean.getData().getSex().equals("1")) {
                                sex.setText("性　　别：男");
                            } else {
                                sex.setText("性　　别：女");
                            }
                        }

                        if (bean.getData().getEventTiterList().size() == 0) {
                            lookActorExperience.setVisibility(View.GONE);
                        }
                        if (bean.getData().getAchievementTiterList().size() == 0) {
                            lookHonor.setVisibility(View.GONE);
                        }
                        // The max lines are raised to 500 first, so the TextView lays out the full
                        // intro and the pre-draw listener can read its real line count. When the
                        // count is over three, the text is collapsed to three lines with an end
                        // ellipsis and the "look total" link is shown. isstate keeps this from
                        // running again after the collapse, which would read three lines and hide
                        // the link. Returning true lets the draw continue.
                        content.setText(bean.getData().getIntroduction());
                        content.setMaxLines(500);
                        ViewTreeObserver vto = content.getViewTreeObserver();
                        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                if (isstate) {
                                    isstate = false;
                                    int txtPart = content.getLineCount();
                                    if (txtPart > 3) {
                                        content.setMaxLines(3);
                                        content.setEllipsize(TextUtils.TruncateAt.END);
                                        lookTotal.setVisibility(View.VISIBLE);
                                    } else {
                                        lookTotal.setVisibility(View.GONE);
                                    }
                                }
                                return true;
                            }
                        });
                        // The type strip is filled only when there are titled works. Entry 0 is
                        // preselected, and its typeNum is shown as the total count, when the
                        // response holds at least one type entry.
                        if (bean.getData().getProductionTiterList().size() != 0) {
                            listPersonProTitle.addAll(bean.getData().getProductionTypeSum());
                            if (!listPersonProTitle.isEmpty()) {
                                listPersonProTitle.get(0).setTitleState(true);
                                adapterPersonPro.notifyDataSetChanged();
                                lookPersonProduct.setText("查看全部（共" + bean.getData().getProductionTypeSum().get(0).getTypeNum() + "部）");
                            }
                            // This runs even when the type list came back empty, so the works list
                            // is still filled from every titled group.
                            sortPersonPro(); //默认影人作品排序
                        } else {
                            personProRecyclerView.setVisibility(View.GONE);
                            lookPersonProduct.setVisibility(View.GONE);
                        }
                        // Photos and recommended persons are appended to the adapter-owned lists.
                        listPhoto.addAll(bean.getData().getPhotoList());
                        adapterActorPersonPhoto.notifyDataSetChanged();
                        listIntro.addAll(bean.getData().getPersonnelVOList());
                        adapterActorRecyclerIntro.notifyDataSetChanged();
                        // When there are no events or achievements, the WebView container is
                        // hidden along with its link, so the empty page never takes up room.
                        if (bean.getData().getEventTiterList().size() == 0) {
                            experienceWebViewLayout.setVisibility(View.GONE);
                            lookActorExperience.setVisibility(View.GONE);
                        }
                        if (bean.getData().getAchievementTiterList().size() == 0) {
                            honorWebViewLayout.setVisibility(View.GONE);
                            lookHonor.setVisibility(View.GONE);
                        }
                        // checkFocus is called last because it reads the shop id from bean.
                        checkFocus();
                    }


                }
            }
        });
    }

    /**
     * Only when Constant.isLoginNoLogin passes, three independent requests are sent: favorite
     * state, shop info and shop follow state. Their responses can arrive in any order, and each
     * one updates only its own views and flag.
     */
    private void checkFocus() {
        if (Constant.isLoginNoLogin(ActorDetailsActivity.this)) {
            Map<String, String> mapCollect = new HashMap<>();
            mapCollect.put("userId", Constant.getUserInfo("id"));
            mapCollect.put("type", "03");
            mapCollect.put("productId", getIntent().getStringExtra("personnelId"));
            OkGo.<String>post(UrlCollect.HOST + "mvm_product/checkUserLike").tag(this).params(mapCollect).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("===***", "==收藏==" + s);
                    try {
                        JSONObject ob = new JSONObject(s);
                        Log.i("===***", "==收藏==" + ob.getString("status"));
                        // A status other than "1" shows a toast and leaves the star unchanged. A
                        // JSON error is caught and printed, which also leaves the star unchanged.
                        if (!ob.getString("status").equals("1")) {
                            Constant.showToast(ActorDetailsActivity.this, "暂无数据");
                        } else {
                            if (ob.getJSONObject("data").getString("code").equals("1")) {  //1代表未收藏状态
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
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            Map<String, String> mapPreview = new HashMap<>();
            // The numeric shop id is turned into a String with + "" because the request parameters
            // are a String map.
            mapPreview.put("shopId", bean.getData().getShopId() + "");
            OkGo.<String>post(UrlCollect.HOST + "mvm_store/detailsMyShop").tag(this).params(mapPreview).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("===++++****", "==店铺信息==" + s);
                    if (!ParseJson.dataStatus(s)) {
                        Constant.showToast(ActorDetailsActivity.this, "暂无数据");
                    } else {
                        try {
                            // The shop fields are read from the "data" object. A missing key
                            // throws, is caught, and leaves the remaining shop views unchanged.
                            JSONObject ob = new JSONObject(s).getJSONObject("data");
                            shopName.setText(ob.getString("shop_name"));
                            upOpusNum.setText("共上架" + ob.getString("productNum") + "部作品");
                            Picasso.with(ActorDetailsActivity.this)
                                    .load(ob.getString("shop_logo_url"))
                                    .into(shopLogo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            Map<String, String> mapFocus = new HashMap<>();
            mapFocus.put("userId", Constant.getUserInfo("id"));
            mapFocus.put("shopId", bean.getData().getShopId() + "");
            OkGo.<String>post(UrlCollect.HOST + "content/isAttention").params(mapFocus).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (!ParseJson.dataStatus(s)) {
                        showToast("暂无数据");
                    } else {
                        try {
                            JSONObject object = new JSONObject(s);
                            Log.i("====", "----**AAA**" + s + "==" + object.getString("data"));
                            // A data value of "-1" means not following. Any other value is treated
                            // as following and sets focusState to true.
                            if (object.getString("data").equals("-1")) {//未关注
                                Log.i("====", "----**BBB**" + s + "==" + object.getString("data"));
                                focusState = false;
                                shopFocus.setText("关注");
                                shopFocus.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                            } else {//已关注
                                Log.i("====", "----**CCC**" + s + "==" + object.getString("data"));
                                focusState = true;
                                shopFocus.setText("已关注");
                                shopFocus.setBackground(getResources().getDrawable(R.drawable.border_sure_focus));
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
     * Fetches the comments for this person with the same product type that the comment screen
     * uses. On success it appends commentList to listIssue. A failed status only shows a toast.
     */
    private void loadComment() {
        /*获取作品留言*/
        Map<String, String> mapCollect = new HashMap<>();
        mapCollect.put("userId", Constant.getUserInfo("id"));
        mapCollect.put("productType", "00302");
        mapCollect.put("productId", getIntent().getStringExtra("personnelId"));
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/comment/getComment.action").tag(this).params(mapCollect).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("===***", "==评论==" + s);
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(ActorDetailsActivity.this, "暂无数据");
                } else {
                    // This local bean shadows the field, so parsing comments never replaces the
                    // person record.
                    BeanGoodsComment bean = new Gson().fromJson(s, BeanGoodsComment.class);
                    listIssue.addAll(bean.getCommentList());
                    adapterCommit.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Handles the ten ids registered in initView. Each tracked navigation clears isBack and sends
     * a buried point with its own target id before calling startActivity.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.invite:
                // Inviting requires login. It is refused with a toast when the current user id
                // equals the person's owner id, so users can't invite a person they published.
                if (Constant.isLogin(ActorDetailsActivity.this)) {
                    String currentUserId = Constant.getUserInfo("id");
                    if (currentUserId.equals(bean.getData().getUserId())) {
                        showToast("您不能邀请自己发布的影人");
                        return;
                    }
                    // The dialog is shown as a full-width bottom sheet. Confirming opens
                    // InviteRoleActivity with the person's id and name, then dismisses the dialog.
                    DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(ActorDetailsActivity.this);
                    InitiView.initiBottomDialog(dialogNovelApplyBuy);
                    InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                    dialogNovelApplyBuy.show();
                    dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                        @Override
                        public void callService() {
                            Intent i = new Intent(ActorDetailsActivity.this, InviteRoleActivity.class);
                            i.putExtra("personnelId", getIntent().getStringExtra("personnelId"));
                            i.putExtra("personnelName", bean.getData().getName());
                            isBack = false;
                            toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", curPoint, "6066");
                            startActivity(i);
                            dialogNovelApplyBuy.dismiss();
                        }
                    });
                }
                break;
            // The WebViewLoadActivity cases pass a page title and a relative page path with the
            // person id as the query value.
            case R.id.look_total:
                Intent introduceIntent = new Intent(ActorDetailsActivity.this, WebViewLoadActivity.class);
                introduceIntent.putExtra("title", "简介");
                introduceIntent.putExtra("url", "common/default_text.html?type=character&id=" + getIntent().getStringExtra("personnelId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", curPoint, "6095");
                startActivity(introduceIntent);
                break;
            case R.id.look_actor_experience:
                Intent actorIntent = new Intent(ActorDetailsActivity.this, WebViewLoadActivity.class);
                actorIntent.putExtra("title", "演艺经历");
                actorIntent.putExtra("url", "art_details/art_experience.html?personnelId=" + getIntent().getStringExtra("personnelId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", curPoint, "6086");
                startActivity(actorIntent);
                break;
            case R.id.look_person_product:
                Intent intent = new Intent(ActorDetailsActivity.this, PersonProductActivity.class);
                intent.putExtra("personnelId", getIntent().getStringExtra("personnelId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", curPoint, "6087");
                startActivity(intent);
                break;
            case R.id.look_honor:
                Intent honorIntent = new Intent(ActorDetailsActivity.this, WebViewLoadActivity.class);
                honorIntent.putExtra("title", "荣誉成就");
                honorIntent.putExtra("url", "art_details/achivement.html?personnelId=" + getIntent().getStringExtra("personnelId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", curPoint, "6088");
                startActivity(honorIntent);
                break;
            // The schedule page gets both the current user id and the person id.
            case R.id.appoint_time_layout:
                Intent i = new Intent(this, WebViewLoadActivity.class);
                i.putExtra("title", "全部档期");
                i.putExtra("url", "common/schedule.html?userId=" + Constant.getUserInfo("id") + "&personnelId=" + getIntent().getStringExtra("personnelId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", curPoint, "6085");
                startActivity(i);
                break;
            // Opening the shop requires login and passes the shop id and the owner id taken from
            // bean.
            case R.id.shop_layout:
                if (Constant.isLogin(ActorDetailsActivity.this)) {
                    Intent intent1 = new Intent(ActorDetailsActivity.this, StoreInfoDetails.class);
                    intent1.putExtra("shopId", bean.getData().getShopId() + "");
                    intent1.putExtra("toUserId", bean.getData().getUserId());
                    isBack = false;
                    toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", curPoint, "6062");
                    startActivity(intent1);
                }
                break;
            // Following requires login. focusState picks cancel or add, and the label, background
            // and flag change only when the server reports success; a failure shows a toast and
            // keeps the old state.
            case R.id.shop_focus:
                if (Constant.isLogin(ActorDetailsActivity.this)) {
                    Map<String, String> mapFocus = new HashMap<>();
                    mapFocus.put("userId", Constant.getUserInfo("id"));
                    mapFocus.put("shopId", bean.getData().getShopId() + "");
                    if (focusState) {
                        OkGo.<String>post(UrlCollect.HOST + "content/cancleAttention").tag(this).params(mapFocus).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (!ParseJson.dataStatus(s)) {
                                    showToast("取消失败");
                                } else {
                                    focusState = false;
                                    shopFocus.setText(" + 关注");
                                    shopFocus.setBackground(getResources().getDrawable(R.drawable.border_sure_red));
                                }
                            }
                        });
                    } else {
                        OkGo.<String>post(UrlCollect.HOST + "content/addAttention").tag(this).params(mapFocus).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (!ParseJson.dataStatus(s)) {
                                    showToast("添加失败");
                                } else {
                                    focusState = true;
                                    shopFocus.setText("已关注");
                                    shopFocus.setBackground(getResources().getDrawable(R.drawable.border_sure_focus));
                                }
                            }
                        });
                    }
                }
                break;
            // The favorite toggle uses the same type "03" and product id as checkFocus. The star
            // and flag change only on a successful response, and a failure changes nothing and
            // shows no message.
            case R.id.collect_layout:
                if (Constant.isLogin(this)) {
                    Map<String, String> mapCollect = new HashMap<>();
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", getIntent().getStringExtra("personnelId"));
                    mapCollect.put("type", "03");
                    if (collectState) {// 已收藏点击后改变为未收藏
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/delUserLike").tag(this).params(mapCollect).execute(new StringCallback() {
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

                    } else {//未收藏点击后改变为已收藏
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/saveUserLike").tag(this).params(mapCollect).execute(new StringCallback() {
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
            // The chat entry returns early until the person record has loaded. It sends no buried
            // point and leaves isBack true, so leaving through it is reported by onPause as a
            // plain leave.
            case R.id.connect_layout:
                if (bean == null || bean.getData() == null) {
                    break;
                }
                Intent intent1 = new Intent(this, WebViewLoadActivity.class);
                intent1.putExtra("title", "聊天界面");
                // The user's name is encoded with Uri.encode so spaces or non-ASCII characters
                // can't break the query string. The productId comes from the "worksId" extra, not
                // from personnelId.
                intent1.putExtra("url", "instant_messaging/chat.html?dis=&goto=&" +
                        "fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + bean.getData().getUserId() + "&toUser=" +
                        "&userId=" + Constant.getUserInfo("id") + "&shopId=&productId=" + getIntent().getStringExtra("worksId") +
                        "&type=buyer&toUserId=" + bean.getData().getUserId() + "&productType=4&init=0");
                intent1.putExtra("title_state", false);
                startActivity(intent1);
                break;
        }

    }

    /**
     * Flattens every work from all groups into listPro in server order, then groups by the text
     * before the first "-" in showTime and writes each group's size into every member's totalNum.
     * For example, showTimes "p-1", "p-2" and "q-5" give keys p and q, so both p items get "2" and
     * the q item gets "1". A showTime with no "-" uses the whole string as its key. No reordering
     * happens here.
     */
    private void sortPersonPro() {
        listPro.clear();
        for (int i = 0; i < bean.getData().getProductionTiterList().size(); i++) {
            for (int j = 0; j < bean.getData().getProductionTiterList().get(i).getList().size(); j++) {
                listPro.add(bean.getData().getProductionTiterList().get(i).getList().get(j));
            }
        }
        List<String> listTime = new ArrayList<>();
        for (int i = 0; i < listPro.size(); i++) {
            String[] time = listPro.get(i).getShowTime().split("-");
            if (!listTime.contains(time[0])) {
                listTime.add(time[0]);
            }
        }

        // For each distinct key, the first pass counts its matches and the second writes that
        // count. The cost grows with keys times items.
        for (int i = 0; i < listTime.size(); i++) {
            int l = 0;
            for (int j = 0; j < listPro.size(); j++) {
                String[] time = listPro.get(j).getShowTime().split("-");
                if (listTime.get(i).equals(time[0])) {
                    ++l;
                }
            }
            for (int k = 0; k < listPro.size(); k++) {
                String[] time = listPro.get(k).getShowTime().split("-");
                if (listTime.get(i).equals(time[0])) {
                    listPro.get(k).setTotalNum(l + "");
                }
            }
        }
        adapterPersonAuthor.notifyDataSetChanged();
    }

    /**
     * Works like sortPersonPro but keeps only works whose productionType equals titleId. When
     * nothing matches, listPro stays empty and the list view shows no rows.
     */
    private void sortPersonChild(String titleId) {
        listPro.clear();
        for (int i = 0; i < bean.getData().getProductionTiterList().size(); i++) {
            for (int j = 0; j < bean.getData().getProductionTiterList().get(i).getList().size(); j++) {
                if (bean.getData().getProductionTiterList().get(i).getList().get(j).getProductionType().equals(titleId)) {
                    listPro.add(bean.getData().getProductionTiterList().get(i).getList().get(j));
                }
            }
        }
        List<String> listTime = new ArrayList<>();
        for (int i = 0; i < listPro.size(); i++) {
            String[] time = listPro.get(i).getShowTime().split("-");
            if (!listTime.contains(time[0])) {
                listTime.add(time[0]);
            }
        }

        for (int i = 0; i < listTime.size(); i++) {
            int l = 0;
            for (int j = 0; j < listPro.size(); j++) {
                String[] time = listPro.get(j).getShowTime().split("-");
                if (listTime.get(i).equals(time[0])) {
                    ++l;
                }
            }
            for (int k = 0; k < listPro.size(); k++) {
                String[] time = listPro.get(k).getShowTime().split("-");
                if (listTime.get(i).equals(time[0])) {
                    listPro.get(k).setTotalNum(l + "");
                }
            }
        }
        adapterPersonAuthor.notifyDataSetChanged();
    }

    /**
     * Reloading after the network returns reruns the whole person request.
     */
    @Override
    protected void connectNetLoadData() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isBack = true;
        // Restarts the stay timer on every resume, so each report covers only the time since the
        // page last came to the front.
        start_time = System.currentTimeMillis();
    }

    /**
     * When no tracked navigation cleared isBack, the leave is reported with the "fromAct" extra as
     * both the from and the to page.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("789789", getIntent().getStringExtra("fromAct"));
        if (isBack) {
            toBuriedPoint(getIntent().getStringExtra("personnelId"), "00300", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
        }
    }

    /**
     * Reports the stay in whole seconds, using integer division that drops the remainder; for
     * example, 12,345 ms is sent as "12". Empty or null from and to ids are sent as "-".
     */
    private void toBuriedPoint(String pid, String ptype, String fromURL, String toURL) {
        end_time = System.currentTimeMillis();
        long timeStamp = (end_time - start_time) / 1000;
        new BuriedPointfManager(this);


        /*埋点所需要的数据*/
        Map map = new HashMap();
        //当前页面ID
        map.put("scan", curPoint);
        //页面热点数据  box ：{  Id  //Id  ObjectId   ObjectType }
        map.put("box", new BuriedPointfManager.BoxBean(curPoint, pid, ptype));
        //fromURL 前一页面ID
        map.put("fromURL", TextUtils.isEmpty(fromURL) ? "-" : fromURL);
        //toURL  离开后到哪个页面
        map.put("toURL", TextUtils.isEmpty(toURL) ? "-" : toURL);
        //timeStamp 停留时间
        map.put("timeline", timeStamp + "");
        //调用接口
        BuriedPointfManager.saveBuriedPointData(this, "scan", map);
    }

}
