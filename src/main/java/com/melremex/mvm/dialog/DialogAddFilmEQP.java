/*
 * A dialog for adding a cinema device: the user picks a circuit, cinema, hall, brand, model and
 * category, types a serial number, and sets two certificate names, and all of these are posted to
 * the server. onCreate runs init, which binds the views, attaches six dropdown lists to their
 * adapters with selection callbacks, and then calls initData. initData fills the shared lists from
 * two independent asynchronous requests, one for circuit and cinema names and one for brand and
 * model pairs. Certificate picking asks for storage permission and then starts an image picker
 * through the hosting Activity, and setCANum stores the chosen names. Saving dismisses the dialog
 * only when the response reports success.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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
 * 添加设备
 */
public class DialogAddFilmEQP extends Dialog implements View.OnClickListener {

    /**
     * Shows the circuit name picked from the circuit dropdown; the save request does not read it.
     */
    private EditText filmName;

    /**
     * movieName shows the picked cinema name; userName shows the category label, which save turns
     * into deviceType.
     */
    private EditText movieName, userName;

    /**
     * yingtingNum's text is sent as hallId, pinpai's text is the brand name and the key into map,
     * and typeNum's text is sent as modelName.
     */
    private TextView yingtingNum, pinpai,typeNum;

    /**
     * Serial number typed by the user, sent unchanged as serialNumber.
     */
    private EditText xulieNum;

    /**
     * Certificate labels, written by setCANum; a click on either one starts picking a certificate
     * image.
     */
    private TextView jpegNum, mpegNum;
    private ImageView yingtingPic, pinpaiPic, xinghaoPic,yuanxian_pic,yingyuan_pic,leibie_pic;

    private TextView cancle, save,sure;

    private ListView yingtingListView, pinpaiListView, xinghaoListView,leibie_list_View,
            yingting_hao_list_View,yingyuan_list_View;
    private LinearLayout yingtingPullLayout, pinpaiPullLayout, xinghaoPullLayout,yingting_hao_pull_layout,yingyuan_pull_layout,leibie_pull_layout;

    /**
     * Backs the hall dropdown adapter.
     */
    private List<String> list = new ArrayList<String>();

    /**
     * Brand names, filled from map's keys after the brand and model response arrives.
     */
    private List<String> listPinpai = new ArrayList<String>();

    /**
     * Models of the brand currently shown in pinpai; cleared and refilled each time the model
     * dropdown icon is clicked.
     */
    private List<BeanEQTypeRank> listXinghao = new ArrayList<BeanEQTypeRank>();
    /**
     * Circuit dropdown data: one entry for each run of consecutive server entries that share a
     * circuit name.
     */
    private List<BeanEquitmentThreaterName.TheaterModelBean> mThreaterNameList = new ArrayList<BeanEquitmentThreaterName.TheaterModelBean>();
    /**
     * Cinema dropdown data: only the entries whose circuit matches the last circuit picked.
     */
    private List<BeanEquitmentThreaterName.TheaterModelBean> mCinemaNameList = new ArrayList<BeanEquitmentThreaterName.TheaterModelBean>();
    /**
     * Category labels; save compares them literally to choose deviceType.
     */
    private List<String> mLeiBieList = new ArrayList<String>();
    /**
     * Full circuit and cinema list from the server, kept so each circuit pick can filter it again.
     */
    private  List<BeanEquitmentThreaterName.TheaterModelBean> mTestThreaterNameList=new ArrayList<BeanEquitmentThreaterName.TheaterModelBean>();

    private AdapterAddEquipmentList adapter;
    private AdapterEquipmentPinpaiList adapterEquipmentPinpaiList;
    private AdapterEquipmentXinghaoList adapterEquipmentXinghaoList;
    private AdapterEquipmentYuanXian adapterEquipmentYuanXian;
    private AdapterEquipmentYingYuan adapterEquipmentYingYuan;
    private AdapterEquipmentLeiBie adapterEquipmentLeiBie;
    /**
     * Kept per dialog. Each permission request replaces the listener kept by the one before.
     */
    private PermissionListener mListener;
    private Activity context;
    File f = new File("");
    String type = "";
    String zhengshuUrl = "";
    String mpegUrl = "";

    /**
     * Brand name mapped to that brand's models with their brand ids, built from listEqpType when
     * the brand and model response arrives.
     */
    Map<String,List<BeanEQTypeRank>> map = new HashMap();


    /**
     * Raw brand and model entries as returned by the server, in server order.
     */
    List<BeanEquipmentTypeArray.BrandModelListBean> listEqpType = new ArrayList<>();

    /**
     * Set only by the cinema callback and reset to null when the circuit changes, so save can send
     * null if no cinema was picked.
     */
    private String theaterId;
    /**
     * An Activity rather than a plain Context is kept because permission requests and
     * startActivityForResult both go through it.
     */
    public DialogAddFilmEQP(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }
    private SureCallBack sureCallBack;

    //对外的接口，向调用者传递相关的回调
    public interface SureCallBack{
        void callService();

    }


    /**
     * The layout must be set before init, because init resolves every view with findViewById
     * against it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_film_eqp);
        init();
    }

    /**
     * Each adapter wraps a list field that later code mutates in place before calling
     * notifyDataSetChanged, so these lists must never be reassigned. initData runs last, after
     * every adapter exists for its responses to notify.
     */
    private void init() {
        filmName = findViewById(R.id.film_name_ed);
        movieName = findViewById(R.id.movie_name_ed);
        userName =findViewById(R.id.user_name);
        yingtingNum = findViewById(R.id.yingting_num);
        pinpai = findViewById(R.id.pinpai_num);
        typeNum = findViewById(R.id.type_num);
        xulieNum = findViewById(R.id.xulie_ed);
        jpegNum = findViewById(R.id.jpeg_up_data);
        mpegNum = findViewById(R.id.mpeg_up_data);
        cancle = findViewById(R.id.cancle);
        yingtingPic =findViewById(R.id.yingting_pic);
        pinpaiPic = findViewById(R.id.pinpai_pic);
        xinghaoPic =findViewById(R.id.xinghao_pic);
        yuanxian_pic=findViewById(R.id.yuanxian_pic);
        yingyuan_pic=findViewById(R.id.yingyuan_pic);
        leibie_pic=findViewById(R.id.leibie_pic);
        save = findViewById(R.id.sure);
        yingtingPullLayout = findViewById(R.id.yingting_num_pull_layout);
        pinpaiPullLayout = findViewById(R.id.pinpai_num_pull_layout);
        xinghaoPullLayout = findViewById(R.id.xinghao_num_pull_layout);
        yingting_hao_pull_layout=findViewById(R.id.yingting_hao_pull_layout);
        yingyuan_pull_layout=findViewById(R.id.yingyuan_pull_layout);
        leibie_pull_layout=findViewById(R.id.leibie_pull_layout);
        yingtingListView = findViewById(R.id.yingting_num_list_View);
        pinpaiListView = findViewById(R.id.pinpai_num_list_View);
        xinghaoListView = findViewById(R.id.xinghao_num_list_View);
        yingting_hao_list_View=findViewById(R.id.yingting_hao_list_View);
        yingyuan_list_View=findViewById(R.id.yingyuan_list_View);
        leibie_list_View=findViewById(R.id.leibie_list_View);
        adapter = new AdapterAddEquipmentList(context, list);
        adapterEquipmentPinpaiList = new AdapterEquipmentPinpaiList(context, listPinpai);
        adapterEquipmentXinghaoList = new AdapterEquipmentXinghaoList(context, listXinghao);
        adapterEquipmentYuanXian=new AdapterEquipmentYuanXian(context,mThreaterNameList);
        adapterEquipmentYingYuan=new AdapterEquipmentYingYuan(context,mCinemaNameList);
        adapterEquipmentLeiBie=new AdapterEquipmentLeiBie(context,mLeiBieList);

        yingtingListView.setAdapter(adapter);
        pinpaiListView.setAdapter(adapterEquipmentPinpaiList);
        xinghaoListView.setAdapter(adapterEquipmentXinghaoList);
        yingting_hao_list_View.setAdapter(adapterEquipmentYuanXian);
        yingyuan_list_View.setAdapter(adapterEquipmentYingYuan);
        leibie_list_View.setAdapter(adapterEquipmentLeiBie);
        adapterEquipmentYuanXian.setAddEQback(new AdapterEquipmentYuanXian.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                // Picking a circuit replaces the cinema list and clears an earlier cinema choice
                // and theaterId.
                filmName.setText(name);
                movieName.setText("");
                theaterId = null;
                yingting_hao_pull_layout.setVisibility(View.GONE);
                Log.d("根据院线查影院信息","----"+mThreaterNameList.size());
                mCinemaNameList.clear();
                // Filters the full list by circuit name; for example, picking A from [A/x, B/y,
                // A/z] leaves cinemas x and z.
                for(int i=0;i<mTestThreaterNameList.size();i++){
                    if(name.equals(mTestThreaterNameList.get(i).getCircuitName())){
                        mCinemaNameList.add(mTestThreaterNameList.get(i));
                    }

                }
                adapterEquipmentYingYuan.notifyDataSetChanged();

            }
        });
        // This is the only callback that receives an id, and it is the only place theaterId gets a
        // value.
        adapterEquipmentYingYuan.setAddEQback(new AdapterEquipmentYingYuan.AddEQback() {
            @Override
            public void chooseEQ(String name,String threater_id) {

                theaterId=threater_id;
                movieName.setText(name);
                yingyuan_pull_layout.setVisibility(View.GONE);
            }
        });
        adapterEquipmentPinpaiList.setAddEQback(new AdapterEquipmentPinpaiList.AddEQback() {
            @Override
            public void chooseEQ(String name) {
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
        // Unlike the other pickers, this callback leaves its dropdown layout as it is.
        adapter.setAddEQback(new AdapterAddEquipmentList.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                yingtingNum.setText(name);
            }
        });
        adapterEquipmentLeiBie.setAddEQback(new AdapterEquipmentLeiBie.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                userName.setText(name);
                leibie_pull_layout.setVisibility(View.GONE);

            }
        });

        // Every clickable view routes to onClick, which dispatches on the view id.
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
    }

    /**
     * Adds the two category labels in a fixed order and sends two requests. The two responses fill
     * separate lists, so they may arrive in either order.
     */
    private void initData() {

        Constant.isSensitiveWord(filmName);
        Constant.isSensitiveWord(movieName);
        Constant.isSensitiveWord(userName);
        mLeiBieList.add("传统影院");
        mLeiBieList.add("点播影院");
        //院线影院名称
        Map mapThreater = new HashMap();
        mapThreater.put("userId", Constant.getUserInfo("id"));
        mapThreater.put("format","");
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getCinemaAndTheaterName.action").params(mapThreater).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // On a failure status nothing is shown, and the circuit and cinema dropdowns stay
                // empty.
                if (ParseJson.dataStatus(s)) {
                    BeanEquitmentThreaterName beanEquitmentThreaterName=new Gson().fromJson(s,BeanEquitmentThreaterName.class);
                    // The whole response goes into the source list that the circuit callback
                    // filters later.
                    mTestThreaterNameList.addAll(beanEquitmentThreaterName.getTheaterModel());
                    Log.d("院线长度",beanEquitmentThreaterName.getTheaterModel().size()+"---");
                    // Only adjacent duplicates are collapsed, so the result depends on the
                    // server's ordering; circuits [A, A, B, A] give A, B, A.
                    for(int i=0;i<beanEquitmentThreaterName.getTheaterModel().size();i++){
                        if(i==0){
                            mThreaterNameList.add(beanEquitmentThreaterName.getTheaterModel().get(i));
                        }else
                        if(!beanEquitmentThreaterName.getTheaterModel().get(i).getCircuitName().equals(beanEquitmentThreaterName.getTheaterModel().get(i-1).getCircuitName())){
                            mThreaterNameList.add(beanEquitmentThreaterName.getTheaterModel().get(i));
                        }

                    }
                  adapterEquipmentYuanXian.notifyDataSetChanged();
                }

            }


        });

        OkGo.<String>post(UrlCollect.HOST + "mvm_kdm/servlet/getBrandAndModel")
                .tag(this)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("====++++", "==设备型号==" + s);
                        // On a failure status a toast is shown and the brand list stays empty.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(context, "暂无数据");

                        } else {
                            BeanEquipmentTypeArray bean = new Gson().fromJson(s,BeanEquipmentTypeArray.class);
                            // Appended without clearing, so the grouping below runs over
                            // everything received so far.
                            listEqpType.addAll(bean.getBrandModelList());
                            // For the first occurrence of each brand, scans forward and collects
                            // every later model of that brand; later occurrences are skipped by
                            // containsKey. For example, [(X,m1), (Y,m2), (X,m3)] gives X→[m1, m3]
                            // and Y→[m2].
                            for (int i = 0;i<listEqpType.size();i++){


                                if (!map.containsKey(listEqpType.get(i).getBrand())){

                                    List<BeanEQTypeRank> listType = new ArrayList<>();
                                    listType.add(new BeanEQTypeRank(listEqpType.get(i).getModel(),listEqpType.get(i).getBrandId()));
                                    // For the last element there is nothing after it to scan, and
                                    // its brand gets a single-model list.
                                    if(i!=listEqpType.size()-1){

                                        int j = i+1;
                                        while (j<listEqpType.size()){

                                            if(listEqpType.get(i).getBrand().equals(listEqpType.get(j).getBrand())) {
                                                listType.add(new BeanEQTypeRank(listEqpType.get(j).getModel(),listEqpType.get(j).getBrandId()));
                                            }

                                            j++;
                                        }
                                    }
                                    map.put(listEqpType.get(i).getBrand(),listType);

                                }

                            }


                            // Brand order in the dropdown follows HashMap iteration, not server
                            // order.
                            Set<String> set = map.keySet();
                            Iterator<String> iter = set.iterator();

                            while (iter.hasNext()){

                                listPinpai.add(iter.next());
                            }
                            adapterEquipmentPinpaiList.notifyDataSetChanged();
                            }


                    }


                });



    }

    /***
     * 设置证书
     * @param mjpeg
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

    String caJpegUrl = "";
    String caMpegUrl = "";
    String deviceType = "";
    String hallId = "";
    /**
     * The dropdown icons flip their layout between VISIBLE and GONE, so a second click closes a
     * list that the first click opened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yuanxian_pic://院线name
                if (yingting_hao_pull_layout.getVisibility() == View.VISIBLE) {
                    yingting_hao_pull_layout.setVisibility(View.GONE);
                } else {
                    yingting_hao_pull_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.yingyuan_pic://影院name
                if (yingyuan_pull_layout.getVisibility() == View.VISIBLE) {
                    yingyuan_pull_layout.setVisibility(View.GONE);
                } else {
                    yingyuan_pull_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.leibie_pic://类别
                if (leibie_pull_layout.getVisibility() == View.VISIBLE) {
                    leibie_pull_layout.setVisibility(View.GONE);
                } else {
                    leibie_pull_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.pinpai_pic://品牌
                if (pinpaiPullLayout.getVisibility() == View.VISIBLE) {
                    pinpaiPullLayout.setVisibility(View.GONE);
                } else {
                    pinpaiPullLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.xinghao_pic://型号
                // Until a brand is picked, pinpai's text is empty and opening the model list is
                // refused with a toast.
                if(pinpai.getText().toString().equals("")){
                    Constant.showToast(context,"请选择品牌");
                    return;
                }else {
                    // The model list is rebuilt from map on each open. After a brand change,
                    // typeNum still shows the earlier model until a new one is picked.
                    listXinghao.clear();
                    // A brand missing from map leaves the model list empty instead of failing.
                    if (map.containsKey(pinpai.getText().toString())){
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

            case R.id.cancle://取消
                cancel();
                break;

            case R.id.sure://保存

                // Sends the current field texts with no validation, so empty strings and a null
                // theaterId can reach the server.
                Map saveMap = new HashMap();
                saveMap.put("theaterId",theaterId);
                saveMap.put("hallId",yingtingNum.getText().toString());
                saveMap.put("brandName",pinpai.getText().toString());
                saveMap.put("modelName", typeNum.getText().toString());
                saveMap.put("serialNumber", xulieNum.getText().toString());
                saveMap.put("caMpegUrl", caMpegUrl);
                saveMap.put("caJpegUrl", caJpegUrl);
                saveMap.put("userId", Constant.getUserInfo("id"));
                // "传统影院" maps to 1 and "点播影院" maps to 2; any other text, including an empty one,
                // maps to 3.
                if(userName.getText().toString().equals("传统影院")){
                    saveMap.put("deviceType", "1");
                }else if(userName.getText().toString().equals("点播影院")){
                    saveMap.put("deviceType", "2");
                }else{
                    saveMap.put("deviceType", "3");
                }

                OkGo.<String>post(UrlCollect.HOST + "mvm_user/addTheaterDevice.action").params(saveMap).execute(new StringCallback() {


                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.d("新增设备成功",s.toString());
                        // The dialog closes only on a success status; otherwise it stays open with
                        // no message.
                        if (ParseJson.dataStatus(s)) {
                            dismiss();

                        }

                    }

                });

                break;
        }
    }
    /**
     * 选取证书
     */
    private void choosePhotoLocal(String mjpeg) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                openAlbum(mjpeg);// 选择图片
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }


    /**
     * Keeps only the permissions not yet granted. If none are missing, the listener is called at
     * once on this thread. Otherwise the Activity is asked with request code 1, this method
     * returns without calling the listener, and the answer goes to the Activity.
     */
    public void requestRuntimePermission(String[] permissions,
                                         PermissionListener listener) {
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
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
     * 打开相册图片
     */
    private void openAlbum(String peg) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        int requstCode;
        if (peg.equals("jpeg")) {
            requstCode = 1;
        } else {
            requstCode = 2;
        }

        context.startActivityForResult(intent, requstCode);

    }


    /**
     * Replaces any earlier callback; a null value is stored as given.
     */
    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

}
