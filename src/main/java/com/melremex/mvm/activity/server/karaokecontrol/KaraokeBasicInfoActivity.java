/*
 * Shows one product's basic information for review and lets the reviewer pass or reject it.
 * initView reads the productId extra and binds the views. initData posts that id to getProductInfo
 * and, when the reply's status checks out, parses it into beanServerBaseInfoAudit and fills the
 * text rows. Three of those rows open TextViewDisplayActivity with a full field from the parsed
 * bean. The two bottom buttons call check, which posts the decision to updateProductCheck and
 * closes the screen when the reply's status checks out.
 */
package com.melremex.mvm.activity.server.karaokecontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XScrollView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class KaraokeBasicInfoActivity extends BaseActivity {

	private Intent intent;
	private View view;
	private XScrollView xScrollView;
	private String productId;
	private LinearLayout mLl_personal_label;
	private TextView mTv_personal_label;
	private LinearLayout mLl_birthday;
	private TextView mTv_birthday;
	private TextView mTv_graduate_school;
	/**
	 * Stays null until initData parses a reply whose status checks out; onClick consults it before
	 * any row that reads from it.
	 */
	private BeanServerBaseInfoAudit beanServerBaseInfoAudit;
	private TextView mTv_alias;
	private TextView mTv_real_name;
	private TextView mTv_foreign_name;
	private LinearLayout mLl_gender;
	private TextView mTv_gender;
	private LinearLayout mLl_birth_place;
	private TextView mTv_birth_place;
	private LinearLayout mLl_often_place;
	private TextView mTv_often_place;
	private LinearLayout mLl_nationality;
	private TextView mTv_nationality;
	private LinearLayout mLl_nation;
	private TextView mTv_nation;
	private TextView mTv_height;
	private TextView mTv_speciality;
	private EditText mReason_editText;
	private TextView mTv_save;
	private TextView mTv_next_step;

	@Override
	protected void initView() {
		// Read before anything else because both requests send this id; it is fixed for the life
		// of the screen.
		productId = getIntent().getStringExtra("productId");
		setContentBaseView(R.layout.xscroll_view_personnel_info, true, "基本信息", this);
		xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
		// Both pull gestures are turned off, so the scroll view only scrolls a static page and
		// never starts a reload.
		xScrollView.setPullLoadEnable(false);
		xScrollView.setPullRefreshEnable(false);
		// Inflated with no parent and handed to the scroll view; the findViewById calls that
		// follow run after setView so they can reach views from this layout.
		view = LayoutInflater.from(this).inflate(R.layout.activity_karaoke_basic_info, null);
		xScrollView.setView(view);
		mLl_personal_label = (LinearLayout) findViewById(R.id.ll_personal_label);
		mTv_personal_label = (TextView) findViewById(R.id.tv_personal_label);
		mLl_birthday = (LinearLayout) findViewById(R.id.ll_birthday);
		mTv_birthday = (TextView) findViewById(R.id.tv_birthday);
		mTv_graduate_school = (TextView) findViewById(R.id.tv_graduate_school);
		mTv_alias = (TextView) findViewById(R.id.tv_alias);
		mTv_real_name = (TextView) findViewById(R.id.tv_real_name);
		mTv_foreign_name = (TextView) findViewById(R.id.tv_foreign_name);
		mLl_gender = (LinearLayout) findViewById(R.id.ll_gender);
		mTv_gender = (TextView) findViewById(R.id.tv_gender);
		mLl_birth_place = (LinearLayout) findViewById(R.id.ll_birth_place);
		mTv_birth_place = (TextView) findViewById(R.id.tv_birth_place);
		mLl_often_place = (LinearLayout) findViewById(R.id.ll_often_place);
		mTv_often_place = (TextView) findViewById(R.id.tv_often_place);
		mLl_nationality = (LinearLayout) findViewById(R.id.ll_nationality);
		mTv_nationality = (TextView) findViewById(R.id.tv_nationality);
		mLl_nation = (LinearLayout) findViewById(R.id.ll_nation);
		mTv_nation = (TextView) findViewById(R.id.tv_nation);
		mTv_height = (TextView) findViewById(R.id.tv_height);
		mTv_speciality = (TextView) findViewById(R.id.tv_speciality);
		mReason_editText = (EditText) findViewById(R.id.reason_editText);
		mTv_save = (TextView) findViewById(R.id.tv_save);
		mTv_next_step = (TextView) findViewById(R.id.tv_next_step);

		// Only these five views are passed here, so the label, birthday and other rows are
		// display-only.
		initListeners(mTv_height, mTv_speciality, mTv_save, mTv_next_step,mTv_graduate_school);
	}

	@Override
	protected void onClick(int id) {
		super.onClick(id);
		// Until the product data has arrived, the three rows that read from the bean are ignored,
		// since getData() would otherwise be called on null. Save and next step are left through
		// because they only need productId.
		if (beanServerBaseInfoAudit == null && (id == R.id.tv_graduate_school || id == R.id.tv_height || id == R.id.tv_speciality)) {
			return;
		}
		switch (id) {
		case R.id.tv_save:
			String describe = mReason_editText.getText().toString();
			// A rejection must carry a reason; an empty field shows a prompt and sends nothing.
			if (TextUtils.isEmpty(describe)) {
				showToast("请输入驳回原因");
				return;
			}
			// State "2" marks a rejection and carries the typed reason as checkInfo.
			check("2", describe);
			break;
		case R.id.tv_next_step:
			// State "1" marks a pass and sends an empty reason.
			check("1", "");
			break;
		case R.id.tv_graduate_school:
			// The row named graduate school holds the content type; tapping it opens that text in
			// full on its own screen.
			intent = new Intent(this, TextViewDisplayActivity.class);
			intent.putExtra("title", "风格");
			intent.putExtra("content", beanServerBaseInfoAudit.getData().getContentType());
			startActivity(intent);
			break;
		case R.id.tv_height:
			intent = new Intent(this, TextViewDisplayActivity.class);
			intent.putExtra("title", "简述");
			intent.putExtra("content", beanServerBaseInfoAudit.getData().getProductTitle());
			startActivity(intent);
			break;
		case R.id.tv_speciality:
			intent = new Intent(this, TextViewDisplayActivity.class);
			intent.putExtra("title", "简介");
			intent.putExtra("content", beanServerBaseInfoAudit.getData().getProductDescription());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Posts productId, state and checkInfo as form parameters, showing progress until the call
	 * ends. The screen closes only when the reply's status checks out; otherwise it stays open and
	 * shows a failure toast, so the reviewer can retry.
	 */
	private void check(String state, String describe) {
		showProgress();
		Map<String, String> map = new HashMap<>();
		map.put("productId", productId);
		map.put("state", state);
		map.put("checkInfo", describe);
		OkGo.post(UrlCollect.HOST + "mvm_manage/updateProductCheck").tag(this).params(map)
				.execute(new StringCallback() {

					@Override
					public void onAfter(String s, Exception e) {
						super.onAfter(s, e);
						hideProgress();
						if (ParseJson.dataStatus(s)) {
							finish();
						} else {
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
		// Progress is shown until onAfter hides it; the bean and the rows are set only if the
		// reply's status checks out, and otherwise a data error toast is shown.
		showProgress();
		HashMap<String, String> params = new HashMap<>();
		params.put("productId", productId);
		OkGo.post(UrlCollect.HOST + "mvm_manage/getProductInfo").params(params).execute(new StringCallback() {
			@Override
			public void onAfter(String s, Exception e) {
				super.onAfter(s, e);
				hideProgress();
				if (ParseJson.dataStatus(s)) {
					// Stored in the field so the rows opened from onClick can show full values
					// later.
					beanServerBaseInfoAudit = new Gson().fromJson(s, BeanServerBaseInfoAudit.class);
					mTv_personal_label.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getMvCategory()));
					// The birthday row shows the three related-movie fields joined with no
					// separator, or "-" when all three are empty. For example, type "A", empty
					// content and song type "B" give "AB".
					if (TextUtils.isEmpty(beanServerBaseInfoAudit.getData().getRelativeMovieType()) && TextUtils.isEmpty(beanServerBaseInfoAudit.getData().getRelativeMovieContent()) && TextUtils.isEmpty(beanServerBaseInfoAudit.getData().getRelativeMovieSongType())) {
						mTv_birthday.setText("-");
					} else {
						mTv_birthday.setText(beanServerBaseInfoAudit.getData().getRelativeMovieType() + beanServerBaseInfoAudit.getData().getRelativeMovieContent() + beanServerBaseInfoAudit.getData().getRelativeMovieSongType());
					}
					mTv_graduate_school.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getContentType()));
					mTv_alias.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductArea()));
					mTv_real_name.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductLanguage()));
					mTv_foreign_name.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductActor()));
					mTv_gender.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getWordAuthor()));
					mTv_birth_place.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getSongAuthor()));
					mTv_often_place.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getAlbum()));
					mTv_nationality.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductTime()));
					mTv_nation.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductUpdate()));
					// The height and speciality rows show the title and description here; their
					// click handlers open the same two values in full.
					mTv_height.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductTitle()));
					mTv_speciality.setText(Constant.isTextEmpty(beanServerBaseInfoAudit.getData().getProductDescription()));
				} else {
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
