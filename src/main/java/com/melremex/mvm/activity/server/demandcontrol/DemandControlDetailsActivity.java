/*
 * Review screen for one demand. It fetches the demand's details for the "demandId" intent extra,
 * fills read-only text views with them, and lets the reviewer reject or pass the demand. initView
 * must run before initData, because initData writes into the views found there and binds listeners
 * to them. The detail request is asynchronous, so the views change only when its reply arrives.
 * Reject and pass both post to the same check endpoint with different state codes, and the screen
 * closes when the server reports success.
 */
package com.melremex.mvm.activity.server.demandcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanDemandControl.BeanDemandDetailsServer;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DemandControlDetailsActivity extends BaseActivity {

    private TextView demand_name_tv;
    private TextView demand_details_tv;
    private TextView collection_type_tv;
    private TextView collection_theme_tv;
    private TextView demand_copyright_tv;
    private TextView demand_price_tv;
    private TextView demand_cut_off_time_tv;
    private TextView demand_advantage_tv;
    private TextView demand_relation_tv;
    private TextView demand_relationInfo_tv;
    private ImageView demand_details_iv;
    private ImageView demand_advantage_iv;
    /**
     * Holds the free-text reason. Reject refuses to send while it is empty; pass ignores it and
     * always sends an empty note.
     */
    private EditText reason_editText;
    private TextView reject;
    private TextView pass;
    /**
     * Tapping this row or demand_advantage_layout opens the full text of the matching view on a
     * separate screen.
     */
    private LinearLayout demand_details_layout;
    private LinearLayout demand_advantage_layout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_demand_control_details, true, "审核", this);
        demand_name_tv = (TextView) findViewById(R.id.demand_name_tv);
        demand_details_tv = (TextView) findViewById(R.id.demand_details_tv);
        collection_type_tv = (TextView) findViewById(R.id.collection_type_tv);
        collection_theme_tv = (TextView) findViewById(R.id.collection_theme_tv);
        demand_copyright_tv = (TextView) findViewById(R.id.demand_copyright_tv);
        demand_price_tv = (TextView) findViewById(R.id.demand_price_tv);
        demand_cut_off_time_tv = (TextView) findViewById(R.id.demand_cut_off_time_tv);
        demand_advantage_tv = (TextView) findViewById(R.id.demand_advantage_tv);
        demand_relation_tv = (TextView) findViewById(R.id.demand_relation_tv);
        demand_relationInfo_tv = (TextView) findViewById(R.id.demand_relationInfo_tv);
        demand_details_iv = (ImageView) findViewById(R.id.demand_details_iv);
        demand_advantage_iv = (ImageView) findViewById(R.id.demand_advantage_iv);
        reject = (TextView) findViewById(R.id.reject);
        pass = (TextView) findViewById(R.id.pass);
        reason_editText = (EditText) findViewById(R.id.reason_editText);
        demand_details_layout = (LinearLayout) findViewById(R.id.demand_details_layout);
        demand_advantage_layout = (LinearLayout) findViewById(R.id.demand_advantage_layout);
    }

    /**
     * Starts the detail request and wires every click listener without waiting for the reply. A
     * tap on a long-text row before the reply arrives passes whatever the view holds at that
     * moment.
     */
    @Override
    protected void initData() {

        Map<String, String> map = new HashMap<>();
        // The same demandId extra is read again in both review handlers, so it identifies the
        // demand for the whole life of the screen.
        map.put("demandId", getIntent().getStringExtra("demandId"));
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + "content/demand/demandDetail")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Gson gson = new Gson();
                        // The whole reply is mapped onto BeanDemandDetailsServer. Only a status of
                        // "1" fills the views; any other status leaves them as they were.
                        BeanDemandDetailsServer beanDemandDetailsServer = gson.fromJson(s, BeanDemandDetailsServer.class);
                        if (beanDemandDetailsServer.getStatus().equals("1")) {
                            demand_name_tv.setText(beanDemandDetailsServer.getData().getDemandTitle().toString());
                            demand_details_tv.setText(beanDemandDetailsServer.getData().getDescription());
                            collection_type_tv.setText(beanDemandDetailsServer.getData().getDemandTypeVO().getParaName());
                            //收集主题
                            String collectionTheme = "";
                            // Themes are joined with the enumeration comma 、 and the trailing one
                            // is cut off by substring. For example, themes A and B build "A、B、"
                            // and end as "A、B". The size check keeps substring from running on an
                            // empty string, where length() - 1 would be -1.
                            if (beanDemandDetailsServer.getData().getDemandThemeList().size() != 0) {
                                for (int i = 0; i < beanDemandDetailsServer.getData().getDemandThemeList().size(); i++) {
                                    collectionTheme = collectionTheme + beanDemandDetailsServer.getData().getDemandThemeList().get(i).getParaName() + "、";
                                }
                                collectionTheme = collectionTheme.substring(0, collectionTheme.length() - 1);
                            }
                            collection_theme_tv.setText(collectionTheme);

                            //版权形式
                            String copyrightForm = "";
                            if (beanDemandDetailsServer.getData().getExceptAdaptationList().size() != 0) {
                                for (int i = 0; i < beanDemandDetailsServer.getData().getExceptAdaptationList().size(); i++) {
                                    copyrightForm = copyrightForm + beanDemandDetailsServer.getData().getExceptAdaptationList().get(i).getParaName() + "、";
                                }
                                copyrightForm = copyrightForm.substring(0, copyrightForm.length() - 1);
                            }

                            demand_copyright_tv.setText(copyrightForm);

                            // Price text has three cases. If both bounds are empty, it shows "-".
                            // If the bounds compare equal after Constant.isEmpty, it shows one
                            // value plus the currency name. Otherwise it shows low-high plus the
                            // currency name, so 100 and 200 with currency name C give "100-200C".
                            if (TextUtils.isEmpty((CharSequence) beanDemandDetailsServer.getData().getLowestPrice()) && TextUtils.isEmpty((CharSequence) beanDemandDetailsServer.getData().getHighestPrice())) {
                                demand_price_tv.setText("-");
                            } else if (Constant.isEmpty(beanDemandDetailsServer.getData().getLowestPrice()).equals(Constant.isEmpty(beanDemandDetailsServer.getData().getHighestPrice()))) {
                                demand_price_tv.setText(Constant.isEmpty(beanDemandDetailsServer.getData().getLowestPrice()) + beanDemandDetailsServer.getData().getCurrencyVO().getParaName());
                            } else {
                                demand_price_tv.setText(Constant.isEmpty(beanDemandDetailsServer.getData().getLowestPrice()) + "-" + Constant.isEmpty(beanDemandDetailsServer.getData().getHighestPrice()) + beanDemandDetailsServer.getData().getCurrencyVO().getParaName());
                            }
                            demand_cut_off_time_tv.setText(beanDemandDetailsServer.getData().getDeadlineTime());

                            demand_advantage_tv.setText(beanDemandDetailsServer.getData().getHighlights());

                            demand_relation_tv.setText(beanDemandDetailsServer.getData().getContacts());

                            demand_relationInfo_tv.setText(beanDemandDetailsServer.getData().getPhone());

                        }
                    }
                });

        demand_details_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra key "ALLTEXT" must match the key DemandAllTextActivity reads.
                Intent i = new Intent(DemandControlDetailsActivity.this, DemandAllTextActivity.class);
                i.putExtra("ALLTEXT", demand_details_tv.getText().toString());
                startActivity(i);
            }
        });
        demand_advantage_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DemandControlDetailsActivity.this, DemandAllTextActivity.class);
                i.putExtra("ALLTEXT", demand_advantage_tv.getText().toString());
                startActivity(i);
            }
        });
        // With an empty reason, reject only shows a toast asking for one and sends nothing.
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reason_editText.getText().toString().equals("")) {
                    Toast.makeText(DemandControlDetailsActivity.this, "请输入驳回原因", Toast.LENGTH_SHORT).show();
                } else {
                    // Rejection sends code "03" for both checkState and state. The list screen's
                    // filter labels that code as a failed review.
                    Map<String, String> map = new HashMap<>();
                    map.put("demandId", getIntent().getStringExtra("demandId"));
                    map.put("checkNote", reason_editText.getText().toString());
                    //审核状态
                    map.put("checkState", "03");
                    //需求状态
                    map.put("state", "03");
                    OkGo.<String>post(UrlCollect.HOST + "content/check/checkDemand")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.d("需求审核结果", s.toString());
                                    // ParseJson.dataStatus decides success. On success, finish
                                    // returns to the list, which reloads in onResume. On failure
                                    // the screen stays open, so the reviewer can try again.
                                    if (ParseJson.dataStatus(s)) {
                                        Toast.makeText(DemandControlDetailsActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(DemandControlDetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                }

            }
        });
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pass sends code "02" for both checkState and state with an empty checkNote. The
                // list filter labels that code as a successful review.
                Map<String, String> map = new HashMap<>();
                map.put("demandId", getIntent().getStringExtra("demandId"));
                map.put("checkNote", "");
                //审核状态
                map.put("checkState", "02");
                //需求状态
                map.put("state", "02");
                Log.d("需求审核参数", getIntent().getStringExtra("demandId"));
                OkGo.<String>post(UrlCollect.HOST + "content/check/checkDemand")
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.d("需求审核结果", s.toString());
                                // Handled the same way as the reject reply: success closes the
                                // screen, and failure keeps it open with a toast.
                                if (ParseJson.dataStatus(s)) {
                                    Toast.makeText(DemandControlDetailsActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(DemandControlDetailsActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Left empty; all loading for this screen happens in initData.
     */
    @Override
    protected void connectNetLoadData() {

    }
}
