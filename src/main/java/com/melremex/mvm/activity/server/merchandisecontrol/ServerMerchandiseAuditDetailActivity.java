/*
 * Shows one product's audit screen, loads its review state from the server and lets the reviewer
 * open each pending item or submit the finished audit. loadData posts the productId extra, parses
 * the reply into mBean and copies its poster, trailer and feature lists into the three adapter
 * lists. It runs on create, when the network comes back and on every onRestart, so returning from
 * a per-item audit screen shows the new states. Row and layout clicks read mBean: state "0" opens
 * that item's audit screen, state "2" shows the rejection reason, and audit_tv submits only when
 * checkState finds no item still at "0".
 */
package com.melremex.mvm.activity.server.merchandisecontrol;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterServerMerchandiseHaiBaoAuditing;
import com.melremex.mvm.adapter.AdapterServerMerchandiseYuGaoPianAuditing;
import com.melremex.mvm.adapter.AdapterServerMerchandiseZhengPianAuditing;
import com.melremex.mvm.bean.BeanServerMerchandiseState;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc:商品管理详情Activity界面
 */
public class ServerMerchandiseAuditDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * 影像名称（别名）布局
     */
    private RelativeLayout movieName_Layout;
    /**
     * 预告片分隔视图
     */
    private View yugaopian_divider;
    /**
     * 正片分隔视图
     */
    private View zhengpian_divider;
    /**
     * 影像名称（别名）TextView
     */
    private TextView movieName_tv;
    /**
     * 版权信息布局
     */
    private RelativeLayout copyRight_Layout;
    /**
     * 版权信息TextView
     */
    private TextView copyRight_tv;
    /**
     * 基本信息布局
     */
    private RelativeLayout baseInfo_layout;
    /**
     * 基本信息TextView
     */
    private TextView baseInfo_tv;
    /**
     * 审核提交按钮
     */
    private TextView audit_tv;
    /**
     * 海报ListView控件
     */
    private ListView haibaoListView;
    /**
     * 预告片ListView控件
     */
    private ListView yugaopianListView;
    /**
     * 正片ListView控件
     */
    private ListView zhengpianListView;


    /**
     * 海报适配器
     */
    private AdapterServerMerchandiseHaiBaoAuditing adapterServerMerchandiseHaiBaoAuditing;
    /**
     * Adapter for the trailer list; it is built over yugaopianList, so it shows whatever loadData
     * copies into that list.
     */
    private AdapterServerMerchandiseYuGaoPianAuditing adapterServerMerchandiseYuGaoPianAuditing;
    /**
     * Adapter for the feature list; it is built over zhengpianList with the label "正片".
     */
    private AdapterServerMerchandiseZhengPianAuditing adapterServerMerchandiseZhengPianAuditing;
    /**
     * 海报集合
     */
    private List<BeanServerMerchandiseState.DataBean.PicBean> haibaoList = new ArrayList<>();
    /**
     * Trailer rows. This same list object is handed to the adapter, so it is cleared and refilled
     * in place, never replaced.
     */
    private List<BeanServerMerchandiseState.DataBean.NoticeBean> yugaopianList = new ArrayList<>();
    /**
     * Feature rows, kept in step with mBean's storage list in the same order, so a row position
     * also indexes into mBean.
     */
    private List<BeanServerMerchandiseState.DataBean.StorageBean> zhengpianList = new ArrayList<>();

    /**
     * 实体类bean
     */
    private BeanServerMerchandiseState mBean;

    /**
     * Binds every view field. initData uses these fields, so this must run before initData.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_server_merchandise_audit_detail, true, "审核", this);
        yugaopian_divider = findViewById(R.id.yugaopian_divider);
        zhengpian_divider = findViewById(R.id.zhengpian_divider);
        movieName_tv = (TextView) findViewById(R.id.movieName_tv);
        copyRight_tv = (TextView) findViewById(R.id.copyRight_tv);
        baseInfo_tv = (TextView) findViewById(R.id.baseInfo_tv);
        audit_tv = (TextView) findViewById(R.id.audit_tv);
        haibaoListView = (ListView) findViewById(R.id.haibaoListView);
        yugaopianListView = (ListView) findViewById(R.id.yugaopianListView);
        zhengpianListView = (ListView) findViewById(R.id.zhengpianListView);
        movieName_Layout = (RelativeLayout) findViewById(R.id.movieName_Layout);
        copyRight_Layout = (RelativeLayout) findViewById(R.id.copyRight_Layout);
        baseInfo_layout = (RelativeLayout) findViewById(R.id.baseInfo_layout);
    }

    /**
     * Wires the listeners and adapters over the still-empty lists, then starts the first load. The
     * rows appear later, when the response refills the lists.
     */
    @Override
    protected void initData() {
        // The activity itself is the click listener; its onClick(int) override below handles these
        // three layout ids and audit_tv.
        movieName_Layout.setOnClickListener(this);
        copyRight_Layout.setOnClickListener(this);
        baseInfo_layout.setOnClickListener(this);
        audit_tv.setOnClickListener(this);

        adapterServerMerchandiseHaiBaoAuditing = new AdapterServerMerchandiseHaiBaoAuditing(this, haibaoList);
        adapterServerMerchandiseYuGaoPianAuditing = new AdapterServerMerchandiseYuGaoPianAuditing(this, yugaopianList, true);
        adapterServerMerchandiseZhengPianAuditing = new AdapterServerMerchandiseZhengPianAuditing(this, zhengpianList, "正片");
        haibaoListView.setAdapter(adapterServerMerchandiseHaiBaoAuditing);
        yugaopianListView.setAdapter(adapterServerMerchandiseYuGaoPianAuditing);
        zhengpianListView.setAdapter(adapterServerMerchandiseZhengPianAuditing);

        // All three lists share one item listener, and onItemClick tells them apart by
        // parent.getId().
        haibaoListView.setOnItemClickListener(this);
        yugaopianListView.setOnItemClickListener(this);
        zhengpianListView.setOnItemClickListener(this);
        loadData();
    }

    @Override
    protected void connectNetLoadData() {
        loadData();
    }

    /**
     * Reloads when the user comes back from a per-item audit screen, so the states and the submit
     * check use fresh data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    /**
     * 网络请求
     */
    private void loadData() {
        // The matching hideProgress is in onAfter, so the spinner is hidden whether the request
        // succeeds or fails.
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        // The product id comes from the launching intent on every call. It is passed on unchanged
        // to each child screen and to the submit request.
        params.put("productId", getIntent().getStringExtra("productId"));
        OkGo.post(UrlCollect.HOST + "mvm_manage/productCheckById")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // All handling sits in onAfter, not onSuccess, so a failed request also
                    // reaches the dataStatus check and the "请求失败" toast.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            mBean = new Gson().fromJson(s, BeanServerMerchandiseState.class);

                            // Each status text comes from checkProductState. For example, a
                            // nameCheckState of "1" shows the success text in green.
                            checkProductState(movieName_tv, mBean.getData().getProduct().getNameCheckState());
                            checkProductState(copyRight_tv, mBean.getData().getProduct().getCheckCopyState());
                            checkProductState(baseInfo_tv, mBean.getData().getProduct().getState());

                            // The lists are cleared before refilling, so a reload replaces the old
                            // rows instead of appending to them; a missing or empty list from the
                            // server leaves that section empty.
                            haibaoList.clear();
                            yugaopianList.clear();
                            zhengpianList.clear();

                            List<BeanServerMerchandiseState.DataBean.PicBean> pic = mBean.getData().getPic();
                            // Posters have no divider to toggle, unlike the trailer and feature
                            // sections below.
                            if (pic != null && pic.size() > 0) {
                                haibaoList.addAll(pic);
                            }

                            List<BeanServerMerchandiseState.DataBean.NoticeBean> notice = mBean.getData().getNotice();
                            // The divider is shown only when there is at least one trailer, and it
                            // is hidden again if a reload returns none.
                            if (notice != null && notice.size() > 0) {
                                yugaopian_divider.setVisibility(View.VISIBLE);
                                yugaopianList.addAll(notice);
                            } else {
                                yugaopian_divider.setVisibility(View.GONE);
                            }

                            List<BeanServerMerchandiseState.DataBean.StorageBean> storage = mBean.getData().getStorage();
                            if (storage != null && storage.size() > 0) {
                                zhengpian_divider.setVisibility(View.VISIBLE);
                                zhengpianList.addAll(storage);
                            } else {
                                zhengpian_divider.setVisibility(View.GONE);
                            }

                            // The adapters only see the in-place list changes after these
                            // notifications.
                            adapterServerMerchandiseHaiBaoAuditing.notifyDataSetChanged();
                            adapterServerMerchandiseYuGaoPianAuditing.notifyDataSetChanged();
                            adapterServerMerchandiseZhengPianAuditing.notifyDataSetChanged();
                        } else {
                            showToast("请求失败");
                        }
                    }
                });
    }


    /**
     * 所有项都已审核后提交审核结果
     */
    private void checkUpProduct() {
        // Nothing is sent while any item is still pending; checkState has already shown the toast
        // naming the first pending part.
        if (checkState()) {//没有待审核项才可提交
            showProgress();
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", getIntent().getStringExtra("productId"));
            // The request carries only the product id; the result of each item's audit is not sent
            // here.
            OkGo.post(UrlCollect.HOST + "mvm_manage/checkUpProduct")
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            hideProgress();
                            if (ParseJson.dataStatus(s)) {
                                showToast("提交成功");
                                // A successful submit closes this screen.
                                finish();
                            } else {
                                showToast("请求失败");
                            }
                        }
                    });
        }
    }

    /**
     * 没有状态为"0"（待审核）的项时返回true，否则提示第一个待审核项
     */
    private boolean checkState() {
        if ("0".equals(mBean.getData().getProduct().getState())) {
            showToast("请先审核基本信息");
        } else if ("0".equals(mBean.getData().getProduct().getCheckCopyState())) {
            showToast("请先审核版权信息");
        } else if ("0".equals(mBean.getData().getProduct().getNameCheckState())) {
            showToast("请先审核影像名称（别名）");
        } else {
            // A null list is skipped, so a product with no posters, trailers or features passes
            // those checks.
            List<BeanServerMerchandiseState.DataBean.PicBean> pic = mBean.getData().getPic();
            if (pic != null) {
                for (BeanServerMerchandiseState.DataBean.PicBean p : pic) {
                    if ("0".equals(p.getState())) {
                        showToast("请先审核所有的海报");
                        return false;
                    }
                }
            }
            List<BeanServerMerchandiseState.DataBean.NoticeBean> notice = mBean.getData().getNotice();
            if (notice != null) {
                for (BeanServerMerchandiseState.DataBean.NoticeBean n : notice) {
                    if ("0".equals(n.getState())) {
                        showToast("请先审核所有的预告片");
                        return false;
                    }
                }
            }
            List<BeanServerMerchandiseState.DataBean.StorageBean> storage = mBean.getData().getStorage();
            if (storage != null) {
                for (BeanServerMerchandiseState.DataBean.StorageBean s : storage) {
                    // Features keep their audit status in checkState, while posters and trailers
                    // use state, matching what onItemClick reads for each list.
                    if ("0".equals(s.getCheckState())) {
                        showToast("请先审核所有的正片");
                        return false;
                    }
                }
            }
            // Reached only when no product field and no list entry is "0".
            return true;
        }
        return false;
    }

    /**
     * Maps a state string to a label and colour: "0" means waiting (light text) and "1" means
     * passed (green). Any other value, including null, shows the failed text in red.
     */
    private void checkProductState(TextView view, String productState) {
        if ("0".equals(productState)) {
            view.setText(R.string.audit_wait);
            view.setTextColor(getResources().getColor(R.color.text_light));
        } else if ("1".equals(productState)) {
            view.setText(R.string.audit_success);
            view.setTextColor(getResources().getColor(R.color.item_saled_green));
        } else {
            // Any value other than "0" or "1" shows as failed.
            view.setText(R.string.audit_fail);
            view.setTextColor(getResources().getColor(R.color.red_font));
        }
    }


    /**
     * The position indexes mBean's lists directly. Rows exist only after loadData has set mBean
     * and copied those lists in order, so a row at position p is entry p of the matching mBean
     * list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.haibaoListView:
                // Only pending ("0") rows open an audit screen, and rejected ("2") rows show the
                // reason. Rows in any other state do nothing when clicked.
                if ("0".equals(mBean.getData().getPic().get(position).getState())) {
                    intent.setClass(this, ServerMerchandisePosterActivity.class);
                    // The id is concatenated with "" so it is put into the intent as a String
                    // extra.
                    intent.putExtra("id", "" + mBean.getData().getPic().get(position).getId());
                    intent.putExtra("url", mBean.getData().getPic().get(position).getPicUrl());
                    // The title is 1-based; for example, position 0 becomes "海报1".
                    intent.putExtra("title", "海报" + (position + 1));
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    startActivity(intent);
                } else if ("2".equals(mBean.getData().getPic().get(position).getState())) {
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(mBean.getData().getPic().get(position).getCheckInfo()).show();
                }
                break;
            case R.id.yugaopianListView:
                if ("0".equals(mBean.getData().getNotice().get(position).getState())) {
                    intent.setClass(this, ServerMerchandiseTrailerActivity.class);
                    intent.putExtra("noticeId", mBean.getData().getNotice().get(position).getNoticeId());
                    intent.putExtra("url", mBean.getData().getNotice().get(position).getNoticeUrl());
                    intent.putExtra("title", "预告片" + (position + 1));
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    startActivity(intent);
                } else if ("2".equals(mBean.getData().getNotice().get(position).getState())) {
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(mBean.getData().getNotice().get(position).getCheckInfo()).show();
                }
                break;
            case R.id.zhengpianListView:
                // Feature rows test checkState instead of state, matching the submit check.
                if ("0".equals(mBean.getData().getStorage().get(position).getCheckState())) {
                    intent.setClass(this, ServerMerchandiseFeatureMovieActivity.class);
                    intent.putExtra("title", "正片" + (position + 1));
                    // Features are identified by batchId, as a string, instead of an item id.
                    intent.putExtra("batchId", "" + mBean.getData().getStorage().get(position).getBatchId());
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    startActivity(intent);
                } else if ("2".equals(mBean.getData().getStorage().get(position).getCheckState())) {
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(mBean.getData().getStorage().get(position).getCheckInfo()).show();
                }
                break;
        }


    }


    /**
     * Handles the layouts and submit button registered in initData. Each layout follows the same
     * rule: "0" opens its detail screen and "2" shows the matching rejection info.
     */
    @Override
    protected void onClick(int viewId) {
        // Clicks that arrive before the first successful load are ignored, because every branch
        // below reads mBean.
        if (mBean == null) {
            return;
        }
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.movieName_Layout:
                // The name section reads nameCheckState here, and its rejection dialog shows
                // nameCheckInfo.
                if ("0".equals(mBean.getData().getProduct().getNameCheckState())) {
                    intent.setClass(this, ServerMerchandiseMovieNameDetailsActivity.class);
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    // The whole loaded bean is passed to the detail screen along with the product
                    // id.
                    intent.putExtra("Bean", mBean);
                    startActivity(intent);
                } else if ("2".equals(mBean.getData().getProduct().getNameCheckState())) {
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(mBean.getData().getProduct().getNameCheckInfo()).show();
                }
                break;
            case R.id.copyRight_Layout:
                if ("0".equals(mBean.getData().getProduct().getCheckCopyState())) {
                    intent.setClass(this, ServerMerchandiseCopyRightDetailsActivity.class);
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    intent.putExtra("Bean", mBean);
                    startActivity(intent);
                } else if ("2".equals(mBean.getData().getProduct().getCheckCopyState())) {
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(mBean.getData().getProduct().getCheckCopyInfo()).show();
                }
                break;
            case R.id.baseInfo_layout:
                if ("0".equals(mBean.getData().getProduct().getState())) {
                    intent.setClass(this, ServerMerchandiseBaseInfoActivity.class);
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    intent.putExtra("Bean", mBean);
                    startActivity(intent);
                } else if ("2".equals(mBean.getData().getProduct().getState())) {
                    DialogOnebutton onebutton = new DialogOnebutton(this);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(mBean.getData().getProduct().getCheckInfo()).show();
                }
                break;
            // Submitting goes through checkUpProduct, which posts only after checkState passes.
            case R.id.audit_tv:
                checkUpProduct();
                break;
        }
    }
}
