/*
 * Lets the user pick one of their personal delivery addresses and then either attach it to an
 * existing order or put a single advert item in the shopping cart and go on to order review. The
 * address list is fetched from the server into personList each time the activity resumes, and the
 * adapter shows it. The confirm button takes the address flagged as default from that shared list.
 * It then branches on the intent extra "type": "order" saves the address against orderId and
 * closes with result code 5. Any other value calls advertBuyNow, which adds a cart entry and opens
 * AuditOrderActivity with the returned cart id.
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
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.adapter.AdapterChoosePersonalAddress;
import com.melremex.mvm.bean.BeanGoodsDetailsEQInfo;
import com.melremex.mvm.bean.BeanPersonalAddress;
import com.melremex.mvm.bean.BeanVedioChooseEqp;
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

public class OrderAdvertPersonalAddressActivity extends BaseActivity {

    private TextView sure, addAdress;
    private ImageView back;
    private ListViewInScrollView personal_address_ListView;
    private AdapterChoosePersonalAddress adapterAddPersonalAddress;
    private XScrollView xScrollView;
    private View view;
    /**
     * Shared by the adapter, the loader and the confirm handler; it is cleared and refilled in
     * place, so the adapter keeps the same list reference.
     */
    private List<BeanPersonalAddress.ListBean> personList = new ArrayList<>();
    List<String> listId;
    List<BeanVedioChooseEqp.ResDataBean> listEqp;//选中的设备集合
    public static String TYPE = "";


    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view_goods_local_choose, false,
                "收货地址", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Pull gestures are off; the list is reloaded from onResume instead.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        view = LayoutInflater.from(this).inflate(
                R.layout.activity_order_advert_perso_address, null);
        // The inflated content sits inside the scroll view, so the back button and the list are
        // looked up in view, while add_address and sure are found on the activity.
        xScrollView.setView(view);
        listId = (List<String>) getIntent().getSerializableExtra("listId");
        listEqp = (List<BeanVedioChooseEqp.ResDataBean>) getIntent()
                .getSerializableExtra("listEqp");
        back = (ImageView) view.findViewById(R.id.back_pic);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addAdress = (TextView) findViewById(R.id.add_address);
        personal_address_ListView = (ListViewInScrollView) view.findViewById(R.id.personal_address_ListView);
        adapterAddPersonalAddress = new AdapterChoosePersonalAddress(this, personList);
        personal_address_ListView.setAdapter(adapterAddPersonalAddress);
        sure = (TextView) findViewById(R.id.sure);
        initClick();
    }

    @Override
    protected void initData() {
        loadPersonLocal();
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Posts the user id with address_type "1". A success status replaces the list contents; an
     * error only hides the progress dialog and leaves the previous entries on screen.
     */
    private void loadPersonLocal() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("address_type", "1");
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getPersonalDeliveryInfo.action").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideProgress();
                Log.i("====++++", "--个人--" + s);
                if (ParseJson.dataStatus(s)) {
                    // The clear sits inside the status check, so a failed response does not empty
                    // a list that is already shown.
                    personList.clear();
                    BeanPersonalAddress beanPersonalAddress = new Gson().fromJson(s, BeanPersonalAddress.class);
                    personList.addAll(beanPersonalAddress.getList());
                    adapterAddPersonalAddress.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideProgress();
            }
        });
    }

    private void initClick() {
        addAdress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // All address fields are sent empty with state "3" and addressType "1", so the add
                // screen opens blank. The new address shows up here when onResume reloads the
                // list.
                Intent intent = new Intent(OrderAdvertPersonalAddressActivity.this,
                        AddAddressActivity.class);
                intent.putExtra("shouhuoren", "");
                intent.putExtra("lianxifangshi", "");
                intent.putExtra("suozaidiqu1", "");
                intent.putExtra("suozaidiqu2", "");
                intent.putExtra("suozaidiqu3", "");
                intent.putExtra("suozaidiqu4", "");
                intent.putExtra("xiangxidizhi", "");
                intent.putExtra("youzhengbianma", "");
                intent.putExtra("ownerId", "");
                intent.putExtra("biaoqian", "1");
                intent.putExtra("state", "3");
                intent.putExtra("addressType", "1");
                intent.putExtra("isCinema", "");
                startActivity(intent);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every entry is scanned and the last one flagged "1" wins. For example, flags
                // ["0","1","1"] give the third entry's addressId, and no flag leaves the empty
                // string.
                String personAddressId = "";
                for (int i = 0; i < personList.size(); i++) {
                    if (personList.get(i).getIsDefaultAddress().equals("1")) {
                        personAddressId = "" + personList.get(i).getAddressId();
                    }
                }
                if (personAddressId.equals("")) {
                    Constant.showToast(OrderAdvertPersonalAddressActivity.this, "请选择地址");
                } else {
                    // The "order" branch attaches the address to the order named by the orderId
                    // extra, with an empty device type and an empty JSON array for the device
                    // list.
                    if (getIntent().getStringExtra("type").equals("order")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", getIntent().getStringExtra("orderId"));
                        map.put("addressId", personAddressId);
                        map.put("logisticsMode", "13001");
                        map.put("deviceType", "");
                        map.put("advertDeviceList", "[]");
                        OkGo.<String>post(UrlCollect.HOST + "mvm_order/order/saveAdvertDeviceInfo").tag(this).params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.i("===", "==s==" + s);
                                        if (ParseJson.dataStatus(s)) {
                                        } else {
                                            showToast("上传失败");
                                        }
                                        // Result 5 and finish run whatever the status is; a failed
                                        // status only adds the toast first.
                                        setResult(5);
                                        finish();
                                    }
                                });
                    }else{
                        advertBuyNow(personAddressId);
                    }
                }
            }
        });
    }

    /**
     * 加入购物车
     */
    private void advertBuyNow(String personAddressId) {
        // Builds a cart request for one unit at unit price "0". The chosen address travels inside
        // productDeviceList rather than as its own parameter.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("productId", getIntent().getStringExtra("goodsId"));
        map.put("shopId", getIntent().getStringExtra("shopId"));
        map.put("productMode", "04003");
        map.put("purchaseMode", "09005");
        map.put("logisticsMode", "13002");
        map.put("unitPrice", "0");
        map.put("hallTotal","1");
        map.put("deviceType", "0");
        map.put("quantity", "1");
        map.put("flag", "2");
        map.put("productType", "00401");
        List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
        List<String> listGeShi = new ArrayList<>();
        listGeShi.add("0");
        // A single BeanGoodsDetailsEQInfo carries the address id as its fifth argument and the
        // list ["0"]. Gson turns the one-element list into a JSON array string.
        listData.add(new BeanGoodsDetailsEQInfo("", "", "", "", personAddressId, "", "", "", listGeShi));
        Gson gson = new Gson();
        String deviceJson = gson.toJson(listData);
        map.put("productDeviceList", deviceJson);
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart").tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***+++", "**ss**" + s);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            try {
                                // shoppingCartId is read from the top level of the response. If it
                                // is absent, getString throws, the catch logs it, and the screen
                                // stays open.
                                JSONObject object = new JSONObject(s);
                                Intent auditIntent = new Intent(OrderAdvertPersonalAddressActivity.this, AuditOrderActivity.class);
                                auditIntent.putExtra("shoppingCartIdList", object.getString("shoppingCartId"));
                                // The total passed on is "0", matching the "0" unit price sent
                                // above.
                                auditIntent.putExtra("total_price", "0");
                                startActivity(auditIntent);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network error is only logged and nothing changes on screen.
                        Log.i("===***+++", "**ee**" + response);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from the add-address
        // screen.
        initData();
    }
}
