/*
 * Runs the screen for publishing an idea, or editing an existing one, as a form with title, type,
 * author, two introduction texts, a cover picture, and a free-or-charged price. A non-empty ideaId
 * in the launching intent makes echoData fill the form from the server. whetherVerified enables or
 * greys out the submit button depending on the user's certification status. Choices that are not
 * read straight from an edit text build up in listBean, and saveData sends them with the title,
 * author and price fields either as a draft ("Y") or as a submission for review (""). A cover
 * image is uploaded in two steps: getStorageServer fetches a server id, then upPic posts the file
 * and stores the returned path in listBean.
 */
package com.melremex.mvm.activity.publish.pubishideals;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.login.ApproveCompanyActivity;
import com.melremex.mvm.activity.login.ApproveFailActivity;
import com.melremex.mvm.activity.login.ApproveOkActivity;
import com.melremex.mvm.activity.login.ApprovePersonActivity;
import com.melremex.mvm.activity.login.ApproveingActivity;
import com.melremex.mvm.activity.my.my_release.ideals.IdealsMyReleaseActivity;
import com.melremex.mvm.activity.publish.PublishSubmitScuessActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.PublishIdealBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.TextWatcherUtil;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RecyclerViewInScrollView;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 发布--想法
 */
public class PublishIdealActivity extends BaseActivity {

    /**
     * Hint text whose last three characters are recoloured in initView; it is hidden once
     * certification is approved, and tapping it looks up the certification state and opens the
     * matching screen.
     */
    private TextView mTv_certified;
    /**
     * The title is read from this field at submit time and is never copied into listBean.
     */
    private EditText mTv_title;
    private LinearLayout mMedia_type;
    /**
     * Grid of the five idea types built from types_List; initData gives it four columns.
     */
    private RecyclerViewInScrollView mLv_media_type;
    private EditText mTv_author;
    private LinearLayout mLl_self_introduction;
    private TextView mTv_self_introduction;
    private LinearLayout mLl_detail_introduction;
    private TextView mTv_detail_introduction;
    private LinearLayout mCover;
    private RoundedPhotoView mIv_cover;
    private RadioButton mCx_free;
    private RadioButton mCx_charge;
    private View mView_line;
    private LinearLayout mLl_pay_way;
    private RadioButton mCx_once;
    private TextView mTv_attation_once;
    /**
     * Lower bound of the price range when the price type is "0"; when the price type is "1" the
     * tv_sure check reads this same field as a ratio.
     */
    private EditText mTime_start;

    /**
     * Upper bound of the price range; it is only checked and sent when the price type is "0".
     */
    private EditText mTime_end;
    private LinearLayout mLl_bottom;
    private TextView mTv_save;
    /**
     * Submit button; whetherVerified makes it clickable only for a certified user whose
     * audit_state is "02".
     */
    private TextView mTv_sure;
    /**
     * Target file for camera shots, created anew on every initView; after a camera result (request
     * code 1) this file is what gets uploaded.
     */
    private File file = null;
    private Uri uri;
    /**
     * Storage read and write permissions, requested before either the camera or the album is
     * opened.
     */
    private String[] permissions;

    /**
     * Idea type options; each entry's code (getT) is what goes to the server as "type", and the
     * click handler in initData keeps at most one entry selected.
     */
    private List<GridItemAdapter.DataBean> types_List = new ArrayList<>();
    private GridItemAdapter type_proxy;

    /**
     * Form model for the values that are not read from edit texts at save time: type, isFree,
     * priceType, the two introduction texts and the cover picture path.
     */
    private PublishIdealBean.DataBean listBean;
    /**
     * Id of the idea being edited; empty or null means a new idea. saveData sends it as olderId.
     */
    private String ideaId;
    private LinearLayout ll_price;
    private LinearLayout ll_charge;
    private LinearLayout mLl_once;
    private Intent intent;
    private RadioGroup rg_free;
    private RadioGroup rg_charge_way;

    /**
     * True while the saved-draft dialog is open; onKeyDown uses it to swallow the back key until
     * the user picks a button.
     */
    private boolean isSave;

    @Override
    protected void initView() {
        // Without an "ideaId" extra this is null, so echoData is skipped and a blank form is
        // shown.
        ideaId = getIntent().getStringExtra("ideaId");
        // A true value greys out the save button and makes it unclickable, so only submission is
        // offered.
        boolean state = getIntent().getBooleanExtra("state", false);
        //true 不能进行保存 false 能进行保存
        setContentBaseView(R.layout.activity_publish_ideal, true, "发布想法", this);
        mTv_certified = findViewById(R.id.tv_certified);
        mTv_title = findViewById(R.id.tv_title);
        mMedia_type = findViewById(R.id.media_type);
        mLv_media_type = findViewById(R.id.lv_media_type);
        mTv_author = findViewById(R.id.tv_author);
        mLl_self_introduction = findViewById(R.id.ll_self_introduction);
        mTv_self_introduction = findViewById(R.id.tv_self_introduction);
        mLl_detail_introduction = findViewById(R.id.ll_detail_introduction);
        mTv_detail_introduction = findViewById(R.id.tv_detail_introduction);
        mCover = findViewById(R.id.cover);
        mIv_cover = findViewById(R.id.iv_cover);
        mCx_free = findViewById(R.id.cx_free);
        mCx_charge = findViewById(R.id.cx_charge);
        mView_line = findViewById(R.id.view_line);
        mLl_pay_way = findViewById(R.id.ll_pay_way);
        mCx_once = findViewById(R.id.cx_once);
        mTv_attation_once = findViewById(R.id.tv_attation_once);
        mTime_start = findViewById(R.id.time_start);
        mLl_once = findViewById(R.id.ll_once);
        mTime_end = findViewById(R.id.time_end);
        // Both price fields get the same input watcher, bounded from 0.00 to 10000000000.00.
        mTime_start.addTextChangedListener(new TextWatcherUtil(mTime_start, 0.00, 10000000000.00, 10, 3));
        mTime_end.addTextChangedListener(new TextWatcherUtil(mTime_end, 0.00, 10000000000.00, 10, 3));
        mLl_bottom = findViewById(R.id.ll_bottom);
        mTv_save = findViewById(R.id.tv_save);
        mTv_sure = findViewById(R.id.tv_sure);
        ll_price = findViewById(R.id.ll_price);
        ll_charge = findViewById(R.id.ll_charge);
        rg_free = findViewById(R.id.rg_free);
        rg_charge_way = findViewById(R.id.rg_charge_way);

        // Registers these views for clicks; their ids are the cases handled in onClick(int).
        initListeners(mTv_certified, mTv_self_introduction, mTv_detail_introduction, mIv_cover, mCx_free, mCx_charge, mCx_once, mTv_save, mTv_sure);
        // Asynchronous: until the certification reply arrives, the submit button keeps the state
        // it has in the layout.
        whetherVerified();
        file = new FileStorage().createIconFile();
        // Prepares the camera output for the file created above.
        uri = CommonTakePhotoUtils.init(this, file);

        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        //最后三个字更改字体颜色
        String str = mTv_certified.getText().toString();
        // The span covers the last three characters; for a 10-character string that is positions 7
        // to 10. The text must be at least three characters long, or the start index becomes
        // negative.
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_bg));
        ssb.setSpan(foregroundColorSpan, str.length() - 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv_certified.setText(ssb);
        // A fresh model on every initView, so rerunning initView from onNewIntent discards earlier
        // choices.
        listBean = new PublishIdealBean.DataBean();
        // Clearing before refilling keeps the same list object that the adapter in initData holds,
        // and stops repeated initView calls from adding the five entries twice.
        types_List.clear();
        types_List.add(new GridItemAdapter.DataBean("文学作品", false, "01"));
        // Codes are not in display order: the second entry carries "03" and the third "02".
        // Selection is always matched by code, never by position.
        types_List.add(new GridItemAdapter.DataBean("影像作品", false, "03"));
        types_List.add(new GridItemAdapter.DataBean("演艺经纪", false, "02"));
        types_List.add(new GridItemAdapter.DataBean("广告", false, "04"));
        types_List.add(new GridItemAdapter.DataBean("其它", false, "05"));
        if (!TextUtils.isEmpty(ideaId)) {
            echoData(ideaId);
        }
        // Passes the four edit fields to the keyboard helper.
        Constant.hidenKeyBoard(mTv_title, mTv_author, mTime_start, mTime_end);
        //state 判断是否能进行保存
        if (state) {
            mTv_save.setClickable(false);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
        } else {
            mTv_save.setClickable(true);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.red_font));
        }
    }

    /**
     * Loads an idea by id and copies each value into both the widgets and listBean, so an
     * untouched edit form passes the same checks as a newly filled one. The result is handled in
     * onAfter rather than onSuccess, so the progress indicator is hidden whether or not the
     * request succeeds; the body is parsed only when ParseJson.dataStatus accepts it.
     */
    private void echoData(String id) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("ideaId", id);
        // Tagging with the activity groups this request under that tag in OkGo.
        OkGo.<String>post(UrlCollect.HOST + "content/suggest/getIdeaInfo")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            PublishIdealBean publishIdealBean = new Gson().fromJson(s, PublishIdealBean.class);
                            PublishIdealBean.DataBean data = publishIdealBean.getData();
                            mTv_title.setText(data.getIdeaTitle());
                            // Copying the type into listBean lets the tv_sure type check pass
                            // without the user touching the grid again.
                            listBean.setType(data.getType());
                            // This only marks the matching entry as selected; it relies on all
                            // five entries having been created unselected in initView.
                            for (int i = 0; i < types_List.size(); i++) {
                                if (data.getType() != null && data.getType().equals(types_List.get(i).getT())) {
                                    types_List.get(i).setSelected(true);
                                }
                            }
                            // Needs the adapter created in initData to exist before this response
                            // arrives.
                            type_proxy.notifyDataSetChanged();
                            mTv_author.setText(data.getIdeaUser());
                            mTv_self_introduction.setText(data.getIdeaContent());
                            listBean.setIdeaContent(data.getIdeaContent());
                            mTv_detail_introduction.setText(data.getDetailedContent());
                            listBean.setDetailedContent(data.getDetailedContent());
                            // When no picture is returned, listBean's ideaPic is left unset and
                            // the layout's cover is kept.
                            if (!TextUtils.isEmpty(data.getIdeaPic())) {
                                Glide.with(PublishIdealActivity.this).load(data.getIdeaPic()).into(mIv_cover);
                                listBean.setIdeaPic(data.getIdeaPic());
                            }
                            String isFree = data.getIsFree();
                            // The raw value is stored even when it is neither "0" nor "1", so an
                            // empty or null value still fails the "is it charged" check on submit.
                            listBean.setIsFree(data.getIsFree());
                            // "0" means free and hides every payment section, "1" means charged
                            // and shows them, and any other value clears the free/charge group and
                            // hides the sections.
                            if ("0".equals(isFree)) {
                                mCx_free.setChecked(true);
                                mView_line.setVisibility(View.GONE);
                                mLl_pay_way.setVisibility(View.GONE);
                                ll_charge.setVisibility(View.GONE);
                            } else if ("1".equals(isFree)) {
                                mCx_charge.setChecked(true);
                                mView_line.setVisibility(View.VISIBLE);
                                mLl_pay_way.setVisibility(View.VISIBLE);
                                ll_charge.setVisibility(View.VISIBLE);
                            } else {
                                rg_free.clearCheck();
                                mView_line.setVisibility(View.GONE);
                                mLl_pay_way.setVisibility(View.GONE);
                                ll_charge.setVisibility(View.GONE);
                            }
                            String priceType = data.getPriceType();
                            listBean.setPriceType(data.getPriceType());
                            // Only the per-use price type "0" is shown here; any other value
                            // leaves the price views as the layout and earlier steps left them.
                            if ("0".equals(priceType)) {
                                mCx_once.setChecked(true);
                                mCx_once.setSelected(true);
                                mTv_attation_once.setVisibility(View.VISIBLE);
                                ll_price.setVisibility(View.VISIBLE);
                                mLl_once.setVisibility(View.VISIBLE);
                            }
                            String price = data.getPrice();
                            listBean.setPrice(data.getPrice());
                            // For example, "10-20" fills the start field with 10 and the end field
                            // with 20. A value with more than one dash shows only its first two
                            // parts. A value without a dash goes whole into the start field and
                            // leaves the end field unchanged.
                            if (price != null && price.contains("-")) {
                                //保留空的一端，如 "12-" 或 "-"
                                String[] split = price.split("-", -1);
                                mTime_start.setText(split[0]);
                                mTime_end.setText(split[1]);
                            } else {
                                mTime_start.setText(price);
                            }
                        }
                    }
                });
    }

    /**
     * Runs only for a logged-in user. For an enterprise (userType "1") the flag is
     * is_OpenShopCertificate, and for a person (userType "0") it is is_UserCertificate. Submit is
     * enabled only when that flag is "Y" and audit_state is "02". Every other combination shows
     * the hint and greys out submit, except an unknown userType, which changes nothing.
     */
    private void whetherVerified() {
        //进行先判断是否验证通过
        if (Constant.isLogin(this)) {
            Map<String, String> mapApprove = new HashMap<>();
            // The stored user id identifies whose certification to read. The format value is
            // passed to the server unchanged.
            mapApprove.put("userId", Constant.getUserInfo("id"));
            mapApprove.put("format", "N");
            OkGo.<String>post(UrlCollect.HOST + "mvm_store/getUserInfo")
                    .tag(this)
                    .params(mapApprove)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===++++****", "==认证==" + s);
                            if (ParseJson.dataStatus(s)) {
                                try {
                                    JSONObject object = new JSONObject(s);
                                    // getJSONObject and getString throw when "data" or a key is
                                    // missing; the catch below then swallows the error and the
                                    // button state stays unchanged.
                                    if (object.getJSONObject("data").getString("userType").equals("1")) {
                                        //代表为企业
                                        if (object.getJSONObject("data").getString("is_OpenShopCertificate").equals("Y")) {
                                            //代表为认证状态
                                            if (object.getJSONObject("data").getString("audit_state").equals("02")) {
                                                //代表为认证通过的
                                                mTv_certified.setVisibility(View.GONE);
                                                mTv_sure.setBackground(getResources().getDrawable(R.drawable.common_btn_shape));
                                                mTv_sure.setClickable(true);
                                            } else {
                                                mTv_certified.setVisibility(View.VISIBLE);
                                                mTv_sure.setBackground(getResources().getDrawable(R.drawable.common_btn_shape_grey));
                                                mTv_sure.setClickable(false);
                                            }
                                        } else {
                                            mTv_certified.setVisibility(View.VISIBLE);
                                            mTv_sure.setBackground(getResources().getDrawable(R.drawable.common_btn_shape_grey));
                                            mTv_sure.setClickable(false);
                                        }
                                    } else if (object.getJSONObject("data").getString("userType").equals("0")) {
                                        //代表为个人
                                        if (object.getJSONObject("data").getString("is_UserCertificate").equals("Y")) {
                                            //代表为认证状态
                                            if (object.getJSONObject("data").getString("audit_state").equals("02")) {
                                                //代表为认证通过的
                                                mTv_certified.setVisibility(View.GONE);
                                                mTv_sure.setBackground(getResources().getDrawable(R.drawable.common_btn_shape));
                                                mTv_sure.setClickable(true);
                                            } else {
                                                mTv_certified.setVisibility(View.VISIBLE);
                                                mTv_sure.setBackground(getResources().getDrawable(R.drawable.common_btn_shape_grey));
                                                mTv_sure.setClickable(false);
                                            }
                                        } else {
                                            mTv_certified.setVisibility(View.VISIBLE);
                                            mTv_sure.setBackground(getResources().getDrawable(R.drawable.common_btn_shape_grey));
                                            mTv_sure.setClickable(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Shown when ParseJson.dataStatus rejects the reply; the submit
                                // button keeps its current state.
                                Constant.showToast(PublishIdealActivity.this, "暂无数据");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_save:
                // "Y" marks the request as a draft; saveData then shows the saved dialog instead
                // of the success screen. Nothing is validated before a draft is saved.
                saveData("Y");
                break;
            case R.id.iv_cover:
                // Lets the user pick a camera shot or an album image; each result arrives in
                // onActivityResult, where request code 1 means camera and 2 means album.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //进行图片上传
                                if (PermissionUtil.hasCameraPermission(PublishIdealActivity.this)) {
                                    PermissionUtil.requestRuntimePermission(permissions, PublishIdealActivity.this);
                                    CommonTakePhotoUtils.uploadFromPhotoRequest(PublishIdealActivity.this, file);
                                }
                            }
                        })
                        .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The album path does not check the camera permission; it only
                                // requests storage access before opening the picker.
                                PermissionUtil.requestRuntimePermission(permissions, PublishIdealActivity.this);
                                CommonTakePhotoUtils.uploadFromAlbumRequest(PublishIdealActivity.this);
                            }
                        }).show();
                break;
            case R.id.tv_self_introduction:
                // Both introduction editors start with request code 0 and the current text.
                // onActivityResult tells them apart by result code: 1 carries "selfIntroduce" and
                // 2 carries "details".
                intent = new Intent(this, SimpleIntroduceActivity.class);
                intent.putExtra("introduction", mTv_self_introduction.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_detail_introduction:
                intent = new Intent(this, DetailsIntroduceActivity.class);
                intent.putExtra("details", mTv_detail_introduction.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_sure:
                // Checks run in this order and stop at the first failure: title, type, free or
                // charged, then for a charged idea the price type and its values. Author,
                // introductions and cover are not required.
                if (TextUtils.isEmpty(mTv_title.getText().toString())) {
                    showToast("请输入想法标题");
                    return;
                }
                if (TextUtils.isEmpty(listBean.getType())) {
                    showToast("请选择想法类型");
                    return;
                }
                if (TextUtils.isEmpty(listBean.getIsFree())) {
                    showToast("请选择是否收费");
                    return;
                }
                if (!TextUtils.isEmpty(listBean.getIsFree()) && listBean.getIsFree().equals("1")) {
                    if (TextUtils.isEmpty(listBean.getPriceType())) {
                        showToast("请选择收费方式");
                        return;
                    }
                    if (listBean.getPriceType().equals("0")) {
                        String startText = mTime_start.getText().toString();
                        String endText = mTime_end.getText().toString();
                        if (TextUtils.isEmpty(startText) || TextUtils.isEmpty(endText)) {
                            showToast("请输入价格区间");
                            return;
                        }
                        // The range is accepted when the end is not below the start. For example,
                        // start 50 and end 20 give -30, so the error toast is shown; equal values
                        // pass.
                        if (Double.parseDouble(endText) - Double.parseDouble(startText) < 0.00) {
                            showToast("请输入正确的价格区间");
                            return;
                        }
                    } else if (listBean.getPriceType().equals("1")) {
                        String ratioText = mTime_start.getText().toString();
                        if (TextUtils.isEmpty(ratioText)) {
                            showToast("请输入分成比例");
                            return;
                        }
                        // For price type "1" the start field is treated as a percentage and
                        // accepted from 0 to 100 inclusive; 100.5 or -1 are rejected.
                        if (Double.parseDouble(ratioText) > 100.00 || Double.parseDouble(ratioText) < 0) {
                            showToast("分成比例区间为1~100%");
                            return;
                        }
                    }
                }
                // Submission goes ahead only after the user confirms the originality notice; the
                // callback then calls saveData with "" and closes the dialog.
                DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(this);
                InitiView.initiBottomDialog(dialogNovelApplyBuy);
                InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                dialogNovelApplyBuy.show();
                dialogNovelApplyBuy.setContent("您需确认想法的原创性，如引起纠纷将负法律责任，平台审核将对您的想法严格保密，针对于非平台以其它方式泄露，平台不负任何责任");
                dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                    @Override
                    public void callService() {
                        saveData("");
                        dialogNovelApplyBuy.dismiss();
                    }
                });

                break;
            case R.id.tv_certified:
                // Fetches the user info again and opens a certification screen. audit_state "01"
                // opens the pending screen, "02" the approved screen, and "03" the failure screen
                // with a reason (audit_note for an enterprise, user_audit_note for a person). Any
                // other state, or a certificate flag that is not "Y", opens the application form
                // with an empty type.
                Map<String, String> mapApprove = new HashMap<>();
                mapApprove.put("userId", Constant.getUserInfo("id"));
                mapApprove.put("format", "N");
                OkGo.<String>post(UrlCollect.HOST + "mvm_store/getUserInfo")
                        .tag(this)
                        .params(mapApprove)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    // The body is parsed without a ParseJson.dataStatus check, so
                                    // a missing "data" object or key throws. The catch swallows it
                                    // and no screen opens.
                                    JSONObject object = new JSONObject(s);
                                    if (object.getJSONObject("data").getString("userType").equals("1")) {
                                        //代表为企业
                                        if (object.getJSONObject("data").getString("is_OpenShopCertificate").equals("Y")) {
                                            //代表为认证状态
                                            if (object.getJSONObject("data").getString("audit_state").equals("01")) {
                                                //代表为认证中的
                                                Intent intent = new Intent(PublishIdealActivity.this, ApproveingActivity.class);
                                                intent.putExtra("type", "企业认证");
                                                startActivity(intent);
                                            } else if (object.getJSONObject("data").getString("audit_state").equals("02")) {
                                                //代表为认证通过的
                                                Intent intent = new Intent(PublishIdealActivity.this, ApproveOkActivity.class);
                                                intent.putExtra("type", "企业认证");
                                                startActivity(intent);
                                            } else if (object.getJSONObject("data").getString("audit_state").equals("03")) {
                                                //代表为认证失败的
                                                Intent intent = new Intent(PublishIdealActivity.this, ApproveFailActivity.class);
                                                intent.putExtra("title", "企业认证");
                                                intent.putExtra("reason", object.getJSONObject("data").getString("audit_note"));
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(PublishIdealActivity.this, ApproveCompanyActivity.class);
                                                intent.putExtra("type", "");
                                                startActivity(intent);
                                            }
                                        } else {
                                            Intent intent = new Intent(PublishIdealActivity.this, ApproveCompanyActivity.class);
                                            intent.putExtra("type", "");
                                            startActivity(intent);
                                        }
                                    } else if (object.getJSONObject("data").getString("userType").equals("0")) {
                                        //代表为个人
                                        if (object.getJSONObject("data").getString("is_UserCertificate").equals("Y")) {
                                            //代表为认证状态
                                            if (object.getJSONObject("data").getString("audit_state").equals("01")) {
                                                //代表为认证中的
                                                Intent intent = new Intent(PublishIdealActivity.this, ApproveingActivity.class);
                                                intent.putExtra("type", "个人认证");
                                                startActivity(intent);
                                            } else if (object.getJSONObject("data").getString("audit_state").equals("02")) {
                                                //代表为认证通过的
                                                Intent intent = new Intent(PublishIdealActivity.this, ApproveOkActivity.class);
                                                intent.putExtra("type", "个人认证");
                                                startActivity(intent);
                                            } else if (object.getJSONObject("data").getString("audit_state").equals("03")) {
                                                //代表为认证失败的
                                                Intent intent = new Intent(PublishIdealActivity.this, ApproveFailActivity.class);
                                                intent.putExtra("title", "个人认证");
                                                intent.putExtra("reason", object.getJSONObject("data").getString("user_audit_note"));
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(PublishIdealActivity.this, ApprovePersonActivity.class);
                                                intent.putExtra("type", "");
                                                startActivity(intent);
                                            }
                                        } else {
                                            Intent intent = new Intent(PublishIdealActivity.this, ApprovePersonActivity.class);
                                            intent.putExtra("type", "");
                                            startActivity(intent);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            // Choosing free hides every payment view and clears the charge-way group. Resetting
            // priceType to "" makes saveData leave out both priceType and price.
            case R.id.cx_free:
                mView_line.setVisibility(View.GONE);
                mLl_pay_way.setVisibility(View.GONE);
                ll_charge.setVisibility(View.GONE);
                ll_price.setVisibility(View.GONE);
                mTv_attation_once.setVisibility(View.GONE);
                rg_charge_way.clearCheck();
                listBean.setIsFree("0");
                listBean.setPriceType("");

                break;
            // Choosing charged defaults the price type to "0" and checks the once option, so the
            // price range is required at once on submit.
            case R.id.cx_charge:
                mView_line.setVisibility(View.VISIBLE);
                mLl_pay_way.setVisibility(View.VISIBLE);
                ll_charge.setVisibility(View.VISIBLE);
                mTv_attation_once.setVisibility(View.VISIBLE);
                listBean.setIsFree("1");

                mCx_once.setChecked(true);
                ll_price.setVisibility(View.VISIBLE);
                mLl_once.setVisibility(View.VISIBLE);
                listBean.setPriceType("0");
                break;
        }
    }

    /**
     * Sends the form to saveIdea. state is "Y" for a draft and "" for a submission, and the
     * callback branches on the same value. Title and author come from the edit fields, and
     * everything else comes from listBean.
     */
    private void saveData(String state) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("ideaTitle", mTv_title.getText().toString());
        map.put("ideaUser", mTv_author.getText().toString());
        map.put("ideaContent", listBean.getIdeaContent());
        map.put("detailedContent", listBean.getDetailedContent());
        map.put("ideaPic", listBean.getIdeaPic());
        map.put("type", listBean.getType());
        map.put("isSave", state);
        map.put("createdBy", Constant.getUserInfo("id"));
        // Null for a new idea and the loaded id when editing.
        map.put("olderId", ideaId);
        // isFree is added only when it is set. priceType and price are added only when the idea is
        // charged and the price type is "0".
        if (!TextUtils.isEmpty(listBean.getIsFree())) {
            if (listBean.getIsFree().equals("0")) {
                map.put("isFree", listBean.getIsFree());
            } else if (listBean.getIsFree().equals("1")) {
                map.put("isFree", listBean.getIsFree());
                if (!TextUtils.isEmpty(listBean.getPriceType()) && listBean.getPriceType().equals("0")) {
                    map.put("priceType", listBean.getPriceType());
                    // The two fields are joined with a dash, so 10 and 20 become "10-20" and an
                    // empty end gives "10-". echoData splits this format back into the two fields.
                    map.put("price", mTime_start.getText().toString() + "-" + mTime_end.getText().toString());
                }
            }
        }

        OkGo.<String>post(UrlCollect.HOST + "content/suggest/saveIdea")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // Handled in onAfter so the progress indicator is hidden on success and on
                    // failure alike.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            // A submission opens the success screen and passes it two ready-made
                            // intents, one for the user's released-ideas list and one for a new
                            // publish screen. This screen then finishes, so going back does not
                            // return to the submitted form.
                            if (TextUtils.isEmpty(state)) {
                                Intent i = new Intent(PublishIdealActivity.this, PublishSubmitScuessActivity.class);
                                Intent jumpOne = new Intent(PublishIdealActivity.this, IdealsMyReleaseActivity.class);
                                Intent jumpTwo = new Intent(PublishIdealActivity.this, PublishIdealActivity.class);
                                i.putExtra("jumpOne", jumpOne);
                                i.putExtra("jumpTwo", jumpTwo);
                                i.putExtra("tipCenter", "您发布的信息已提交审核，我们将尽快在24小时内完成。\n审核结果可到“我的发布-想法”进行查看");
                                startActivity(i);
                                finish();
                            } else {
                                showTip();
                            }
                        } else {
                            // The failure toast wording follows the same state value: "提交失败" for a
                            // submission and "保存失败" for a draft.
                            if (TextUtils.isEmpty(state)) {
                                showToast("提交失败");
                            } else {
                                showToast("保存失败");
                            }
                        }
                    }
                });
    }

    /**
     * Shown after a draft is saved. Setting isSave, together with setCancelable(false), keeps the
     * user in the dialog until one of its two buttons is pressed.
     */
    private void showTip() {
        isSave = true;
        DialogTip dialogTip = new DialogTip(PublishIdealActivity.this);
        dialogTip.setContentText("您发布的信息已保存，您可以在“我的发布-想法”进行再次编辑");
        dialogTip.setSureBtnText("去列表看看");
        dialogTip.setCancelBtnText("再发布一条");
        dialogTip.setCancelable(false);
        dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                // getIntent() is the launching intent; apart from ideaId, every extra it carried,
                // including state, goes to the restarted screen along with publish_again.
                Intent i = getIntent();
                // Dropping ideaId makes the restarted screen open a blank form instead of
                // reloading the saved draft.
                i.removeExtra("ideaId");
                i.putExtra("publish_again", true);
                // The current screen finishes before the restart, so only one publish screen is
                // left on the back stack.
                finish();
                startActivity(i);
                dialog.dismiss();
                isSave = false;
            }

            @Override
            public void onSure(DialogTip dialog) {
                // Goes to the released-ideas list and closes this screen; isSave is cleared first
                // so the back key works again.
                Intent i = new Intent(PublishIdealActivity.this, IdealsMyReleaseActivity.class);
                i.putExtra("publish_again", false);
                startActivity(i);
                dialog.dismiss();
                isSave = false;
                finish();
            }
        });
        dialogTip.show();
    }

    /**
     * While isSave is true the back key is consumed, and every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Rebuilds the whole form by rerunning initView, which replaces listBean, refills types_List
     * and creates a new photo file.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initView();
    }

    /**
     * Binds the type grid to types_List and enforces single selection. For example, tapping
     * position 2 selects only that entry, clears the other four and stores its code "02" in
     * listBean.
     */
    @Override
    protected void initData() {
        type_proxy = new GridItemAdapter(types_List);
        mLv_media_type.setLayoutManager(new GridLayoutManager(this, 4));
        mLv_media_type.setAdapter(type_proxy);
        type_proxy.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < types_List.size(); i++) {
                    if (i == position) {
                        types_List.get(i).setSelected(true);
                        listBean.setType(String.valueOf(types_List.get(i).getT()));
                    } else {
                        types_List.get(i).setSelected(false);
                    }
                }
                type_proxy.notifyDataSetChanged();
            }
        });
    }

    /**
     * Nothing is loaded here; the idea data comes from echoData, which initView triggers.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Handles three kinds of result. Request 2 is an album pick, whose content URI is turned into
     * a file path and uploaded. Request 1 is a camera shot, which uploads file. Result codes 1 and
     * 2 come from the introduction editors. A cancelled pick or shot returns early.
     * RESULT_CANCELED is 0 and RESULT_OK is -1, so neither collides with the editor codes 1 and 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            Log.d("想法图片回显", data.getData().toString());
            // CropUtils.getPath resolves the picked URI to a local path so it can be wrapped in a
            // File for upload.
            getStorageServer(new File(CropUtils.getPath(this, data.getData())));
        } else if (requestCode == 1) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            getStorageServer(file);
        }
        // Each editor result updates both the visible text and listBean, because saveData reads
        // the introductions only from listBean.
        if (resultCode == 1) {
            String selfIntroduce = data.getStringExtra("selfIntroduce");
            mTv_self_introduction.setText(selfIntroduce);
            listBean.setIdeaContent(selfIntroduce);
        } else if (resultCode == 2) {
            String details = data.getStringExtra("details");
            mTv_detail_introduction.setText(details);
            listBean.setDetailedContent(details);
        }
    }

    /**
     * First step of the cover upload: asks for a storage server id for the fixed item id, then
     * hands it to upPic. The progress indicator stays up across both steps and is hidden when the
     * reply is rejected, when parsing fails, on a network error, or in upPic's callbacks.
     */
    private void getStorageServer(File picFile) {
        showProgress();
        Map<String, String> m = new HashMap<>();
        m.put("itemId", "01010801");
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            try {
                                JSONObject obj = new JSONObject(s);
                                // The server id taken from data.serverId becomes a header of the
                                // upload request.
                                String serverId = obj.getJSONObject("data").getString("serverId");
                                upPic(picFile, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                            }

                            Log.d("获取服务器位置", s.toString());
                        } else {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    /**
     * Posts the picture as the multipart field "ff". The returned nginxPath becomes listBean's
     * ideaPic and is shown in the cover view.
     */
    private void upPic(File f, String serverId) {

        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "01010801");
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.
        OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                .tag(this)
                .headers(headers)
                .params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("uploadphoto", "onSuccess: " + s);
                        hideProgress();
                        // When the reply cannot be parsed, ideaPic keeps its previous value and no
                        // toast is shown, although the progress indicator has already been hidden.
                        try {
                            JSONObject object = new JSONObject(s);
                            String imgUrl = object.getString("nginxPath");
                            listBean.setIdeaPic(imgUrl);
                            Glide.with(PublishIdealActivity.this).load(imgUrl).into(mIv_cover);
                            Toast.makeText(PublishIdealActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Any network failure hides the progress indicator and shows the
                        // upload-failed toast, leaving the previous cover and ideaPic in place.
                        Log.i("===***", "==eee==" + response);
                        hideProgress();
                        Toast.makeText(PublishIdealActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
