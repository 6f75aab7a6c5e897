/*
 * Shows a dialog that edits one hall's equipment record, starting from the values in a ListBean,
 * and posts the changes with OkGo. onCreate inflates the layout and calls init. init binds the
 * views, attaches each drop-down ListView to an adapter over a list field, wires each adapter's
 * pick callback into the form and then runs initData. initData fills the form from the bean and
 * starts two requests. Their replies fill the circuit list, the full cinema list and the
 * brand-to-model map that later picks read from. Pressing the save view posts the form; on a good
 * status the dialog copies the form into the bean and dismisses.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterAddEquipmentList;
import com.melremex.mvm.adapter.AdapterEquipmentLeiBie;
import com.melremex.mvm.adapter.AdapterEquipmentPinpaiList;
import com.melremex.mvm.adapter.AdapterEquipmentXinghaoList;
import com.melremex.mvm.adapter.AdapterEquipmentYingYuan;
import com.melremex.mvm.adapter.AdapterEquipmentYuanXian;
import com.melremex.mvm.bean.BeanEQTypeRank;
import com.melremex.mvm.bean.BeanEquipmentTypeArray;
import com.melremex.mvm.bean.BeanEquitmentThreaterName;
import com.melremex.mvm.bean.BeanHallEquitment;
import com.melremex.mvm.interfaces.PermissionListener;
import com.melremex.mvm.utils.Constant;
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

/**
 * The dialog is its own click listener, so onClick handles every arrow and button registered in
 * init by switching on the view id.
 */
public class DialogEditFilmEQP extends Dialog implements View.OnClickListener {
    /**
     * Host Activity. It also starts the image picker and requests permissions, so those results
     * arrive at the Activity and not at this dialog.
     */
    private Activity context;
    private List<String> list = new ArrayList<>();
    private List<String> listPinpai = new ArrayList<>();
    /**
     * Models shown for the current brand. They are refilled from map each time the model arrow is
     * pressed.
     */
    private List<BeanEQTypeRank> listXinghao = new ArrayList<>();
    /**
     * Circuit entries for the circuit drop-down, one per run of equal circuit names, built in the
     * first request's callback.
     */
    private List<BeanEquitmentThreaterName.TheaterModelBean> mThreaterNameList = new ArrayList<>();
    /**
     * Cinemas of the chosen circuit only; the list stays empty until a circuit is picked.
     */
    private List<BeanEquitmentThreaterName.TheaterModelBean> mCinemaNameList = new ArrayList<>();
    private List<String> mLeiBieList = new ArrayList<>();
    private SureCallBack sureCallBack;
    private EditText phone;
    private TextView sure;
    private TextView cancle;
    private EditText filmName;
    private EditText movieName;
    private EditText local;
    private EditText xulieNum;
    private TextView yingtingNum;
    private TextView pinpai;
    private TextView typeNum;
    private TextView jpegNum;
    private TextView mpegNum;
    private ImageView yingtingPic;
    private ImageView pinpaiPic;
    private ImageView xinghaoPic;
    private ImageView yuanxian_pic;
    private ImageView yingyuan_pic;
    private ImageView leibie_pic;
    private TextView save;
    private EditText userName;
    private LinearLayout yingtingPullLayout;
    private LinearLayout pinpaiPullLayout;
    private LinearLayout xinghaoPullLayout;
    private LinearLayout yingting_hao_pull_layout;
    private LinearLayout yingyuan_pull_layout;
    private LinearLayout leibie_pull_layout;
    private LinearLayout filmInfoLayout;
    private RelativeLayout eqpInfoLayout;
    private ListView yingtingListView;
    private ListView pinpaiListView;
    private ListView xinghaoListView;
    private ListView yingting_hao_list_View;
    private ListView yingyuan_list_View;
    private ListView leibie_list_View;
    private AdapterAddEquipmentList adapter;
    private AdapterEquipmentPinpaiList adapterEquipmentPinpaiList;
    private AdapterEquipmentXinghaoList adapterEquipmentXinghaoList;
    private AdapterEquipmentYuanXian adapterEquipmentYuanXian;
    private AdapterEquipmentYingYuan adapterEquipmentYingYuan;
    private AdapterEquipmentLeiBie adapterEquipmentLeiBie;
    /**
     * Every cinema row from the first request, unfiltered. Circuit picks filter this list into
     * mCinemaNameList.
     */
    private List<BeanEquitmentThreaterName.TheaterModelBean> mTestThreaterNameList = new ArrayList<>();
    File f = new File("");
    String type = "";
    String zhengshuUrl = "";
    String mpegUrl = "";
    /**
     * Maps a brand name to its models in server order. The second request fills it and the model
     * arrow reads it.
     */
    Map<String, List<BeanEQTypeRank>> map = new HashMap<>();
    /**
     * Raw brand and model rows from the second request, kept in server order for the grouping into
     * map.
     */
    List<BeanEquipmentTypeArray.BrandModelListBean> listEqpType = new ArrayList<>();
    /**
     * Sent as theaterId on save. It starts null and is not read from beanHall, so it has a value
     * only after a cinema is picked here; a circuit pick sets it back to null.
     */
    private String theaterId;
    private BeanHallEquitment.ListBean beanHall;

    String hallId = "";
    /**
     * Certificate values sent on save. They start as the bean's values and are replaced through
     * setCANum.
     */
    String caJpegUrl = "";
    String caMpegUrl = "";
    /**
     * Device type code for save. "3" keeps a type-3 hall that the two category labels can't show;
     * an empty string means no type is kept.
     */
    String deviceType = "";

    /**
     * The bean is read in initData and, after a successful save, updated through its setters, so
     * the caller's same object reflects the edits.
     */
    public DialogEditFilmEQP(Activity context, BeanHallEquitment.ListBean bean) {
        super(context, R.style.dialog);
        this.context = context;
        this.beanHall = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views exist only after setContentView, so init must run after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_film_eqp);
        init();
    }

    private void init() {
        filmName = (EditText) findViewById(R.id.film_name_ed);
        movieName = (EditText) findViewById(R.id.movie_name_ed);
        // Circuit and cinema names are read-only; they change only through the drop-down picks.
        filmName.setEnabled(false);
        movieName.setEnabled(false);


        userName = (EditText) findViewById(R.id.user_name);
        yingtingNum = (TextView) findViewById(R.id.yingting_num);
        pinpai = (TextView) findViewById(R.id.pinpai_num);
        typeNum = (TextView) findViewById(R.id.type_num);
        xulieNum = (EditText) findViewById(R.id.xulie_ed);
        jpegNum = (TextView) findViewById(R.id.jpeg_up_data);
        mpegNum = (TextView) findViewById(R.id.mpeg_up_data);
        cancle = (TextView) findViewById(R.id.cancle);
        yingtingPic = (ImageView) findViewById(R.id.yingting_pic);
        pinpaiPic = (ImageView) findViewById(R.id.pinpai_pic);
        xinghaoPic = (ImageView) findViewById(R.id.xinghao_pic);
        yuanxian_pic = (ImageView) findViewById(R.id.yuanxian_pic);
        yingyuan_pic = (ImageView) findViewById(R.id.yingyuan_pic);
        leibie_pic = (ImageView) findViewById(R.id.leibie_pic);
        yuanxian_pic.setClickable(false);
        yingyuan_pic.setClickable(false);

        save = (TextView) findViewById(R.id.sure);

        yingtingPullLayout = (LinearLayout) findViewById(R.id.yingting_num_pull_layout);
        pinpaiPullLayout = (LinearLayout) findViewById(R.id.pinpai_num_pull_layout);
        xinghaoPullLayout = (LinearLayout) findViewById(R.id.xinghao_num_pull_layout);
        yingting_hao_pull_layout = (LinearLayout) findViewById(R.id.yingting_hao_pull_layout);
        yingyuan_pull_layout = (LinearLayout) findViewById(R.id.yingyuan_pull_layout);
        leibie_pull_layout = (LinearLayout) findViewById(R.id.leibie_pull_layout);

        yingtingListView = (ListView) findViewById(R.id.yingting_num_list_View);
        pinpaiListView = (ListView) findViewById(R.id.pinpai_num_list_View);
        xinghaoListView = (ListView) findViewById(R.id.xinghao_num_list_View);
        yingting_hao_list_View = (ListView) findViewById(R.id.yingting_hao_list_View);
        yingyuan_list_View = (ListView) findViewById(R.id.yingyuan_list_View);
        leibie_list_View = (ListView) findViewById(R.id.leibie_list_View);


        // Each adapter is given a list field, and later changes show after notifyDataSetChanged.
        // The lists must be changed in place, not reassigned, or the adapters keep showing the old
        // objects.
        adapter = new AdapterAddEquipmentList(context, list);
        adapterEquipmentPinpaiList = new AdapterEquipmentPinpaiList(context, listPinpai);
        adapterEquipmentXinghaoList = new AdapterEquipmentXinghaoList(context, listXinghao);
        adapterEquipmentYuanXian = new AdapterEquipmentYuanXian(context, mThreaterNameList);
        adapterEquipmentYingYuan = new AdapterEquipmentYingYuan(context, mCinemaNameList);
        adapterEquipmentLeiBie = new AdapterEquipmentLeiBie(context, mLeiBieList);
        yingtingListView.setAdapter(adapter);
        pinpaiListView.setAdapter(adapterEquipmentPinpaiList);
        xinghaoListView.setAdapter(adapterEquipmentXinghaoList);
        yingting_hao_list_View.setAdapter(adapterEquipmentYuanXian);
        yingyuan_list_View.setAdapter(adapterEquipmentYingYuan);
        leibie_list_View.setAdapter(adapterEquipmentLeiBie);
        adapterEquipmentYuanXian.setAddEQback(new AdapterEquipmentYuanXian.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                filmName.setText(name);
                movieName.setText("");
                theaterId = null;
                yingting_hao_pull_layout.setVisibility(View.GONE);
                Log.d("根据院线查影院信息", "----" + mThreaterNameList.size());
                // Picking a circuit replaces the cinema list with only that circuit's cinemas,
                // taken from the full list loaded in initData, and clears an earlier cinema choice.
                mCinemaNameList.clear();
                // The match is by exact circuit name over the full list, so every cinema of the
                // circuit is found even where the server rows for it are not adjacent.
                for (int i = 0; i < mTestThreaterNameList.size(); i++) {
                    if (name.equals(mTestThreaterNameList.get(i).getCircuitName())) {
                        mCinemaNameList.add(mTestThreaterNameList.get(i));
                    }
                }
                adapterEquipmentYingYuan.notifyDataSetChanged();

            }
        });
        adapterEquipmentYingYuan.setAddEQback(new AdapterEquipmentYingYuan.AddEQback() {
            @Override
            public void chooseEQ(String name, String threater_id) {
                // Keeps the picked cinema's id for the save request; movieName shows only the
                // name.
                theaterId = threater_id;
                movieName.setText(name);
                yingyuan_pull_layout.setVisibility(View.GONE);
            }
        });
        adapterEquipmentPinpaiList.setAddEQback(new AdapterEquipmentPinpaiList.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                // Models belong to a brand, so a different brand clears the model. Picking the
                // same brand again keeps it.
                if (!name.equals(pinpai.getText().toString())) {
                    typeNum.setText("");
                }
                pinpai.setText(name);
                pinpaiPullLayout.setVisibility(View.GONE);
            }
        });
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
                // Sets the hall number; unlike the other picks, this one does not hide its
                // drop-down.
                yingtingNum.setText(name);
            }
        });
        adapterEquipmentLeiBie.setAddEQback(new AdapterEquipmentLeiBie.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                userName.setText(name);
                // Clearing deviceType drops a kept type 3, so after this pick 点播影院 saves as 2 and
                // 传统影院 as 1.
                deviceType = "";
                leibie_pull_layout.setVisibility(View.GONE);
            }
        });
        save.setOnClickListener(this);
        yingtingPic.setOnClickListener(this);
        pinpaiPic.setOnClickListener(this);
        xinghaoPic.setOnClickListener(this);
        yuanxian_pic.setOnClickListener(this);
        yingyuan_pic.setOnClickListener(this);
        leibie_pic.setOnClickListener(this);
        jpegNum.setOnClickListener(this);
        mpegNum.setOnClickListener(this);
        cancle.setOnClickListener(this);

        initData();
        //过滤敏感字符
        Constant.isSensitiveWord(filmName);
        Constant.isSensitiveWord(movieName);
    }

    private void initData() {
        // For isNoc == 1, every picker arrow, the hall number and the serial number are locked.
        // This has to run after setOnClickListener in init, because that call makes a view
        // clickable again.
        if (beanHall.getIsNoc() == 1) {
            yingtingPic.setClickable(false);
            pinpaiPic.setClickable(false);
            xinghaoPic.setClickable(false);
            yuanxian_pic.setClickable(false);
            yingyuan_pic.setClickable(false);
            leibie_pic.setClickable(false);
            yingtingNum.setEnabled(false);
            xulieNum.setEnabled(false);
        }
        filmName.setText(beanHall.getCinemaName());
        movieName.setText(beanHall.getTheaterName());
        // Concatenating with "" turns the hall id into text. The same text is sent back as hallId
        // on save.
        yingtingNum.setText(beanHall.getHallId() + "");
        // Only type 1 shows as 传统影院. Every other value, including 3, shows as 点播影院; type 3
        // is kept on save unless the category is picked again.
        if (beanHall.getType() == 1) {
            userName.setText("传统影院");
        } else if (beanHall.getType() == 2) {
            userName.setText("点播影院");
        } else {
            userName.setText("点播影院");
            if (beanHall.getType() == 3) deviceType = "3";
        }
        pinpai.setText(beanHall.getBrandName());
        typeNum.setText(beanHall.getModelName());
        xulieNum.setText(beanHall.getSerialNumber() + "");
        jpegNum.setText(beanHall.getCaJpegUrl());
        mpegNum.setText(beanHall.getCaMpegUrl());
        // Starting from the bean's certificate values means an unchanged certificate is sent back
        // as it was.
        caJpegUrl = beanHall.getCaJpegUrl();
        caMpegUrl = beanHall.getCaMpegUrl();

        // The two fixed category labels; the save step maps them to codes 1 and 2.
        mLeiBieList.add("传统影院");
        mLeiBieList.add("点播影院");
        Map mapThreater = new HashMap<>();
        // The user id from Constant scopes the circuit and cinema names the server returns.
        mapThreater.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getCinemaAndTheaterName.action").params(mapThreater)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On a failed status nothing is filled, so the circuit and cinema
                        // drop-downs stay empty.
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanEquitmentThreaterName beanEquitmentThreaterName = gson.fromJson(s, BeanEquitmentThreaterName.class);
                            mTestThreaterNameList.addAll(beanEquitmentThreaterName.getTheaterModel());
                            Log.d("院线长度", beanEquitmentThreaterName.getTheaterModel().size() + "---");
                            // An entry is added only when its circuit name differs from the one
                            // just before it, so repeats are removed only within a run. Example:
                            // circuits A, A, B, A keep the rows at indexes 0, 2 and 3, and A is
                            // listed twice.
                            for (int i = 0; i < beanEquitmentThreaterName.getTheaterModel().size(); i++) {
                                if (i == 0) {
                                    mThreaterNameList.add(beanEquitmentThreaterName.getTheaterModel().get(i));
                                } else {
                                    if (!beanEquitmentThreaterName.getTheaterModel().get(i).getCircuitName().equals(
                                            beanEquitmentThreaterName.getTheaterModel().get(i - 1).getCircuitName())) {
                                        mThreaterNameList.add(beanEquitmentThreaterName.getTheaterModel().get(i));
                                    }
                                }
                            }
                            adapterEquipmentYuanXian.notifyDataSetChanged();

                        }
                    }
                });

        // tag(this) lets OkGo cancel this request by using the dialog as the tag; the first
        // request carries no tag.
        OkGo.<String>post(UrlCollect.HOST + "mvm_kdm/servlet/getBrandAndModel").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("====++++", "==设备型号==" + s);
                // On a failed status a toast is shown and map stays empty, so the model arrow
                // later finds no models.
                if (ParseJson.dataStatus(s) == false) {
                    Constant.showToast(context, "暂无数据");
                } else {
                    Gson gson = new Gson();
                    BeanEquipmentTypeArray bean = gson.fromJson(s, BeanEquipmentTypeArray.class);
                    listEqpType.addAll(bean.getBrandModelList());
                    // A brand is grouped once, at its first row; the inner loop collects that
                    // brand's later rows. Example: rows (X, m1), (Y, m2), (X, m3) give X → [m1,
                    // m3] and Y → [m2]. At i = 2, X is already in map and is skipped.
                    for (int i = 0; i < listEqpType.size(); i++) {
                        if (map.containsKey(listEqpType.get(i).getBrand()) == false) {
                            List<BeanEQTypeRank> listType = new ArrayList<>();
                            listType.add(new BeanEQTypeRank(listEqpType.get(i).getModel(), listEqpType.get(i).getBrandId()));
                            for (int j = i + 1; j < listEqpType.size(); j++) {
                                if (listEqpType.get(i).getBrand().equals(listEqpType.get(j).getBrand())) {
                                    listType.add(new BeanEQTypeRank(listEqpType.get(j).getModel(), listEqpType.get(j).getBrandId()));
                                }
                            }
                            map.put(listEqpType.get(i).getBrand(), listType);
                        }
                    }
                    // HashMap key order is unspecified, so the brand list order need not match the
                    // server order.
                    Set<String> set = map.keySet();
                    Iterator<String> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        listPinpai.add(iterator.next());
                    }

                    adapterEquipmentPinpaiList.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Stores a certificate value for save and shows it. mjpeg 1, the code openAlbum uses for jpeg,
     * sets the JPEG value; any other number sets the MPEG one.
     */
    public void setCANum(int mjpeg, String name) {
        if (mjpeg == 1) {
            caJpegUrl = name;
            jpegNum.setText(name);
        } else {
            caMpegUrl = name;
            mpegNum.setText(name);
        }
    }

    @Override
    public void onClick(View v) {
        // Each arrow toggles its own drop-down between VISIBLE and GONE; opening one does not
        // close the others.
        switch (v.getId()) {
            case R.id.yuanxian_pic:
                if (yingting_hao_pull_layout.getVisibility() == View.VISIBLE) {
                    yingting_hao_pull_layout.setVisibility(View.GONE);
                } else {
                    yingting_hao_pull_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.yingyuan_pic:
                if (yingyuan_pull_layout.getVisibility() == View.VISIBLE) {
                    yingyuan_pull_layout.setVisibility(View.GONE);
                } else {
                    yingyuan_pull_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.leibie_pic:
                if (leibie_pull_layout.getVisibility() == View.VISIBLE) {
                    leibie_pull_layout.setVisibility(View.GONE);
                } else {
                    leibie_pull_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.pinpai_pic:
                if (pinpaiPullLayout.getVisibility() == View.VISIBLE) {
                    pinpaiPullLayout.setVisibility(View.GONE);
                } else {
                    pinpaiPullLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.xinghao_pic:
                // Models depend on the brand, so the model list is built only once a brand is
                // shown.
                if (pinpai.getText().toString().equals("")) {
                    Constant.showToast(context, "请选择品牌");
                } else {
                    listXinghao.clear();
                    // A brand missing from map leaves the model list empty. This happens before
                    // the brand request returns, or for a bean brand the server no longer lists.
                    if (map.containsKey(pinpai.getText().toString())) {
                        listXinghao.addAll(map.get(pinpai.getText().toString()));
                    }
                    adapterEquipmentXinghaoList.notifyDataSetChanged();
                    if (xinghaoPullLayout.getVisibility() == View.VISIBLE) {
                        xinghaoPullLayout.setVisibility(View.GONE);
                    } else {
                        xinghaoPullLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.jpeg_up_data:
                choosePhotoLocal("jpeg");
                break;
            case R.id.mpeg_up_data:
                choosePhotoLocal("mpeg");
                break;
            case R.id.cancle:
                // Dialog.cancel runs any cancel listener and then dismisses, without saving.
                cancel();
                break;
            case R.id.sure:
                //保存设备信息
                Map saveMap = new HashMap<>();
                // theaterId is null here unless a cinema was picked in this dialog.
                saveMap.put("theaterId", theaterId);//影院ID
                saveMap.put("hallId", yingtingNum.getText().toString());//影厅号
                saveMap.put("brandName", pinpai.getText().toString());//品牌名称
                saveMap.put("modelName", typeNum.getText().toString());//设备型号
                saveMap.put("serialNumber", xulieNum.getText().toString());//序列号
                saveMap.put("caMpegUrl", caMpegUrl);//MPEG证书地址
                saveMap.put("caJpegUrl", caJpegUrl);//JPEG证书地址
                saveMap.put("userId", Constant.getUserInfo("id"));
                saveMap.put("deviceId", beanHall.getDeviceId()+"");
                //判断设备类别
                if (userName.getText().toString().equals("传统影院")) {
                    saveMap.put("deviceType", "1");
                    deviceType = "1";
                } else if (userName.getText().toString().equals("点播影院")) {
                    if (!"3".equals(deviceType)) deviceType = "2";
                    saveMap.put("deviceType", deviceType);
                } else {
                    saveMap.put("deviceType", "3");
                    deviceType = "3";
                }
                OkGo.<String>post(UrlCollect.HOST + "mvm_user/updateTheaterDevice.action").params(saveMap)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.d("修改设备成功", s.toString());
                                // Only on a good status is the bean updated and the dialog closed;
                                // otherwise the dialog stays open with the edits and shows no
                                // message. Hall number and cinema are sent but not copied into the
                                // bean.
                                if (ParseJson.dataStatus(s)) {
                                      beanHall.setBrandName(pinpai.getText().toString());
                                      beanHall.setModelName(typeNum.getText().toString());
                                      beanHall.setSerialNumber(xulieNum.getText().toString());
                                      beanHall.setCaJpegUrl(caJpegUrl);
                                      beanHall.setCaMpegUrl(caMpegUrl);
                                      // Reads the field when the response arrives; the save branch
                                      // above set it to 1, 2 or 3.
                                      beanHall.setType(Integer.parseInt(deviceType));
                                    dismiss();
                                }

                            }
                        });
                break;
        }


    }

    /**
     * Storage read and write access is requested before the picker opens; if it is denied, nothing
     * happens.
     */
    private void choosePhotoLocal(String mjpeg) {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                // The captured mjpeg value, "jpeg" or "mpeg", picks the request code in openAlbum.
                openAlbum(mjpeg);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * Listener of the latest permission request, replaced on each call.
     */
    private PermissionListener mListener;

    /**
     * Asks only for permissions not yet granted. If none are missing, the listener runs at once.
     * Otherwise the system answer goes to the Activity's onRequestPermissionsResult with request
     * code 1, and this method does not call the listener. Each new request replaces mListener.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            // Request code 1 here does not clash with openAlbum's code 1, because Android delivers
            // permission results and activity results to different callbacks.
            ActivityCompat.requestPermissions(context, permissionList.toArray(new String[permissionList.size()]),
                    1);
        } else {
            mListener.onGranted();
        }
    }

    private void openAlbum(String peg) {
        // GET_CONTENT with an image MIME type lets the user choose any image a content provider
        // offers.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        int requstCode;
        // Code 1 for jpeg and 2 for anything else. The result goes to the host Activity's
        // onActivityResult, because the Activity starts the picker.
        if (peg.equals("jpeg")) {
            requstCode = 1;
        } else {
            requstCode = 2;
        }
        context.startActivityForResult(intent, requstCode);
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void callService();

    }

}
