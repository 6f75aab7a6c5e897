/*
 * Shows the seat details for one box office entry and sell time in a read-only list. onCreate
 * builds the list with pulling disabled and then calls loadData once. loadData posts both values,
 * parses the response with Gson and appends the rows to the list it shares with the adapter.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogCalculateDetailSeat;
import com.melremex.mvm.bean.BeanCalculateDetailSeat;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogCalculateDetailSeat extends Dialog implements View.OnClickListener {
    private XListView xlistView;
    private Activity context;
    private AdapterDialogCalculateDetailSeat adapter;
    private List<BeanCalculateDetailSeat.ListMapBean> list = new ArrayList<>();
    String boxOfficeId;
    String sellTime;


    public DialogCalculateDetailSeat(Activity context, String boxOfficeId, String sellTime) {
        super(context, R.style.dialog);
        this.context = context;
        this.boxOfficeId = boxOfficeId;
        this.sellTime = sellTime;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calculate_detail_seat);
        xlistView = (XListView) findViewById(R.id.xList_view);
        // Both pull gestures are off, so the single request made from onCreate is the only load;
        // nothing refreshes or pages the list afterwards.
        xlistView.setPullLoadEnable(false);
        xlistView.setPullRefreshEnable(false);
        adapter = new AdapterDialogCalculateDetailSeat(context, list);
        xlistView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string means a null id or time is sent as the text "null"
        // instead of being dropped.
        map.put("boxOfficeId", "" + boxOfficeId);
        map.put("sellTime", "" + sellTime);
        OkGo.post(UrlCollect.HOST + "mvm_order/boxOffice/lookSeat").tag(this)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // On a failed status a toast is shown and no rows are added.
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(context, "暂无数据");
                } else {
                    BeanCalculateDetailSeat bean = new Gson().fromJson(s, BeanCalculateDetailSeat.class);
                    list.addAll(bean.getListMap());
                    adapter.notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Only the view with id sure is handled, and it closes the dialog; clicks from any other
        // view do nothing.
        switch (v.getId()) {
            case R.id.sure:
                dismiss();
                break;
        }

    }
}
