/*
 * Shows the details of one resold project, picked by the "projectId" intent extra, and lets a
 * logged-in user invite, favorite, read the full synopsis or open a chat. initView binds the
 * views, builds a horizontal tab strip whose taps scroll the page to its sections, and starts the
 * comment request. initData then fetches the project and a recommended-project list in parallel,
 * fills the views and only afterwards checks whether the project is already a favorite. onClick
 * sends each tapped view to its action. onResume, onPause and toBuriedPoint share the isBack flag
 * and start_time, and record one tracking event per exit with the time spent on the screen.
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
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterGoodsDetailsComment;
import com.melremex.mvm.adapter.AdapterIntroduceProject;
import com.melremex.mvm.adapter.AdapterProjectActorDetails;
import com.melremex.mvm.bean.BeanGoodsComment;
import com.melremex.mvm.bean.BeanProjectConvertSellDetail;
import com.melremex.mvm.bean.BeanProjectDetailTitle;
import com.melremex.mvm.bean.BeanRecommenProject;
import com.melremex.mvm.dialog.DialogApplyBackpProjectConvert;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Every request and tracking call reads the project id from the launching intent again rather than
 * caching it, so the extra must stay present for the whole life of the activity.
 */
public class ProjectConvertSellDetailsActivity extends BaseActivity {

    private ImageView goodsPic;
    private TextView goodsName;
    private TextView goodsType;
    private TextView issueTime;
    private TextView collect;
    private TextView invite;
    private TextView priviewPrice;
    private TextView openTime;
    private TextView recruitTime;
    private TextView filmLocal;
    private TextView content;
    private TextView lookContent;
    private TextView projectMerit;
    private TextView actorManager;
    private TextView actorManagerPhone;
    private RelativeLayout commentLayout;
    private TextView totalCommitNum;
    private ListViewInScrollView commitListView;
    private RecyclerView recyclerView;
    private List<BeanProjectDetailTitle> listTitle = new ArrayList<>();
    private List<BeanGoodsComment.CommentListBean> listIssue = new ArrayList<>();
    private AdapterGoodsDetailsComment adapterCommit;
    private NestedScrollView nestedScrollView;
    /**
     * Stays null until the detail request succeeds; the invite and chat actions return early while
     * it is null, so taps before the load finishes do nothing.
     */
    private BeanProjectConvertSellDetail bean;
    private LinearLayout baseInfoLayout;
    private LinearLayout travelExpenseLayout;
    private LinearLayout connectTypeLayout;
    private LinearLayout introduceProjectLayout;
    private RecyclerView introduceRecyclerView;
    private AdapterIntroduceProject adapterIntroduceProject;
    /**
     * Backs the recommended-project strip; filled only by the second request in initData, which
     * clears it first.
     */
    private List<BeanRecommenProject.DataBean> listIntrduce = new ArrayList<>();
    private RelativeLayout goodsPicLayout;
    private TextView tv_connect;
    private TextView type;

    int nestedViewHeight;

    /**
     * Set to true before each synopsis measurement and to false after it, so the collapse check
     * runs once per load.
     */
    public boolean isstate = true;
    /**
     * Mirrors whether the server holds this project as a favorite; set by checkFocus and by the
     * favorite responses, and chooses between the delete and save requests on the next tap.
     */
    public boolean collectState = false;
    /**
     * True while the screen is in front; the tracked navigations set it false before leaving so
     * onPause does not write a second event for the same exit.
     */
    private boolean isBack = true;
    /**
     * Used as the scan id, as the box id and as the "from" value of every event sent from tracked
     * navigations, so all events from this screen share it.
     */
    private String curPoint = "3022";


    @Override
    protected void initView() {
        // Must run before any findViewById call, since it sets the layout those ids are looked up
        // in.
        setContentBaseView(R.layout.activity_project_convert_sell_details, true, "转售项目详情", this);
        goodsPicLayout = (RelativeLayout) findViewById(R.id.goods_pic_layout);
        goodsPic = (ImageView) findViewById(R.id.goods_pic);

        goodsName = (TextView) findViewById(R.id.project_name);
        goodsType = (TextView) findViewById(R.id.project_type);
        issueTime = (TextView) findViewById(R.id.issue_time);
        type = (TextView) findViewById(R.id.type);
        collect = (TextView) findViewById(R.id.collect);
        tv_connect = (TextView) findViewById(R.id.tv_connect);
        // The order of these five titles is the order of the tabs, and each title string must
        // match a branch in layoutPosition below exactly, or tapping it does nothing.
        listTitle.add(new BeanProjectDetailTitle("项目信息", false));
        listTitle.add(new BeanProjectDetailTitle("项目优势", false));
        listTitle.add(new BeanProjectDetailTitle("联系方式", false));
        listTitle.add(new BeanProjectDetailTitle("推荐项目", false));
        listTitle.add(new BeanProjectDetailTitle("合作评价", false));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterProjectActorDetails adapter = new AdapterProjectActorDetails(this, listTitle, "1");
        recyclerView.setAdapter(adapter);
        // The callback reads nestedScrollView and the section layouts only when a tab is tapped,
        // so assigning them a few lines later still works; their heights are read at tap time,
        // after layout.
        adapter.setSetLayoutPosition(new AdapterProjectActorDetails.SetLayoutPosition() {
            @Override
            public void layoutPosition(String title) {
                // Each target is the sum of the heights of the sections above plus an offset that
                // grows by 20 per step (30, 40, 60, 80, 100); for example, with base info 500 px
                // and advantages 300 px tall, the contact tab scrolls to 500 + 300 + 60 = 860.
                if (title.equals("项目信息")) {
                    nestedScrollView.smoothScrollTo(0, 30);
                } else if (title.equals("项目优势")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + 40);
                } else if (title.equals("联系方式")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + travelExpenseLayout.getHeight() + 60);
                } else if (title.equals("推荐项目")) {
                    // Adds connectTypeLayout to the previous sum, so changing the order of the
                    // sections in the layout means changing these sums to match.
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + travelExpenseLayout.getHeight() + connectTypeLayout.getHeight() + 80);
                } else if (title.equals("合作评价")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + travelExpenseLayout.getHeight() + connectTypeLayout.getHeight() + introduceProjectLayout.getHeight() + 100);
                }
            }
        });
        // The section containers found here are the ones whose heights the tab callback adds up.
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        baseInfoLayout = (LinearLayout) findViewById(R.id.base_info_layout);
        travelExpenseLayout = (LinearLayout) findViewById(R.id.travel_expense_layout);
        connectTypeLayout = (LinearLayout) findViewById(R.id.connect_type_layout);
        introduceProjectLayout = (LinearLayout) findViewById(R.id.introduce_project_layout);

        priviewPrice = (TextView) findViewById(R.id.priview_price);
        openTime = (TextView) findViewById(R.id.open_time);
        recruitTime = (TextView) findViewById(R.id.recruit_time);
        filmLocal = (TextView) findViewById(R.id.film_local);
        content = (TextView) findViewById(R.id.content);
        lookContent = (TextView) findViewById(R.id.look_content);
        projectMerit = (TextView) findViewById(R.id.project_merit);
        actorManager = (TextView) findViewById(R.id.actor_manager);
        actorManagerPhone = (TextView) findViewById(R.id.actor_manager_phone);
        introduceRecyclerView = (RecyclerView) findViewById(R.id.introduce_project_recycler_view);
        adapterIntroduceProject = new AdapterIntroduceProject(this, listIntrduce);
        introduceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        introduceRecyclerView.setAdapter(adapterIntroduceProject);

        invite = (TextView) findViewById(R.id.invite);
        commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        commitListView = (ListViewInScrollView) findViewById(R.id.commit_listview);
        adapterCommit = new AdapterGoodsDetailsComment(this, listIssue);
        commitListView.setAdapter(adapterCommit);
        totalCommitNum = (TextView) findViewById(R.id.movie_total_comment);
        // Opens the full comment screen with the same project id and product type that loadComment
        // sends.
        totalCommitNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ProjectConvertSellDetailsActivity.this, CommentGoodsActivity.class);
                i.putExtra("productId", getIntent().getStringExtra("projectId"));
                i.putExtra("productType", "00301");
                // Cleared before leaving so the onPause that follows skips its own event; the
                // event written on the next line covers this exit instead.
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("projectId"), "00301", curPoint, "6061");
                startActivity(i);

            }
        });

        nestedViewHeight = baseInfoLayout.getHeight() + travelExpenseLayout.getHeight() + connectTypeLayout.getHeight() + introduceProjectLayout.getHeight() + commentLayout.getHeight();

        // Comments load only here, once per creation; connectNetLoadData calls initData alone, so
        // a reconnect leaves the comment list as it was.
        loadComment();
        // Registers these four views with the base class, which passes their ids to onClick below.
        initListeners(lookContent, invite, collect, tv_connect);
    }

    @Override
    protected void initData() {
        // Only the detail request hides this progress view, on success or on error; the
        // recommended request runs beside it without one.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", getIntent().getStringExtra("projectId"));

        // Tagged with the activity, like every request here, so each one can be found and
        // cancelled by that tag.
        OkGo.<String>post(UrlCollect.HOST + "artist_product/project/getProjectById.do")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "=====" + s);
                        hideProgress();
                        // When the status check fails, the views keep their layout defaults and
                        // checkFocus is not called, so the favorite button keeps its initial look.
                        if (ParseJson.dataStatus(s)) {
                            bean = new Gson().fromJson(s, BeanProjectConvertSellDetail.class);
                            // The budget string goes through BigDecimal to get a uniform numeric
                            // text before formatting; an empty budget sends "" to getMoney
                            // instead.
                            priviewPrice.setText(FormatStr.getMoney(TextUtils.isEmpty(bean.getData().getBudgetedCost()) ? "" : new BigDecimal(bean.getData().getBudgetedCost()).toString()) + "元");

                            // The picture is requested only when the value is not blank after
                            // Constant.isEmpty, so the layout's default image stays otherwise.
                            if (!"".equals(Constant.isEmpty(bean.getData().getPicture1()))) {
                                Picasso.with(ProjectConvertSellDetailsActivity.this)
                                        .load(bean.getData().getPicture1() + "")
                                        .into(goodsPic);
                            }

                            goodsName.setText(Constant.isEmpty(bean.getData().getProjectName()));

                            // Joins the subject names with "/" and no trailing separator: names A,
                            // B and C give "A/B/C", one name gives just that name, and an empty
                            // list gives "".
                            StringBuilder builderType = new StringBuilder();
                            for (int i = 0; i < bean.getData().getVideoSubject().size(); i++) {
                                builderType.append(bean.getData().getVideoSubject().get(i).getParaName());
                                if (i < (bean.getData().getVideoSubject().size() - 1)) {
                                    builderType.append("/");
                                }
                            }
                            goodsType.setText(builderType.toString() + "");
                            // Keeps only the text before the first space, so a value shaped like
                            // "yyyy-MM-dd HH:mm:ss" is shown as "yyyy-MM-dd" after the label.
                            issueTime.setText("发布时间：" + bean.getData().getReleaseTime().split(" ")[0]);

                            // Shows only the paraName of the project type object.
                            type.setText(bean.getData().getProjectType().getParaName());

                            if (!"".equals(Constant.isEmpty(bean.getData().getBootTime()))) {
                                // A value shaped like "yyyy-MM-dd ..." is shown as "yyyy.MM.dd",
                                // with any time after the day dropped. A shorter date such as
                                // "yyyy-MM" is shown as "yyyy.MM".
                                openTime.setText(bean.getData().getBootTime().split(" ")[0].replace("-", "."));
                            }
                            // Unlike the budget above, this amount is shown as received with the
                            // unit appended, with no money formatting.
                            recruitTime.setText(bean.getData().getTransferInputCost() + "元");
                            filmLocal.setText(bean.getData().getShootingPlace());
                            content.setText(bean.getData().getSynopsis() + "");
                            // Lifts the limit so that a synopsis collapsed to three lines on an
                            // earlier load is laid out again at full length before its lines are
                            // counted.
                            content.setMaxLines(500);
                            isstate = true;
                            final ViewTreeObserver vto = content.getViewTreeObserver();
                            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // The isstate flag limits the collapse check to the first
                                    // pre-draw after it is set. The listener then removes itself.
                                    // Returning true lets that frame draw.
                                    if (isstate) {
                                        isstate = false;
                                        content.getViewTreeObserver().removeOnPreDrawListener(this);
                                        int txtPart = content.getLineCount();
                                        // 简介超过三行时折叠并显示"查看全部"
                                        if (txtPart > 3) {
                                            content.setMaxLines(3);
                                            content.setEllipsize(TextUtils.TruncateAt.END);
                                            lookContent.setVisibility(View.VISIBLE);
                                        } else {
                                            lookContent.setVisibility(View.GONE);
                                        }
                                    }
                                    return true;
                                }
                            });

                            // The advantages, coordinator and phone fields are set straight from
                            // the response, with no empty check.
                            projectMerit.setText(bean.getData().getTransferAdvantage());

                            actorManager.setText(bean.getData().getCoordinator());
                            String phone = bean.getData().getCoordinatorCell();
                            // Keeps the first three and the last four characters with four stars
                            // between them; for an 11-character number the middle four characters
                            // are hidden, and for a 7-character value every character stays
                            // visible around the stars.
                            actorManagerPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                            // Runs only after a successful detail load, so the favorite state is
                            // checked at most once per load.
                            checkFocus();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only hides the progress view; the screen keeps whatever it showed before
                        // the failure.
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });

        // Sent with the same project id and a showAmount of "5"; it has no error handler, so a
        // failure leaves the strip as it was.
        Map<String, String> mapIntroduce = new HashMap<>();
        mapIntroduce.put("projectId", getIntent().getStringExtra("projectId"));
        mapIntroduce.put("showAmount", "5");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/projectIndex/recommendProject.do")
                .tag(this)
                .params(mapIntroduce)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "===推荐==" + s);
                        // The list is changed only when the status check passes, so a failed
                        // reload keeps the earlier recommendations.
                        if (ParseJson.dataStatus(s)) {
                            BeanRecommenProject beanRecommenProject = new Gson().fromJson(s, BeanRecommenProject.class);
                            // Results replace the existing list, so a reload through
                            // connectNetLoadData does not duplicate them.
                            listIntrduce.clear();
                            listIntrduce.addAll(beanRecommenProject.getData());
                            adapterIntroduceProject.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 检查收藏状态
     */
    private void checkFocus() {
        // With this check false no request is sent and collectState stays false, so the next
        // favorite tap sends a save request.
        if (Constant.isLoginNoLogin(this)) {
            Map<String, String> mapCollect = new HashMap<>();
            mapCollect.put("userId", Constant.getUserInfo("id"));
            mapCollect.put("type", "03");
            mapCollect.put("childType", "0302");
            mapCollect.put("productId", getIntent().getStringExtra("projectId"));
            OkGo.<String>post(UrlCollect.HOST + "mvm_product/checkUserLike")
                    .tag(this)
                    .params(mapCollect)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                Log.i("===***", "==收藏==" + s);
                                // Parses the raw text here instead of using ParseJson, because the
                                // code inside data decides the button state.
                                JSONObject ob = new JSONObject(s);
                                Log.i("===***", "==收藏==" + ob.getString("status"));
                                // A status other than "1" shows a toast and leaves both
                                // collectState and the button as they were.
                                if (ob.getString("status").equals("1")) {
                                    // A data code of "1" is read as not favorited and any other
                                    // code as favorited, and the button text, color and background
                                    // are set to match.
                                    if (ob.getJSONObject("data").getString("code").equals("1")) {
                                        collectState = false;
                                        collect.setText(" + 收藏");
                                        collect.setTextColor(getResources().getColor(R.color.white));
                                        collect.setBackgroundResource(R.drawable.border_solid_translate_white);
                                    } else {
                                        collectState = true;
                                        collect.setText("已收藏");
                                        collect.setTextColor(getResources().getColor(R.color.red_font));
                                        collect.setBackgroundResource(R.drawable.border_solid_translate_red);
                                    }
                                } else {
                                    showToast("暂无数据");
                                }
                            } catch (Exception e) {
                                // Any parse error, including a missing status, data or code key,
                                // is only printed, so the button keeps its previous state.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Loads the comments for this project and appends them to listIssue. Each call adds to the
     * list without clearing it, so calling it twice would show duplicates. This request sends
     * product type "00301", as does the comment screen opened above.
     */
    private void loadComment() {
        // Sent with the current user id as well as the project id and product type.
        Map<String, String> mapCollect = new HashMap<>();
        mapCollect.put("userId", Constant.getUserInfo("id"));
        mapCollect.put("productType", "00301");
        mapCollect.put("productId", getIntent().getStringExtra("projectId"));
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/comment/getComment.action")
                .tag(this)
                .params(mapCollect)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***", "==评论==" + s);
                        // When the status check fails only a toast is shown, and the comments
                        // already in listIssue stay on screen.
                        if (ParseJson.dataStatus(s)) {
                            BeanGoodsComment bean = new Gson().fromJson(s, BeanGoodsComment.class);
                            listIssue.addAll(bean.getCommentList());
                            adapterCommit.notifyDataSetChanged();
                        } else {
                            Constant.showToast(ProjectConvertSellDetailsActivity.this, "暂无数据");
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        // The ids handled here are those registered through initListeners; invite and collect act
        // only when Constant.isLogin passes.
        switch (id) {
            case R.id.invite:
                // Checked in this order: login, loaded detail data, then whether the current user
                // owns the project.
                if (Constant.isLogin(this)) {
                    if (bean == null) {
                        return;
                    }
                    String currentUserId = Constant.getUserInfo("id");
                    // Compares the logged-in user id with the owner id in the detail data; a match
                    // shows a toast and opens no dialog.
                    if (currentUserId.equals(bean.getData().getUserId())) {
                        showToast("您不能邀请自己转售的项目");
                        return;
                    }
                    // The dialog is set to appear at the bottom and fill the width before it is
                    // shown; nothing else happens until its confirm callback runs.
                    final DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(this);
                    InitiView.initiBottomDialog(dialogNovelApplyBuy);
                    InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                    dialogNovelApplyBuy.show();
                    dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                        @Override
                        public void callService() {
                            Intent i = new Intent(ProjectConvertSellDetailsActivity.this, ResellProjectActivity.class);
                            i.putExtra("projectId", getIntent().getStringExtra("projectId"));
                            i.putExtra("name", Constant.isEmpty(bean.getData().getProjectName()));
                            i.putExtra("price", FormatStr.getMoney(TextUtils.isEmpty(bean.getData().getBudgetedCost()) ? "" : new BigDecimal(bean.getData().getBudgetedCost()).toString()));
                            isBack = false;
                            toBuriedPoint(getIntent().getStringExtra("projectId"), "00301", curPoint, "6099");
                            // Launched with request code 3 so the result comes back to
                            // onActivityResult; the dialog is dismissed only after the launch.
                            startActivityForResult(i, 3);
                            dialogNovelApplyBuy.dismiss();
                        }
                    });
                }
                break;
            case R.id.collect:
                // The same four parameters are sent to both the save and the delete endpoint; only
                // the path changes with collectState.
                if (Constant.isLogin(this)) {
                    Map<String, String> mapCollect = new HashMap<>();
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", getIntent().getStringExtra("projectId"));
                    mapCollect.put("type", "03");
                    mapCollect.put("childType", "0302");
                    // collectState changes only in the success callbacks, so the button and the
                    // flag keep their state until the server confirms, and a failed response
                    // changes nothing on screen.
                    if (collectState) {
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/delUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // On success the button takes the same text, color and
                                        // background that checkFocus uses for the not-favorited
                                        // case.
                                        if (ParseJson.dataStatus(s)) {
                                            showToast("取消收藏");
                                            collectState = false;
                                            collect.setText(" + 收藏");
                                            collect.setTextColor(getResources().getColor(R.color.white));
                                            collect.setBackgroundResource(R.drawable.border_solid_translate_white);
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
                                            collectState = true;
                                            collect.setText("已收藏");
                                            collect.setTextColor(getResources().getColor(R.color.red_font));
                                            collect.setBackgroundResource(R.drawable.border_solid_translate_red);
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.look_content:
                // Needs no loaded data, since the web page is addressed by the project id from the
                // intent alone.
                Intent contentIntent = new Intent(this, WebViewLoadActivity.class);
                contentIntent.putExtra("title", "查看全部简介");
                contentIntent.putExtra("url", "common/default_text.html?type=story&id=" + getIntent().getStringExtra("projectId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("projectId"), "00301", curPoint, "6100");
                startActivity(contentIntent);
                break;

            case R.id.tv_connect:
                // Needs the loaded detail data because the chat URL carries the owner's user id
                // twice, as to and toUserId.
                if (bean == null) {
                    return;
                }
                Intent intent1 = new Intent(this, WebViewLoadActivity.class);
                intent1.putExtra("title", "聊天界面");
                // Only the sender's name is URL-encoded; the ids are added to the query string as
                // they are.
                intent1.putExtra("url", "instant_messaging/chat.html?dis=&goto=" +
                        "&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + bean.getData().getUserId() + "" +
                        "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=&productId=" + getIntent().getStringExtra("projectId") + "" +
                        "&type=buyer&toUserId=" + bean.getData().getUserId() + "&productType=9&init=0");
                // This screen sends a chat without setting isBack to false, so the onPause that
                // follows writes the exit event with the fromAct extra.
                intent1.putExtra("title_state", false);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void connectNetLoadData() {
        // Reconnecting repeats both requests in initData. The recommended list is replaced, not
        // appended to.
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code only, not on the request code, so any activity started for a
        // result that returns 1 shows the back-application dialog.
        switch (resultCode) {
            case 1:
                DialogApplyBackpProjectConvert dialogApplyBack = new DialogApplyBackpProjectConvert(this);
                dialogApplyBack.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the front resets the flag and the start time, so the time in the next
        // event counts only from the latest resume.
        isBack = true;
        start_time = System.currentTimeMillis();
    }

    /**
     * start_time is set in onResume and end_time in toBuriedPoint; each event therefore measures
     * from the last resume to the moment it is written.
     */
    private Long end_time, start_time;

    @Override
    protected void onPause() {
        super.onPause();
        // Writes the exit event only when no tracked navigation has already written one; both from
        // and to use the fromAct extra, and an empty value becomes "-".
        if (isBack) {
            toBuriedPoint(getIntent().getStringExtra("projectId"), "00301", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
        }
    }

    /**
     * Builds one scan event with this screen's id, a box of screen id, project id and product
     * type, the from and to values, and the seconds spent, then saves it under the "scan" key.
     */
    private void toBuriedPoint(String pid, String ptype, String fromURL, String toURL) {
        // Integer division drops the fraction: a stay of 12,345 ms is recorded as 12 and a stay
        // under one second as 0.
        end_time = System.currentTimeMillis();
        //停留的秒数
        long timeStamp = (end_time - start_time) / 1000;
        new BuriedPointfManager(this);
        Map map = new HashMap<>();
        map.put("scan", curPoint);
        map.put("box", new BuriedPointfManager.BoxBean(curPoint, pid, ptype));
        // An empty or null from or to value is stored as "-" so the event never carries a blank
        // field.
        map.put("fromURL", TextUtils.isEmpty(fromURL) ? "-" : fromURL);
        map.put("toURL", TextUtils.isEmpty(toURL) ? "-" : toURL);
        map.put("timeline", timeStamp + "");
        BuriedPointfManager.saveBuriedPointData(this, "scan", map);
    }
}
