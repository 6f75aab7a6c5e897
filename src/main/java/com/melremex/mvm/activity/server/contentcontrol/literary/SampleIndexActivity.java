/*
 * Shows four external-data links for a work — two Baidu entries, a Douban score and a Weibo fan
 * count — and lets a reviewer pass or reject the item. Each link is shown in a row that opens the
 * full text in the text-detail screen when tapped. Rows with no value show a default placeholder
 * and stop responding to taps. Reject and pass send "03" with the typed reason or "02" with an
 * empty reason.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;

public class SampleIndexActivity extends BaseAuditLiteraryActivity {

    private EditText mEditReason;
    private TextView mTvBDIndex;
    private TextView mTvBDData;
    private TextView mTvDBGrade;
    private TextView mTvWbNum;
    private View mLayoutBDIndex;
    private View mLayoutBDData;
    private View mLayoutDBGrade;
    private View mLayoutWbNum;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_index, true, title, this);
        mEditReason = (EditText) findViewById(R.id.reason_editText);
        mTvBDIndex = (TextView) findViewById(R.id.tv_bd_index);
        mTvBDData = (TextView) findViewById(R.id.tv_bd_data);
        mTvDBGrade = (TextView) findViewById(R.id.tv_db_grade);
        mTvWbNum = (TextView) findViewById(R.id.tv_wb_num);
        mLayoutBDIndex = findViewById(R.id.layout_bd_index);
        mLayoutBDData = findViewById(R.id.layout_bd_data);
        mLayoutDBGrade = findViewById(R.id.layout_db_grade);
        mLayoutWbNum = findViewById(R.id.layout_wb_num);
        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);
        initListeners(mLayoutBDIndex, mLayoutBDData, mLayoutDBGrade, mLayoutWbNum, reject, pass);
    }

    @Override
    protected void initData() {
        // A single placeholder text used for every row whose value is empty or null.
        String empty = getString(R.string.empty_string_default);

        // TextUtils.isEmpty treats null and "" alike, so either case shows the placeholder and
        // disables the row.
        if (!TextUtils.isEmpty(data.getBaiduIndexUrl())) {
            mTvBDIndex.setText(data.getBaiduIndexUrl());
        } else {
            mTvBDIndex.setText(empty);
            // Disabling the row keeps the detail screen from opening with only the placeholder in
            // it.
            mLayoutBDIndex.setClickable(false);
        }

        if (!TextUtils.isEmpty(data.getBaiduRelevantDateUrl())) {
            mTvBDData.setText(data.getBaiduRelevantDateUrl());
        } else {
            mTvBDData.setText(empty);
            mLayoutBDData.setClickable(false);
        }

        if (!TextUtils.isEmpty(data.getDoubanScoreUrl())) {
            mTvDBGrade.setText(data.getDoubanScoreUrl());
        } else {
            mTvDBGrade.setText(empty);
            mLayoutDBGrade.setClickable(false);
        }

        if (!TextUtils.isEmpty(data.getWeiboFansNumberUrl())) {
            mTvWbNum.setText(data.getWeiboFansNumberUrl());
        } else {
            mTvWbNum.setText(empty);
            mLayoutWbNum.setClickable(false);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.reject:
                sample("03", mEditReason.getText().toString());
                break;
            case R.id.pass:
                sample("02", "");
                break;
            case R.id.layout_bd_index:
                // The text passed on is what the row displays, which is the link itself, because
                // placeholder rows no longer respond to taps.
                startTextDetailActivity("百度指数", mTvBDIndex.getText().toString());
                break;
            case R.id.layout_bd_data:
                startTextDetailActivity("百度相关数据", mTvBDData.getText().toString());
                break;
            case R.id.layout_db_grade:
                startTextDetailActivity("豆瓣评分", mTvDBGrade.getText().toString());
                break;
            case R.id.layout_wb_num:
                startTextDetailActivity("微博粉丝数量", mTvWbNum.getText().toString());
                break;
        }
    }
}
