/*
 * Loads the list that mvm_product/getCheckInfo returns for the product id in the productId intent
 * extra and shows it in a ListView through AdapterMerChandiseFailReason. initData uses the
 * ListView bound in initView, so initView must run first.
 */
package com.melremex.mvm.activity.my.store;

import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterMerChandiseFailReason;
import com.melremex.mvm.bean.BeanMerchandiseFailedReason;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MerChandiseFailReasonActivity extends BaseActivity {
    private ListView failReasonListView;
    private List<BeanMerchandiseFailedReason.DataBean> mList = new ArrayList<>();
    private AdapterMerChandiseFailReason adapterMerChandiseFailReason;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_mer_chandise_fail_reason, true, "查看原因", this);
        failReasonListView = findViewById(R.id.failReasonListView);
    }

    @Override
    protected void initData() {
        // mList is shared with the adapter; a successful response replaces its contents rather
        // than appending to them.
        this.adapterMerChandiseFailReason = new AdapterMerChandiseFailReason(MerChandiseFailReasonActivity.this, mList);
        this.failReasonListView.setAdapter(adapterMerChandiseFailReason);
        Map<String, String> param = new HashMap<>();
        param.put("productId", getIntent().getStringExtra("productId"));
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/getCheckInfo")
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // A failed status only hides the progress indicator, with no toast. An
                        // exception while parsing or filling the list shows the same no-data toast
                        // as a network error.
                        if (ParseJson.dataStatus(s)) {
                            Log.d("===", s.toString());
                            try {
                                BeanMerchandiseFailedReason beanMerchandiseFailedReason = new Gson().fromJson(s, BeanMerchandiseFailedReason.class);
                                mList.clear();
                                mList.addAll(beanMerchandiseFailedReason.getData());
                                adapterMerChandiseFailReason.notifyDataSetChanged();
                            } catch (Exception e) {
                                Toast.makeText(MerChandiseFailReasonActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calls the base callback first, then hides the progress indicator and
                        // shows the no-data toast.
                        super.onError(call, response, e);
                        hideProgress();
                        Toast.makeText(MerChandiseFailReasonActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    protected void connectNetLoadData() {

    }

}
