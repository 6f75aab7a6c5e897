/*
 * Shows a form dialog for adding a new medium to stock: it loads the medium types into a spinner,
 * then on confirm checks the fields, asks the server whether the identification code is free, and
 * only then sends the create request. The flow runs onCreate → initView → initData, which starts
 * the type query, and then sure click → checkData → addInbound. Each step past checkData happens
 * inside the previous request's success callback, so the create request is never sent before the
 * code check answers. Every request reads shopId from the "user" preferences and sends "1" when no
 * shop_id is saved.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterMediumTypeListSpinner;
import com.melremex.mvm.bean.BeanMediumCheckIdentificationCode;
import com.melremex.mvm.bean.BeanMediumQueryTypeList;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class DialogMediumInboundAdd extends Dialog implements View.OnClickListener {
    private EditText id_code;
    private EditText model;
    private EditText size;
    private EditText p_n;
    private EditText price;
    /**
     * Holds BeanMediumQueryTypeList.DataBean.PageListBean items once the type query succeeds;
     * checkData and addInbound cast its selected item to that type.
     */
    private Spinner category;

    public DialogMediumInboundAdd(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views in the
        // inflated layout.
        setContentView(R.layout.dialog_medium_inbound_add);
        initView();
        initData();
    }

    private void initView() {
        model = findViewById(R.id.medium_inbound_add_model);
        size = findViewById(R.id.medium_inbound_add_size);
        p_n = findViewById(R.id.medium_inbound_add_pn);
        price = findViewById(R.id.medium_inbound_add_price);
        id_code = findViewById(R.id.medium_inbound_add_identification_code);
        category = findViewById(R.id.medium_inbound_add_category);
    }

    private void initData() {
        findViewById(R.id.medium_inbound_add_cancel_btn).setOnClickListener(this);
        findViewById(R.id.medium_inbound_add_sure_btn).setOnClickListener(this);
        findViewById(R.id.medium_inbound_add_category_list).setOnClickListener(this);

        //输入过滤器
        InputFilterUtils.addInputFilterByRegex(model, "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\u00a5\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
        // Size gets the storage filters instead of the punctuation pattern that is applied to
        // model, P/N and the identification code.
        InputFilterUtils.addStorageInputFilters(size);
        InputFilterUtils.addInputFilterByRegex(p_n, "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\u00a5\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
        InputFilterUtils.addInputFilterByRegex(id_code, "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\u00a5\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
        //获取品类
        queryMediumTypeList();
    }

    /**
     * Only the text fields are reset; the spinner keeps its current type.
     */
    private void clearData(){
        model.setText("");
        size.setText("");
        p_n.setText("");
        price.setText("");
        id_code.setText("");
    }

    /**  查询品类（介质种类）列表信息
     *
     */
    private void queryMediumTypeList() {
        String url = UrlCollect.HOST + "mvm_logistics/medium/findMediumTypeListWithPage.do";
        HashMap<String, String> map = new HashMap<>();
        // With no saved shop_id the request sends shopId "1".
        map.put("shopId", getContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", "1"));
        map.put("pageNum", "1");
        // Only page 1 is requested, with room for up to 1000 types, so all types must fit in that
        // one page.
        map.put("pageSize", "1000");

        OkGo.<String>post(url).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // If the status check fails, the spinner gets no adapter, so getSelectedItem
                // returns null and checkData later asks the user to pick a type.
                if (ParseJson.dataStatus(s)){
                    BeanMediumQueryTypeList bean = new Gson().fromJson(s, BeanMediumQueryTypeList.class);
                    AdapterMediumTypeListSpinner adapter = new AdapterMediumTypeListSpinner(getContext(), bean.getData().getPageList());
                    category.setAdapter(adapter);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                makeToast("请求异常");
            }
        });

    }

    /** 判断唯一码是否存在等
     *
     */
    private void checkData() {
        Object selectedType = category.getSelectedItem();
        // The checks run in order, and only the first empty field is reported. For example, with
        // model and price both empty, only the model prompt appears. P/N is not required.
        if (selectedType == null || TextUtils.isEmpty(((BeanMediumQueryTypeList.DataBean.PageListBean) selectedType).getMediuTypeName())) {
            makeToast("请选择介质种类");
        } else if (TextUtils.isEmpty(model.getText())) {
            makeToast("请输入型号");
        } else if (TextUtils.isEmpty(size.getText())) {
            makeToast("请输入容量");
        } else if (TextUtils.isEmpty(price.getText())) {
            makeToast("请输入价格");
        } else if (TextUtils.isEmpty(id_code.getText())) {
            makeToast("请输入唯一识别码");
        } else {
            /*
            查询识别码是否存在
             */
            String identificationCode = id_code.getText().toString();
            HashMap<String, String> map = new HashMap<>();
            map.put("shopId", getContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", "1"));
            map.put("identificationCode", identificationCode);
            String checkIdCodeUrl = UrlCollect.HOST + "mvm_logistics/medium/checkMediumByIdentificationCode.do";

            OkGo.<String>post(checkIdCodeUrl).params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // When the status check fails, nothing is shown and the entry is not created.
                    if (ParseJson.dataStatus(s)) {
                        BeanMediumCheckIdentificationCode checkResult = new Gson().fromJson(s, BeanMediumCheckIdentificationCode.class);
                        // A false data flag is treated as "code already exists": the code field is
                        // cleared and the user is told. True goes on to create the record.
                        if (!checkResult.isData()) {
                            id_code.setText("");//已存在将唯一识别码清空，不存在则进行入库操作
                            makeToast("该唯一识别码已存在");
                        } else {
                            addInbound();
                        }
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    makeToast("请求异常");
                }
            });
        }
    }

    /**
     * The fields are read again at send time. This relies on checkData having just passed,
     * including a non-null selected type for the cast below.
     */
    private void addInbound() {
        String uri = UrlCollect.HOST + "mvm_logistics/medium/createMedium.do";
        HashMap<String, String> map = new HashMap<>();
        map.put("shopId", getContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", "1"));
        map.put("modelCode", model.getText().toString());
        map.put("mediumTypeId", ((BeanMediumQueryTypeList.DataBean.PageListBean) category.getSelectedItem()).getMediuTypeId());
        map.put("mediumPrice", price.getText().toString());
        map.put("storage", size.getText().toString());
        map.put("pnNum", p_n.getText().toString());
        map.put("identificationCode", id_code.getText().toString());

        OkGo.<String>post(uri).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The inputs are cleared and the dialog closed only on success. On a failed status
                // the inputs stay, so the user can retry.
                if (ParseJson.dataStatus(s)) {
                    clearData();
                    dismiss();
                } else {
                    makeToast("数据异常");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                makeToast("请求异常");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.medium_inbound_add_cancel_btn:
                /*
                隐藏输入键盘
                 */
                UtilTool.hideKeyboard(getContext(), id_code);
                // cancel runs any OnCancelListener before dismissing, unlike the dismiss used
                // after a successful create.
                cancel();
                break;

            case R.id.medium_inbound_add_sure_btn:
                /*
                隐藏输入键盘
                 */
                UtilTool.hideKeyboard(getContext(), id_code);
                // Validation and both requests start from here. The keyboard is hidden first, so
                // the toasts are not covered.
                checkData();
                break;
            case R.id.medium_inbound_add_category_list:
                // Tapping the separate category row opens the spinner's dropdown as if the spinner
                // itself was tapped.
                category.performClick();
                break;
        }
    }

    /**
     * All messages in this dialog use the long toast duration.
     */
    private void makeToast(String tip) {
        Toast.makeText(getContext(), tip, Toast.LENGTH_LONG).show();
    }
}
