/*
 * Builds a platform dashboard screen with a grid of shortcut entries, income and trade figures,
 * fixed placeholder conversion stats, and a two-pane list of pending work. PlatformRunCentermpl is
 * created with this activity as its callback. setDatas asks it for yield and waiting-event data,
 * and the replies arrive in getIncomeBean, getTradeBean and getWaitEventBean, which fill the text
 * views and the two MyAdapter lists. The left adapter holds six category rows whose badge counts
 * are totals computed from the matching right-hand group. Tapping a left row checks it and makes
 * the right adapter show the group at the same index. The latest income data is kept so the
 * look-more control can open a pie chart, which is built once and dismissed in onDestroy.
 */
package com.melremex.mvm.activity.server;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.operation.OperationAndMonitoring;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridImageAdapter;
import com.melremex.mvm.bean.BeanActivityJump;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.busi.mystore.MyStoreImpl;
import com.melremex.mvm.busi.platformRunCenter.PlatformRunCentermpl;
import com.melremex.mvm.busi.platformRunCenter.WaitEventBean;
import com.melremex.mvm.busi.platformRunCenter.YieldBean;
import com.melremex.mvm.dialog.DialogPieChart;
import com.melremex.mvm.utils.CommonUtils;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.widget.AlignTextView;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.SpringProgressView;
import com.melremex.mvm.widget.StarBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the grid's item listener and as the CallBack target, so grid taps and data
 * replies all come back through methods of this class.
 */
public class ServerActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener, PlatformRunCentermpl.CallBack {

    /**
     * Created in initView with this activity as its CallBack; the CallBack methods below receive
     * its replies.
     */
    private PlatformRunCentermpl busi;
    private RecyclerView recyclerView;
    /**
     * Replaced by busi.initListData() in initData; onItemClick indexes into it by adapter
     * position, so it must stay the same list that GridImageAdapter shows.
     */
    private List<BeanActivityJump> list = new ArrayList<>();
    /**
     * Column count passed to the grid's GridLayoutManager.
     */
    private int SPAN_COUNT = 4;
    private TextView tv_item1, tv_item2, tv_item3, tv_item4, tv_item5, tv_item6;
    private ListViewInScrollView listview_left, listview_right;
    private ScrollView background_layout;
    /**
     * adapterleft shows the six category rows and adapterRight shows the detail group for the
     * selected row; their positions must stay aligned.
     */
    MyAdapter adapterleft, adapterRight;
    private TextView transfer_ability, transfer_num_transfer, transfer_num_wait, transfer_num_being, transfer_num_finish, transfer_time, transfer_num;
    private TextView tv_yield1, tv_yield2;
    private RelativeLayout rl_nowdata, rl_transfer;
    private ImageView iv_lookmore;
    /**
     * Built on the first iv_lookmore click that has nonzero income; dismissed and cleared in
     * onDestroy.
     */
    DialogPieChart dialogPieChart;
    private View view_backgroud;
    SpringProgressView circleRangeView;

    /**
     * Left empty; this screen's requests are started from setDatas during initView.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_platform_run_center, true, getString(R.string.platform_run_center), this);
        // busi must exist before setDatas runs below, since setDatas calls it.
        busi = new PlatformRunCentermpl(this);

        recyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        listview_left = ((ListViewInScrollView) findViewById(R.id.listview_left));
        listview_right = ((ListViewInScrollView) findViewById(R.id.listview_right));
        background_layout = ((ScrollView) findViewById(R.id.background_layout));

        rl_nowdata = ((RelativeLayout) findViewById(R.id.rl_nowdata));
        rl_transfer = ((RelativeLayout) findViewById(R.id.rl_transfer));
        iv_lookmore = ((ImageView) findViewById(R.id.iv_lookmore));
        tv_yield1 = ((TextView) findViewById(R.id.tv_yield1));
        tv_yield2 = ((TextView) findViewById(R.id.tv_yield2));

        view_backgroud = findViewById(R.id.view_background);
        tv_item1 = ((TextView) findViewById(R.id.tv_item1));
        tv_item2 = ((TextView) findViewById(R.id.tv_item2));
        tv_item3 = ((TextView) findViewById(R.id.tv_item3));
        tv_item4 = ((TextView) findViewById(R.id.tv_item4));
        tv_item5 = ((TextView) findViewById(R.id.tv_item5));
        tv_item6 = ((TextView) findViewById(R.id.tv_item6));

        transfer_num = ((TextView) findViewById(R.id.transfer_num));
        transfer_time = ((TextView) findViewById(R.id.transfer_time));
        transfer_ability = ((TextView) findViewById(R.id.transfer_ability));
        transfer_num_finish = ((TextView) findViewById(R.id.transfer_num_finish));
        transfer_num_being = ((TextView) findViewById(R.id.transfer_num_being));
        transfer_num_wait = ((TextView) findViewById(R.id.transfer_num_wait));
        transfer_num_transfer = ((TextView) findViewById(R.id.transfer_num_transfer));
        circleRangeView = ((SpringProgressView) findViewById(R.id.circleRangeView));
        // setDatas fills placeholders and fires both data requests, so every view it or the
        // callbacks touch must be looked up above this call.
        setDatas();

        // The ids of these three views are the ones handled by the cases in onClick(int).
        initListeners(rl_nowdata, iv_lookmore, rl_transfer);
    }

    private void setDatas() {

        // Both requests report back through the CallBack methods. getWaitEventBean then reads rows
        // 0 to 5 of adapterleft, which initData creates.
        busi.getYieldData(this);
        busi.getWaitEventData(this);
        StarBar starbar = (StarBar) findViewById(R.id.starbar);
        // The star mark is fixed at 4 rather than taken from fetched data.
        starbar.setStarMark(Float.parseFloat("4"));
        // 设置背景高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view_backgroud.getLayoutParams();
        // LayoutParams height is in raw pixels, so 60 is not scaled by screen density.
        params.height = 60;
        view_backgroud.setLayoutParams(params);
        // 转制能力
        int red = getResources().getColor(R.color.btn_red);
        // The transfer figures are zero placeholders; no method in this class updates them later.
        transfer_num.setText(CommonUtils.filterNumber("0个", red));
        transfer_time.setText(CommonUtils.filterNumber("0小时", red));
        transfer_ability.setText(CommonUtils.filterNumber("0个/小时", red));
        transfer_num_finish.setText(CommonUtils.filterNumber("0个", red));
        transfer_num_being.setText(CommonUtils.filterNumber("0个", red));
        transfer_num_wait.setText(CommonUtils.filterNumber("0个", red));
        transfer_num_transfer.setText(CommonUtils.filterNumber("0个", red));

        // 圆形进度条
        circleRangeView.setMaxCount(100);
        // Current equals the maximum, so the ring is drawn full; setBar separately supplies 35,
        // 100 and a label.
        circleRangeView.setCurrentCount(100);
        circleRangeView.setBar(35, 100, "优秀");

        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Wrap content lets the grid take its full height inside the outer ScrollView.
        recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 底部增加高
        int bt = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // bt is 20dp converted to pixels for the device density, for example 40 px at density 2.0,
        // and is applied only as bottom padding.
        recyclerView.setPadding(0, 0, 0, bt);
    }

    @Override
    protected void initData() {
        // The grid list is replaced here, and onItemClick reads this same field, so grid positions
        // map straight to its entries.
        list = busi.initListData();
        GridImageAdapter adapter = new GridImageAdapter(list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // Tells RecyclerView that adapter content changes do not change the view's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // left
        List<List<TwoParasBean>> leftList = new ArrayList<>();
        // One group of six rows in a fixed order. getWaitEventBean writes counts into rows 0 to 5
        // by index, and the right groups follow the same order. Only the first row starts checked,
        // and every key starts at 0, so no badge shows until counts arrive.
        List<TwoParasBean> list1 = new ArrayList<>();
        list1.add(new TwoParasBean("0", "商品审核", true));
        list1.add(new TwoParasBean("0", "店铺审核", false));
        list1.add(new TwoParasBean("0", "手动转制", false));
        list1.add(new TwoParasBean("0", "制作密钥", false));
        list1.add(new TwoParasBean("0", "平台发货", false));
        list1.add(new TwoParasBean("0", "消息与纠纷处理", false));
        leftList.add(list1);

        // With mPo at 0, setList makes this single group the left adapter's curList.
        adapterleft = new MyAdapter("left", R.layout.item_biao_text);
        adapterleft.setList(leftList);
        listview_left.setAdapter(adapterleft);
        // right
        adapterRight = new MyAdapter("right", R.layout.item_5_text);
        listview_right.setAdapter(adapterRight);
    }

    /**
     * Holds the last income data received. It stays null until getIncomeBean runs, which is why
     * the iv_lookmore case checks it.
     */
    private YieldBean.DataBean.TodayIncomeBean bean = null;

    @Override
    public void getIncomeBean(Object data) {
        // The Object from busi is cast to the income type; any other runtime type throws
        // ClassCastException.
        bean = (YieldBean.DataBean.TodayIncomeBean) data;
        // The income is turned into a string and passed through setTextDot, and its percentage is
        // shown alongside it in tv_yield1.
        CommonUtils.setTextStyle(this, 3, 18, "今日收益（元）", CommonUtils.setTextDot("" + bean.getTodayIncome()), bean.getPersent(), tv_yield1);
    }

    @Override
    public void getTradeBean(Object o) {
        YieldBean.DataBean.TodayTradeBean bean = (YieldBean.DataBean.TodayTradeBean) o;
        CommonUtils.setTextStyle(this, 3, 18, "今日平台交易额（元）", CommonUtils.setTextDot("" + bean.getTransactionTotal()), bean.getTransactionPersent(),
                tv_yield2);
        // These three count rows use style 3 with a percentage. The conversion-rate rows below use
        // style 2 with an empty percentage.
        CommonUtils.setTextStyle(this, 3, "今日成交订单数（单）", bean.getOrderCount(), bean.getOrderPersent(), tv_item1);
        CommonUtils.setTextStyle(this, 3, "今日访客数（人）", bean.getVisitor(), bean.getVisitorPersent(), tv_item2);
        CommonUtils.setTextStyle(this, 3, "今日浏览量", bean.getPV(), bean.getPVPersent(), tv_item3);
        // Each rate arrives as a decimal string, is parsed to double, passed through keepTow and
        // suffixed with %. A non-numeric string makes parseDouble throw NumberFormatException.
        CommonUtils.setTextStyle(this, 2, "下单转化率", FormatStr.keepTow(Double.parseDouble(bean.getBrowseOrder())) + "%", "", tv_item4);
        CommonUtils.setTextStyle(this, 2, "下单-支付转化率", FormatStr.keepTow(Double.parseDouble(bean.getOrderCompletion())) + "%", "", tv_item5);
        CommonUtils.setTextStyle(this, 2, "支付转化率", FormatStr.keepTow(Double.parseDouble(bean.getBrowsePay())) + "%", "", tv_item6);
    }

    @Override
    public void getWaitEventBean(Object o) {
        // Six groups are added in the same order as the left rows, so group i belongs to left row
        // i.
        List<List<TwoParasBean>> rightList = new ArrayList<>();
        WaitEventBean.DataBean bean = (WaitEventBean.DataBean) o;
        // right 1
        WaitEventBean.DataBean.ProductCheckBean productCheck = bean.getProductCheck();
        List<TwoParasBean> listRight1 = new ArrayList<>();
        // The key is the category label and the value embeds the count. The right pane's click
        // handler looks for the pending-review text in the value to build its jump key.
        listRight1.add(new TwoParasBean("电影", "待审核" + productCheck.getProductNum() + "个", ""));
        listRight1.add(new TwoParasBean("卡拉OK", "待审核" + productCheck.getKaraokeNum() + "个", ""));
        listRight1.add(new TwoParasBean("游戏", "待审核" + productCheck.getGameNum() + "个", ""));
        listRight1.add(new TwoParasBean("内容", "待审核" + productCheck.getContentNum() + "个", ""));
        listRight1.add(new TwoParasBean("需求", "待审核" + productCheck.getDemandNum() + "个", ""));
        listRight1.add(new TwoParasBean("影人", "待审核" + productCheck.getPersonnelNum() + "个", ""));
        listRight1.add(new TwoParasBean("项目", "待审核" + productCheck.getProjectNum() + "个", ""));
        listRight1.add(new TwoParasBean("广告", "待审核" + productCheck.getAdvertNum() + "个", ""));
        listRight1.add(new TwoParasBean("想法", "待审核" + productCheck.getIdeaNum() + "个", ""));

        // The sum of the nine counts becomes the left badge. For example, counts 2,0,1,0,0,0,0,3,0
        // give 6. Every count must be an integer string or parseInt throws NumberFormatException.
        int sums1 = Integer.parseInt(productCheck.getProductNum()) + Integer.parseInt(productCheck.getKaraokeNum())
                + Integer.parseInt(productCheck.getGameNum()) + Integer.parseInt(productCheck.getContentNum())
                + Integer.parseInt(productCheck.getDemandNum()) + Integer.parseInt(productCheck.getPersonnelNum())
                + Integer.parseInt(productCheck.getProjectNum()) + Integer.parseInt(productCheck.getAdvertNum())
                + Integer.parseInt(productCheck.getIdeaNum());
        // left 设置个数
        TwoParasBean twoParasBean1 = (TwoParasBean) adapterleft.getItem(0);
        // Writes into the bean held in the left adapter's current rows, so the
        // notifyDataSetChanged below redraws the badge.
        twoParasBean1.setKey(sums1 + "");
        rightList.add(listRight1);

        // right 2
        WaitEventBean.DataBean.ShopCheckBean shopCheck = bean.getShopCheck();
        List<TwoParasBean> listRight2 = new ArrayList<>();
        listRight2.add(new TwoParasBean("个人开店", "待审核" + shopCheck.getPersonalShopNum() + "个", ""));
        listRight2.add(new TwoParasBean("企业开店", "待审核" + shopCheck.getBusinessShopNum() + "个", ""));
        listRight2.add(new TwoParasBean("个人设置", "待审核" + shopCheck.getPersonalSetupNum() + "个", ""));
        listRight2.add(new TwoParasBean("企业设置", "待审核" + shopCheck.getBusinessSetupNum() + "个", ""));
        // For example, counts 1, 2, 0 and 3 sum to 6 for left row 1.
        int sums2 = Integer.parseInt(shopCheck.getPersonalShopNum()) + Integer.parseInt(shopCheck.getBusinessShopNum())
                + Integer.parseInt(shopCheck.getPersonalSetupNum()) + Integer.parseInt(shopCheck.getBusinessSetupNum());
        // left 设置个数
        TwoParasBean twoParasBean2 = (TwoParasBean) adapterleft.getItem(1);
        twoParasBean2.setKey(sums2 + "");
        rightList.add(listRight2);
        // right 3
        WaitEventBean.DataBean.ConvertChcekBean convertChcek = bean.getConvertChcek();
        List<TwoParasBean> listRight3 = new ArrayList<>();
        listRight3.add(new TwoParasBean("影像作品", "待转制" + convertChcek.getProductConvertNum() + "个", ""));
        listRight3.add(new TwoParasBean("广告", "待转制" + convertChcek.getAdvertConvertNum() + "个", ""));
        int sums3 = Integer.parseInt(convertChcek.getProductConvertNum()) + Integer.parseInt(convertChcek.getAdvertConvertNum());
        // left 设置个数
        TwoParasBean twoParasBean3 = (TwoParasBean) adapterleft.getItem(2);
        twoParasBean3.setKey(sums3 + "");
        rightList.add(listRight3);
        // right 4
        WaitEventBean.DataBean.MakeKDMBean makeKDM = bean.getMakeKDM();
        List<TwoParasBean> listRight4 = new ArrayList<>();
        // The key is empty, so the right adapter hides tv_left for this group and its click
        // handler passes the value text instead.
        listRight4.add(new TwoParasBean("", "未上传" + makeKDM.getMakekdmNum() + "个", ""));
        // left 设置个数
        TwoParasBean twoParasBean4 = (TwoParasBean) adapterleft.getItem(3);
        // The key is set straight from the string without parsing; MyAdapter.getView parses it
        // with Integer.parseInt when it draws the badge.
        twoParasBean4.setKey(makeKDM.getMakekdmNum());
        rightList.add(listRight4);
        // right 5
        WaitEventBean.DataBean.PlatformGoodsBean platformGoods = bean.getPlatformGoods();
        List<TwoParasBean> listRight5 = new ArrayList<>();
        listRight5.add(new TwoParasBean("", "待发货订单" + platformGoods.getPlatformNum() + "个", ""));
        // left 设置个数
        TwoParasBean twoParasBean5 = (TwoParasBean) adapterleft.getItem(4);
        twoParasBean5.setKey(platformGoods.getPlatformNum());
        rightList.add(listRight5);
        // right 6
        WaitEventBean.DataBean.MessageBean message = bean.getMessage();
        List<TwoParasBean> listRight6 = new ArrayList<>();
        listRight6.add(new TwoParasBean("", "待处理纠纷" + message.getDisputeNum() + "个", ""));
        listRight6.add(new TwoParasBean("", "待处理消息" + message.getMessageNum() + "个", ""));
        int sums6 = Integer.parseInt(message.getDisputeNum()) + Integer.parseInt(message.getMessageNum());
        // left 设置个数
        TwoParasBean twoParasBean6 = (TwoParasBean) adapterleft.getItem(5);
        twoParasBean6.setKey(sums6 + "");
        rightList.add(listRight6);

        // Redraws the left badges once all six keys are set.
        adapterleft.notifyDataSetChanged();
        // setList shows the group at the right adapter's current mPo, which is 0 on first load and
        // otherwise keeps the row the user selected.
        adapterRight.setList(rightList);

        // Scrolls the outer ScrollView back to the top once both lists are filled.
        background_layout.smoothScrollTo(0, 0);
    }

    /**
     * Marks only the row at position as checked and all others unchecked, changing the given list
     * in place and returning that same list. For example, position 2 of six rows leaves only row 2
     * checked. A position outside the list leaves every row unchecked.
     */
    private List<TwoParasBean> recoverData(List<TwoParasBean> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {

                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
        return list;
    }

    @Override
    public void showPro() {
        // Lets busi show the BaseActivity progress indicator while a request runs.
        showProgress();
    }

    @Override
    public void hidePro() {
        hideProgress();
    }

    @Override
    protected void onClick(int id){
        // super.onClick runs first for every id; the cases below add this screen's navigation on
        // top.
        super.onClick(id);
        switch (id) {
            case R.id.rl_nowdata:
                startActivity(new Intent(this, OperationAndMonitoring.class));
                break;
            case R.id.iv_lookmore:
                // Nothing happens until getIncomeBean has stored income data.
                if (bean != null) {
                    // An income that parses to exactly zero shows a toast and returns before any
                    // chart is built.
                    if (Double.parseDouble(bean.getTodayIncome()) == 0) {
                        Toast.makeText(this, "今日暂无收益", Toast.LENGTH_LONG).show();
                        return;
                    }
                    List<YieldBean.DataBean.TodayIncomeBean.TodayIncomeListBean> todayIncomeList = bean.getTodayIncomeList();
                    List<String> contents = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    List<Float> percent = new ArrayList<>();

                    // Only entries with positive income become slices. For example, incomes 0, 30
                    // and 70 give two slices valued 30 and 70, each labelled with its order count
                    // and amount. names, contents and percent stay index-aligned.
                    for (int i = 0; i < todayIncomeList.size(); i++) {
                        // String.valueOf before parsing accepts getIncome whatever type it
                        // returns.
                        float num = Float.parseFloat(String.valueOf(todayIncomeList.get(i).getIncome()));
                        if (num > 0) {
                            contents.add(Integer.parseInt(String.valueOf(todayIncomeList.get(i).getNum())) + "单," +
                                    todayIncomeList.get(i).getIncome() + "元");
                            names.add(todayIncomeList.get(i).getOrderType());
                            percent.add(num);
                        }
                    }
                    // The dialog is built only once. Later clicks show the same dialog with the
                    // slices from that first build, so on those clicks the lists built above go
                    // unused.
                    if (null == dialogPieChart) {
                        // This local MyStoreImpl is used only to get a colour list sized to the
                        // number of slices.
                        MyStoreImpl busi = new MyStoreImpl(this);
                        dialogPieChart = new DialogPieChart(this, "收益占比来源",
                                names, contents, percent, busi.getColorList(names.size()));
                    }
                    dialogPieChart.show();
                }

                break;
            case R.id.rl_transfer:
                Intent intent = new Intent(this, ServerStoreActivity.class);
                // Passes a title string under the key "title" for ServerStoreActivity.
                intent.putExtra("title", getResources().getString(R.string.server_item_title_mgr_merchandise_change));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the list field, which is the same list the grid adapter shows.
        BeanActivityJump bean = list.get(position);
        Intent intent = new Intent(this, bean.getClazz());
        Bundle bundle = bean.getBundle();
        // Extras are added only when the entry carries a bundle.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * One adapter class serves both panes. It holds groups of rows in list, displays only curList,
     * and type picks which views get bound. The left instance uses one group and tracks a checked
     * row, while the right instance switches groups through setPos.
     */
    class MyAdapter extends BaseAdapter {
        List<List<TwoParasBean>> list = new ArrayList<>();
        List<TwoParasBean> curList = new ArrayList<>();
        /**
         * Index of the group being shown. It is kept across setList calls, and for the right pane
         * it also chooses the label alignment in getView.
         */
        int mPo = 0;

        public MyAdapter(String type, int layout) {
            this.type = type;
            this.layout = layout;
        }

        /**
         * Either "left" or "right"; getView binds no views for any other value.
         */
        String type;
        int layout;

        public void setList(List<List<TwoParasBean>> list) {
            this.list = list;
            // list must hold more than mPo groups, or list.get throws IndexOutOfBoundsException.
            this.curList = list.get(mPo);
            notifyDataSetChanged();
        }

        /**
         * Replaces only the rows shown, leaving list and mPo unchanged.
         */
        public void setLeftList(List<TwoParasBean> list) {
            curList = list;
            notifyDataSetChanged();
        }

        /**
         * po is kept and used once the groups are set. The left row position is passed here, so left rows and
         * right groups must match one to one.
         */
        public void setPos(int po) {
            this.mPo = po;
            // An out-of-range position keeps the current group but still stores mPo, which getView
            // then uses for alignment.
            if (mPo < list.size()) {
                curList = list.get(mPo);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return curList.size();
        }

        @Override
        public Object getItem(int position) {
            return curList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            // A view is inflated and its holder filled only when nothing is recycled; a recycled
            // view reuses the holder stored in its tag.
            if (convertView == null) {
                view = LayoutInflater.from(ServerActivity.this).inflate(layout, parent, false);
                holder = new ViewHolder();
                // Only the fields for this pane's type are looked up, and the rest stay null.
                if ("left".equals(type)) {
                    holder.textview = ((TextView) view.findViewById(R.id.textview));
                    holder.view = view.findViewById(R.id.view_left);
                    holder.tv_number = ((TextView) view.findViewById(R.id.tv_number));
                    holder.tv_number2 = ((TextView) view.findViewById(R.id.tv_number2));
                    holder.rl_item = ((RelativeLayout) view.findViewById(R.id.rl_item));
                } else if ("right".equals(type)) {
                    holder.tv_left = ((AlignTextView) view.findViewById(R.id.tv_left));
                    holder.tv_right = ((TextView) view.findViewById(R.id.tv_right));
                    holder.rl_right = ((RelativeLayout) view.findViewById(R.id.rl_right));
                }

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if ("left".equals(type)) {
                // A checked row shows the indicator view on a white background, and other rows use
                // the line colour.
                if (curList.get(position).isChecked()) {
                    holder.view.setVisibility(View.VISIBLE);
                    holder.rl_item.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    holder.view.setVisibility(View.INVISIBLE);
                    holder.rl_item.setBackgroundColor(getResources().getColor(R.color.line));
                }

                // A key of 0 hides both badges. The last row shows its count in tv_number2 and
                // other rows use tv_number. For example, 1200 shows 999+ and 45 shows 45. The key
                // must be an integer string.
                int num = Integer.parseInt(curList.get(position).getKey());
                if (num == 0) {
                    holder.tv_number.setVisibility(View.GONE);
                    holder.tv_number2.setVisibility(View.GONE);
                } else if (position == curList.size() - 1) {
                    holder.tv_number.setVisibility(View.GONE);
                    holder.tv_number2.setVisibility(View.VISIBLE);
                    holder.tv_number2.setText(num > 999 ? "999+" : "" + num);
                } else {
                    holder.tv_number.setVisibility(View.VISIBLE);
                    holder.tv_number2.setVisibility(View.GONE);
                    holder.tv_number.setText(num > 999 ? "999+" : "" + num);
                }
                holder.textview.setText(curList.get(position).getValues());
                // position is captured at bind time, and the listener is replaced on every bind,
                // so a recycled view reacts for the row it currently shows.
                holder.textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks this row in the left pane's rows, then makes the right pane show
                        // the group at the same index.
                        adapterleft.setLeftList(recoverData(curList, position));
                        adapterRight.setPos(position);
                    }
                });
            } else {

                // The label is made visible first because a recycled view may have been hidden for
                // groups 3 and up.
                holder.tv_left.setVisibility(View.VISIBLE);
                // Groups 0 and 2 align labels to length 5 and group 1 to length 7. Groups from 3
                // on have empty keys, so their label is hidden.
                if (mPo == 0 || 2 == mPo) {
                    holder.tv_left.setAlignLength(5);
                } else if (1 == mPo) {
                    holder.tv_left.setAlignLength(7);
                } else {
                    holder.tv_left.setVisibility(View.GONE);
                }

                // With a label, the value sits at the start of the row; without one, it is
                // centred.
                if (holder.tv_left.getVisibility() != View.GONE) {

                    holder.tv_left.setText(curList.get(position).getKey() + "：");
                    holder.tv_right.setGravity(Gravity.START);
                } else {
                    holder.tv_right.setGravity(Gravity.CENTER);
                }


                holder.tv_right.setText(CommonUtils.filterNumber(curList.get(position).getValues(), getResources().getColor(R.color.btn_red)));
                // The jump key is the label plus a suffix chosen from the value text. For example,
                // label 广告 gives 广告审核 in group 0 and 广告转制 in group 2. When the key is empty, as in
                // groups 3 to 5, the value text is passed instead.
                holder.rl_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String key = curList.get(position).getKey();
                        if (curList.get(position).getValues().contains("待审核")) {
                            key += "审核";
                        } else if (curList.get(position).getValues().contains("待转制")) {
                            key += "转制";
                        }
                        CommonIntentListActivity.setJumpActivity(ServerActivity.this, "".equals(key) ? curList.get(position).getValues() : key);
                    }
                });
            }


            return view;
        }

        /**
         * Left rows fill rl_item, textview, view, tv_number and tv_number2; right rows fill
         * tv_left, tv_right and rl_right.
         */
        class ViewHolder {
            RelativeLayout rl_item;
            TextView textview;
            View view;
            TextView tv_number;
            TextView tv_number2;
            AlignTextView tv_left;
            TextView tv_right;
            RelativeLayout rl_right;
        }
    }

    @Override
    public void commitFailed(String msg) {
        // Only the progress indicator is hidden; msg is not shown to the user.
        hideProgress();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the chart dialog so it does not outlive the activity's window, then clears the
        // field.
        if (dialogPieChart != null) {
            dialogPieChart.dismiss();
            dialogPieChart = null;
        }
    }
}
