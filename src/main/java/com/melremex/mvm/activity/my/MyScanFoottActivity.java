/*
 * Shows the signed-in user's browse footprint. initData posts the user id to myFoot, appends the
 * parsed entries to list and fills numMap with per-date counts; AdapterMyScanFoot reads both. The
 * action-bar edit text opens a confirmation dialog whose sure button posts to removeMyFoot and
 * empties the list when the status check passes. The back image finishes the activity.
 */
package com.melremex.mvm.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterMyScanFoot;
import com.melremex.mvm.bean.BeanScanFoot;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 浏览足迹
 */

public class MyScanFoottActivity extends BaseActivity {
    private ImageView back_pic;
    private XListView xListView;
    /**
     * Entries are kept in server order, and the adapter reads this same instance, so any change
     * must be followed by notifyDataSetChanged.
     */
    private List<BeanScanFoot.DataBean> list = new ArrayList<>();
    private AdapterMyScanFoot adapter;
    /**
     * Maps a creation date to the length, as a string, of the run of consecutive entries with that
     * date; it is handed to the adapter together with the list.
     */
    private Map<String, String> numMap = new HashMap<>();
    private TextView actionBar_edit;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_myscanfoot, false, "", this);
        back_pic = (ImageView) findViewById(R.id.back_pic);
        actionBar_edit = (TextView) findViewById(R.id.actionBar_edit);
        xListView = (XListView) findViewById(R.id.xList_view);
        // Both pull actions are off; the whole footprint is fetched by one request that sends no
        // page parameter.
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        adapter = new AdapterMyScanFoot(this, list, numMap);
        xListView.setAdapter(adapter);
        initClick();
    }

    private void initClick() {
        back_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; cancel only closes it, while sure sends the
                // clear request.
                final DialogTip dialogTip = new DialogTip(MyScanFoottActivity.this);
                dialogTip.setContentText("你确定要清空吗？");
                dialogTip.show();
                dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                    @Override
                    public void onCancel(DialogTip dialog) {
                        dialog.cancel();
                    }

                    @Override
                    public void onSure(final DialogTip dialog) {
                        // Sends the same user id as the load request, so the server clears this
                        // user's footprint.
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", Constant.getUserInfo("id"));
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/removeMyFoot")
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // The local list is cleared and the dialog dismissed only
                                        // when the status check passes; otherwise, and on a
                                        // network error (no onError here), the dialog stays open
                                        // and the list is unchanged.
                                        if (ParseJson.dataStatus(s)) {
                                            list.clear();
                                            adapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                        }
                                    }
                                });
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // The progress shown here is hidden in both onSuccess and onError.
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/myFoot")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // A failed status is treated as no data: a toast is shown and the list is
                        // left as it was.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(MyScanFoottActivity.this, "暂无数据");
                        } else {
                            // The whole response is parsed again with Gson, and its data entries
                            // are appended to, not swapped for, the current list.
                            BeanScanFoot beanScanFoot = new Gson().fromJson(s, BeanScanFoot.class);
                            list.addAll(beanScanFoot.getData());
                            adapter.notifyDataSetChanged();
                            Log.i("===","===="+s.toString());
                            // num counts the position inside the current run of equal dates.
                            // Example with dates A, A, B: at i=0 num=1, A->"1"; at i=1 num=2, same
                            // as before, A->"2"; at i=2 num=3 but the date differs, so num resets
                            // to 1 and B->"1". A date that shows up again after another one is
                            // overwritten with the later run's length.
                            int num = 0;
                            for (int i = 0; i < list.size(); i++) {
                                num++;
                                if (i == 0) {
                                    numMap.put(list.get(i).getCreationDate(), num + "");
                                } else if (list.get(i - 1).getCreationDate().equals(list.get(i).getCreationDate())) {
                                    numMap.put(list.get(i).getCreationDate(), num + "");
                                } else {
                                    num = 1;
                                    numMap.put(list.get(i).getCreationDate(), num + "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        // Only a toast is shown; the list and numMap keep whatever they held.
                        Constant.showToast(MyScanFoottActivity.this, "网络异常");
                    }
                });

    }

    @Override
    protected void connectNetLoadData() {

    }
}
