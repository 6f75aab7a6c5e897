/*
 * Edits the expected-salary part of a PublicPersonBasicBean that arrives as the
 * "publicPersonBasicBean" intent extra, and hands the same bean back with result code 1. initView
 * turns the bean's payment-method, time-unit and currency codes into labels, then calls hide() so
 * the visible rows match the chosen payment method. Action-sheet picks and the currency result
 * from TypeListViewActivity change the bean in place. saveData copies the two amounts into the
 * bean, checks that the form is complete for the visible rows, and only then finishes.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.AllBoxBean;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.SPUtils;
import com.melremex.mvm.utils.TextWatcherUtil;

import java.io.Serializable;

/**
 * 人员公示期望薪资页面
 */

public class ExpectedSalaryActivity extends BaseActivity {
    private EditText mTv_price_high;
    private View v_time;
    private View v_experience_type;
    private RelativeLayout rl_experience_type;
    private AllBoxBean allBoxBean;
    /**
     * Bean being edited. The dialogs, onActivityResult and saveData all write into this one
     * object, and saveData returns it to the caller.
     */
    private PublicPersonBasicBean publicPersonBasicBean;
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private TextView mTv_payment_method;
    private LinearLayout mLl_payment_time;
    private TextView mTv_payment_time;
    private LinearLayout mLl_payment_method;
    /**
     * Reused to launch the currency picker. saveData builds its own local Intent instead.
     */
    private Intent intent = null;
    private LinearLayout mLl_experience_type;
    private EditText mTv_price_low;
    private TextView mTv_money_units;

    @Override
    protected void initData() {


    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_expected_salary, false, "", this);
        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mWrite_comment = (TextView) findViewById(R.id.write_comment);
        mLl_payment_method = (LinearLayout) findViewById(R.id.ll_payment_method);
        mTv_payment_method = (TextView) findViewById(R.id.tv_payment_method);
        mLl_experience_type = (LinearLayout) findViewById(R.id.ll_experience_type);
        mTv_payment_time = (TextView) findViewById(R.id.tv_payment_time);
        mTv_price_low = (EditText) findViewById(R.id.tv_price_low);
        mTv_price_high = (EditText) findViewById(R.id.tv_price_high);
        mTv_price_low.addTextChangedListener(new TextWatcherUtil(mTv_price_low, 0, 10000000000.0, 10, 3));
        mTv_price_high.addTextChangedListener(new TextWatcherUtil(mTv_price_high, 0, 10000000000.0, 10, 3));

        mTv_money_units = (TextView) findViewById(R.id.tv_money_units);
        mLl_payment_time = (LinearLayout) findViewById(R.id.ll_payment_time);
        v_time = findViewById(R.id.v_time);
        rl_experience_type = (RelativeLayout) findViewById(R.id.rl_experience_type);
        v_experience_type = findViewById(R.id.v_experience_type);

        initListeners(mFl_back, mWrite_comment, mTv_payment_method, mTv_money_units, mTv_payment_time);
        // The cached option lists stored under "all_box_type" supply the default currency below
        // and the list passed to the currency picker.
        allBoxBean = (AllBoxBean) SPUtils.getObject(this, "all_box_type");


        // The bean is required. Every line after this dereferences it without a check.
        publicPersonBasicBean = (PublicPersonBasicBean) getIntent().getSerializableExtra("publicPersonBasicBean");
        // Payment-method codes map to labels: "01" → "按项目", "02" → "按时间", "03" → "按剧集", "04" →
        // "面议". Any other value, including null, leaves the label empty.
        if ("01".equals(publicPersonBasicBean.getSalaryType())) {
            mTv_payment_method.setText("按项目");
        } else if ("02".equals(publicPersonBasicBean.getSalaryType())) {
            mTv_payment_method.setText("按时间");
        } else if ("03".equals(publicPersonBasicBean.getSalaryType())) {
            mTv_payment_method.setText("按剧集");
        } else if ("04".equals(publicPersonBasicBean.getSalaryType())) {
            mTv_payment_method.setText("面议");

        } else {
            mTv_payment_method.setText("");
        }
        // Must run after the payment label is set, because hide() reads the label text, not the
        // bean's code.
        hide();
        // Time-unit codes go from "01" (小时) up to "05" (年). An unknown or missing code shows an
        // empty label, which saveData rejects only while the time row is visible.
        if ("01".equals(publicPersonBasicBean.getTimeUnit())) {
            mTv_payment_time.setText("小时");
        } else if ("02".equals(publicPersonBasicBean.getTimeUnit())) {
            mTv_payment_time.setText("天");
        } else if ("03".equals(publicPersonBasicBean.getTimeUnit())) {
            mTv_payment_time.setText("周");
        } else if ("04".equals(publicPersonBasicBean.getTimeUnit())) {
            mTv_payment_time.setText("月");
        } else if ("05".equals(publicPersonBasicBean.getTimeUnit())) {
            mTv_payment_time.setText("年");
        } else {
            mTv_payment_time.setText("");
        }

        mTv_price_low.setText(publicPersonBasicBean.getAmountMin());
        mTv_price_high.setText(publicPersonBasicBean.getAmountMax());
        // With no currency code, "元" is shown and stored as the name, and the code comes from the
        // list entry named "元". The loop does not break, so the last matching entry wins. If no
        // entry matches, the code stays empty.
        if (TextUtils.isEmpty(publicPersonBasicBean.getCurrencyType())) {
            mTv_money_units.setText("元");
            publicPersonBasicBean.setCurrencyName("元");
            for (int i = 0; i < allBoxBean.getData().getCurrencyTypeList().size(); i++) {
                if (allBoxBean.getData().getCurrencyTypeList().get(i).getName().equals("元")) {
                    publicPersonBasicBean.setCurrencyType(allBoxBean.getData().getCurrencyTypeList().get(i).getId());
                }
            }

        } else {
            mTv_money_units.setText(publicPersonBasicBean.getCurrencyName());
        }
    }

    @Override
    protected void onClick(int id) {
        // The ids handled here are the views registered through initListeners in initView.
        switch (id) {
            case R.id.write_comment:
                saveData();
                break;
            case R.id.fl_back:

                finish();
                break;
            // Each item stores both the label and the matching code, then calls hide(), because
            // choosing "按时间" or "面议" changes which rows saveData validates.
            case R.id.tv_payment_method:// 支付方式
                new ActionSheetDialog(ExpectedSalaryActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true).addSheetItem("按项目", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_method.setText("按项目");
                        publicPersonBasicBean.setSalaryType("01");
                        hide();
                    }
                }).addSheetItem("按时间", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_method.setText("按时间");
                        publicPersonBasicBean.setSalaryType("02");
                        hide();
                    }
                }).addSheetItem("按剧集", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_method.setText("按剧集");
                        publicPersonBasicBean.setSalaryType("03");
                        hide();
                    }
                }).addSheetItem("面议", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_method.setText("面议");
                        publicPersonBasicBean.setSalaryType("04");
                        hide();
                    }
                }).show();
                break;
            // The items are listed from largest unit to smallest. They do not call hide(), since
            // the time unit affects no row's visibility.
            case R.id.tv_payment_time:// 时间类型
                new ActionSheetDialog(ExpectedSalaryActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(true).addSheetItem("年", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_time.setText("年");
                        publicPersonBasicBean.setTimeUnit("05");
                    }
                }).addSheetItem("月", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_time.setText("月");
                        publicPersonBasicBean.setTimeUnit("04");
                    }
                }).addSheetItem("周", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_time.setText("周");
                        publicPersonBasicBean.setTimeUnit("03");
                    }
                }).addSheetItem("天", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_time.setText("天");
                        publicPersonBasicBean.setTimeUnit("02");
                    }
                }).addSheetItem("小时", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTv_payment_time.setText("小时");
                        publicPersonBasicBean.setTimeUnit("01");
                    }
                }).show();
                break;
            // The picker is started with request code 0. Its answer is read in onActivityResult
            // when the result code is 1.
            case R.id.tv_money_units:// 币种类型
                intent = new Intent(this, TypeListViewActivity.class);
                intent.putExtra("tag", "unit");
                intent.putExtra("unit", (Serializable) allBoxBean.getData().getCurrencyTypeList());
                intent.putExtra("title", "请选择货币单位");
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Validates the form and, if it passes, returns the bean. Any failed check shows a toast and
     * leaves the activity open.
     */
    private void saveData() {
        String LowPrice = mTv_price_low.getText().toString();
        String HightPrice = mTv_price_high.getText().toString();
        // The order check runs only when both fields are filled. For example, low "500" and high
        // "300" give 300 − 500 = −200 < 0, so a toast is shown and nothing is stored.
        if (!mTv_price_low.getText().toString().equals("") && !mTv_price_high.getText().toString().equals("")) {
            if ((Double.parseDouble(HightPrice) - Double.parseDouble(LowPrice)) < 0) {
                showToast("输入金额不符合要求请重新输入");
                return;
            }
        }
        // The amounts are written before the checks below, because the amount-range check reads
        // them back from the bean.
        publicPersonBasicBean.setAmountMin(LowPrice);
        publicPersonBasicBean.setAmountMax(HightPrice);

        Intent intent = new Intent(this, CooperationIntentionActivity.class);
        intent.putExtra("publicPersonBasicBean", publicPersonBasicBean);
        // Checks run in order: payment method first, then the time unit (only when the time row is
        // visible, i.e. "按时间"), then both amounts (only when the range row is visible, i.e. not
        // "面议"). Example: "02" with no time unit stops at the second toast.
        if (TextUtils.isEmpty(publicPersonBasicBean.getSalaryType())) {
            showToast("请选择支付方式");
        } else if (mLl_payment_time.getVisibility() == View.VISIBLE && TextUtils.isEmpty(publicPersonBasicBean.getTimeUnit())) {
            showToast("请选择时间类型");
        } else if (rl_experience_type.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(publicPersonBasicBean.getAmountMax()) || TextUtils.isEmpty(publicPersonBasicBean.getAmountMin()))) {
            showToast("请填金额范围");
        } else {
            // The intent only carries the bean back to the caller under result code 1. It is not
            // started here.
            setResult(1, intent);
            finish();
        }
    }

    // 根据支付方式显示或隐藏时间类型和金额范围
    public void hide() {

        // Matching is done on the exact label text, so an empty label hides the time row but keeps
        // the amount range visible.
        if (mTv_payment_method.getText().equals("按时间")) {
            v_time.setVisibility(View.VISIBLE);
            mLl_payment_time.setVisibility(View.VISIBLE);
        } else {
            v_time.setVisibility(View.GONE);
            mLl_payment_time.setVisibility(View.GONE);
        }
        if (mTv_payment_method.getText().equals("面议")) {
            v_experience_type.setVisibility(View.GONE);
            rl_experience_type.setVisibility(View.GONE);
        } else {
            v_experience_type.setVisibility(View.VISIBLE);
            rl_experience_type.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 comes from the currency picker. The request code is not checked, and the
        // name and id are copied to the label and the bean together.
        if (resultCode == 1) {
            String unit = data.getStringExtra("unit");
            String unitid = data.getStringExtra("unitid");
            mTv_money_units.setText(unit);
            publicPersonBasicBean.setCurrencyType(unitid);
            publicPersonBasicBean.setCurrencyName(unit);

        }
    }

}
