/*
 * Shows the current user's device list. initData binds the adapter to the shared mList and then
 * calls initPersonalEquitment, which posts the user id to the getIndividualDevice endpoint and
 * refills mList from the JSON reply. The same reload runs when the add-device dialog closes and
 * when the base class calls connectNetLoadData. The empty layout is shown when the reply fails the
 * status check, carries an empty list, or errors. initView must run before initData, because the
 * adapter is set on the list view that initView looks up.
 */
package com.melremex.mvm.activity.my.store;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterPersonalEquipmentList;
import com.melremex.mvm.bean.BeanGoodsEqpVedioList;
import com.melremex.mvm.dialog.DialogAddPersonEQP;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人设备的管理
 */
public class PersonalEquitmentActivity extends BaseActivity {

    private ListView personalEquitmentListView;
    private LinearLayout addPersonalEquitment;

    private AdapterPersonalEquipmentList adapterPersonalEquipmentList;
    private DialogAddPersonEQP dialogAddPersonEQP;

    /**
     * The one list object the adapter reads. It is cleared and refilled in place rather than
     * replaced, so the adapter always sees current rows. It is also handed to the add dialog.
     */
    private List<BeanGoodsEqpVedioList.ListBean> mList=new ArrayList<>();

    protected void initView() {
        setContentBaseView(R.layout.activity_personal_equitment, true, "个人设备", this);
        personalEquitmentListView = (ListView) findViewById(R.id.personalEquitmentListView);
        addPersonalEquitment = (LinearLayout) findViewById(R.id.addPersonalEquitment);
        initOnClick();
    }

    protected void initData() {
        adapterPersonalEquipmentList = new AdapterPersonalEquipmentList(this, mList);
        personalEquitmentListView.setAdapter(adapterPersonalEquipmentList);
        initPersonalEquitment();
    }


    /**
     * Reloads the list and is safe to call repeatedly. It empties the rows first so stale entries
     * vanish while the request is in flight.
     */
    private void  initPersonalEquitment(){
        mList.clear();
        // The null check covers a call that arrives before initData has created the adapter.
        if (adapterPersonalEquipmentList != null) adapterPersonalEquipmentList.notifyDataSetChanged();

        Map<String,String> mapVedio=new HashMap<>();
        mapVedio.put("userId",Constant.getUserInfo("id"));
        showProgress();
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.post(UrlCollect.HOST + "mvm_setting/getIndividualDevice")
                .tag(this)
                .params(mapVedio)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.d("个人设备",s.toString());
                        // A reply that fails ParseJson.dataStatus is treated the same as an empty
                        // list.
                        if (!ParseJson.dataStatus(s)){
                            showCommonLayout(true);
                        }else {
                            BeanGoodsEqpVedioList beanGoodsEqpVedioList=new Gson().fromJson(s,BeanGoodsEqpVedioList.class);
                            if (beanGoodsEqpVedioList.getList().size()==0){
                                showCommonLayout(true);
                            }else {
                                showCommonLayout(false);
                                // Clears again because two overlapping loads (for example a dialog
                                // dismissal and connectNetLoadData) could both reach this point.
                                // Without it the list would hold both replies.
                                mList.clear();
                                mList.addAll(beanGoodsEqpVedioList.getList());
                                adapterPersonalEquipmentList.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        showCommonLayout(true);
                    }
                });

    }

    private void initOnClick() {
        addPersonalEquitment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, with blank fields, "0" and the current
                // mList.
                dialogAddPersonEQP=new DialogAddPersonEQP(PersonalEquitmentActivity.this,"","", "","","0",mList);
                dialogAddPersonEQP.show();
                // Reloads after any dismissal, whether the dialog saved a device or was cancelled.
                dialogAddPersonEQP.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        initPersonalEquitment();
                    }
                });
            }
        });

    }

    @Override
    protected void connectNetLoadData() {
        initPersonalEquitment();
    }
}
