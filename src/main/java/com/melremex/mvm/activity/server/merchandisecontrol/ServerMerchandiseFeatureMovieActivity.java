/*
 * Shows one storage batch for review and lets the reviewer pass or reject it. initView picks one
 * of two layouts, depending on whether the "title" extra contains "正片", and binds only that
 * layout's views. initData then wires clicks for the same layout, reads batchId and calls
 * loadData, which posts to getStorageInfo and fills the bound views. In the "正片" layout a second
 * request, getConvertInfoByBatchIdRequest, can fill the list adapter. Pass and reject both post
 * updateStorageCheck and close the screen on success. The same title test is repeated in every
 * step and must stay in sync, because the other layout's fields stay null.
 */
package com.melremex.mvm.activity.server.merchandisecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.karaokecontrol.TextViewDisplayActivity;
import com.melremex.mvm.adapter.AdapterServerPaiCiHao;
import com.melremex.mvm.bean.BeanServerConvertInfo;
import com.melremex.mvm.bean.BeanServerStorageAudit;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文件管理/转码/成片
 */

public class ServerMerchandiseFeatureMovieActivity extends BaseActivity {

    /**
     * Read from the intent in initData; loadData accepts it only when it is non-empty and is not
     * the text "null".
     */
    private String batchId;
    private String title;
    private EditText reason_editText;
    private TextView pass;
    private TextView reject;
    private TextView wenjianleixing_tv;
    private TextView yuyan_tv;
    private TextView zhishi_tv;
    private TextView fangshi_tv;
    private TextView zhuanzhimubiao_tv;
    private TextView zhuangtai_tv;
    private TextView geshi_tv;
    private TextView wenjianmingcheng_tv;
    private TextView personal_store;
    private TextView unit_store;
    private TextView mTv_name;
    private TextView mTv_copyright;
    private TextView mTv_authorized_rights;
    private TextView mTv_copyright_term;
    private TextView mTv_authorized_area;
    private TextView mTv_revenue_model;
    private EditText mReason_editText;
    private LinearLayout mBottom_Layout;
    private TextView mReject;
    private TextView mPass;
    private ListViewInScrollView targetListView;
    /**
     * Shared with adapterServerPaiCiHao, which holds this same list.
     * getConvertInfoByBatchIdRequest therefore replaces the contents in place rather than
     * assigning a new list.
     */
    private List<BeanServerConvertInfo.DataBean> mList = new ArrayList<>();
    private AdapterServerPaiCiHao adapterServerPaiCiHao;
    private LinearLayout target_layout;
    private TextView zhishiPaicihao_tv;
    private TextView tv_image_format;
    private View geshi_view;
    private View person_view;
    private View unit_view;
    private LinearLayout ll_geshi;
    /**
     * Stays null until loadData's response parses successfully; the tv_name click checks it before
     * use.
     */
    private BeanServerStorageAudit beanServerStorageAudit;
    private String state = "1";


    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        // The title chosen here fixes the layout for the activity's lifetime. initData, loadData
        // and onClick repeat the same contains("正片") test to decide which set of fields is usable.
        title = getIntent().getStringExtra("title");
        if (title.contains("正片")) {
            setContentBaseView(R.layout.activity_server_merchandise_zheng_pian, true, title, this);
            personal_store = (TextView) findViewById(R.id.personal_store);
            unit_store = (TextView) findViewById(R.id.unit_store);
            wenjianleixing_tv = (TextView) findViewById(R.id.wenjianleixing_tv);
            yuyan_tv = (TextView) findViewById(R.id.yuyan_tv);
            zhishi_tv = (TextView) findViewById(R.id.zhishi_tv);
            geshi_tv = (TextView) findViewById(R.id.geshi_tv);
            zhuanzhimubiao_tv = (TextView) findViewById(R.id.zhuanzhimubiao_tv);
            fangshi_tv = (TextView) findViewById(R.id.fangshi_tv);
            zhuangtai_tv = (TextView) findViewById(R.id.zhuangtai_tv);
            wenjianmingcheng_tv = (TextView) findViewById(R.id.wenjianmingcheng_tv);
            zhishiPaicihao_tv = (TextView) findViewById(R.id.zhishiPaicihao_tv);
            tv_image_format = (TextView) findViewById(R.id.tv_image_format);
            ll_geshi = (LinearLayout) findViewById(R.id.ll_geshi);
            reject = (TextView) findViewById(R.id.reject);
            pass = (TextView) findViewById(R.id.pass);
            reason_editText = (EditText) findViewById(R.id.reason_editText);
            targetListView = (ListViewInScrollView) findViewById(R.id.targetListView);
            geshi_view = findViewById(R.id.geshi_view);
            person_view = findViewById(R.id.person_view);
            unit_view = findViewById(R.id.unit_view);
            target_layout = (LinearLayout) findViewById(R.id.target_layout);
        } else {
            // In this branch every "正片" field (pass, reject, targetListView and so on) stays null,
            // and the m-prefixed fields stay null in the other branch.
            setContentBaseView(R.layout.activity_server_merchandise_wenjian, true, title, this);
            mTv_name = (TextView) findViewById(R.id.tv_name);
            mTv_copyright = (TextView) findViewById(R.id.tv_copyright);
            mTv_authorized_rights = (TextView) findViewById(R.id.tv_authorized_rights);
            mTv_copyright_term = (TextView) findViewById(R.id.tv_copyright_term);
            mTv_authorized_area = (TextView) findViewById(R.id.tv_authorized_area);
            mTv_revenue_model = (TextView) findViewById(R.id.tv_revenue_model);
            mReason_editText = (EditText) findViewById(R.id.reason_editText);
            mBottom_Layout = (LinearLayout) findViewById(R.id.bottom_Layout);
            mReject = (TextView) findViewById(R.id.reject);
            mPass = (TextView) findViewById(R.id.pass);
        }
    }

    @Override
    protected void initData() {
        if (title.contains("正片")) {
            pass.setOnClickListener(this);
            reject.setOnClickListener(this);
            // The adapter is created before loadData runs, so the later convert-info request can
            // notify it.
            adapterServerPaiCiHao = new AdapterServerPaiCiHao(this, mList);
            targetListView.setAdapter(adapterServerPaiCiHao);
        } else {
            mReject.setOnClickListener(this);
            mPass.setOnClickListener(this);
            mTv_revenue_model.setOnClickListener(this);
            mTv_name.setOnClickListener(this);
        }
        batchId = getIntent().getStringExtra("batchId");
        loadData();
    }


    private void loadData() {
        // If the id is missing, a toast is shown and no request is made, so the views keep their
        // layout defaults.
        if (!TextUtils.isEmpty(batchId) && !"null".equals(batchId)) {
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("batchId", batchId);
            OkGo.post(UrlCollect.HOST + "mvm_manage/getStorageInfo").params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                }


                // All handling happens in onAfter, which runs once the request finishes on both
                // success and error, so the progress dialog is hidden either way.
                // ParseJson.dataStatus decides whether the body is used at all.
                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);
                    hideProgress();
                    if (ParseJson.dataStatus(s)) {
                        beanServerStorageAudit = new Gson().fromJson(s, BeanServerStorageAudit.class);
                        if (title.contains("正片")) {
                            tv_image_format.setText(Constant.isTextEmpty(beanServerStorageAudit.getData().getProductMode()));
                            wenjianleixing_tv.setText(Constant.isTextEmpty(beanServerStorageAudit.getData().getStorageType()));
                            yuyan_tv.setText(Constant.isTextEmpty(beanServerStorageAudit.getData().getProductLanguage()));
                            // Without a movie number the format is shown alone; otherwise it is
                            // appended in full-width brackets. For example, format "MP4" with
                            // movieNum "3" shows "MP4（3）".
                            if (TextUtils.isEmpty(beanServerStorageAudit.getData().getMovieNum())) {
                                geshi_tv.setText(beanServerStorageAudit.getData().getProductFormat());
                            } else {
                                geshi_tv.setText(beanServerStorageAudit.getData().getProductFormat() + "（" + beanServerStorageAudit.getData().getMovieNum() + "）");
                            }

                            // Transport type "0" is shown as an upload. Any other value is shown
                            // as logistics with its transport code, and the file-name view is
                            // hidden.
                            if (beanServerStorageAudit.getData().getTransportType().equals("0")) {
                                fangshi_tv.setText("上传");
                                zhuangtai_tv.setText("上传成功");
                            } else {
                                fangshi_tv.setText("物流 " + beanServerStorageAudit.getData().getTransportCode());
                                zhuangtai_tv.setText("查看物流");
                                wenjianmingcheng_tv.setVisibility(View.GONE);
                            }
                            // Storage types other than "成片文件" show convertUrl and hide the format
                            // row. The target list is fetched only when productFormat is empty and
                            // is hidden otherwise. For "成片文件", storageUrl is shown and the whole
                            // target layout is hidden.
                            if (!"成片文件".equals(beanServerStorageAudit.getData().getStorageType())) {
                                wenjianmingcheng_tv.setText(beanServerStorageAudit.getData().getConvertUrl().toString());
                                ll_geshi.setVisibility(View.GONE);
                                geshi_view.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(beanServerStorageAudit.getData().getProductFormat())) {
                                    // Uses the batch id from the response, not the field, which
                                    // only matters if the two differ.
                                    getConvertInfoByBatchIdRequest(beanServerStorageAudit.getData().getBatchId());
                                } else {
                                    targetListView.setVisibility(View.GONE);
                                }
                            } else {
                                wenjianmingcheng_tv.setText(beanServerStorageAudit.getData().getStorageUrl().toString());
                                target_layout.setVisibility(View.GONE);
                                geshi_view.setVisibility(View.GONE);
                            }
                        } else {

                            mTv_name.setText(Constant.isTextEmpty(beanServerStorageAudit.getData().getStorageUrl()));
                            mTv_copyright.setText(Constant.isTextEmpty(beanServerStorageAudit.getData().getProductMode()));
                            mTv_authorized_rights.setText(Constant.isTextEmpty(beanServerStorageAudit.getData().getProductFormat()));
                            mTv_copyright_term.setText(Constant.isTextEmpty(beanServerStorageAudit.getData().getConvertFormat()));
                            if (beanServerStorageAudit.getData().getTransportType().equals("0")) {
                                mTv_authorized_area.setText("上传");
                                mTv_revenue_model.setText("下载");
                            } else {
                                mTv_authorized_area.setText("物流 " + beanServerStorageAudit.getData().getTransportCode());
                                mTv_revenue_model.setText("查看物流信息");
                            }
                            // Colours the action text blue, but its click handler only shows a
                            // toast.
                            mTv_revenue_model.setTextColor(getResources().getColor(R.color.text_blue));
                        }
                    }

                }
            });
        } else {
            showToast("数据异常");
        }
    }


    /**
     * 更新存储文件审核状态
     */
    private void updateStorageCheckState(String checkState, String content) {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        // productId is read from the intent when the request is made and is not stored in a field.
        map.put("productId", getIntent().getStringExtra("productId"));
        map.put("batchId", batchId);
        map.put("checkState", checkState);
        map.put("checkInfo", content);
        OkGo.post(UrlCollect.HOST + "mvm_manage/updateStorageCheck").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();
                if (ParseJson.dataStatus(s)) {
                    // On success the screen closes; on failure it stays open so the reviewer can
                    // retry.
                    finish();
                } else {
                    showToast("操作失败");
                }
            }
        });
    }

    /**
     * Runs without a progress dialog. On failure it shows a toast and leaves the current list
     * unchanged.
     */
    private void getConvertInfoByBatchIdRequest(String batchId) {
        /**
         * 商品 - 获取子批次派次号
         * 接口地址: mvm_manage/getConvertInfoByBatchId
         * 参数:batchId
         */
        HashMap<String, String> m = new HashMap<>();
        m.put("batchId", batchId);
        OkGo.post(UrlCollect.HOST + "mvm_manage/getConvertInfoByBatchId").params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }


            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                if (ParseJson.dataStatus(s)) {
                    BeanServerConvertInfo beanServerConvertInfo = new Gson().fromJson(s, BeanServerConvertInfo.class);
                    // Clearing before addAll replaces the rows instead of appending duplicates on
                    // a repeat call.
                    mList.clear();
                    mList.addAll(beanServerConvertInfo.getData());
                    adapterServerPaiCiHao.notifyDataSetChanged();
                } else {
                    showToast("请求错误");
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject:
                //驳回 传入驳回参数
                String content = null;
                if (title.contains("正片")) {
                    content = reason_editText.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入驳回原因");
                        return;
                    }
                } else {
                    content = mReason_editText.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入驳回原因");
                        return;
                    }
                }
                // checkState "2" means reject and "1" means pass, matching the two calls here.
                updateStorageCheckState("2", content);
                break;
            case R.id.pass:

                // Pass sends an empty checkInfo and needs no reason.
                updateStorageCheckState("1", "");
                break;
            // tv_name and tv_revenue_model exist only in the non-正片 layout, and listeners are set
            // only there. tv_name does nothing until loadData has set beanServerStorageAudit.
            case R.id.tv_name:
                if (beanServerStorageAudit == null) {
                    break;
                }
                Intent intent = new Intent(this, TextViewDisplayActivity.class);
                intent.putExtra("title", "文件名称");
                intent.putExtra("content", beanServerStorageAudit.getData().getStorageUrl());
                startActivity(intent);
                break;
            case R.id.tv_revenue_model:
                showToast("下载/物流信息");
                break;


        }
    }


}
