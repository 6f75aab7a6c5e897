package com.melremex.mvm.activity.my.store;

import android.app.DatePickerDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.my.store.BeanProductPriceContent;
import com.melremex.mvm.bean.publish.content.BeanContentParam;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ContentCopyrightSellAddActivity extends BaseActivity {
    /**
     * Intent extra keys. The list holds the work's existing entries, used for the duplicate check
     * and for hiding the "全部" sell type. A type of exactly "小说" marks a novel. The id is sent as
     * worksId.
     */
    public static final String EXTRA_KEY_LIST = "dataList";
    public static final String EXTRA_KEY_DATA = "dataBean";
    public static final String EXTRA_KEY_TYPE = "dataType";
    public static final String EXTRA_KEY_ID = "id";
    public static final String EXTRA_KEY_IS_AVAILABLE = "isAvailable";
    /**
     * Three grids forming the cascade: sell type, then version type, then buy type.
     */
    private RecyclerView sellTypeGridView;
    private RecyclerView versionGridView;
    private RecyclerView sellVersionGridView;
    private GridItemAdapter adapterScriptVersion, adapterScriptVersionType, adapterScriptBuyType;
    /**
     * Lists shown in the grids. The adapters are built over them, and each refill is followed by
     * notifyDataSetChanged.
     */
    private List<GridItemAdapter.DataBean> listSellType = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listVersionType = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listBuyType = new ArrayList<>();
    // 版权出售的资源数据
    private List<GridItemAdapter.DataBean> listSellTypeSrc = new ArrayList<>();
    /**
     * Full option lists filled by parseParamsData; the reset methods copy filtered subsets of them
     * into the displayed lists.
     */
    private List<GridItemAdapter.DataBean> listVersionTypeSrc = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listBuyTypeSrc = new ArrayList<>();

    /**
     * Column count shared by all three grid layouts.
     */
    private int SPAN_COUNT = 4;
    private EditText startPrice, endPrice;
    private TextView saveType, startTime, endTime, coinType;
    private View startTimeLayout, endTimeLayout;
    private View mTimeLayout, mPriceLayout, mStartPriceLayout, mEndPriceLayout;
    private View mPriceTitle;
    /**
     * Currency action sheet. It stays null when no cached parameters were parsed.
     */
    private ActionSheetDialog dialog;
    private int currentType = 0; // 1为小说,其余为0
    private BeanContentParam.DataBean.CurrencyListBean currentCurrency;
    /**
     * Defaults to the available ("1") mode when the extra is missing or empty.
     */
    private String isAvailable = DATA_IS_AVAILABLE_TRUE;
    /**
     * Existing entries for this work, compared against in checkData and consulted by
     * resetSellType.
     */
    private ArrayList<BeanProductPriceContent.DataBean.CopyrightListBean> mList = new ArrayList<>();
    private String worksId;
    public static final String DATA_IS_AVAILABLE_TRUE = "1";
    public static final String DATA_IS_AVAILABLE_FALSE = "0";
    /**
     * One bean reused across save attempts: checkData fills it and saveCopyrightPrice reads it.
     * Fields a check does not set keep their earlier value, such as currencyNum on a sold entry
     * with no currency.
     */
    private BeanProductPriceContent.DataBean.CopyrightListBean data = new BeanProductPriceContent.DataBean.CopyrightListBean();

    @Override
    protected void initView() {
        // An empty or missing extra keeps the default available mode.
        String isAvailableData = getIntent().getStringExtra(EXTRA_KEY_IS_AVAILABLE);
        if (!TextUtils.isEmpty(isAvailableData)) {
            isAvailable = isAvailableData;
        }

        setContentBaseView(R.layout.activity_manager_content_copyright_sell, true, DATA_IS_AVAILABLE_TRUE.equals(isAvailable) ? "添加可售版权" : "添加已售版权", this);

        sellTypeGridView = (RecyclerView) findViewById(R.id.sell_type_grid_view);
        versionGridView = (RecyclerView) findViewById(R.id.version_grid_view);
        sellVersionGridView = (RecyclerView) findViewById(R.id.sell_version_grid_view);
        startPrice = (EditText) findViewById(R.id.start_price_edittext);
        endPrice = (EditText) findViewById(R.id.end_price_edittext);
        startTime = (TextView) findViewById(R.id.start_time);
        endTime = (TextView) findViewById(R.id.end_time);
        coinType = (TextView) findViewById(R.id.coin_type);
        saveType = (TextView) findViewById(R.id.save_type);
        startTimeLayout = findViewById(R.id.start_time_layout);
        endTimeLayout = findViewById(R.id.end_time_layout);
        mPriceTitle = findViewById(R.id.price_title);
        mTimeLayout = findViewById(R.id.time_layout);
        mPriceLayout = findViewById(R.id.price_layout);
        mStartPriceLayout = findViewById(R.id.start_price_layout);
        mEndPriceLayout = findViewById(R.id.end_price_layout);
        // These views route their taps to onClick(int) below.
        initListeners(startTimeLayout, endTimeLayout, saveType, coinType);
    }

    @Override
    protected void initData() {
        worksId = getIntent().getStringExtra(EXTRA_KEY_ID);
        // A missing list leaves mList empty, so every sell type except "小说" for novels is offered.
        ArrayList<BeanProductPriceContent.DataBean.CopyrightListBean> intentDataList = (ArrayList<BeanProductPriceContent.DataBean.CopyrightListBean>) getIntent().getSerializableExtra(EXTRA_KEY_LIST);
        if (intentDataList != null)
            mList.addAll(intentDataList);
        String type = getIntent().getStringExtra(EXTRA_KEY_TYPE);
        currentType = "小说".equals(type) ? 1 : 0;

        adapterScriptVersion = new GridItemAdapter(listSellType);
        adapterScriptVersionType = new GridItemAdapter(listVersionType);
        adapterScriptBuyType = new GridItemAdapter(listBuyType);

        // Single selection: only the tapped position stays selected. The version grid is then
        // rebuilt for the chosen sell type.
        adapterScriptVersion.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listSellType.size(); i++) {
                    listSellType.get(i).setSelected(i == position);
                }
                adapterScriptVersion.notifyDataSetChanged();
                resetVersionType(listSellType.get(position));
            }
        });
        // Same single-selection rule. It then rebuilds the buy grid for the chosen version type.
        adapterScriptVersionType.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listVersionType.size(); i++) {
                    listVersionType.get(i).setSelected(i == position);
                }
                adapterScriptVersionType.notifyDataSetChanged();
                resetBuyType(listVersionType.get(position));
            }
        });
        adapterScriptBuyType.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listBuyType.size(); i++) {
                    listBuyType.get(i).setSelected(i == position);
                }
                // Exclusive ("独家") is the only buy type that needs a date range. The selected
                // state of mTimeLayout is the flag checkData reads to demand dates. Both branches
                // clear the dates so that switching never carries over old values.
                if ("独家".equals(listBuyType.get(position).getText())) {
                    mTimeLayout.setSelected(true);
                    startTimeLayout.setClickable(true);
                    endTimeLayout.setClickable(true);
                    startTimeLayout.setBackgroundResource(R.drawable.border_input_grey_dark);
                    endTimeLayout.setBackgroundResource(R.drawable.border_input_grey_dark);
                    startTime.setText("");
                    endTime.setText("");
                } else {
                    mTimeLayout.setSelected(false);
                    // Turning clickable off after the listeners are set stops taps from opening
                    // the date pickers.
                    startTimeLayout.setClickable(false);
                    endTimeLayout.setClickable(false);
                    startTimeLayout.setBackgroundResource(R.drawable.border_input_grey);
                    endTimeLayout.setBackgroundResource(R.drawable.border_input_grey);
                    startTime.setText("");
                    endTime.setText("");
                }
                adapterScriptBuyType.notifyDataSetChanged();
            }
        });
        sellTypeGridView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        sellTypeGridView.setAdapter(adapterScriptVersion);

        versionGridView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        versionGridView.setAdapter(adapterScriptVersionType);

        sellVersionGridView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        sellVersionGridView.setAdapter(adapterScriptBuyType);

        // 加载保存的版权参数
        String cacheData = getSharedPreferences("DataSave", MODE_PRIVATE).getString("content_params_type_1", null);
        // With no cache the source lists stay empty, no options are shown and the currency sheet
        // is never built. A parse error is printed and leaves whichever lists were filled before
        // it.
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                parseParamsData(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        InputFilterUtils.addPriceInputFilter(startPrice);
        InputFilterUtils.addPriceInputFilter(endPrice);

        // Both date pickers open on the day captured here, not on the last picked date.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Must run after parseParamsData, because resetSellType filters listSellTypeSrc and starts
        // the cascade from it.
        resetByBelong();
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 保存版权出售数据
     */
    private void saveCopyrightPrice() {
        // The progress indicator is hidden in onAfter, whatever the result.
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("worksId", worksId);
        map.put("userId", Constant.getUserInfo("id"));
        // Each field sends the id of the chosen option rather than its name.
        map.put("authorizedType", data.getAuthorizedNum()); // 授权方式
        map.put("copyrightType", data.getCopyrightTypeNum());   //授权版权类型
        map.put("buyType", data.getBuyNum());	//购买类型
        map.put("minPrice", data.getMinPrice());	//最低价格
        map.put("maxPrice", data.getMaxPrice());	//最高价格
        map.put("currency", data.getCurrencyNum());    //价格单位
        map.put("startTime", data.getStartTime());	//开始时间
        map.put("endTime", data.getEndTime());	//结束时间
        map.put("isAvailable", isAvailable);	//可售版权1或 已售版权0
        // All handling is in onAfter, which gets the response string or the exception; onSuccess
        // is left empty.
        OkGo.post(UrlCollect.HOST + "content/SellerManage/saveCopyright")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // A successful status finishes with RESULT_OK so the caller can reload its
                        // list.
                        if (ParseJson.dataStatus(s)) {
                            showToast("保存成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            try {
                                // A status of "2" means the server already has this entry. A reply
                                // that cannot be parsed as JSON is caught and falls through to the
                                // generic failure toast.
                                JSONObject json = new JSONObject(s);
                                if (json.getString("status").equals("2")) {
                                    showToast("该版权已添加过,请勿重复添加");
                                    return;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            showToast("保存失败");
                        }
                    }
                });
    }

    private void resetByBelong() {
        resetSellType();
        // Prices only apply to available entries. The selected state of mPriceLayout is the flag
        // checkData uses to require and store prices.
        boolean canSell = DATA_IS_AVAILABLE_TRUE.equals(isAvailable);
        mPriceLayout.setVisibility(canSell ? View.VISIBLE : View.GONE);
        mPriceTitle.setVisibility(canSell ? View.VISIBLE : View.GONE);
        mPriceLayout.setSelected(canSell);
    }

    /**
     * Each option wraps its bean in T so that checkData can read back the paraId and paraName of
     * the selection. Each source list is cleared before it is refilled, so reparsing does not
     * duplicate options.
     */
    private void parseParamsData(String s) {
        BeanContentParam bean = new Gson().fromJson(s, BeanContentParam.class);
        listVersionTypeSrc.clear();
        for (BeanContentParam.DataBean.CopyrightNameListBean copyrightNameListBean : bean.getData().getCopyrightNameList()) {
            String paraName = copyrightNameListBean.getParaName();
            GridItemAdapter.DataBean data = new GridItemAdapter.DataBean();
            data.setText(paraName);
            data.setT(copyrightNameListBean);
            listVersionTypeSrc.add(data);
        }
        listBuyTypeSrc.clear();
        for (BeanContentParam.DataBean.BuyTypetListBean buyTypetListBean : bean.getData().getBuyTypetList()) {
            GridItemAdapter.DataBean data = new GridItemAdapter.DataBean();
            data.setText(buyTypetListBean.getParaName());
            data.setT(buyTypetListBean);
            listBuyTypeSrc.add(data);
        }
        listSellTypeSrc.clear();
        for (BeanContentParam.DataBean.CopyrightTypeListBean copyrightTypeListBean : bean.getData().getCopyrightTypeList()) {
            String paraName = copyrightTypeListBean.getParaName();
            GridItemAdapter.DataBean data = new GridItemAdapter.DataBean();
            data.setText(paraName);
            data.setT(copyrightTypeListBean);
            listSellTypeSrc.add(data);
        }
        // This is the only place the currency sheet is created. The coin_type click shows it once
        // it exists.
        dialog = new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true);
        // One sheet item per currency, in list order.
        for (final BeanContentParam.DataBean.CurrencyListBean currencyListBean : bean.getData().getCurrencyList()) {
            String paraName = currencyListBean.getParaName();
            // "元" is preselected when the list contains it. Otherwise currentCurrency stays null
            // until the user picks an item, and checkData asks for one on an available entry.
            if ("元".equals(paraName)) {
                currentCurrency = currencyListBean;
                coinType.setText(currencyListBean.getParaName());
            }
            // Each item's listener captures its own final bean, so a tap stores that exact
            // currency.
            dialog.addSheetItem(paraName, null,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            currentCurrency = currencyListBean;
                            coinType.setText(currencyListBean.getParaName());
                        }
                    });
        }
    }


    int mYear;
    int mMonth;
    int mDay;

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.save_type:
                checkData();
                break;
            case R.id.start_time_layout:
                // The start date has no lower bound; only the end date is checked against today.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based. Month index 2 becomes 3 and is padded to
                        // "03"; day 7 becomes "07". Padding keeps the yyyy-MM-dd form, so the
                        // string comparison in checkData follows date order.
                        month++;
                        String m = month + "";
                        if ((m).length() < 2) {
                            m = "0" + month;
                        }
                        String d = dayOfMonth + "";
                        if ((d).length() < 2) {
                            d = "0" + dayOfMonth;
                        }
                        startTime.setText(year + "-" + m + "-" + d);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.end_time_layout:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int m, int dayOfMonth) {
                        // Same 0-based month conversion and padding as the start picker.
                        m++;
                        String month = m + "";
                        if ((month).length() < 2) {
                            month = "0" + m;
                        }
                        String d = dayOfMonth + "";
                        if ((d).length() < 2) {
                            d = "0" + dayOfMonth;
                        }
                        // Only available entries reject an end date before today. Year, then
                        // month, then day are compared; m is already 1-based, so it is compared
                        // with MONTH + 1. If today's month index is 5 (6 once converted), picking
                        // month 5 in the same year is rejected.
                        if (DATA_IS_AVAILABLE_TRUE.equals(isAvailable)) {
                            Calendar calendar = Calendar.getInstance();
                            if ((calendar.get(Calendar.YEAR) > year) || (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 > m)
                                    || (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == m && calendar.get(Calendar.DAY_OF_MONTH) > dayOfMonth)) {
                                showToast("不可选择当日之前的日期");
                                return;
                            }
                        }
                        endTime.setText(year + "-" + month + "-" + d);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.coin_type:
                // Without cached parameters there is no sheet, so the tap does nothing.
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }
    }


    /**
     * Validates the form in order: sell type, version, buy type, dates, prices, currency,
     * duplicates. The first failure shows a toast and stops. Fields already copied into data by
     * that point stay there.
     */
    private void checkData() {
        boolean canSell = DATA_IS_AVAILABLE_TRUE.equals(isAvailable);
        String type = "",typeId = null, version = "", versionId = null,buyType = "",buyTypeId = null;
        for (int i = 0; i < listSellType.size(); i++) {
            if (listSellType.get(i).isSelected()) {
                BeanContentParam.DataBean.CopyrightTypeListBean beanData = ((BeanContentParam.DataBean.CopyrightTypeListBean) listSellType.get(i).getT());
                typeId = beanData.getParaId();
                type = beanData.getParaName();
                break;
            }
        }
        // An empty name counts as no selection. The id and name are stored together for the
        // request and for the duplicate check.
        if (TextUtils.isEmpty(type)) {
            showToast("请选择销售信息");
            return;
        } else {
            data.setAuthorizedNum(typeId);
            data.setAuthorizedType(type);
        }
        for (int i = 0; i < listVersionType.size(); i++) {
            if (listVersionType.get(i).isSelected()) {
                BeanContentParam.DataBean.CopyrightNameListBean beanData = (BeanContentParam.DataBean.CopyrightNameListBean) listVersionType.get(i).getT();
                version = beanData.getParaName();
                versionId = beanData.getParaId();
                break;
            }
        }
        if (TextUtils.isEmpty(version)) {
            showToast("请选择版权");
            return;
        } else {
            data.setCopyrightTypeNum(versionId);
            data.setCopyrightType(version);
        }
        for (int i = 0; i < listBuyType.size(); i++) {
            if (listBuyType.get(i).isSelected()) {
                BeanContentParam.DataBean.BuyTypetListBean beanData = (BeanContentParam.DataBean.BuyTypetListBean) listBuyType.get(i).getT();
                buyType = beanData.getParaName();
                buyTypeId = beanData.getParaId();
                break;
            }
        }
        if (TextUtils.isEmpty(buyType)) {
            showToast("请选择购买方式");
            return;
        } else {
            data.setBuyType(buyType);
            data.setBuyNum(buyTypeId);
        }
        // Dates are required only for available entries whose buy type enabled the time layout.
        if (canSell && mTimeLayout.isSelected()) {
            if (TextUtils.isEmpty(startTime.getText()) || TextUtils.isEmpty(endTime.getText())) {
                showToast("请选择时间");
                return;
            }
            // Works as a date comparison because both strings are zero-padded yyyy-MM-dd. Equal
            // start and end dates pass.
            if (startTime.getText().toString().compareTo(endTime.getText().toString()) > 0) {
                showToast("请选择正确的时间区间");
                return;
            }
        }
        if (canSell && mPriceLayout.isSelected()) {
            if (TextUtils.isEmpty(startPrice.getText()) || TextUtils.isEmpty(endPrice.getText())) {
                showToast("请设置价格");
                return;
            }
            // Compared as doubles, so "5" and "5.00" count as equal and pass. The text itself is
            // then formatted through BigDecimal for the request.
            double startPriceNum = Double.parseDouble(startPrice.getText().toString());
            double endPriceNum = Double.parseDouble(endPrice.getText().toString());
            if (startPriceNum > endPriceNum) {
                showToast("请设置正确的价格范围");
                return;
            }
            BigDecimal minPrice = new BigDecimal(startPrice.getText().toString());
            BigDecimal maxPrice = new BigDecimal(endPrice.getText().toString());
            data.setMinPrice(FormatStr.keep2AfterPoint(minPrice));
            data.setMaxPrice(FormatStr.keep2AfterPoint(maxPrice));
        } else {
            data.setMinPrice("");
            data.setMaxPrice("");
        }
        // Copied even when empty, which is the case whenever the buy type is not exclusive, since
        // that path clears both dates.
        data.setStartTime(startTime.getText().toString());
        data.setEndTime(endTime.getText().toString());
        // Sold entries may go without a currency. currencyNum then keeps whatever data already
        // held.
        if (currentCurrency != null) {
            data.setCurrencyNum(currentCurrency.getParaId());
        } else if (canSell) {
            showToast("请选择币种");
            return;
        }
        // 校验是否重复
        for (int i = 0; i < mList.size(); i++) {
            if ((typeId.equals(mList.get(i).getAuthorizedNum())
                    && versionId.equals(mList.get(i).getCopyrightTypeNum())
                    && buyTypeId.equals(mList.get(i).getBuyNum())) || "全部".equals(mList.get(i).getAuthorizedType())) {
                if ("全部".equals(mList.get(i).getAuthorizedType())) {
                    showToast("已添加全版权，不可再添加其它");
                    return;
                }
                showToast("该版权已添加过,请勿重复添加");
                return;
            }
        }
        saveCopyrightPrice(); // 保存
    }

    /**
     * Rebuilds the sell-type grid. "全部" is offered only when adding an available entry to a work
     * that has no entries yet; "小说" is hidden for novels.
     */
    private void resetSellType() {
        listSellType.clear();
        if (DATA_IS_AVAILABLE_FALSE.equals(isAvailable) || mList.size() > 0) {
            for (GridItemAdapter.DataBean dataBean : listSellTypeSrc) {
                if (!"全部".equals(dataBean.getText()) && !("小说".equals(dataBean.getText()) && currentType == 1))
                    listSellType.add(dataBean);
            }
        } else {
            for (GridItemAdapter.DataBean dataBean : listSellTypeSrc) {
                if ("小说".equals(dataBean.getText()) && currentType == 1)
                    continue;
                listSellType.add(dataBean);
            }
        }
        // The reset methods keep source-list order, so the first item selected is the first
        // matching one in the parsed data.
        adapterScriptVersion.notifyDataSetChanged();
        // This programmatically selects the first item and starts the cascade. It reads position
        // 0, so it is skipped when the filtered list is empty.
        if (!listSellType.isEmpty())
            adapterScriptVersion.getOnItemClickListener().onItemClick(null, 0);
    }

    /**
     * Maps the sell type to its allowed version types. "小说" or "剧本" allow "著作权" and "改编权"; "全部"
     * allows "全版权" and "全部"; any other type allows "拍摄权" and "改编权".
     */
    private void resetVersionType(GridItemAdapter.DataBean data) {
        listVersionType.clear();
        if ("小说".equals(data.getText()) || "剧本".equals(data.getText())) {
            for (GridItemAdapter.DataBean dataBean : listVersionTypeSrc) {
                if ("著作权".equals(dataBean.getText())) {
                    listVersionType.add(dataBean);
                    continue;
                }
                if ("改编权".equals(dataBean.getText())) {
                    listVersionType.add(dataBean);
                    continue;
                }
            }
        } else if ("全部".equals(data.getText())) {
            for (GridItemAdapter.DataBean dataBean : listVersionTypeSrc) {
                if ("全版权".equals(dataBean.getText())) {
                    listVersionType.add(dataBean);
                    continue;
                }
                if ("全部".equals(dataBean.getText())) {
                    listVersionType.add(dataBean);
                    continue;
                }
            }

        } else {
            for (GridItemAdapter.DataBean dataBean : listVersionTypeSrc) {
                if ("拍摄权".equals(dataBean.getText())) {
                    listVersionType.add(dataBean);
                    continue;
                }
                if ("改编权".equals(dataBean.getText())) {
                    listVersionType.add(dataBean);
                    continue;
                }
            }
        }
        adapterScriptVersionType.notifyDataSetChanged();
        // Selecting the first version type rebuilds the buy grid in turn.
        adapterScriptVersionType.getOnItemClickListener().onItemClick(null, 0);
    }

    /**
     * A version type of "阅读权" allows "全书" and "章节"; any other allows "独家" and "非独家".
     */
    private void resetBuyType(GridItemAdapter.DataBean data) {
        listBuyType.clear();
        if ("阅读权".equals(data.getText())) {
            for (GridItemAdapter.DataBean dataBean : listBuyTypeSrc) {
                if ("全书".equals(dataBean.getText())) {
                    listBuyType.add(dataBean);
                    continue;
                }
                if ("章节".equals(dataBean.getText())) {
                    listBuyType.add(dataBean);
                    continue;
                }
            }
        } else {
            for (GridItemAdapter.DataBean dataBean : listBuyTypeSrc) {
                if ("独家".equals(dataBean.getText())) {
                    listBuyType.add(dataBean);
                    continue;
                }
                if ("非独家".equals(dataBean.getText())) {
                    listBuyType.add(dataBean);
                    continue;
                }
            }
        }
        adapterScriptBuyType.notifyDataSetChanged();
        // Selecting the first buy type also resets the date fields and the time-layout flag
        // through the buy grid's listener.
        adapterScriptBuyType.getOnItemClickListener().onItemClick(null, 0);
    }

}
