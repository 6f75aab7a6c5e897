/*
 * Shows the delivery addresses of one owner, a theater or a circuit, and lets the user open a
 * blank form to add another. The intent's circuitId, theaterId and type decide which addresses the
 * server returns. The response fills the list shared with AdapterLocalChange and caches fields of
 * its first entry. The add button reads that cache to pick the owner and address type of the new
 * form, so it relies on a load having succeeded. Data is fetched once in initView and again on
 * every onResume, so the list is refreshed after returning from the form.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterLocalChange;
import com.melremex.mvm.bean.BeanGoodsLocalChoose;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChooseAcceptLocalActivity extends BaseActivity {

    private TextView circuitName;
    /**
     * Copied from the launching intent in initView; type is the address type sent to the server
     * and is also handed to the adapter.
     */
    String circuitId, theaterId,type;
    private AdapterLocalChange adapter;
    /**
     * The same list instance the adapter was built with, so it is only cleared and refilled, never
     * replaced.
     */
    private List<BeanGoodsLocalChoose.ListBean> list = new ArrayList<>();
    private LinearLayout addLayout;
    private ListView listView;
    /**
     * Filled from the first returned address; an empty theaterName makes the add button treat the
     * owner as a circuit.
     */
    String theaterName="";
    String theaterIdData="";
    String circuitIdData="";
    String cell="";
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_choose_accept_local, true, "更换收货地址", this);
        circuitId = getIntent().getStringExtra("circuitId");
        theaterId = getIntent().getStringExtra("theaterId");
        type = getIntent().getStringExtra("type");


        Log.i("===***", "----"+circuitId+"=="+theaterId+"=="+type);

        circuitName = (TextView) findViewById(R.id.circuitName);
        addLayout = (LinearLayout) findViewById(R.id.add_layout);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new AdapterLocalChange(this, list,type);
        listView.setAdapter(adapter);

        loadData(type);
        initListeners(addLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Posts the user id and address type, and adds ownerId only for type "3" (theaterId) or "4"
     * (circuitId); any other type is sent without an owner.
     */
    private void loadData(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("address_type", type);
        if (type.equals("3")) {
            map.put("ownerId", theaterId);
        } else if (type.equals("4")) {
            map.put("ownerId", circuitId);
        }
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getAppCinemaTheaterdeliveryInfo.action")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.i("====++++", "=====" + s);
                        // Cleared on every successful response, so a rejected status leaves no old
                        // entries in the list.
                        list.clear();
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(ChooseAcceptLocalActivity.this, "");
                        } else {
                            BeanGoodsLocalChoose bean = new Gson().fromJson(s, BeanGoodsLocalChoose.class);
                            for(int i=0;i<bean.getList().size();i++) {
                                list.add(bean.getList().get(i));
                                if(bean.getList().get(i).getIsDefaultAddress().equals("1")){
                                    // Index i matches the item just appended because the list was
                                    // emptied above; isDefaultAddress "1" marks the entry as
                                    // checked and any other value unchecks it.
                                    list.get(i).setCheckType(true);
                                }else {
                                    list.get(i).setCheckType(false);
                                }
                            }
                            // The first entry's owner fields are cached for the add button in
                            // onClick.
                            theaterName=bean.getList().get(0).getTheaterName();
                            theaterIdData=bean.getList().get(0).getTheaterId();
                            circuitIdData=bean.getList().get(0).getCircuitId();
                            cell=bean.getList().get(0).getCell();
                            adapter.notifyDataSetChanged();
                            circuitName.setText(bean.getList().get(0).getCircuitName());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.add_layout:
                Intent intent = new Intent(ChooseAcceptLocalActivity.this, AddAddressActivity.class);
                intent.putExtra("shouhuoren", "");
                intent.putExtra("lianxifangshi", "");
                intent.putExtra("suozaidiqu1", "");
                intent.putExtra("suozaidiqu2", "");
                intent.putExtra("suozaidiqu3", "");
                intent.putExtra("suozaidiqu4", "");
                intent.putExtra("xiangxidizhi", "");
                intent.putExtra("youzhengbianma", "");
                intent.putExtra("addressId", "");
                intent.putExtra("cell", "");
                // A non-empty cached theaterName opens the form for the theater with address type
                // "3"; otherwise the form uses the cached circuit id with type "4". isCinema is
                // "3" either way.
                if (!theaterName.equals("")) {//影院
                    intent.putExtra("ownerId", ""+theaterIdData);
                    intent.putExtra("addressType", "3");
                    intent.putExtra("isCinema", "3");
                } else {//院线
                    intent.putExtra("ownerId", ""+circuitIdData);
                    intent.putExtra("addressType", "4");
                    intent.putExtra("isCinema", "3");
                }
                intent.putExtra("biaoqian", "1");//1新建
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after initView's first load, so opening the screen sends two requests; on
        // return from the add form it makes the new address appear.
        list.clear();
        loadData(type);
    }
}
