/*
 * Shows one project's detail page, keyed by the "projectId" intent extra, with a header, base and
 * crew info, three recruitment sections, travel expenses, contact, recommended projects and
 * comments. initView binds views and adapters and starts the comment request, while initData
 * (re-run by connectNetLoadData) fetches the project and the recommendations. The project response
 * fills most views, stores the parsed bean and then calls checkFocus to read the user's collect
 * status. That bean is shared state read by the recruitment tab callbacks and the chat click, so
 * they depend on the detail request having succeeded. Page-view analytics are timed from onResume
 * and sent either when a click leaves for another screen or from onPause.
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
import com.melremex.mvm.adapter.AdapterFindActor;
import com.melremex.mvm.adapter.AdapterFindContent;
import com.melremex.mvm.adapter.AdapterFindPosition;
import com.melremex.mvm.adapter.AdapterGoodsDetailsComment;
import com.melremex.mvm.adapter.AdapterIntroduceProject;
import com.melremex.mvm.adapter.AdapterProjectActorDetails;
import com.melremex.mvm.adapter.AdapterProjectFindActor;
import com.melremex.mvm.adapter.AdapterProjectFindContent;
import com.melremex.mvm.adapter.AdapterProjectFindPosition;
import com.melremex.mvm.bean.BeanGoodsComment;
import com.melremex.mvm.bean.BeanProductDetail;
import com.melremex.mvm.bean.BeanProjectDetailTitle;
import com.melremex.mvm.bean.BeanRecommenProject;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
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

/*
 * 项目详情
 * */

public class ProjectDetailsActivity extends BaseActivity {


    private RelativeLayout goodsPicLayout;//图片区域
    private ImageView goodsPic;//商品图片
    private TextView score;//分数
    private TextView goodsName;//商品名称
    private TextView goodsType;//商品类型
    private TextView issueTime;//发布时间
    private TextView type;//项目类型
    private TextView collect;//收藏
    private TextView tv_connect;//聊天
    private RecyclerView recyclerView;
    /**
     * The seven titles of the horizontal jump bar, added in initView; their order matches the
     * order of sections whose heights the bar's scroll callback adds up.
     */
    private List<BeanProjectDetailTitle> listTitle = new ArrayList<>();//数据集

    private NestedScrollView nestedScrollView;//布局竖向滑动控件
    /**
     * Sum of all section heights, taken once at the end of initView; nothing shown here reads it
     * again.
     */
    int nestedViewHeight;
    private LinearLayout baseInfoLayout;//基本信息
    private RelativeLayout otherInfoLayout;//其它信息
    private RelativeLayout findActorLayout;//招募角色
    private RelativeLayout findPositionLayout;//招募职位
    private RelativeLayout findContentLayout;//找内容
    private LinearLayout travelExpenseLayout;//差旅费
    private LinearLayout connectTypeLayout;
    private LinearLayout introduceProjectLayout;//推荐项目
    //基本信息
    private TextView priviewPrice;//预算费用
    private TextView openTime;
    private TextView recruitTime;
    private TextView filmLocal;//拍摄地点
    private TextView content;//剧情
    private TextView lookContent;//查看剧情
    //其它信息
    private TextView chupin, zhipian, daoyan, bianju, jianzhi, filmzhiDao, lampZhidao;
    //招募信息-角色
    private LinearLayout findActorBottomLayout;//查看更多角色
    private RecyclerView findActorRecyclerView;//角色标题列表
    private AdapterProjectFindActor adapterProjectFindActor;
    /**
     * Role groups shown as horizontal tabs; after loading, the first group is marked selected and
     * its roles fill the list below.
     */
    private List<BeanProductDetail.DataBean.RecruitRoleCountBean> listFindActorTitle = new ArrayList<>();
    private ListViewInScrollView findActorListView;//角色listView
    private AdapterFindActor adapterFindActor;
    /**
     * Roles of the selected group. It is refilled with clear/addAll rather than reassigned,
     * because the list adapter was built around this list object.
     */
    private List<BeanProductDetail.DataBean.RecruitRoleCountBean.RecruitListBeanX> listFindActor = new ArrayList<>();
    private TextView lookTotalActor;//查看更多角色
    //招募信息-职位
    private LinearLayout findPositionBottomLayout;//查看更多职位
    private RecyclerView findPositionRecyclerView;//职位大标题列表
    private AdapterProjectFindPosition adapterProjectFindPosition;
    /**
     * Position groups, handled the same way as the role groups: the first group is selected after
     * loading.
     */
    private List<BeanProductDetail.DataBean.RecruitPositionCountBean> listFindPositionTitle = new ArrayList<>();
    private ListViewInScrollView findPositionListView;//职位listView
    private AdapterFindPosition adapterFindPosition;
    private List<BeanProductDetail.DataBean.RecruitPositionCountBean.RecruitListBeanXX> listFindPosition = new ArrayList<>();
    private TextView findLookTotal;
    //招募信息-找内容
    private LinearLayout findContentBottomLayout;//查看更多内容
    private RecyclerView findContentRecyclerView;//找内容大标题列表
    private AdapterProjectFindContent adapterProjectFindContent;
    /**
     * Content groups, handled the same way as the role and position groups.
     */
    private List<BeanProductDetail.DataBean.RecruitContentCountBean> listFindContentTitle = new ArrayList<>();
    private ListViewInScrollView findContentListView;//找内容listView
    private AdapterFindContent adapterFindContent;
    private List<BeanProductDetail.DataBean.RecruitContentCountBean.RecruitListBeanXXX> listFindContent = new ArrayList<>();
    private TextView findContentLookTotal;//查看更多内容
    //差旅费
    private TextView travelExpenses;
    private TextView actorManager;
    private TextView actorManagerPhone;
    //推荐项目
    private RecyclerView introduceRecyclerView;
    private AdapterIntroduceProject adapterIntroduceProject;
    /**
     * Recommended projects; the recommend request appends its results here.
     */
    private List<BeanRecommenProject.DataBean> listIntrduce = new ArrayList<>();
    //评论
    private RelativeLayout commentLayout;
    private ListViewInScrollView commitListView;
    private AdapterGoodsDetailsComment adapterCommit;
    /**
     * Comments for this project; loadComment appends to it.
     */
    private List<BeanGoodsComment.CommentListBean> listIssue = new ArrayList<>();
    private TextView totalCommitNum;

    /**
     * Parsed detail response, null until the detail request succeeds; the tab callbacks, the chat
     * click and the adapters' setValue data all come from it.
     */
    private BeanProductDetail bean;
    /**
     * Mirrors the server's collect status; it is set by checkFocus and by the collect or uncollect
     * responses, and onClick reads it to choose which request to send.
     */
    boolean collectState, focusState;
    /**
     * One-shot guard for the synopsis pre-draw listener, so the line count is checked and the text
     * collapsed only on the first draw after data arrives.
     */
    public boolean isstate = true;


    /**
     * Binds every view, builds the jump bar and the four list adapters, wires the tab and
     * comment-count clicks, and starts the comment request. Its scroll offsets rely on the section
     * layouts having been measured by the time a title is tapped.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_project_details, true, "项目详情", this);

        goodsPicLayout = (RelativeLayout) findViewById(R.id.goods_pic_layout);
        goodsPic = (ImageView) findViewById(R.id.goods_pic);
        score = (TextView) findViewById(R.id.score);
        goodsName = (TextView) findViewById(R.id.project_name);
        goodsType = (TextView) findViewById(R.id.project_type);
        issueTime = (TextView) findViewById(R.id.issue_time);
        type = (TextView) findViewById(R.id.type);
        collect = (TextView) findViewById(R.id.collect);
        tv_connect = (TextView) findViewById(R.id.tv_connect);

        // Each title starts unselected; the bar adapter gets this list, and the titles are matched
        // by exact text in the callback below.
        listTitle.add(new BeanProjectDetailTitle("招募角色", false));
        listTitle.add(new BeanProjectDetailTitle("招募职位", false));
        listTitle.add(new BeanProjectDetailTitle("找内容", false));
        listTitle.add(new BeanProjectDetailTitle("差旅费", false));
        listTitle.add(new BeanProjectDetailTitle("联系方式", false));
        listTitle.add(new BeanProjectDetailTitle("推荐项目", false));
        listTitle.add(new BeanProjectDetailTitle("合作评价", false));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AdapterProjectActorDetails adapter = new AdapterProjectActorDetails(this, listTitle, "1");//适配器
        recyclerView.setAdapter(adapter);
        // A tapped title scrolls to the sum of the heights of all sections above it plus a
        // constant that grows by 20 per section (60 for the first, 180 for the last). For example,
        // "找内容" targets base + other + roles + positions heights + 100. A title matching none of
        // the seven cases does nothing.
        adapter.setSetLayoutPosition(new AdapterProjectActorDetails.SetLayoutPosition() {
            @Override
            public void layoutPosition(String title) {
                if (title.equals("招募角色")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + otherInfoLayout.getHeight() + 60);
                } else if (title.equals("招募职位")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + otherInfoLayout.getHeight() + findActorLayout.getHeight() + 80);
                } else if (title.equals("找内容")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + otherInfoLayout.getHeight() + findActorLayout.getHeight() + findPositionLayout.getHeight() + 100);
                } else if (title.equals("差旅费")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + otherInfoLayout.getHeight() + findActorLayout.getHeight() + findPositionLayout.getHeight() + findContentLayout.getHeight() + 120);
                } else if (title.equals("联系方式")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + otherInfoLayout.getHeight() + findActorLayout.getHeight() + findPositionLayout.getHeight() + findContentLayout.getHeight() + travelExpenseLayout.getHeight() + 140);
                } else if (title.equals("推荐项目")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + otherInfoLayout.getHeight() + findActorLayout.getHeight() + findPositionLayout.getHeight() + findContentLayout.getHeight() + travelExpenseLayout.getHeight() + connectTypeLayout.getHeight() + 160);
                } else if (title.equals("合作评价")) {
                    nestedScrollView.smoothScrollTo(0, baseInfoLayout.getHeight() + otherInfoLayout.getHeight() + findActorLayout.getHeight() + findPositionLayout.getHeight() + findContentLayout.getHeight() + travelExpenseLayout.getHeight() + connectTypeLayout.getHeight() + introduceProjectLayout.getHeight() + 180);
                }
            }
        });
        // nestedScrollView is assigned after the jump-bar callback is registered; this works
        // because the callback only runs on a later tap.
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);

        baseInfoLayout = (LinearLayout) findViewById(R.id.base_info_layout);
        otherInfoLayout = (RelativeLayout) findViewById(R.id.other_info_layout);
        findActorLayout = (RelativeLayout) findViewById(R.id.find_actor_layout);
        findPositionLayout = (RelativeLayout) findViewById(R.id.find_position_layout);
        findContentLayout = (RelativeLayout) findViewById(R.id.find_content_layout);
        travelExpenseLayout = (LinearLayout) findViewById(R.id.travel_expense_layout);
        connectTypeLayout = (LinearLayout) findViewById(R.id.connect_type_layout);
        introduceProjectLayout = (LinearLayout) findViewById(R.id.introduce_project_layout);
        priviewPrice = (TextView) findViewById(R.id.priview_price);
        openTime = (TextView) findViewById(R.id.open_time);
        recruitTime = (TextView) findViewById(R.id.recruit_time);
        filmLocal = (TextView) findViewById(R.id.film_local);
        content = (TextView) findViewById(R.id.content);
        lookContent = (TextView) findViewById(R.id.look_content);

        chupin = (TextView) findViewById(R.id.chupin_person);
        zhipian = (TextView) findViewById(R.id.zhipian);
        daoyan = (TextView) findViewById(R.id.daoyan);
        bianju = (TextView) findViewById(R.id.bianju);
        jianzhi = (TextView) findViewById(R.id.jianzhi);
        filmzhiDao = (TextView) findViewById(R.id.film_zhiDao);
        lampZhidao = (TextView) findViewById(R.id.lamp_zhidao);

        findActorBottomLayout = (LinearLayout) findViewById(R.id.find_actor_bottom_layout);
        findPositionBottomLayout = (LinearLayout) findViewById(R.id.find_position_bottom_layout);
        findContentBottomLayout = (LinearLayout) findViewById(R.id.find_content_bottom_layout);
        findActorRecyclerView = (RecyclerView) findViewById(R.id.find_actor_recycler_view);
        adapterProjectFindActor = new AdapterProjectFindActor(this, listFindActorTitle);
        findActorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findActorRecyclerView.setAdapter(adapterProjectFindActor);
        findActorListView = (ListViewInScrollView) findViewById(R.id.find_actor_list_view);
        adapterFindActor = new AdapterFindActor(this, listFindActor);
        findActorListView.setAdapter(adapterFindActor);
        lookTotalActor = (TextView) findViewById(R.id.look_total_actor);

        findPositionRecyclerView = (RecyclerView) findViewById(R.id.find_position_recycler_view);
        adapterProjectFindPosition = new AdapterProjectFindPosition(this, listFindPositionTitle);
        findPositionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findPositionRecyclerView.setAdapter(adapterProjectFindPosition);
        findPositionListView = (ListViewInScrollView) findViewById(R.id.find_position_list_view);
        adapterFindPosition = new AdapterFindPosition(this, listFindPosition);
        findPositionListView.setAdapter(adapterFindPosition);
        findLookTotal = (TextView) findViewById(R.id.find_look_total);

        findContentRecyclerView = (RecyclerView) findViewById(R.id.find_content_recycler_view);
        adapterProjectFindContent = new AdapterProjectFindContent(this, listFindContentTitle);
        findContentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findContentRecyclerView.setAdapter(adapterProjectFindContent);
        findContentListView = (ListViewInScrollView) findViewById(R.id.find_content_list_view);
        adapterFindContent = new AdapterFindContent(this, listFindContent);
        findContentListView.setAdapter(adapterFindContent);
        findContentLookTotal = (TextView) findViewById(R.id.find_content_look_total);

        travelExpenses = (TextView) findViewById(R.id.travel_expenses);
        actorManager = (TextView) findViewById(R.id.actor_manager);
        actorManagerPhone = (TextView) findViewById(R.id.actor_manager_phone);

        // Recommended projects scroll horizontally, like the jump bar and the three group tab
        // rows.
        introduceRecyclerView = (RecyclerView) findViewById(R.id.introduce_project_recycler_view);
        adapterIntroduceProject = new AdapterIntroduceProject(this, listIntrduce);
        introduceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        introduceRecyclerView.setAdapter(adapterIntroduceProject);


        commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        commitListView = (ListViewInScrollView) findViewById(R.id.commit_listview);
        adapterCommit = new AdapterGoodsDetailsComment(this, listIssue);
        commitListView.setAdapter(adapterCommit);

        totalCommitNum = (TextView) findViewById(R.id.movie_total_comment);
        // Opens the full comment page for this project with product type "00301". isBack is
        // cleared first so onPause does not log a second leave event, and the move is logged here
        // with target code "6061".
        totalCommitNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProjectDetailsActivity.this, CommentGoodsActivity.class);
                i.putExtra("productId", getIntent().getStringExtra("projectId"));
                i.putExtra("productType", "00301");
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("projectId"), "00302", curPoint, "6061");
                startActivity(i);
            }
        });

        // Tapping a role tab swaps the role list to that group's entries. It reads bean, so it
        // relies on the detail request having filled it; position is an index into the same group
        // list shown as tabs.
        adapterProjectFindActor.setItemCallBack(new AdapterProjectFindActor.ItemCallBack() {
            @Override
            public void sortData(int position) {
                listFindActor.clear();
                listFindActor.addAll(bean.getData().getRecruitRoleCount().get(position).getRecruitList());
                adapterFindActor.notifyDataSetChanged();
            }
        });

        // The position and content tab adapters reuse the role adapter's callback interface; each
        // callback refills only its own section's list.
        adapterProjectFindPosition.setItemCallBack(new AdapterProjectFindActor.ItemCallBack() {
            @Override
            public void sortData(int position) {
                listFindPosition.clear();
                listFindPosition.addAll(bean.getData().getRecruitPositionCount().get(position).getRecruitList());
                adapterFindPosition.notifyDataSetChanged();
            }
        });

        adapterProjectFindContent.setItemCallBack(new AdapterProjectFindActor.ItemCallBack() {
            @Override
            public void sortData(int position) {
                listFindContent.clear();
                listFindContent.addAll(bean.getData().getRecruitContentCount().get(position).getRecruitList());
                adapterFindContent.notifyDataSetChanged();
            }
        });

        // Heights are read at the time initView runs, so this is only a snapshot and does not
        // follow later layout changes.
        nestedViewHeight = baseInfoLayout.getHeight() + otherInfoLayout.getHeight() + findActorLayout.getHeight() + findPositionLayout.getHeight() + findContentLayout.getHeight() + travelExpenseLayout.getHeight() + connectTypeLayout.getHeight() + introduceProjectLayout.getHeight() + commentLayout.getHeight();

        // The comment request runs independently of the detail request and can finish before or
        // after it.
        loadComment();

        // Registers the synopsis, three "view all", collect and chat views; clicks on them are
        // handled by id in onClick.
        initListeners(lookContent, lookTotalActor, findLookTotal, findContentLookTotal, collect, tv_connect);

    }


    /**
     * Sends two independent requests for the project id: the detail request, which fills the page
     * and then checks the collect status, and a recommendation request for up to 10 related
     * projects.
     */
    @Override
    protected void initData() {
        // The progress indicator is tied only to the detail request and is hidden on both its
        // success and its error.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", getIntent().getStringExtra("projectId"));
        OkGo.<String>post(UrlCollect.HOST + "artist_product/projectIndex/getProjectById.do")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", getIntent().getStringExtra("projectId") + "=====" + s);
                        hideProgress();
                        // When the status check fails, the progress indicator is already hidden
                        // and every view keeps its layout default.
                        if (ParseJson.dataStatus(s)) {
                            //项目详情
                            bean = new Gson().fromJson(s, BeanProductDetail.class);
                            // The budget goes through BigDecimal before FormatStr.getMoney, and
                            // "元" is appended to the formatted amount.
                            priviewPrice.setText(FormatStr.getMoney(new BigDecimal(bean.getData().getBudgetedCost()).toString()) + "元");
                            // The picture is loaded only when Constant.isEmpty does not turn it
                            // into an empty string; otherwise the layout's default image stays.
                            if (!"".equals(Constant.isEmpty(bean.getData().getPicture1()))) {
                                Picasso.with(ProjectDetailsActivity.this).
                                        load(bean.getData().getPicture1() + "")
                                        .into(goodsPic);
                            }

                            score.setText(bean.getData().getProjectScore());
                            goodsName.setText(Constant.isEmpty(bean.getData().getProjectName()));
                            StringBuilder builderType = new StringBuilder();
                            // Subject names are joined with "/" and no trailing separator, so the
                            // names A, B and C give "A/B/C"; an empty subject list gives an empty
                            // label.
                            for (int i = 0; i < bean.getData().getVideoSubject().size(); i++) {
                                builderType.append(bean.getData().getVideoSubject().get(i).getParaName());
                                if (i < bean.getData().getVideoSubject().size() - 1) {
                                    builderType.append("/");
                                }
                            }
                            goodsType.setText(builderType.toString() + "");
                            // Only the part before the first space is kept, so a date followed by
                            // a time shows just the date after the "发布时间：" prefix.
                            issueTime.setText("发布时间：" + bean.getData().getReleaseTime().split(" ")[0]);
                            type.setText(bean.getData().getProjectType().getParaName());
                            //时间
                            if (!"".equals(Constant.isEmpty(bean.getData().getBootTime()))) {
                                // A value shaped like year-month-day, followed by a space and a
                                // time, is shown as year.month.day with the time dropped. A
                                // shorter date such as year-month is shown as year.month.
                                openTime.setText(bean.getData().getBootTime().split(" ")[0].replace("-", "."));
                            }
                            // An empty recruit start leaves the recruitment period blank.
                            // Otherwise both start and end are reformatted like the boot time, so
                            // the end must be present whenever the start is.
                            if (Constant.isEmpty(bean.getData().getRecruitStart()).equals("")) {
                            } else {
                                recruitTime.setText(bean.getData().getRecruitStart().split(" ")[0].replace("-", ".") + "-" + bean.getData().getRecruitEnd().split(" ")[0].replace("-", "."));
                            }
                            filmLocal.setText(bean.getData().getShootingPlace());
                            content.setText(bean.getData().getSynopsis() + "");
                            // A high line cap lets the TextView lay out the whole synopsis, so the
                            // pre-draw check below sees the true line count before anything is
                            // cut.
                            content.setMaxLines(500);
                            ViewTreeObserver vto = content.getViewTreeObserver();
                            // The line count is known only after layout, so it is read in a
                            // pre-draw callback. The listener stays registered, but isstate limits
                            // the work to the first pass.
                            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    if (isstate) {
                                        isstate = false;
                                        int txtPart = content.getLineCount();
                                        // More than three lines collapses the text to three with a
                                        // trailing ellipsis and shows the "view more" link; three
                                        // or fewer hides the link.
                                        if (txtPart > 3) {
                                            content.setMaxLines(3);
                                            content.setEllipsize(TextUtils.TruncateAt.END);
                                            lookContent.setVisibility(View.VISIBLE);
                                        } else {
                                            lookContent.setVisibility(View.GONE);
                                        }
                                    }
                                    // Returning true lets the current frame draw as usual.
                                    return true;
                                }
                            });
                            // Each crew field is set only when the server value is non-empty; an
                            // empty value leaves that TextView's layout text in place.
                            if (!bean.getData().getPresentsPerson().equals("")) {
                                chupin.setText(bean.getData().getPresentsPerson());
                            }
                            if (!bean.getData().getProducer().equals("")) {
                                zhipian.setText(bean.getData().getProducer());
                            }
                            if (!bean.getData().getDirector().equals("")) {
                                daoyan.setText(bean.getData().getDirector());
                            }
                            if (!bean.getData().getPlaywright().equals("")) {
                                bianju.setText(bean.getData().getPlaywright());
                            }
                            if (!bean.getData().getExecutiveProducer().equals("")) {
                                jianzhi.setText(bean.getData().getExecutiveProducer());
                            }
                            if (!bean.getData().getPhotographyGuidance().equals("")) {
                                filmzhiDao.setText(bean.getData().getPhotographyGuidance());
                            }
                            if (!bean.getData().getLightingGuidance().equals("")) {
                                lampZhidao.setText(bean.getData().getLightingGuidance());
                            }
                            // All three recruitment blocks below need at least one group each,
                            // because group 0 is selected and its list is shown right away.
                            listFindActorTitle.addAll(bean.getData().getRecruitRoleCount());
                            listFindActorTitle.get(0).setRoleState(true);
                            // The "view all" label shows only the first group's count, read from
                            // getCount.
                            lookTotalActor.setText("查看全部角色（共" + listFindActorTitle.get(0).getCount() + "个）");
                            adapterProjectFindActor.notifyDataSetChanged();
                            listFindActor.addAll(bean.getData().getRecruitRoleCount().get(0).getRecruitList());
                            adapterFindActor.notifyDataSetChanged();
                            lookTotalActor.setVisibility(View.VISIBLE);
                            listFindPositionTitle.addAll(bean.getData().getRecruitPositionCount());
                            listFindPositionTitle.get(0).setPositonState(true);
                            adapterProjectFindPosition.notifyDataSetChanged();
                            listFindPosition.addAll(bean.getData().getRecruitPositionCount().get(0).getRecruitList());
                            adapterFindPosition.notifyDataSetChanged();
                            findLookTotal.setVisibility(View.VISIBLE);
                            listFindContentTitle.addAll(bean.getData().getRecruitContentCount());
                            listFindContentTitle.get(0).setContentState(true);
                            adapterProjectFindContent.notifyDataSetChanged();
                            listFindContent.addAll(bean.getData().getRecruitContentCount().get(0).getRecruitList());
                            adapterFindContent.notifyDataSetChanged();
                            findContentLookTotal.setVisibility(View.VISIBLE);
                            // When the first group of a section has no entries, that section's
                            // bottom "view all" bar is hidden; the other groups are not checked.
                            if (bean.getData().getRecruitRoleCount().get(0).getRecruitList().size() == 0) {
                                findActorBottomLayout.setVisibility(View.GONE);
                            }
                            if (bean.getData().getRecruitPositionCount().get(0).getRecruitList().size() == 0) {
                                findPositionBottomLayout.setVisibility(View.GONE);
                            }
                            if (bean.getData().getRecruitContentCount().get(0).getRecruitList().size() == 0) {
                                findContentBottomLayout.setVisibility(View.GONE);
                            }
                            // Only "0" means no travel costs are paid; any other value shows the
                            // text saying they are provided.
                            if (bean.getData().getIsReimbursement().equals("0")) {
                                travelExpenses.setText("面试/试镜不提供差旅费");
                            } else {
                                travelExpenses.setText("面试/试镜可提供差旅费");
                            }
                            actorManager.setText(bean.getData().getCoordinator());
                            // The masking below needs a value at least four characters long; an
                            // 11-digit value 12345678901 becomes 123****8901.
                            String phone = bean.getData().getCoordinatorCell();
                            // Mask the middle of the number, keeping the first 3 and last 4 digits
                            actorManagerPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));

                            // The three recruitment list adapters get the project type name,
                            // budget, project name and owner's user id, so their rows can carry
                            // project context. After this the collect status is fetched, and that
                            // fetch is skipped by checkFocus's own login check.
                            adapterFindActor.setValue(bean.getData().getProjectType().getParaName(), "" + bean.getData().getBudgetedCost(), "" + bean.getData().getProjectName(), bean.getData().getUserId());
                            adapterFindPosition.setValue(bean.getData().getProjectType().getParaName(), "" + bean.getData().getBudgetedCost(), "" + bean.getData().getProjectName(), bean.getData().getUserId());
                            adapterFindContent.setValue(bean.getData().getProjectType().getParaName(), "" + bean.getData().getBudgetedCost(), "" + bean.getData().getProjectName(), bean.getData().getUserId());

                            //是否已经收藏
                            checkFocus();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the progress indicator is hidden on failure; the page keeps its
                        // default content and bean stays null.
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });

        //推荐项目
        Map<String, String> mapIntroduce = new HashMap<>();
        // showAmount caps the recommendation list at 10 entries per request.
        mapIntroduce.put("projectId", getIntent().getStringExtra("projectId"));
        mapIntroduce.put("showAmount", "10");
        OkGo.<String>post(UrlCollect.HOST + "artist_product/projectIndex/recommendProject.do")
                .tag(this)
                .params(mapIntroduce)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "===推荐==" + s);
                        if (ParseJson.dataStatus(s)) {
                            BeanRecommenProject beanRecommenProject = new Gson().fromJson(s, BeanRecommenProject.class);
                            // Results are appended and there is no error callback, so a failed
                            // request simply leaves the row empty.
                            listIntrduce.addAll(beanRecommenProject.getData());
                            adapterIntroduceProject.notifyDataSetChanged();
                        }
                    }
                });
    }

    /*
    * 是否收藏
    * */
    private void checkFocus() {
        // Runs only when Constant.isLoginNoLogin passes, and asks the server whether this user has
        // collected the project. Type "03" and child type "0302" are sent, the same codes the
        // collect and uncollect requests in onClick use.
        if (Constant.isLoginNoLogin(this)) {
            Map<String, String> mapCollect = new HashMap<>();
            mapCollect.put("userId", Constant.getUserInfo("id"));
            mapCollect.put("type", "03");
            mapCollect.put("productId", getIntent().getStringExtra("projectId"));
            mapCollect.put("childType", "0302");
            OkGo.<String>post(UrlCollect.HOST + "mvm_product/checkUserLike")
                    .tag(this)
                    .params(mapCollect)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===***", "==收藏==" + s);

                            try {
                                JSONObject ob = new JSONObject(s);
                                Log.i("===***", "==收藏==" + ob.getString("status"));
                                // A status other than "1" only shows a toast, leaving the button
                                // and collectState unchanged.
                                if (!ob.getString("status").equals("1")) {
                                    Constant.showToast(ProjectDetailsActivity.this, "暂无数据");
                                } else {
                                    // A data code of "1" means not collected: white "+ 收藏" style.
                                    // Any other code means collected: red "已收藏" style. Both
                                    // branches also set collectState, which onClick uses to pick
                                    // the next request.
                                    if (ob.getJSONObject("data").getString("code").equals("1")) {//未收藏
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
                                }
                            } catch (Exception e) {
                                // JSON errors, such as a missing "status" or "data" key, are
                                // caught and printed, so the button keeps its previous state.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /*
    * 评论内容
    * */
    private void loadComment() {
        // Fetches the comments for this project with product type "00301", the same type the
        // comment page is opened with; the current user id is sent as well.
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
                        // A failed status shows "暂无数据" and leaves the list as it was.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(ProjectDetailsActivity.this, "暂无数据");
                        } else {
                            BeanGoodsComment bean = new Gson().fromJson(s, BeanGoodsComment.class);
                            // Comments are appended, not replaced, so each call adds to what the
                            // list already shows.
                            listIssue.addAll(bean.getCommentList());
                            adapterCommit.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        // Dispatches clicks by view id for the views registered in initView. Every case that opens
        // another screen except chat clears isBack and logs its own analytics event first.
        switch (id) {
            //收藏
            case R.id.collect:
                // Collecting requires Constant.isLogin; otherwise the tap does nothing here.
                if (Constant.isLogin(this)) {
                    Map<String, String> mapCollect = new HashMap<>();
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", getIntent().getStringExtra("projectId"));
                    mapCollect.put("type", "03");
                    mapCollect.put("childType", "0302");
                    // The same parameter map is posted to the delete or the save endpoint, chosen
                    // by collectState.
                    if (collectState) {//已经收藏
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/delUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // Only a successful response flips collectState and
                                        // restyles the button, so a failed request leaves the UI
                                        // matching the last known server state.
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
                                        // On success the button takes the collected style, the
                                        // same red style checkFocus uses when the data code is not
                                        // "1".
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
            //查看全部简介
            case R.id.look_content:
                Intent contentIntent = new Intent(this, WebViewLoadActivity.class);
                contentIntent.putExtra("title", "查看全部简介");
                // The full synopsis is shown as a web page: a relative path with type=story and
                // the project id, opened in WebViewLoadActivity.
                contentIntent.putExtra("url", "common/default_text.html?type=story&id=" + getIntent().getStringExtra("projectId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("projectId"), "00302", curPoint, "6100");

                startActivity(contentIntent);
                break;
            case R.id.tv_connect:
                // Chat needs the owner and shop ids from the detail response, so the tap is
                // ignored until bean is loaded.
                if (bean == null) {
                    break;
                }
                Intent intent1 = new Intent(this, WebViewLoadActivity.class);
                intent1.putExtra("title", "聊天界面");
                // The user's name is URI-encoded because it may hold spaces or non-ASCII text; the
                // project owner's id appears as both "to" and "toUserId".
                intent1.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + bean.getData().getUserId() + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=" + bean.getData().getShopId() + "&productId=" + getIntent().getStringExtra("projectId") + "&type=buyer&toUserId=" + bean.getData().getUserId() + "&productType=3&init=0");
                intent1.putExtra("title_state", false);
                startActivity(intent1);


                break;
            case R.id.look_total_actor://查看全部角色
                Intent totalActorIntent = new Intent(this, WebViewLoadActivity.class);
                totalActorIntent.putExtra("title", "招募角色");
                // The full role list opens as a web page for this project id, logged with target
                // code "6083"; positions and content below follow the same pattern with codes
                // "6101" and "6102".
                totalActorIntent.putExtra("url", "art_details/all_role.html?projectId=" + getIntent().getStringExtra("projectId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("projectId"), "00302", curPoint, "6083");

                startActivity(totalActorIntent);
                break;
            case R.id.find_look_total://查看全部职位
                Intent findPositionIntent = new Intent(this, WebViewLoadActivity.class);
                findPositionIntent.putExtra("title", "招募职位");
                findPositionIntent.putExtra("url", "art_details/all_positions.html?projectId=" + getIntent().getStringExtra("projectId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("projectId"), "00302", curPoint, "6101");

                startActivity(findPositionIntent);
                break;
            case R.id.find_content_look_total://查看全部内容
                Intent findContentIntent = new Intent(this, WebViewLoadActivity.class);
                findContentIntent.putExtra("title", "找内容");
                findContentIntent.putExtra("url", "art_details/all_content.html?projectId=" + getIntent().getStringExtra("projectId"));
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("projectId"), "00302", curPoint, "6102");

                startActivity(findContentIntent);
                break;
        }
    }

    /**
     * Re-runs both requests from initData; the comment request from initView is not repeated here.
     */
    @Override
    protected void connectNetLoadData() {
        initData();
    }

    /**
     * Analytics state: start_time is set on each resume, isBack decides whether onPause logs a
     * leave event, and curPoint is the fixed page code sent as scan and box id.
     */
    private Long start_time;
    private Long end_time;
    private boolean isBack = true;
    private String curPoint = "3021";


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting isBack on each resume makes a later onPause log again unless a click clears it
        // before leaving.
        isBack = true;
        start_time = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logged only when no click has already recorded the exit; the "fromAct" extra fills both
        // from and to, with "-" used when it is empty.
        if (isBack) {
            toBuriedPoint(getIntent().getStringExtra("projectId"), "00302", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
        }
    }

    /**
     * Records one scan event through BuriedPointfManager with this page's code, the product id and
     * type, where the user came from and is going to, and the seconds since the last onResume. It
     * requires onResume to have set start_time first.
     */
    private void toBuriedPoint(String pid, String ptype, String fromURL, String toURL) {
        end_time = System.currentTimeMillis();
        // Integer division truncates: resuming at 10000 ms and logging at 25500 ms gives a
        // timeline of 15.
        long timeStamp = (end_time - start_time) / 1000;
        new BuriedPointfManager(this);
        Map map = new HashMap();
        map.put("scan", curPoint);//热区坐标
        //热区属性
        map.put("box", new BuriedPointfManager.BoxBean(curPoint, pid, ptype));
        // TextUtils.isEmpty treats null and "" alike, so either one is sent as "-" for the from
        // and to fields.
        map.put("fromURL", TextUtils.isEmpty(fromURL) ? "-" : fromURL);
        map.put("toURL", TextUtils.isEmpty(toURL) ? "-" : toURL);
        map.put("timeline", timeStamp + "");
        BuriedPointfManager.saveBuriedPointData(this, "scan", map);
    }

}
