/*
 * Shows the author introduction and past achievements of the sample under audit, and lets the
 * reviewer pass or reject it. Each row opens the full text through the base class helper. An empty
 * field shows the default string and its row is made unclickable, so no detail page opens for
 * placeholder text.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;

/**
 * 样本作者信息
 */
public class SampleAuthorInfoActivity extends BaseAuditLiteraryActivity {
    private TextView mTvAuthorBrief;
    private TextView mTvAchievement;
    private View mLayoutAuthorBrief;
    private View mLayoutAchievement;
    private EditText mEditReason;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_author_info,true,title,this);

        mEditReason = (EditText) findViewById(R.id.reason_editText);
        mTvAuthorBrief = (TextView) findViewById(R.id.tv_author_brief);
        mTvAchievement = (TextView) findViewById(R.id.tv_achievement);
        mLayoutAuthorBrief = findViewById(R.id.layout_author_brief);
        mLayoutAchievement = findViewById(R.id.layout_achievement);

        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);

        initListeners(mLayoutAuthorBrief,mLayoutAchievement,reject,pass);
    }

    @Override
    protected void initData() {
        String defaultText = getString(R.string.empty_string_default);

        String authorIntroduction = data.getAuthorIntroduction();
        if (TextUtils.isEmpty(authorIntroduction)){
            authorIntroduction = defaultText;
            // The row is only disabled when the field is empty; a filled row stays clickable and
            // opens the full text.
            mLayoutAuthorBrief.setClickable(false);
        }
        mTvAuthorBrief.setText(authorIntroduction);

        String achievement = data.getAchievement();
        if (TextUtils.isEmpty(achievement)){
            achievement = defaultText;
            mLayoutAchievement.setClickable(false);
        }
        mTvAchievement.setText(achievement);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);

        switch (id){
            case R.id.reject:
                // The typed reason goes to the base sample(), which refuses a reject whose reason
                // is empty.
                sample("03",mEditReason.getText().toString());
                break;
            case R.id.pass:
                // A pass sends no note.
                sample("02","");
                break;
            case R.id.layout_author_brief:
                startTextDetailActivity("作者简介",mTvAuthorBrief.getText().toString());
                break;
            case R.id.layout_achievement:
                startTextDetailActivity("曾获得成就",mTvAchievement.getText().toString());
                break;
        }
    }
}
