/*
 * Shows the order lines of one invoice. It posts the "shopId" and "invoiceId" intent extras with
 * isPage "N" and adds the returned lines to the list behind the adapter. initData builds the
 * adapter before sending the request, so the reply only has to update mList and notify the
 * adapter.
 */
package com.melremex.mvm.activity.server.invoicecontrol;

import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerInvoceOrderDetails;
import com.melremex.mvm.bean.BeanInvoceControlDetails;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ServerInvoceControlOrderActivity extends BaseActivity {


    private ListView order_listview;
    private AdapterServerInvoceOrderDetails adapterServerInvoceOrderDetails;
    /**
     * Starts empty and is shared with the adapter, so adding to it and then notifying is enough to
     * update the screen.
     */
    private List<BeanInvoceControlDetails.DataBean.ResDataBean> mList=new ArrayList<>();


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_invoce_control_order, true, "订单详情", this);
        order_listview = (ListView) findViewById(R.id.order_listview);
    }

    @Override
    protected void initData() {
        // Needs order_listview from initView, so initView has to run first.
        adapterServerInvoceOrderDetails = new AdapterServerInvoceOrderDetails(this,mList);
        order_listview.setAdapter(adapterServerInvoceOrderDetails);

        Map<String,String> map =new HashMap<>();
        map.put("shopId",getIntent().getStringExtra("shopId"));
        map.put("invoiceId",getIntent().getStringExtra("invoiceId"));
        map.put("isPage","N");
        OkGo.post(UrlCollect.HOST + "mvm_order/SellerInvoice/getCmsInvoiceDetail").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                 Gson gson =new Gson();
                    BeanInvoceControlDetails beanInvoceControlDetails =gson.fromJson(s,BeanInvoceControlDetails.class);
                    // Adds the reply's lines to mList without clearing it first, so the screen
                    // shows the lines from every reply this activity has received. A failed status
                    // check leaves the list as it was.
                    mList.addAll(beanInvoceControlDetails.getData().getResData());
                    adapterServerInvoceOrderDetails.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void connectNetLoadData() {

    }
}
