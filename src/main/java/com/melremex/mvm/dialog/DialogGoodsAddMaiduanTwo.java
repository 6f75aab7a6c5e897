/*
 * Shows a confirmation dialog that lists server-supplied entries for one product, plus cancel and
 * confirm buttons. init binds the list view to an AdapterMaiduanTwo backed by the list field, then
 * loadData posts goodsId as productId. When the response status is "0", Gson parses the response
 * into BeanMaiduanTwo, its entries are appended to that same list, and the adapter is told to
 * redraw. Confirm passes to the SureCallBack without closing the dialog; cancel closes it.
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
import com.melremex.mvm.adapter.AdapterMaiduanTwo;
import com.melremex.mvm.bean.BeanMaiduanTwo;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class DialogGoodsAddMaiduanTwo extends Dialog implements View.OnClickListener {

    private Activity context;
    private String goodsName;
    private String goodsId;
    private TextView titleTv, cancle, call;
    private SureCallBack sureCallBack;
    ListView listView;
    AdapterMaiduanTwo adapterMaiduanTwo;

    /**
     * Shared by the adapter and the network callback: the adapter holds this same instance, so
     * adding to it and calling notifyDataSetChanged is how rows appear.
     */
    private List<BeanMaiduanTwo.ListBean> list = new ArrayList<>();

    public DialogGoodsAddMaiduanTwo(Activity context, String goodsName, String goodsId) {
        super(context, R.style.dialog);
        this.context = context;
        this.goodsName = goodsName;
        this.goodsId = goodsId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_add_maiduan_two);
        init();
    }

    private void init() {
        titleTv = (TextView) findViewById(R.id.title);
        cancle = (TextView) findViewById(R.id.cancle);
        call = (TextView) findViewById(R.id.call_phone);
        listView = (ListView) findViewById(R.id.list_view);
        adapterMaiduanTwo = new AdapterMaiduanTwo(context, list);
        listView.setAdapter(adapterMaiduanTwo);

        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
        loadData();
    }


    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", goodsId);
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/shoppingCart/getBeforeBuyOutInfo")
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Any status other than "0" leaves the list empty; a body that is not
                            // JSON or has no status throws JSONException, which is caught below
                            // and only printed.
                            if (object.getString("status").equals("0")) {
                                BeanMaiduanTwo bean = new Gson().fromJson(s, BeanMaiduanTwo.class);
                                // addAll appends, so a second loadData would add the rows again; a
                                // null getList result throws NullPointerException, which the same
                                // catch absorbs.
                                list.addAll(bean.getList());
                                adapterMaiduanTwo.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                cancel();
                break;
            case R.id.call_phone:
                // setSureCallBack must have been called before this tap, since the callback is
                // used without a null check.
                sureCallBack.callService();
                break;
        }
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void callService();
    }

}
