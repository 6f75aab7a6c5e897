package com.melremex.mvm.activity.server.karaokecontrol;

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
import com.melremex.mvm.bean.BeanServerBaseInfoAudit;
import com.melremex.mvm.dialog.DialogPicShow;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class KaraokeCopyrightInfoActivity extends BaseActivity {

	private String productId;
	private TextView mTv_copyright;
	private LinearLayout mCopyRightTypePic_Layout;
	private TextView mCopyRightTypePic_tv;
	private LinearLayout mLl_book_right;
	private TextView mTv_book_right;
	private LinearLayout mLl_librettist;
	private TextView mTv_librettist;
	private LinearLayout mLl_songwriter;
	private TextView mTv_songwriter;
	private LinearLayout mLl_mv_production;
	private TextView mTv_mv_production;
	private LinearLayout mLl_proxy_certification;
	private TextView mTv_proxy_certification;
	private TextView mTv_authorized_rights;
	private TextView mTv_copyright_term;
	private TextView mTv_authorized_area;
	private TextView mTv_revenue_model;
	private EditText mReason_editText;
	private LinearLayout mBottom_Layout;
	private TextView mReject;
	private TextView mPass;
	/**
	 * Replaced by a new dialog on each proof-row tap.
	 */
	private DialogPicShow dialogPicShow;
	/**
	 * Null until initData parses a reply whose status checks out; every proof row reads its URL
	 * from it.
	 */
	private BeanServerBaseInfoAudit beanServerBaseInfoAudit;

	@Override
	protected void initView() {
		// Both requests send this id.
		productId = getIntent().getStringExtra("productId");
		setContentBaseView(R.layout.activity_karaoke_copyright_info, true, "版权信息", this);
		mTv_copyright = (TextView) findViewById(R.id.tv_copyright);
		mCopyRightTypePic_Layout = (LinearLayout) findViewById(R.id.copyRightTypePic_Layout);
		mCopyRightTypePic_tv = (TextView) findViewById(R.id.copyRightTypePic_tv);
		mLl_book_right = (LinearLayout) findViewById(R.id.ll_book_right);
		mTv_book_right = (TextView) findViewById(R.id.tv_book_right);
		mLl_librettist = (LinearLayout) findViewById(R.id.ll_librettist);
		mTv_librettist = (TextView) findViewById(R.id.tv_librettist);
		mLl_songwriter = (LinearLayout) findViewById(R.id.ll_songwriter);
		mTv_songwriter = (TextView) findViewById(R.id.tv_songwriter);
		mLl_mv_production = (LinearLayout) findViewById(R.id.ll_mv_production);
		mTv_mv_production = (TextView) findViewById(R.id.tv_mv_production);
		mLl_proxy_certification = (LinearLayout) findViewById(R.id.ll_proxy_certification);
		mTv_proxy_certification = (TextView) findViewById(R.id.tv_proxy_certification);
		mTv_authorized_rights = (TextView) findViewById(R.id.tv_authorized_rights);
		mTv_copyright_term = (TextView) findViewById(R.id.tv_copyright_term);
		mTv_authorized_area = (TextView) findViewById(R.id.tv_authorized_area);
		mTv_revenue_model = (TextView) findViewById(R.id.tv_revenue_model);
		mReason_editText = (EditText) findViewById(R.id.reason_editText);
		mBottom_Layout = (LinearLayout) findViewById(R.id.bottom_Layout);
		mReject = (TextView) findViewById(R.id.reject);
		mPass = (TextView) findViewById(R.id.pass);

		// The five proof rows plus the two buttons are the only views that reach onClick.
		initListeners(mTv_book_right, mTv_librettist,mTv_songwriter,
				mTv_mv_production,mTv_proxy_certification,mReject,mPass);
	}

	@Override
	protected void onClick(int id) {
		super.onClick(id);
		// Before the data arrives, every id except reject and pass is dropped, so the proof rows
		// cannot call getData() on a null bean.
		if (beanServerBaseInfoAudit == null && id != R.id.reject && id != R.id.pass) {
			return;
		}
		switch (id) {
		case R.id.reject:
			// A rejection needs a typed reason; an empty field shows a prompt and nothing is sent.
			String describe = mReason_editText.getText().toString();
			if (TextUtils.isEmpty(describe)) {
				showToast("请输入驳回原因");
				return;
			}
			// State "2" with the reason marks a rejection, and state "1" below with an empty
			// reason marks a pass.
			check("2", describe);
			break;
		case R.id.pass:
			check("1", "");
			break;
		case R.id.tv_book_right:
			dialogPicShow = new DialogPicShow(this, beanServerBaseInfoAudit.getData().getMvCopyrightUrl());
			dialogPicShow.show();
			break;
		case R.id.tv_librettist:
			dialogPicShow = new DialogPicShow(this, beanServerBaseInfoAudit.getData().getMvWordAuthorUrl());
			dialogPicShow.show();
			break;
		case R.id.tv_songwriter:
			dialogPicShow = new DialogPicShow(this, beanServerBaseInfoAudit.getData().getMvSongAuthorUrl());
			dialogPicShow.show();
			break;
		case R.id.tv_mv_production:
			dialogPicShow = new DialogPicShow(this, beanServerBaseInfoAudit.getData().getMvMakeUrl());
			dialogPicShow.show();
			break;
		case R.id.tv_proxy_certification:
			dialogPicShow = new DialogPicShow(this, beanServerBaseInfoAudit.getData().getProxyAllowUrl());
			dialogPicShow.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the decision under checkCopyState and checkCopyInfo to updateCopyCheck, showing
	 * progress until the call ends. The screen closes only when the reply's status checks out;
	 * otherwise it stays open and shows a failure toast.
	 */
	private void check(String state, String describe) {
		showProgress();
		Map<String,String> map=new HashMap<>();
		map.put("productId",productId);
		map.put("checkCopyState",state);
		map.put("checkCopyInfo",describe);
		OkGo.post(UrlCollect.HOST+"mvm_manage/updateCopyCheck").tag(this).params(map).execute(new StringCallback() {

			@Override
			public void onAfter(String s, Exception e) {
				super.onAfter(s, e);
				hideProgress();
				if (ParseJson.dataStatus(s)){
					finish();
				}else {
					showToast("提交失败");
				}
			}

			@Override
			public void onSuccess(String s, Call call, Response response) {

			}
		});
	}

	@Override
	protected void initData() {
		showProgress();
		HashMap<String,String> params=new HashMap<>();
		params.put("productId",productId);
		OkGo.post(UrlCollect.HOST+"mvm_manage/getProductInfo").params(params).execute(new StringCallback() {
			@Override
			public void onAfter(String s, Exception e) {
				super.onAfter(s, e);
				hideProgress();
				if (ParseJson.dataStatus(s)){
					beanServerBaseInfoAudit = new Gson().fromJson(s, BeanServerBaseInfoAudit.class);
					mTv_copyright.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getCopyrightTypeString()));
					if ("05001".equals(beanServerBaseInfoAudit.getData().getCopyrightType())){
						mLl_proxy_certification.setVisibility(View.GONE);
					}else {
						mLl_proxy_certification.setVisibility(View.VISIBLE);
					}
					mTv_authorized_rights.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getCopyrightDetailString()));
					// The term arrives as one string with a comma between its ends. Every comma
					// becomes " 至 ", so "a,b" is shown as "a 至 b", and an empty or null value
					// shows "-".
					String date = beanServerBaseInfoAudit.getData().getCopyrightDate();
					if (TextUtils.isEmpty(date)) {
						mTv_copyright_term.setText("-");
					} else {
						mTv_copyright_term.setText(date.replace(",", " 至 "));
					}
					mTv_authorized_area.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getCopyrightAreaString()));
					mTv_revenue_model.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getIncomeTypeString()));
				}else {
					showToast("数据异常");
				}
			}

			@Override
			public void onSuccess(String s, Call call, Response response) {

			}
		});
	}

	@Override
	protected void connectNetLoadData() {

	}

}
