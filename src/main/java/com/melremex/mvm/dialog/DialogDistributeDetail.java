/*
 * Dialog that loads the distribution state of one order and shows its entries grouped by product
 * name and mode name. onCreate binds the list view and calls init, which posts the order id. On a
 * good status, init splits the returned entries into groups. Group keys go into list in order of
 * first appearance, and childs maps each key to its entries. Both are handed to the adapter, which
 * is created only after a successful response.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogDistributeDetail;
import com.melremex.mvm.bean.BeanDialogDistributeDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogDistributeDetail extends Dialog {

    private Activity context;
    private ListView listView;
    private List<String> list = new ArrayList<>();
    /**
     * Maps each key, built as "productName,productModeName", to every entry with that key, in
     * response order.
     */
    private Map<String, List<BeanDialogDistributeDetail.ListBean>> childs;
    private AdapterDialogDistributeDetail adapter;
    private String orderId;

    public DialogDistributeDetail(Activity context, String orderId) {
        super(context, R.style.dialog);
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_distribute_detail);
        listView = (ListView) findViewById(R.id.list_view);
        init();
    }

    private void init() {
        // childs is created here, while list is created with its field. Both must be filled before
        // the adapter is built in the callback.
        childs = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // The request is tagged with this dialog, so OkGo can cancel it by that tag.
        OkGo.post(UrlCollect.HOST + "mvm_order/distribute/getDCPDistributeState")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===+++", "***" + s);
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(context, "暂无数据");
                        } else {
                            BeanDialogDistributeDetail bean = new Gson().fromJson(s, BeanDialogDistributeDetail.class);
                            // group entries by "productName,productModeName"
                            for (int i = 0; i < bean.getList().size(); i++) {
                                // An entry whose key already exists was collected when the first
                                // member of its group was processed, so here it is only logged and
                                // skipped.
                                if (childs.containsKey(bean.getList().get(i).getProductName() + "," + bean.getList().get(i).getProductModeName())) {
                                    Log.d("-=-=-=-=-=aa==", bean.getList().get(i).getProductName() + bean.getList().get(i).getProductModeName() + "---" + i + "==" + childs.size());
                                } else {
                                    Log.d("-=-=-=-=-=bb==", bean.getList().get(i).getProductName() + bean.getList().get(i).getProductModeName() + "---" + i + "==" + childs.size());
                                    List<BeanDialogDistributeDetail.ListBean> mList = new ArrayList<>();
                                    mList.add(bean.getList().get(i));
                                    Log.i("----====", "----aaa----" + bean.getList().size());
                                    // Adds the key to list at its first appearance, which fixes
                                    // the group order shown by the adapter.
                                    list.add(bean.getList().get(i).getProductName() + "," + bean.getList().get(i).getProductModeName());
                                    childs.put(bean.getList().get(i).getProductName() + "," + bean.getList().get(i).getProductModeName(), mList);
                                    // The last entry has no later entries to scan.
                                    if (i != bean.getList().size() - 1) {
                                        Log.i("----====", "----bbb----" + childs.size());
                                        // Collects every later entry with the same key into the
                                        // new group. For example, keys A, B, A, C give list [A, B,
                                        // C] and childs A→entries 0 and 2, B→1, C→3. Entry 2 is
                                        // then skipped by the containsKey check.
                                        for (int j = i + 1; j < bean.getList().size(); j++) {
                                            if ((bean.getList().get(i).getProductName() + "," + bean.getList().get(i).getProductModeName()).equals((bean.getList().get(j).getProductName() + "," + bean.getList().get(j).getProductModeName()))) {
                                                mList.add(bean.getList().get(j));
                                            }
                                        }
                                        Log.i("----====", "----ccc----" + childs.size());
                                    }
                                }
                            }
                            // The adapter is built only here, so after a failed status the list
                            // view has no adapter and shows nothing.
                            adapter = new AdapterDialogDistributeDetail(context, list, childs);
                            listView.setAdapter(adapter);

                        }
                    }
                });

    }

}
