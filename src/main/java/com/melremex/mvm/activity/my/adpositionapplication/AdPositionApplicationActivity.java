/*
 * Collects an application for an advert location whose id arrives in the launching intent and
 * posts it to the server. It requests the same type catalogue as the media application screen but
 * uses only the advert types, shown as a four-column single-choice grid. Advert content, placement
 * demand and bid description are edited in MyAdContentActivity and returned through
 * onActivityResult, keyed by result code. The next-step button checks the type and the three texts
 * in that order, then commitApplication sends them, while the save button just closes the screen.
 */
package com.melremex.mvm.activity.my.adpositionapplication;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.AdAllTypeBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RecyclerViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 申请广告位
 */
public class AdPositionApplicationActivity extends BaseActivity {

    private RecyclerViewInScrollView mLv_media_type;
    private LinearLayout mLl_conten;
    private TextView mTv_conten;
    private LinearLayout mLl_demand;
    private TextView mTv_demand;
    private LinearLayout mLl_des;
    private TextView mTv_des;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_next_step;
    private LinearLayout mMedia_type;
    /**
     * Grid rows built from advert types; each row holds its AdvertTypeBean so a click can read the
     * paraId back.
     */
    private List<GridItemAdapter.DataBean> adList = new ArrayList<>();
    private GridItemAdapter adTypeAdapter;
    private Intent intent;
    /**
     * Advert type chosen in the grid; it stays null until the first click, and the next-step check
     * rejects it while empty.
     */
    private String paraId;
    /**
     * Location id from the "advertLocationId" extra, sent unchanged as a parameter; an absent
     * extra replaces the empty default with null.
     */
    private String advertLocationId = "";

    @Override
    protected void initView() {
        advertLocationId = getIntent().getStringExtra("advertLocationId");
        setContentBaseView(R.layout.activity_ad_position_application, true, "填写申请信息", this);
        mMedia_type = (LinearLayout) findViewById(R.id.media_type);
        mLv_media_type = (RecyclerViewInScrollView) findViewById(R.id.lv_media_type);
        mLl_conten = (LinearLayout) findViewById(R.id.ll_conten);
        mTv_conten = (TextView) findViewById(R.id.tv_conten);
        mLl_demand = (LinearLayout) findViewById(R.id.ll_demand);
        mTv_demand = (TextView) findViewById(R.id.tv_demand);
        mLl_des = (LinearLayout) findViewById(R.id.ll_des);
        mTv_des = (TextView) findViewById(R.id.tv_des);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);
        initListeners(mTv_conten, mTv_demand, mTv_des, mTv_save, mTv_next_step);
        // The callback notifies adTypeAdapter, which is created in initData, so it must exist by
        // the time the response arrives.
        getTypes();
    }

    private void getTypes() {
        OkGo.post(UrlCollect.HOST + "content/advertLocation/getSysParaRelationVOList").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (ParseJson.dataStatus(s)) {
                    Gson gson = new Gson();
                    AdAllTypeBean adAllTypeListBean = gson.fromJson(s, AdAllTypeBean.class);
                    AdAllTypeBean.DataBean data = adAllTypeListBean.getData();
                    List<AdAllTypeBean.DataBean.AdvertTypeBean> advertType = data.getAdvertType();
                    // Cleared before refilling so a repeated response replaces the rows rather
                    // than appending to them.
                    adList.clear();
                    for (int i = 0; i < advertType.size(); i++) {
                        AdAllTypeBean.DataBean.AdvertTypeBean advertTypeBean = advertType.get(i);
                        GridItemAdapter.DataBean<AdAllTypeBean.DataBean.AdvertTypeBean> dataBean = new GridItemAdapter.DataBean<>();
                        dataBean.setText(advertTypeBean.getParaName());
                        dataBean.setT(advertTypeBean);
                        adList.add(dataBean);
                    }
                    adTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_conten:
                intent = new Intent(this, MyAdContentActivity.class);
                intent.putExtra("title", "广告内容");
                intent.putExtra("introduction", mTv_conten.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_demand:
                intent = new Intent(this, MyAdContentActivity.class);
                intent.putExtra("title", "投放需求");
                intent.putExtra("introduction", mTv_demand.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_des:
                intent = new Intent(this, MyAdContentActivity.class);
                intent.putExtra("title", "出价描述");
                intent.putExtra("introduction", mTv_des.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_save:
                finish();
                break;
            case R.id.tv_next_step:
                // Checks run in screen order and stop at the first empty value, so only one toast
                // is shown per tap.
                if (TextUtils.isEmpty(paraId)) {
                    showToast("请选择广告类型");
                    return;
                }
                if (TextUtils.isEmpty(mTv_conten.getText().toString())) {
                    showToast("请输入广告内容");
                    return;
                }
                if (TextUtils.isEmpty(mTv_demand.getText().toString())) {
                    showToast("请输入投放需求");
                    return;
                }
                if (TextUtils.isEmpty(mTv_des.getText().toString())) {
                    showToast("请输入出价描述");
                    return;
                }
                commitApplication();
                break;
        }
    }

    /**
     * Posts the type paraId, the three texts, the location id and the user id from Constant as
     * form parameters, with a progress indicator during the request.
     */
    private void commitApplication() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("advertLocationId", advertLocationId);
        map.put("advertType", paraId);
        map.put("advertDesc", mTv_conten.getText().toString());
        map.put("putDemand", mTv_demand.getText().toString());
        map.put("offerDesc", mTv_des.getText().toString());

        OkGo.post(UrlCollect.HOST + "content/advertLocation/applyAdvertLocation").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Dismissed in onAfter so it closes on both success and failure.
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    showToast("提交成功");
                    // Only a successful status closes the screen; otherwise the entered data stays
                    // for another try.
                    finish();
                } else {
                    showToast("提交失败");
                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        adTypeAdapter = new GridItemAdapter(adList);
        mLv_media_type.setLayoutManager(new GridLayoutManager(this, 4));
        mLv_media_type.setAdapter(adTypeAdapter);
        adTypeAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: the tapped row becomes selected, all others are cleared, and
                // paraId comes from the tapped row's AdvertTypeBean.
                for (int i = 0; i < adList.size(); i++) {
                    if (position == i) {
                        adList.get(i).setSelected(true);
                        AdAllTypeBean.DataBean.AdvertTypeBean advertTypeBean = (AdAllTypeBean.DataBean.AdvertTypeBean) adList.get(position).getT();
                        paraId = advertTypeBean.getParaId();
                    } else {
                        adList.get(i).setSelected(false);
                    }
                }
                adTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            String introduce = data.getStringExtra("selfIntroduce");
            mTv_conten.setText(introduce);
        } else if (resultCode == 2) {
            String introduce = data.getStringExtra("selfIntroduce");
            mTv_demand.setText(introduce);
        } else if (resultCode == 3) {
            String introduce = data.getStringExtra("selfIntroduce");
            mTv_des.setText(introduce);
        }
    }
}
