/*
 * Dialog for adding a cinema under a chosen theater chain. On creation it requests the chain list
 * from the server and fills a dropdown ListView. Picking a row sets the visible chain name and
 * threaterId. The submit button posts the user id, the typed cinema name and threaterId. On a
 * successful status it notifies SureCallBack and dismisses. lvStatus mirrors whether the dropdown
 * is shown.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterAddCinemaList;
import com.melremex.mvm.bean.BeanThreaterListInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogAddCinema extends Dialog implements View.OnClickListener {

    private TextView threater_name;
    private SureCallBack sureCallBack;
    private ImageView threater_pic;
    private ListView mThreaterListView;
    /**
     * Filled only by initThreaterData and shared with the adapter by reference, so appending
     * followed by notifyDataSetChanged is enough to show new rows.
     */
    private List<BeanThreaterListInfo.ListBean> mThreaterList = new ArrayList<BeanThreaterListInfo.ListBean>();

    private AdapterAddCinemaList adapterAddCinemaList;

    private TextView cancle,call;
    /**
     * Kept in step with the dropdown's visibility by both the toggle and a row pick. Because it
     * starts false, the first toggle shows the list.
     */
    private boolean lvStatus = false;
    /**
     * Null until a row is picked.
     */
    private String threaterId;
    private EditText cinema_name;

    private Activity context;

    public DialogAddCinema(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_cinema);
        init();
    }

    private void init() {
        threater_name = (TextView) findViewById(R.id.threater_name);
        cancle = (TextView) findViewById(R.id.cancle);
        call = (TextView) findViewById(R.id.call_phone);
        cinema_name = (EditText) findViewById(R.id.cinema_name);
        threater_pic = (ImageView) findViewById(R.id.threater_pic);
        mThreaterListView = (ListView) findViewById(R.id.mThreaterListView);
        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
        threater_pic.setOnClickListener(this);


        adapterAddCinemaList = new AdapterAddCinemaList(context, mThreaterList);
        mThreaterListView.setAdapter(adapterAddCinemaList);
        // Rows arrive later through the request callback, so the list can be empty when first
        // opened.
        initThreaterData();

        //选择院线事件
        mThreaterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("添加影院","------");
                threater_name.setText(
                        mThreaterList.get(position).getCircuitName().toString());
                // Concatenating with "" turns the chain id into a string, for example 12 becomes
                // "12".
                threaterId = ""+mThreaterList.get(position).getTheaterChainId();
                mThreaterListView.setVisibility(View.GONE);
                lvStatus = false;
            }
        });

        Constant.isSensitiveWord(cinema_name);

    }
    private void initThreaterData() {
        Map<String, String> m = new HashMap<String, String>();
        // Both requests identify the user by the id stored through Constant.getUserInfo.
        m.put("userId",Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST + "mvm_user/selectTheaterChainInfo.action").params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Responses that fail ParseJson.dataStatus are ignored. Successful ones append to
                // whatever the list already holds.
                if (ParseJson.dataStatus(s)) {
                    Log.d("院线列表",s.toString());
                    BeanThreaterListInfo beanThreaterListInfo = new Gson().fromJson(s, BeanThreaterListInfo.class);
                    mThreaterList.addAll(beanThreaterListInfo.getList());
                    adapterAddCinemaList.notifyDataSetChanged();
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
            case R.id.threater_pic://院线列表

                if(!lvStatus) {
                    mThreaterListView.setVisibility(View.VISIBLE);
                    lvStatus = true;
                }else{
                    mThreaterListView.setVisibility(View.GONE);
                    lvStatus = false;
                }

                break;

            case R.id.call_phone:
                // Only the chain name label is checked; an empty cinema name is still sent.
                if (threater_name.getText().toString().equals("")){
                    Constant.showToast(context,"请选择院线名称");
                }else {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId",Constant.getUserInfo("id"));
                    map.put("theaterName",cinema_name.getText().toString());
                    // Holds the id of the last row picked.
                    map.put("theaterChainId", threaterId);

                    Log.d("哈哈哈哈哈",threaterId);

                    OkGo.post(UrlCollect.HOST + "mvm_user/addTheaterDetail.action").params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                // The body is parsed first so chainName_is_exit can be read when
                                // the status check fails. If that key is missing, the add is
                                // reported as failed.
                                JSONObject object = new JSONObject(s);
                                // sureCallBack is called without a null check, so it must be set
                                // before submitting. Failure cases show a toast and leave the
                                // dialog open for another try.
                                if (ParseJson.dataStatus(s)){
                                    Toast.makeText(context,"添加成功",Toast.LENGTH_SHORT).show();
                                    sureCallBack.callService();
                                    dismiss();
                                }else if(object.optString("chainName_is_exit").equals("0")){
                                    Toast.makeText(context,"院线已存在，请重新添加",Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(context,"添加失败",Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                // A body that is not valid JSON shows no toast and leaves the
                                // dialog open.
                                e.printStackTrace();
                            }
                        }
                    });

                }

                break;

        }
    }

    /**
     * Called once per successful add, just before the dialog dismisses.
     */
    public interface SureCallBack {
        void callService();

    }

    public void setSureCallBack(final SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }
}
