/*
 * Collects a media application for the advert whose id arrives in the launching intent and posts
 * it to the server. On start it fetches a type catalogue. Media types become a four-column
 * single-choice grid, and media formats become a list of supported ad forms. The description and
 * price texts are edited in MyAdContentActivity and come back through onActivityResult, keyed by
 * result code. The next-step button validates the type, description, chosen forms and price in
 * that order before commitApplication sends them, while the save button just closes the screen.
 */
package com.melremex.mvm.activity.my.adapplication;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.adpositionapplication.MyAdContentActivity;
import com.melremex.mvm.adapter.publishad.AdvertisingSupportForm;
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
 * 提交媒介申请信息
 */
public class AdapplicationActivity extends BaseActivity {

    private LinearLayout mMedia_type;
    private RecyclerViewInScrollView mLv_media_type;
    private LinearLayout mLl_conten;
    private TextView mTv_conten;
    private LinearLayout mAd_type;
    private RecyclerViewInScrollView mLv_printing;
    private LinearLayout mLl_price;
    private TextView mTv_price;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_next_step;
    /**
     * Grid rows built from the server's media types; each row keeps its MediaTypeBean so a click
     * can read the paraId back.
     */
    private List<GridItemAdapter.DataBean> types_List = new ArrayList<>();
    /**
     * Media formats from the server, refilled in place by getTypes and handed to the support-form
     * adapter in initData.
     */
    private List<AdAllTypeBean.DataBean.MediaFormatBean> AdSupportFormList = new ArrayList<>();
    private List<AdAllTypeBean.DataBean.MediaFormatBean> selectFormList = new ArrayList<>();
    private List<String> listString = new ArrayList<>();
    private AdvertisingSupportForm advertisingSupportForm;
    private GridItemAdapter gridItemAdapter;
    private Intent intent;
    /**
     * Id of the media type picked in the grid; it stays null until the first click, and the
     * next-step check rejects it while empty.
     */
    private String paraId;
    /**
     * Id of the advert being applied for, sent unchanged with the application.
     */
    private String advertId = "";

    @Override
    protected void initView() {
        // Read before the layout is set; if the extra is absent the field becomes null, replacing
        // the empty default.
        advertId = getIntent().getStringExtra("advertId");
        setContentBaseView(R.layout.activity_adapplication, true, "申请信息", this);
        mMedia_type = (LinearLayout) findViewById(R.id.media_type);
        mLv_media_type = (RecyclerViewInScrollView) findViewById(R.id.lv_media_type);
        mLl_conten = (LinearLayout) findViewById(R.id.ll_conten);
        mTv_conten = (TextView) findViewById(R.id.tv_conten);
        mAd_type = (LinearLayout) findViewById(R.id.ad_type);
        mLv_printing = (RecyclerViewInScrollView) findViewById(R.id.lv_printing);
        mLl_price = (LinearLayout) findViewById(R.id.ll_price);
        mTv_price = (TextView) findViewById(R.id.tv_price);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);
        initListeners(mTv_conten, mTv_price, mTv_save, mTv_next_step);
        // Starts the catalogue request; its callback uses gridItemAdapter and
        // advertisingSupportForm, which are created in initData, so both must exist by then.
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
                    List<AdAllTypeBean.DataBean.MediaTypeBean> mediaType = data.getMediaType();
                    List<AdAllTypeBean.DataBean.MediaFormatBean> mediaFormat = data.getMediaFormat();
                    // Cleared before refilling so a repeated response replaces the rows rather
                    // than appending to them.
                    types_List.clear();
                    for (AdAllTypeBean.DataBean.MediaTypeBean mediaTypeBean : mediaType) {
                        GridItemAdapter.DataBean dataBean = new GridItemAdapter.DataBean();
                        dataBean.setText(mediaTypeBean.getParaName());
                        dataBean.setT(mediaTypeBean);
                        types_List.add(dataBean);
                    }
                    AdSupportFormList.clear();
                    AdSupportFormList.addAll(mediaFormat);
                    // Both adapters are notified only after both lists are refilled, so the grid
                    // and the form list redraw from the same response.
                    gridItemAdapter.notifyDataSetChanged();
                    advertisingSupportForm.notifyDataSetChanged();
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
                intent.putExtra("title", "媒介描述");
                intent.putExtra("introduction", mTv_conten.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_save:
                finish();
                break;
            case R.id.tv_next_step:
                // Computed before the checks; commitApplication computes it again from the current
                // selection.
                String adSupportFormList = getADSupportFormList();
                // Checks run in screen order and stop at the first failure, so only one toast is
                // shown per tap.
                if (TextUtils.isEmpty(paraId)) {
                    showToast("请选择媒介类型");
                    return;
                }
                if (TextUtils.isEmpty(mTv_conten.getText().toString())) {
                    showToast("请输入媒介描述");
                    return;
                }
                if (TextUtils.isEmpty(adSupportFormList)) {
                    showToast("请选择支持的广告形式");
                    return;
                }
                if (TextUtils.isEmpty(mTv_price.getText().toString())) {
                    showToast("请输入报价描述");
                    return;
                }
                commitApplication();
                break;
            case R.id.tv_price:
                intent = new Intent(this, MyAdContentActivity.class);
                intent.putExtra("title", "报价描述");
                intent.putExtra("introduction", mTv_price.getText().toString());
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Sends the form as POST parameters: the type paraId, both texts, the comma-joined
     * support-form ids and the user id from Constant, with a progress indicator covering the
     * request.
     */
    private void commitApplication() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("advertId", advertId);
        map.put("mediumType", paraId);
        map.put("mediumDesc", mTv_conten.getText().toString());
        map.put("advertSupportType", getADSupportFormList());
        map.put("advertOffer", mTv_price.getText().toString());
        OkGo.post(UrlCollect.HOST + "content/advert/saveAdvertApplyInfo").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Hidden in onAfter so it is dismissed whether the request succeeds or fails.
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    showToast("提交成功");
                    // On success the screen closes; on failure it stays open with the entered data
                    // so the user can retry.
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
        gridItemAdapter = new GridItemAdapter(types_List);
        mLv_media_type.setLayoutManager(new GridLayoutManager(this, 4));
        mLv_media_type.setAdapter(gridItemAdapter);
        gridItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: the tapped row is selected, every other row is cleared, and
                // paraId is taken from the tapped row's MediaTypeBean.
                for (int i = 0; i < types_List.size(); i++) {
                    if (position == i) {
                        types_List.get(i).setSelected(true);
                        AdAllTypeBean.DataBean.MediaTypeBean mediaproxyBean = (AdAllTypeBean.DataBean.MediaTypeBean) types_List.get(position).getT();
                        paraId = mediaproxyBean.getParaId();
                    } else {
                        types_List.get(i).setSelected(false);
                    }
                }
                gridItemAdapter.notifyDataSetChanged();
            }
        });

        // The adapter receives the format list plus two selection lists; the chosen formats are
        // read back later through getSelectList.
        advertisingSupportForm = new AdvertisingSupportForm(this, AdSupportFormList, selectFormList, listString);
        mLv_printing.setLayoutManager(new LinearLayoutManager(this));
        mLv_printing.setAdapter(advertisingSupportForm);
    }

    /**
     * Builds the advertSupportType value. For example, if two formats are selected and the first
     * entries of their lists hold ids "3","7" and "9", the result is "3,7,9". An empty selection
     * yields "", which the next-step check reports.
     */
    public String getADSupportFormList() {
        List<AdAllTypeBean.DataBean.MediaFormatBean> selectList = advertisingSupportForm.getSelectList();
        // 每个选中项取第二层的第一个，再把第三层的 paraId 用逗号拼接
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectList.size(); i++) {

            // Each selected format must have at least one entry in its list; only that first entry
            // is read.
            AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX listBeanXXX = selectList.get(i).getList().get(0);

            List<AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX> ListBeanXX = listBeanXXX.getList();
            for (AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX mediaproxyBean : ListBeanXX) {
                // A comma goes before every id except the first, so the string has no leading or
                // trailing separator.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(mediaproxyBean.getParaId());
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4) {
            String introduce = data.getStringExtra("selfIntroduce");
            mTv_conten.setText(introduce);
        } else if (resultCode == 5) {
            String introduce = data.getStringExtra("selfIntroduce");
            mTv_price.setText(introduce);
        }
    }
}
