/*
 * Links a NOC cinema to an MVM theater. The user picks an MVM chain from a dropdown fed by
 * getCinema requests, then a theater from a second dropdown fed by getTheater for that chain and
 * filtered locally by the typed text. Leaving the chain field or opening the theater dropdown runs
 * checkCinemaId, which maps the typed chain name to an id and fetches that chain's theaters. Save
 * checks all four fields, looks up the theater id by exact name and posts it with nocId to
 * addNocTheater, closing the page on success.
 */
package com.melremex.mvm.activity.server.cinemacontrol;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAddEditTicketCinema;
import com.melremex.mvm.adapter.AdapterAddEditTicketTheater;
import com.melremex.mvm.bean.BeanGetAllCinema;
import com.melremex.mvm.bean.BeanGetTheater;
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
 *  关联影院
 * */
public class TheaterConnectAddActivity extends BaseActivity {


    /**
     * Mode sent by the caller. "edit" fills the two NOC name fields from the intent; any other
     * value leaves them empty. It must not be null, since initView calls equals on it.
     */
    String type;
    String nocCinema;
    String nocTheater;
    String mvmCinema;
    String mvmAddress;
    String mvmShop;
    /**
     * Sent as NOCId on save; the list page passes an empty string in add mode.
     */
    String nocId;
    String cinId;
    String theaterId;
    private EditText nocCinemaNameEd, nocTheaterNameEd, mvmCinemaEd, mvmTheaterShopEd;
    private ImageView mvmCinemaPic, mvmTheaterShopPic;
    private LinearLayout mvmCinemaPullLayout, mvmShopPullLayout;
    private ListView mvmCinemaListView,mvmTheaterListView;
    private TextView save;
    /**
     * Chain rows from the latest getCinema reply whose name matched the current chain text.
     */
    private List<BeanGetAllCinema.ListBean> listCinema=new ArrayList<BeanGetAllCinema.ListBean>();
    /**
     * Theaters currently shown in the dropdown: a filtered copy of listTheaterCopyTotal, rebuilt
     * by the theater field's watcher.
     */
    private List<BeanGetTheater.ListBean> listTheater=new ArrayList<BeanGetTheater.ListBean>();
    /**
     * Every theater of the chosen chain from the last successful getTheater reply; only the filter
     * in the theater watcher reads it.
     */
    private List<BeanGetTheater.ListBean> listTheaterCopyTotal=new ArrayList<BeanGetTheater.ListBean>();
    private AdapterAddEditTicketCinema adapterCinema;
    private AdapterAddEditTicketTheater adapterTheater;
    /**
     * Starts empty and keeps its last matched value. A name that matches no loaded cinema resets
     * it to empty.
     */
    String cinemaId="";

    @Override
    protected void initView() {

        setContentBaseView(R.layout.activity_theater_connect_add, true, "关联影院", this);


        type = getIntent().getStringExtra("type");
        nocCinema = getIntent().getStringExtra("nocCinema");
        nocTheater = getIntent().getStringExtra("nocTheater");
        mvmCinema = getIntent().getStringExtra("mvmCinema");
        mvmAddress = getIntent().getStringExtra("mvmAddress");
        mvmShop = getIntent().getStringExtra("mvmShop");
        nocId=getIntent().getStringExtra("nocId");
        nocCinemaNameEd = (EditText) findViewById(R.id.noc_cinema_name_ed);
        nocTheaterNameEd = (EditText) findViewById(R.id.noc_theater_name_ed);
        mvmCinemaEd = (EditText) findViewById(R.id.mvm_cinema_name_ed);
        mvmTheaterShopEd = (EditText) findViewById(R.id.mvm_theater_shop_name_ed);
        mvmCinemaPic = (ImageView) findViewById(R.id.cinema_pic);
        mvmTheaterShopPic = (ImageView) findViewById(R.id.mvm_theater_shop_pic);
        mvmCinemaPullLayout = (LinearLayout) findViewById(R.id.mvm_cinema_pull_layout);
        mvmShopPullLayout = (LinearLayout) findViewById(R.id.mvm_theater_shop_pull_layout);
        mvmCinemaListView = (ListView) findViewById(R.id.mvm_cinema_list_View);
        mvmTheaterListView = (ListView) findViewById(R.id.mvm_theater_shop_list_View);
        adapterCinema = new AdapterAddEditTicketCinema(this, listCinema);
        mvmCinemaListView.setAdapter(adapterCinema);

        adapterTheater = new AdapterAddEditTicketTheater(this, listTheater);
        mvmTheaterListView.setAdapter(adapterTheater);

        save = (TextView) findViewById(R.id.save);

        if (type.equals("edit")) {
            nocCinemaNameEd.setText(nocCinema);
            nocTheaterNameEd.setText(nocTheater);
        }
        adapterCinema.setAddEQback(new AdapterAddEditTicketCinema.AddEQback() {
            @Override
            public void chooseEQ(String name, String cinemaId) {
                // setText fires the chain watcher at once, which shows the dropdown (the text is
                // not empty) and sends getCinema for the chosen name. Hiding the dropdown after
                // setText keeps it closed.
                mvmCinemaEd.setText(name);
                mvmCinemaPullLayout.setVisibility(View.GONE);
                cinId=cinemaId;
            }
        });
        adapterTheater.setAddEQback(new AdapterAddEditTicketTheater.AddEQback() {
            @Override
            public void chooseEQ(String name, String cinemaId) {
                // The theater watcher never changes dropdown visibility, so the order here does
                // not matter. Setting the text refilters listTheater to names containing the
                // choice.
                mvmShopPullLayout.setVisibility(View.GONE);
                mvmTheaterShopEd.setText(name);
                theaterId=cinemaId;
            }
        });
        mvmCinemaEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The dropdown is shown only while the field has text. Every change sends a new
                // getCinema request, and only a response for the current text updates listCinema.
                if (mvmCinemaEd.getText().toString().length()!=0){
                    mvmCinemaPullLayout.setVisibility(View.VISIBLE);
                }else {
                    mvmCinemaPullLayout.setVisibility(View.GONE);
                }
                // Sent even when the text is empty, which queries getCinema with an empty name, as
                // at startup.
                loadCinemaData(mvmCinemaEd.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        mvmCinemaEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    // Resolves the typed chain to an id and reloads its theaters once the user
                    // leaves the field.
                    checkCinemaId();
                }
            }
        });


        mvmTheaterShopEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A theater can only be typed after a chain is entered; otherwise the shop text is
                // wiped and a toast is shown.
                if (mvmCinemaEd.getText().toString().equals("")) {
                    Constant.showToast(TheaterConnectAddActivity.this, "请选择院线");
                    mvmTheaterShopEd.setText("");
                } else {
                    // Non-empty text keeps only theaters whose name contains it, case-sensitively.
                    // For example, "2" keeps "Hall 2" and "Hall 12" but not "Hall 3".
                    if (mvmTheaterShopEd.getText().toString().length() != 0) {
                        listTheater.clear();
                        Log.i("===", "***aaa***" + mvmTheaterShopEd.getText().toString().length());
                        for (int i1 = 0; i1 < listTheaterCopyTotal.size(); i1++) {
                            Log.i("===", "***bbb***" + listTheaterCopyTotal.get(i1).getTheaterName()+"==="+mvmTheaterShopEd.getText().toString());
                            if (listTheaterCopyTotal.get(i1).getTheaterName()
                                    .contains(mvmTheaterShopEd.getText().toString())) {
                                listTheater.add(listTheaterCopyTotal.get(i1));
                            }
                        }
                    } else {
                        // Empty text shows the full set. checkCinemaId relies on this: it clears
                        // the field after a load so that all theaters are copied into the
                        // dropdown.
                        listTheater.clear();
                        for (int i = 0; i < listTheaterCopyTotal.size(); i++) {
                            listTheater.add(listTheaterCopyTotal.get(i));
                        }
                    }
                    adapterTheater.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Initial fetch with an empty name; the reply check in loadCinemaData passes because the
        // field is still empty.
        loadCinemaData("");
        initListeners(mvmCinemaPic, mvmTheaterShopPic, save);
    }

    /**
     * 获取MVM院线数据的接口
     * */
    private void loadCinemaData(final String cinemaName) {
        Log.i("====","===="+cinemaName);
        Map<String, String> mapCinema = new HashMap<>();
        mapCinema.put("cinemaName", cinemaName);
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/pos/getCinema")
                .tag(this)
                .params(mapCinema)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Trace: the field goes from "A" to "AB", so replies for "A" and "AB" both
                        // arrive. Whatever their order, the "A" reply returns here because it no
                        // longer equals the field text.
                        if (!cinemaName.equals(mvmCinemaEd.getText().toString())) {
                            return;
                        }
                        // A failed status leaves listCinema unchanged and shows a toast.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(TheaterConnectAddActivity.this, "暂无数据");
                        } else {
                            listCinema.clear();
                            BeanGetAllCinema beanCinemaManager = new Gson().fromJson(s, BeanGetAllCinema.class);

                            listCinema.addAll(beanCinemaManager.getList());
                            adapterCinema.notifyDataSetChanged();

                        }
                    }
                });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.save:
                // All four fields must be non-empty. The NOC names are only checked here; just the
                // two ids go into the request.
                if (nocCinemaNameEd.getText().toString().equals("") || nocTheaterNameEd.getText().toString().equals("") || mvmCinemaEd.getText().toString().equals("") || mvmTheaterShopEd.getText().toString().equals("")) {
                    Constant.showToast(this, "请完善信息");
                } else {
                    String MVMId="";
                    // Exact name match against the filtered list, so a name typed by hand must
                    // equal a loaded theater's name. When names repeat, the last match wins.
                    for (int i=0;i<listTheater.size();i++){
                        if (listTheater.get(i).getTheaterName().equals(mvmTheaterShopEd.getText().toString())){
                            MVMId=""+listTheater.get(i).getTheaterId();
                        }
                    }
                    // No exact match, such as typed text that names no loaded theater, stops the
                    // save with a toast.
                    if (MVMId.equals("")){
                        Constant.showToast(this, "请选择影院");
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("NOCId", nocId);
                    map.put("MVMId", MVMId);
                    OkGo.<String>post(UrlCollect.HOST + "mvm_order/theater/addNocTheater")
                            .tag(this)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    // Only a passing status closes the page; otherwise the form
                                    // stays open with no message.
                                    if (ParseJson.dataStatus(s)) {
                                        Constant.showToast(TheaterConnectAddActivity.this, "保存成功");
                                        finish();
                                    }
                                }
                            });
                }
                break;
            case R.id.cinema_pic:
                // Toggles the chain dropdown and closes the theater dropdown, so at most one of
                // them is open.
                if (mvmCinemaPullLayout.getVisibility() == View.VISIBLE) {
                    mvmCinemaPullLayout.setVisibility(View.GONE);
                } else {
                    mvmCinemaPullLayout.setVisibility(View.VISIBLE);
                }
                mvmShopPullLayout.setVisibility(View.GONE);
                break;
            case R.id.mvm_theater_shop_pic:
                // The theater dropdown needs a chain name first.
                if (mvmCinemaEd.getText().toString().equals("")){
                    Constant.showToast(TheaterConnectAddActivity.this, "请选择院线");
                }else {
                    if (mvmShopPullLayout.getVisibility() == View.VISIBLE) {
                        mvmShopPullLayout.setVisibility(View.GONE);
                    } else {
                        mvmShopPullLayout.setVisibility(View.VISIBLE);
                    }
                    mvmCinemaPullLayout.setVisibility(View.GONE);
                    // Refetches theaters for the chain named now, so the dropdown reflects edits
                    // made without leaving the chain field.
                    checkCinemaId();
                }

                break;
        }
    }

    /**
     * 选择影院后影院id
     * */
    private void checkCinemaId() {
        // Needs an exact name match against the cinemas already loaded. The last match wins, and
        // no match empties cinemaId and the theater lists.
        cinemaId="";
        for (int i=0;i<listCinema.size();i++){
            if (mvmCinemaEd.getText().toString().equals(listCinema.get(i).getCinemaName())){
                cinemaId=listCinema.get(i).getCinemaId();
            }
        }
        // With no match, the theater lists are emptied at once. The getTheater request below is
        // still sent, with an empty cinemaId.
        if (cinemaId.equals("")) {
            listTheater.clear();
            listTheaterCopyTotal.clear();
            adapterTheater.notifyDataSetChanged();
        }
        Map<String, String> mapTheater = new HashMap<>();
        mapTheater.put("cinemaId", cinemaId);
        // Fires on each focus loss of the chain field and on each opening of the theater dropdown,
        // so several requests can overlap. Each successful reply replaces both lists.
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/pos/getTheater")
                .tag(this)
                .params(mapTheater)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===","---获取所有影院信息----"+s);
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(TheaterConnectAddActivity.this, "暂无数据");
                        } else {
                            // listTheater is left empty here and refilled by the setText below:
                            // the theater watcher sees empty shop text, copies all of
                            // listTheaterCopyTotal into listTheater and notifies the adapter.
                            listTheater.clear();
                            listTheaterCopyTotal.clear();
                            BeanGetTheater beanCinemaManager = new Gson().fromJson(s, BeanGetTheater.class);

                            listTheaterCopyTotal.addAll(beanCinemaManager.getList());
                            mvmTheaterShopEd.setText("");
                        }
                    }
                });
    }
}
