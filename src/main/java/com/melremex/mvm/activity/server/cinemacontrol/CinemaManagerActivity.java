/*
 * Lists theaters fetched from the findAllTheater endpoint in a ListView, and opens
 * AddEditCinemaActivity in add mode from the add button. The adapter is built once in initView
 * around the list field, so later loads only change that list's contents and call
 * notifyDataSetChanged. initData posts the request, and onResume calls it again, so the list is
 * fetched anew each time the page comes back to the front.
 */
package com.melremex.mvm.activity.server.cinemacontrol;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterCinemaManager;
import com.melremex.mvm.bean.BeanCinemaManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  影院管理
 * */
public class CinemaManagerActivity extends BaseActivity {


    private ListView listView;
    private AdapterCinemaManager adapter;
    /**
     * Shared with AdapterCinemaManager and never reassigned, so the adapter keeps reading the same
     * list while its contents are swapped.
     */
    private List<BeanCinemaManager.ListBean> list=new ArrayList<BeanCinemaManager.ListBean>();
    private TextView add;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_cinema_manager, true, "影院管理", this);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new AdapterCinemaManager(this, list);
        listView.setAdapter(adapter);
        add = (TextView) findViewById(R.id.add);
        initListeners(add);
    }

    @Override
    protected void initData() {
        // The POST carries no parameters; the tag groups the request under this activity in OkGo.
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/theater/findAllTheater")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // When the status check fails, only a toast is shown and the list stays as
                        // it was.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(CinemaManagerActivity.this, "暂无数据");
                        } else {
                            BeanCinemaManager beanCinemaManager = new Gson().fromJson(s, BeanCinemaManager.class);
                            // Cleared when a good reply arrives, so the loads of onCreate and
                            // onResume each replace the rows instead of appending a second copy.
                            list.clear();
                            list.addAll(beanCinemaManager.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.add:
                // Add mode: the five name and id extras are sent as empty strings rather than left
                // out.
                Intent i = new Intent(this, AddEditCinemaActivity.class);
                i.putExtra("type", "add");
                i.putExtra("cinemaName", "");
                i.putExtra("cinemaId", "");
                i.putExtra("theaterName", "");
                i.putExtra("theaterNum", "");
                i.putExtra("theaterId", "");
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the front, for example after the add page finishes.
        initData();
    }
}
