package com.melremex.mvm.activity.publish.content.literary;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterAddEditCinema;
import com.melremex.mvm.adapter.AdapterScriptVersionData;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.BeanScriptSaveType;
import com.melremex.mvm.bean.publish.content.BeanContentParam;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FictionCopyrightSellActivity extends BasePublishContentActivity {

    /**
     * Today's year, zero-based month and day, captured in initData and used as the starting date
     * of both date pickers.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Its selected state is the flag that a date range is required; the buy-mode click sets it
     * only for "独家".
     */
    private View mTimeLayout;
    /**
     * Its selected state is the flag that a price range is required; the ownership click sets it
     * only for "可售版权".
     */
    private View mPriceLayout;
    private View mPriceTitle;
    private View mStartPriceLayout;
    private View mEndPriceLayout;
    //作者版权归属 网格视图
    private RecyclerView authorBelongGridView;
    /**
     * Despite the names, this grid shows listSellType, versionGridView shows listVersionType and
     * sellVersionGridView shows listBuyType, as wired in initData.
     */
    private RecyclerView sellTypeGridView;
    private RecyclerView versionGridView;
    private RecyclerView sellVersionGridView;
    private EditText startPrice;
    private EditText endPrice;
    private TextView startTime;
    private TextView endTime;
    private TextView coinType;
    private TextView saveType;
    private TextView save;
    private TextView next;
    private View startTimeLayout;
    private View endTimeLayout;
    /**
     * Shows listSaveType, the entries added by saveSellType.
     */
    private ListViewInScrollView versionDataListView;
    // 作者版权归属适配器
    private GridItemAdapter adapterScriptAuthorBelong;
    /**
     * Filled in initData with two fixed items; each click leaves exactly one of them selected.
     */
    private List<GridItemAdapter.DataBean> listAuthorBelong = new ArrayList<>();
    //版权出售类型适配器
    private GridItemAdapter adapterScriptVersion;
    private List<GridItemAdapter.DataBean> listSellType = new ArrayList<>();

    //作者版权适配器
    private GridItemAdapter adapterScriptVersionType;
    private List<GridItemAdapter.DataBean> listVersionType = new ArrayList<>();

    //方式适配器
    private GridItemAdapter adapterScriptBuyType;
    private List<GridItemAdapter.DataBean> listBuyType = new ArrayList<>();

    //销售类型源数据
    private List<GridItemAdapter.DataBean> listSellTypeSrc = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listVersionTypeSrc = new ArrayList<>();
    private List<GridItemAdapter.DataBean> listBuyTypeSrc = new ArrayList<>();

    /**
     * The same list object is passed to the list adapter and later to dataRequest, so adds show up
     * in both.
     */
    private List<BeanScriptSaveType> listSaveType = new ArrayList<>();

    private AdapterScriptVersionData adapter ;
    /**
     * Columns per row for each of the four grids.
     */
    private int SPAN_COUNT = 4 ;
    private int currentType = 0 ;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_content_scrollview,true,"版权售卖",this);
        XScrollView scrollView = (XScrollView) findViewById(R.id.scrollview);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_publish_content_scrollview_copyright_sell, null);
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(false);
        scrollView.setView(view);
        authorBelongGridView = (RecyclerView) view.findViewById(R.id.sell_state_grid_view);
        sellTypeGridView = (RecyclerView) view.findViewById(R.id.sell_type_grid_view);
        versionGridView = (RecyclerView) view.findViewById(R.id.version_grid_view);
        sellVersionGridView = (RecyclerView) view.findViewById(R.id.sell_version_grid_view);
        startPrice = (EditText) view.findViewById(R.id.start_price_edittext);
        endPrice = (EditText) view.findViewById(R.id.end_price_edittext);
        startTime = (TextView) view.findViewById(R.id.start_time);
        endTime = (TextView) view.findViewById(R.id.end_time);
        coinType = (TextView) view.findViewById(R.id.coin_type);
        startTimeLayout = view.findViewById(R.id.start_time_layout);
        endTimeLayout = view.findViewById(R.id.end_time_layout);
        mPriceTitle = view.findViewById(R.id.price_title);
        versionDataListView = (ListViewInScrollView) view.findViewById(R.id.version_data_listview);
        // The adapter wraps listSaveType by reference, so notifyDataSetChanged after an add is
        // enough to show the new entry.
        adapter = new AdapterScriptVersionData(this,listSaveType);
        versionDataListView.setAdapter(adapter);
        saveType = (TextView) view.findViewById(R.id.save_type);
        save = (TextView) findViewById(R.id.one);
        next = (TextView) findViewById(R.id.two);
        mTimeLayout = findViewById(R.id.time_layout);
        mPriceLayout = findViewById(R.id.price_layout);
        mStartPriceLayout = findViewById(R.id.start_price_layout);
        mEndPriceLayout = findViewById(R.id.end_price_layout);
    }

    @Override
    protected void initData() {
        currentType = dataRequest.getProductType();
        // Entries already on the request are copied in, so they are displayed and count in the
        // duplicate and exclusivity checks.
        if(dataRequest.getAuthorizedList() != null){
            listSaveType.addAll(dataRequest.getAuthorizedList());
        }
        // Each adapter wraps its displayed list by reference; the reset methods change these lists
        // in place and then notify.
        adapterScriptAuthorBelong = new GridItemAdapter(listAuthorBelong);
        adapterScriptVersion = new GridItemAdapter(listSellType);
        adapterScriptVersionType = new GridItemAdapter(listVersionType);
        adapterScriptBuyType = new GridItemAdapter(listBuyType);
        // When the entry list is empty, the first ownership item is clicked again, which rebuilds
        // the sale types so "全部" can be offered once more.
        adapter.setAddEQback(new AdapterAddEditCinema.AddEQback() {
            @Override
            public void chooseEQ(String name, String cinemaId) {
                if(listSaveType.size() < 1){
                    adapterScriptAuthorBelong.getOnItemClickListener().onItemClick(null,0);
                }
            }
        });

        adapterScriptAuthorBelong.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for(int i=0;i<listAuthorBelong.size();i++){
                    listAuthorBelong.get(i).setSelected(i == position);
                }
                adapterScriptAuthorBelong.notifyDataSetChanged();
                resetSellType(listAuthorBelong.get(position));
                boolean canSell = false ;
                for(int i=0;i<listAuthorBelong.size();i++){
                    if(listAuthorBelong.get(i).isSelected()){
                        String text = listAuthorBelong.get(i).getText();
                        canSell = "可售版权".equals(text);
                        break;
                    }
                }
                mPriceLayout.setVisibility(canSell ? View.VISIBLE : View.GONE );
                mPriceTitle.setVisibility(canSell ? View.VISIBLE : View.GONE );
                // The selected flag set here is what saveSellType reads to decide whether prices
                // are required.
                mPriceLayout.setSelected(canSell);
            }
        });

        adapterScriptVersion.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for(int i=0;i<listSellType.size();i++){
                    listSellType.get(i).setSelected(i == position);
                }
                adapterScriptVersion.notifyDataSetChanged();
                resetVersionType(listSellType.get(position));
            }
        });

        adapterScriptVersionType.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for(int i=0;i<listVersionType.size();i++){
                    listVersionType.get(i).setSelected(i == position);
                }
                adapterScriptVersionType.notifyDataSetChanged();
                resetBuyType(listVersionType.get(position));
            }
        });
        adapterScriptBuyType.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for(int i=0;i< listBuyType.size();i++){
                    listBuyType.get(i).setSelected(i == position);
                }
                String buytype = listBuyType.get(position).getText();
                if("独家".equals(buytype)){
                    mTimeLayout.setSelected(true);
                    startTimeLayout.setClickable(true);
                    endTimeLayout.setClickable(true);
                    startTimeLayout.setBackgroundResource(R.drawable.border_input_grey_dark);
                    endTimeLayout.setBackgroundResource(R.drawable.border_input_grey_dark);
                    startTime.setText("");
                    endTime.setText("");
                }else{
                    mTimeLayout.setSelected(false);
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

        // Each grid gets its own GridLayoutManager with SPAN_COUNT columns.
        authorBelongGridView.setLayoutManager(new GridLayoutManager(this,SPAN_COUNT));
        authorBelongGridView.setAdapter(adapterScriptAuthorBelong);
        sellTypeGridView.setLayoutManager(new GridLayoutManager(this,SPAN_COUNT));
        sellTypeGridView.setAdapter(adapterScriptVersion);
        versionGridView.setLayoutManager(new GridLayoutManager(this,SPAN_COUNT));
        versionGridView.setAdapter(adapterScriptVersionType);
        sellVersionGridView.setLayoutManager(new GridLayoutManager(this,SPAN_COUNT));
        sellVersionGridView.setAdapter(adapterScriptBuyType);


        // Added after the adapters are attached, with "可售版权" preselected; no notify happens here,
        // and the grid refreshes when parseParamsData clicks the first ownership item.
        listAuthorBelong.add(new GridItemAdapter.DataBean("可售版权", true));
        listAuthorBelong.add(new GridItemAdapter.DataBean("已售版权", false));

        // Options are read from the "DataSave" preferences under a key whose suffix is the
        // constant 1. With no stored JSON, or a parse failure that is only printed, the source
        // lists stay empty and no cascade runs.
        SharedPreferences preferences = getSharedPreferences("DataSave", MODE_PRIVATE);
        String json = preferences.getString("content_params_type_" + 1, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                parseParamsData(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both price fields use the same input filter.
        InputFilterUtils.addPriceInputFilter(startPrice);
        InputFilterUtils.addPriceInputFilter(endPrice);
        Calendar ca = Calendar.getInstance();
        //获取年月日
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // These six views are exactly the ones whose ids onClick handles.
        initListeners(startTimeLayout,endTimeLayout,saveType,coinType,save,next);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Turns each parameter list into DataBeans whose text is paraName and whose T is the original
     * bean, so saveSellType can cast getT back to read paraId. A null list in the JSON throws
     * here, and initData catches it.
     */
    private void parseParamsData(String json) {
        BeanContentParam bean = new Gson().fromJson(json, BeanContentParam.class);
        List<BeanContentParam.DataBean.CopyrightNameListBean> copyrightNameList = bean.getData().getCopyrightNameList();
        listVersionTypeSrc.clear();
        for(BeanContentParam.DataBean.CopyrightNameListBean copyrightNameListBean : copyrightNameList){
            String paraName = copyrightNameListBean.getParaName();
            GridItemAdapter.DataBean dataBean = new GridItemAdapter.DataBean();
            dataBean.setText(paraName);
            dataBean.setT(copyrightNameListBean);
            listVersionTypeSrc.add(dataBean);
        }
        listBuyTypeSrc.clear();
        List<BeanContentParam.DataBean.BuyTypetListBean> buyTypetList = bean.getData().getBuyTypetList();
        for(BeanContentParam.DataBean.BuyTypetListBean typetListBean : buyTypetList){
            GridItemAdapter.DataBean dataBean = new GridItemAdapter.DataBean();
            dataBean.setText(typetListBean.getParaName());
            dataBean.setT(typetListBean);
            listBuyTypeSrc.add(dataBean);
        }
        List<BeanContentParam.DataBean.CopyrightTypeListBean> copyrightTypeList = bean.getData().getCopyrightTypeList();
        listSellTypeSrc.clear();
        for(BeanContentParam.DataBean.CopyrightTypeListBean copyrightTypeListBean : copyrightTypeList){
            String paratName = copyrightTypeListBean.getParaName();
            GridItemAdapter.DataBean dataBean = new GridItemAdapter.DataBean();
            dataBean.setText(paratName);
            dataBean.setT(copyrightTypeListBean);
            listSellTypeSrc.add(dataBean);
        }
        // Runs only after all three source lists are filled, because the click cascades through
        // every grid using them.
        adapterScriptAuthorBelong.getOnItemClickListener().onItemClick(null,0);
        // Rebuilt on each parse; it can be dismissed by touching outside it but not by the back
        // key.
        dialog = new ActionSheetDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(true);
        List<BeanContentParam.DataBean.CurrencyListBean> currencyList = bean.getData().getCurrencyList();
        for(BeanContentParam.DataBean.CurrencyListBean currencyListBean : currencyList){
            String paratName = currencyListBean.getParaName();
            // The item named "元" becomes the default currency; without it currentCurrency stays
            // null until the user picks one.
            if("元".equals(paratName)){
                currentCurrency = currencyListBean;
                coinType.setText(currencyListBean.getParaName());
            }
            // Each sheet item captures its own loop bean, so picking a row sets exactly that
            // currency.
            dialog.addSheetItem(paratName, null,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            currentCurrency = currencyListBean;
                            coinType.setText(currencyListBean.getParaName());
                        }
                    });
        }
    }
    private BeanContentParam.DataBean.CurrencyListBean currentCurrency ;
    private ActionSheetDialog dialog;

    @Override
    protected void onClick(int id) {

        switch (id){
            case R.id.save_type:
                saveSellType();
                break;
            // checkData always returns true, so both buttons proceed after putting the entry list
            // on the request.
            case R.id.one:
                if(checkData()){
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.two:
                if(checkData()){
                    // The request travels as the "data" extra, so its type must be Serializable or
                    // Parcelable.
                    Intent intent = new Intent(this,FictionMoreInfoActivity.class);
                    intent.putExtra("data",dataRequest);
                    startActivity(intent);
                }
                break;
            case R.id.start_time_layout:
                // The picker's month is zero-based, so one is added, and month and day are
                // zero-padded to two digits; for example month index 2 and day 7 become "03" and
                // "07". This padded yyyy-MM-dd form is what makes the string comparison in
                // saveSellType order dates correctly.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        monthOfYear = monthOfYear + 1 ;
                        String month = (monthOfYear + "").length() < 2 ? 0 + "" + monthOfYear : monthOfYear + "" ;
                        String day = (dayOfMonth + "").length() < 2 ? 0 + "" + dayOfMonth : dayOfMonth + "" ;
                        startTime.setText(year + "-" + month + "-" + day);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.end_time_layout:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        monthOfYear = monthOfYear + 1 ;
                        String month = (monthOfYear + "").length() < 2 ? 0 + "" + monthOfYear : monthOfYear + "" ;
                        String day = (dayOfMonth + "").length() < 2 ? 0 + "" + dayOfMonth : dayOfMonth + "" ;

                        // Only when the selected ownership is "可售版权", a date before today is
                        // rejected with a toast and not set. Years are compared first, then
                        // months, using Calendar's month plus one to match the already incremented
                        // monthOfYear, then days; for example, today's month index 4 becomes 5, so
                        // a pick of 4 is rejected.
                        for(int i=0;i<listAuthorBelong.size();i++){
                            if(listAuthorBelong.get(i).isSelected()){
                                String text = listAuthorBelong.get(i).getText();
                                if("可售版权".equals(text)){
                                    Calendar instance = Calendar.getInstance();
                                    if(instance.get(Calendar.YEAR) > year)
                                    {
                                        showToast("不可选择当日之前的日期");
                                        return;
                                    }else if(instance.get(Calendar.YEAR) == year && instance.get(Calendar.MONTH) + 1> monthOfYear){
                                        showToast("不可选择当日之前的日期");
                                        return;
                                    }else if( instance.get(Calendar.YEAR) == year && instance.get(Calendar.MONTH) + 1 == monthOfYear && instance.get(Calendar.DAY_OF_MONTH) > dayOfMonth){
                                        showToast("不可选择当日之前的日期");
                                        return;
                                    }
                                }
                                // The search stops at the first selected ownership item, whatever
                                // its text.
                                break;
                            }
                        }
                        endTime.setText(year + "-" + month + "-" + day);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.coin_type:
                // The dialog is null until parseParamsData has run.
                if(dialog != null){
                    dialog.show();
                }
                break;
        }
    }

    private void saveSellType() {
        BeanScriptSaveType bean = new BeanScriptSaveType();

        String text ;
        boolean canSell = false ;
        // isAvailable is "1" for "可售版权" and "0" otherwise; with no ownership selected it stays
        // unset and canSell stays false.
        for(int i=0;i<listAuthorBelong.size();i++){
            if(listAuthorBelong.get(i).isSelected()){
                text = listAuthorBelong.get(i).getText();
                //是否出售 1为可售，0为不可售
                bean.setIsAvailable("可售版权".equals(text) ? "1" : "0");
                canSell = "可售版权".equals(text) ;
                break;
            }
        }
        String sellName = "";
        String saveSellId = null ;
        String versionName = "";
        String versionId = null;
        String buyName = "";
        String buyId = null ;
        for(int i=0;i<listSellType.size();i++){
            if(listSellType.get(i).isSelected()){
                // The cast matches the bean type that parseParamsData stored in this list's
                // source; the ids come from paraId.
                BeanContentParam.DataBean.CopyrightTypeListBean t = (BeanContentParam.DataBean.CopyrightTypeListBean) listSellType.get(i).getT();
                saveSellId = t.getParaId();
                sellName = t.getParaName();
                break;
            }
        }
        if(!TextUtils.isEmpty(sellName)){
            bean.setAuthorizedType(saveSellId);
            bean.setAuthorizedTypeName(sellName);
        }else{
            showToast("请选择销售信息");
            return;
        }
        for(int i=0;i<listVersionType.size();i++){
            if(listVersionType.get(i).isSelected()){
                BeanContentParam.DataBean.CopyrightNameListBean t = (BeanContentParam.DataBean.CopyrightNameListBean) listVersionType.get(i).getT();
                versionName = t.getParaName();
                versionId = t.getParaId();
                break;
            }
        }
        if(!TextUtils.isEmpty(versionName)){
            bean.setCopyrightType(versionId);
            bean.setCopyrightTypeName(versionName);
        }else{
            showToast("请选择版权");
            return;
        }

        for(int i=0;i<listBuyType.size();i++){
            if(listBuyType.get(i).isSelected()){
                BeanContentParam.DataBean.BuyTypetListBean t = (BeanContentParam.DataBean.BuyTypetListBean) listBuyType.get(i).getT();
                buyName = t.getParaName();
                buyId = t.getParaId();
                break;
            }
        }
        if(!TextUtils.isEmpty(buyName)) {
            bean.setBuyTypeName(buyName);
            bean.setBuyType(buyId);
        }else{
            showToast("请选择购买方式");
            return;
        }
        // Dates are required only for saleable entries with buy mode "独家". Start after end is
        // rejected by a plain string compare, which is valid because both are zero-padded
        // yyyy-MM-dd; for example "-03-09" sorts before "-03-10" because '0' is less than '1'.
        if(canSell && mTimeLayout.isSelected()){
            if(TextUtils.isEmpty(startTime.getText()) || TextUtils.isEmpty(endTime.getText())){
                showToast("请选择时间");
                return;
            }else{
                int i = startTime.getText().toString().compareTo(endTime.getText().toString());
                if(i>0){
                    showToast("请选择正确的时间区间");
                    return;
                }
            }
        }
        // Prices are compared as doubles for the range check and then formatted through BigDecimal
        // with FormatStr.keep2AfterPoint. Entries that are not saleable get empty price strings.
        if(canSell && mPriceLayout.isSelected()){
            if(TextUtils.isEmpty(startPrice.getText()) || TextUtils.isEmpty(endPrice.getText())){
                showToast("请设置价格");
                return;
            }else{
                double start = Double.parseDouble(startPrice.getText().toString());
                double end = Double.parseDouble(endPrice.getText().toString());
                if(start>end){
                    showToast("请设置正确的价格范围");
                    return;
                }
                BigDecimal startP = new BigDecimal(startPrice.getText().toString());
                BigDecimal endP = new BigDecimal(endPrice.getText().toString());
                bean.setMinPrice(FormatStr.keep2AfterPoint(startP));//起始价格
                bean.setMaxPrice(FormatStr.keep2AfterPoint(endP)); //结束价格
            }
        }else{
            bean.setMinPrice("");//起始价格
            bean.setMaxPrice(""); //结束价格
        }
        // Dates are copied whatever their text, so they are empty when none were picked.
        bean.setStartTime(startTime.getText().toString());//开始时间
        bean.setEndTime(endTime.getText().toString()); //结束时间
        //币种
        if(currentCurrency != null){
            bean.setCurrencyName(currentCurrency.getParaName());
            bean.setCurrency(currentCurrency.getParaId());
        }else if(canSell){
            showToast("请选择币种");
            return;
        }
        // An entry whose sale type, kind and buy-mode ids all match an existing one is rejected,
        // and any existing entry with sale type "全部" blocks every further add. "章节" and "全书" also
        // exclude each other and themselves: with an existing "全书" entry, a new "章节" entry gets
        // "与已添数据互斥".
        for(int i=0;i<listSaveType.size();i++){
            //不能添加相同数据
            if((saveSellId.equals(listSaveType.get(i).getAuthorizedType())&& versionId.equals(listSaveType.get(i).getCopyrightType()) && buyId.equals(listSaveType.get(i).getBuyType())) || "全部".equals(listSaveType.get(i).getAuthorizedTypeName())){
                if("全部".equals(listSaveType.get(i).getAuthorizedTypeName())){
                    showToast("已添加全版权，不可再添加其它");
                }else{
                    showToast("已添加此数据");
                }
                return;
            }
            if("章节".equals(buyName) || "全书".equals(buyName)){
                String buyTypeName = listSaveType.get(i).getBuyTypeName();
                if("章节".equals(buyTypeName) || "全书".equals(buyTypeName)){
                    showToast("与已添数据互斥");
                    return;
                }
            }
        }
        // After the first entry, the sale types are rebuilt through the "已售版权" branch so "全部"
        // disappears. That rebuild also clicks the first sale type, which resets the kind and
        // buy-mode selections.
        boolean isAdd = listSaveType.size() < 1 ;
        listSaveType.add(bean);
        adapter.notifyDataSetChanged();
        if(isAdd){
            resetSellType(new GridItemAdapter.DataBean("已售版权"));
        }
    }

    /**
     * The request list is replaced when entries exist or the request already holds a list, so
     * entries deleted here are not sent again. A new request with no entries keeps no list.
     */
    private boolean checkData(){
        if(listSaveType.size() > 0 || dataRequest.getAuthorizedList() != null){
            dataRequest.setAuthorizedList(listSaveType);
        }
        // No validation happens here, so callers always continue.
        return true ;
    }

    /**
     * "全部" is offered only while the ownership bean is "可售版权" and no entries exist; "小说" is hidden
     * whenever the product type is 1. For example, sources [全部, 小说, 剧本] with product type 1 and no
     * entries give [全部, 剧本], and after the first entry [剧本].
     */
    private void resetSellType(GridItemAdapter.DataBean bean) {
        listSellType.clear();
        if(("已售版权".equals(bean.getText())) || listSaveType.size() > 0){
            for(GridItemAdapter.DataBean dataBean : listSellTypeSrc){
                if(!"全部".equals(dataBean.getText()) && !("小说".equals(dataBean.getText()) && dataRequest.getProductType() == 1)){
                    listSellType.add(dataBean);
                }
            }
        }else{
            for(GridItemAdapter.DataBean dataBean : listSellTypeSrc){
                if(!("小说".equals(dataBean.getText()) && dataRequest.getProductType() == 1)){
                    listSellType.add(dataBean);
                }
            }
        }
        adapterScriptVersion.notifyDataSetChanged();
        // The guard is needed because the listener reads the item at position 0, which an empty
        // list does not have.
        if(!listSellType.isEmpty()){
            adapterScriptVersion.getOnItemClickListener().onItemClick(null,0);
        }
    }
    private void resetVersionType(GridItemAdapter.DataBean type) {
        listVersionType.clear();
        boolean canSell = false;
        for(int i=0;i<listAuthorBelong.size();i++){
            if(listAuthorBelong.get(i).isSelected()){
                canSell = "可售版权".equals(listAuthorBelong.get(i).getText());
                break;
            }
        }
        if("小说".equals(type.getText()) || "剧本".equals(type.getText())){
            for(GridItemAdapter.DataBean dataBean : listVersionTypeSrc){
                if("著作权".equals(dataBean.getText())){
                    listVersionType.add(dataBean);
                }else if("改编权".equals(dataBean.getText())){
                    listVersionType.add(dataBean);
                }
            }
        }else if("全部".equals(type.getText())){
            for(GridItemAdapter.DataBean dataBean : listVersionTypeSrc){
                if("全版权".equals(dataBean.getText())){
                    listVersionType.add(dataBean);
                }else if("全部".equals(dataBean.getText())){
                    listVersionType.add(dataBean);
                }
            }
        }else{
            for(GridItemAdapter.DataBean dataBean : listVersionTypeSrc){
                if("拍摄权".equals(dataBean.getText())){
                    listVersionType.add(dataBean);
                }else if("改编权".equals(dataBean.getText())){
                    listVersionType.add(dataBean);
                }
            }
        }
        adapterScriptVersionType.notifyDataSetChanged();
        adapterScriptVersionType.getOnItemClickListener().onItemClick(null,0);
    }
    /**
     * "阅读权" offers "全书" and "章节"; every other kind offers "独家" and "非独家". Clicking the first mode
     * sets the date-range state through the buy-mode listener.
     */
    private void resetBuyType(GridItemAdapter.DataBean type) {

        listBuyType.clear();
        if("阅读权".equals(type.getText())){
            for(GridItemAdapter.DataBean dataBean : listBuyTypeSrc){
                if("全书".equals(dataBean.getText())){
                    listBuyType.add(dataBean);
                }else if("章节".equals(dataBean.getText())){
                    listBuyType.add(dataBean);
                }
            }
        }else{
            for(GridItemAdapter.DataBean dataBean : listBuyTypeSrc){
                if("独家".equals(dataBean.getText())){
                    listBuyType.add(dataBean);
                }else if("非独家".equals(dataBean.getText())){
                    listBuyType.add(dataBean);
                }
            }
        }
        adapterScriptBuyType.notifyDataSetChanged();
        adapterScriptBuyType.getOnItemClickListener().onItemClick(null,0);
    }


}
