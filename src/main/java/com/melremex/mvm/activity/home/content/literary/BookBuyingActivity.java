/*
 * Lets a reader buy parts of a book. It builds the purchase page from the work's directory, taken
 * from the launching intent or fetched with loadData, offering whole-book, per-page and
 * per-chapter pricing modes. It keeps a running total while rows are picked, creates an order, and
 * hands payment to Alipay, WeChat Pay or UnionPay. Both directory paths run resetSellType, then
 * getSellList, which ends in resetPrice. The total lives in the `one` TextView, as label text and
 * as a plain tag; the tag is sent as the order price and payment amount, so every selection change
 * rewrites it. Each channel's outcome goes into static fields of WXPayEntryActivity.
 */
package com.melremex.mvm.activity.home.content.literary;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.order.OrderActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.CatalogSellAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.BeanWechatPay;
import com.melremex.mvm.bean.home.BeanContentDirectory;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.AESUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PayResult;
import com.melremex.mvm.utils.RSAUtils;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买本书
 */
public class BookBuyingActivity extends BaseActivity implements CatalogSellAdapter.OnItemClickListener {

    /**
     * Grid of formats to buy in; only the e-book entry is ever added to its list.
     */
    private RecyclerView typesAll;
    /**
     * Grid of pricing modes (whole book, page, chapter), built by resetSellType from the
     * directory's three prices.
     */
    private RecyclerView types;
    /**
     * List of sellable rows; the rows shown are whichever of mListPage or mListSection matches the
     * selected pricing mode.
     */
    private RecyclerView bookCatalog;
    private TextView tip;
    private TextView one;
    private TextView two;
    /**
     * Format choices; always refilled with a single preselected e-book entry, so createOrder
     * reaches its electronic branch.
     */
    private List<GridItemAdapter.DataBean> typesList = new ArrayList<>();
    /**
     * Pricing modes offered, in the order whole book, page, chapter, each present only when its
     * price is nonempty and nonzero; at most one is selected.
     */
    private List<GridItemAdapter.DataBean> typesAllList = new ArrayList<>();
    /**
     * Rows shown by the catalog adapter. The adapter was built on this same list instance, so
     * switching modes clears and refills it in place rather than replacing it.
     */
    private List<CatalogSellAdapter.ChapterBean> mList = new ArrayList<>();
    /**
     * Page rows built by getSellList from the directory's page list; flagged as file sections.
     */
    private List<CatalogSellAdapter.ChapterBean> mListPage = new ArrayList<>();
    /**
     * Chapter rows built by getSellList from the directory's section list.
     */
    private List<CatalogSellAdapter.ChapterBean> mListSection = new ArrayList<>();

    private GridItemAdapter typesAllAdapter;
    private GridItemAdapter typesAdapter;
    private CatalogSellAdapter adapter;

    /**
     * Work passed in the intent; its worksId goes into the directory request, every row and the
     * order request.
     */
    private ReadOnlineActivity.DataBean data;
    /**
     * Directory with prices and row lists; null until it comes from the intent or from loadData.
     */
    private BeanContentDirectory.DataBean dataContentBean;
    /**
     * Only the value 1 makes getSellList build page and chapter rows; any other value leaves both
     * lists empty.
     */
    private int readType = 1;

    private View mSelectAllLayout;//全选
    private View mSelectedView;//选中的状态图
    /**
     * Set from the order response and read again when a payment result is recorded.
     */
    private String orderId;
    private final String mMode = "00";

    @Override
    protected void initView() {

        setContentBaseView(R.layout.activity_content_literary_book_buy, true, "购买本书", this);

        typesAll = (RecyclerView) findViewById(R.id.types_all);
        types = (RecyclerView) findViewById(R.id.types);
        bookCatalog = (RecyclerView) findViewById(R.id.book_catalog);

        tip = (TextView) findViewById(R.id.tip);
        one = (TextView) findViewById(R.id.one);
        two = (TextView) findViewById(R.id.two);
        mSelectAllLayout = findViewById(R.id.select_layout);
        mSelectedView = findViewById(R.id.selected);
        // The total starts at zero. The tag keeps only the number, because the row handlers and
        // createOrder parse it back instead of the label text.
        one.setText("总价：0 元");
        one.setTag("0");
        // Registers the select-all row and the buy button; both ids are dispatched in
        // onClick(int).
        initListeners(mSelectAllLayout, two);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Required: loadData, getSellList and createOrder all read its worksId.
        data = (ReadOnlineActivity.DataBean) intent.getSerializableExtra("data");
        dataContentBean = (BeanContentDirectory.DataBean) intent.getSerializableExtra("dataContent");
        readType = intent.getIntExtra("readType", 1);

        // The list is cleared first so the e-book entry appears once, preselected.
        typesList.clear();
        typesList.add(new GridItemAdapter.DataBean("电子版", true));

        // The adapter reports row taps back to this activity through onItemClick(int, boolean).
        adapter = new CatalogSellAdapter(mList);
        adapter.setOnItemClickListener(this);
        typesAllAdapter = new GridItemAdapter(typesAllList);
        // Mode tap: marks only the tapped mode selected. It shows chapter rows for the chapter
        // mode and page rows for every other mode, including whole book. Every shown row is
        // selected and given the whole-book flag, and the total is recomputed. Example: tapping
        // the chapter mode with chapters priced 1.00 and 2.00 gives a total of 3.00.
        typesAllAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GridItemAdapter.DataBean data = null;
                for (int i = 0; i < typesAllList.size(); i++) {
                    if (i == position) {
                        data = typesAllList.get(i);
                    }
                    typesAllList.get(i).setSelected(i == position);
                }
                typesAllAdapter.notifyDataSetChanged();
                // Compares the mode's label text, so the labels must match those added in
                // resetSellType.
                boolean isAll = "全书".equals(data.getText());

                mList.clear();
                if ("章".equals(data.getText())) {
                    mList.addAll(mListSection);
                } else {
                    mList.addAll(mListPage);
                }
                // Rows carry the whole-book flag and selection themselves, and the adapter draws
                // from them; both are reset on every mode switch.
                for (CatalogSellAdapter.ChapterBean chapterBean : mList) {
                    chapterBean.setAll(isAll);
                    chapterBean.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                resetPrice(isAll);
            }
        });
        typesAdapter = new GridItemAdapter(typesList);
        // Format tap: keeps exactly one format selected; it does not change rows or total.
        typesAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < typesList.size(); i++) {
                    typesList.get(i).setSelected(i == position);
                }
                typesAdapter.notifyDataSetChanged();
            }
        });

        bookCatalog.setLayoutManager(new LinearLayoutManager(this));//垂直线性布局
        bookCatalog.setHasFixedSize(true);
        bookCatalog.setAdapter(adapter);
        // Both option grids show four entries per row.
        typesAll.setLayoutManager(new GridLayoutManager(this, 4));
        typesAll.setAdapter(typesAllAdapter);
        types.setLayoutManager(new GridLayoutManager(this, 4));
        types.setAdapter(typesAdapter);

        // A directory passed in by the caller skips the network round trip. Otherwise one is
        // fetched with a progress indicator, and readType is then recomputed from it.
        if (dataContentBean == null) {
           loadData(true);
        } else {
            resetSellType();
            getSellList(dataContentBean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * Posts worksId and the stored user id to fetch the directory. The result is handled in
     * onAfter, which runs after success and after failure alike. ParseJson.dataStatus decides
     * between parsing the body and showing a failure toast.
     */
    public void loadData(final boolean showProgress) {//加载书籍数据
        if (showProgress) {
            showProgress();
        }
        Map<String, String> map = new HashMap<>();
        map.put("worksId", data.getWorksId());
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/getWorksDirectory")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Hides only the indicator this call showed, so a silent reload leaves
                        // another indicator alone.
                        if (showProgress) {
                            hideProgress();
                        }
                        if (ParseJson.dataStatus(s)) {
                            //获取成功
                            BeanContentDirectory bean = new Gson().fromJson(s, BeanContentDirectory.class);
                            dataContentBean = bean.getData();
                            // The read type is taken from the fresh directory, overriding the
                            // intent value, before the rows are built.
                            readType = ReadOnlineActivity.getReadType(dataContentBean);

                            // Modes must be built before the rows, because onItemClick and
                            // createOrder later read the selected mode from typesAllList.
                            resetSellType();
                            getSellList(dataContentBean);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast("加载失败");
                        }
                    }
                });
    }

    //设置可售计价方式（是否可以单章、按页 购买）
    private void resetSellType() {
        // Adds a mode only when its price is nonempty and nonzero, and preselects the first one
        // added. Example: original "0", page "0.5", chapter "2" gives page (selected) then
        // chapter. Original "10" with the same others gives whole book (selected), page, chapter.
        typesAllList.clear();
        String commodity = dataContentBean.getOriginalPrice();//商品总价
        if (!TextUtils.isEmpty(commodity)) {
            BigDecimal originalPrice = new BigDecimal(commodity);
            if (originalPrice.doubleValue() != 0) {
                typesAllList.add(new GridItemAdapter.DataBean("全书", true));
            }
        }
        String pagePrice = dataContentBean.getPagePrice();//页的价格
        if (!TextUtils.isEmpty(pagePrice)) {
            BigDecimal pagePriceBig = new BigDecimal(pagePrice);
            if (pagePriceBig.doubleValue() != 0) {
                // Selected only when no whole-book entry precedes it.
                typesAllList.add(new GridItemAdapter.DataBean("页", typesAllList.size() < 1));
            }
        }
        String sectionPrice = dataContentBean.getSectionPrice();//章的价格
        if (!TextUtils.isEmpty(sectionPrice)) {
            BigDecimal sectionPriceBig = new BigDecimal(sectionPrice);
            if (sectionPriceBig.doubleValue() != 0) {
                // Selected only when it is the first entry, that is when neither whole book nor
                // page was added.
                typesAllList.add(new GridItemAdapter.DataBean("章", typesAllList.size() >= 1 ? false : true));
            }
        }
        typesAllAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the directory's page and section lists into rows, then picks the default visible list
     * and prices it. Entries whose readWords is "-1" are skipped. A row's buyable word count is
     * words minus readWords. Example: words 2000 and readWords 500 give wordsBuy "1500", and the
     * name gains " (可售出部分剩余 75.00 ％)".
     */
    private void getSellList(BeanContentDirectory.DataBean dataContentBean) {
        String sectionPrice = dataContentBean.getSectionPrice();
        String pagePrice = dataContentBean.getPagePrice();
        String orignalPrice = dataContentBean.getOriginalPrice();
        BigDecimal bigDecimal100 = new BigDecimal(100);
        if (1 == readType) {//按页、按章购买
            List<BeanContentDirectory.DataBean.WorksSectionListBean> worksPageList = dataContentBean.getWorksPageList();//按页购买
            if (worksPageList != null && worksPageList.size() > 0) {
                // Page rows are built only when a page price string is present; chapter rows have
                // no such check.
                if (!TextUtils.isEmpty(pagePrice)) {
                    for (BeanContentDirectory.DataBean.WorksSectionListBean worksSectionListBean : worksPageList) {
                        String readWords = worksSectionListBean.getReadWords();
                        if (!"-1".equals(readWords)) {
                            CatalogSellAdapter.ChapterBean bean = new CatalogSellAdapter.ChapterBean();
                            bean.setFileSection(true);
                            String sectionName = worksSectionListBean.getSingleName();

                            BigDecimal wordsBig = new BigDecimal(worksSectionListBean.getWords());//总字数

                            BigDecimal bigDecimal = new BigDecimal(readWords);//已阅读
                            BigDecimal subtract = wordsBig.subtract(bigDecimal);
                            // A row with nothing read keeps its plain name. Otherwise the
                            // remaining share is (words − read) × 100 / words, rounded half up to
                            // two decimals.
                            if (!"0".equals(readWords)) {
                                String bigDecimalStr = subtract.multiply(bigDecimal100).divide(wordsBig, 2, BigDecimal.ROUND_HALF_UP).toString();
                                sectionName = sectionName + " (可售出部分剩余 " + bigDecimalStr + " ％)";
                            }
                            bean.setSectionName(sectionName);
                            bean.setSectionNumber(worksSectionListBean.getSingleNum());
                            bean.setSectionId(worksSectionListBean.getSingleId());
                            bean.setWords(worksSectionListBean.getWords());//总字数
                            // intValue drops any fraction; this count is what createOrder sends as
                            // "words" for the row.
                            bean.setWordsBuy(subtract.intValue() + "");
                            bean.setWorksId(data.getWorksId());
                            // Each row carries its own price, used for the running totals when not
                            // buying the whole book.
                            bean.setSectionPrice(worksSectionListBean.getSinglePrice());
                            bean.setOriginalPrice(orignalPrice);

                            bean.setAll(true);
                            bean.setSelected(true);
                            mListPage.add(bean);
                        }
                    }
                }
            }

            //按章购买
            List<BeanContentDirectory.DataBean.WorksSectionListBean> worksSectionList = dataContentBean.getWorksSectionList();//按章购买列表
            if (worksSectionList != null && worksSectionList.size() > 0) {
                for (BeanContentDirectory.DataBean.WorksSectionListBean worksSectionListBean : worksSectionList) {
                    String readWords = worksSectionListBean.getReadWords();
                    if (!"-1".equals(readWords)) {
                        CatalogSellAdapter.ChapterBean bean = new CatalogSellAdapter.ChapterBean();
                        bean.setFileSection(false);
                        String sectionName = worksSectionListBean.getSingleName();

                        BigDecimal wordsBig = new BigDecimal(worksSectionListBean.getWords());//总字数

                        BigDecimal bigDecimal = new BigDecimal(readWords);//已阅读
                        BigDecimal subtract = wordsBig.subtract(bigDecimal);
                        if (!"0".equals(readWords)) {
                            String bigDecimalStr = subtract.multiply(bigDecimal100).divide(wordsBig, 2, BigDecimal.ROUND_HALF_UP).toString();
                            sectionName = sectionName + " (可售出部分剩余 " + bigDecimalStr + " ％)";
                        }
                        bean.setSectionName(sectionName);
                        bean.setSectionNumber(worksSectionListBean.getSingleNum());
                        bean.setSectionId(worksSectionListBean.getSingleId());
                        bean.setWords(worksSectionListBean.getWords());
                        bean.setWordsBuy(subtract.intValue() + "");
                        bean.setWorksId(data.getWorksId());
                        bean.setSectionPrice(worksSectionListBean.getSinglePrice());
                        bean.setOriginalPrice(orignalPrice);

                        bean.setAll(false);
                        bean.setSelected(true);
                        mListSection.add(bean);
                    }
                }
            }
        }

        // Default visible list when the original price is nonzero: page rows if any, else chapter
        // rows. Otherwise page rows if the page price is nonzero, else chapter rows if the chapter
        // price is. This matches the mode resetSellType preselects, since the whole-book and page
        // modes both show page rows.
        mList.clear();
        boolean isAll;
        if (!TextUtils.isEmpty(orignalPrice) && new BigDecimal(orignalPrice).doubleValue() != 0) {//总价为0，不可以全选
            isAll = true;
        } else {
            isAll = false;
        }

        if (isAll) {//默认值
            if (mListPage.size() > 0) {
                mList.addAll(mListPage);
            } else if (mListSection.size() > 0) {
                mList.addAll(mListSection);
            }
        } else {
            if (!TextUtils.isEmpty(dataContentBean.getPagePrice()) && new BigDecimal(dataContentBean.getPagePrice()).doubleValue() != 0) {//显示按页购买的
                mList.addAll(mListPage);
            } else if (!TextUtils.isEmpty(sectionPrice) && new BigDecimal(sectionPrice).doubleValue() != 0) {//显示按章购买的
                mList.addAll(mListSection);
            }
        }

        // Overrides the per-list whole-book flags set above with the actual default mode, and
        // starts with every row selected.
        for (CatalogSellAdapter.ChapterBean chapterBean : mList) {
            chapterBean.setAll(isAll);
            chapterBean.setSelected(true);
        }
        resetPrice(isAll);
    }

    //重置价格
    private void resetPrice(boolean isAll) {
        String orignalPrice = dataContentBean.getOriginalPrice();
        BigDecimal totalPrice = new BigDecimal(0d);
        try {
            if (isAll) {
                totalPrice = new BigDecimal(orignalPrice);
            } else {
                for (CatalogSellAdapter.ChapterBean chapterBean : mList) {
                    BigDecimal sectionPrice = new BigDecimal(chapterBean.getSectionPrice());
                    totalPrice = totalPrice.add(sectionPrice);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In whole-book mode rows can't be bought one by one, so the select-all row stops
        // responding to taps.
        mSelectAllLayout.setClickable(!isAll);//全书购买时不可全选
        // The check mark is shown because every caller has just selected all rows.
        mSelectedView.setSelected(true);
        String oneValue = FormatStr.getMoney(totalPrice.toString() + "");
        one.setText("总价： " + oneValue + " 元");
        // The formatted value becomes the tag, so later arithmetic parses FormatStr.getMoney
        // output.
        one.setTag(oneValue);

        if (isAll) {
            tip.setText("选择购买内容    (购买全本不可单选)");
            // With no rows to show in whole-book mode the hint is hidden; otherwise it explains
            // single selection is disabled.
            if (mList.size() < 1) {
                tip.setVisibility(View.GONE);
            } else {
                tip.setVisibility(View.VISIBLE);
            }
            // Whole-book mode resets the formats to the lone preselected e-book entry.
            typesList.clear();
            typesList.add(new GridItemAdapter.DataBean("电子版", true));
            typesAdapter.notifyDataSetChanged();
        } else {
            tip.setVisibility(View.VISIBLE);
            tip.setText("选择购买内容");
        }
    }

    /**
     * Row tap callback. In page or chapter mode the selection is always a prefix: tapping row k
     * selects rows 0..k, clears the rest, and the total is summed again. Example: rows 1.00, 2.00,
     * 3.00 and a tap on index 1 give 3.00. In any other mode the tapped row's price is added to or
     * subtracted from the tagged total according to isSelected.
     */
    @Override
    public void onItemClick(int position, boolean isSelected) {
        CatalogSellAdapter.ChapterBean chapterBean = mList.get(position);

        String text = "";
        // The first selected mode decides the branch; with none selected text stays empty and the
        // add-or-subtract branch runs.
        for (GridItemAdapter.DataBean dataBean : typesAllList) {
            if (dataBean.isSelected()) {
                text = dataBean.getText();
                break;
            }
        }
        if ("章".equals(text) || "页".equals(text)) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelected(i <= position ? true : false);
            }
            adapter.notifyDataSetChanged();
            try {
                BigDecimal totalPrice = new BigDecimal(0);
                for (CatalogSellAdapter.ChapterBean bean : mList) {
                    if (bean.isSelected()) {
                        BigDecimal sectionPrice = new BigDecimal(bean.getSectionPrice());
                        totalPrice = totalPrice.add(sectionPrice);
                    }
                }
                String value = FormatStr.getMoney(totalPrice.toString() + "");
                one.setText("总价： " + value + " 元");
                one.setTag(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Works from the stored total rather than re-summing; a tag BigDecimal can't parse
                // is caught and leaves the total unchanged.
                String oneValue = (String) one.getTag();
                BigDecimal oneBig = new BigDecimal(oneValue);
                BigDecimal sectionBig = new BigDecimal(chapterBean.getSectionPrice());//章节价格
                if (isSelected) {
                    oneBig = oneBig.add(sectionBig);
                } else {
                    oneBig = oneBig.subtract(sectionBig);
                }
                String valueStr = FormatStr.getMoney(oneBig.toString() + "");
                one.setText("总价： " + valueStr + " 元");
                one.setTag(valueStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // After a selection or in prefix mode, the check mark is on only when every row is
        // selected. A deselection in the other branch clears it at once.
        if (isSelected || "章".equals(text) || "页".equals(text)) {
            boolean selected = true;
            for (CatalogSellAdapter.ChapterBean bean : mList) {
                selected = bean.isSelected();
                if (!selected) {
                    break;
                }
            }
            mSelectedView.setSelected(selected);
        } else {
            mSelectedView.setSelected(false);
        }
    }


    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // The buy button starts order creation.
            case R.id.two:
                createOrder();
                break;
            case R.id.select_layout://选择全部
                // Toggles the check mark first, then applies its new state to every row. The total
                // becomes the sum of all row prices, skipping empty ones, or 0 when everything is
                // cleared.
                mSelectedView.setSelected(!mSelectedView.isSelected());
                boolean selected = mSelectedView.isSelected();
                BigDecimal totalPrice = new BigDecimal(0d);
                for (CatalogSellAdapter.ChapterBean bean : mList) {
                    bean.setSelected(selected);
                    if (selected) {
                        try {
                            if (!TextUtils.isEmpty(bean.getSectionPrice())) {
                                BigDecimal sectionBig = new BigDecimal(bean.getSectionPrice());//章节价格
                                totalPrice = totalPrice.add(sectionBig);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                String value = FormatStr.getMoney(totalPrice.toString() + "");
                one.setText("总价： " + value + " 元");
                one.setTag(value);
                break;
            default:
                break;
        }
    }


    /**
     * Derives the order type from the selected mode and format, with codes as listed where type is
     * put into the map. Whole book gives "1", chapter gives "2", page gives "4", and a
     * physical-book format gives "3". For "2" and "4" it collects the selected rows; an empty
     * selection stops with a toast before any request. The tagged total is sent as the price.
     */
    private void createOrder() {
        showProgress();

        String type = "2";

        boolean typeAll = false;
        String typeAllStr = "";

        // Records the selected mode's text and stops early on whole book, so typeAll is true only
        // in that mode.
        for (GridItemAdapter.DataBean dataBean : typesAllList) {//全书、页、章
            if (dataBean.isSelected()) {
                typeAllStr = dataBean.getText();
                if ("全书".equals(dataBean.getText())) {
                    typeAll = true;
                    break;
                }
            }
        }
        for (GridItemAdapter.DataBean dataBean : typesList) {//电子版、实体书
            if (dataBean.isSelected()) {
                if ("实体书".equals(dataBean.getText())) {
                    type = "3";
                    break;
                } else if ("电子版".equals(dataBean.getText())) {
                    // Example: page mode with the e-book format falls through to "4", buying by
                    // word count.
                    if (typeAll) {
                        type = "1";
                    } else if ("章".equals(typeAllStr)) {
                        type = "2";//按章购买
                    } else {//按字数购买
                        type = "4";
                    }
                }
            }
        }

        JSONArray jsonArrayIds = new JSONArray();//章节ID集合
        try {
            // Whole-book and physical-book orders send no rows, so the id list stays "[]".
            for (CatalogSellAdapter.ChapterBean chapterBean : mList) {//已选中的章或页
                if ("3".equals(type) || "1".equals(type)) {
                    break;
                }
                if (chapterBean.isSelected()) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("sectionId", chapterBean.getSectionId());
                    // Sends the buyable word count computed in getSellList, not the row's total
                    // words.
                    jsonObj.put("words", chapterBean.getWordsBuy());
                    jsonArrayIds.put(jsonObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("2".equals(type) || "4".equals(type)) {
            if (jsonArrayIds.length() < 1) {
                // The indicator shown at the start must be hidden on this early return.
                hideProgress();
                showToast("请选择要购买的内容");
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("worksId", data.getWorksId());
        map.put("userId", Constant.getUserInfo("id"));
        map.put("type", type);//    1-全书 2-已选中章节购买 3-实体书 4-按照字数购买
        map.put("sectionIdList", jsonArrayIds.toString());
        map.put("price", one.getTag().toString());
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/totalOrder/addEBookOrder")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        JSONObject json = null;
                        try {
                            json = new JSONObject(s);
                            // A status other than "1", or a body that isn't JSON, ends in the same
                            // failure toast.
                            if (!json.getString("status").equals("1")) {
                                showToast("提交失败");
                            } else {
                                // The order id is kept in a field because the payment result
                                // handlers read it later.
                                orderId = json.getString("data");
                                ActionSheetDialog builder = new ActionSheetDialog(BookBuyingActivity.this)
                                        .builder()
                                        .setCancelable(false)
                                        .setCanceledOnTouchOutside(true);

                                // Each channel receives the same stored order id; the sheet can't
                                // be cancelled but closes on an outside touch.
                                builder.addSheetItem("支付宝", null, new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                apliPay(orderId);
                                            }
                                        });
                                builder.addSheetItem("微信", null, new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                wechatPay(orderId);
                                            }
                                        });
                                builder.addSheetItem("银联", null, new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                upPay(orderId);
                                            }
                                        });
                                builder.show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            showToast("提交失败");
                        }
                    }
                });
    }

    //支付宝支付
    private void apliPay(String orderNo) {
        Log.d("提交订单", "orderId===" + orderNo);

        if (!Constant.checkAliPayInstall(this)) {
            Constant.showToast(this, "未检测到支付宝，请先安装");
        } else {
            // The 16-character random value is passed to AESUtils.encrypt in both extra arguments
            // and is itself RSA-encrypted as "key". The "sign" field is a SHA-1 digest of the
            // plain message. wechatPay and upPay build the same three fields.
            String rendomNum = Constant.getRendomNum(16);
            try {
                String orderMessage = "orderNo=" + orderNo + "&totalAmount=" + one.getTag().toString() + "&comment=" + "Acme";
                Map<String, String> mapApli = new HashMap<>();
                mapApli.put("data", AESUtils.encrypt(orderMessage, rendomNum, rendomNum));
                mapApli.put("key", RSAUtils.encryptByPublicKey(rendomNum));
                mapApli.put("sign", Constant.getSHA1(orderMessage));

                showProgress();
                OkGo.<String>post(UrlCollect.HOST_ORDER + "pay/aliPay/createAppPay")
                        .tag(this)
                        .params(mapApli)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                hideProgress();
                                if (!ParseJson.dataStatus(s)) {//获取失败、，提示错误、
                                    showToast("支付信息获取失败，请重试");
                                } else {//获取成功，调用支付api
                                    try {
                                        JSONObject objStr = new JSONObject(s);
                                        // The response's "data" field is the string handed
                                        // unchanged to PayTask.pay.
                                        final String payInfo = objStr.getString("data");    //订单支付信息
                                        //开启一个线程调用支付接口
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(BookBuyingActivity.this);
                                                String result = alipay.pay(payInfo, true);
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                aliPayResultHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                        showToast("请求失败，请重试");
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Message code that marks an Alipay result for the handler below.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views and start activities.
     */
    private Handler aliPayResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideProgress();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Maps the result status to a state label: "9000", "8000" and "6001" have
                    // their own labels, and any other status counts as failure.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.i("===", "****====" + resultStatus);
                    WXPayEntryActivity.PAY_TYPE = "apli";
                    WXPayEntryActivity.USER_TYPE = "buyer";
                    WXPayEntryActivity.COME_ACTIVITY = "BookBuyingActivity";
                    WXPayEntryActivity.PAY_STATE = TextUtils.equals(resultStatus, "9000") ? "支付成功" :
                            TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" :
                                    TextUtils.equals(resultStatus, "6001") ? "取消支付" :
                                            "支付失败";

                    // This amount comes from the launching intent's "total_price" extra, not from
                    // the tagged total.
                    WXPayEntryActivity.TOTAL_MONEY = "" + getIntent().getStringExtra("total_price");
                    WXPayEntryActivity.ORDER_ID = orderId;
                    // Opens the shared result screen with request code 1 after its static fields
                    // are filled.
                    startActivityForResult(new Intent(BookBuyingActivity.this, WXPayEntryActivity.class), 1);
                    break;
                }
                default:
                    break;
            }
        }
    };

//------------------------微信支付-------------------------

    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

    /**
     * WeChat Pay checkout: requires WeChat to be installed. It sends the encrypted envelope and
     * copies the returned prepay fields into a PayReq. It presets WXPayEntryActivity's static
     * fields and sends the request; it doesn't start that screen itself. A response without a data
     * object shows a failure toast instead.
     */
    private void wechatPay(final String orderInfo) {
        if (!Constant.checkWechatInstall(this)) {
            Constant.showToast(this, "未检测到微信，请先安装");
        } else {
            String rendomNum = Constant.getRendomNum(16);
            try {
                String orderMessage = "orderNo=" + orderInfo + "&totalAmount=" +  one.getTag().toString() + "&comment=" + "Acme";
                Map<String, String> map = new HashMap<>();
                map.put("data", AESUtils.encrypt(orderMessage, rendomNum, rendomNum));
                map.put("key", RSAUtils.encryptByPublicKey(rendomNum));
                map.put("sign", Constant.getSHA1(orderMessage));

                showProgress();
                OkGo.<String>post(UrlCollect.HOST_ORDER + "pay/weixinPay/AppPay")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                hideProgress();
                                BeanWechatPay beanWeChatPay = new Gson().fromJson(s, BeanWechatPay.class);
                                if (beanWeChatPay != null && beanWeChatPay.getData() != null) {
                                    Log.i("====", "===---" + s);
                                    PayReq req = new PayReq();
                                    req.appId = beanWeChatPay.getData().getAppid();
                                    req.partnerId = beanWeChatPay.getData().getPartnerid();
                                    req.prepayId = beanWeChatPay.getData().getPrepayid();
                                    req.packageValue = beanWeChatPay.getData().getPackageX();
                                    req.nonceStr = beanWeChatPay.getData().getNoncestr();
                                    req.timeStamp = beanWeChatPay.getData().getTimestamp();
                                    req.sign = beanWeChatPay.getData().getSign();
                                    req.extData = "app data";
                                    WXPayEntryActivity.USER_TYPE = "buyer";
                                    WXPayEntryActivity.COME_ACTIVITY = "BookBuyingActivity";
                                    // The amount again comes from the intent's "total_price"
                                    // extra.
                                    WXPayEntryActivity.TOTAL_MONEY = "" + getIntent().getStringExtra("total_price");
                                    WXPayEntryActivity.ORDER_ID = orderInfo;
                                    msgApi.sendReq(req);
                                } else {
                                    showToast("支付失败，请重试");
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * UnionPay checkout without an install check. It sends the same encrypted envelope and, on
     * success, passes the response's "queryId" with mode "00" to UPPayAssistEx.startPayByJAR. The
     * outcome comes back in onActivityResult.
     */
    private void upPay(String orderNo) {
        Log.i("===", "====***aaa**");
        String rendomNum = Constant.getRendomNum(16);
        try {
            String orderMessage = "orderNo=" + orderNo + "&totalAmount=" + one.getTag().toString() + "&comment=" + "Acme";
            Map<String, String> map = new HashMap<>();
            map.put("data", AESUtils.encrypt(orderMessage, rendomNum, rendomNum));
            map.put("key", RSAUtils.encryptByPublicKey(rendomNum));
            map.put("sign", Constant.getSHA1(orderMessage));

            showProgress();
            OkGo.<String>post("http://pay.example:8080/pay/bankPay/AppPay")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            Log.i("===", "====*****" + s);
                            hideProgress();
                            if (ParseJson.dataStatus(s)) {
                                try {
                                    JSONObject ob = new JSONObject(s);
                                    // A body without "queryId" throws here and shows the
                                    // request-failed toast.
                                    UPPayAssistEx.startPayByJAR(BookBuyingActivity.this, OrderActivity.class, null, null, ob.getString("queryId"), "00");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    showToast("请求失败，请重试");
                                }
                            } else {
                                showToast("支付信息获取失败，请重试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a returned "pay_result" of success, fail or cancel (any case) into a state label. It
     * then fills the shared result fields and opens WXPayEntryActivity with request code 1.
     * Results without an intent are ignored. Here the amount is the tagged total and
     * ORDER_WAIT_PAY is set as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        hideProgress();
        if (data == null) {
            return;
        }
        /**
         *   success 支付成功
         *   fail 表示支付失败
         *   cancel
         */
        String str = data.getExtras().getString("pay_result");
        // A value matching none of the three keeps the previous PAY_STATE.
        if (str.equalsIgnoreCase("success")) {
            // 支付成功后，extra中如果存在result_data，取出
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                } catch (JSONException e) {
                }
            }
            WXPayEntryActivity.PAY_STATE = "支付成功";
        } else if (str.equalsIgnoreCase("fail")) {
            WXPayEntryActivity.PAY_STATE = "支付失败";
        } else if (str.equalsIgnoreCase("cancel")) {
            WXPayEntryActivity.PAY_STATE = "取消支付";
        }
        // These fields are written after any pay_result, so the result screen always opens with
        // the current order id and total.
        WXPayEntryActivity.PAY_TYPE = "UPPay";
        WXPayEntryActivity.USER_TYPE = "buyer";
        WXPayEntryActivity.COME_ACTIVITY = "BookBuyingActivity";
        WXPayEntryActivity.TOTAL_MONEY = "" + one.getTag().toString();
        WXPayEntryActivity.ORDER_ID = orderId;
        WXPayEntryActivity.ORDER_WAIT_PAY = "order_wait_pay";
        startActivityForResult(new Intent(this, WXPayEntryActivity.class), 1);
    }
}
