/*
 * Shows the user's delivery addresses under three tabs (theatre, cinema and personal) in one
 * ListView, swapping its adapter when a tab is tapped. Each tab has its own list, adapter and
 * loader method. A loader posts the user id and an address_type (4, 3 or 1) to the server, parses
 * the reply with Gson and refills that tab's list. The state field remembers the selected tab, so
 * the add button can open AddAddressActivity with matching extras. onResume reloads all three
 * lists, so an address added there shows up on return.
 */
package com.melremex.mvm.activity.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AddAddressActivity;
import com.melremex.mvm.adapter.AdapterAddPersonalAddress;
import com.melremex.mvm.adapter.AdapterCinemaEquipmentList;
import com.melremex.mvm.adapter.AdapterThreaterEquipmentList;
import com.melremex.mvm.bean.BeanCinemaAdressInfo;
import com.melremex.mvm.bean.BeanPersonalAddress;
import com.melremex.mvm.bean.BeanThreaterAddressInfo;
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

public class PersonalAddressActivity extends BaseActivity {

    private TextView theatre, cinema, hall;
    private View threater_line, cinema_line, hall_line;
    private TextView bottom_add;
    private LinearLayout addCinemaEquitment;
    private ListView equitmentListView;
    private AdapterThreaterEquipmentList adapterThreaterEquipmentList;
    private AdapterCinemaEquipmentList adapterCinemaEquipmentList;
    private AdapterAddPersonalAddress adapterAddPersonalAddress;
    /**
     * Each of the three lists is handed to its adapter in initData and is later refilled in place
     * with clear and addAll, never replaced by a new list object.
     */
    private List<BeanThreaterAddressInfo.ListBean> mThreaterList = new ArrayList<>();
    private List<BeanCinemaAdressInfo.ListBean> mCinemaList = new ArrayList<>();
    /**
     * Selected tab: 1 theatre, 2 cinema, 3 personal. It starts at 1 to match the theatre adapter
     * that initData attaches first.
     */
    private int state = 1;
    File f = new File("");

    private List<BeanPersonalAddress.ListBean> mList = new ArrayList<>();


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_personal_address, true, "收货地址", this);
        theatre = (TextView) findViewById(R.id.theatre);
        cinema = (TextView) findViewById(R.id.cinema);
        hall = (TextView) findViewById(R.id.hall);
        threater_line = findViewById(R.id.threater_line);
        cinema_line = findViewById(R.id.cinema_line);
        hall_line = findViewById(R.id.hall_line);
        bottom_add = (TextView) findViewById(R.id.bottom_add);
        addCinemaEquitment = (LinearLayout) findViewById(R.id.addCinemaEquitment);
        equitmentListView = (ListView) findViewById(R.id.equitmentListView);
    }

    @Override
    protected void initData() {
        // All three adapters are built up front, so switching tabs only calls setAdapter and never
        // recreates an adapter or loses its list.
        adapterThreaterEquipmentList = new AdapterThreaterEquipmentList(PersonalAddressActivity.this, mThreaterList);
        adapterCinemaEquipmentList = new AdapterCinemaEquipmentList(PersonalAddressActivity.this, mCinemaList);
        adapterAddPersonalAddress = new AdapterAddPersonalAddress(PersonalAddressActivity.this, mList);
        // The theatre tab is the default, matching state = 1. Its data is requested right away,
        // before any tab is tapped.
        equitmentListView.setAdapter(adapterThreaterEquipmentList);
        initThreaterEquitmentData();
        initClick();
    }

    /**
     * 获取院线地址数据
     */
    private void initThreaterEquitmentData() {
        // The request sends userId from the stored user info, address_type "4" for theatre
        // addresses, and an empty ownerId. The cinema loader uses the same endpoint with type "3".
        Map map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("address_type", "4");
        map.put("ownerId", "");
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_user/getAppCinemaTheaterdeliveryInfo.action")
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                hideProgress();
                // The list is replaced only when ParseJson.dataStatus accepts the reply. Otherwise
                // mThreaterList keeps whatever it held before.
                if (ParseJson.dataStatus(json)) {
                    Log.d("院线数据", json.toString());
                    BeanThreaterAddressInfo beanThreaterAddressInfo = new Gson().fromJson(json, BeanThreaterAddressInfo.class);
                    mThreaterList.clear();
                    mThreaterList.addAll(beanThreaterAddressInfo.getList());
                    Log.d("院线数据长度", mThreaterList.size() + "");
                    adapterThreaterEquipmentList.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a failed request the progress indicator is hidden and the list is left
                // untouched.
                super.onError(call, response, e);
                hideProgress();
            }
        });
    }

    /**
     * 获取影院地址数据
     */
    private void initCinemaEquitmentData() {
        // Unlike the theatre loader, this list is also emptied when the request is sent, and
        // again in the callback before adding. The cinema tab shows nothing until the reply arrives.
        mCinemaList.clear();
        Map map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // Type "3" selects cinema addresses. The add button sends the same value as addressType
        // when state is 2.
        map.put("address_type", "3");
        map.put("ownerId", "");
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_user/getAppCinemaTheaterdeliveryInfo.action")
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                hideProgress();
                // The Gson model for this reply is BeanCinemaAdressInfo. Its ListBean rows are
                // what AdapterCinemaEquipmentList shows.
                if (ParseJson.dataStatus(json)) {
                    BeanCinemaAdressInfo beanCinemaAdressInfo = new Gson().fromJson(json, BeanCinemaAdressInfo.class);
                    mCinemaList.clear();
                    mCinemaList.addAll(beanCinemaAdressInfo.getList());
                    Log.d("影院数据长度", mCinemaList.size() + "");
                    adapterCinemaEquipmentList.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideProgress();
            }
        });
    }

    /**
     * 获取个人地址的数据
     */
    public void initPersonalEquitmentData() {
        Map map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // Personal addresses use a separate endpoint with address_type "1" and no ownerId
        // parameter.
        map.put("address_type", "1");
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_user/getPersonalDeliveryInfo.action")
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                hideProgress();
                if (ParseJson.dataStatus(json)) {
                    // The list is cleared only inside the success branch. Because the hall tab
                    // does not clear it beforehand, a rejected reply leaves the earlier personal
                    // rows in place.
                    mList.clear();
                    BeanPersonalAddress beanPersonalAddress = new Gson().fromJson(json, BeanPersonalAddress.class);
                    mList.addAll(beanPersonalAddress.getList());
                    adapterAddPersonalAddress.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideProgress();
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        theatre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab handler follows the same order: set state, attach that tab's adapter,
                // start its loader, then move the underline and red text colour to the tapped tab.
                state = 1;
                bottom_add.setText("添加新地址");
                equitmentListView.setAdapter(adapterThreaterEquipmentList);
                // The backing list is emptied before reloading, so only rows from the new reply
                // are added back.
                mThreaterList.clear();
                initThreaterEquitmentData();
                threater_line.setVisibility(View.VISIBLE);
                cinema_line.setVisibility(View.INVISIBLE);
                hall_line.setVisibility(View.INVISIBLE);
                equitmentListView.setVisibility(View.VISIBLE);
                theatre.setTextColor(getResources().getColor(R.color.red_font));
                cinema.setTextColor(getResources().getColor(R.color.text_black));
                hall.setTextColor(getResources().getColor(R.color.text_black));

            }
        });
        cinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                state = 2;
                bottom_add.setText("添加新地址");
                equitmentListView.setAdapter(adapterCinemaEquipmentList);
                // The cinema list is cleared here and again inside initCinemaEquitmentData before
                // the request is sent.
                mCinemaList.clear();
                initCinemaEquitmentData();
                threater_line.setVisibility(View.INVISIBLE);
                cinema_line.setVisibility(View.VISIBLE);
                hall_line.setVisibility(View.INVISIBLE);
                equitmentListView.setVisibility(View.VISIBLE);
                theatre.setTextColor(getResources().getColor(R.color.text_black));
                cinema.setTextColor(getResources().getColor(R.color.red_font));
                hall.setTextColor(getResources().getColor(R.color.text_black));
            }
        });
        hall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                state = 3;
                bottom_add.setText("添加新地址");
                // Unlike the other two tabs, this one does not clear mList before loading.
                equitmentListView.setAdapter(adapterAddPersonalAddress);
                initPersonalEquitmentData();
                threater_line.setVisibility(View.INVISIBLE);
                cinema_line.setVisibility(View.INVISIBLE);
                hall_line.setVisibility(View.VISIBLE);
                equitmentListView.setVisibility(View.VISIBLE);
                theatre.setTextColor(getResources().getColor(R.color.text_black));
                cinema.setTextColor(getResources().getColor(R.color.text_black));
                hall.setTextColor(getResources().getColor(R.color.red_font));
            }
        });
        addCinemaEquitment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras depend on state. For example, after the cinema tab is tapped (state
                // 2), AddAddressActivity gets isCinema "2" and addressType "3", matching the
                // address_type the cinema loader queries. Every address field is passed empty, so
                // the screen opens for a new entry.
                if (state == 1) {  //院线地址
                    Intent intent = new Intent(PersonalAddressActivity.this, AddAddressActivity.class);
                    intent.putExtra("shouhuoren", "");
                    intent.putExtra("lianxifangshi", "");
                    intent.putExtra("suozaidiqu1", "");
                    intent.putExtra("suozaidiqu2", "");
                    intent.putExtra("suozaidiqu3", "");
                    intent.putExtra("suozaidiqu4", "");
                    intent.putExtra("xiangxidizhi", "");
                    intent.putExtra("youzhengbianma", "");
                    intent.putExtra("addressId", "");
                    intent.putExtra("ownerId", "");
                    intent.putExtra("biaoqian", "1");
                    // Theatre and cinema both pass state "1". The personal branch passes "3".
                    intent.putExtra("state", "1");
                    intent.putExtra("isCinema", "1");
                    intent.putExtra("addressType", "4");
                    startActivity(intent);
                } else if (state == 2) {     //影院地址
                    Intent intent = new Intent(PersonalAddressActivity.this, AddAddressActivity.class);
                    intent.putExtra("shouhuoren", "");
                    intent.putExtra("lianxifangshi", "");
                    intent.putExtra("suozaidiqu1", "");
                    intent.putExtra("suozaidiqu2", "");
                    intent.putExtra("suozaidiqu3", "");
                    intent.putExtra("suozaidiqu4", "");
                    intent.putExtra("xiangxidizhi", "");
                    intent.putExtra("youzhengbianma", "");
                    intent.putExtra("ownerId", "");
                    intent.putExtra("biaoqian", "1");
                    intent.putExtra("state", "1");
                    intent.putExtra("isCinema", "2");
                    intent.putExtra("addressType", "3");
                    startActivity(intent);
                } else {      //个人地址
                    Intent intent = new Intent(PersonalAddressActivity.this, AddAddressActivity.class);
                    intent.putExtra("shouhuoren", "");
                    intent.putExtra("lianxifangshi", "");
                    intent.putExtra("suozaidiqu1", "");
                    intent.putExtra("suozaidiqu2", "");
                    intent.putExtra("suozaidiqu3", "");
                    intent.putExtra("suozaidiqu4", "");
                    intent.putExtra("xiangxidizhi", "");
                    intent.putExtra("youzhengbianma", "");
                    intent.putExtra("ownerId", "");
                    intent.putExtra("biaoqian", "1");
                    intent.putExtra("state", "3");
                    intent.putExtra("isCinema", "3");
                    intent.putExtra("addressType", "1");
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three lists are refreshed whenever the activity comes back to the foreground,
        // including after AddAddressActivity closes, not just the tab on screen.
        initThreaterEquitmentData();
        initCinemaEquitmentData();
        initPersonalEquitmentData();

    }

    /**
     * Left empty. Loading is driven by initData, the tab clicks and onResume.
     */
    @Override
    protected void connectNetLoadData() {

    }
}
