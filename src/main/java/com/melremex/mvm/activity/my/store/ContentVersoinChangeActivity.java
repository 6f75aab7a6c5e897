package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterContentVersionChange;
import com.melremex.mvm.bean.BeanVersionType;
import com.melremex.mvm.dialog.DialogContentVersionAdd;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 作品版权配置修改
 */
public class ContentVersoinChangeActivity extends BaseActivity {

    private TextView putaway;

    private TextView storage;

    private View putawayView;

    private View storageView;

    private ListView listView;

    private AdapterContentVersionChange adapterContentVersionChange;

    /**
     * Both lists are handed to the adapter, and initData clears and refills both in place.
     */
    private List<BeanVersionType.DataBean.AvailableCopyrightListBean> listAva=new ArrayList<>();

    private List<BeanVersionType.DataBean.SoldCopyrightListBean> listSold=new ArrayList<>();

    private TextView addVersion;

    /**
     * Kept in a field so onActivityResult can pass picked dates back to it. Each add click
     * replaces it with a new dialog.
     */
    DialogContentVersionAdd dialog;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_content_version_change,true,"版权修改",this);


        putaway = (TextView) findViewById(R.id.putaway);
        storage = (TextView) findViewById(R.id.storage);

        putawayView=findViewById(R.id.putaway_view);
        storageView=findViewById(R.id.storage_view);

        listView = (ListView) findViewById(R.id.list_view);

        adapterContentVersionChange=new AdapterContentVersionChange(this,listAva,listSold,getIntent().getStringExtra("worksId"));
        listView.setAdapter(adapterContentVersionChange);

        // The adapter starts with the same type string that the first tab's click sets.
        adapterContentVersionChange.setType("可售版权修改");

        addVersion = (TextView) findViewById(R.id.add_version);

        // These three views are registered so that their ids reach onClick below.
        initListeners(putaway,storage,addVersion);
    }

    @Override
    protected void initData() {
        // The lists are cleared and the adapter notified first, so old rows are gone while the
        // reload is in flight.
        listAva.clear();
        listSold.clear();
        adapterContentVersionChange.notifyDataSetChanged();
        Map<String,String> map=new HashMap<>();
        map.put("worksId",getIntent().getStringExtra("worksId"));
        OkGo.post(UrlCollect.HOST+"content/SellerManage/getCopyrightList").tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // On a failed status only a toast appears and both lists stay empty.
                        if (!ParseJson.dataStatus(result)){
                            showToast("暂无数据");
                        }else {
                            BeanVersionType beanVersionType=new Gson().fromJson(result,BeanVersionType.class);
                            listAva.addAll(beanVersionType.getData().getAvailableCopyrightList());
                            listSold.addAll(beanVersionType.getData().getSoldCopyrightList());
                            adapterContentVersionChange.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.putaway:
                putaway.setTextColor(getResources().getColor(R.color.red_font));
                storage.setTextColor(getResources().getColor(R.color.text_grey));
                putawayView.setVisibility(View.VISIBLE);
                storageView.setVisibility(View.INVISIBLE);
                adapterContentVersionChange.setType("可售版权修改");
                adapterContentVersionChange.notifyDataSetChanged();
                break;
            case R.id.storage:
                putaway.setTextColor(getResources().getColor(R.color.text_grey));
                storage.setTextColor(getResources().getColor(R.color.red_font));
                putawayView.setVisibility(View.INVISIBLE);
                storageView.setVisibility(View.VISIBLE);
                adapterContentVersionChange.setType("已售版权修改");
                adapterContentVersionChange.notifyDataSetChanged();
                break;
            case R.id.add_version:
                String isAvailable;
                String worksId;
                // Whether the first tab's underline is visible decides isAvailable: "1" for that
                // tab, "0" for the other. The works id is the same either way.
                if (putawayView.getVisibility()==View.VISIBLE){
                    isAvailable="1";
                    worksId=getIntent().getStringExtra("worksId");
                }else {
                    isAvailable="0";
                    worksId=getIntent().getStringExtra("worksId");
                }
                dialog=new DialogContentVersionAdd(this,isAvailable,worksId);

                dialog.show();
                // The callback is set after show; confirming reloads both lists through initData.
                dialog.setSureCallBack(new DialogContentVersionAdd.SureCallBack() {
                    @Override
                    public void callService() {
                        initData();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("====","*****"+resultCode);
        // Result code 5 carries a picked date. A timeType of "startTime" fills the start field,
        // and any other value fills the end field.
        switch (resultCode){
            case 5:
                if (data.getStringExtra("timeType").equals("startTime")){
                    dialog.setTime(data.getStringExtra("date"),"startTime");
                }else{
                    dialog.setTime(data.getStringExtra("date"),"endTime");
                }
                break;
        }
    }
}
