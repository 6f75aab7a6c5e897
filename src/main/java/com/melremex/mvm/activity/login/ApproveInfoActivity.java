/*
 * Shows the submitted certification details for either a person or a company. initView reads the
 * type extra and shows either the person block or both company blocks. initData relies on that
 * type already being set: it posts the user id to one of two endpoints and fills the visible
 * fields from the response's data object. A type equal to the personal label selects the person
 * path, and any other value selects the company path.
 */
package com.melremex.mvm.activity.login;

import android.view.View;
import android.widget.LinearLayout;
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

public class ApproveInfoActivity extends BaseActivity {

    private LinearLayout personLayout;
    private LinearLayout companyTopLayout;
    private LinearLayout companyBottomLayout;

    /**
     * This intent extra decides both the visible layout and the endpoint, and it is compared with
     * equals, so it must be non-null.
     */
    private String type;
    private TextView personName;
    private TextView personNum;
    private TextView farenName;
    private TextView farenCardNum;
    private TextView companyTotalName;
    private TextView companyName;
    private TextView registerNum;
    private TextView zuzhiNum;
    private TextView shuiwuNum;
    private TextView companyType;
    private TextView companyBelong;
    /**
     * These rows wrap the organization-code and tax-number fields and are hidden together when
     * either value is empty.
     */
    private RelativeLayout zuzhiLayout;
    private RelativeLayout shuiwuLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_approve_info,true,"基本信息",ApproveInfoActivity.this);
        type = getIntent().getStringExtra("type");
        personLayout = (LinearLayout) findViewById(R.id.person_layout);
        companyTopLayout = (LinearLayout) findViewById(R.id.company_top_layout);
        companyBottomLayout = (LinearLayout) findViewById(R.id.company_bottom_layout);

        personName = (TextView) findViewById(R.id.person_name);
        personNum = (TextView) findViewById(R.id.person_card_num);

        farenName = (TextView) findViewById(R.id.faren_name);
        farenCardNum = (TextView) findViewById(R.id.faren_card_num);
        companyTotalName = (TextView) findViewById(R.id.company_total_name);
        companyName = (TextView) findViewById(R.id.company_name);
        registerNum = (TextView) findViewById(R.id.register_num);
        zuzhiNum = (TextView) findViewById(R.id.zuzhi_num);
        shuiwuNum = (TextView) findViewById(R.id.shuiwu_num);
        companyType = (TextView) findViewById(R.id.company_type);
        companyBelong = (TextView) findViewById(R.id.company_belong);
        zuzhiLayout = (RelativeLayout) findViewById(R.id.zushi_layout);
        shuiwuLayout = (RelativeLayout) findViewById(R.id.shuiwu_layout);
        // Only the exact personal label shows the person block; any other type hides it and shows
        // both company blocks.
        if (type.equals("个人认证")){
            personLayout.setVisibility(View.VISIBLE);
            companyTopLayout.setVisibility(View.GONE);
            companyBottomLayout.setVisibility(View.GONE);
        }else {
            personLayout.setVisibility(View.GONE);
            companyTopLayout.setVisibility(View.VISIBLE);
            companyBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Both endpoints take the logged-in user's id from Constant, and only the company request
        // adds format=N.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        String url;
        if (type.equals("个人认证")){
            url="mvm_store/getUserCertificate.do";
        }else {
            map.put("format","N");
            url="mvm_store/getOpenShopCertification.do";
        }
        // The progress indicator is hidden in both onSuccess and onError, so it is cleared
        // whichever way the request ends.
        showProgress();
        // Tagging the request with this activity lets OkGo cancel it by tag.
        OkGo.post(UrlCollect.HOST + url)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // When ParseJson.dataStatus rejects the response, only a toast is shown
                        // and the fields keep their layout defaults.
                        if (!ParseJson.dataStatus(s)){
                            Constant.showToast(ApproveInfoActivity.this, "");
                        }else {
                            hideProgress();
                            try {
                                // Every field is read from the nested data object. getString
                                // throws if a key is missing, and the catch below then leaves the
                                // remaining fields unset.
                                JSONObject object=new JSONObject(s).getJSONObject("data");
                                if (type.equals("个人认证")){
                                    personName.setText(object.getString("real_name"));
                                    String p=object.getString("id_card_number");
                                    // Masks the ID number to its first and last characters around
                                    // fifteen asterisks, whatever its length, so
                                    // 110101199003071234 shows as 1***************4. An empty
                                    // number throws StringIndexOutOfBoundsException, which the
                                    // catch below absorbs.
                                    personNum.setText(p.substring(0,1)+"***************"+p.substring(p.length()-1,p.length()));
                                }else {
                                    farenName.setText(object.getString("enterprise_legalperson"));
                                    String p=object.getString("legalperson_identity_number");
                                    farenCardNum.setText(p.substring(0,1)+"***************"+p.substring(p.length()-1,p.length()));
                                    companyTotalName.setText(object.getString("enterprise_name"));
                                    companyName.setText(object.getString("enterprise_as"));
                                    registerNum.setText(object.getString("enterprise_license_num"));
                                    // The organization and tax rows appear only when both numbers
                                    // are non-empty: with an organization code but an empty tax
                                    // number, both rows are hidden.
                                    if (!object.getString("organization_code_num").equals("") && !object.getString("tax_id_num").equals("")){
                                        zuzhiLayout.setVisibility(View.VISIBLE);
                                        shuiwuLayout.setVisibility(View.VISIBLE);
                                    }else {
                                        zuzhiLayout.setVisibility(View.GONE);
                                        shuiwuLayout.setVisibility(View.GONE);
                                    }
                                    zuzhiNum.setText(object.getString("organization_code_num"));
                                    shuiwuNum.setText(object.getString("tax_id_num"));
                                    // Type code 01 shows cinema chain, 02 shows cinema, and any
                                    // other code falls back to other.
                                    if (object.getString("enterprise_type").equals("01")){
                                        companyType.setText("院线");
                                    }else if (object.getString("enterprise_type").equals("02")){
                                        companyType.setText("影院");
                                    }else {
                                        companyType.setText("其它");
                                    }
                                    companyBelong.setText(object.getString("cinemas"));
                                }
                            }catch (Exception e){
                                // Parse errors are only printed, so the screen can stay partly
                                // filled.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Hides the progress indicator after the base callback has handled the
                        // failure.
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }
}
