package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogContentBuyType;
import com.melremex.mvm.adapter.AdapterDialogContentType;
import com.melremex.mvm.adapter.AdapterDialogContentVersion;
import com.melremex.mvm.bean.BeanGoodContentParam;
import com.melremex.mvm.bean.BeanTypeParam;
import com.melremex.mvm.utils.CalenderChooseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogContentVersionAdd extends Dialog implements View.OnClickListener {
    private TextView typeEd, versionEd, buyTypeEd, startTime, endTime, cancle, save;
    private Activity context;
    private LinearLayout typePullLayout, buyTypePullLayout, versionPullLayout;
    private AdapterDialogContentType adapterDialogContentType;
    private AdapterDialogContentVersion adapterDialogContentVersion;
    private AdapterDialogContentBuyType adapterDialogContentBuyType;
    private ImageView typePic, versionPic, buyTypePic;
    private ListView typeListView, versionListView, buyTypeListView;
    /**
     * These three lists belong to the dialog and are passed by reference to the adapters built in
     * init, so the network callbacks add to these same lists and then notify the adapters. They
     * start empty, so the drop-downs show nothing until the responses arrive.
     */
    private List<BeanTypeParam.DataBean.ListBean> listType = new ArrayList<>();
    private List<BeanTypeParam.DataBean.ListBean> listVersion = new ArrayList<>();
    private List<BeanGoodContentParam.DataBean.BuyTypetListBean> listBuyType = new ArrayList<>();
    /**
     * Ids of the picked options. An empty string means nothing is picked yet, which the save
     * branch of onClick treats as incomplete input.
     */
    String authorizedType = "", copyrightType = "", buyType = "";
    String worksId;
    /**
     * Passed through unchanged as the isAvailable parameter of the save request.
     */
    String isAvailable;
    private SureCallBack sureCallBack;

    /**
     * Takes an Activity rather than a plain Context because date picking calls
     * startActivityForResult on it.
     */
    public DialogContentVersionAdd(Activity context, String isAvailable,String worksId) {
        super(context, R.style.dialog);
        this.context = context;
        this.isAvailable = isAvailable;
        this.worksId=worksId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_content_version);
        init();
    }

    /**
     * Adapters are attached to the list views before initData starts the requests, so a response
     * arriving later notifies an adapter that is already in place.
     */
    private void init() {
        typeEd = (TextView) findViewById(R.id.type_name_ed);
        versionEd = (TextView) findViewById(R.id.version_name_ed);
        buyTypeEd = (TextView) findViewById(R.id.buy_type_ed);
        startTime = (TextView) findViewById(R.id.start_time);
        endTime = (TextView) findViewById(R.id.end_time);
        typePic = (ImageView) findViewById(R.id.type_pic);
        versionPic = (ImageView) findViewById(R.id.version_pic);
        buyTypePic = (ImageView) findViewById(R.id.buy_type_pic);
        cancle = (TextView) findViewById(R.id.cancle);
        save = (TextView) findViewById(R.id.sure);
        typePullLayout = (LinearLayout) findViewById(R.id.type_pull_layout);
        versionPullLayout = (LinearLayout) findViewById(R.id.version_pull_layout);
        buyTypePullLayout = (LinearLayout) findViewById(R.id.buy_type_pull_layout);
        typeListView = (ListView) findViewById(R.id.type_list_View);
        versionListView = (ListView) findViewById(R.id.version_list_View);
        buyTypeListView = (ListView) findViewById(R.id.buy_type_list_View);
        adapterDialogContentType = new AdapterDialogContentType(context, listType);
        adapterDialogContentVersion = new AdapterDialogContentVersion(context, listVersion);
        adapterDialogContentBuyType = new AdapterDialogContentBuyType(context, listBuyType);
        typeListView.setAdapter(adapterDialogContentType);
        versionListView.setAdapter(adapterDialogContentVersion);
        buyTypeListView.setAdapter(adapterDialogContentBuyType);
        // Each pick callback stores the option id for the save request, shows its name in the
        // matching field and collapses that drop-down. Picking again overwrites the earlier id.
        adapterDialogContentType.setAddEQback(new AdapterDialogContentType.AddEQback() {
            @Override
            public void chooseEQ(String name, String id) {
                authorizedType = id;
                typeEd.setText(name);
                typePullLayout.setVisibility(View.GONE);
            }
        });
        adapterDialogContentVersion.setAddEQback(new AdapterDialogContentVersion.AddEQback() {
            @Override
            public void chooseEQ(String name, String id) {
                copyrightType = id;
                versionEd.setText(name);
                versionPullLayout.setVisibility(View.GONE);
            }
        });
        //购买类型
        adapterDialogContentBuyType.setAddEQback(new AdapterDialogContentBuyType.AddEQback() {
            @Override
            public void chooseEQ(String name, String id) {
                buyType = id;
                buyTypeEd.setText(name);
                buyTypePullLayout.setVisibility(View.GONE);
            }
        });
        cancle.setOnClickListener(this);
        save.setOnClickListener(this);
        typePic.setOnClickListener(this);
        versionPic.setOnClickListener(this);
        buyTypePic.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        initData();
    }

    /**
     * Routes a chosen date by tag. Exactly "startTime" fills the start field, and every other tag,
     * including "endTime", fills the end field. The time argument must not be null, since equals
     * is called on it.
     */
    public void setTime(String s, String time) {
        Log.i("====", "AAAAAA"+s);
        if (time.equals("startTime")) {
            startTime.setText(s);
        } else {
            endTime.setText(s);
        }
    }

    /**
     * Sends three independent POSTs to the same endpoint that differ only in the type parameter.
     * They may complete in any order, since each writes only its own list. A response that fails
     * the status check shows a toast and leaves its list empty. No failure callback is overridden,
     * so a network error shows nothing.
     */
    private void initData() {
        Map<String, String> mapType = new HashMap<>();
        mapType.put("type", "24");
        OkGo.post(UrlCollect.HOST + "content/param")
                .params(mapType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(context, "类型暂无数据");
                        } else {
                            BeanTypeParam bean = new Gson().fromJson(s, BeanTypeParam.class);
                            listVersion.addAll(bean.getData().getList());
                            adapterDialogContentVersion.notifyDataSetChanged();
                        }
                    }
                });
        Map<String, String> mapVersion = new HashMap<>();
        // Type 25 fills listType, whose picks set authorizedType.
        mapVersion.put("type", "25");
        OkGo.post(UrlCollect.HOST + "content/param")
                .params(mapVersion)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(context, "类型暂无数据");
                        } else {
                            BeanTypeParam bean = new Gson().fromJson(s, BeanTypeParam.class);
                            listType.addAll(bean.getData().getList());
                            adapterDialogContentType.notifyDataSetChanged();
                        }
                    }
                });
        Map<String, String> mapBuyType = new HashMap<>();
        // Type 1 is parsed with a different bean class and read from its buy-type list.
        mapBuyType.put("type", "1");
        OkGo.post(UrlCollect.HOST + "content/param")
                .params(mapBuyType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(context, "类型暂无数据");
                        } else {
                            BeanGoodContentParam bean = new Gson().fromJson(s, BeanGoodContentParam.class);
                            listBuyType.addAll(bean.getData().getBuyTypetList());
                            adapterDialogContentBuyType.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                cancel();
                break;
            case R.id.sure:
                // All five values must be non-empty. The two date checks read the visible text, so
                // any non-empty text in those fields passes.
                if ("".equals(authorizedType) || "".equals(copyrightType) || "".equals(buyType) || "".equals(startTime.getText().toString()) || "".equals(endTime.getText().toString())) {
                    Constant.showToast(context, "请完善信息");
                } else {
                    Map<String, String> saveMap = new HashMap<>();
                    // The user id is read from the stored user info at save time, not when the
                    // dialog was built.
                    saveMap.put("userId", Constant.getUserInfo("id"));
                    saveMap.put("worksId", worksId);
                    saveMap.put("authorizedType", authorizedType);
                    saveMap.put("copyrightType", copyrightType);
                    saveMap.put("buyType", buyType);
                    saveMap.put("startTime", startTime.getText().toString());
                    saveMap.put("endTime", endTime.getText().toString());
                    saveMap.put("isAvailable", isAvailable);
                    OkGo.post(UrlCollect.HOST + "content/SellerManage/saveCopyright")
                            .params(saveMap)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.d("添加版权",s.toString());
                                    if (!ParseJson.dataStatus(s)) {
                                        Constant.showToast(context, "添加失败");
                                    } else {
                                        // setSureCallBack must have been called before a save can
                                        // succeed, because callService is invoked here without a
                                        // null check. The dialog is dismissed only on a good
                                        // status, so a failed save keeps the entered values for
                                        // another try.
                                        sureCallBack.callService();
                                        dismiss();
                                    }
                                }
                            });
                }
                break;
            case R.id.type_pic:
                // Each arrow icon toggles only its own drop-down and leaves the others as they
                // are, so several can be open at once.
                if (typePullLayout.getVisibility() == View.VISIBLE) {
                    typePullLayout.setVisibility(View.GONE);
                } else {
                    typePullLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.start_time:
                Intent startTimeIntent = new Intent(context, CalenderChooseActivity.class);
                // The time extra tells the calendar screen which field the pick is for. Request
                // codes 1 and 2 let the host's result handling tell a start pick from an end pick.
                startTimeIntent.putExtra("time", "startTime");
                context.startActivityForResult(startTimeIntent, 1);
                break;
            case R.id.end_time:
                Intent endTimeIntent = new Intent(context, CalenderChooseActivity.class);
                endTimeIntent.putExtra("time", "endTime");
                context.startActivityForResult(endTimeIntent, 2);
                break;
            case R.id.version_pic:
                if (versionPullLayout.getVisibility() == View.VISIBLE) {
                    versionPullLayout.setVisibility(View.GONE);
                } else {
                    versionPullLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.buy_type_pic:
                if (buyTypePullLayout.getVisibility() == View.VISIBLE) {
                    buyTypePullLayout.setVisibility(View.GONE);
                } else {
                    buyTypePullLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Registers the listener that is told after a successful save. It must be set before the user
     * can save.
     */
    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void callService();
    }
}
