/*
 * Shows one submitted idea for review and lets the reviewer reject it with a reason or pass it.
 * initView reads the idea object from the "content" intent extra and binds the views, and initData
 * fills them from that object. onClick sends taps to rejectOrPass, to the full-size picture
 * screen, or to InformationDisplayActivity for the long text fields. The idea object is read in
 * initView and used by every later method, so initView has to run first. A review request that
 * succeeds closes this screen, and one that fails leaves it open.
 */
package com.melremex.mvm.activity.server.idealcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.bean.IdealReviewBean;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IdealDetailsReviewActivity extends BaseActivity {

    /**
     * The idea under review, taken from the "content" extra. Every display method and request in
     * this class reads from it.
     */
    private IdealReviewBean.DataBean.ListBean listBean;

    private TextView mTv_title;
    private TextView mMedia_type;
    private TextView mTv_author;
    private LinearLayout mLl_self_introduction;
    private TextView mTv_self_introduction;
    private LinearLayout mLl_detail_introduction;
    private TextView mTv_detail_introduction;
    private LinearLayout mCover;
    private RoundedPhotoView mIv_cover;
    private LinearLayout mLl_free;
    private TextView mTv_free;
    private LinearLayout mLl_chargeway;
    private TextView mTv_chargeway;
    private LinearLayout mLl_price;
    private TextView mTv_price;
    private EditText mReason_editText;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    private TextView mTv_next_step;
    /**
     * Shared by both text-preview click cases, and each case replaces it before starting the
     * activity.
     */
    private Intent intent;

    @Override
    protected void initView() {
        // Read before the views are bound because initData and onClick both depend on it. A
        // missing extra would leave it null.
        listBean = (IdealReviewBean.DataBean.ListBean) getIntent().getSerializableExtra("content");
        setContentBaseView(R.layout.activity_ideal_details_review, true, "审核", this);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mMedia_type = (TextView) findViewById(R.id.media_type);
        mTv_author = (TextView) findViewById(R.id.tv_author);
        mLl_self_introduction = (LinearLayout) findViewById(R.id.ll_self_introduction);
        mTv_self_introduction = (TextView) findViewById(R.id.tv_self_introduction);
        mLl_detail_introduction = (LinearLayout) findViewById(R.id.ll_detail_introduction);
        mTv_detail_introduction = (TextView) findViewById(R.id.tv_detail_introduction);
        mCover = (LinearLayout) findViewById(R.id.cover);
        mIv_cover = (RoundedPhotoView) findViewById(R.id.iv_cover);
        mLl_free = (LinearLayout) findViewById(R.id.ll_free);
        mTv_free = (TextView) findViewById(R.id.tv_free);
        mLl_chargeway = (LinearLayout) findViewById(R.id.ll_chargeway);
        mTv_chargeway = (TextView) findViewById(R.id.tv_chargeway);
        mLl_price = (LinearLayout) findViewById(R.id.ll_price);
        mTv_price = (TextView) findViewById(R.id.tv_price);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mLl_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTv_next_step = (TextView) findViewById(R.id.tv_next_step);
        // Registers this activity's onClick for the two intro texts, the two buttons and the cover
        // image. The intro texts' clickable state is set again later in initData.
        initListeners(mTv_self_introduction, mTv_detail_introduction, mTv_save, mTv_next_step, mIv_cover);
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // The save button is the reject action: it needs a non-empty reason, and with an empty
            // box it only shows a toast asking for one.
            case R.id.tv_save:
                String reason = mReason_editText.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    showToast("请输入驳回原因");
                } else {
                    rejectOrPass(reason,true);
                }
                break;
            // The next-step button passes the idea, and the empty reason is ignored because
            // rejectOrPass sends no remark when reject is false.
            case R.id.tv_next_step:
                rejectOrPass("",false);
                break;
            case R.id.iv_cover:
                Intent picIntent=new Intent(IdealDetailsReviewActivity.this, PicShowActivity.class);
                picIntent.putExtra("pic_url",listBean.getIdeaPic());
                startActivity(picIntent);
                break;
            // Opens the full text with the title "简介" (introduction). initData turns this view off
            // when the text is empty, so a "-" placeholder does not open an empty screen.
            case R.id.tv_self_introduction:
                intent = new Intent(IdealDetailsReviewActivity.this, InformationDisplayActivity.class);
                intent.putExtra("title", "简介");
                intent.putExtra("content", listBean.getIdeaContent());
                startActivity(intent);
                break;
            case R.id.tv_detail_introduction:
                intent = new Intent(IdealDetailsReviewActivity.this, InformationDisplayActivity.class);
                intent.putExtra("title", "详细描述");
                intent.putExtra("content", listBean.getDetailedContent());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /*
     * 创意详情审核接口
     * */
    private void rejectOrPass(String reson, boolean reject) {
        // When reject is true the idea is rejected and reson is sent as "remark". When reject is false it is
        // passed with only ideaId. The two actions post to different paths under content/suggest.
        showProgress();
        // The request always carries ideaId, and the reject branch also adds remark.
        Map<String, String> map = new HashMap<>();
        map.put("ideaId", listBean.getIdeaId());
        String url;
        if (reject) {
            map.put("remark",reson);
            url = UrlCollect.HOST + "content/suggest/checkIdeaNoPass";
        }else {
            url=UrlCollect.HOST + "content/suggest/checkIdeaPass";
        }
        // Tags the request with this activity so OkGo can cancel it by that tag. The success hook
        // is left empty because all handling is in onAfter, which runs whether the request
        // succeeded or failed.
        OkGo.post(url).tag(this).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // The progress dialog is hidden before any early return, so it goes away on
                // network failure as well as on a server reply.
                hideProgress();
                // A transport error or a null body counts as a network failure: the user gets a
                // retry toast and the screen stays open.
                if (e != null || s == null) {
                    showToast("网络异常，请重试");
                    return;
                }
                // Closing on success returns to the previous screen. A server-side rejection only
                // logs the reply's "message" field and shows the user nothing.
                if (ParseJson.dataStatus(s)) {
                    finish();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        Log.e("审核结果", "onAfter: " + jsonObject.get("message"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mTv_title.setText(listBean.getIdeaTitle());
        // Maps the type code to a category label: "01" literature, "02" performing-arts agency,
        // "03" video work, "04" advertising, "05" other. Any other code leaves the layout's
        // default text.
        if (listBean.getType().equals("01")) {
            mMedia_type.setText("文学作品");
        } else if (listBean.getType().equals("02")) {
            mMedia_type.setText("演艺经纪");
        } else if (listBean.getType().equals("03")) {
            mMedia_type.setText("影像作品");
        } else if (listBean.getType().equals("04")) {
            mMedia_type.setText("广告");
        } else if (listBean.getType().equals("05")) {
            mMedia_type.setText("其它");
        }
        if (TextUtils.isEmpty(listBean.getIdeaUserApp())) {
            mTv_author.setText("-");
        } else {
            mTv_author.setText(listBean.getIdeaUserApp());
        }
        // An empty introduction shows "-" and is made non-clickable. Otherwise the text is shown
        // inline and can be tapped to open the full text.
        if (TextUtils.isEmpty(listBean.getIdeaContent())) {
            mTv_self_introduction.setText("-");
            mTv_self_introduction.setClickable(false);
        } else {
            mTv_self_introduction.setText(listBean.getIdeaContent());
            mTv_self_introduction.setClickable(true);
        }
        if (TextUtils.isEmpty(listBean.getDetailedContent())) {
            mTv_detail_introduction.setText("-");
            mTv_detail_introduction.setClickable(false);
        } else {
            mTv_detail_introduction.setText(listBean.getDetailedContent());
            mTv_detail_introduction.setClickable(true);
        }
        // With a URL, the placeholder image shows while Picasso loads the picture. Without one,
        // the placeholder itself is loaded as the cover.
        if (!TextUtils.isEmpty(listBean.getIdeaPic())) {
            Picasso.with(this).load(listBean.getIdeaPic()).placeholder(R.mipmap.img_placeholder).into(mIv_cover);
        } else {
            Picasso.with(this).load(R.mipmap.img_placeholder).into(mIv_cover);
        }
        // "0" shows free and "1" shows paid. Any other non-empty value leaves the text as the
        // layout set it.
        if (TextUtils.isEmpty(listBean.getIsFree())) {
            mTv_free.setText("-");
        } else if (listBean.getIsFree().equals("0")) {
            mTv_free.setText("免费");
        } else if (listBean.getIsFree().equals("1")) {
            mTv_free.setText("付费");
        }
        // Charge-way codes: "0" is one-off payment and "1" is revenue share by project. Other
        // codes are left unchanged, as with isFree.
        if (TextUtils.isEmpty(listBean.getPriceType())) {
            mTv_chargeway.setText("-");
        } else if (listBean.getPriceType().equals("0")){
            mTv_chargeway.setText("一次性付款");
        }else if (listBean.getPriceType().equals("1")){
            mTv_chargeway.setText("按项目分成");
        }
        // The price string gets the yuan suffix, so "100" shows as "100元". An empty price shows
        // "-".
        if (TextUtils.isEmpty(listBean.getPrice())){
            mTv_price.setText("-");
        }else {
            mTv_price.setText(listBean.getPrice()+"元");
        }
    }

    @Override
    protected void connectNetLoadData() {

    }


}
