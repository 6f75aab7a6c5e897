/*
 * Lets the user pick which of their devices an advert product goes to and which files each device
 * plays. It then either attaches that choice to an existing order or adds it to the shopping cart
 * and opens order confirmation. initView reads the product extras, builds two adapters over the
 * shared lists list (theaters with their devices) and listVedio (individual devices), and picks
 * which list to show from the product mode; initData fills both lists from two requests. A device
 * counts as chosen only after two separate steps mark it: a successful edit request sets its
 * tingState, and a result 6 from the file screen sets its file list and editOk. The sure button
 * gathers devices with both flags set.
 */
package com.melremex.mvm.activity.my.order;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.GoodsDetailAddEquipment;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.adapter.AdapterAdvertChooseEquipment;
import com.melremex.mvm.adapter.AdapterAdvertChoosePersonEqp;
import com.melremex.mvm.bean.BeanAdvertChooseEqp;
import com.melremex.mvm.bean.BeanEquipmentType;
import com.melremex.mvm.bean.BeanGoodsDetailsEQInfo;
import com.melremex.mvm.bean.BeanGoodsEqpVedioList;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AdvertChooseEqpActivity extends BaseActivity {


    private TextView cancle, sure;
    //添加设备
    private TextView add;
    //影院设备,其他设备
    private TextView cinemaEq, otherEq;
    private View cinemaView, otherView;

    //影院设备
    private ExpandableListView expandableListView;
    private AdapterAdvertChooseEquipment adapter;
    /**
     * Theater groups, each holding its devices; filled by initData and read by position in the
     * edit callback, onActivityResult, the sure button and advertBuyNow, so those positions refer
     * to this list's current order.
     */
    private List<BeanAdvertChooseEqp.ListBean> list = new ArrayList<>();

    //其他设备
    private LinearLayout vedioLayout;
    private ListView vedioListView;
    private AdapterAdvertChoosePersonEqp adapterPerson;
    /**
     * Individual devices shown in the other-device tab; cleared and refilled by initData, followed
     * by a notify on adapterPerson.
     */
    private List<BeanGoodsEqpVedioList.ListBean> listVedio = new ArrayList<>();


    //跳转参数
    String goodsId = "", shopId = "", goodsPrice = "", language = "";
    /**
     * zhishiType is the product mode from the productMode extra; it decides the visible tab here
     * and the device type label in loadTypeData, and is passed to both adapters and to the
     * add-device screen.
     */
    String zhishiType = "", buyType = "", addBuyNow = "";
    String productFormat = "", productLanguage = "", activType = "";
    /**
     * Chooses the type parameter in loadTypeData ("13001" sends 1, anything else 2) and, together
     * with a stored noc_id, whether initData keeps only NOC devices; it starts empty.
     */
    String sendType = "";

    /**
     * Product detail entries whose productMode matches the label loadTypeData derives from
     * zhishiType; entries are appended and the list is not cleared first.
     */
    private List<BeanEquipmentType.DataBean> listEQType = new ArrayList<>();

    File f = new File("");
    String serial = "";

    @Override
    protected void initView() {
        // Extras are read before the adapters are built because the adapters take goodsId,
        // zhishiType and buyType as constructor arguments; productMode is expected to be present,
        // since zhishiType is compared with equals below without a null check.
        goodsId = getIntent().getStringExtra("productId");

        zhishiType = getIntent().getStringExtra("productMode");
        buyType = getIntent().getStringExtra("purchaseMode");


        setContentBaseView(R.layout.activity_advert_choose_eqp, false, "我的设备", this);

        cinemaEq = findViewById(R.id.cinema_eq);
        otherEq = findViewById(R.id.other_eq);
        cinemaView = findViewById(R.id.cinema_view);
        otherView = findViewById(R.id.other_view);

        //影院设备
        expandableListView = findViewById(R.id.expandable_list_view);
        // Both adapters get the same list instances that initData later clears and refills in
        // place, and every refill ends with notifyDataSetChanged on the matching adapter.
        adapter = new AdapterAdvertChooseEquipment(this, goodsId,expandableListView, list, zhishiType, buyType,activType);
        expandableListView.setAdapter(adapter);

        //其他设备
        vedioLayout = findViewById(R.id.vedio_layout);
        vedioListView = findViewById(R.id.vedio_list_view);
        adapterPerson = new AdapterAdvertChoosePersonEqp(this, listVedio, goodsId, zhishiType, buyType);
        vedioListView.setAdapter(adapterPerson);

        //返回
        findViewById(R.id.back_pic).setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                finish( );
            }
        } );

        //按钮
        add = (TextView) findViewById( R.id.add );
        cancle = (TextView) findViewById(R.id.cancle);
        sure = (TextView) findViewById(R.id.sure);


        // When the adapter reports a deletion, the whole device list is fetched again instead of
        // removing the row locally.
        adapter.setDeleteData(new AdapterAdvertChooseEquipment.DeleteData() {
            @Override
            public void deleteItem() {
                Log.i("***+++", "==delete__fresh==");
                initData();
            }
        });

        //编辑设备
        adapter.setEditData(new AdapterAdvertChooseEquipment.EditData() {
            @Override
            public void editItem(int groupPosition, int childPosition, boolean isUpDataPic) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", Constant.getUserInfo("id"));
                map.put("deviceId", list.get(groupPosition).getDeviceList().get(childPosition).getDeviceId() + "");

                map.put("deviceType", list.get(groupPosition).getDeviceList().get(childPosition).getType() + "");
                map.put("theaterId", list.get(groupPosition).getDeviceList().get(childPosition).getTheaterId() + "");
                map.put("hallId", list.get(groupPosition).getDeviceList().get(childPosition).getHallId() + "");

                map.put("brandName", list.get(groupPosition).getDeviceList().get(childPosition).getManufacturerName());
                map.put("modelName", list.get(groupPosition).getDeviceList().get(childPosition).getModelName());
                map.put("serialNumber", list.get(groupPosition).getDeviceList().get(childPosition).getSerialNumber());

                OkGo.<String>post(UrlCollect.HOST + "mvm_user/updateTheaterDevice.action").tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("===++++", "+++aaa+----" + s);
                                if (ParseJson.dataStatus(s)) {
                                    Constant.showToast(AdvertChooseEqpActivity.this, "编辑完成");
                                    // Setting tingState is one of the two conditions the sure
                                    // button and advertBuyNow check, so a device only becomes
                                    // selectable after this request reports success; a failed
                                    // request only logs.
                                    list.get(groupPosition).getDeviceList().get(childPosition).setTingState(true);

                                    Log.i("===++++", "+++bbbb+----" + list.get(groupPosition).getDeviceList().get(childPosition).isTingState());

                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                Log.i("===++++", "+++eeee+----" + response);
                            }
                        });
            }
        });

        adapter.setPriceFresh(new AdapterAdvertChooseEquipment.PriceFresh() {
            @Override
            public void freshPrice() {

            }
        });


        //放映设备和其他设备切换
        if (zhishiType.equals("04003") || zhishiType.equals("44001")) {
            expandableListView.setVisibility(View.VISIBLE);
            vedioLayout.setVisibility(View.GONE);

        }else {
            expandableListView.setVisibility(View.GONE);
            vedioLayout.setVisibility(View.VISIBLE);
        }
        // Routes clicks on these five views to onClick(int), whose switch handles each id.
        initListeners(add, cancle, sure, findViewById(R.id.cinema_layout), findViewById(R.id.other_layout));


       loadTypeData();
    }

    /**
     * Asks for the product's detail entries and keeps only those whose productMode equals a label
     * chosen from zhishiType.
     */
    private void loadTypeData() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", goodsId );

        if (sendType.equals("13001")) {
            map.put("type", "1");
        }else {
            map.put("type", "2");
        }

        OkGo.<String>post( UrlCollect.HOST + "mvm_product/listDetailVoById" ).tag( this )
                .params( map )
                .execute( new StringCallback( ) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AdvertChooseEqpActivity.this, "暂无数据");
                        }else {

                            String buyTypMode;
                            //根据产品模式选择设备类型
                            if (zhishiType.equals("04001")) {
                                buyTypMode = "2K/4K_DCP";
                            }else if (zhishiType.equals("04002") || zhishiType.equals("44002")) {
                                buyTypMode = "点播DCP";
                            } else {
                                buyTypMode = "视频";
                            }

                            Log.i("===****", "--aa---" + buyTypMode);

                            BeanEquipmentType bean = new Gson().fromJson(s, BeanEquipmentType.class);
                            for (int i = 0; i < bean.getData().size(); i++) {
                                Log.i("===****", "--bb---" + bean.getData().get(i).getProductMode() + "==" + buyTypMode);

                                if (bean.getData().get(i).getProductMode().equals(buyTypMode)) {

                                    Log.i("===****", "--cc---" + bean.getData().get(i).getProductMode() + "==" + buyTypMode);

                                    listEQType.add(bean.getData().get(i));
                                }
                            }


                        }
                    }
                } );
    }

    @Override
    protected void initData() {
        // Both lists are emptied first because the two requests below only append; without this a
        // refresh after a delete would duplicate rows.
        list.clear();
        listVedio.clear();

        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("type", "2");
        map.put("isPaging", "0");

        Log.d("我的设备", Constant.getUserInfo("id") + UrlCollect.HOST + "mvm_user/getAllTheaterDeviceInfo.action");
        // The progress indicator covers only the theater device request; the individual device
        // request below runs in parallel without it.
        showProgress();
        OkGo.<String>post( UrlCollect.HOST + "mvm_user/getAllTheaterDeviceInfo.action" ).tag( this )
                .params( map )
                .execute( new StringCallback( ) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.d("我的设备", s.toString());

                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AdvertChooseEqpActivity.this, "暂无数据");
                        }else {
                            BeanAdvertChooseEqp bean = new Gson().fromJson(s, BeanAdvertChooseEqp.class);

                            //只保留NOC设备
                            if (!getSharedPreferences("user",
                                    Context.MODE_PRIVATE).getString("noc_id", "").equals("")
                                    && sendType.equals("13001")) {
                                // Each theater is rebuilt with only its devices whose isNoc is 1,
                                // and theaters left with none are dropped. Example: a theater with
                                // three devices, one of them NOC, becomes a one-device group, and
                                // a theater with no NOC devices disappears.
                                for (int i = 0; i < bean.getList().size(); i++) {
                                    List<BeanAdvertChooseEqp.ListBean.DeviceListBean> nocDevices = new ArrayList<>();
                                    for (int i1 = 0; i1 < bean.getList().get(i).getDeviceList().size(); i1++) {
                                        if (bean.getList().get(i).getDeviceList().get(i1).getIsNoc() == 1) {
                                            nocDevices.add(bean.getList().get(i).getDeviceList().get(i1));
                                        }
                                    }

                                    if (nocDevices.size() != 0) {
                                        // The two trailing false arguments give each rebuilt group
                                        // fresh flag values instead of copying them from the
                                        // server bean.
                                        list.add(new BeanAdvertChooseEqp.ListBean(
                                                bean.getList().get(i).getTheaterChainId(),
                                                bean.getList().get(i).getUserId(),
                                                bean.getList().get(i).getTheaterId(),
                                                bean.getList().get(i).getCinemaName(),
                                                bean.getList().get(i).getTheaterName(),
                                                bean.getList().get(i).getTheaterAdd(),
                                                nocDevices, false, false
                                        ));
                                    }
                                }
                            } else {
                                list.addAll(bean.getList());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                } );

        // The individual device request is independent of the theater request and may finish in
        // either order; each one touches only its own list and adapter.
        Map<String, String> mapVedio = new HashMap<>();
        mapVedio.put("userId", Constant.getUserInfo("id"));

        OkGo.<String>post( UrlCollect.HOST + "mvm_setting/getIndividualDevice" ).tag( this )
                .params( mapVedio )
                .execute( new StringCallback( ) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("个人设备", s.toString());
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AdvertChooseEqpActivity.this, "暂无数据");
                        }else {
                            BeanGoodsEqpVedioList bean = new Gson().fromJson(s, BeanGoodsEqpVedioList.class);
                            listVedio.addAll(bean.getList());
                            adapterPerson.notifyDataSetChanged();
                        }
                    }
                } );
    }



    @Override
    protected void onClick(int id) {
        switch (id) {
            //添加设备
            case R.id.add:
                // Request code 1 is set, but onActivityResult dispatches on resultCode alone.
                Intent i = new Intent(this, GoodsDetailAddEquipment.class);
                i.putExtra("zhishi",zhishiType);
                startActivityForResult(i, 1);
                break;

            case R.id.cancle:
                finish();
                break;

            case R.id.sure:
                // The type extra must be present. "order" attaches files to the existing order
                // named by orderId, and any other value goes through the cart path in
                // advertBuyNow.
                if (getIntent().getStringExtra("type").equals("order")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", getIntent().getStringExtra("orderId"));
                    map.put("addressId", "");
                    map.put("logisticsMode", "13002");
                    map.put("deviceType", "1");

                    List<BeanAdvertChooseEqp.ListBean.DeviceListBean.AdvertDeviceListBean> listData = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        for (int k = 0; k < list.get(j).getDeviceList().size(); k++) {
                            // In the order path a device contributes only if it has been edited
                            // (tingState), has had files chosen (editOk) and its file list is not
                            // empty; the file beans of all such devices are merged into one flat
                            // list.
                            if (list.get(j).getDeviceList().get(k).isEditOk()
                                    && list.get(j).getDeviceList().get(k).isTingState()
                                    && list.get(j).getDeviceList().get(k).getListFile().size() != 0
                                    ) {
                                listData.addAll(list.get(j).getDeviceList().get(k).getListFile());
                            }
                        }
                    }

                    if (listData.size() == 0) {
                        showToast("请选择文件");
                    }else {
                        Log.i("===", "====AAA===" + new Gson().toJson(listData));

                    // The merged file list is sent as one JSON string parameter, with fixed
                    // logistics mode "13002" and device type "1".
                    map.put("advertDeviceList", new Gson().toJson(listData) );

                    OkGo.<String>post( UrlCollect.HOST + "mvm_order/order/saveAdvertDeviceInfo" ).tag( this )
                            .params( map )
                            .execute( new StringCallback( ) {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.i("===", "==s==" + s);
                                    if (!ParseJson.dataStatus(s)) {
                                        showToast("");
                                    }
                                    // Result 6 is returned and the screen closed whenever the
                                    // request completes successfully at the transport level, even
                                    // when the response status check fails.
                                    setResult(6);
                                    finish();
                                }
                            } );
                    }
                }else {
                    advertBuyNow("");
                }
                break;

            //影院设备
            case R.id.cinema_layout:
                // Tab switch: highlights the chosen tab, shows its underline and shows its list
                // while hiding the other one; the other-device case is the mirror image.
                cinemaEq.setTextColor(getResources().getColor(R.color.red_font));
                cinemaView.setVisibility(View.VISIBLE);
                otherEq.setTextColor(getResources().getColor(R.color.text_grey));
                otherView.setVisibility(View.GONE);

                expandableListView.setVisibility(View.VISIBLE);
                vedioLayout.setVisibility(View.GONE);
                break;
            //其他设备
            case R.id.other_layout:
                cinemaEq.setTextColor(getResources().getColor(R.color.text_grey));
                cinemaView.setVisibility(View.GONE);
                otherEq.setTextColor(getResources().getColor(R.color.red_font));
                otherView.setVisibility(View.VISIBLE);

                expandableListView.setVisibility(View.GONE);
                vedioLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.i("=====", "文件路径aaa====" + requestCode);
    
        // Dispatch uses the result code only, so any started activity that returns 6 takes this
        // path; data must then be non-null and carry listFile, with position and childPosition
        // defaulting to 0 when absent.
        switch (resultCode) {
            case 6:   // 设备文件修改
                List<BeanAdvertChooseEqp.ListBean.DeviceListBean.AdvertDeviceListBean> listFile =
                        (List<BeanAdvertChooseEqp.ListBean.DeviceListBean.AdvertDeviceListBean>) data.getSerializableExtra("listFile");
                int posiiton = data.getIntExtra("position", 0);
                int childPosition = data.getIntExtra("childPosition", 0);

                // Storing the files and setting editOk is the second condition the sure button
                // checks. The positions index the current list, so they stay valid only if
                // initData has not reordered it meanwhile.
                list.get(posiiton).getDeviceList().get(childPosition).setListFile(listFile);
                list.get(posiiton).getDeviceList().get(childPosition).setEditOk(true);

                adapter.notifyDataSetChanged();

                Log.i("====", "===aaaa==****" + posiiton + "==" + childPosition + "=="
                        + new Gson().toJson(listFile)  + "==" + new Gson().toJson(list));
                break;


        }

    }

    @Override
    protected void connectNetLoadData() {

    }


    //加入购物车并跳转确认订单
    private void advertBuyNow(String personAddressId) {
        // Builds one cart entry per device with both editOk and tingState set, holding the device
        // id and the ids of its advert files. Unlike the order path, a device with an empty file
        // list is still included, with an empty id list. Example: two eligible devices with two
        // files and zero files give two entries carrying 2 and 0 file ids.
        List<BeanGoodsDetailsEQInfo> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getDeviceList().size(); j++) {
                if (list.get(i).getDeviceList().get(j).isEditOk()
                        && list.get(i).getDeviceList().get(j).isTingState()
                        ) {
                    List<String> listDataFile = new ArrayList<>();
                    for (int k = 0; k < list.get(i).getDeviceList().get(j).getListFile().size(); k++) {
                        if (list.get(i).getDeviceList().get(j).getListFile().size() != 0) {
                            listDataFile.add(list.get(i).getDeviceList().get(j).getListFile().get(k).getAdvertFileId());
                        }
                    }
                    listData.add(new BeanGoodsDetailsEQInfo(list.get(i).getDeviceList().get(j).getDeviceId()
                            + "", "1", "", "", "", "", "", "", listDataFile));
                }
            }
        }

        if (listData.size() == 0) {
            showToast("请选择文件");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userId", Constant.getUserInfo("id"));
            // The product and shop ids come from the goodsId and shopId extras, not from the
            // productId extra that initView stores in goodsId.
            map.put("productId", getIntent().getStringExtra("goodsId"));
            map.put("shopId", getIntent().getStringExtra("shopId"));

            // Mode, purchase mode, logistics mode and product type are fixed values, and the unit
            // price and quantity are sent as zero for this cart entry.
            map.put("productMode", "04003");
            map.put("purchaseMode", "09005");
            map.put("logisticsMode", "13001");

            map.put("unitPrice", "0");
            map.put("hallTotal", "1");
            map.put("deviceType", "1");
            map.put("quantity", "0");
            map.put("flag", "2");
            map.put("productType", "00401");

            Gson gson = new Gson();
            String deviceListJson = gson.toJson(listData);
            Log.i("====", "====++++" + deviceListJson);
            map.put("productDeviceList", deviceListJson);

            OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/addShoppingCart").tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===***+++", "**ss**" + s);
                            hideProgress();
                            // A failed status leaves the screen open with no message; on success
                            // the returned shoppingCartId is passed to AuditOrderActivity with a
                            // total price of "0", and this screen closes.
                            if (!ParseJson.dataStatus(s)) {
                            } else {
                                try {
                                    JSONObject object = new JSONObject(s);

                                    Intent i = new Intent(AdvertChooseEqpActivity.this, AuditOrderActivity.class);
                                    i.putExtra("shoppingCartIdList", object.getString("shoppingCartId"));
                                    i.putExtra("total_price", "0");
                                    startActivity(i);

                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Log.i("===***+++", "**ee**" + response);
                        }
                    });
        }
    }


}
