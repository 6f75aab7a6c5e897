/*
 * Shows one order's audit details and lets the reviewer approve or reject it. initView builds the
 * screen inside a scroll view with both pull gestures off, binds the adapter to the shared list
 * and wires the reason box's counter. initData then fetches the order by the intent's orderId and
 * fills the header lines and the list. The two buttons post either a rejection carrying the typed
 * reason or an approval. The activity finishes only when the reply passes ParseJson.dataStatus;
 * otherwise it stays open.
 */
package com.melremex.mvm.activity.server.ordercontrol;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOrderAuditDetail;
import com.melremex.mvm.bean.BeanOrderAuditDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单审核详情
 */
public class OrderAuditDetailActivity extends BaseActivity {
    private XScrollView xScrollView;
    private View view;
    private TextView cinemaName;
    private TextView theaterName;
    private TextView ticketName;
    private ListViewInScrollView listView;
    /**
     * The adapter is built on this same list object, so rows appear by filling it in place and
     * calling notifyDataSetChanged. Assigning a new list here would leave the adapter on the old
     * one.
     */
    private List<BeanOrderAuditDetail.OrderDetailListBean> list = new ArrayList<>();
    private AdapterOrderAuditDetail adapter;
    private EditText editText;
    private TextView fontNum;
    private TextView refuse;
    private TextView agree;
    /**
     * Read from the intent in initView and reused by the load, reject and approve requests.
     */
    String orderId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view_order_audit_detail, true, "审核", this);
        orderId = getIntent().getStringExtra("orderId");
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Pull-to-refresh and load-more are both off, so the order is fetched only once, in
        // initData.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // The content layout is inflated without a parent and handed to the scroll view. That is
        // why the fields below are looked up on view rather than on the activity.
        view = LayoutInflater.from(this).inflate(R.layout.activity_order_audit_detail, null);
        xScrollView.setView(view);
        cinemaName = (TextView) view.findViewById(R.id.cinema);
        theaterName = (TextView) view.findViewById(R.id.theater);
        ticketName = (TextView) view.findViewById(R.id.ticket);
        listView = (ListViewInScrollView) view.findViewById(R.id.list_view);
        adapter = new AdapterOrderAuditDetail(this, list);
        listView.setAdapter(adapter);
        editText = (EditText) view.findViewById(R.id.comment_content);
        fontNum = (TextView) view.findViewById(R.id.letter_lengh);
        // The refuse and agree buttons are found on the activity's own layout, not on the inflated
        // content view.
        refuse = (TextView) findViewById(R.id.refuse);
        agree = (TextView) findViewById(R.id.agree);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of 20 characters remain; for example, 5 typed characters give
                // "15". The count is read from the EditText rather than from s, which holds the
                // same text here.
                fontNum.setText(20 - editText.getText().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initListeners(refuse, agree);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkGo.post(UrlCollect.HOST + "mvm_order/CMSOrder/orderAudit")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("====", "====" + s);
                        // When the reply is not accepted, only a toast is shown; the header lines
                        // and the list keep their initial content.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(OrderAuditDetailActivity.this, "暂无数据");
                        } else {
                            BeanOrderAuditDetail bean = new Gson().fromJson(s, BeanOrderAuditDetail.class);
                            // Rows are appended to whatever the list already holds. The header
                            // lines prefix the circuit name, theater name and theater number with
                            // fixed labels.
                            list.addAll(bean.getOrderDetailList());
                            adapter.notifyDataSetChanged();
                            cinemaName.setText("院线：" + bean.getCircuitName());
                            theaterName.setText("影院：" + bean.getTheaterName());
                            ticketName.setText("售票：" + bean.getTheaterNum());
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
            case R.id.refuse://驳回
                // A rejection is sent only with a non-empty reason. The text is not trimmed, so
                // whitespace alone is accepted as a reason.
                if (editText.getText().toString().equals("")) {
                    Constant.showToast(this, "请输入驳回理由");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", orderId);
                    map.put("refusalReason", editText.getText().toString());
                    OkGo.post(UrlCollect.HOST + "mvm_order/CMSOrder/orderAuditFail")
                            .tag(this)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    if (ParseJson.dataStatus(s)) {
                                        Constant.showToast(OrderAuditDetailActivity.this, "驳回");
                                        finish();
                                    }
                                }
                            });
                }
                break;
            case R.id.agree:
                Map<String, String> mapAgree = new HashMap<>();
                mapAgree.put("orderId", orderId);
                // Approval goes through the general order-state endpoint with identity "svc" and
                // no reason, so any text in the box is ignored.
                mapAgree.put("identity", "svc");
                OkGo.post(UrlCollect.HOST + "mvm_order/order/updateOrderState")
                        .tag(this)
                        .params(mapAgree)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (ParseJson.dataStatus(s)) {
                                    Constant.showToast(OrderAuditDetailActivity.this, "通过");
                                    finish();
                                }
                            }
                        });
                break;
        }
    }
}
