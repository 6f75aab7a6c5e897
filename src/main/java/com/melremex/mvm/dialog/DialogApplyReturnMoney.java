/*
 * Lists refund reasons fetched from the server and reports the one the user picks. The list field
 * is shared with the adapter: loadData appends the parsed reasons to it and then notifies the
 * adapter. A pick made in the adapter is forwarded through BackDReason to whoever called
 * setBackDReason. The fetch starts from onCreate, so the list stays empty until the response
 * arrives.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogReturnMoney;
import com.melremex.mvm.bean.BeanDialogApplyReturnMoney;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogApplyReturnMoney extends Dialog {
    private Activity context;
    private TextView close;
    private AdapterDialogReturnMoney adapter;
    private ListView listView;
    private List<BeanDialogApplyReturnMoney.CodeInfoVOListBean> list = new ArrayList<>();
    private String reason;
    private String type;

    /**
     * The reason string is passed to the adapter unchanged, and type is sent as the request's list
     * parameter.
     */
    public DialogApplyReturnMoney(Activity context, String reson, String type) {
        super(context, R.style.dialog);
        this.context = context;
        this.reason = reson;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_return_money);
        init();
    }

    private void init() {
        close = (TextView) findViewById(R.id.close);
        listView = (ListView) findViewById(R.id.back_reason_listview);
        adapter = new AdapterDialogReturnMoney(context, list,reason);
        listView.setAdapter(adapter);
        // Bridges the adapter's own callback to the dialog's BackDReason, so backDReason has to be
        // set before the user picks a row.
        adapter.setBackReason(new AdapterDialogReturnMoney.BackReason() {
            @Override
            public void reason(String reason,String id) {
                backDReason.reason(reason,id);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than dismiss, so any cancel listener set on the dialog also
                // runs.
                cancel();
            }
        });
        loadData();
    }


    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("list", type);
        // Tagged with the dialog, so OkGo can cancel the request by this tag.
        OkGo.post(UrlCollect.HOST + "mvm_order/support/getRefundReason").tag(this)
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // When the status check fails, a toast is shown and the list keeps its current
                // contents.
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(context, "暂无数据");
                } else {
                    BeanDialogApplyReturnMoney bean = new Gson().fromJson(s, BeanDialogApplyReturnMoney.class);
                    list.addAll(bean.getCodeInfoVOList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    private BackDReason backDReason;

    public interface BackDReason {
        void reason(String reason,String id);
    }

    public void setBackDReason(BackDReason backDReason) {
        this.backDReason = backDReason;
    }
}
