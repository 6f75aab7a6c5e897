package com.melremex.mvm.activity.my.buy_version;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterBuyVersionBuyType;
import com.melremex.mvm.adapter.AdapterBuyVersionSaveData;
import com.melremex.mvm.adapter.AdapterBuyVersionType;
import com.melremex.mvm.adapter.AdapterBuyVersionVersion;
import com.melremex.mvm.bean.BeanBuyVersionInfoSave;
import com.melremex.mvm.bean.BeanNovelBuyVersionInfo;
import com.melremex.mvm.bean.BeanScriptVersion;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.GridViewInScrollView;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Selection is held as boolean flags on the list elements (typeState, versionState, buyTypeState)
 * rather than as stored indexes, so every step that needs "the current choice" scans a list for
 * the flagged entry.
 */
public class BuyVersionInfoActivity extends BaseActivity {


    private XScrollView xScrollView;
    private View view;
    /**
     * Parsed response, kept so click callbacks can index back into it by position; it stays null
     * until initData's request succeeds and passes ParseJson.dataStatus, so the callbacks that
     * dereference it depend on that having happened.
     */
    BeanNovelBuyVersionInfo bean;
    private GridViewInScrollView sellTypeGridView;
    private AdapterBuyVersionType adapterBuyVersionType;
    private AdapterBuyVersionVersion adapterBuyVersionVersion;
    private AdapterBuyVersionBuyType adapterScriptBuyType;
    private List<BeanScriptVersion> list = new ArrayList<>();
    private GridViewInScrollView versionGridView, sellVersionGridView;
    /**
     * Top level of the three linked lists, filled once from bean.getData() in the same order, so
     * an index into listType is also a valid index into bean.getData().
     */
    private List<BeanNovelBuyVersionInfo.DataBean> listType = new ArrayList<>();
    private List<BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean> listVersionType = new ArrayList<>();
    /**
     * Buy options of the currently selected version; replaced whenever a type or version is
     * clicked.
     */
    private List<BeanNovelBuyVersionInfo.DataBean.CopyrightlistBean.RelatedInfoListBean> listBuyType = new ArrayList<>();
    private TextView time, price;
    private ListViewInScrollView saveDataListView;
    private AdapterBuyVersionSaveData adapter;
    /**
     * Combinations the user has added with save_type; the shown total and the request sent by sure
     * are both derived from it.
     */
    private List<BeanBuyVersionInfoSave> listSaveType = new ArrayList<>();
    private TextView saveType, totalPrice, sure;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_buy_version_scrollview, true, "版权信息", this);
        xScrollView = (XScrollView) findViewById(R.id.scrollview);
        // Inflated with no parent and then handed to the scroll view, so its children must be
        // looked up through view rather than through the activity.
        view = LayoutInflater.from(this).inflate(R.layout.activity_buy_version, null);
        // Pull-to-load and pull-to-refresh are both turned off because the content is filled once
        // by initData.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setView(view);
        sellTypeGridView = (GridViewInScrollView) view.findViewById(R.id.sell_type_grid_view);
        adapterBuyVersionType = new AdapterBuyVersionType(this, listType);
        sellTypeGridView.setAdapter(adapterBuyVersionType);
        versionGridView = (GridViewInScrollView) view.findViewById(R.id.version_grid_view);
        adapterBuyVersionVersion = new AdapterBuyVersionVersion(this, listVersionType);
        versionGridView.setAdapter(adapterBuyVersionVersion);
        sellVersionGridView = (GridViewInScrollView) view.findViewById(R.id.sell_version_grid_view);
        adapterScriptBuyType = new AdapterBuyVersionBuyType(this, listBuyType);
        sellVersionGridView.setAdapter(adapterScriptBuyType);
        time = (TextView) view.findViewById(R.id.time);
        price = (TextView) view.findViewById(R.id.price);
        saveDataListView = (ListViewInScrollView) view.findViewById(R.id.save_data_listview);
        adapter = new AdapterBuyVersionSaveData(this, listSaveType);
        saveDataListView.setAdapter(adapter);
        saveType = (TextView) view.findViewById(R.id.save_type);
        // total_price and sure are looked up on the activity instead of on view, so they sit
        // outside the scrolling content inflated above.
        totalPrice = (TextView) findViewById(R.id.total_price);
        sure = (TextView) findViewById(R.id.sure);
        // Type click: refills the version list from bean for the clicked type, selects its first
        // version, then refills the buy options from that first version and selects the first
        // option, so all three levels again point at a valid combination before loadTimePrice
        // reads them.
        adapterBuyVersionType.setClickBack(new AdapterBuyVersionBuyType.ClickBack() {
            @Override
            public void callBack(int position) {
                listVersionType.clear();
                listVersionType.addAll(bean.getData().get(position).getCopyrightlist());
                for (int i = 0; i < listVersionType.size(); i++) {
                    listVersionType.get(i).setVersionState(false);
                }
                if (listVersionType.size() != 0) {
                    listVersionType.get(0).setVersionState(true);
                }
                adapterBuyVersionVersion.notifyDataSetChanged();
                listBuyType.clear();
                if (listVersionType.size() != 0) {
                    listBuyType.addAll(bean.getData().get(position).getCopyrightlist().get(0).getRelatedInfoList());
                }
                for (int i = 0; i < listBuyType.size(); i++) {
                    listBuyType.get(i).setBuyTypeState(false);
                }
                if (listBuyType.size() != 0) {
                    listBuyType.get(0).setBuyTypeState(true);
                }
                adapterScriptBuyType.notifyDataSetChanged();
                loadTimePrice();
            }
        });
        // Version click: marks only the clicked version, then finds the selected type to look up
        // the same version in bean.
        adapterBuyVersionVersion.setClickBack(new AdapterBuyVersionBuyType.ClickBack() {
            @Override
            public void callBack(int position) {
                for (int i = 0; i < listVersionType.size(); i++) {
                    listVersionType.get(i).setVersionState(false);
                }
                listVersionType.get(position).setVersionState(true);
                adapterBuyVersionVersion.notifyDataSetChanged();
                int typePosition = 0;
                // If several types were flagged, the last one wins; if none is flagged,
                // typePosition stays 0 and the first type is used.
                for (int i = 0; i < listType.size(); i++) {
                    if (listType.get(i).isTypeState()) {
                        typePosition = i;
                    }
                }
                listBuyType.clear();
                listBuyType.addAll(bean.getData().get(typePosition).getCopyrightlist().get(position).getRelatedInfoList());
                for (int i = 0; i < listBuyType.size(); i++) {
                    listBuyType.get(i).setBuyTypeState(false);
                }
                if (listBuyType.size() != 0) {
                    listBuyType.get(0).setBuyTypeState(true);
                }
                adapterScriptBuyType.notifyDataSetChanged();
                loadTimePrice();
            }
        });
        // Buy-option click only refreshes the period and price; no flag is changed here, so
        // loadTimePrice shows whichever option isBuyTypeState reports.
        adapterScriptBuyType.setClickBack(new AdapterBuyVersionBuyType.ClickBack() {
            @Override
            public void callBack(int position) {
                loadTimePrice();
            }
        });
        // Delete: removes the row and recomputes both totals from scratch over the remaining rows
        // instead of subtracting, so the totals cannot drift from the list.
        adapter.setDeleteItem(new AdapterBuyVersionSaveData.DeleteItem() {
            @Override
            public void delete(int position) {
                listSaveType.remove(position);
                adapter.notifyDataSetChanged();
                BigDecimal minPrice = new BigDecimal(0);
                for (int i = 0; i < listSaveType.size(); i++) {
                    minPrice = minPrice.add(new BigDecimal(listSaveType.get(i).getMinPrice()));
                }
                BigDecimal maxPrice = new BigDecimal(0);
                for (int i = 0; i < listSaveType.size(); i++) {
                    maxPrice = maxPrice.add(new BigDecimal(listSaveType.get(i).getMaxPrice()));
                }
                // A zero maximum sum, which includes the case where the list is now empty, shows a
                // bare 0 without going through keep2AfterPoint.
                if (maxPrice.doubleValue() == 0) {
                    totalPrice.setText("价格：¥" + 0);
                } else {
                    Log.i("===", "----++++" + minPrice + "=" + maxPrice);
                    // Comparing doubleValue treats 10 and 10.00 as equal, which BigDecimal.equals
                    // would not, so equal sums with different scales still show a single price
                    // instead of a range.
                    if (minPrice.doubleValue() == maxPrice.doubleValue()) {
                        totalPrice.setText("价格：¥" + FormatStr.keep2AfterPoint(minPrice));
                    } else {
                        totalPrice.setText("价格：¥" + FormatStr.keep2AfterPoint(minPrice) + " - ¥" + FormatStr.keep2AfterPoint(maxPrice));
                    }
                }
            }
        });
        initListeners(saveType, totalPrice, sure);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // contentId comes from the launching Intent; sure sends the same extra again, so both
        // requests refer to one item.
        map.put("contentId", getIntent().getStringExtra("contentId"));
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/listContentAuthorizedInfo")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "===所属权==" + s);
                        // When the status check fails nothing is shown and the lists stay empty.
                        if (ParseJson.dataStatus(s)) {
                            bean = new Gson().fromJson(s, BeanNovelBuyVersionInfo.class);
                            if (bean.getData().size() == 0) {
                                showToast("暂无数据");
                            } else {
                                if (bean.getData().get(0).getCopyrightlist().size() == 0) {
                                    showToast("暂无数据");
                                } else {
                                    listType.addAll(bean.getData());
                                    // The first type starts selected so loadTimePrice and
                                    // save_type have a flagged type to find.
                                    listType.get(0).setTypeState(true);
                                    adapterBuyVersionType.notifyDataSetChanged();
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        for (int j = 0; j < bean.getData().get(i).getCopyrightlist().size(); j++) {
                                        }
                                    }
                                    listVersionType.addAll(bean.getData().get(0).getCopyrightlist());
                                    if (listVersionType.size() != 0) {
                                        listVersionType.get(0).setVersionState(true);
                                    }
                                    adapterBuyVersionVersion.notifyDataSetChanged();
                                    // The get(0) calls here are safe because the check above has
                                    // ensured the first type has at least one version.
                                    if (bean.getData().get(0).getCopyrightlist().get(0).getRelatedInfoList().size() != 0) {
                                        listBuyType.addAll(bean.getData().get(0).getCopyrightlist().get(0).getRelatedInfoList());
                                    }
                                    if (listBuyType.size() != 0) {
                                        listBuyType.get(0).setBuyTypeState(true);
                                    }
                                    adapterScriptBuyType.notifyDataSetChanged();
                                    // Called last, after all three levels have a flagged entry, so
                                    // the period and price show the default first combination.
                                    loadTimePrice();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the period and price of the selected buy type.
     */
    private void loadTimePrice() {
        // Walks selected type, then selected version, then selected buy option by their flags and
        // writes the period and price of each match; if any level has no flagged entry, time and
        // price keep their previous text.
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i).isTypeState()) {
                for (int j = 0; j < listType.get(i).getCopyrightlist().size(); j++) {
                    if (listType.get(i).getCopyrightlist().get(j).isVersionState()) {
                        for (int k = 0; k < listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().size(); k++) {
                            if (listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().get(k).isBuyTypeState()) {
                                // Each hyphen in the start and end times becomes a dot, and a
                                // single hyphen joins the two, so the only hyphen left in the
                                // label is the separator.
                                time.setText(Constant.isEmpty(listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().get(k).getStartTime()).replace("-", ".") + "-" + Constant.isEmpty(listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().get(k).getEndTime()).replace("-", "."));
                                // Equal minimum and maximum show one price followed by 元;
                                // otherwise the text is the range "min-max" followed by 元.
                                if (listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().get(k).getMinPrice().equals(listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().get(k).getMaxPrice())) {
                                    price.setText(listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().get(k).getMinPrice() + "元");
                                } else {
                                    price.setText(listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().get(k).getMinPrice() + "-" + listType.get(i).getCopyrightlist().get(j).getRelatedInfoList().get(k).getMaxPrice()+"元");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // Builds a save row from the flagged entry of each level, starting from all-empty
            // fields, so a level with no flagged entry leaves its fields as empty strings; if any
            // level's list is empty, break leaves without saving.
            case R.id.save_type:
                BeanBuyVersionInfoSave bean = new BeanBuyVersionInfoSave("", "", "", "", "", "", "", "", "", "");
                if (listType.size() != 0) {
                    for (int i = 0; i < listType.size(); i++) {
                        if (listType.get(i).isTypeState()) {
                            bean.setAuthorizedType(listType.get(i).getAuthorizedType());
                            bean.setAuthorizedTypeName(listType.get(i).getAuthorizedName());
                        }
                    }
                } else {
                    break;
                }
                if (listVersionType.size() != 0) {
                    for (int i = 0; i < listVersionType.size(); i++) {
                        if (listVersionType.get(i).isVersionState()) {
                            bean.setCopyrightType(listVersionType.get(i).getCopyrightType());
                            bean.setCopyrightTypeName(listVersionType.get(i).getCopyrightName());
                        }
                    }
                } else {
                    break;
                }
                if (listBuyType.size() != 0) {
                    for (int i = 0; i < listBuyType.size(); i++) {
                        if (listBuyType.get(i).isBuyTypeState()) {
                            bean.setBuyType(listBuyType.get(i).getBuyType());
                            bean.setBuyTypeName(listBuyType.get(i).getBuyName());
                            bean.setStartTime(listBuyType.get(i).getStartTime());
                            bean.setEndTime(listBuyType.get(i).getEndTime());
                            bean.setMinPrice(listBuyType.get(i).getMinPrice() + "");
                            bean.setMaxPrice(listBuyType.get(i).getMaxPrice() + "");
                        }
                    }
                } else {
                    break;
                }
                // Duplicate check compares the seven type, time and price fields but not the
                // display names; returning here skips the add and keeps the total unchanged.
                for (int i = 0; i < listSaveType.size(); i++) {
                    if (bean.getAuthorizedType().equals(listSaveType.get(i).getAuthorizedType()) &&
                            bean.getCopyrightType().equals(listSaveType.get(i).getCopyrightType()) &&
                            bean.getBuyType().equals(listSaveType.get(i).getBuyType()) &&
                            bean.getStartTime().equals(listSaveType.get(i).getStartTime()) &&
                            bean.getEndTime().equals(listSaveType.get(i).getEndTime()) &&
                            bean.getMinPrice().equals(listSaveType.get(i).getMinPrice()) &&
                            bean.getMaxPrice().equals(listSaveType.get(i).getMaxPrice())) {
                        showToast("已添加此数据");
                        return;
                    }
                }
                // Stored rows are then summed in full, the same way the delete callback does it,
                // so adding and deleting produce the same total for the same list.
                listSaveType.add(bean);
                adapter.notifyDataSetChanged();
                // These totals are summed as BigDecimal, so decimal price strings are accepted. For
                // example, "10.5" and "20" add up to 30.5.
                BigDecimal minPrice = new BigDecimal(0);
                for (int i = 0; i < listSaveType.size(); i++) {
                    minPrice = minPrice.add(new BigDecimal(listSaveType.get(i).getMinPrice()));
                }
                BigDecimal maxPrice = new BigDecimal(0);
                for (int i = 0; i < listSaveType.size(); i++) {
                    maxPrice = maxPrice.add(new BigDecimal(listSaveType.get(i).getMaxPrice()));
                }
                if (maxPrice.doubleValue() == 0) {
                    totalPrice.setText("价格：¥" + 0);
                } else {
                    Log.i("===", "----++++" + minPrice.doubleValue() + "=" + maxPrice.doubleValue());
                    if (minPrice.doubleValue() == maxPrice.doubleValue()) {
                        totalPrice.setText("价格：¥" + FormatStr.keep2AfterPoint(minPrice));
                    } else {
                        totalPrice.setText("价格：¥" + FormatStr.keep2AfterPoint(minPrice) + " - ¥" + FormatStr.keep2AfterPoint(maxPrice));
                    }
                }
                break;
            case R.id.sure:
                // Submitting needs at least one saved row; otherwise only a prompt is shown.
                if (listSaveType.size() == 0) {
                    showToast("请选择版权信息");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The request carries the user id, the content id, the Intent's demandId, both
                    // formatted subtotals and the saved rows serialized as JSON under
                    // authorizedJsonStr.
                    map.put("userId", Constant.getUserInfo("id"));
                    map.put("contentId", getIntent().getStringExtra("contentId"));
                    map.put("demandId", getIntent().getStringExtra("demandId"));
                    // The subtotals are recomputed from listSaveType here instead of being read
                    // back from the total label. For example, saved rows with minimums "5" and
                    // "7.25" give a minSubtotalPrice built from 12.25.
                    BigDecimal minSubtotalPrice = new BigDecimal(0);
                    for (int i = 0; i < listSaveType.size(); i++) {
                        minSubtotalPrice = minSubtotalPrice.add(new BigDecimal(listSaveType.get(i).getMinPrice()));
                    }
                    BigDecimal maxSubtotalPrice = new BigDecimal(0);
                    for (int i = 0; i < listSaveType.size(); i++) {
                        maxSubtotalPrice = maxSubtotalPrice.add(new BigDecimal(listSaveType.get(i).getMaxPrice()));
                    }
                    map.put("minSubtotalPrice", "" + FormatStr.keep2AfterPoint(minSubtotalPrice));
                    map.put("maxSubtotalPrice", "" + FormatStr.keep2AfterPoint(maxSubtotalPrice));
                    List<BeanBuyVersionInfoSave> listData = new ArrayList<>();
                    for (int i = 0; i < listSaveType.size(); i++) {
                        // Each row is rebuilt with the seven-argument constructor from the same
                        // fields the duplicate check compares; the type names are not passed to
                        // it.
                        BeanBuyVersionInfoSave beanBuyVersionInfoSave = new BeanBuyVersionInfoSave(listSaveType.get(i).getAuthorizedType(), listSaveType.get(i).getCopyrightType(), listSaveType.get(i).getBuyType(), listSaveType.get(i).getStartTime(), listSaveType.get(i).getEndTime(), listSaveType.get(i).getMinPrice(), listSaveType.get(i).getMaxPrice());
                        listData.add(beanBuyVersionInfoSave);
                    }
                    map.put("authorizedJsonStr", new Gson().toJson(listData));
                    OkGo.post(UrlCollect.HOST + "content/ContentWorks/saveBuyCopyright")
                            .tag(this)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // On a failed status the saved list is kept, so the user can
                                    // submit again without re-adding rows.
                                    if (!ParseJson.dataStatus(s)) {
                                        showToast("申请失败");
                                    } else {
                                        // After the result screen is started, the saved rows and
                                        // the total are cleared, so returning to this screen
                                        // starts with an empty selection.
                                        Intent i = new Intent(BuyVersionInfoActivity.this, BuyVersionResultActivity.class);
                                        startActivity(i);
                                        listSaveType.clear();
                                        adapter.notifyDataSetChanged();
                                        totalPrice.setText("价格：¥" + 0);
                                    }
                                }
                            });
                }
                break;
        }
    }
}
