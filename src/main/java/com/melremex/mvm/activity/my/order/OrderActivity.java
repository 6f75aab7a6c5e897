/*
 * Hosts the user's order lists as six tab fragments and runs the bank-card payment flow for
 * orders. initView builds the fragments in the same order as title and opens the tab named by the
 * "page" extra. UPPay stores the order id and amount, asks the server for a queryId and hands it
 * to UPPayAssistEx; the outcome comes back through onActivityResult. That callback copies the
 * outcome and the stored values into WXPayEntryActivity's static fields and opens that screen, so
 * UPPay must have run first for orderId and totalMoney to be filled.
 */
package com.melremex.mvm.activity.my.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterViewPagerFragment;
import com.melremex.mvm.fragment.order.FragmentOrderTotal;
import com.melremex.mvm.fragment.order.FragmentWaitAccept;
import com.melremex.mvm.fragment.order.FragmentWaitCalculate;
import com.melremex.mvm.fragment.order.FragmentWaitIssue;
import com.melremex.mvm.fragment.order.FragmentWaitPay;
import com.melremex.mvm.fragment.order.FragmentWaitSend;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.widget.ViewPagerNoSlide;
import com.melremex.mvm.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPagerNoSlide viewPager;
    private ImageView back;
    private AdapterViewPagerFragment adapterPager;
    private List<Fragment> fragmentList=new ArrayList<>();
    private int resumeNum;
    /**
     * These constants are one greater than the matching index in fragmentList; for example,
     * WAIT_PAY is 2 while FragmentWaitPay sits at index 1.
     */
    public static final int TOTAL=1;
    public static final int WAIT_PAY=2;
    public static final int WAIT_SEND=3;
    public static final int WAIT_ACCEPT=4;
    public static final int WAIT_CALCULATE=5;
    public static final int WAIT_ISSUE=6;
    /**
     * Titles line up index by index with fragmentList, and the adapter receives both.
     */
    private String[] title={"全部","待付款","待发货", "待收货","待结算","待评价"};
    String page;
    String orderId;
    String totalMoney;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_order,false,"",this);
        back= (ImageView) findViewById(R.id.back_pic);
        page=getIntent().getStringExtra("page");
        viewPager= (ViewPagerNoSlide) findViewById(R.id.viewpager);
        viewPager.setScanScroll(false);
        fragmentList.add(new FragmentOrderTotal());
        fragmentList.add(new FragmentWaitPay());
        fragmentList.add(new FragmentWaitSend());
        fragmentList.add(new FragmentWaitAccept());
        fragmentList.add(new FragmentWaitCalculate());
        fragmentList.add(new FragmentWaitIssue());
        //给ViewPager设置适配器
        adapterPager = new AdapterViewPagerFragment(getSupportFragmentManager(),fragmentList,title);
        viewPager.setAdapter(adapterPager);
        // A limit of 6 exceeds the 5 neighbours any tab can have, so all six fragments stay alive
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(6);

        //将TabLayout和ViewPager关联起来。
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        // "page" is read as a 0-based tab index, so "2" opens the third tab. A missing or
        // non-numeric extra makes Integer.parseInt throw NumberFormatException.
        viewPager.setCurrentItem(Integer.parseInt(page));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    public int getResumeNum() {
        return resumeNum;
    }

    public void setResumeNum(int resumeNum) {
        this.resumeNum=resumeNum;
    }

    /**
     * Adds one to the counter, for callers that count repeated resumes.
     */
    public void setResumeNumPP(){
        this.resumeNum=resumeNum+1;
    }
    /**
     * The arguments are stored in fields because onActivityResult later forwards them to the
     * result screen.
     */
    public void UPPay(final String orderId, String totalMoney){
        this.orderId=orderId;
        this.totalMoney=totalMoney;
        Map<String, String> map = new HashMap<>();
        map.put("orderId", ""+orderId);
        map.put("txnAmt", totalMoney);
        OkGo.<String>post("http://www.store.example:8080/pay/bankPay/AppPay")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===","====*****"+s);
                        if (ParseJson.dataStatus(s)){
                            try {
                                JSONObject ob=new JSONObject(s);
                                // The server's queryId is passed to the SDK along with "00". A
                                // response without queryId lands in the catch block and shows a
                                // retry toast.
                                UPPayAssistEx.startPayByJAR(OrderActivity.this, OrderActivity.class, null, null, ob.getString("queryId"), "00");
                            }catch (Exception e){
                                e.printStackTrace();
                                showToast("请求失败，请重试");
                            }
                        }else {
                            showToast("支付信息获取失败，请重试");
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {

                    }
                });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
        } else {
            // The pay_result values success, fail and cancel each set a PAY_STATE text. Any other
            // value leaves PAY_STATE as it was, but the result screen still opens.
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                    } catch (JSONException e) {
                    }
                }
                WXPayEntryActivity.PAY_STATE="支付成功";
            } else if (str.equalsIgnoreCase("fail")) {
                WXPayEntryActivity.PAY_STATE="支付失败";
            } else if (str.equalsIgnoreCase("cancel")) {
                WXPayEntryActivity.PAY_STATE="取消支付";
            }
            // These static fields are how the result screen learns the payment type, origin,
            // amount and order, so they must be set before it starts.
            WXPayEntryActivity.PAY_TYPE="UPPay";
            WXPayEntryActivity.USER_TYPE="buyer";
            WXPayEntryActivity.COME_ACTIVITY="FragmentOrderTotal";
            WXPayEntryActivity.TOTAL_MONEY=totalMoney;
            WXPayEntryActivity.ORDER_ID=orderId;
            WXPayEntryActivity.ORDER_WAIT_PAY="order_wait_pay";
            // Request code 1 routes that screen's result back into this method, where a null data
            // intent is ignored.
            startActivityForResult(new Intent(this,WXPayEntryActivity.class),1);
        }
    }
}
