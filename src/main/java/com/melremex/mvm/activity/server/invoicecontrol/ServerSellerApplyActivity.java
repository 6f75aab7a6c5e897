/*
 * Loads the seller invoice application records and shows them in a ListView. initView hands mList
 * to AdapterServerSellerApply and attaches that adapter to the list. initData posts fixed filter
 * parameters to the seller invoice endpoint. On success it appends the parsed records to that same
 * list object and then notifies the adapter.
 */
package com.melremex.mvm.activity.server.invoicecontrol;

import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerSellerApply;
import com.melremex.mvm.bean.BeanSellerApply;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ServerSellerApplyActivity extends BaseActivity {

    private ListView seller_apply_listView;
    private AdapterServerSellerApply adapterServerSellerApply;
    /**
     * Created at field initialisation, so it already exists when initView passes it to the
     * adapter; only the callback in initData adds to it.
     */
    private List<BeanSellerApply.DataBean.ResDataBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_seller_apply, true, "卖家申请记录", this);
        seller_apply_listView = (ListView) findViewById(R.id.seller_apply_listView);
        adapterServerSellerApply = new AdapterServerSellerApply(this, mList);
        seller_apply_listView.setAdapter(adapterServerSellerApply);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        Map<String, String> mMap = new HashMap<>();
        // Both request parameters are fixed string values; this screen sends no user-chosen
        // filter.
        mMap.put("invoiceState", "0");
        mMap.put("isPage", "0");
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/SellerInvoice/getCmsInvoice")
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)){
                            BeanSellerApply beanSellerApply = new Gson().fromJson(s, BeanSellerApply.class);
                            // Records are added to the existing contents without clearing them
                            // first, so a repeated request would list each record again.
                            mList.addAll(beanSellerApply.getData().getResData());
                            // Called after the list has changed, so the ListView redraws with the
                            // newly added rows.
                            adapterServerSellerApply.notifyDataSetChanged();
                        }
                    }
                });
    }
}
