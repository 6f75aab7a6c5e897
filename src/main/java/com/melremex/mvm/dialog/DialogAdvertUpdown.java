/*
 * Dialog for choosing which formats of one advert to put on sale or take off sale. A format of "0"
 * selects the put-on-sale mode and any other value the take-off mode. onCreate loads the candidate
 * items from the server into a list shared with the adapter. The save button sends the items whose
 * state flag is set, each tagged with workType, together with the sale flag for the mode. On
 * success it shows a toast, calls CallBack.back and cancels.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogAdvertUpDown;
import com.melremex.mvm.bean.BeanAdvertUpDownData;
import com.melremex.mvm.bean.BeanAdvertUpdownType;
import com.melremex.mvm.bean.BeanDialogAdvertUpData;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogAdvertUpdown extends Dialog implements View.OnClickListener {
    private String format;
    private String id;
    private Activity activity;
    public CallBack callBack;
    private ListView listView;
    /**
     * Backing list shared by reference with the adapter, so items added here appear after
     * notifyDataSetChanged. The save step reads each item's state flag to find the chosen ones.
     */
    private List<BeanAdvertUpDownData> list = new ArrayList<>();
    private AdapterDialogAdvertUpDown adapter;
    /**
     * Sent unchanged with every selected id in the save request.
     */
    private String workType;
    private TextView sure, cancle;
    private TextView nogood;

    public DialogAdvertUpdown(@NonNull Activity activity, String format, String id, String workType) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.format = format;
        this.id = id;
        this.workType = workType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advert_up_down);
        listView = findViewById(R.id.list_view);
        adapter = new AdapterDialogAdvertUpDown(activity, list);
        listView.setAdapter(adapter);
        nogood = findViewById(R.id.no_good);
        cancle = findViewById(R.id.cancel);
        sure = findViewById(R.id.save);
        // In mode "0" the empty-state text explains that only successfully converted items can be
        // put on sale; other modes say there is nothing to take off sale.
        if (format.equals("0")) {
            nogood.setText("暂无可上架的商品，未转制成功的商品需要转制成功后才可上架");
        } else {
            nogood.setText("暂无下架商品");
        }
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
        loadData();


    }

    /**
     * Posts format and advertId and appends the reply's items to list. The request is tagged with
     * this dialog, and a reply with a failed data status leaves both the list and the empty text
     * untouched.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("format", format);
        map.put("advertId", id);
        OkGo.<String>post(UrlCollect.HOST + "content/advert/listAdvertFormatForSale").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // 后台数据返回来的json处理
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            BeanAdvertUpdownType bean = gson.fromJson(s, BeanAdvertUpdownType.class);
                            // DCP entries contribute their conversion format, their getDcpFormatCN
                            // value and their id, and all start unselected.
                            if (bean.getData().getList().size() != 0) {
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    list.add(new BeanAdvertUpDownData(bean.getData().getList().get(i).getConversionDcpFormat(),
                                            bean.getData().getList().get(i).getDcpFormatCN(),
                                            bean.getData().getList().get(i).getId() + "",
                                            false));
                                }
                            }
                            // Non-DCP files are appended after the DCP entries, using file name,
                            // getFileTypeZh value and id, so DCP items always come first in the
                            // list.
                            if (bean.getData().getNonDCPList().size() != 0) {
                                for (int i = 0; i < bean.getData().getNonDCPList().size(); i++) {
                                    list.add(new BeanAdvertUpDownData(bean.getData().getNonDCPList().get(i).getFileName(),
                                            bean.getData().getNonDCPList().get(i).getFileTypeZh(),
                                            bean.getData().getNonDCPList().get(i).getId() + "",
                                            false));
                                }
                            }
                            // The empty text is shown only when both arrays in the reply were
                            // empty.
                            if (list.size() == 0) {
                                nogood.setVisibility(View.VISIBLE);
                            } else {
                                nogood.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                cancel();
                break;
            case R.id.save:
                // With nothing loaded, save just closes the dialog.
                if (list.size() == 0) {
                    cancel();
                    return;
                }
                List<BeanDialogAdvertUpData> listData = new ArrayList<>();
                // For example, three loaded items with only the second one's state set give a
                // one-element array, serialized as JSON under processingJson.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isState()) {
                        listData.add(new BeanDialogAdvertUpData(list.get(i).getId(), workType));
                    }
                }
                // A non-empty list with nothing chosen keeps the dialog open and asks the user to
                // select a format.
                if (listData.size() == 0) {
                    Constant.showToast(activity, "请选择格式");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("processingJson", new Gson().toJson(listData));
                    Log.i("===", "++AAAA++" + new Gson().toJson(listData));
                    // The sale flag is the inverse of the mode: mode "0" sends isSales "1", and
                    // any other mode sends "0".
                    if (format.equals("0")) {
                        map.put("isSales", "1");
                    } else {
                        map.put("isSales", "0");
                    }
                    OkGo.<String>post(UrlCollect.HOST + "content/advert/updateAdvertOrLocationIsSales").params(map).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (!ParseJson.dataStatus(s)) {
                                if (format.equals("0")) {
                                    Constant.showToast(activity, "上架失败");
                                } else {
                                    Constant.showToast(activity, "下架失败");
                                }


                            } else {
                                if (format.equals("0")) {
                                    Constant.showToast(activity, "上架成功");
                                } else {
                                    Constant.showToast(activity, "下架成功");
                                }

                                // callBack is public and not null-checked, so it must be set
                                // before a successful save; it is called before the dialog closes.
                                callBack.back();
                                cancel();
                            }
                        }
                    });
                }
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void back();
    }
}
