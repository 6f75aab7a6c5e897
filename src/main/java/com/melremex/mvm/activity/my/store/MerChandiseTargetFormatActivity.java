/*
 * Shows a four-column table of format or attribute rows for one product, filled in one of three
 * ways chosen by the "type" extra. initView sets the title and finds the list. initData then binds
 * an adapter to the shared mList and fills it. "advert" copies rows from a serialized bean with no
 * network call, while "movie" and "klok" post the "productId" extra to the server and rebuild
 * mList in the success callback. The adapter holds this same list instance, so every branch
 * changes mList in place and then calls notifyDataSetChanged.
 */
package com.melremex.mvm.activity.my.store;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterMerChandiseTargetFormat;
import com.melremex.mvm.bean.BeanAdvertManager;
import com.melremex.mvm.bean.BeanFormatStatus;
import com.melremex.mvm.bean.BeanMerchandiseFormat;
import com.melremex.mvm.bean.BeanklokManagerType;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MerChandiseTargetFormatActivity extends BaseActivity {
    private ListView formatTargetStateListView;
    /**
     * Passed by reference to the adapter in initData, so it must be cleared and refilled rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    private List<BeanFormatStatus> mList = new ArrayList<>();
    private AdapterMerChandiseTargetFormat adapterMerChandiseTargetFormat;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView titleThree;
    private TextView titleFour;

    @Override
    protected void initView() {
        // The boolean "title" extra only picks the screen caption. When the extra is absent it
        // defaults to false, and the second caption is used.
        boolean titleState = getIntent().getBooleanExtra("title", false);
        String title;
        if (titleState) {
            title = "属性";
        } else {
            title = "转制状态";
        }
        setContentBaseView(R.layout.activity_mer_chandise_target_format, true, title, this);
        formatTargetStateListView = findViewById(R.id.formatTargetStateListView);
    }

    @Override
    protected void initData() {
        // The header cells are looked up here because only the klok branch below relabels them.
        titleOne = findViewById(R.id.title_one);
        titleTwo = findViewById(R.id.title_two);
        titleThree = findViewById(R.id.title_three);
        titleFour = findViewById(R.id.title_four);
        adapterMerChandiseTargetFormat = new AdapterMerChandiseTargetFormat(this, mList);
        formatTargetStateListView.setAdapter(adapterMerChandiseTargetFormat);
        // The "type" extra must be set, since equals is called on it and a missing extra throws a
        // NullPointerException. A value matching none of the three branches leaves the list empty.
        if (getIntent().getStringExtra("type").equals("advert")) {
            BeanAdvertManager.DataBean.ListBean bean = (BeanAdvertManager.DataBean.ListBean) (getIntent().getSerializableExtra("bean"));
            for (int i = 0; i < bean.getListDcpFormat().size(); i++) {
                // Advert rows have no language, so "-" fills the first column. The numeric
                // conversion state is turned into text by concatenating it with an empty string.
                mList.add(new BeanFormatStatus("-", bean.getListDcpFormat().get(i).getConversionDcpFormatCN(),
                        bean.getListDcpFormat().get(i).getDcpFormatCN(), "" + bean.getListDcpFormat().get(i).getConversionState()));
            }
            adapterMerChandiseTargetFormat.notifyDataSetChanged();
        } else if (getIntent().getStringExtra("type").equals("movie")) {
            Map<String, String> map = new HashMap<>();
            map.put("productId", getIntent().getStringExtra("productId"));
            // The progress indicator is hidden in both onSuccess and onError, so a failed request
            // does not leave it showing.
            showProgress();
            OkGo.<String>post(UrlCollect.HOST + "mvm_product/getConvertInfo")
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            hideProgress();
                            // Only a response that ParseJson.dataStatus accepts is parsed;
                            // otherwise the list keeps its current contents.
                            if (ParseJson.dataStatus(s)) {
                                BeanMerchandiseFormat beanMerchandiseFormat = new Gson().fromJson(s, BeanMerchandiseFormat.class);
                                // Cleared before refilling so the table shows only the rows from
                                // this response.
                                mList.clear();
                                for (int i = 0; i < beanMerchandiseFormat.getData().size(); i++) {
                                    mList.add(new BeanFormatStatus(beanMerchandiseFormat.getData().get(i).getProductLanguage(),
                                            beanMerchandiseFormat.getData().get(i).getProductModeText(),
                                            beanMerchandiseFormat.getData().get(i).getProductConvertFormatText(),
                                            beanMerchandiseFormat.getData().get(i).getConvertState()));
                                }
                                adapterMerChandiseTargetFormat.notifyDataSetChanged();
                            }
                        }
                    });
        } else if (getIntent().getStringExtra("type").equals("klok")) {
            // Klok detail has three fields, so the headers are relabeled and the fourth header is
            // hidden.
            titleOne.setText("类型");
            titleTwo.setText("语言");
            titleThree.setText("演唱");
            titleFour.setVisibility(View.GONE);
            Map<String, String> map = new HashMap<>();
            map.put("productId", getIntent().getStringExtra("productId"));
            showProgress();
            OkGo.<String>post(UrlCollect.HOST + "mvm_product/getMvDetail")
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            hideProgress();
                            if (ParseJson.dataStatus(s)) {
                                BeanklokManagerType beanklokManagerType = new Gson().fromJson(s, BeanklokManagerType.class);
                                mList.clear();
                                // A single row is built from the one data object. The fixed
                                // "klok_axb" string goes into the fourth field, whose header was
                                // hidden above.
                                mList.add(new BeanFormatStatus(beanklokManagerType.getData().getMvCategory(), beanklokManagerType.getData().getLanguage(), beanklokManagerType.getData().getProductActor(), "klok_axb"));
                                adapterMerChandiseTargetFormat.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Override
    protected void connectNetLoadData() {

    }
}
