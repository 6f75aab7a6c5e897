/*
 * Shows the details of a complaint filed against an order and lets the user withdraw it, contact
 * support or file it again. initView inflates the content layout into an XScrollView with both
 * pull gestures turned off and finds the views. initData then posts the orderId to the
 * findComplaint endpoint and fills those views from the parsed response. The bean field is set
 * only after that response succeeds, so the contact-support click depends on the lookup having
 * completed. Withdrawing posts a state change and, on success, closes the screen and sets
 * Constant.ORDER_FRESH.
 */
package com.melremex.mvm.activity.my.order;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterCompliantStatePic;
import com.melremex.mvm.bean.BeanCompliantFailSucceess;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CompliantFailActivity extends BaseActivity{
    private TextView shopName,orderNum,orderPrice,compliantReason,compliantExpliant;
    private TextView backTitle,backTime,lastTime;
    private TextView cancleCompliant,uppingzheng,againApply,connectService;
    private RecyclerView recyclerView;
    private AdapterCompliantStatePic adapter;
    private List<String> list=new ArrayList<>();
    String orderId;
    private RelativeLayout compliantFailLayout,bottomLayout;
    private LinearLayout waitHandleLayout;
    private BeanCompliantFailSucceess bean;
    private View view;
    private XScrollView xScrollView;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.compliant_state_xscroll_view,true,"投诉",this);
        xScrollView= (XScrollView) findViewById(R.id.xscroll_view);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // The content is inflated with no parent and handed to the scroll view, so every view
        // inside it must be found through view rather than through the activity.
        view = LayoutInflater.from(this).inflate(R.layout.activity_compliant_fail,null);
        xScrollView.setView(view);
        // bottomLayout and the two buttons below it are looked up on the activity itself, so they
        // sit in the outer layout rather than in the scrolled content.
        bottomLayout=(RelativeLayout) findViewById(R.id.bottom_layout);
        compliantFailLayout=(RelativeLayout) view.findViewById(R.id.fail_layout);
        waitHandleLayout=(LinearLayout) view.findViewById(R.id.wait_handle_layout);
        againApply=(TextView) findViewById(R.id.apply_again);
        connectService=(TextView) findViewById(R.id.connect_service);
        shopName=(TextView) view.findViewById(R.id.shop_name);
        orderNum=(TextView) view.findViewById(R.id.order_number);
        orderPrice=(TextView) view.findViewById(R.id.order_price);
        backTitle=(TextView) view.findViewById(R.id.compliant_fail);
        backTime=(TextView) view.findViewById(R.id.compliant_fail_reason);
        lastTime=(TextView) view.findViewById(R.id.last_time);
        cancleCompliant=(TextView) view.findViewById(R.id.cancle_compliant);
        uppingzheng=(TextView) view.findViewById(R.id.up_pingzheng);
        compliantReason=(TextView) view.findViewById(R.id.compliant_reason);
        compliantExpliant=(TextView) view.findViewById(R.id.compliant_explain);
        recyclerView=(RecyclerView) view.findViewById(R.id.pic_choose_recycler);
        // Only these three views are passed to initListeners, matching the three ids that onClick
        // handles; uppingzheng is used only as a label.
        initListeners(cancleCompliant,againApply,connectService);
    }

    @Override
    protected void initData() {
        // The same orderId is sent to both requests and passed on when the user applies again.
        orderId=getIntent().getStringExtra("orderId");
        // The adapter is built over the list field, so appending to list and then calling
        // notifyDataSetChanged is how the voucher images appear.
        adapter=new AdapterCompliantStatePic(this,list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        Map<String,String> map = new HashMap<>();
        map.put("orderId",orderId);
        OkGo.<String>post(UrlCollect.HOST +"mvm_order/complaint/findComplaint")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // When ParseJson.dataStatus rejects the response, only a toast is shown
                        // and every view keeps its layout defaults.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(CompliantFailActivity.this, "暂无数据");
                        } else {
                            bean = new Gson().fromJson(s, BeanCompliantFailSucceess.class);
                            shopName.setText("卖家店铺：" + bean.getSupportVO().getOrderInfoVO().getShopName());
                            orderNum.setText("订单编号：" + bean.getSupportVO().getOrderInfoVO().getOrderId());
                            orderPrice.setText(Html.fromHtml("订单金额：<font color='#ea1f26'>¥" + FormatStr.keepTwo(String.valueOf(bean.getSupportVO().getOrderInfoVO().getOrderAmount())) + "</font>"));
                            // States 24010 and 24020 show the waiting layout and hide both the
                            // fail layout and the bottom bar. Any other state shows the fail
                            // layout and bottom bar, so apply-again and contact-support can only
                            // be reached then.
                            if (bean.getSupportVO().getComplaintState().equals("24010")||bean.getSupportVO().getComplaintState().equals("24020")){
                                compliantFailLayout.setVisibility(View.GONE);
                                waitHandleLayout.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.GONE);
                            }else {
                                compliantFailLayout.setVisibility(View.VISIBLE);
                                waitHandleLayout.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.VISIBLE);
                                // For 24030 the title reads as a failed complaint and includes
                                // refusedTime. Every other non-waiting state shows the withdrawn
                                // text instead.
                                if (bean.getSupportVO().getComplaintState().equals("24030")) {
                                    backTitle.setText("投诉失败");
                                    backTime.setText("商家于" + Constant.isEmpty(bean.getSupportVO().getRefusedTime()) + "驳回了您的申请");
                                } else {
                                    backTitle.setText("撤销投诉");
                                    backTime.setText("投诉已撤销");
                                }
                            }
                            // The remaining time is set only when Constant.isEmpty returns a
                            // non-empty refund time; otherwise lastTime keeps its layout text.
                            if (!Constant.isEmpty(bean.getSupportVO().getOrderInfoVO().getRefundTime()).equals("")){
                                lastTime.setText("还剩" + DateGetUtils.dateAddSubDayAndHour(Constant.isEmpty(bean.getSupportVO().getOrderInfoVO().getRefundTime())));
                            }
                            compliantReason.setText("投诉原因：" + bean.getSupportVO().getSubmitReason());
                            compliantExpliant.setText("投诉说明：" + bean.getSupportVO().getSubmitDescrible());
                            // Each voucher string is appended to the shared list. When there are
                            // none, the image row is hidden and the label states that no voucher
                            // was uploaded.
                            if (bean.getSupportVO().getSubmitVoucherVO().size() != 0) {
                                for (String voucher : bean.getSupportVO().getSubmitVoucherVO()) {
                                    list.add(voucher);
                                }
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                uppingzheng.setText("上传凭证：无");
                            }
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
            case R.id.cancle_compliant:
                Map<String, String> map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("userId", Constant.getUserInfo("id"));
                // The withdraw request sends state code 24040 together with the order id and the
                // logged-in user's id.
                map.put("complaintState", "24040");
                OkGo.<String>post(UrlCollect.HOST + "mvm_order/complaint/sellerHandling")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("====****", "====" + s);
                                if (!ParseJson.dataStatus(s)) {
                                    Constant.showToast(CompliantFailActivity.this, "暂无数据");
                                } else {
                                    // Once the activity is finished, ORDER_FRESH is raised so that
                                    // order screens can reload; the toast still uses this activity
                                    // as its context.
                                    finish();
                                    Constant.ORDER_FRESH = true;
                                    Constant.showToast(CompliantFailActivity.this, "撤销成功");
                                }
                            }
                        });
                break;
            case R.id.connect_service:
                // Order type 00101 maps to "1", 00102 to "8" and 00103 to "10". Any other type
                // leaves typeNum null, which string concatenation writes into the URL as "null".
                String typeNum = null;
                if (Constant.isEmpty(bean.getSupportVO().getOrderInfoVO().getOrderType()).equals("00101")) {
                    typeNum = "1";
                } else if (Constant.isEmpty(bean.getSupportVO().getOrderInfoVO().getOrderType()).equals("00102")) {
                    typeNum = "8";
                } else if (Constant.isEmpty(bean.getSupportVO().getOrderInfoVO().getOrderType()).equals("00103")) {
                    typeNum = "10";
                }
                Intent intent1 = new Intent(this, WebViewLoadActivity.class);
                intent1.putExtra("title", "聊天界面");
                // The chat page is given as a relative path. The user name is Uri-encoded, and the
                // product id comes from the first product entry, so this needs a loaded bean with
                // at least one product.
                intent1.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=&productId=" + bean.getSupportVO().getOrderInfoVO().getProductVO().get(0).getProductId() + "&type=platform&toUserId=&productType=" + typeNum + "&init=0");
                intent1.putExtra("title_state", false);
                startActivity(intent1);
                break;
            case R.id.apply_again:
                Intent complaintIntent = new Intent(this, CompliantActivity.class);
                // The screen is finished after starting the new complaint, so pressing back from
                // there does not return here.
                complaintIntent.putExtra("orderId", "" + orderId);
                startActivity(complaintIntent);
                finish();
                break;
        }
    }
}
