/*
 * Shows the signed-in user's personal delivery addresses in a list and offers a control to add a
 * new one. The list field is shared by reference with the adapter, so each successful response
 * from getPersonalDeliveryInfo clears and refills that same list and then notifies the adapter.
 * The fetch runs from initView and again from onResume, so coming back from the add screen reloads
 * the addresses. Tapping the add control opens AddAddressActivity with blank fields.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.adapter.AdapterAddPersonalAddress;
import com.melremex.mvm.bean.BeanPersonalAddress;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePersonalAddressActivity extends BaseActivity {



    private ImageView back;
    private TextView addAdress;
    private View view;
    private ListView personListview;
    private XScrollView xScrollView;
    private AdapterAddPersonalAddress adapter;
    /**
     * Handed to the adapter once in initView and then changed in place, never replaced, so the
     * adapter only sees new rows after notifyDataSetChanged.
     */
    private List<BeanPersonalAddress.ListBean> list = new ArrayList<>();



    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_change_personal_address,false,"更换个人收获地址",this);
        personListview = (ListView) findViewById(R.id.personal_address_ListView);
        adapter = new AdapterAddPersonalAddress(this,list);
        personListview.setAdapter(adapter);
        back = (ImageView)findViewById(R.id.back_pic);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addAdress = (TextView) findViewById(R.id.add_address);

        // onResume also calls this method, so on a first start the request can go out twice; the
        // clear in onSuccess keeps the rows from doubling.
        initPersonalEquitmentData();
        initListeners(addAdress);
    }

    @Override
    protected void initData() {

    }

    public void initPersonalEquitmentData () {
        // Params are the stored user id and address_type "1", the same value later passed as
        // addressType to the add screen, so both screens work on one address type.
        Map<String,String> map =new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("address_type","1");
        // Both callbacks hide the progress again, so it does not stay up after success or failure.
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_user/getPersonalDeliveryInfo.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.i("===", "========+++++" + s);
                        // When dataStatus reports false, only a toast is shown and the rows
                        // already on screen stay as they were.
                        if (!ParseJson.dataStatus(s)) {
                            Toast.makeText(ChangePersonalAddressActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // Clearing before addAll makes every reload replace the rows rather
                            // than append to them.
                            list.clear();
                            Gson gson = new Gson();
                            BeanPersonalAddress bean = gson.fromJson(s, BeanPersonalAddress.class);
                            list.addAll(bean.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The toast is shown after the superclass handling and after the progress
                        // is hidden, for any network or response failure.
                        super.onError(call, response, e);
                        hideProgress();
                        Toast.makeText(ChangePersonalAddressActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.add_address:
                // Every form extra is an empty string except biaoqian "1", state "3" and
                // addressType "1", so the add screen opens with blank fields.
                Intent mIntent = new Intent(this, AddAddressActivity.class);
                mIntent.putExtra("shouhuoren","");
                mIntent.putExtra("lianxifangshi","");
                mIntent.putExtra("suozaidiqu1","");
                mIntent.putExtra("suozaidiqu2","");
                mIntent.putExtra("suozaidiqu3","");
                mIntent.putExtra("suozaidiqu4","");
                mIntent.putExtra("xiangxidizhi","");
                mIntent.putExtra("youzhengbianma","");
                mIntent.putExtra("ownerId","");
                mIntent.putExtra("biaoqian","1");
                mIntent.putExtra("state", "3");
                mIntent.putExtra("addressType","1");
                mIntent.putExtra("isCinema","");
                // Started without a result request; the new address appears because onResume
                // fetches the list again.
                startActivity(mIntent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPersonalEquitmentData();
    }
}
