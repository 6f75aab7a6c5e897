/*
 * Lets the user pick a delivery address and then posts the product to the shopping-cart service.
 * The screen either opens the cart screen or the order review screen, depending on the "addBuyNow"
 * extra. initView reads the order details from the launching Intent, binds two list views to the
 * shared personList and companyList, selects address type "3" and loads it. Every onResume runs
 * initData, which re-registers the three checkbox handlers, reloads lists and shows or hides the
 * toggle bar by purchase mode. The confirm button reads the three state flags and the two lists to
 * choose which request body to build.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.activity.shop.ShoppingTrolleyActivity;
import com.melremex.mvm.adapter.AdapterChooseCompanyAddress;
import com.melremex.mvm.adapter.AdapterChoosePersonalAddress;
import com.melremex.mvm.bean.BeanCompanyLocalMaiduan;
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

/**
 * Holds the order details copied from the launching Intent plus the current address-type
 * selection. The click handlers and network callbacks all read and write this shared state on the
 * UI thread.
 */
public class GoodsPersonalAddressActivity extends BaseActivity {
    private ImageView back;
    private XScrollView xScrollView;
    private View view;
    /**
     * Static, so the value is shared by all instances and survives this activity. initView resets
     * it to "3", and the type-"3" and type-"4" handlers switch it, so initData's reload uses the
     * current company type.
     */
    public static String TYPE = "";
    private RelativeLayout topLayout;
    /**
     * Act as three mutually exclusive checkboxes, drawn by swapping images rather than by a
     * checked state.
     */
    private ImageView yuanxianCheckBox, yingyuanCheckBox, yyyxCheckBoc;

    /**
     * The handlers keep at most one of these true. yyyxState true means the personal list is in
     * use; otherwise companyList supplies the address and yingyuanState/yuanxianState tell which
     * type it came from.
     */
    boolean yuanxianState, yingyuanState, yyyxState;
    private TextView addAdress, sure;
    /**
     * Same list instance the adapter holds, so it is cleared and refilled in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<BeanPersonalAddress.ListBean> personList = new ArrayList<>();
    /**
     * Company addresses of the current TYPE; cleared and refilled in place for the same reason as
     * personList.
     */
    private List<BeanCompanyLocalMaiduan.ListBean> companyList = new ArrayList<>();
    private AdapterChoosePersonalAddress adapterAddPersonalAddress;
    private AdapterChooseCompanyAddress adapterCompany;
    private ListViewInScrollView personal_address_ListView, companyApprovelistView;

    /**
     * All read from Intent extras in initView. buyType must not be null, because initData and the
     * confirm handler call equals on it.
     */
    String shopId, goodsId, zhishiType, buyType, sendType, goodsPrice, language;
    String addBuyNow, productFormat, productLanguage, klokVedio, activType;
    List<String> listId;
    /**
     * Per-device selections passed in by the caller. The confirm handler reads it for purchase
     * modes 09001, 09002, 09003 and 09005, so it must be supplied for those modes or size() will
     * throw.
     */
    List<BeanVedioChooseEqp.ResDataBean> listEqp;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view_goods_local_choose, false, "收货地址", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Pull-to-refresh and load-more are both disabled; the lists are reloaded only through
        // explicit requests.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // The inner content is inflated separately and handed to the scroll view, which is why the
        // list views and back button are looked up on view.
        view = LayoutInflater.from(this).inflate(R.layout.activity_goods_personal_address, null);
        xScrollView.setView(view);

        goodsId = getIntent().getStringExtra("productId");
        shopId = getIntent().getStringExtra("shopId");
        zhishiType = getIntent().getStringExtra("productMode");
        buyType = getIntent().getStringExtra("purchaseMode");
        sendType = getIntent().getStringExtra("logisticsMode");
        goodsPrice = getIntent().getStringExtra("unitPrice");
        language = getIntent().getStringExtra("productDeviceList");

        addBuyNow = getIntent().getStringExtra("addBuyNow");
        productFormat = getIntent().getStringExtra("productFormat");
        productLanguage = getIntent().getStringExtra("productLanguage");
        klokVedio = getIntent().getStringExtra("klokVedio");
        activType = getIntent().getStringExtra("activityType");
        // Unchecked casts of serialized extras; each field is null when the caller did not put
        // that extra.
        listId = (List<String>) getIntent().getSerializableExtra("listId");
        listEqp = (List<BeanVedioChooseEqp.ResDataBean>) getIntent().getSerializableExtra("listEqp");

        back = (ImageView) view.findViewById(R.id.back_pic);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topLayout = (RelativeLayout) findViewById(R.id.radio_layout);
        yuanxianCheckBox = (ImageView) findViewById(R.id.checkbox_yuanxian);
        yingyuanCheckBox = (ImageView) findViewById(R.id.checkbox_yingyuan);
        yyyxCheckBoc = (ImageView) findViewById(R.id.checkbox_yingyuan_yuanxian);

        addAdress = (TextView) findViewById(R.id.add_address);
        personal_address_ListView = (ListViewInScrollView) view.findViewById(R.id.personal_address_ListView);
        // The adapter is given the field list itself, so later clear/addAll calls on personList
        // are what it displays.
        adapterAddPersonalAddress = new AdapterChoosePersonalAddress(this, personList);
        personal_address_ListView.setAdapter(adapterAddPersonalAddress);
        sure = (TextView) findViewById(R.id.sure);

        companyApprovelistView = (ListViewInScrollView) view.findViewById(R.id.company_approve_address_ListView);
        adapterCompany = new AdapterChooseCompanyAddress(this, companyList);
        companyApprovelistView.setAdapter(adapterCompany);

        initClick();

        // Default selection is type "3". Its checkbox image is set here because initData's
        // handlers only react to clicks on unselected boxes.
        yingyuanState = true;
        yingyuanCheckBox.setImageResource(R.mipmap.checkbox_true_grey);
        TYPE = "3";
        // initData also loads TYPE on every onResume, so the first start requests the type-"3"
        // list twice.
        loadCompanyLocal("3");
    }

    @Override
    protected void initData() {
        // Each handler acts only when its box is not already selected, so a repeated click sends
        // no request. Otherwise it flips all three images and flags, and loads the matching list.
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
                    // Cleared before the request so entries of the other type are not shown while
                    // the new list is loading; if the request fails the list stays empty.
                    companyList.clear();
                    TYPE = "4";
                    loadCompanyLocal("4");
                    personal_address_ListView.setVisibility(View.GONE);
                    companyApprovelistView.setVisibility(View.VISIBLE);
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
                    companyList.clear();
                    TYPE = "3";
                    loadCompanyLocal("3");
                    personal_address_ListView.setVisibility(View.GONE);
                    companyApprovelistView.setVisibility(View.VISIBLE);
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
                    // The personal handler does not touch TYPE, so a later resume still reloads
                    // the last company type in the background.
                    personList.clear();
                    loadPersonLocal();
                    personal_address_ListView.setVisibility(View.VISIBLE);
                    companyApprovelistView.setVisibility(View.GONE);
                }
            }
        });
        // Runs on every resume, which refreshes the company list after returning from another
        // screen, such as AddAddressActivity.
        loadCompanyLocal(TYPE);

        // Only purchase mode "09004" offers the toggle bar. Visibility follows yyyxState so a
        // resume keeps showing the list the user last selected.
        if (buyType.equals("09004")) {
            topLayout.setVisibility(View.VISIBLE);
            companyApprovelistView.setVisibility(yyyxState ? View.GONE : View.VISIBLE);
            personal_address_ListView.setVisibility(yyyxState ? View.VISIBLE : View.GONE);
        } else {
            // Other modes hide the toggle bar and the company list and force personal mode. The
            // confirm handler then reads only personList, and the resume also reloads the personal
            // list.
            topLayout.setVisibility(View.GONE);
            companyApprovelistView.setVisibility(View.GONE);
            loadPersonLocal();
            yingyuanState = false;
            yyyxState = true;
        }
    }

    //我的地址列表
    private void loadPersonLocal() {
        // Requests the user's personal delivery addresses (address_type "1") and replaces
        // personList with the result.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("address_type", "1");
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getPersonalDeliveryInfo.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.i("====++++", "--个人--" + s);
                        // The list is replaced only when ParseJson reports success; on a failed
                        // status or a network error the current contents are kept.
                        if (ParseJson.dataStatus(s)) {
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

    //影院本地列表
    private void loadCompanyLocal(String typeID) {
        // Requests company addresses of the given type and replaces companyList with the result.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("address_type", typeID);
        // Type "3" sends format "0"; every other type sends an empty format value.
        if (typeID.equals("3"))
            map.put("format", "0");
        else
            map.put("format", "");
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getCinemaTheaterdeliverys.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("====++++", "--影院-院线--" + s);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            companyList.clear();
                            BeanCompanyLocalMaiduan beanPersonalAddress = new Gson().fromJson(s, BeanCompanyLocalMaiduan.class);
                            companyList.addAll(beanPersonalAddress.getList());
                            adapterCompany.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                    }
                });
    }

    private void initClick() {
        //新增收货地址
        addAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsPersonalAddressActivity.this, AddAddressActivity.class);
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
                // Stays empty when nothing qualifies, which triggers the "please choose an
                // address" toast below.
                String choosedAddress = "";
                if (yyyxState) {
                    // In personal mode the entry flagged as default ("1") counts as chosen. If
                    // several are flagged, the last one in the list wins.
                    for (int i = 0; i < personList.size(); i++) {
                        if (personList.get(i).getIsDefaultAddress().equals("1"))
                            choosedAddress = personList.get(i).getAddressId() + "";
                    }
                } else {
                    for (int i = 0; i < companyList.size(); i++) {
                        // In company mode the adapter's isChoose flag marks the selection; again
                        // the last chosen entry wins.
                        if (companyList.get(i).isChoose())
                            choosedAddress = companyList.get(i).getAddressId() + "";
                    }
                }

                if (choosedAddress.equals("")) {
                    Constant.showToast(GoodsPersonalAddressActivity.this, "请选择地址");
                } else {
                    Log.i("++++", "**WWWW**" + choosedAddress);
                    // Device-based purchase modes send one record per selected device item. Every
                    // other mode goes to the else branch, which sends a single fixed record.
                    if (buyType.equals("09001") || buyType.equals("09002") || buyType.equals("09003") || buyType.equals("09005")) {
                        List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
                        Log.i("++++", "**aaa**" + listEqp.size());
                        // Only entries that are both edited and chosen produce records.
                        for (int i = 0; i < listEqp.size(); i++) {
                            if (listEqp.get(i).isEditOk() && listEqp.get(i).isChooseState()) {
                                List<String> listGeShi = new ArrayList<>();
                                // A comma list is split, so "a,b" gives ["a","b"]. A value without
                                // a comma gives a one-item list, and an empty value gives an empty
                                // list.
                                if (!listEqp.get(i).getGeshiType().equals("")) {
                                    if (listEqp.get(i).getGeshiType().contains(",")) {
                                        String[] geshi = listEqp.get(i).getGeshiType().split(",");
                                        for (int k = 0; k < geshi.length; k++) {
                                            listGeShi.add(geshi[k]);
                                        }
                                    } else {
                                        listGeShi.add(listEqp.get(i).getGeshiType());
                                    }
                                }
                                // One record per inner item, all sharing that entry's quantity,
                                // times, group and format list. The chosen address always goes in
                                // the fifth constructor slot, the same slot the else branch uses
                                // for personal addresses. For example, an entry with three inner
                                // items yields three records.
                                for (int j = 0; j < listEqp.get(i).getList().size(); j++) {
                                    listData.add(new BeanGoodsDetailsEQInfo(listEqp.get(i).getList().get(j).getId() + "", listEqp.get(i).getTimeQuantity(), listEqp.get(i).getStartTime(), listEqp.get(i).getEndTime(), choosedAddress, "", "", listEqp.get(i).getGroup(), listGeShi));
                                }
                            }
                        }
                        //购买
                        showProgressTransparent();
                        Map<String, String> map = new HashMap<>();

                        map.put("userId", Constant.getUserInfo("id"));
                        map.put("productId", goodsId + "");
                        map.put("shopId", shopId);
                        map.put("productMode", zhishiType);
                        map.put("purchaseMode", buyType);
                        map.put("logisticsMode", sendType);
                        map.put("unitPrice", goodsPrice);

                        String type;
                        // Maps activityType to the product type code; a null or unrecognised value
                        // falls through to "00103" because equals is called on the literal.
                        if ("game".equals(activType)) {
                            type = "00102";
                        } else if ("vedio".equals(activType))
                            type = "00101";
                        else
                            type = "00103";
                        map.put("productType", type);

                        // Counts the same entries that produced records above (edited and chosen).
                        int hallNumber = 0;
                        for (int j = 0; j < listEqp.size(); j++) {
                            if (listEqp.get(j).isEditOk() && listEqp.get(j).isChooseState()) {
                                hallNumber++;
                            }
                        }
                        map.put("hallTotal", hallNumber + "");
                        map.put("deviceType", "2");
                        // Sums timeQuantity over entries where either flag is set. Each step adds
                        // in long and narrows back to int. A non-numeric timeQuantity throws
                        // NumberFormatException out of this click handler.
                        int totalQuantity = 0;
                        for (int j = 0; j < listEqp.size(); j++) {
                            if (listEqp.get(j).isEditOk() || listEqp.get(j).isChooseState()) {
                                totalQuantity = (int) (totalQuantity + Long.parseLong(listEqp.get(j).getTimeQuantity()));
                            }
                        }
                        map.put("quantity", totalQuantity + "");
                        map.put("flag", addBuyNow);

                        Gson gson = new Gson();
                        // The device records travel as one JSON string parameter, not as separate
                        // form fields.
                        String json = gson.toJson(listData);
                        map.put("productDeviceList", json);

                        Log.i("++++", "**ggg**" + listId.size() + "==" + goodsPrice + "==" + json);
                        // An effectively final copy so the anonymous callback can use the quantity
                        // when computing the total price.
                        int finalTotalQuantity = totalQuantity;
                        OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart")
                                .tag(this)
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.i("===***+++", "**ss**" + s);
                                        hideProgress();
                                        if (ParseJson.dataStatus(s)) {
                                            // "1" means add to cart and open the cart screen. Any
                                            // other value opens the order review screen for the
                                            // returned cart id.
                                            if (addBuyNow.equals("1")) { //加入购物车
                                                startActivity(new Intent(GoodsPersonalAddressActivity.this, ShoppingTrolleyActivity.class));
                                                finish();
                                            } else {
                                                try {
                                                    JSONObject object = new JSONObject(s);
                                                    Intent intent = new Intent(GoodsPersonalAddressActivity.this, AuditOrderActivity.class);
                                                    // If the response has no shoppingCartId, getString
                                                    // throws. The catch only prints it, and the screen
                                                    // stays open with the progress dialog already
                                                    // hidden.
                                                    intent.putExtra("shoppingCartIdList", object.getString("shoppingCartId"));
                                                    // Mode "09003" always sends a total of "0".
                                                    // Otherwise the total is unit price times quantity
                                                    // as a float, e.g. "12.5" and 4 give "50.0".
                                                    if (buyType.equals("09003"))
                                                        intent.putExtra("total_price", "0");
                                                    else
                                                        intent.putExtra("total_price", Float.parseFloat(goodsPrice) * finalTotalQuantity + "");
                                                    startActivity(intent);
                                                    finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (jsonObject.getString("status").equals("2")) {
                                                    Constant.showToast(GoodsPersonalAddressActivity.this, "设备中所选时间超出了商品的版权期限");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    // Hides the progress dialog, logs and tells the user.
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        hideProgress();
                                        Constant.showToast(GoodsPersonalAddressActivity.this, "网络连接失败");
                                        Log.i("===***+++", "**ee**" + response);
                                    }
                                });
                    } else {
                        //购买
                        showProgressTransparent();
                        // Non-device modes send fixed values: purchase mode "09004", logistics
                        // "13002", one hall, quantity 1, flag "1" and device type "0". The success
                        // handler still branches on the addBuyNow extra, not on this flag.
                        Map<String, String> map = new HashMap<>();

                        map.put("userId", Constant.getUserInfo("id"));
                        map.put("productId", goodsId + "");
                        map.put("shopId", shopId);
                        map.put("productMode", zhishiType);
                        map.put("purchaseMode", "09004");
                        map.put("logisticsMode", "13002");
                        map.put("unitPrice", goodsPrice);
                        map.put("hallTotal", "1");
                        map.put("quantity", "1");
                        map.put("flag", "1");
                        map.put("deviceType", "0");

                        String type;
                        if ("game".equals(activType)) {
                            type = "00102";
                        } else if ("vedio".equals(activType))
                            type = "00101";
                        else
                            type = "00103";
                        map.put("productType", type);

                        List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
                        List<String> listGeShi = new ArrayList<>();
                        // The single record carries a format list of just "0".
                        listGeShi.add("0");
                        //按所选地址类型(影院、院线、个人)放入对应字段
                        if (yingyuanState) {
                            listData.add(new BeanGoodsDetailsEQInfo("", "", "", "", "", choosedAddress, "", "", listGeShi));
                        } else if (yuanxianState) {
                            listData.add(new BeanGoodsDetailsEQInfo("", "", "", "", "", "", choosedAddress, "", listGeShi));
                        } else {
                            listData.add(new BeanGoodsDetailsEQInfo("", "", "", "", choosedAddress, "", "", "", listGeShi));
                        }

                        Gson gson = new Gson();
                        String json = gson.toJson(listData);
                        Log.i("===***+++", "**ee**" + json);
                        map.put("productDeviceList", json);

                        OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart")
                                .tag(this)
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.i("===***+++", "**ss**" + addBuyNow + "==" + s);
                                        hideProgress();
                                        if (ParseJson.dataStatus(s)) {
                                            if (addBuyNow.equals("1")) { //加入购物车
                                                startActivity(new Intent(GoodsPersonalAddressActivity.this, ShoppingTrolleyActivity.class));
                                                finish();
                                            } else {
                                                try {
                                                    JSONObject object = new JSONObject(s);
                                                    Intent intent = new Intent(GoodsPersonalAddressActivity.this, AuditOrderActivity.class);
                                                    intent.putExtra("shoppingCartIdList", object.getString("shoppingCartId"));
                                                    // Quantity is fixed at 1, so the unit price string
                                                    // is passed through as the total.
                                                    intent.putExtra("total_price", goodsPrice);
                                                    startActivity(intent);
                                                    finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (jsonObject.getString("status").equals("2")) {
                                                    Constant.showToast(GoodsPersonalAddressActivity.this, "设备中所选时间超出了商品的版权期限");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        hideProgress();
                                        Constant.showToast(GoodsPersonalAddressActivity.this, "网络连接失败");
                                        Log.i("===***+++", "**ee**" + response);
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Intentionally empty; loading is driven by initView and by initData on each resume.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs initData after the base class's onResume, so listeners are set and lists refreshed
        // every time the screen comes back to the foreground.
        initData();
    }
}
