/*
 * Collects a waybill number, a carrier and a set of medium items for one order, then submits them
 * to the server. Once the typed number is at least five characters long, each edit sends a carrier
 * lookup, and the returned shipper names fill a dropdown backed by mlist. Picking a name copies it
 * into wuliu_name. A separate picker replaces mediumList, which the second list displays.
 * setOrderId and setAddressType must be called before the confirm button is pressed, because
 * banding reads those fields and sends them with the number, the carrier name and the
 * identification codes.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterLogisticsMediumList;
import com.melremex.mvm.bean.BeanMediumInbound;
import com.melremex.mvm.bean.BeanYundanWuLiu;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogLogisticsOrderManager extends Dialog implements View.OnClickListener {


    private EditText yundan;
    private ImageView pullPic;
    private ImageView add;
    private ListView listView;
    private TextView cancel;
    private TextView sure;
    /**
     * getWuLiuCompany refills this same instance in place, so the ArrayAdapter built on it shows
     * the new names once notifyDataSetChanged runs.
     */
    private List<String> mlist = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private BeanYundanWuLiu mBean;
    private TextView wuliu_name;
    private CallBackT callBackT;
    private String orderId;
    private String addressType;
    private ListView listViewMedium;
    private View pinpai_inner_layout;
    private AdapterLogisticsMediumList adapterMediumList;
    /**
     * The picker callback replaces this reference wholesale; getMediumIdArray reads it at submit
     * time.
     */
    private List<BeanMediumInbound.DataBean.PageListBean> mediumList = new ArrayList<>();

    public DialogLogisticsOrderManager(Activity context) {
        super(context,R.style.dialog);
    }

    public void setCallBackT(CallBackT callBackT) {
        this.callBackT = callBackT;
    }

    /**
     * Sent as is by banding; if it is never set, null is put into the request parameters.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logistics_order_manager);
        initView();
    }

    private void initView() {
        wuliu_name = (TextView) findViewById(R.id.wuliu_name);
        yundan = (EditText) findViewById(R.id.yudan_code_ed);
        yundan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below five characters no request is sent and the dropdown keeps whatever it last
                // showed. Typing "ABCDEFG" sends three lookups, for "ABCDE", "ABCDEF" and
                // "ABCDEFG".
                if (s.length() >= 5) {
                    loadYunDanData(s.toString());
                }
            }
        });
        pullPic = (ImageView) findViewById(R.id.pull_pic);
        add = (ImageView) findViewById(R.id.add);
        pinpai_inner_layout = findViewById(R.id.pinpai_inner_layout);
        listView = (ListView) findViewById(R.id.list_view);
        listViewMedium = (ListView) findViewById(R.id.list_view_jiezhi);
        cancel = (TextView) findViewById(R.id.cancle);
        sure = (TextView) findViewById(R.id.sure);


        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, mlist);
        listView.setAdapter(adapter);
        // The selected name becomes the logisticsCompany value in banding; the list closes until
        // the next successful lookup.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                wuliu_name.setText(mlist.get(position));
                listView.setVisibility(View.GONE);
            }
        });

        adapterMediumList = new AdapterLogisticsMediumList(getContext(), mediumList);
        listViewMedium.setAdapter(adapterMediumList);

        pullPic.setOnClickListener(this);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        pinpai_inner_layout.setOnClickListener(this);

        // The medium row and the serial field both open the same picker.
        findViewById(R.id.jiezhi_layout).setOnClickListener(this);
        findViewById(R.id.xulie_ed).setOnClickListener(this);
    }


    private void loadYunDanData(String expressId) {
        Map<String, String> map = new HashMap<>();
        map.put("expressId", expressId);
        // The request is tagged with this dialog instance, so OkGo can cancel it by that tag.
        OkGo.post(UrlCollect.HOST + "mvm_user/getExpressBusinessById.action").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The result is handled in onAfter, which also runs after a failed request.
                    // A response for a number that no longer matches the field is ignored; any
                    // other response without a success status hides the carrier list.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Responses can return out of order. For example, a reply for "ABCDE" that
                        // arrives after the field already reads "ABCDEF" is dropped here, so it
                        // cannot overwrite the newer carrier list.
                        if (!expressId.equals(yundan.getText().toString())) {
                            return;
                        }
                        if (ParseJson.dataStatus(s)) {
                            mBean = new Gson().fromJson(s, BeanYundanWuLiu.class);
                            List<BeanYundanWuLiu.DataBean.ShippersBean> list = mBean.getData().getShippers();
                            getWuLiuCompany(list);
                            listView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();

                        } else {
                            listView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Clears the list first so names from an earlier lookup don't pile up, then adds one name per
     * shipper in response order. An empty shipper list leaves the dropdown visible but empty.
     */
    private void getWuLiuCompany(List<BeanYundanWuLiu.DataBean.ShippersBean> list) {
        mlist.clear();
        for (BeanYundanWuLiu.DataBean.ShippersBean shippersBean : list) {
            mlist.add(shippersBean.getShipperName());
        }
    }

    private void banding() {
        Map<String, String> params = new HashMap<>();
        // The shop id comes from the "user" preferences file. A missing or empty value falls back
        // to "1".
        String shopId = getContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", "");
        if (TextUtils.isEmpty(shopId))
            shopId = "1";
        params.put("shopId", shopId);
        params.put("orderId", orderId);
        params.put("addressType", addressType);
        // The number is captured here so the callback receives exactly the value that was sent,
        // even if the field changes before the reply arrives.
        String yundanT = yundan.getText().toString();
        params.put("logisticsNum", yundanT);
        params.put("logisticsCompany", wuliu_name.getText().toString());
        // Arrays.toString serialises the codes; two picked items give "[A1, B2]" and none gives
        // "[]".
        params.put("identificationCodes", Arrays.toString(getMediumIdArray()));
        OkGo.post(UrlCollect.HOST + "mvm_logistics/sellerLogistics/addLogisticsNum")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only a success status closes the dialog, after the keyboard is hidden
                        // and the caller gets the number. Any other status shows a toast and
                        // leaves the dialog open for another try.
                        if (ParseJson.dataStatus(s)) {
                            UtilTool.hideKeyboard(getContext(), yundan);
                            if (callBackT != null) {
                                callBackT.callback(yundanT);
                            }
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs for every outcome; a non-null exception means the request
                        // itself failed, so onSuccess did not report anything.
                        if (e != null) {
                            Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xulie_ed:
            case R.id.jiezhi_layout:
                DialogMediumPicker picker = new DialogMediumPicker(getContext());
                picker.setCallback(new CallBackT<List<BeanMediumInbound.DataBean.PageListBean>>() {
                    @Override
                    public void callback(List<BeanMediumInbound.DataBean.PageListBean> callback) {
                        // The picked list replaces the field and is also handed to the adapter, so
                        // the two stay the same instance.
                        mediumList = callback;
                        adapterMediumList.setList(mediumList);
                        adapterMediumList.notifyDataSetChanged();
                    }
                });
                picker.show();
                break;
            case R.id.cancle:
                UtilTool.hideKeyboard(getContext(), yundan);
                cancel();
                break;
            case R.id.sure:
                // Only the waybill length is checked here, using the same five-character minimum
                // as the lookup; the carrier text is sent whatever it holds.
                if (TextUtils.isEmpty(yundan.getText()) || yundan.getText().length() < 5) {
                    Toast.makeText(getContext(), "请填写正确的订单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                banding();
                break;
        }
    }


    /**
     * Builds one identification code per picked item, in list order. It returns an empty array
     * when nothing has been picked.
     */
    private String[] getMediumIdArray() {
        int size = mediumList.size();
        String[] mediumArray = new String[size];
        for (int i = 0; i < size; i++) {
            mediumArray[i] = mediumList.get(i).getIdentificationCode();
        }
        return mediumArray;
    }
}
