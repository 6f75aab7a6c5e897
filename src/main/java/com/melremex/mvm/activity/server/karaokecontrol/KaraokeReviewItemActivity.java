package com.melremex.mvm.activity.server.karaokecontrol;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseFeatureMovieActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandisePosterActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseTrailerActivity;
import com.melremex.mvm.adapter.AdapterServerMerchandiseHaiBaoAuditing;
import com.melremex.mvm.adapter.AdapterServerMerchandiseYuGaoPianAuditing;
import com.melremex.mvm.adapter.AdapterServerMerchandiseZhengPianAuditing;
import com.melremex.mvm.bean.BeanServerMerchandiseState;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 审核item
 */
public class KaraokeReviewItemActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Each LinearLayout is a tappable row whose id is handled in onClick, and the TextView after
     * it shows that part's review status as set by checkProductState.
     */
    private LinearLayout mLl_name;
    private TextView mTv_name;
    private LinearLayout mLl_personnel_basic_info;
    private TextView mTv_personnel_basic_info;
    private LinearLayout mLl_personnel_exper;
    private TextView mTv_personnel_exper;
    /**
     * The three list views show data's pic, notice and storage entries; row taps on all three go
     * to onItemClick, which tells them apart by view id.
     */
    private ListViewInScrollView haibaoListView;
    private View yugaopian_divider;
    private ListViewInScrollView yugaopianListView;
    private View zhengpian_divider;
    private ListViewInScrollView zhengpianListView;
    private TextView tv_pass;
    /**
     * The whole parsed reply from loadData; only its getData result is read afterwards.
     */
    private BeanServerMerchandiseState beanServerMerchandiseState;
    private AdapterServerMerchandiseHaiBaoAuditing adapterServerMerchandiseHaiBaoAuditing;
    /**
     * These lists are passed to the adapters in initData, then cleared and refilled in place by
     * loadData before each adapter is notified.
     */
    private List<BeanServerMerchandiseState.DataBean.PicBean> haibaoList = new ArrayList<>();
    private AdapterServerMerchandiseYuGaoPianAuditing adapterServerMerchandiseYuGaoPianAuditing;
    private List<BeanServerMerchandiseState.DataBean.NoticeBean> yugaopianList = new ArrayList<>();
    private AdapterServerMerchandiseZhengPianAuditing adapterServerMerchandiseZhengPianAuditing;
    private List<BeanServerMerchandiseState.DataBean.StorageBean> zhengpianList = new ArrayList<>();
    /**
     * Reused by the three row branches in onClick; onItemClick builds its own local Intent
     * instead.
     */
    private Intent intent;
    /**
     * Stays null until the first successful load; onClick, checkState and onItemClick all read
     * review states from it.
     */
    private BeanServerMerchandiseState.DataBean data;
    private String productId;

    @Override
    protected void initView() {
        productId = getIntent().getStringExtra("productId");
        setContentBaseView(R.layout.activity_karaoke_review_item, true, "审核", this);
        yugaopian_divider = findViewById(R.id.yugaopian_divider);
        zhengpian_divider = findViewById(R.id.zhengpian_divider);
        mLl_name = ((LinearLayout) findViewById(R.id.ll_name));
        mTv_name = ((TextView) findViewById(R.id.tv_name));
        mLl_personnel_basic_info = ((LinearLayout) findViewById(R.id.ll_personnel_basic_info));
        mTv_personnel_basic_info = ((TextView) findViewById(R.id.tv_personnel_basic_info));
        mLl_personnel_exper = ((LinearLayout) findViewById(R.id.ll_personnel_exper));
        mTv_personnel_exper = ((TextView) findViewById(R.id.tv_personnel_exper));
        haibaoListView = ((ListViewInScrollView) findViewById(R.id.haibaoListView));
        yugaopianListView = ((ListViewInScrollView) findViewById(R.id.yugaopianListView));
        zhengpianListView = ((ListViewInScrollView) findViewById(R.id.zhengpianListView));
        tv_pass = ((TextView) findViewById(R.id.tv_pass));
        // Hooks up the three rows and the pass button, whose ids are the cases handled in onClick.
        initListeners(mLl_name, mLl_personnel_basic_info, mLl_personnel_exper, tv_pass);
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        // Before the first successful load there are no states to branch on, so taps are ignored.
        if (data == null) {
            return;
        }
        switch (id) {
            case R.id.ll_name:
                // Name row: "0" opens KaraokeNameActivity with the whole data bean as the "bean"
                // extra, "2" shows getNameCheckInfo under the title 驳回原因 (rejection reason), and
                // "1" does nothing.
                if (data.getProduct().getNameCheckState().equals("0")) {
                    intent = new Intent(this, KaraokeNameActivity.class);
                    intent.putExtra("bean", data);
                    startActivity(intent);
                } else if (data.getProduct().getNameCheckState().equals("2")) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(this);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因")
                            .setContentText(data.getProduct().getNameCheckInfo())
                            .show();
                }
                break;
            case R.id.ll_personnel_basic_info:
                // Basic info row follows the same pattern but branches on getState and passes only
                // productId instead of the bean.
                if (data.getProduct().getState().equals("0")) {
                    intent = new Intent(this, KaraokeBasicInfoActivity.class);
                    intent.putExtra("productId",productId);
                    startActivity(intent);
                } else if (data.getProduct().getState().equals("2")) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(this);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因")
                            .setContentText(data.getProduct().getCheckInfo())
                            .show();
                }
                break;
            case R.id.ll_personnel_exper:
                if (data.getProduct().getCheckCopyState().equals("0")) {
                    intent = new Intent(this, KaraokeCopyrightInfoActivity.class);
                    intent.putExtra("productId",productId);
                    startActivity(intent);
                } else if (data.getProduct().getCheckCopyState().equals("2")) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(this);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因")
                            .setContentText(data.getProduct().getCheckCopyInfo())
                            .show();
                }
                break;
            case R.id.tv_pass:
                checkUpProduct();
                break;
        }
    }

    /**
     * Submission goes out only after checkState passes; the request carries just productId, read
     * again from the launching intent, which is the same value initView stored in the productId
     * field.
     */
    private void checkUpProduct() {
        if (checkState()) {
            showProgress();
            HashMap<String, String> params = new HashMap<>();
            params.put("productId", getIntent().getStringExtra("productId"));

            OkGo.<String>post(UrlCollect.HOST + "mvm_manage/checkUpProduct")
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }

                        // OkGo calls onAfter after both success and error, so the progress is
                        // hidden here, and the screen closes only when the server accepted it.
                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            hideProgress();
                            // The null check keeps a missing body from reaching
                            // ParseJson.dataStatus; on success the toast shows and the screen
                            // finishes, and any other outcome keeps it open with a failure toast.
                            if (s != null && ParseJson.dataStatus(s)) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast("提交失败");
                            }
                        }
                    });
        }
    }

    private boolean checkState() {
        if ("0".equals(data.getProduct().getState())) {
            showToast("请先审核基本信息");
            return false;
        } else if ("0".equals(data.getProduct().getCheckCopyState())) {
            showToast("请先审核版权信息");
            return false;
        } else if ("0".equals(data.getProduct().getNameCheckState())) {
            showToast("请先审核商品名称");
            return false;
        } else {
            // Each list is looped only when present, like the null check loadData does before
            // copying.
            List<BeanServerMerchandiseState.DataBean.PicBean> pic = data.getPic();
            if (pic != null)
            for (BeanServerMerchandiseState.DataBean.PicBean picBean : pic) {
                if ("0".equals(picBean.getState())) {
                    showToast("请先审核所有的海报");
                    return false;
                }
            }
            List<BeanServerMerchandiseState.DataBean.NoticeBean> notice = data.getNotice();
            if (notice != null)
            for (BeanServerMerchandiseState.DataBean.NoticeBean noticeBean : notice) {
                if ("0".equals(noticeBean.getState())) {
                    showToast("请先审核所有的MV片花");
                    return false;
                }
            }
            List<BeanServerMerchandiseState.DataBean.StorageBean> storage = data.getStorage();
            if (storage != null)
            for (BeanServerMerchandiseState.DataBean.StorageBean storageBean : storage) {
                // Files are tested with getCheckState rather than getState, the same field
                // onItemClick branches on for storage rows.
                if ("0".equals(storageBean.getCheckState())) {
                    showToast("请先审核所有的文件");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A detail screen started from here may change a state on the server, so coming back reloads
     * the product and refreshes the labels and lists.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    /**
     * Uses the list views found in initView, so it has to run after initView; adapters are
     * attached before loadData so the first reply can fill them.
     */
    @Override
    protected void initData() {
        adapterServerMerchandiseHaiBaoAuditing = new AdapterServerMerchandiseHaiBaoAuditing(this, haibaoList);
        adapterServerMerchandiseYuGaoPianAuditing = new AdapterServerMerchandiseYuGaoPianAuditing(this, yugaopianList,false);
        adapterServerMerchandiseZhengPianAuditing = new AdapterServerMerchandiseZhengPianAuditing(this, zhengpianList,"文件");
        haibaoListView.setAdapter(adapterServerMerchandiseHaiBaoAuditing);
        yugaopianListView.setAdapter(adapterServerMerchandiseYuGaoPianAuditing);
        zhengpianListView.setAdapter(adapterServerMerchandiseZhengPianAuditing);
        haibaoListView.setOnItemClickListener(this);
        yugaopianListView.setOnItemClickListener(this);
        zhengpianListView.setOnItemClickListener(this);
        loadData();
    }

    /**
     * Shows progress, posts productId and handles the reply in onAfter, where the progress is
     * hidden whatever the outcome.
     */
    private void loadData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        OkGo.<String>post(UrlCollect.HOST + "mvm_manage/productCheckById")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only logs the raw body; all parsing happens in onAfter.
                        Log.e("个人", "onSuccess: " + s);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // On a good status, the body is parsed into beanServerMerchandiseState and
                        // data is replaced, so later clicks and checkState see the fresh states.
                        if (ParseJson.dataStatus(s)) {
                            beanServerMerchandiseState = new Gson().fromJson(s, BeanServerMerchandiseState.class);
                            data = beanServerMerchandiseState.getData();
                            checkProductState(mTv_name, data.getProduct().getNameCheckState());
                            checkProductState(mTv_personnel_basic_info, data.getProduct().getState());
                            checkProductState(mTv_personnel_exper, data.getProduct().getCheckCopyState());
                            // Clearing first makes a reload replace the rows instead of appending
                            // to them; a null or empty list in the reply leaves the matching list
                            // empty.
                            haibaoList.clear();
                            yugaopianList.clear();
                            zhengpianList.clear();
                            List<BeanServerMerchandiseState.DataBean.PicBean> pic = data.getPic();
                            if (pic != null && pic.size() > 0) {
                                haibaoList.addAll(pic);
                            }
                            List<BeanServerMerchandiseState.DataBean.NoticeBean> notice = data.getNotice();
                            if (notice != null && notice.size() > 0) {
                                yugaopianList.addAll(notice);
                            }
                            List<BeanServerMerchandiseState.DataBean.StorageBean> storage = data.getStorage();
                            if (storage != null && storage.size() > 0) {
                                zhengpianList.addAll(storage);
                            }
                            // All three adapters are notified, because any of their lists may have
                            // changed.
                            adapterServerMerchandiseHaiBaoAuditing.notifyDataSetChanged();
                            adapterServerMerchandiseYuGaoPianAuditing.notifyDataSetChanged();
                            adapterServerMerchandiseZhengPianAuditing.notifyDataSetChanged();
                        } else {
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    /**
     * Maps a state string to a label and colour: "0" shows audit_wait in text_light, "1" shows
     * audit_success in text_audit_success, and any other value, null included, shows audit_fail in
     * btn_bg. For example, "2" takes the last branch, and so does null, because "0".equals(null)
     * and "1".equals(null) are both false.
     */
    private void checkProductState(TextView tv, String state) {
        if ("0".equals(state)) {
            tv.setText(R.string.audit_wait);
            tv.setTextColor(getResources().getColor(R.color.text_light));
        } else if ("1".equals(state)) {
            tv.setText(R.string.audit_success);
            tv.setTextColor(getResources().getColor(R.color.text_audit_success));
        } else {
            tv.setText(R.string.audit_fail);
            tv.setTextColor(getResources().getColor(R.color.btn_bg));
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Dispatches by the id of the list view that was tapped. position indexes data's own lists
     * directly, which works because loadData copies each list into its adapter list in the same
     * order. The title extra numbers rows from one, so position 0 gives 海报1, MV片花1 or 文件1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.haibaoListView:
                if (data.getPic().get(position).getState().equals("0")) {
                    intent.setClass(this, ServerMerchandisePosterActivity.class);
                    // Appending "" turns the id into a String extra whatever type getId returns.
                    intent.putExtra("id",data.getPic().get(position).getId()+"");
                    intent.putExtra("url", data.getPic().get(position).getPicUrl());
                    // productId is forwarded so the poster screen knows which product the poster
                    // belongs to.
                    intent.putExtra("productId",getIntent().getStringExtra("productId"));
                    intent.putExtra("title", "海报" + (position + 1));
                    startActivity(intent);
                } else if (data.getPic().get(position).getState().equals("2")) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(this);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因")
                            .setContentText(data.getPic().get(position).getCheckInfo())
                            .show();
                }
                break;
            case R.id.yugaopianListView:
                if (data.getNotice().get(position).getState().equals("0")) {
                    intent.setClass(this, ServerMerchandiseTrailerActivity.class);
                    // The MV clip screen gets noticeId and the clip's URL, keyed differently from
                    // the poster's "id" extra.
                    intent.putExtra("noticeId", data.getNotice().get(position).getNoticeId());
                    intent.putExtra("url", data.getNotice().get(position).getNoticeUrl());
                    intent.putExtra("productId",getIntent().getStringExtra("productId"));
                    intent.putExtra("title", "MV片花" + (position + 1));
                    startActivity(intent);
                } else if (data.getNotice().get(position).getState().equals("2")) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(this);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因")
                            .setContentText(data.getNotice().get(position).getCheckInfo())
                            .show();
                }
                break;
            case R.id.zhengpianListView:
                // Storage rows branch on getCheckState and pass batchId as a String, with no URL
                // extra.
                if (data.getStorage().get(position).getCheckState().equals("0")) {
                    intent.setClass(this, ServerMerchandiseFeatureMovieActivity.class);
                    intent.putExtra("batchId", data.getStorage().get(position).getBatchId()+"");
                    intent.putExtra("productId",getIntent().getStringExtra("productId"));
                    intent.putExtra("title", "文件" + (position + 1));
                    startActivity(intent);
                } else if (data.getStorage().get(position).getCheckState().equals("2")) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(this);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因")
                            .setContentText(data.getStorage().get(position).getCheckInfo())
                            .show();
                }
                break;
        }
    }
}
