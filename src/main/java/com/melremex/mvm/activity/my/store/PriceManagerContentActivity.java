package com.melremex.mvm.activity.my.store;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.my.store.AdapterProductListPriceContent;
import com.melremex.mvm.bean.my.store.BeanProductPriceContent;
import com.melremex.mvm.bean.publish.content.BeanContentParam;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PriceManagerContentActivity extends BaseActivity {
    /**
     * Intent extra keys. The id becomes worksId, which is sent with every request here; the type
     * is only forwarded to the add screen.
     */
    public static final String EXTRA_KEY_ID = "id";
    public static final String EXTRA_KEY_TYPE = "type";

    /**
     * Request codes for the add screen. onActivityResult does not tell them apart and reloads on
     * any RESULT_OK.
     */
    private static final int REQUEST_CODE_SELLED = 123;
    private static final int REQUEST_CODE_AVAILABLE = 321;
    /**
     * The three tab headers. Their selected flags are the state that loadData's callback and
     * onClick branch on, and switchTitleState leaves exactly one of them selected.
     */
    private TextView copyright1, copyright2, copyright3;
    /**
     * Bottom action button. On the price tab its selected flag means edit mode (save on the next
     * tap); on the list tabs it opens the add screen.
     */
    private TextView mBottom;
    /**
     * Toggles choosing which sale types saveReadPrice includes; a selected button also shows its
     * price input layout.
     */
    private TextView mSellTypeAllBtn, mSellTypePageBtn, mSellTypeSectionBtn;
    /**
     * Currency labels whose tag holds the chosen currency paraId; saveReadPrice reads the tags
     * back as Strings.
     */
    private TextView mSellAllCurrencyTv, mSellPageCurrencyTv, mSellSectionCurrencyTv;
    private View line1, line2, line3;
    private View mPriceListTitle, mReadPriceSettingLayout;
    private View mSellAllLayout, mSellPageLayout, mSellSectionLayout;
    private EditText mSellAllEdit, mSellPageEdit, mSellSectionEdit;
    private View noDataLayout;


    private ListView listView;
    private AdapterProductListPriceContent adapter;

    /**
     * Backing list for the adapter built in initData. It is changed in place with clear and addAll
     * and then followed by notifyDataSetChanged.
     */
    private List<BeanProductPriceContent.DataBean.CopyrightListBean> mList = new ArrayList<>();
    private BeanProductPriceContent.DataBean data;
    private DialogTip dialogTip;
    /**
     * The tip dialog is built once, and its confirm listener reads this field, so each delete tap
     * overwrites it to target the latest row.
     */
    private String pendingDeleteId;

    private String worksId;
    private String type;

    /**
     * Currency pickers for the whole book, page and chapter prices. parseParamsData replaces them
     * on every call.
     */
    private ActionSheetDialog dialog1;
    private ActionSheetDialog dialog2;
    private ActionSheetDialog dialog3;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_price_mgr_content, true, getString(R.string.activity_title_price_mgr), this);
        listView = (ListView) findViewById(R.id.x_list_view);
        mSellAllEdit = (EditText) findViewById(R.id.sell_file);// 全书单价
        mSellPageEdit = (EditText) findViewById(R.id.sell_page);// 页价格
        mSellSectionEdit = (EditText) findViewById(R.id.sell_section); // 章价格
        copyright1 = (TextView) findViewById(R.id.copyright1);
        copyright2 = (TextView) findViewById(R.id.copyright2);
        copyright3 = (TextView) findViewById(R.id.copyright3);
        mBottom = (TextView) findViewById(R.id.bottom);
        mSellTypeAllBtn = (TextView) findViewById(R.id.sell_type_all); // 全书销售
        mSellTypePageBtn = (TextView) findViewById(R.id.sell_type_page);
        mSellTypeSectionBtn = (TextView) findViewById(R.id.sell_type_section);
        mSellAllCurrencyTv = (TextView) findViewById(R.id.coin_type_file);
        mSellPageCurrencyTv = (TextView) findViewById(R.id.coin_type_page);
        mSellSectionCurrencyTv = (TextView) findViewById(R.id.coin_type_section);
        line1 = findViewById(R.id.copyright1_line);
        line2 = findViewById(R.id.copyright2_line);
        line3 = findViewById(R.id.copyright3_line);
        mPriceListTitle = findViewById(R.id.price_list_title);
        mReadPriceSettingLayout = findViewById(R.id.read_price_setting);
        mSellAllLayout = findViewById(R.id.sell_file_layout);
        mSellPageLayout = findViewById(R.id.sell_page_layout);
        mSellSectionLayout = findViewById(R.id.sell_section_layout);
        noDataLayout = findViewById(R.id.no_data_layout);

        InputFilterUtils.addPriceInputFilter(mSellAllEdit);
        InputFilterUtils.addPriceInputFilter(mSellPageEdit);
        InputFilterUtils.addPriceInputFilter(mSellSectionEdit);

        // These ten views are exactly the ids that onClick handles: the three tabs, the bottom
        // button, three sale-type toggles and three currency labels.
        initListeners(copyright1, copyright2, copyright3, mBottom, mSellTypeAllBtn, mSellTypePageBtn, mSellTypeSectionBtn, mSellAllCurrencyTv, mSellPageCurrencyTv, mSellSectionCurrencyTv);
    }

    @Override
    protected void initData() {
        worksId = getIntent().getStringExtra(EXTRA_KEY_ID);
        type = getIntent().getStringExtra(EXTRA_KEY_TYPE);
        adapter = new AdapterProductListPriceContent(this, mList);
        // The adapter reports a row position in mList; the row's authorizedId is what the delete
        // request later sends.
        adapter.setOnDeleteClick(new AdapterProductListPriceContent.OnDeleteClick() {
            @Override
            public void onDelete(int position) {
                BeanProductPriceContent.DataBean.CopyrightListBean bean = mList.get(position);
                showTipDialog(bean.getAuthorizedId());
            }
        });
        listView.setAdapter(adapter);
        // The empty dialogs give the currency taps an object before the currency list arrives;
        // parseParamsData later swaps in filled ones.
        dialog1 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        dialog2 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        dialog3 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        loadData();
        copyright1.setSelected(true);
    }

    @Override
    protected void connectNetLoadData() {
        loadData();
    }

    /**
     * 获取所售版权列表
     */
    private void loadData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // If the extra was missing, worksId + "" sends the text null rather than leaving the key
        // out.
        map.put("worksId", worksId + "");

        OkGo.<String>post(UrlCollect.HOST + "content/SellerManage/getCopyrightList")
                .params(map)
                .execute(new StringCallback() {
                    // Left empty on purpose in effect: all handling is done in onAfter, which runs
                    // after both success and failure.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // On a good status mList is refilled from the list of the selected tab. On
                        // the price tab mList stays empty and the no-data view is hidden instead.
                        if (ParseJson.dataStatus(s)) {
                            mList.clear();
                            BeanProductPriceContent bean = new Gson().fromJson(s, BeanProductPriceContent.class);
                            data = bean.getData();
                            if (copyright1.isSelected()) {  //可售版权列表
                                mList.addAll(data.getAvailableCopyrightList());
                            } else if (copyright2.isSelected()) { //已售版权列表
                                mList.addAll(data.getSoldCopyrightList());
                            }
                            adapter.notifyDataSetChanged();
                            // Called only after data is set, because parseParamsData reads the
                            // saved currency ids from data.
                            loadCurrencyData();
                            if (copyright3.isSelected()) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                showNoDataLayout(mList);
                            }
                        } else {
                            // On a failed status mList keeps its old rows, and the no-data view
                            // follows their count.
                            showNoDataLayout(mList);
                            showToast("网络异常");
                        }
                    }
                });
    }

    /**
     * 读取原创货币列表
     */
    private void loadCurrencyData() {
        // Becomes true only when a cached response exists and parses without throwing; only then
        // does the spinner show for the currency request.
        boolean isShowProgress = false;
        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
        String exist = sp.getString("content_params_type_1", null);
        if (!TextUtils.isEmpty(exist)) {
            try {
                // A cached copy fills the labels and pickers at once. A parse failure is printed
                // and the fresh request still goes out.
                parseParamsData(exist);
                isShowProgress = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        if (isShowProgress) {
            showProgress();
        }
        // A final copy is needed because the anonymous callback captures it.
        final boolean finalIsShowProgress = isShowProgress;
        OkGo.<String>post(UrlCollect.HOST + "content/param")
                .tag(this)
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (finalIsShowProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                            // Saves the raw response under the same key read above, so the next
                            // call can fill the pickers before the network answers. commit writes
                            // synchronously.
                            sp.edit().putString("content_params_type_1", s + "").commit();
                            parseParamsData(s);
                            // resetUploadView restores buttons and prices from data first;
                            // resetReadPriceSetting then locks or unlocks them according to the
                            // current edit mode.
                            resetUploadView();
                            resetReadPriceSetting(mBottom.isSelected());
                        }
                    }
                });

    }

    /**
     * 删除 copyright
     */
    private void deleteCopyright(final String id) {
        // On success the dialog closes and loadData refetches, so the deleted row disappears. On
        // failure the dialog stays open for another try.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("authorizedId", "" + id);
        OkGo.<String>post(UrlCollect.HOST + "content/SellerManage/deleteCopyright")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            if (dialogTip != null) {
                                dialogTip.dismiss();
                            }
                            showToast("删除成功");
                            loadData();
                        } else {
                            showNoDataLayout(mList);
                            showToast("删除失败");
                        }
                    }
                });

    }

    /**
     * 保存阅读价格
     */
    private void saveReadPrice() {
        // readBuyType collects codes in a fixed order: 2 for the whole book, 0 for page and 1 for
        // chapter. For example, whole book plus chapter gives "2,1". Any selected type with an
        // empty or zero price stops with a toast, and nothing is sent.
        String readBuyType = "";
        String originalPrice = "", sectionPrice = "", pagePrice = "";
        String originalPriceCurrency = "", readPriceCurrency = "", readPagePriceCurrency = "";
        if (mSellTypeAllBtn.isSelected()) {
            originalPrice = mSellAllEdit.getText().toString();
            if (TextUtils.isEmpty(originalPrice)) {
                showToast("请填写全书价格");
                return;
            }
            BigDecimal allPriceNum = new BigDecimal(originalPrice);
            // Comparing doubleValue with 0 rejects every zero spelling. For example, "0", "0.0"
            // and "0.00" all give 0.0 and are refused.
            if (allPriceNum.doubleValue() == 0) {
                showToast("全书价格不能为0");
                return;
            }
            originalPrice = FormatStr.keep2AfterPoint(allPriceNum);
            if (TextUtils.isEmpty(readBuyType)) {
                readBuyType = "2";
            } else {
                readBuyType += ",2";
            }
        }
        // Currency tags are read whether or not the type is selected, so an unselected type still
        // sends its currency id, paired with an empty price.
        originalPriceCurrency = (String) mSellAllCurrencyTv.getTag();

        if (mSellTypePageBtn.isSelected()) {
            pagePrice = mSellPageEdit.getText().toString();
            if (TextUtils.isEmpty(pagePrice)) {
                showToast("请填写页价格");
                return;
            }
            BigDecimal pageNum = new BigDecimal(pagePrice);
            if (pageNum.doubleValue() == 0) {
                showToast("页价格不能为0");
                return;
            }
            pagePrice = FormatStr.keep2AfterPoint(pageNum);
            if (TextUtils.isEmpty(readBuyType)) {
                readBuyType = "0";
            } else {
                readBuyType += ",0";
            }
        }
        readPagePriceCurrency = (String) mSellPageCurrencyTv.getTag();

        if (mSellTypeSectionBtn.isSelected()) {
            sectionPrice = mSellSectionEdit.getText().toString();
            if (TextUtils.isEmpty(sectionPrice)) {
                showToast("请填写章价格");
                return;
            }
            BigDecimal sectionNum = new BigDecimal(sectionPrice);
            if (sectionNum.doubleValue() == 0) {
                showToast("章价格不能为0");
                return;
            }
            sectionPrice = FormatStr.keep2AfterPoint(sectionNum);
            if (TextUtils.isEmpty(readBuyType)) {
                readBuyType = "1";
            } else {
                readBuyType += ",1";
            }
        }
        readPriceCurrency = (String) mSellSectionCurrencyTv.getTag();

        // Price keys are always present in the request. A type left unselected sends an empty
        // string rather than being omitted.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("worksId", "" + worksId);
        map.put("readBuyType", "" + readBuyType);
        map.put("originalPrice", originalPrice);
        map.put("sectionPrice", sectionPrice);
        map.put("pagePrice", pagePrice);
        map.put("readPriceCurrency", readPriceCurrency);
        map.put("originalCurrency", originalPriceCurrency);
        map.put("readPagePriceCurrency", readPagePriceCurrency);
        OkGo.<String>post(UrlCollect.HOST + "content/SellerManage/updateWorkPrice")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // On success the inputs lock, the button returns to its modify label, and
                        // loadData refetches lists, prices and currencies. On failure edit mode
                        // stays on so the user can correct the values.
                        if (ParseJson.dataStatus(s)) {
                            showToast("保存成功");
                            resetReadPriceSetting(false);
                            mBottom.setSelected(false);
                            mBottom.setText("修改");
                            loadData();
                        } else {
                            showToast("保存失败");
                            resetReadPriceSetting(true);
                            mBottom.setSelected(true);
                            mBottom.setText("保存");
                        }
                    }
                });
    }

    /**
     * 解析原创货币列表数据
     */
    private void parseParamsData(String s) {
        // Matches each currency in the response against the ids stored in data and sets the three
        // labels. It then rebuilds all three pickers and falls back to the currency named 元 for
        // any label that is still blank.
        BeanContentParam bean = new Gson().fromJson(s, BeanContentParam.class);
        String originalCurrencyId = null;
        String readPriceCurrencyId = null;
        String readPagePriceCurrencyId = null;
        // When data or its price block is null, the three ids stay null; equals(null) is false, so
        // no label is matched and only the fallback applies.
        if (data != null && data.getReadPriceList() != null) {
            BeanProductPriceContent.DataBean.ReadPriceListBean readPriceListBean = data.getReadPriceList();
            readPriceListBean.getOriginalCurrency();
            originalCurrencyId = readPriceListBean.getOriginalCurrencyNum();
            readPriceListBean.getReadPagePriceCurrency();
            readPagePriceCurrencyId = readPriceListBean.getReadPagePriceCurrencyNum();
            readPriceListBean.getReadPriceCurrency();
            readPriceCurrencyId = readPriceListBean.getReadPriceCurrencyNum();
        }

        // Fresh dialogs on each call keep repeated parses from appending duplicate items to the
        // same sheets.
        dialog1 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        dialog2 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        dialog3 = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        List<BeanContentParam.DataBean.CurrencyListBean> currencyList = bean.getData().getCurrencyList();
        for (BeanContentParam.DataBean.CurrencyListBean currencyListBean : currencyList) {
            final String paraName = currencyListBean.getParaName();
            final String paraId = currencyListBean.getParaId();

            if (paraId.equals(originalCurrencyId)) { // 原创货币id跟请求的一致
                mSellAllCurrencyTv.setText(paraName);
                mSellAllCurrencyTv.setTag(paraId);
            }
            if (paraId.equals(readPagePriceCurrencyId)) { // 售卖原创页价格
                mSellPageCurrencyTv.setText(paraName + "/页");
                mSellPageCurrencyTv.setTag(paraId);
            }
            if (paraId.equals(readPriceCurrencyId)) { // 售卖原创 章 价格
                mSellSectionCurrencyTv.setText(paraName + "/章");
                mSellSectionCurrencyTv.setTag(paraId);
            }

            // Each listener captures its own final paraName and paraId from this loop pass.
            // Picking an item rewrites both the label text and the tag that saveReadPrice sends.
            dialog1.addSheetItem(paraName, null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mSellAllCurrencyTv.setText(paraName);
                    mSellAllCurrencyTv.setTag(paraId);
                }
            });

            dialog2.addSheetItem(paraName + "/页", null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mSellPageCurrencyTv.setText(paraName + "/页");
                    mSellPageCurrencyTv.setTag(paraId);
                }
            });

            dialog3.addSheetItem(paraName + "/章", null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mSellSectionCurrencyTv.setText(paraName + "/章");
                    mSellSectionCurrencyTv.setTag(paraId);
                }
            });

            // The fallback only fills a label that is still blank, so a matched currency wins in
            // either order. If 元 comes first, the later match overwrites it. If the match comes
            // first, the label is no longer blank and 元 is skipped.
            boolean yuan = "元".equals(paraName);
            if (yuan && TextUtils.isEmpty(mSellAllCurrencyTv.getText())) {
                mSellAllCurrencyTv.setText(paraName);
                mSellAllCurrencyTv.setTag(paraId);
            }
            if (yuan && TextUtils.isEmpty(mSellPageCurrencyTv.getText())) {
                mSellPageCurrencyTv.setText(paraName + "/页");
                mSellPageCurrencyTv.setTag(paraId);
            }
            if (yuan && TextUtils.isEmpty(mSellSectionCurrencyTv.getText())) {
                mSellSectionCurrencyTv.setText(paraName + "/章");
                mSellSectionCurrencyTv.setTag(paraId);
            }
        }
    }

    /**
     * A single DialogTip is reused for every delete, and the isShowing check keeps a second tap
     * from showing it twice.
     */
    private void showTipDialog(final String id) {
        pendingDeleteId = id;
        if (dialogTip == null) {
            dialogTip = new DialogTip(this);
            dialogTip.setContentText("确定要删除吗？");
            dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                @Override
                public void onCancel(DialogTip dialog) {
                    dialog.cancel();
                }

                @Override
                public void onSure(DialogTip dialog) {
                    deleteCopyright(pendingDeleteId);
                }
            });
        }
        if (!dialogTip.isShowing()) {
            dialogTip.show();
        }
    }

    /**
     * Applies the work's upload ways and saved prices to the price tab. Code "0" reveals the page
     * toggle, and "1" reveals both page and chapter. This method never changes the whole-book
     * toggle's visibility.
     */
    private void resetUploadView() {
        if (data != null) {
            BeanProductPriceContent.DataBean.ReadPriceListBean beanData = data.getReadPriceList();
            if (beanData != null) {
                List<String> uploadWay = beanData.getUploadWay();
                if (uploadWay == null) {
                    uploadWay = new ArrayList<>();
                }
                boolean isFile = uploadWay.contains("0");
                boolean isSection = uploadWay.contains("1");
                if (isFile) {
                    mSellTypePageBtn.setVisibility(View.VISIBLE);
                }
                if (isSection) {
                    mSellTypePageBtn.setVisibility(View.VISIBLE);
                    mSellTypeSectionBtn.setVisibility(View.VISIBLE);
                }

                String originalPrice = beanData.getOriginalPrice();
                if (!TextUtils.isEmpty(originalPrice)) {
                    mSellAllEdit.setText(originalPrice);
                    // Setting clickable before switchClickState makes it draw the active red
                    // style. resetReadPriceSetting(false) may clear clickable afterwards but does
                    // not redraw, so the style stays.
                    mSellTypeAllBtn.setSelected(true);
                    mSellTypeAllBtn.setClickable(true);
                    switchClickState(mSellTypeAllBtn);
                    mSellAllLayout.setVisibility(View.VISIBLE);
                }
                String pagePrice = beanData.getPagePrice();
                if (!TextUtils.isEmpty(pagePrice)) {
                    mSellPageEdit.setText(pagePrice);
                    // A saved page price selects its toggle only when some upload way exists, and
                    // a chapter price only when "1" is present. For example, uploadWay ["0"] with
                    // chapter price "5" fills the chapter field but leaves its toggle unselected.
                    if (uploadWay.size() > 0) {
                        mSellTypePageBtn.setSelected(true);
                        mSellTypePageBtn.setClickable(true);
                        switchClickState(mSellTypePageBtn);
                        mSellPageLayout.setVisibility(View.VISIBLE);
                    }
                }
                String sectionPrice = beanData.getSectionPrice();
                if (!TextUtils.isEmpty(sectionPrice)) {
                    mSellSectionEdit.setText(sectionPrice);
                    if (isSection) {
                        mSellTypeSectionBtn.setSelected(true);
                        mSellTypeSectionBtn.setClickable(true);
                        switchClickState(mSellTypeSectionBtn);
                        mSellSectionLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 变换标题选择状态
     */
    private void switchTitleState(View v) {
        // Selects exactly the tapped header, colours its text and underline, and on the price tab
        // swaps the list for the settings layout. The bottom label then reflects edit mode there.
        boolean changeState1 = v == copyright1;
        boolean changeState2 = v == copyright2;
        boolean changeState3 = v == copyright3;
        copyright1.setSelected(changeState1);
        copyright2.setSelected(changeState2);
        copyright3.setSelected(changeState3);

        int selectedColor = getResources().getColor(R.color.text_red);
        int unSelectedColor = getResources().getColor(R.color.text_black);
        copyright1.setTextColor(changeState1 ? selectedColor : unSelectedColor);
        copyright2.setTextColor(changeState2 ? selectedColor : unSelectedColor);
        copyright3.setTextColor(changeState3 ? selectedColor : unSelectedColor);

        line1.setBackgroundResource(changeState1 ? R.color.red_login : R.color.grey_background);
        line2.setBackgroundResource(changeState2 ? R.color.red_login : R.color.grey_background);
        line3.setBackgroundResource(changeState3 ? R.color.red_login : R.color.grey_background);

        listView.setVisibility(changeState3 ? View.GONE : View.VISIBLE);
        mPriceListTitle.setVisibility(changeState3 ? View.GONE : View.VISIBLE);
        mReadPriceSettingLayout.setVisibility(changeState3 ? View.VISIBLE : View.GONE);
        mBottom.setText(changeState3 ? (mBottom.isSelected() ? "保存" : "修改") : "添加");
        // Entering the price tab re-applies data and the edit lock, so switching tabs does not
        // lose the saved state.
        if (changeState3) {
            resetUploadView();
            resetReadPriceSetting(mBottom.isSelected());
        }

    }

    /**
     * Clickable decides between the active and the disabled style. Within the active style, the
     * selected flag picks white text over grey.
     */
    private void switchClickState(TextView v) {
        boolean clickable = v.isClickable();
        if (clickable) {
            v.setBackgroundResource(R.drawable.select_item_red);
            boolean selected = v.isSelected();
            v.setTextColor(selected ? v.getContext().getResources().getColor(R.color.white) : v.getContext().getResources().getColor(R.color.text_grey));
        } else {
            v.setTextColor(v.getContext().getResources().getColor(R.color.text_light));
            v.setBackgroundResource(R.drawable.border_solid_white_grey_light_big);
        }
    }


    /**
     * 重置 输入权限
     */
    private void resetReadPriceSetting(boolean isEdit) {
        // With isEdit false, the toggles, currency labels and price fields stop taking taps or
        // focus and turn light grey; with true, the toggles are redrawn through switchClickState.
        mSellAllCurrencyTv.setClickable(isEdit);
        mSellPageCurrencyTv.setClickable(isEdit);
        mSellSectionCurrencyTv.setClickable(isEdit);
        mSellTypeAllBtn.setClickable(isEdit);
        mSellTypePageBtn.setClickable(isEdit);
        mSellTypeSectionBtn.setClickable(isEdit);
        if (isEdit) {
            switchClickState(mSellTypeAllBtn);
            switchClickState(mSellTypePageBtn);
            switchClickState(mSellTypeSectionBtn);
        }
        mSellSectionEdit.setFocusable(isEdit);
        mSellSectionEdit.setFocusableInTouchMode(isEdit);
        mSellPageEdit.setFocusable(isEdit);
        mSellPageEdit.setFocusableInTouchMode(isEdit);
        mSellAllEdit.setFocusable(isEdit);
        mSellAllEdit.setFocusableInTouchMode(isEdit);

        int lightGray = getResources().getColor(R.color.text_light);
        int selectedColor = getResources().getColor(R.color.text_black);
        mSellAllCurrencyTv.setTextColor(isEdit ? selectedColor : lightGray);
        mSellPageCurrencyTv.setTextColor(isEdit ? selectedColor : lightGray);
        mSellSectionCurrencyTv.setTextColor(isEdit ? selectedColor : lightGray);

        mSellSectionEdit.setTextColor(isEdit ? selectedColor : lightGray);
        mSellPageEdit.setTextColor(isEdit ? selectedColor : lightGray);
        mSellAllEdit.setTextColor(isEdit ? selectedColor : lightGray);
    }

    /**
     * 验证是否展示无数据布局
     */
    private void showNoDataLayout(List data) {
        // The no-data view shows only when the list is empty, meaning size below 1.
        noDataLayout.setVisibility(data.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        // The shown list is cleared by the list tab cases before they refill it.
        switch (id) {
            case R.id.copyright1: // 可售版权
                switchTitleState(copyright1);
                mList.clear();
                if (data != null) {
                    mList.addAll(data.getAvailableCopyrightList());
                }
                showNoDataLayout(mList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.copyright2: // 已售版权
                switchTitleState(copyright2);
                mList.clear();
                if (data != null) {
                    mList.addAll(data.getSoldCopyrightList());
                }
                showNoDataLayout(mList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.copyright3:
                switchTitleState(copyright3);
                noDataLayout.setVisibility(View.GONE);
                break;
            case R.id.bottom:
                // The list tabs need data to build the add screen's list. The price tab can go on
                // without it.
                if (data == null && !copyright3.isSelected()) {
                    showToast("网络异常");
                    break;
                }
                if (copyright1.isSelected()) {
                    ArrayList<BeanProductPriceContent.DataBean.CopyrightListBean> mAllList = new ArrayList<>();
                    mAllList.addAll(data.getAvailableCopyrightList());
                    mAllList.addAll(data.getSoldCopyrightList());
                    Intent intent = new Intent(this, ContentCopyrightSellAddActivity.class);
                    intent.putExtra("isAvailable", "1");
                    intent.putExtra("id", worksId);
                    intent.putExtra("dataType", type);// 内容类型
                    intent.putExtra("dataList", mAllList);
                    startActivityForResult(intent, REQUEST_CODE_AVAILABLE); // 可售版权
                } else if (copyright2.isSelected()) {
                    ArrayList<BeanProductPriceContent.DataBean.CopyrightListBean> mAllList = new ArrayList<>();
                    mAllList.addAll(data.getAvailableCopyrightList());
                    mAllList.addAll(data.getSoldCopyrightList());
                    Intent intent2 = new Intent(this, ContentCopyrightSellAddActivity.class);
                    intent2.putExtra("isAvailable", "0");
                    intent2.putExtra("id", worksId);
                    intent2.putExtra("dataType", type);// 内容类型
                    intent2.putExtra("dataList", mAllList);
                    startActivityForResult(intent2, REQUEST_CODE_SELLED); // 已售版权
                } else if (copyright3.isSelected()) {
                    // Two-step action: the first tap unlocks the inputs and switches the label to
                    // save, and the second tap validates and posts through saveReadPrice.
                    boolean selected = mBottom.isSelected();
                    if (selected) {
                        saveReadPrice();
                    } else {
                        resetReadPriceSetting(true);
                        mBottom.setSelected(true);
                        mBottom.setText("保存");

                    }
                }
                break;
            case R.id.sell_type_all:
                // Each sale-type toggle flips its selected flag, redraws its style and shows or
                // hides its price input. Only selected types pass saveReadPrice's validation and
                // get sent.
                boolean changeStateAll = !mSellTypeAllBtn.isSelected();
                mSellTypeAllBtn.setSelected(changeStateAll);
                switchClickState(mSellTypeAllBtn);
                mSellAllLayout.setVisibility(changeStateAll ? View.VISIBLE : View.GONE);
                break;
            case R.id.sell_type_page:
                boolean changeStatePage = !mSellTypePageBtn.isSelected();
                mSellTypePageBtn.setSelected(changeStatePage);
                switchClickState(mSellTypePageBtn);
                mSellPageLayout.setVisibility(changeStatePage ? View.VISIBLE : View.GONE);
                break;
            case R.id.sell_type_section:
                boolean changeSec = !mSellTypeSectionBtn.isSelected();
                mSellTypeSectionBtn.setSelected(changeSec);
                switchClickState(mSellTypeSectionBtn);
                mSellSectionLayout.setVisibility(changeSec ? View.VISIBLE : View.GONE);
                break;
            case R.id.coin_type_file:
                // Currency pickers open only in edit mode, that is, while mBottom is selected.
                if (mBottom.isSelected()) {
                    if (dialog1 != null) {
                        dialog1.show();
                    }
                }
                break;
            case R.id.coin_type_page:
                if (mBottom.isSelected()) {
                    if (dialog1 != null) {
                        dialog2.show();
                    }
                }
                break;
            case R.id.coin_type_section:
                if (mBottom.isSelected()) {
                    if (dialog2 != null) {
                        dialog3.show();
                    }
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful return from the add screen reloads everything, whichever request code
        // started it.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }
}
