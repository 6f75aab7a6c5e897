/*
 * Confirms a successful certification and shows the holder's name with a masked ID number. The
 * type extra supplies the title and, in initData, decides whether the personal or company endpoint
 * is queried. Tapping the base-info row opens ApproveInfoActivity with the same type, and that
 * screen fetches the full details again.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.widget.RelativeLayout;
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

import org.json.JSONObject;

/**
 * 认证成功页面
 *
 */

public class ApproveOkActivity extends BaseActivity {

    private RelativeLayout baseInfoLayout;
    private TextView name;
    private TextView cardNum;
    /**
     * Read in initView before setContentBaseView because it doubles as the title, and initData and
     * onClick both need it later.
     */
    String type;

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        setContentBaseView(R.layout.activity_approve_ok,true,type,ApproveOkActivity.this);
        baseInfoLayout = (RelativeLayout) findViewById(R.id.base_info_layout);
        name = (TextView) findViewById(R.id.name);
        // The view with id phone displays the masked ID number, not a phone number.
        cardNum = (TextView) findViewById(R.id.phone);
        initListeners(baseInfoLayout);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        String url;
        // Same endpoint choice as ApproveInfoActivity: the exact personal label picks the user
        // certificate, and anything else picks the shop certification with format=N.
        if (type.equals("个人认证")){
            url="mvm_store/getUserCertificate.do";
        }else {
            map.put("format","N");
            url="mvm_store/getOpenShopCertification.do";
        }
        // Unlike ApproveInfoActivity, this request shows no progress indicator and does not
        // override onError.
        OkGo.post(UrlCollect.HOST + url)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!ParseJson.dataStatus(s)){
                            Constant.showToast(ApproveOkActivity.this, "");
                        }else {

                            try {
                                JSONObject object=new JSONObject(s);
                                // For a company, the name row shows the legal person, and the ID
                                // number shown is the legal person's.
                                if (type.equals("个人认证")){
                                    name.setText(object.getJSONObject("data").getString("real_name"));
                                    String p=object.getJSONObject("data").getString("id_card_number");
                                    // Masking keeps only the first and last characters, so
                                    // 110101199003071234 becomes 1***************4. A missing key
                                    // or an empty number throws, and the catch below absorbs it.
                                    cardNum.setText(p.substring(0,1)+"***************"+p.substring(p.length()-1,p.length()));
                                }else {
                                    name.setText(object.getJSONObject("data").getString("enterprise_legalperson"));
                                    String p=object.getJSONObject("data").getString("legalperson_identity_number");
                                    cardNum.setText(p.substring(0,1)+"***************"+p.substring(p.length()-1,p.length()));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.base_info_layout:
                Intent i=new Intent(ApproveOkActivity.this,ApproveInfoActivity.class);
                i.putExtra("type",type);
                startActivity(i);
                break;
        }
    }
}
