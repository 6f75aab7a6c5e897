/*
 * Shows why a certification was rejected and lets the user resubmit. The title and reason both
 * come from the launching intent, and the commit button reopens the personal or company form
 * depending on that title.
 */
package com.melremex.mvm.activity.login;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class ApproveFailActivity extends BaseActivity {

    private TextView commit;
    private TextView reason;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_approve_fail,true,getIntent().getStringExtra("title"),ApproveFailActivity.this);
        commit = (TextView) findViewById(R.id.commit);
        reason = (TextView) findViewById(R.id.reason);
        // The reason is wrapped in a red font tag and rendered with Html.fromHtml, so any markup
        // inside the reason extra is interpreted too.
        reason.setText(Html.fromHtml("失败原因："+"<font color='#d62219'>"+getIntent().getStringExtra("reason")+"</font>"));
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title containing the personal-certification text picks the personal form, and
                // every other title picks the company form. finish() removes this screen, so Back
                // from the form skips it.
                if (getIntent().getStringExtra("title").contains("个人认证")){
                    Intent intentFail=new Intent(ApproveFailActivity.this,ApprovePersonActivity.class);
                    intentFail.putExtra("type","个人认证未通过");
                    startActivity(intentFail);
                    finish();
                }else {
                    Intent intentFail=new Intent(ApproveFailActivity.this,ApproveCompanyActivity.class);
                    intentFail.putExtra("type","企业认证未通过");
                    startActivity(intentFail);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
