/*
 * Shows a form for creating or editing a VAT invoice qualification, with its six fields pre-filled
 * from Intent extras. Tapping the confirm view first checks that all six fields are non-empty and
 * then that the checkbox is ticked. If both checks pass, an empty aptitudeId sends a create
 * request for the current user, and any other value sends an update request for that record. A
 * success status from ParseJson shows a toast and closes the screen. Any other status shows a
 * failure toast and keeps the form open.
 */
package com.melremex.mvm.activity.my.invoice_helper;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddToInvoiceSeniorityActivity extends BaseActivity {

    private EditText companyName;
    private EditText codeNum;
    private EditText registerLocal;
    private EditText registerPhone;
    private EditText openBank;
    private EditText bankNum;
    private TextView sure;
    private TextView sureBook;

    private CheckBox checkBox;

    /**
     * Values copied from the launching Intent; aptitudeId picks create or update, and
     * mailingAddress has no field on screen and is only passed through to the update request.
     */
    String aptitudeId;
    String vatCompanyName;
    String invoiceTaxNum;
    String vatCompanyAddress;
    String vatTelphone;
    String vatBankName;
    String vatBankAccount;
    String mailingAddress;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_add_to_invoice, true, "添加增票资质", this);

        // Each extra is read once here, so later edits only live in the EditTexts and the submit
        // path reads the fields, not these strings.
        aptitudeId = getIntent().getStringExtra("aptitudeId");
        vatCompanyName = getIntent().getStringExtra("vatCompanyName");
        invoiceTaxNum = getIntent().getStringExtra("invoiceTaxNum");
        vatCompanyAddress = getIntent().getStringExtra("vatCompanyAddress");
        vatTelphone = getIntent().getStringExtra("vatTelphone");
        vatBankName = getIntent().getStringExtra("vatBankName");
        vatBankAccount = getIntent().getStringExtra("vatBankAccount");
        mailingAddress = getIntent().getStringExtra("mailingAddress");

        companyName = (EditText) findViewById(R.id.company_name_ed);
        codeNum = (EditText) findViewById(R.id.nasuiren_code_ed);
        registerLocal = (EditText) findViewById(R.id.register_local_ed);
        registerPhone = (EditText) findViewById(R.id.register_phone_ed);
        openBank = (EditText) findViewById(R.id.open_bank_ed);
        bankNum = (EditText) findViewById(R.id.bank_num_ed);

        sure = (TextView) findViewById(R.id.sure);
        sureBook = (TextView) findViewById(R.id.sure_book);

        checkBox = (CheckBox) findViewById(R.id.checkbox);

        // Pre-fills the form; in the update case the user sees the stored values and edits them in
        // place.
        companyName.setText(vatCompanyName);
        codeNum.setText(invoiceTaxNum);
        registerLocal.setText(vatCompanyAddress);
        registerPhone.setText(vatTelphone);
        openBank.setText(vatBankName);
        bankNum.setText(vatBankAccount);

        // Both views are handed to initListeners, but onClick below has a case only for the sure
        // id, so a sureBook click matches no case.
        initListeners(sure, sureBook);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Runs the two checks in order and sends at most one request per tap; the empty-field toast
     * wins over the checkbox toast when both apply.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.sure:
                // Compares with "" without trimming, so a field holding only spaces passes this
                // check.
                if (companyName.getText().toString().equals("") || codeNum.getText().toString().equals("") || registerLocal.getText().toString().equals("") ||
                        registerPhone.getText().toString().equals("") || openBank.getText().toString().equals("") || bankNum.getText().toString().equals("")) {
                    Constant.showToast(this, "输入信息不能为空");
                } else {
                    // Reached only when every field has text; the request is sent only if the
                    // confirmation checkbox is ticked.
                    if (!checkBox.isChecked()) {
                        Constant.showToast(this, "请阅读确认书");
                    } else {
                        //1添加，2修改
                        if (aptitudeId.equals("")) {
                            // The create request identifies the owner by the stored user id rather
                            // than an aptitudeId, and always sends isSeller as "0".
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", Constant.getUserInfo("id"));
                            map.put("vatCompanyName", companyName.getText().toString());
                            map.put("invoiceTaxNum", codeNum.getText().toString());
                            map.put("vatCompanyAddress", registerLocal.getText().toString());
                            map.put("vatTelphone", registerPhone.getText().toString());
                            map.put("vatBankName", openBank.getText().toString());
                            map.put("vatBankAccount", bankNum.getText().toString());
                            map.put("isSeller", "0");

                            // The request is tagged with this activity, so OkGo can cancel it by
                            // that tag; the reply is handled in onSuccess.
                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/invoice/createInvoiceAptitude.do")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("===+++", "==aa==" + s);
                                            // ParseJson.dataStatus decides the outcome, and on
                                            // false the screen stays open with the typed values so
                                            // the user can retry.
                                            if (!ParseJson.dataStatus(s)) {
                                                Constant.showToast(AddToInvoiceSeniorityActivity.this, "保存失败");
                                            } else {
                                                Constant.showToast(AddToInvoiceSeniorityActivity.this, "保存成功");
                                                finish();
                                            }
                                        }
                                    });
                        } else {
                            // The update request names the record by aptitudeId, sends no userId
                            // or isSeller, and resends mailingAddress exactly as it arrived in the
                            // Intent.
                            Map<String, String> map = new HashMap<>();
                            map.put("aptitudeId", aptitudeId);
                            map.put("vatCompanyName", companyName.getText().toString());
                            map.put("invoiceTaxNum", codeNum.getText().toString());
                            map.put("vatCompanyAddress", registerLocal.getText().toString());
                            map.put("vatTelphone", registerPhone.getText().toString());
                            map.put("vatBankName", openBank.getText().toString());
                            map.put("vatBankAccount", bankNum.getText().toString());
                            map.put("mailingAddress", mailingAddress);
                            Log.i("===+++", "==cc==" + aptitudeId);
                            OkGo.<String>post(UrlCollect.HOST + "mvm_order/invoice/updateInvoiceAptitude.do")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("===+++", "==bb==" + s);
                                            // Same outcome handling as create: close only on a
                                            // success status.
                                            if (!ParseJson.dataStatus(s)) {
                                                Constant.showToast(AddToInvoiceSeniorityActivity.this, "保存失败");
                                            } else {
                                                Constant.showToast(AddToInvoiceSeniorityActivity.this, "保存成功");
                                                finish();
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
        }
    }
}
