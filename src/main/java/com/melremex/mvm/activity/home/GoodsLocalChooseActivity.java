/*
 * Shows delivery addresses for the devices passed in by intent and turns the user's choice into a
 * shopping-cart request. Three image checkboxes act as a radio group, and each one selects an
 * address type ("3", "4" or "34") whose owner ids come from listId. loadData fetches the addresses
 * for that type, filters them and puts them in the list shown by the adapter. On the sure button,
 * every selected device in listEqp is paired with addresses from that list according to the
 * checked mode, and the pairs are posted to the cart endpoint. The result then opens the cart or
 * the order-audit screen depending on flag, while the static TYPE lets onResume reload the last
 * type loaded successfully.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.activity.shop.ShoppingTrolleyActivity;
import com.melremex.mvm.adapter.AdapterLocalChoose;
import com.melremex.mvm.bean.BeanCinemaIdTheaterId;
import com.melremex.mvm.bean.BeanGoodsDetailsEQInfo;
import com.melremex.mvm.bean.BeanGoodsEquipmentList;
import com.melremex.mvm.bean.BeanGoodsLocalChoose;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class GoodsLocalChooseActivity extends BaseActivity {

    private XScrollView xScrollView;
    private View view;

    /**
     * Image-backed checkboxes with matching state flags; once initView has run, exactly one flag
     * is true after each click handler, and the submit step branches on which one is set.
     */
    private ImageView yuanxianCheckBox, yingyuanCheckBox, yyyxCheckBoc;
    boolean yuanxianState, yingyuanState, yyyxState;
    private ListViewInScrollView listView;
    private AdapterLocalChoose adapter;
    /**
     * Equipment groups from the intent; each holds a device list whose edited, selected devices
     * become order entries on submit.
     */
    List<BeanGoodsEquipmentList.ListBean> listEqp;
    /**
     * Addresses shown by the adapter; the adapter holds this same instance, so it is cleared and
     * refilled in place and then notified rather than replaced.
     */
    private List<BeanGoodsLocalChoose.ListBean> list = new ArrayList<>();
    private TextView sure;
    /**
     * Pairs of theater and cinema ids from the intent, used to build the comma-joined ownerId sent
     * with each address request.
     */
    List<BeanCinemaIdTheaterId> listId;
    String shopId, productId, productMode, purchaseMode, logisticsMode, unitPrice, hallTotal, quantity, flag;
    /**
     * Static, so it is shared by every instance of this screen and outlives it; initView sets it
     * to "3", and otherwise it changes only after a successful address load.
     */
    public static String TYPE = "";
    String activType;

    /**
     * Left empty; address loading starts from initView and onResume instead.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        // Sets up the scroll wrapper layout with a title bar meaning "select delivery address".
        setContentBaseView(R.layout.xscroll_view_goods_local_choose, true, "选择收货地址", this);
        Intent i = getIntent();
        // Both lists arrive as Serializable extras and are cast unchecked, so a caller must put
        // lists of these bean types under these keys.
        listId = (List<BeanCinemaIdTheaterId>) getIntent().getSerializableExtra("listId");
        listEqp = (List<BeanGoodsEquipmentList.ListBean>) getIntent().getSerializableExtra("listEqp");
        productId = i.getStringExtra("productId");
        shopId = i.getStringExtra("shopId");
        productMode = i.getStringExtra("productMode");
        purchaseMode = i.getStringExtra("purchaseMode");
        logisticsMode = i.getStringExtra("logisticsMode");
        unitPrice = i.getStringExtra("unitPrice");
        hallTotal = i.getStringExtra("hallTotal");
        quantity = i.getStringExtra("quantity");
        flag = i.getStringExtra("flag");
        activType = getIntent().getStringExtra("activityType");

        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        xScrollView.setPullLoadEnable(false);//禁止上下拉动
        xScrollView.setPullRefreshEnable(false);
        // The content layout is inflated separately and handed to the scroll view; the checkbox,
        // list and button ids looked up below belong to this layout.
        view = LayoutInflater.from(this).inflate(R.layout.activity_goods_local_choose, null);
        xScrollView.setView(view);

        yuanxianCheckBox = (ImageView) findViewById(R.id.checkbox_yuanxian);
        yingyuanCheckBox = (ImageView) findViewById(R.id.checkbox_yingyuan);
        yyyxCheckBoc = (ImageView) findViewById(R.id.checkbox_yingyuan_yuanxian);

        listView = (ListViewInScrollView) findViewById(R.id.local_list_view);
        adapter = new AdapterLocalChoose(GoodsLocalChooseActivity.this, list);
        listView.setAdapter(adapter);
        sure = (TextView) findViewById(R.id.sure);
        initListeners(sure);

        // Starts in the mode keyed by "3": the middle checkbox is drawn checked and its addresses
        // are requested, while the other two flags keep their default false.
        yingyuanState = true;
        yingyuanCheckBox.setImageResource(R.mipmap.checkbox_true_grey);
        TYPE = "3";
        loadData("3");
    }

    @Override
    protected void initData() {
        // Each listener ignores clicks on an already-checked box; otherwise it unchecks the other
        // two, moves the state flags, clears the old addresses at once and requests the new type.
        // The mapping is first box "4", second box "3", third box "34".
        yuanxianCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yuanxianState) {
                    yuanxianCheckBox.setImageResource(R.mipmap.checkbox_true_grey);
                    yingyuanCheckBox.setImageResource(R.drawable.checkbox_false);
                    yyyxCheckBoc.setImageResource(R.drawable.checkbox_false);
                    yuanxianState = true;
                    yingyuanState = false;
                    yyyxState = false;
                    list.clear();
                    loadData("4");
                }
            }
        });
        yingyuanCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yingyuanState) {
                    yuanxianCheckBox.setImageResource(R.drawable.checkbox_false);
                    yingyuanCheckBox.setImageResource(R.mipmap.checkbox_true_grey);
                    yyyxCheckBoc.setImageResource(R.drawable.checkbox_false);
                    yuanxianState = false;
                    yingyuanState = true;
                    yyyxState = false;
                    list.clear();
                    loadData("3");
                }
            }
        });
        yyyxCheckBoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!yyyxState) {
                    yuanxianCheckBox.setImageResource(R.drawable.checkbox_false);
                    yingyuanCheckBox.setImageResource(R.drawable.checkbox_false);
                    yyyxCheckBoc.setImageResource(R.mipmap.checkbox_true_grey);
                    yuanxianState = false;
                    yingyuanState = false;
                    yyyxState = true;
                    list.clear();
                    loadData("34");
                }
            }
        });
    }

    // Requests delivery addresses for the unique owner ids, joined with commas
    private void loadData(final String type) {
        // userId comes from the stored user info and address_type is the type string sent
        // unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("address_type", type);
        // Type "3" sends distinct theater ids, type "4" distinct cinema ids, and any other type
        // distinct ids from both, theater ids first. For example, pairs (T1,C1) and (T1,C2) give
        // "T1" for "3", "C1,C2" for "4" and "T1,C1,C2" for "34".
        if (type.equals("3")) {
            StringBuilder ownerId = new StringBuilder();
            Map<String, String> mapId = new HashMap<>();
            for (int i = 0; i < listId.size(); i++) {
                // The map serves only as a seen-set, so each id is appended once and first-seen
                // order is kept.
                if (!mapId.containsKey(listId.get(i).getTheaterId())) {
                    mapId.put(listId.get(i).getTheaterId(), "1");
                    ownerId.append(listId.get(i).getTheaterId() + ",");
                }
            }
            String owner = ownerId.toString();
            // Drops the trailing comma left by the append loop.
            String lastId = owner.substring(0, owner.length() - 1);
            map.put("ownerId", lastId);
        } else if (type.equals("4")) {
            StringBuilder ownerId = new StringBuilder();
            Map<String, String> mapId = new HashMap<>();
            for (int i = 0; i < listId.size(); i++) {
                if (!mapId.containsKey(listId.get(i).getCinamaId())) {
                    mapId.put(listId.get(i).getCinamaId(), "1");
                    ownerId.append(listId.get(i).getCinamaId() + ",");
                }
            }
            String owner = ownerId.toString();
            String lastId = owner.substring(0, owner.length() - 1);
            map.put("ownerId", lastId);
        } else {
            StringBuilder ownerId = new StringBuilder();
            Map<String, String> mapId = new HashMap<>();
            for (int i = 0; i < listId.size(); i++) {
                if (!mapId.containsKey(listId.get(i).getTheaterId())) {
                    mapId.put(listId.get(i).getTheaterId(), "1");
                    ownerId.append(listId.get(i).getTheaterId() + ",");
                }
            }
            // Shares mapId with the theater loop, so a cinema id equal to a theater id already
            // added is skipped.
            for (int i = 0; i < listId.size(); i++) {
                if (!mapId.containsKey(listId.get(i).getCinamaId())) {
                    mapId.put(listId.get(i).getCinamaId(), "1");
                    ownerId.append(listId.get(i).getCinamaId() + ",");
                }
            }
            String owner = ownerId.toString();
            String lastId = owner.substring(0, owner.length() - 1);
            map.put("ownerId", lastId);
        }

        // Both callbacks hide the progress indicator, so each request ends with hideProgress
        // whether it succeeds or fails.
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_user/getAppCinemaTheaterdeliveryInfo.action")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.i("====", "---------" + s);
                        // Clearing again here means each successful response replaces the shown
                        // addresses instead of appending to whatever an earlier response added.
                        list.clear();
                        if (ParseJson.dataStatus(s)) {
                            BeanGoodsLocalChoose bean = new Gson().fromJson(s, BeanGoodsLocalChoose.class);
                            for (int i = 0; i < bean.getList().size(); i++) {
                                // Keeps entries with an empty linkname and, among named ones, only
                                // those whose default flag is "1"; e.g. ("", "0"), ("A", "1"),
                                // ("B", "0") keep the first two.
                                if (bean.getList().get(i).getLinkname().equals("")) {
                                    list.add(bean.getList().get(i));
                                } else {
                                    if (bean.getList().get(i).getIsDefaultAddress().equals("1")) {
                                        list.add(bean.getList().get(i));
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // TYPE is set only on success, so a failed load leaves it at the
                            // previous type, and onResume reloads that type.
                            TYPE = type;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On error the list stays as it was cleared before the call, so no
                        // addresses show until a later load succeeds.
                        hideProgress();
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.sure:
                // With no addresses loaded, the button does nothing.
                if (list.size() != 0) {
                    // Submit only when no listed address is missing its default address
                    for (int i = 0; i < list.size(); i++) {
                        // Stops at the first entry whose default flag is "0" and shows a toast
                        // asking the user to add a delivery address; no request is sent in that
                        // case.
                        if (list.get(i).getIsDefaultAddress().equals("0")) {
                            Constant.showToast(this, "请添加收货地址");
                            break;
                        }
                        // Reaching the last index means every entry passed the check above, so the
                        // order is built and sent once, from inside this loop.
                        if (i == list.size() - 1) {
                            showProgressTransparent();
                            List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();

                            // Builds one order entry for each matching pair of selected device and
                            // address; only devices flagged both editOk and tingState take part.
                            for (int i2 = 0; i2 < listEqp.size(); i2++) {
                                Log.i("++++", "**EEE**");
                                for (int j = 0; j < listEqp.get(i2).getDeviceList().size(); j++) {
                                    if (listEqp.get(i2).getDeviceList().get(j).isEditOk()) {
                                        if (listEqp.get(i2).getDeviceList().get(j).isTingState()) {
                                            List<String> listGeShi = new ArrayList<>();
                                            // getGeshiType is split on commas into a list, e.g.
                                            // "x,y" gives ["x","y"], and a value without commas
                                            // becomes a one-element list that is passed with each
                                            // entry.
                                            if (listEqp.get(i2).getDeviceList().get(j).getGeshiType().contains(",")) {
                                                if (listEqp.get(i2).getDeviceList().get(j).getGeshiType().contains(",")) {
                                                    String[] geshi = listEqp.get(i2).getDeviceList().get(j).getGeshiType().split(",");
                                                    for (int k = 0; k < geshi.length; k++) {
                                                        listGeShi.add(geshi[k]);
                                                    }
                                                }
                                            } else {
                                                listGeShi.add(listEqp.get(i2).getDeviceList().get(j).getGeshiType());
                                            }
                                            Gson gson = new Gson();
                                            String str = gson.toJson(listGeShi);
                                            Log.i("++++", "**CCC**" + str);
                                            // The checked mode decides the match and which
                                            // constructor slot gets the address id: the sixth for
                                            // theater matches and the seventh for chain matches.
                                            for (int k = 0; k < list.size(); k++) {
                                                if (yingyuanState) {

                                                    // Theater mode: the group's theater id, turned into
                                                    // a string, must equal the address's theaterId.
                                                    if (String.valueOf(listEqp.get(i2).getTheaterId()).equals(list.get(k).getTheaterId())) {
                                                        Log.i("++++", "**DDD**");
                                                        listData.add(new BeanGoodsDetailsEQInfo(
                                                                listEqp.get(i2).getDeviceList().get(j).getDeviceId() + "",
                                                                listEqp.get(i2).getDeviceList().get(j).getTimeQuantity(),
                                                                listEqp.get(i2).getDeviceList().get(j).getStartTime(),
                                                                listEqp.get(i2).getDeviceList().get(j).getEndTime(), "",
                                                                list.get(k).getAddressId(), "", "", listGeShi));
                                                    }
                                                } else if (yuanxianState) {

                                                    // Chain mode: the group's theater chain id must
                                                    // equal the address's circuitId.
                                                    if (String.valueOf(listEqp.get(i2).getTheaterChainId()).equals(list.get(k).getCircuitId())) {
                                                        listData.add(new BeanGoodsDetailsEQInfo(
                                                                listEqp.get(i2).getDeviceList().get(j).getDeviceId() + "",
                                                                listEqp.get(i2).getDeviceList().get(j).getTimeQuantity(),
                                                                listEqp.get(i2).getDeviceList().get(j).getStartTime(),
                                                                listEqp.get(i2).getDeviceList().get(j).getEndTime(), "", "",
                                                                list.get(k).getAddressId(), "", listGeShi));
                                                    }
                                                } else if (yyyxState) {

                                                    if (String.valueOf(listEqp.get(i2).getTheaterChainId()).equals(list.get(k).getCircuitId())) {
                                                        // Combined mode: scans all addresses of the same
                                                        // chain for one with an empty theaterName and keeps
                                                        // the last such id as the chain address; it stays ""
                                                        // if none is found.
                                                        String theaterChainAddressId = "";
                                                        for (int l = 0; l < list.size(); l++) {
                                                            if (String.valueOf(listEqp.get(i2).getTheaterChainId()).equals(list.get(l).getCircuitId())) {
                                                                if (list.get(l).getTheaterName().equals("")) {
                                                                    Log.i("++++", "**eee**" + list.get(l).getAddressId());
                                                                    theaterChainAddressId = list.get(l).getAddressId();
                                                                }
                                                            }
                                                        }
                                                        // Address k must match both the chain (outer test)
                                                        // and the group's theater, and the entry then
                                                        // carries the theater address id and the chain
                                                        // address id together.
                                                        if (String.valueOf(listEqp.get(i2).getTheaterId()).equals(list.get(k).getTheaterId())) {
                                                            listData.add(new BeanGoodsDetailsEQInfo(
                                                                    listEqp.get(i2).getDeviceList().get(j).getDeviceId() + "",
                                                                    listEqp.get(i2).getDeviceList().get(j).getTimeQuantity(),
                                                                    listEqp.get(i2).getDeviceList().get(j).getStartTime(),
                                                                    listEqp.get(i2).getDeviceList().get(j).getEndTime(), "",
                                                                    list.get(k).getAddressId(), theaterChainAddressId, "", listGeShi));
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", Constant.getUserInfo("id"));
                            map.put("productId", productId + "");
                            map.put("shopId", shopId);
                            map.put("productMode", productMode);
                            map.put("purchaseMode", purchaseMode);
                            map.put("logisticsMode", logisticsMode);
                            map.put("unitPrice", unitPrice);
                            // hallTotal is the count of built entries, e.g. two devices each
                            // matched to one address send "2".
                            map.put("hallTotal", listData.size() + "");
                            map.put("deviceType", "1");
                            // Sums each entry's quantity parsed as a long, e.g. quantities "2" and
                            // "3" send "5"; a non-numeric quantity makes parseLong throw
                            // NumberFormatException here.
                            int quantitySum = 0;
                            for (int i3 = 0; i3 < listData.size(); i3++) {
                                Long num = Long.parseLong(listData.get(i3).getQuantity());
                                quantitySum += num;
                            }
                            map.put("quantity", quantitySum + "");
                            map.put("flag", flag);
                            Gson gson = new Gson();
                            String str = gson.toJson(listData);
                            map.put("productDeviceList", str);
                            Log.i("++++", "**BBBB**" + listData.size() + "==" + unitPrice + "==" + str);
                            // Copied into a final local so the callback can compute the total
                            // price.
                            final int totalQuantity = quantitySum;
                            OkGo.post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("===***+++", "**ss**" + s);
                                            hideProgress();
                                            if (ParseJson.dataStatus(s)) {
                                                // flag "1" opens the shopping cart; any other value
                                                // opens the order-audit screen with the new
                                                // shoppingCartId from the response, and both paths
                                                // close this screen.
                                                if (flag.equals("1")) {
                                                    startActivity(new Intent(GoodsLocalChooseActivity.this, ShoppingTrolleyActivity.class));
                                                    finish();
                                                } else {
                                                    try {
                                                        JSONObject object = new JSONObject(s);
                                                        Intent i = new Intent(GoodsLocalChooseActivity.this, AuditOrderActivity.class);
                                                        i.putExtra("shoppingCartIdList", object.getString("shoppingCartId"));
                                                        // purchaseMode "09003" sends a total of "0";
                                                        // otherwise the total is unitPrice times the summed
                                                        // quantity as a float string, e.g. "12.5" and 4 give
                                                        // "50.0".
                                                        if (purchaseMode.equals("09003")) {
                                                            i.putExtra("total_price", "0");
                                                        } else {
                                                            i.putExtra("total_price", Float.parseFloat(unitPrice) * totalQuantity + "");
                                                        }

                                                        startActivity(i);
                                                        finish();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                try {
                                                    JSONObject object = new JSONObject(s);
                                                    if (object.getString("status").equals("2")) {
                                                        Constant.showToast(GoodsLocalChooseActivity.this, "设备中所选时间超出了商品的版权期限");
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            // A network failure shows a connection-failure toast,
                                            // and the screen stays open so the user can press the
                                            // button again.
                                            hideProgress();
                                            Constant.showToast(GoodsLocalChooseActivity.this, "网络连接失败");
                                            Log.i("===***+++", "**ee**" + response);
                                        }
                                    });
                            // Leaves the address loop after sending, since i is already the last
                            // index.
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the addresses and, unless purchaseMode is "09004", reloads the remembered TYPE
        // each time the screen comes back to the foreground.
        list.clear();
        if (!purchaseMode.equals("09004")) {
            loadData(TYPE);
        }
    }

}
