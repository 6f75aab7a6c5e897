/*
 * Shows the details of one invoice looked up by the id passed in the launching Intent. initView
 * binds twelve TextView rows. initData posts that id to the invoice lookup endpoint. On success
 * the JSON body is parsed with Gson into BeanInvoiceManagerDetail, and the invoice type and title
 * type decide which rows get text and which are hidden. The view fields bound in initView are the
 * state the network callback later writes to, so they must be assigned before a response can
 * arrive.
 */
package com.melremex.mvm.activity.server.invoicecontrol;

import android.view.View;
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

/*发票管理-发票详情*/
public class ServerInvoceDetailsActivity extends BaseActivity {
    /**
     * One TextView per detail row, assigned in initView and later given text or set to GONE by the
     * request callback in initData, depending on the invoice kind.
     */
    private TextView fapiaoleixing,fapiaojine,fapiaotaitou,danweimingcheng,nashuirenshibiema,zhucedizhi,zhucedianhua,kaihuyinhang,
            yinhangzhanghu,shoupiaorenxingming,shoupiaorenshouji,shoupiaorendizhi;

    @Override
    protected void initView() {
        // Each lookup below must find a TextView in this layout, because the callback calls
        // setText or setVisibility on every one of these fields without a null check.
        setContentBaseView(R.layout.activity_server_invoce_details, true, "发票详情", this);
        fapiaoleixing=(TextView)findViewById(R.id.fapiaoleixing);
        fapiaojine=(TextView)findViewById(R.id.fapiaojine);
        fapiaotaitou=(TextView)findViewById(R.id.fapiaotaitou);
        danweimingcheng=(TextView)findViewById(R.id.danweimingcheng);
        nashuirenshibiema=(TextView)findViewById(R.id.nashuirenshibiema);
        zhucedizhi=(TextView)findViewById(R.id.zhucedizhi);
        zhucedianhua=(TextView)findViewById(R.id.zhucedianhua);
        kaihuyinhang=(TextView)findViewById(R.id.kaihuyinhang);
        yinhangzhanghu=(TextView)findViewById(R.id.yinhangzhanghu);
        shoupiaorenxingming=(TextView)findViewById(R.id.shoupiaorenxingming);
        shoupiaorenshouji=(TextView)findViewById(R.id.shoupiaorenshouji);
        shoupiaorendizhi=(TextView)findViewById(R.id.shoupiaorendizhi);
    }


    /**
     * Left empty; the only request this screen makes is sent from initData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        Map<String, String> mMap = new HashMap<>();
        // The id is read from the "invoiceId" Intent extra; if the caller did not supply it, the
        // map holds null for that key.
        mMap.put("invoiceId", getIntent().getStringExtra("invoiceId"));
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceVoByInvoiceId")
                .params(mMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is parsed only when ParseJson.dataStatus accepts it; otherwise
                        // this callback leaves every row unchanged and shows nothing to the user.
                        if (ParseJson.dataStatus(s)) {
                            BeanInvoiceManagerDetail beanInvoiceManagerDetail = new Gson().fromJson(s, BeanInvoiceManagerDetail.class);
                            // Three cases by invoice type: 1, 2, or any other value. Inside the
                            // first two, the title type is compared with "1".equals(...), so a
                            // null title type goes to the company branch rather than throwing. For
                            // example, type 2 with title type "1" hides eight rows and fills the
                            // remaining four.
                            if(beanInvoiceManagerDetail.getData().getInvoiceType()==1){
                                //个人
                                if ("1".equals(beanInvoiceManagerDetail.getData().getInvoiceTitleType())) {
                                    // Type 1 with a personal title: the tax id row and the four
                                    // registration and bank rows are hidden, leaving seven rows
                                    // filled: type, amount, title, name and the three receiver
                                    // rows.
                                    nashuirenshibiema.setVisibility(View.GONE);
                                    zhucedizhi.setVisibility(View.GONE);
                                    zhucedianhua.setVisibility(View.GONE);
                                    kaihuyinhang.setVisibility(View.GONE);
                                    yinhangzhanghu.setVisibility(View.GONE);
                                    fapiaoleixing.setText("发   票   类  型：普通发票");
                                    // Every server value shown on this screen goes through
                                    // Constant.isEmpty before being appended to its label.
                                    fapiaojine.setText("发   票   金  额："+ Constant.isEmpty(beanInvoiceManagerDetail.getData().getInvoiceAmount()));
                                    fapiaotaitou.setText("发   票   抬  头：个人");
                                    danweimingcheng.setText("个   人   名  称："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatCompanyName()));
                                    shoupiaorenxingming.setText("收 票 人 姓 名："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getReceiverName()));
                                    shoupiaorenshouji.setText("收 票 人 手 机："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatTelphone()));
                                    shoupiaorendizhi.setText("收 票 人 地 址："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getMailingAddressString()));
                                }
                                //企业
                                else {
                                    // Type 1 with a company title: only the four registration and
                                    // bank rows are hidden. The tax id row stays visible and is
                                    // filled, so eight rows show.
                                    zhucedizhi.setVisibility(View.GONE);
                                    zhucedianhua.setVisibility(View.GONE);
                                    kaihuyinhang.setVisibility(View.GONE);
                                    yinhangzhanghu.setVisibility(View.GONE);
                                    fapiaoleixing.setText("发   票   类  型：普通发票");
                                    fapiaojine.setText("发   票   金  额："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getInvoiceAmount()));
                                    fapiaotaitou.setText("发   票   抬  头：单位");
                                    danweimingcheng.setText("单   位   名  称："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatCompanyName()));
                                    nashuirenshibiema.setText("纳税人 识别码："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getInvoiceTaxNum()));
                                    shoupiaorenxingming.setText("收 票 人 姓 名："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getReceiverName()));
                                    shoupiaorenshouji.setText("收 票 人 手 机："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatTelphone()));
                                    shoupiaorendizhi.setText("收 票 人 地 址："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getMailingAddressString()));
                                }
                            }
                            else if(beanInvoiceManagerDetail.getData().getInvoiceType()==2){
                                //个人
                                if ("1".equals(beanInvoiceManagerDetail.getData().getInvoiceTitleType())) {
                                    // Type 2 with a personal title hides the same five rows as the
                                    // type 1 case and also the three receiver rows, so only type,
                                    // amount, title and name remain.
                                    nashuirenshibiema.setVisibility(View.GONE);
                                    zhucedizhi.setVisibility(View.GONE);
                                    zhucedianhua.setVisibility(View.GONE);
                                    kaihuyinhang.setVisibility(View.GONE);
                                    yinhangzhanghu.setVisibility(View.GONE);
                                    shoupiaorenxingming.setVisibility(View.GONE);
                                    shoupiaorenshouji.setVisibility(View.GONE);
                                    shoupiaorendizhi.setVisibility(View.GONE);
                                    fapiaoleixing.setText("发   票   类  型：普通发票");
                                    fapiaojine.setText("发   票   金  额："+ Constant.isEmpty(beanInvoiceManagerDetail.getData().getInvoiceAmount()));
                                    fapiaotaitou.setText("发   票   抬  头：个人");
                                    danweimingcheng.setText("个   人   名  称："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatCompanyName()));
                                }
                                //企业
                                else {
                                    // Type 2 with a company title hides the four registration and
                                    // bank rows here and the three receiver rows further down. The
                                    // tax id row stays visible, giving five filled rows.
                                    zhucedizhi.setVisibility(View.GONE);
                                    zhucedianhua.setVisibility(View.GONE);
                                    kaihuyinhang.setVisibility(View.GONE);
                                    yinhangzhanghu.setVisibility(View.GONE);
                                    yinhangzhanghu.setVisibility(View.GONE);
                                    yinhangzhanghu.setVisibility(View.GONE);
                                    yinhangzhanghu.setVisibility(View.GONE);
                                    fapiaoleixing.setText("发   票   类  型：普通发票");
                                    fapiaojine.setText("发   票   金  额："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getInvoiceAmount()));
                                    fapiaotaitou.setText("发   票   抬  头：单位");
                                    danweimingcheng.setText("单   位   名  称："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatCompanyName()));
                                    nashuirenshibiema.setText("纳税人 识别码："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getInvoiceTaxNum()));
                                    shoupiaorenxingming.setVisibility(View.GONE);
                                    shoupiaorenshouji.setVisibility(View.GONE);
                                    shoupiaorendizhi.setVisibility(View.GONE);
                                }
                            }
                            else{
                                // Any type other than 1 or 2 hides no row and fills all twelve,
                                // including the registration address, phone, bank and account
                                // rows.
                                fapiaoleixing.setText("发   票   类  型：增值税发票");
                                fapiaojine.setText("发   票   金  额："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getInvoiceAmount()));
                                fapiaotaitou.setText("发   票   抬  头：单位");
                                danweimingcheng.setText("单   位   名  称："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatCompanyName()));
                                nashuirenshibiema.setText("纳税人 识别码："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getInvoiceTaxNum()));
                                shoupiaorenxingming.setText("收 票 人 姓 名："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getReceiverName()));
                                shoupiaorenshouji.setText("收 票 人 手 机："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatTelphone()));
                                shoupiaorendizhi.setText("收 票 人 地 址："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getMailingAddressString()));
                                zhucedizhi.setText("注   册   地  址："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatCompanyAddress()));
                                // The registered phone row is filled from getVatTelphone, the same
                                // getter used for the receiver phone row above.
                                zhucedianhua.setText("注   册   电  话："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatTelphone()));
                                kaihuyinhang.setText("开   户   银  行："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatBankName()));
                                yinhangzhanghu.setText("银   行   账  户："+Constant.isEmpty(beanInvoiceManagerDetail.getData().getVatBankAccount()));
                            }
                        }
                    }
                });
    }
}
