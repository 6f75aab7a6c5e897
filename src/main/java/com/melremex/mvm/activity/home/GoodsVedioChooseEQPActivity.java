/*
 * Lets the user pick grouped devices (halls) for one product and send them to the cart, or pass
 * them to a delivery-address screen first. initView reads the product fields from Intent extras
 * and wires the list adapter. initData fills the shared row list from the server. Each time the
 * adapter calls freshPrice, the total is recomputed from the rows that are both edited and chosen.
 * The confirm button then sends those same rows either to addShopVedio, which posts to the cart
 * endpoint, or to addOnceLocal, which hands them to GoodsPersonalAddressActivity; the choice
 * depends on logisticsMode.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.activity.shop.ShoppingTrolleyActivity;
import com.melremex.mvm.adapter.AdapterGoodsVedioChooseEqp;
import com.melremex.mvm.bean.BeanGoodsDetailsEQInfo;
import com.melremex.mvm.bean.BeanVedioChooseEqp;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class GoodsVedioChooseEQPActivity extends BaseActivity {

    private XListView xListView;
    private AdapterGoodsVedioChooseEqp adapter;
    /**
     * Rows loaded by initData and passed to the adapter's constructor. The price total and both
     * submit paths read each row's isEditOk and isChooseState flags to decide which rows count.
     */
    private List<BeanVedioChooseEqp.ResDataBean> list = new ArrayList<>();
    private TextView add, totalMoney, sure;
    /**
     * Filled only from Intent extras in initView. sendType, buyType and addBuyNow are later the
     * receivers of equals calls, so the starting Intent must supply logisticsMode, purchaseMode
     * and flag.
     */
    String goodsId, buyType, zhishiType,shopId, sendType, addBuyNow, goodsPrice, activType;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_goods_vedio_choose_eqp, false, "我的设备", this);
        goodsId = getIntent().getStringExtra("productId");
        buyType = getIntent().getStringExtra("purchaseMode");
        shopId = getIntent().getStringExtra("shopId");
        zhishiType = getIntent().getStringExtra("productMode");
        sendType = getIntent().getStringExtra("logisticsMode");
        addBuyNow = getIntent().getStringExtra("flag");
        goodsPrice = getIntent().getStringExtra("unitPrice");
        activType = getIntent().getStringExtra("activityType");
        findViewById(R.id.back_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsVedioChooseEQPActivity.this.finish();
            }
        });
        add = (TextView) findViewById(R.id.add);
        xListView = (XListView) findViewById(R.id.vedio_list_view);
        // The whole list comes from a single request in initData, so both the pull-to-load and
        // pull-to-refresh gestures are turned off.
        xListView.setPullLoadEnable(false);  //设置不能加载
        xListView.setPullRefreshEnable(false);//设置不能刷新
        adapter = new AdapterGoodsVedioChooseEqp(this, list, goodsId, buyType,activType);
        xListView.setAdapter(adapter);
        totalMoney = (TextView) findViewById(R.id.total_money);
        sure = (TextView) findViewById(R.id.sure);
        // Shows a zero total until the adapter first calls freshPrice.
        totalMoney.setText(Html.fromHtml("总价：<font color='#d62219'>" + "¥" + "0.00" + "</font>"));
        // The adapter calls back here whenever a row's selection or edit state may have changed
        // the total.
        adapter.setPriceFresh(new AdapterGoodsVedioChooseEqp.PriceFresh() {
            @Override
            public void freshPrice() {
                calculataTotalMoney();
            }
        });

        initListeners(add, sure);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // The group list is requested with userId and a fixed type of "2".
        map.put("type", "2");
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_setting/getIndividualDeviceByGroup")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // A response that fails the status check is read as having no groups, so
                        // the user is asked to add one.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(GoodsVedioChooseEQPActivity.this, "请添加分组");
                        } else {
                            BeanVedioChooseEqp bean = new Gson().fromJson(s, BeanVedioChooseEqp.class);
                            // Rows are appended without clearing the list first, so each
                            // successful call adds to what is already there.
                            list.addAll(bean.getResData());
                            adapter.notifyDataSetChanged();
                            Log.i("===", "****" + list.size());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        Constant.showToast(GoodsVedioChooseEQPActivity.this, "网络连接失败");
                    }
                });

    }

    /**
     * Sums timeQuantity over rows that are both edited and chosen, then multiplies by the unit
     * price. For example, chosen quantities "3" and "2" with unitPrice "10.5" give 5 × 10.5 =
     * 52.5, which goes through BigDecimal to keep2AfterPoint. Each timeQuantity must parse as a
     * whole number, and goodsPrice must parse as a float.
     */
    private void calculataTotalMoney(){
        int number = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isEditOk() && list.get(i).isChooseState()) {
                // The compound assignment narrows the long back into the int accumulator.
                number += Long.parseLong(list.get(i).getTimeQuantity());
            }
        }
        Log.i("====","+++++"+number);
        totalMoney.setText(Html.fromHtml("总价：<font color='#d62219'>" + "¥" + FormatStr.keep2AfterPoint(new BigDecimal(number * Float.parseFloat(goodsPrice) + "")) + "</font>"));
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.add:
                Intent i = new Intent(this, GoodsDetailAddEquipment.class);
        i.putExtra("zhishi", zhishiType);
        startActivity(i);
                break;
            case R.id.sure:
                // logisticsMode "13002" routes to the address screen, and every other value goes
                // straight to the cart request.
                if(sendType.equals("13002")){
                    addOnceLocal();
                }else {
                    addShopVedio();
                }
                break;
        }
    }

    /**
     * Builds one BeanGoodsDetailsEQInfo per device inside each chosen row. Every device in a row
     * gets that row's quantity, start time, end time, group and format list, so two chosen rows
     * with 2 and 3 devices give 5 entries.
     */
    private void addShopVedio() {
        List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isEditOk() && list.get(i).isChooseState()) {
                List<String> listGeShi = new ArrayList<>();
                Log.i("===","===="+list.get(i).getGeshiType().toString());
                // An empty format string gives an empty list. Otherwise the string is split on
                // commas, or kept whole when it has no comma.
                if(!list.get(i).getGeshiType().equals("")){
                    if (list.get(i).getGeshiType().contains(",")){
                        String[] geshi = list.get(i).getGeshiType().split(",");
                        for (int k = 0 ; k < geshi.length ; k++){
                            listGeShi.add(geshi[k]);
                        }
                    }else {
                        listGeShi.add(list.get(i).getGeshiType());
                    }
                }
                for (int j = 0; j < list.get(i).getList().size(); j++) {
                    BeanGoodsDetailsEQInfo data = new BeanGoodsDetailsEQInfo(
                            list.get(i).getList().get(j).getId(),
                            list.get(i).getTimeQuantity(), list.get(i).getStartTime(), list.get(i).getEndTime(),
                            "", "", "", list.get(i).getGroup(),listGeShi);
                    listData.add(data);
                }
                Log.i("===", "-----" + listData.size());
            }
        }
        // Nothing is sent when no chosen row holds any device.
        if (listData.size() == 0) {
            Constant.showToast(this, "请选择影厅并编辑信息");
        } else {
            showProgressTransparent();
            Map<String, String> map = new HashMap<>();
            map.put("userId", Constant.getUserInfo("id"));
            map.put("productId", goodsId + "");
            map.put("shopId", shopId);
            map.put("productMode", zhishiType);
            map.put("purchaseMode", buyType);
            map.put("logisticsMode", sendType);
            String productType;
            // activityType picks the productType code: "game" and "vedio" each have their own
            // code, and any other value, including null, falls to the third.
            if ("game".equals(activType)){
                productType = "00102";
            }else if ("vedio".equals(activType)){
                productType = "00101";
            }else {
                productType = "00103";
            }
            map.put("productType", productType);
            // For purchaseMode "09003" the unit price is sent as 0, not the passed price.
            if (buyType.equals("09003")) {
                map.put("unitPrice", 0 + "");
            } else {
                map.put("unitPrice", goodsPrice);
            }
            // hallTotal counts the chosen rows, while quantity below sums their timeQuantity
            // values.
            int hallTotal = 0;
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k).isEditOk() && list.get(k).isChooseState()) {
                    hallTotal++;
                }
            }
            map.put("hallTotal", hallTotal + "");
            map.put("deviceType", "2");
            int quantity = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isEditOk() && list.get(i).isChooseState()) {
                    quantity += Long.parseLong(list.get(i).getTimeQuantity());
                }
            }
            map.put("quantity", quantity + "");
            map.put("flag", addBuyNow);
            Gson gson = new Gson();
            String str = gson.toJson(listData);
            map.put("productDeviceList", str);
            Log.i("===---", "------" + zhishiType + "==" + buyType + "==" + sendType + "==" + str+"=="+quantity);
            // quantity is reassigned in the loop, so it is not effectively final. This copy is
            // what lets the anonymous callback read it.
            int totalQuantity = quantity;
            OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===***+++", "**ss**" + s);
                            hideProgress();
                            if (ParseJson.dataStatus(s)) {
                                // With flag "1" the user goes to the cart. Otherwise the
                                // shoppingCartId from the response opens AuditOrderActivity with a
                                // total of unitPrice × quantity, or 0 under purchaseMode "09003".
                                if (addBuyNow.equals("1")) {
                                    startActivity(new Intent(GoodsVedioChooseEQPActivity.this, ShoppingTrolleyActivity.class));
                                    finish();
                                } else {
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        Intent i = new Intent(GoodsVedioChooseEQPActivity.this, AuditOrderActivity.class);
                                        i.putExtra("shoppingCartIdList", object.getString("shoppingCartId"));
                                        if (buyType.equals("09003")) {
                                            i.putExtra("total_price", "" + 0);
                                        }else {
                                            i.putExtra("total_price", "" + Float.parseFloat(goodsPrice) * totalQuantity);
                                        }
                                        startActivity(i);
                                        // finish is only reached after the audit screen has been
                                        // started. If the JSON parse throws, the exception is
                                        // printed and this screen stays open.
                                        finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    JSONObject object = new JSONObject(s);
                                    if (object.getString("status").equals("2"))
                                        Constant.showToast(GoodsVedioChooseEQPActivity.this, "设备中所选时间超出了商品的版权期限");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Log.i("===***+++", "**ee**" + response);
                            hideProgress();
                            Constant.showToast(GoodsVedioChooseEQPActivity.this, "网络连接失败");
                        }
                    });
        }
    }

    /**
     * Collects the group of each chosen row and forwards the order fields to
     * GoodsPersonalAddressActivity without any network call. Duplicate groups are kept as separate
     * entries.
     */
    private void addOnceLocal() {
        List<String> listId = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isEditOk() && list.get(i).isChooseState()) {
                List<String> listGeShi = new ArrayList<>();
                if(!list.get(i).getGeshiType().equals("")){
                    if (list.get(i).getGeshiType().contains(",")){
                        String[] geshi = list.get(i).getGeshiType().split(",");
                        for (int k = 0 ; k < geshi.length ; k++){
                            listGeShi.add(geshi[k]);
                        }
                    }else {
                        listGeShi.add(list.get(i).getGeshiType());
                    }
                }
                listId.add(list.get(i).getGroup()+"");
            }
        }
        if (listId.size() == 0) {
            Constant.showToast(this, "请选择影厅并编辑信息");
        } else {
            Intent intent = new Intent();
            intent.setClass(this, GoodsPersonalAddressActivity.class);
            // The full row list goes along, unchosen rows included, so the receiver sees every
            // row's flags.
            intent.putExtra("listEqp", (Serializable) list);
            intent.putExtra("listId", (Serializable) listId);
            intent.putExtra("productId", goodsId + "");
            intent.putExtra("shopId", shopId);
            intent.putExtra("productMode", zhishiType);
            intent.putExtra("purchaseMode", buyType);
            intent.putExtra("logisticsMode", sendType);
            intent.putExtra("unitPrice", goodsPrice);
            intent.putExtra("activityType", activType);
            int hallTotal = 0;
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k).isEditOk() && list.get(k).isChooseState()) {
                    hallTotal++;
                }
            }
            intent.putExtra("hallTotal", hallTotal+"");
            Log.i("++++", "===bbb===" + listId.size());
            // Here quantity is the number of chosen rows, the same value as hallTotal, not the
            // summed timeQuantity used by addShopVedio.
            intent.putExtra("quantity", listId.size() + "");
            intent.putExtra("addBuyNow", addBuyNow);
            startActivity(intent);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 8 and 9 are handled the same way. A result without data is ignored, and its
        // "timeType" extra decides whether the date becomes a start or an end time in the adapter.
        switch (requestCode) {

            case 8:
            case 9:
                if (data == null) {
                    break;
                }
                // Any timeType other than "start" is taken as an end time, and the extra must be
                // present for equals to be called.
                if (data.getStringExtra("timeType").equals("start")) {
                    String startTime = data.getStringExtra("date");
                    adapter.setStartTime(startTime);
                } else {
                    String endTime = data.getStringExtra("date");
                    adapter.setEndTime(endTime);
                }
                break;
        }
    }
}
