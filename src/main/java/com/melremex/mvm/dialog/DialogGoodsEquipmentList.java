/*
 * Edits one device entry of a goods order inside a dialog. It shows the entry's brand, model and
 * serial, lets the user pick a brand and a model from server lists and formats from a grid, and
 * asks for a quantity or start and end dates depending on the purchase type code. onCreate builds
 * the views in initView, then loadTypeData starts three independent requests whose replies fill
 * the format, game package and brand lists in any order. Date and file pickers are started on the
 * host Activity, and picked values come back through setStartTime, setEndTime and setCANum.
 * Pressing sure validates the inputs, writes them into listGoodsEQ at groupPosition/childPosition,
 * closes the dialog and calls the EditComplete callback, so setEditComplete must be called before
 * that.
 */
package com.melremex.mvm.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterAddEquipmentList;
import com.melremex.mvm.adapter.AdapterDialogGoodsEuipmentGeshi;
import com.melremex.mvm.adapter.AdapterEquipmentPinpaiList;
import com.melremex.mvm.adapter.AdapterEquipmentXinghaoList;
import com.melremex.mvm.bean.BeanEQTypeRank;
import com.melremex.mvm.bean.BeanEquipmentType;
import com.melremex.mvm.bean.BeanEquipmentTypeArray;
import com.melremex.mvm.bean.BeanGameSupportEQP;
import com.melremex.mvm.bean.BeanGoodsEquipmentList;
import com.melremex.mvm.interfaces.PermissionListener;
import com.melremex.mvm.utils.CalenderChooseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 详情——添加终端
 */
public class DialogGoodsEquipmentList extends Dialog implements View.OnClickListener {

    /**
     * Held as an Activity, not a plain Context, because it runs startActivityForResult and the
     * permission requests, so those results arrive at this Activity.
     */
    private Activity context;
    private TextView cancle, sure;
    private AdapterAddEquipmentList adapter;
    private AdapterEquipmentPinpaiList adapterEquipmentPinpaiList;
    private AdapterEquipmentXinghaoList adapterEquipmentXinghaoList;
    /**
     * The caller's grouped device list; the sure handler writes the edited values into the entry
     * at [groupPosition] and then getDeviceList() at [childPosition], using that entry's setters.
     */
    private List<BeanGoodsEquipmentList.ListBean> listGoodsEQ;
    /**
     * Callback run after a successful save; it stays null until setEditComplete is called.
     */
    private EditComplete editComplete;

    /**
     * Only stores the arguments; no view exists until onCreate. groupPosition and childPosition
     * must index an existing device, or initView throws when it reads that entry.
     */
    public DialogGoodsEquipmentList(Activity context, List<BeanGoodsEquipmentList.ListBean> listGoodsEQ,
                                    int groupPosition, int childPosition, String buyType, String zhishiType,
                                    String goodsId, String activType) {
        // R.style.dialog supplies the dialog theme.
        super(context, R.style.dialog);
        this.context = context;
        this.listGoodsEQ = listGoodsEQ;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.buyType = buyType;
        this.zhishiType = zhishiType;
        this.goodsId = goodsId;
        this.activType = activType;
    }

    /**
     * Backing list for the yingting adapter. Field initializers run before the constructor body,
     * so this list and the other list fields already exist when initView builds the adapters.
     */
    private List<String> list = new ArrayList<>();
    private ListView yingtingListView, pinpaiListView, xinghaoListView;
    private TextView startTime, endTime;

    /**
     * Indexes into listGoodsEQ: the group first, then the device inside that group's
     * getDeviceList().
     */
    private int groupPosition, childPosition;

    /**
     * Purchase type code. initView and the sure handler branch on "09001", "09002", "09003" and
     * "09005"; any other code keeps the layout's default visibility and skips the type-specific
     * input checks.
     */
    private String buyType;
    /**
     * Compared in loadTypeData to decide which product mode to keep.
     */
    private String zhishiType;
    /**
     * Sent as productId for the format request and as gameId for the game package request.
     */
    private String goodsId;
    /**
     * "game" switches the format grid and the saved ids to game packages; any other value uses
     * product formats. It must not be null, because equals is called on it.
     */
    private String activType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_details_equipment);
        // Order matters: the callbacks in loadTypeData call notifyDataSetChanged on adapters that
        // initView creates.
        initView();
        loadTypeData();
    }

    private LinearLayout buyTypeLayout, quantityLayout, startTimeLayout, endTimeLayout,
            yingtingPullLayout, pinpaiPullLayout, xinghaoPullLayout;
    private RelativeLayout jpegLayout, mpegLayout;
    private ImageView pinpaiPic, xinghaoPic, geshiPic, yingtingPic;
    private EditText quantityNum, xulieNum;
    private TextView pinpai, typeNum;
    private GridView gridView;

    private void initView() {
        buyTypeLayout = (LinearLayout) findViewById(R.id.buy_type_layout);
        quantityLayout = (LinearLayout) findViewById(R.id.cishu_layout);
        startTimeLayout = (LinearLayout) findViewById(R.id.start_time_layout);
        endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        pinpai = (TextView) findViewById(R.id.pinpai_num);
        typeNum = (TextView) findViewById(R.id.type_num);
        xulieNum = (EditText) findViewById(R.id.xulie_ed);
        jpegLayout = (RelativeLayout) findViewById(R.id.jpeg_layout);
        mpegLayout = (RelativeLayout) findViewById(R.id.mpeg_layout);
        CANum = (TextView) findViewById(R.id.up_data);
        mpegNum = (TextView) findViewById(R.id.up_data_mpeg);
        quantityNum = (EditText) findViewById(R.id.cishu_ed);
        startTime = (TextView) findViewById(R.id.start_time_ed);
        endTime = (TextView) findViewById(R.id.end_time_ed);
        pinpaiPic = (ImageView) findViewById(R.id.pinpai_pic);
        xinghaoPic = (ImageView) findViewById(R.id.xinghao_pic);
        yingtingPullLayout = (LinearLayout) findViewById(R.id.yingting_num_pull_layout);
        pinpaiPullLayout = (LinearLayout) findViewById(R.id.pinpai_num_pull_layout);
        xinghaoPullLayout = (LinearLayout) findViewById(R.id.xinghao_num_pull_layout);
        yingtingListView = (ListView) findViewById(R.id.yingting_num_list_View);
        pinpaiListView = (ListView) findViewById(R.id.pinpai_num_list_View);
        xinghaoListView = (ListView) findViewById(R.id.xinghao_num_list_View);
        cancle = (TextView) findViewById(R.id.cancle);
        sure = (TextView) findViewById(R.id.sure);
        // The adapters keep references to the list fields, so a later addAll or clear on those
        // lists, followed by notifyDataSetChanged, refreshes the pull-down lists.
        adapter = new AdapterAddEquipmentList(context, list);
        adapterEquipmentPinpaiList = new AdapterEquipmentPinpaiList(context, listPinpai);
        adapterEquipmentXinghaoList = new AdapterEquipmentXinghaoList(context, listXinghao);
        yingtingListView.setAdapter(adapter);
        pinpaiListView.setAdapter(adapterEquipmentPinpaiList);
        xinghaoListView.setAdapter(adapterEquipmentXinghaoList);
        // Picking a brand writes its name into pinpai and closes the brand list. The model list is
        // rebuilt from that name on the next xinghao_pic tap.
        adapterEquipmentPinpaiList.setAddEQback(new AdapterEquipmentPinpaiList.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                pinpai.setText(name);
                pinpaiPullLayout.setVisibility(View.GONE);
            }
        });
        // Picking a model only sets typeNum's text and closes the model list.
        adapterEquipmentXinghaoList.setAddEQback(new AdapterEquipmentXinghaoList.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                typeNum.setText(name);
                xinghaoPullLayout.setVisibility(View.GONE);
            }
        });
        adapter.setAddEQback(new AdapterAddEquipmentList.AddEQback() {
            @Override
            public void chooseEQ(String name) {
            }
        });
        gridView = (GridView) findViewById(R.id.geshi_grid_view);
        // The grid shares listEQType and listGameEqp with this dialog, so the choose states it
        // sets are read back by the sure handler.
        adapterDialogGoodsEuipmentGeshi = new AdapterDialogGoodsEuipmentGeshi(context, listEQType, listGameEqp, activType);
        gridView.setAdapter(adapterDialogGoodsEuipmentGeshi);
        if (activType.equals("game")) {
            adapterDialogGoodsEuipmentGeshi.setType();
        }

        pinpaiPic.setOnClickListener(this);
        xinghaoPic.setOnClickListener(this);
        CANum.setOnClickListener(this);
        mpegNum.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
        // Pre-fills the fields with the stored values. An empty brand name makes xinghao_pic ask
        // for a brand before it opens the model list.
        pinpai.setText(listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).getBrandName());
        typeNum.setText(listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).getModelName());
        xulieNum.setText(listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).getSerialNumber());

        // "09001" shows only the quantity row, "09002" and "09003" show the two date rows, and
        // "09005" shows only buyTypeLayout.
        if (buyType.equals("09001")) {
            buyTypeLayout.setVisibility(View.GONE);
            quantityLayout.setVisibility(View.VISIBLE);
            startTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);
        } else if (buyType.equals("09002")) {
            buyTypeLayout.setVisibility(View.GONE);
            quantityLayout.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.VISIBLE);
            endTimeLayout.setVisibility(View.VISIBLE);
        } else if (buyType.equals("09003")) {
            buyTypeLayout.setVisibility(View.GONE);
            quantityLayout.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.VISIBLE);
            endTimeLayout.setVisibility(View.VISIBLE);
        } else if (buyType.equals("09005")) {
            buyTypeLayout.setVisibility(View.VISIBLE);
            quantityLayout.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);
        }

        // When getIsNoc() is 1 the serial cannot be edited, and the brand and model toggles in
        // onClick also do nothing.
        if (listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).getIsNoc() == 1) {
            xulieNum.setClickable(false);
            xulieNum.setFocusable(false);
        }
        // Checks the serial with the server when the field loses focus, but only when the text
        // differs from the stored serial. The reply is asynchronous, so serialNum changes only
        // after the request returns.
        xulieNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // If the text is changed back to the stored serial, no request is sent and
                    // serialNum keeps whatever the last reply set.
                    if (!xulieNum.getText().toString().equals(listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).getSerialNumber())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Serial", xulieNum.getText().toString());
                        map.put("userId", Constant.getUserInfo("id"));
                        OkGo.post(UrlCollect.HOST + "mvm_user/verificationSerialNumber.action")
                                .tag(this).params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("====", "==序列号==" + s);
                                try {
                                    JSONObject object = new JSONObject(s);
                                    // Status "0" sets "失败" and "1" sets "成功"; any other status
                                    // sets "异常". Since sure accepts only "成功", both "失败" and "异常"
                                    // block saving. A parse error leaves serialNum unchanged.
                                    if (object.getString("status").equals("0")) {
                                        serialNum = "失败";
                                        Constant.showToast(context, "序列号重复");
                                    } else if (object.getString("status").equals("1")) {
                                        serialNum = "成功";
                                    } else {
                                        serialNum = "异常";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Maps each brand name to its models. It is filled once in the brand request's callback and
     * read on xinghao_pic taps.
     */
    Map<String, List<BeanEQTypeRank>> mapType = new HashMap<>();
    /**
     * Raw brand/model rows from the server, one row per model.
     */
    List<BeanEquipmentTypeArray.BrandModelListBean> listEqpType = new ArrayList<>();
    /**
     * Product formats that pass the product-mode filter; the grid shows them when activType is not
     * "game".
     */
    private List<BeanEquipmentType.DataBean> listEQType = new ArrayList<>();
    /**
     * Game packages that the grid shows when activType is "game".
     */
    private List<BeanGameSupportEQP.DataBean.ListBean> listGameEqp = new ArrayList<>();
    private AdapterDialogGoodsEuipmentGeshi adapterDialogGoodsEuipmentGeshi;

    /**
     * Brand names for the brand pull-down, copied from mapType's keys.
     */
    private List<String> listPinpai = new ArrayList<>();
    /**
     * Models of the current brand; cleared and refilled on each xinghao_pic tap.
     */
    private List<BeanEQTypeRank> listXinghao = new ArrayList<>();

    /**
     * Starts three requests without waiting for one another. Each success callback appends to its
     * own list and notifies its adapter. A reply for which ParseJson.dataStatus is false shows a
     * toast and adds nothing. The lists are appended to, not cleared, and onCreate is the only
     * caller.
     */
    private void loadTypeData() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", goodsId);
        OkGo.post(UrlCollect.HOST + "mvm_product/listDetailVoById")
                .tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("***+++","==="+s);
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(context, "暂无数据");
                } else {
                    Gson gson = new Gson();
                    BeanEquipmentType beanEquipmentType = gson.fromJson(s, BeanEquipmentType.class);
                    // Maps zhishiType to a product mode text: "04001" gives "2K/4K_DCP", "04002"
                    // gives "点播DCP", and anything else gives "视频". Only data entries whose
                    // getProductMode equals that text go into listEQType.
                    String zhishiMode = "";
                    if (zhishiType.equals("04001")) {
                        zhishiMode = "2K/4K_DCP";
                    } else if (zhishiType.equals("04002")) {
                        zhishiMode = "点播DCP";
                    } else {
                        zhishiMode = "视频";
                    }
                    for (int i1 = 0; i1 < beanEquipmentType.getData().size(); i1++) {
                        if (beanEquipmentType.getData().get(i1).getProductMode().equals(zhishiMode)) {
                            listEQType.add(beanEquipmentType.getData().get(i1));
                        }
                    }
                    adapterDialogGoodsEuipmentGeshi.notifyDataSetChanged();
                }
            }
        });

        Map<String, String> mapGame = new HashMap<>();
        mapGame.put("gameId", goodsId);
        OkGo.post(UrlCollect.HOST + "content/game/getGamePackageList")
                .params(mapGame).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(context, "暂无数据");
                } else {
                    Gson gson = new Gson();
                    BeanGameSupportEQP beanGameSupportEQP = gson.fromJson(s, BeanGameSupportEQP.class);
                    // Every package in the reply is added, with no filtering.
                    listGameEqp.addAll(beanGameSupportEQP.getData().getList());
                    adapterDialogGoodsEuipmentGeshi.notifyDataSetChanged();
                }
            }
        });

        OkGo.post(UrlCollect.HOST + "mvm_kdm/servlet/getBrandAndModel")
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(context, "暂无数据");
                } else {
                    Gson gson = new Gson();
                    BeanEquipmentTypeArray bean = gson.fromJson(s, BeanEquipmentTypeArray.class);
                    // The rows are appended to listEqpType, and the grouping below scans the whole
                    // list.
                    listEqpType.addAll(bean.getBrandModelList());
                    // group the models by brand
                    for (int i = 0; i < listEqpType.size(); i++) {
                        // For each row whose brand is not yet a key, gathers that row and every
                        // later row with the same brand. Example: rows A/m1, B/m2, A/m3 give
                        // A→[m1, m3] and B→[m2]. The third row is skipped because A is already a
                        // key. Each model keeps its own row's brandId.
                        if (!mapType.containsKey(listEqpType.get(i).getBrand())) {
                            List<BeanEQTypeRank> listType = new ArrayList<>();
                            listType.add(new BeanEQTypeRank(listEqpType.get(i).getModel(),
                                    listEqpType.get(i).getBrandId()));
                            // The last row has no later rows to scan.
                            if (i != listEqpType.size() - 1)
                                for (int j = i + 1; j < listEqpType.size(); j++) {
                                    if (listEqpType.get(i).getBrand().
                                            equals(listEqpType.get(j).getBrand())) {
                                        listType.add(new BeanEQTypeRank(listEqpType.get(j).getModel(),
                                                listEqpType.get(j).getBrandId()));
                                    }
                                }
                            mapType.put(listEqpType.get(i).getBrand(), listType);
                        }
                    }
                    // HashMap key order is not the server order, so brands appear in the pull-down
                    // in hash order.
                    Set<String> set = mapType.keySet();
                    Iterator<String> it = set.iterator();
                    while (it.hasNext()) {
                        listPinpai.add(it.next());
                    }
                    adapterEquipmentPinpaiList.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * CANum and mpegNum are the jpeg and mpeg upload rows; initView assigns them and sets their
     * click handlers.
     */
    private TextView CANum, mpegNum, geshiNum;

    /**
     * Marks an upload as done. An mjpeg of 15 matches the request code showFileChooser uses for
     * "jpeg"; in that case serial replaces serialNum, which sure accepts only when it equals "成功".
     * Any other value marks the mpeg row instead and leaves serialNum alone.
     */
    public void setCANum(int mjpeg, String serial) {
        if (mjpeg == 15) {
            serialNum = serial;
            CANum.setText("添加完成");
            jpegLayout.setBackground(context.getResources().getDrawable(R.drawable.border_sure_red));
        } else {
            mpegNum.setText("添加完成");
            mpegLayout.setBackground(context.getResources().getDrawable(R.drawable.border_sure_red));
        }
    }

    /**
     * The text set here is what the sure handler checks and then stores without its dashes.
     */
    public void setStartTime(String date) {
        startTime.setText(date);
    }

    public void setEndTime(String date) {
        endTime.setText(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 6 is used for the start date and 7 for the end date, so the receiving
            // Activity can tell the two picks apart. "befor_date" is passed to the calendar as
            // "no".
            case R.id.start_time_ed:
                Intent startTimeIntent = new Intent(context, CalenderChooseActivity.class);
                startTimeIntent.putExtra("time", "start");
                startTimeIntent.putExtra("position", "0");
                startTimeIntent.putExtra("mainPosition", "0");
                startTimeIntent.putExtra("befor_date", "no");
                context.startActivityForResult(startTimeIntent, 6);
                break;
            case R.id.end_time_ed:
                Intent endTimeIntent = new Intent(context, CalenderChooseActivity.class);
                endTimeIntent.putExtra("time", "end");
                endTimeIntent.putExtra("position", "0");
                endTimeIntent.putExtra("mainPosition", "0");
                endTimeIntent.putExtra("befor_date", "no");
                context.startActivityForResult(endTimeIntent, 7);
                break;
            // Closes the dialog without touching listGoodsEQ.
            case R.id.cancle:
                cancel();
                break;
            case R.id.pinpai_pic:
                // When getIsNoc() is 1 the tap is ignored; otherwise it toggles the brand list.
                if (listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).getIsNoc() == 1) {
                } else {
                    if (pinpaiPullLayout.getVisibility() == View.VISIBLE) {
                        pinpaiPullLayout.setVisibility(View.GONE);
                    } else {
                        pinpaiPullLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.xinghao_pic:
                if (listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).getIsNoc() == 1) {
                } else {
                    // A brand is required first. The model list is rebuilt from mapType on every
                    // tap, and a brand that is not a key in mapType gives an empty list.
                    if (pinpai.getText().equals("")) {
                        Constant.showToast(context, "请选择品牌");
                    } else {
                        listXinghao.clear();
                        if (mapType.containsKey(pinpai.getText().toString()))
                            listXinghao.addAll(mapType.get(pinpai.getText().toString()));
                        adapterEquipmentXinghaoList.notifyDataSetChanged();
                        if (xinghaoPullLayout.getVisibility() == View.VISIBLE) {
                            xinghaoPullLayout.setVisibility(View.GONE);
                        } else {
                            xinghaoPullLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.up_data:
                showFileChooser("jpeg");
                break;
            case R.id.up_data_mpeg:
                showFileChooser("mpeg");
                break;
            // Checks run in this order: the type-specific inputs, at least one chosen format, then
            // serialNum. Any failing check ends the click with break and keeps the dialog open.
            case R.id.sure:
                if (buyType.equals("09001")) {
                    // An empty quantity ends the click silently, while a value of 0 or less shows
                    // a toast.
                    if (quantityNum.getText().toString().equals("")) {
                        break;
                    } else if (Float.parseFloat(quantityNum.getText().toString()) <= 0) {
                        Constant.showToast(context, "请输入正确次数");
                        break;
                    }
                } else if (buyType.equals("09002")) {
                    // Both dates must be set, and DateGetUtils.dateAddSub(start, end) must parse
                    // to 0 or more. The "09003" branch below applies the same rule.
                    if (startTime.getText().toString().equals("") || endTime.getText().toString().equals("")) {
                        Constant.showToast(context, "请选择时间");
                        break;
                    } else if (Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(),
                            endTime.getText().toString())) < 0) {
                        Constant.showToast(context, "请选择正确时间");
                        break;
                    }
                }else if (buyType.equals("09003")) {
                    if (startTime.getText().toString().equals("") || endTime.getText().toString().equals("")) {
                        Constant.showToast(context, "请选择时间");
                        break;
                    } else if (Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(),
                            endTime.getText().toString())) < 0) {
                        Constant.showToast(context, "请选择正确时间");
                        break;
                    }
                }
                Log.i("===***", "====" + activType + "==" + listGameEqp.size());
                // Joins the ids of the chosen entries with commas; for example, chosen ids 3 and 7
                // give "3,7". Game packages use getPackageId, and formats use getDetailId.
                StringBuilder builder = new StringBuilder();
                if (activType.equals("game")) {
                    for (int i1 = 0; i1 < listGameEqp.size(); i1++) {
                        if (listGameEqp.get(i1).isChooseState()) {
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(listGameEqp.get(i1).getPackageId());
                        }
                    }
                } else {
                    for (int i1 = 0; i1 < listEQType.size(); i1++) {
                        if (listEQType.get(i1).isChooseState()) {
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(listEQType.get(i1).getDetailId());
                        }
                    }
                }
                // An empty builder means nothing was chosen in the grid.
                if (String.valueOf(builder).length() == 0) {
                    Constant.showToast(context, "请选择格式");
                    break;
                }

                // If serialNum is not "成功", the click ends here with no message and the dialog
                // stays open.
                if (serialNum.equals("成功")) {
                    if (buyType.equals("09001")) {
                        listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setTimeQuantity(quantityNum.getText().toString());
                    } else if (buyType.equals("09002") || buyType.equals("09003")) {
                        // Stores the dateAddSub value plus one, so a result of 0 stores "1" and a
                        // result of 4 stores "5".
                        int dayCount = Integer.parseInt(DateGetUtils.dateAddSub(startTime.getText().toString(), endTime.getText().toString()))+1;
                        listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setTimeQuantity(dayCount+"");
                    }else if (buyType.equals("09005")){
                        // For "09005" the quantity is always "1". Other codes leave the stored
                        // quantity unchanged.
                        listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setTimeQuantity("1");
                    }

                    listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setGeshiType(String.valueOf(builder));
                    Log.i("++++", "**格式**" + listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).getGeshiType());
                    listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setBrandName(pinpai.getText().toString());
                    listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setModelName(typeNum.getText().toString());
                    listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setSerialNumber(xulieNum.getText().toString());
                    // Both dates are stored with every "-" removed, so a dash-separated date
                    // becomes digits only.
                    listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setStartTime(startTime.getText().toString().replace("-",""));
                    listGoodsEQ.get(groupPosition).getDeviceList().get(childPosition).setEndTime(endTime.getText().toString().replace("-",""));
                    // The dialog closes before the callback runs; editComplete must already be
                    // set, or this line throws.
                    cancel();
                    editComplete.editOk();
                }
                break;
        }
    }

    File f = new File("");
    String serial = "";

    String type = "";
    /**
     * Starts as "成功", so an unchanged serial can be saved without a server check. The focus
     * listener and setCANum overwrite it.
     */
    String serialNum = "成功";

    /**
     * 选择文件
     */
    private void showFileChooser(String type) {
        // Opens a chooser for any openable file. It uses request code 15 for "jpeg" and 16 for
        // anything else; 15 is the same code setCANum tests.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        int requstConde;
        if (type.equals("jpeg")) {
            requstConde = 15;
        } else {
            requstConde = 16;
        }
        context.startActivityForResult(intent, requstConde);
    }

    /**
     * Registers the callback that sure runs after writing the edited values into listGoodsEQ.
     */
    public void setEditComplete(DialogGoodsEquipmentList.EditComplete complete) {
        this.editComplete = complete;
    }

    public interface EditComplete {
        void editOk();
    }

    /**
     * 选择照片上传
     **/
    private void choosePhotoLocal(String mjpeg) {
        // Asks for both storage permissions and opens the image picker once they are granted;
        // onDenied does nothing.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                openAlbum(mjpeg);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    /**
     * Static, so the listener set by the latest call from any instance replaces the previous one.
     */
    private static PermissionListener mListener;

    /**
     * 请求运行时权限
     *
     * @param permissions 需要申请的权限
     * @param listener
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // The listener is stored before the check. If every permission is already granted, it is
        // called right away. Otherwise requestPermissions is sent with request code 1, and the
        // answer goes to the Activity's permission callback, not back to this method.
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Collects only the permissions not yet granted, so the request asks for just those.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(context, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            mListener.onGranted();
        }
    }

    /**
     * 从相册选择图片
     **/
    private void openAlbum(String peg) {
        // Opens the image picker with request code 1 for "jpeg" and 2 for anything else.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        int requstCode;
        if (peg.equals("jpeg"))
            requstCode = 1;
        else
            requstCode = 2;
        context.startActivityForResult(intent, requstCode);
    }

}
