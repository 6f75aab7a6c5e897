/*
 * initView copies the product extras into fields. For the 04003 mode it hands the same intent to
 * GoodsVedioChooseEQPActivity and finishes without building a layout. Otherwise it wires the
 * expandable list adapter, whose price and edit callbacks recompute the total and whose delete
 * callback reloads, while initData fetches the user's theaters and devices into the list the
 * adapter shares. A device counts only when it is both selected and edited, and
 * calculateTotalMoney and sure apply that rule alike. sure either passes the selection on to the
 * address page or posts it to the cart.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.text.Html;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.activity.shop.ShoppingTrolleyActivity;
import com.melremex.mvm.adapter.AdapterGoodsDetailEquipment;
import com.melremex.mvm.bean.BeanCinemaIdTheaterId;
import com.melremex.mvm.bean.BeanGoodsDetailsEQInfo;
import com.melremex.mvm.bean.BeanGoodsEquipmentList;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 详情页"加入购物车"/"立即购买"后选择设备：视频制式转到个人设备选择页，
 * 影院制式在这里勾选影厅设备并编辑购买信息，物流发货的再去选收货地址，其余直接加入购物车。
 */
public class GoodsDetailsMyEquipmentActivity extends BaseActivity {

    private ExpandableListView expandableListView;
    private AdapterGoodsDetailEquipment adapter;
    /**
     * The same list object the adapter draws and edits. Reloads clear and refill it in place, so
     * the adapter keeps seeing it.
     */
    private List<BeanGoodsEquipmentList.ListBean> list = new ArrayList<>();
    private TextView totalMoney;
    /**
     * Raw product extras. goodsPrice must parse as a float, because every total is computed from
     * it.
     */
    String goodsId, buyType, zhishiType, shopId, sendType, addBuyNow, goodsPrice, activType;

    @Override
    protected void initView() {
        goodsId = getIntent().getStringExtra("productId");
        buyType = getIntent().getStringExtra("purchaseMode");
        shopId = getIntent().getStringExtra("shopId");
        zhishiType = getIntent().getStringExtra("productMode");
        sendType = getIntent().getStringExtra("logisticsMode");
        addBuyNow = getIntent().getStringExtra("addBuyNow");
        goodsPrice = getIntent().getStringExtra("unitPrice");
        activType = getIntent().getStringExtra("activityType");
        if ("04003".equals(zhishiType)) {
            // Copying the incoming intent keeps every product extra; only the class and "flag" are
            // changed.
            Intent intent = new Intent(getIntent());
            intent.setClass(this, GoodsVedioChooseEQPActivity.class);
            intent.putExtra("flag", addBuyNow);
            startActivity(intent);
            finish();
            // This return matters: no layout is set and adapter stays null, so the initData that
            // BaseActivity calls next does nothing.
            return;
        }
        setContentBaseView(R.layout.activity_goods_details_my_equipment, true, "我的设备", this);
        expandableListView = (ExpandableListView) findViewById(R.id.expandable_list_view);
        adapter = new AdapterGoodsDetailEquipment(this, goodsId, expandableListView, list, zhishiType, buyType, activType);
        expandableListView.setAdapter(adapter);
        totalMoney = (TextView) findViewById(R.id.total_money);
        adapter.setPriceFresh(new AdapterGoodsDetailEquipment.PriceFresh() {
            @Override
            public void freshPrice() {
                calculateTotalMoney();
            }
        });
        adapter.setEditData(new AdapterGoodsDetailEquipment.EditData() {
            @Override
            public void editItem(int position, int positionChild, boolean isUpDataPic) {
                calculateTotalMoney();
            }
        });
        adapter.setDeleteData(new AdapterGoodsDetailEquipment.DeleteData() {
            @Override
            public void deleteItem() {
                initData();
            }
        });
        calculateTotalMoney();
        initListeners(findViewById(R.id.add), findViewById(R.id.sure));
    }

    @Override
    protected void initData() {
        // Null only on the 04003 redirect path.
        if (adapter == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("type", "1");
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getAllTheaterDeviceInfo.action")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // Cleared before the status check, so a failed status leaves the list
                        // empty and the total at zero.
                        list.clear();
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(GoodsDetailsMyEquipmentActivity.this, "请添加设备");
                        } else {
                            list.addAll(new Gson().fromJson(s, BeanGoodsEquipmentList.class).getList());
                        }
                        adapter.notifyDataSetChanged();
                        calculateTotalMoney();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    /**
     * 勾选且编辑过的设备数量之和乘以单价
     */
    private void calculateTotalMoney() {
        long number = 0;
        for (BeanGoodsEquipmentList.ListBean group : list) {
            for (BeanGoodsEquipmentList.ListBean.DeviceListBean device : group.getDeviceList()) {
                // For example, quantities "3" and "2" on two counted devices with unitPrice "10.5"
                // give number 5, and 5 × 10.5 = 52.5 before formatting.
                if (device.isEditOk() && device.isTingState()) {
                    number += Long.parseLong(device.getTimeQuantity());
                }
            }
        }
        // The long-times-float product becomes a string and then a BigDecimal, so the formatter
        // receives the float's decimal text.
        totalMoney.setText(Html.fromHtml("总价：<font color='#d62219'>" + "¥"
                + FormatStr.keep2AfterPoint(new BigDecimal(number * Float.parseFloat(goodsPrice) + "")) + "</font>"));
    }

    @Override
    protected void connectNetLoadData() {
        initData();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.add:
                Intent i = new Intent(this, GoodsDetailAddEquipment.class);
                i.putExtra("zhishi", zhishiType);
                // Request code 1. The add screen answers with result 6, which onActivityResult
                // handles before it looks at request codes.
                startActivityForResult(i, 1);
                break;
            case R.id.sure:
                sure();
                break;
        }
    }

    private void sure() {
        List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
        List<BeanCinemaIdTheaterId> listId = new ArrayList<>();
        int quantity = 0;
        for (BeanGoodsEquipmentList.ListBean group : list) {
            for (BeanGoodsEquipmentList.ListBean.DeviceListBean device : group.getDeviceList()) {
                if (device.isEditOk() && device.isTingState()) {
                    // The device's format types are its comma-separated geshiType string split
                    // into a list.
                    listData.add(new BeanGoodsDetailsEQInfo(device.getDeviceId() + "", device.getTimeQuantity(),
                            device.getStartTime(), device.getEndTime(), "", "", "", "",
                            new ArrayList<>(Arrays.asList(device.getGeshiType().split(",")))));
                    // listId gets one entry per counted device, in the same order as listData, not
                    // one per theater.
                    listId.add(new BeanCinemaIdTheaterId(group.getTheaterChainId() + "", group.getTheaterId() + ""));
                    // timeQuantity must parse as an int here.
                    quantity += Integer.parseInt(device.getTimeQuantity());
                }
            }
        }
        // When no device is both selected and edited, only a toast is shown and there is no
        // navigation.
        if (listData.size() == 0) {
            Constant.showToast(this, "请选择影厅并编辑信息");
        } else if ("13002".equals(sendType)) {
            //物流发货，先选收货地址
            Intent intent = new Intent(this, GoodsLocalChooseActivity.class);
            // The whole device list is passed on with its selection flags inside, not just
            // listData.
            intent.putExtra("listEqp", (Serializable) list);
            intent.putExtra("listId", (Serializable) listId);
            intent.putExtra("productId", goodsId);
            intent.putExtra("shopId", shopId);
            intent.putExtra("productMode", zhishiType);
            intent.putExtra("purchaseMode", buyType);
            intent.putExtra("logisticsMode", sendType);
            intent.putExtra("unitPrice", goodsPrice);
            intent.putExtra("hallTotal", listData.size() + "");
            intent.putExtra("quantity", quantity + "");
            intent.putExtra("flag", addBuyNow);
            intent.putExtra("activityType", activType);
            startActivity(intent);
        } else {
            addShoppingCart(listData, quantity);
        }
    }

    private void addShoppingCart(List<BeanGoodsDetailsEQInfo> listData, final int quantity) {
        showProgressTransparent();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("productId", goodsId);
        map.put("shopId", shopId);
        map.put("productMode", zhishiType);
        map.put("purchaseMode", buyType);
        map.put("logisticsMode", sendType);
        // productType depends only on whether activityType is "vedio".
        map.put("productType", "vedio".equals(activType) ? "00101" : "00103");
        //按票房分账的单价为0
        map.put("unitPrice", "09003".equals(buyType) ? "0" : goodsPrice);
        // hallTotal is the number of counted devices, the same count as listData.
        map.put("hallTotal", listData.size() + "");
        map.put("deviceType", "1");
        map.put("quantity", quantity + "");
        map.put("flag", addBuyNow);
        // The selected devices are sent as one JSON array string.
        map.put("productDeviceList", new Gson().toJson(listData));
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(GoodsDetailsMyEquipmentActivity.this, "设备中所选时间超出了商品的版权期限");
                        } else if ("1".equals(addBuyNow)) {
                            startActivity(new Intent(GoodsDetailsMyEquipmentActivity.this, ShoppingTrolleyActivity.class));
                            finish();
                        } else {
                            try {
                                Intent i = new Intent(GoodsDetailsMyEquipmentActivity.this, AuditOrderActivity.class);
                                i.putExtra("shoppingCartIdList", new JSONObject(s).getString("shoppingCartId"));
                                // The total is unitPrice times quantity: "10.5" and 5 give "52.5".
                                // For 09003 it is "0", as in the request.
                                i.putExtra("total_price", "09003".equals(buyType) ? "0" : "" + Float.parseFloat(goodsPrice) * quantity);
                                startActivity(i);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    /**
     * 6/7：日历选择的开始、结束日期；15/16：选择的证书文件；添加设备页返回 6 时刷新设备
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the null-data test because the add screen finishes with result 6 and no
        // data Intent. Any request whose result is 6 triggers a reload.
        if (resultCode == 6) {
            initData();
        } else if (data == null) {
            return;
        } else if (requestCode == 6) {
            // Request codes 6 and 7 carry the picked date in the "date" extra.
            adapter.setStartTime(data.getStringExtra("date"));
        } else if (requestCode == 7) {
            adapter.setEndTime(data.getStringExtra("date"));
        } else if (requestCode == 15 || requestCode == 16) {
            // Codes 15 and 16 mark the certificate with the text 成功; the returned data is not
            // read.
            adapter.setCANumItem(true, requestCode, "成功");
        }
    }
}
