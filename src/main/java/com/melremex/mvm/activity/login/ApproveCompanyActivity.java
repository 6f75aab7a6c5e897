/*
 * Company verification form. Seven EditTexts and three ImageViews are kept in arrays whose indexes
 * match FIELD_KEYS and PIC_KEYS, so commit can build the request by zipping them. initData loads
 * the cinema-chain list into a RecyclerView that acts as a drop-down under the cinemas TextView.
 * Tapping a picture reuses ApprovePersonActivity's static helpers, with the picture's array index
 * as requestCode, so onActivityResult knows which picUrls slot to fill. commit checks the required
 * inputs, adds the type and cinema, and hands the map to ApprovePersonActivity.submit.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterApproveCompanyYX;
import com.melremex.mvm.bean.BeanApproveCompanyYuanxian;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业认证：企业信息、法人信息、所属院线和营业执照、法人身份证照片，提交后进入审核中页面
 */
public class ApproveCompanyActivity extends BaseActivity {

    /**
     * Order matters: fields[i] is sent under FIELD_KEYS[i], and only indexes 0 to 4 are required.
     */
    private EditText[] fields;
    // 与fields顺序对应的提交参数名，前五项必填，三证合一时组织机构代码和税务登记证号为空
    private static final String[] FIELD_KEYS = {"enterprise_name", "enterprise_as", "enterprise_legalperson",
            "legalperson_identity_number", "enterprise_license_num", "organization_code_num", "tax_id_num"};
    private static final String[] PIC_KEYS = {"enterprise_license_picture",
            "legalperson_identity_front_picture", "legalperson_identity_back_picture"};
    private ImageView[] pics;
    /**
     * A null slot means that picture has not been uploaded yet. The upload callback fills it with
     * the server URL.
     */
    private String[] picUrls = new String[3];
    private RadioGroup typeGroup;
    private TextView cinemas;
    private RecyclerView yxListView;
    private List<BeanApproveCompanyYuanxian.DataBean> yxList = new ArrayList<>();
    private AdapterApproveCompanyYX yxAdapter;
    /**
     * -1 means no chain was chosen, and commit refuses to send while it stays -1.
     */
    private int cinemaId = -1;

    @Override
    protected void initView() {
        // type 为空是首次认证，"企业认证未通过"是重新提交
        setContentBaseView(R.layout.activity_approve_company, true, "企业认证", this);
        fields = new EditText[]{(EditText) findViewById(R.id.enterprise_name), (EditText) findViewById(R.id.enterprise_as),
                (EditText) findViewById(R.id.enterprise_legalperson), (EditText) findViewById(R.id.legalperson_identity_number),
                (EditText) findViewById(R.id.enterprise_license_num), (EditText) findViewById(R.id.organization_code_num),
                (EditText) findViewById(R.id.tax_id_num)};
        pics = new ImageView[]{(ImageView) findViewById(R.id.enterprise_license_picture),
                (ImageView) findViewById(R.id.legalperson_identity_front_picture),
                (ImageView) findViewById(R.id.legalperson_identity_back_picture)};
        typeGroup = (RadioGroup) findViewById(R.id.enterprise_type);
        cinemas = (TextView) findViewById(R.id.cinemas);
        yxListView = (RecyclerView) findViewById(R.id.yx_list);
        yxListView.setLayoutManager(new LinearLayoutManager(this));
        yxAdapter = new AdapterApproveCompanyYX(this, yxList);
        yxAdapter.setCallback(new AdapterApproveCompanyYX.Callback() {
            @Override
            public void yxList(int yxId, String name) {
                // Picking a chain stores its id, shows its name in the cinemas field and collapses
                // the list.
                cinemaId = yxId;
                cinemas.setText(name);
                yxListView.setVisibility(View.GONE);
            }
        });
        yxListView.setAdapter(yxAdapter);
        initListeners(pics);
        initListeners(cinemas, findViewById(R.id.commit));
    }

    @Override
    protected void initData() {
        OkGo.<String>post(UrlCollect.HOST + UrlCollect.COMPANY_APPROVE_YUANXIAN)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The list is filled only on a good status. A failed load leaves it empty
                        // with no message.
                        if (ParseJson.dataStatus(s)) {
                            yxList.clear();
                            yxList.addAll(new Gson().fromJson(s, BeanApproveCompanyYuanxian.class).getData());
                            yxAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.cinemas:
                yxListView.setVisibility(yxListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.commit:
                commit();
                break;
            default:
                // Any other id is matched against the three pictures, and a match's index 0, 1 or
                // 2 becomes the requestCode.
                for (int i = 0; i < pics.length; i++) {
                    if (pics[i].getId() == id) {
                        ApprovePersonActivity.pickPicture(this, i);
                    }
                }
                break;
        }
    }

    private void commit() {
        // Complete requires a type radio checked, a chain chosen and all three pictures uploaded.
        boolean complete = typeGroup.getCheckedRadioButtonId() != -1 && cinemaId != -1
                && picUrls[0] != null && picUrls[1] != null && picUrls[2] != null;
        // Only the first five fields must be non-blank after trimming. Fields 5 and 6 may be sent
        // empty.
        for (int i = 0; i < 5; i++) {
            complete = complete && !fields[i].getText().toString().trim().equals("");
        }
        if (!complete) {
            Constant.showToast(this, "请完善信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        for (int i = 0; i < fields.length; i++) {
            map.put(FIELD_KEYS[i], fields[i].getText().toString().trim());
        }
        for (int i = 0; i < pics.length; i++) {
            map.put(PIC_KEYS[i], picUrls[i]);
        }
        // 01 院线，02 影院，03 其它
        int checked = typeGroup.getCheckedRadioButtonId();
        // Any checked id other than the first two maps to "03", including the third button.
        map.put("enterprise_type", checked == R.id.type_yuanxian ? "01" : checked == R.id.type_yingyuan ? "02" : "03");
        // The int id becomes text, so chain 12 is sent as "12".
        map.put("cinema_id", "" + cinemaId);
        map.put("cinemas", cinemas.getText().toString());
        ApprovePersonActivity.submit(this, UrlCollect.COMPANY_APPROVE, map, "企业认证");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 0 to 2 come from pickPicture here. Others, or a cancelled pick, are
        // ignored.
        if (resultCode == RESULT_OK && data != null && requestCode < pics.length) {
            final int index = requestCode;
            ApprovePersonActivity.uploadPicture(this, data.getData(), pics[index], new ApprovePersonActivity.UploadDone() {
                @Override
                public void done(String url) {
                    picUrls[index] = url;
                }
            });
        }
    }
}
