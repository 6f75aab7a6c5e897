/*
 * Fetches one invoice by the invoiceId extra and the current user's id, then fills read-only
 * labels with its fields. initView binds the views and initData sends the request, whose success
 * callback writes to those views. Every label except the address is a fixed prefix plus a field
 * passed through Constant.isEmpty. A rejected response or a network error shows a toast and leaves
 * the labels as the layout set them.
 */
package com.melremex.mvm.activity.my.store.invoice_manager;

import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanInvoiceManagerDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class InvoiceDetailManagerActivity extends BaseActivity {
    private TextView invoiceType, invoicePrice, invoiceHeader, companyName, shuiCode, registerLocal, registerPhone, bankName, bankNum, acceptName, acceptPhone, acceptLocal;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_invoice_detail_manager, true, "发票详情", this);
        invoiceType = (TextView) findViewById(R.id.invoice_type);
        invoicePrice = (TextView) findViewById(R.id.invoice_price);
        invoiceHeader = (TextView) findViewById(R.id.invoice_header);
        companyName = (TextView) findViewById(R.id.company_name);
        shuiCode = (TextView) findViewById(R.id.shui_code);
        registerLocal = (TextView) findViewById(R.id.register_Local);
        registerPhone = (TextView) findViewById(R.id.register_phone);
        bankName = (TextView) findViewById(R.id.bank_name);
        bankNum = (TextView) findViewById(R.id.bank_num);
        acceptName = (TextView) findViewById(R.id.accept_name);
        acceptPhone = (TextView) findViewById(R.id.accept_phone);
        acceptLocal = (TextView) findViewById(R.id.accept_address);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("invoiceId", getIntent().getStringExtra("invoiceId"));
        // The request carries both the invoice id from the intent and the logged-in user's id
        // taken from Constant.getUserInfo.
        map.put("userId", Constant.getUserInfo("id"));
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceVoByInvoiceId")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(InvoiceDetailManagerActivity.this, "暂无数据");
                        } else {
                            BeanInvoiceManagerDetail bean = new Gson().fromJson(s, BeanInvoiceManagerDetail.class);
                            // Type codes 1 and 2 map to the ordinary and electronic invoice
                            // labels; any other code, including 0 from a missing number, shows the
                            // VAT label.
                            if (bean.getData().getInvoiceType() == 1) {
                                invoiceType.setText("发   票   类  型：普通发票");
                            } else if (bean.getData().getInvoiceType() == 2) {
                                invoiceType.setText("发   票   类  型：电子发票");
                            } else {
                                invoiceType.setText("发   票   类  型：增值税发票");
                            }
                            invoicePrice.setText("发   票   金  额：" + Constant.isEmpty(bean.getData().getInvoiceAmount()));
                            // The title type is compared as the string "1", which gives the
                            // company label; any other value gives the personal label.
                            if (Constant.isEmpty(bean.getData().getInvoiceTitleType()).equals("1")) {
                                invoiceHeader.setText("发   票   抬  头：单位");
                            } else {
                                invoiceHeader.setText("发   票   抬  头：个人");
                            }
                            companyName.setText("单   位   名  称：" + Constant.isEmpty(bean.getData().getVatCompanyName()));
                            shuiCode.setText("纳税人识别码：" + Constant.isEmpty(bean.getData().getInvoiceTaxNum()));
                            registerLocal.setText("注   册   地  址：" + Constant.isEmpty(bean.getData().getVatCompanyAddress()));
                            registerPhone.setText("注   册   电  话：" + Constant.isEmpty(bean.getData().getVatTelphone()));
                            bankName.setText("开   户   银  行：" + Constant.isEmpty(bean.getData().getVatBankName()));
                            bankNum.setText("银   行   账  户：" + Constant.isEmpty(bean.getData().getVatBankAccount()));
                            acceptName.setText("收 票 人 姓 名：" + Constant.isEmpty(bean.getData().getReceiverName()));
                            acceptPhone.setText("收票人手机号：" + Constant.isEmpty(bean.getData().getReceiveCellphone()));
                            // The mailing address is shown bare, with no prefix, unlike the other
                            // fields.
                            acceptLocal.setText("" + Constant.isEmpty(bean.getData().getMailingAddressString()));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent callback runs first; then the spinner is hidden and the
                        // network error toast is shown.
                        super.onError(call, response, e);
                        hideProgress();
                        Constant.showToast(InvoiceDetailManagerActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {
    }
}
