/*
 * Collects a tracking number and a carrier for an invoice. Once the number field holds at least
 * five characters, every further edit posts a lookup. The carrier names from the response replace
 * the contents of mlist, and the list view is shown. Tapping a name copies it into the carrier
 * text and hides the list. Confirm posts the invoice id, the number, the carrier and the user id;
 * on success it hides the keyboard and dismisses, and on failure it shows a toast. mlist is shared
 * with the adapter, and responses for text that has since changed are dropped, so the list always
 * reflects the current number.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanYundanWuLiu;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogServerWuliuNum extends Dialog implements View.OnClickListener {

    private Activity context;
    private TextView threater_name, cancle, sure;
    private ListView listView;
    private EditText cinema_name;
    private BeanYundanWuLiu mBean;
    /**
     * Backing list of the adapter built in init; it must be changed in place (clear and add)
     * rather than replaced, or the adapter keeps showing the old instance.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * Sent as "objectId" with the confirm request.
     */
    private String invoceId;

    private ArrayAdapter<String> adapter;

    public DialogServerWuliuNum(Activity context,String invoceId) {
        super(context, R.style.dialog);
        this.context = context;
        this.invoceId = invoceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_server_wuliunum);
        init();
    }

    private void init(){
        threater_name = (TextView) findViewById(R.id.threater_name);
        cancle = (TextView) findViewById(R.id.cancle);
        sure = (TextView) findViewById(R.id.sure);
        cinema_name = (EditText) findViewById(R.id.cinema_name);
        listView = (ListView) findViewById(R.id.list_view);

        // Each carrier name is shown as a plain text row using the platform's dropdown item
        // layout.
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, mlist);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from mlist by the tapped position; this works because mlist is the
                // adapter's own data.
                threater_name.setText(mlist.get(position));
                listView.setVisibility(View.GONE);
            }
        });

        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
        Constant.isSensitiveWord(cinema_name);
        cinema_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change at length five or more starts a request, including deletions that
                // leave five or more characters. For example, typing seven characters sends three
                // lookups, at lengths 5, 6 and 7.
                if (s.length()>=5){
                    Map<String,String> map = new HashMap<>();
                    // The query is captured as final so the callback can compare it with the
                    // field's text when the reply arrives.
                    final String query = cinema_name.getText().toString();
                    map.put("expressId",query);
                    OkGo.<String>post(UrlCollect.HOST+"mvm_user/getExpressBusinessById.action")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // Responses can arrive out of order. A reply for "12345" that
                                    // lands after the user typed "123456" no longer matches and is
                                    // ignored, so it cannot overwrite the newer list.
                                    if (!query.equals(cinema_name.getText().toString())) {
                                        return;
                                    }
                                    if (ParseJson.dataStatus(s)){
                                        if (ParseJson.dataStatus(s)) {
                                            mBean = new Gson().fromJson(s, BeanYundanWuLiu.class);
                                            List<BeanYundanWuLiu.DataBean.ShippersBean> list = mBean.getData().getShippers();
                                            // The list is filled before notifyDataSetChanged so
                                            // the adapter redraws with the new names.
                                            getWuLiuCompany(list);
                                            listView.setVisibility(View.VISIBLE);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            listView.setVisibility(View.GONE);
                                        }
                                    }else {
                                        // A failed status leaves the previous list and its
                                        // visibility unchanged.
                                        Toast.makeText(context,"您输入的物流单号有误，请重新输入",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }

            }
        });

    }

    /**
     * Replaces the carrier names with the shipper names from the response, in response order; an
     * empty shipper list leaves mlist empty.
     */
    private void getWuLiuCompany(List<BeanYundanWuLiu.DataBean.ShippersBean> list) {
        mlist.clear();
        for (BeanYundanWuLiu.DataBean.ShippersBean shippersBean : list) {
            mlist.add(shippersBean.getShipperName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                // The keyboard is hidden before cancelling, while the number field is still
                // attached to a window.
                UtilTool.hideKeyboard(context, cinema_name);
                this.cancel();
                break;
            case R.id.sure:
                // Submission requires the carrier text in threater_name to be non-empty and the
                // number in cinema_name to be at least five characters. Otherwise the same "wrong
                // number" toast is shown.
                if (!TextUtils.isEmpty(threater_name.getText()) && cinema_name.getText().length()>=5){
                    Map<String,String> m = new HashMap<>();
                    m.put("objectId",invoceId);
                    m.put("objectType","02");
                    m.put("logisticsNum",cinema_name.getText().toString());
                    m.put("logisticsCompany",threater_name.getText().toString());
                    m.put("createdBy",Constant.getUserInfo("id"));
                    // The five-character check here matches the lookup threshold; the confirm path
                    // does not check that the carrier came from a lookup.
                    OkGo.<String>post(UrlCollect.HOST+"mvm_order/SellerInvoice/addLogisticsNum")
                            .params(m)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)){
                                        UtilTool.hideKeyboard(context, cinema_name);
                                        dismiss();
                                    }else {
                                        Toast.makeText(context,"添加失败",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }else {
                    Toast.makeText(context,"您输入的物流单号有误，请重新输入",Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }


}
