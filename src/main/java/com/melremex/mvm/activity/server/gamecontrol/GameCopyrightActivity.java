package com.melremex.mvm.activity.server.gamecontrol;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanGameDetails;
import com.melremex.mvm.dialog.DialogPicShow;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 游戏版权信息
 */
public class GameCopyrightActivity extends BaseActivity {
    private TextView copyright_pic;
    private TextView mBanquanqixian_tv;
    private TextView mKeshouquandiqu_tv;
    private TextView mKeshouquanquanli_tv;
    private View mCopyRightTypePic_View;
    private TextView mCopyRightType_tv;
    private TextView revenue_model;
    private TextView mPhoto_tv;
    private TextView mShow_tv;
    private TextView mShow_pic;
    /**
     * Set in initData and read again in onClick for the three image URLs, so the dialogs rely on
     * initData having run.
     */
    private BeanGameDetails.DataBean.GameBean bean;
    private EditText mReason_editText;
    private LinearLayout mBottom_Layout;
    private TextView mReject;
    private TextView mPass;
    private String gameId;
    /**
     * Audit payload for the whole screen: type and detailID stay as set in initView, while state
     * and auditAdvise are replaced on each reject or pass tap.
     */
    private BeanGameDetails.AuditGameInfo auditGameInfo;

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        String detailID = getIntent().getStringExtra("detailID");
        gameId = getIntent().getStringExtra("gameId");
        setContentBaseView(R.layout.activity_game_copyright, true, "版权信息", this);
        //审核相关
        auditGameInfo = new BeanGameDetails.AuditGameInfo();
        auditGameInfo.setType(type);
        auditGameInfo.setDetailID(detailID);
        mCopyRightType_tv = (TextView) findViewById(R.id.copyRightType_tv);
        mCopyRightTypePic_View = findViewById(R.id.copyRightTypePic_View);
        mKeshouquanquanli_tv = (TextView) findViewById(R.id.keshouquanquanli_tv);
        mBanquanqixian_tv = (TextView) findViewById(R.id.banquanqixian_tv);
        mKeshouquandiqu_tv = (TextView) findViewById(R.id.keshouquandiqu_tv);
        revenue_model = (TextView) findViewById(R.id.revenue_model);
        mPhoto_tv = (TextView) findViewById(R.id.photo_tv);
        mShow_tv = (TextView) findViewById(R.id.show_tv);
        mShow_pic = (TextView) findViewById(R.id.show_pic);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mBottom_Layout = (LinearLayout) findViewById(R.id.bottom_Layout);
        copyright_pic = (TextView) findViewById(R.id.copyright_pic);
        mReject = (TextView) findViewById(R.id.reject);
        mPass = (TextView) findViewById(R.id.pass);
        // The three image links and the two audit buttons get the click handler, and every id
        // handled in onClick is one of these five.
        initListeners(copyright_pic, mPhoto_tv, mShow_pic, mReject, mPass);
    }

    @Override
    protected void initData() {
        // Every field below reads from this bean, and onClick reads its URLs again later.
        bean = (BeanGameDetails.DataBean.GameBean) getIntent().getSerializableExtra("bean");

        mCopyRightType_tv.setText(Constant.isTextEmpty(bean.getCopyrightMode()));
        mKeshouquanquanli_tv.setText(Constant.isTextEmpty(bean.getSaleAuth()));

        // "-" appears alone when both ends are empty. If only one is empty, that end shows "-".
        if (TextUtils.isEmpty(bean.getCopyrightPeriodStart()) && TextUtils.isEmpty(bean.getCopyrightPeriodEnd())) {
            mBanquanqixian_tv.setText("-");
        }else {
            // Each end is cut to at most its first 10 characters and the two are joined with " 至 ",
            // giving at most 10 + 3 + 10 = 23 characters.
            mBanquanqixian_tv.setText(periodEnd(bean.getCopyrightPeriodStart()) + " 至 " + periodEnd(bean.getCopyrightPeriodEnd()));
        }

        mKeshouquandiqu_tv.setText(Constant.isTextEmpty(bean.getAuthorisedArea()));
        revenue_model.setText(Constant.isTextEmpty(bean.getIncomeModel()));

        // An empty URL leaves the link non-clickable and in the light colour, while a non-empty
        // one makes it clickable and blue. The certificate and registration links below follow the
        // same rule, each keyed to its own URL.
        if (TextUtils.isEmpty(bean.getCopyrightUrl())) {
            copyright_pic.setClickable(false);
            copyright_pic.setTextColor(getResources().getColor(R.color.text_light));
        } else {
            copyright_pic.setClickable(true);
            copyright_pic.setTextColor(getResources().getColor(R.color.text_blue));
        }

        if (TextUtils.isEmpty(bean.getCopyrightCertificateUrl())) {
            mPhoto_tv.setClickable(false);
            mPhoto_tv.setTextColor(getResources().getColor(R.color.text_light));
        } else {
            mPhoto_tv.setClickable(true);
            mPhoto_tv.setTextColor(getResources().getColor(R.color.text_blue));
        }
        if (TextUtils.isEmpty(bean.getRegistrationCertificateUrl())) {
            mShow_pic.setClickable(false);
            mShow_pic.setTextColor(getResources().getColor(R.color.text_light));
        } else {
            mShow_pic.setClickable(true);
            mShow_pic.setTextColor(getResources().getColor(R.color.text_blue));
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    private static String periodEnd(String s) {
        if (TextUtils.isEmpty(s)) {
            return "-";
        }
        return s.length() > 10 ? s.substring(0, 10) : s;
    }


    /**
     * 提交审核结果
     */
    private void updatePicCheckState() {
        showProgress();
        HashMap<String, String> m = new HashMap<>();
        m.put("gameId", gameId);
        // The audit object is sent as a single JSON form field next to the plain gameId, so fields
        // set to null, such as auditAdvise on a pass, are left out by Gson's default settings.
        m.put("auditGameInfo", new Gson().toJson(auditGameInfo));
        OkGo.post(UrlCollect.HOST + "content/game/auditGame")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // Success is decided from the response body in onAfter, not in onSuccess.
                    // Progress is hidden first, so it goes away on both the finish path and the
                    // toast path.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else {
                            showToast("操作失败");
                        }
                    }
                });
    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject:
                // With an empty reason box a reject only shows the prompt toast and sends nothing.
                // Otherwise the typed text becomes auditAdvise and state "2" is posted.
                if (TextUtils.isEmpty(mReason_editText.getText())) {
                    showToast("请输入审核原因");
                } else {
                    auditGameInfo.setAuditAdvise(mReason_editText.getText().toString());
                    auditGameInfo.setState("2");
                    updatePicCheckState();

                }
                break;
            case R.id.pass:
                // Nulling the advice before a pass keeps any text stored by an earlier reject tap
                // out of the passing payload.
                auditGameInfo.setAuditAdvise(null);
                auditGameInfo.setState("1");
                updatePicCheckState();
                break;
            // Each image case opens a dialog on the same URL that initData checked to decide
            // whether the link was active.
            case R.id.photo_tv:
                DialogPicShow dialogPicShow2 = new DialogPicShow(this, bean.getCopyrightCertificateUrl());
                dialogPicShow2.show();
                break;
            case R.id.show_pic:
                DialogPicShow dialogPicShow1 = new DialogPicShow(this, bean.getRegistrationCertificateUrl());
                dialogPicShow1.show();
                break;
            case R.id.copyright_pic:
                DialogPicShow dialogPicShow3 = new DialogPicShow(this, bean.getCopyrightUrl());
                dialogPicShow3.show();
                break;
        }
    }
}
