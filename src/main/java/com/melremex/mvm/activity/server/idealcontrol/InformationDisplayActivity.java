/*
 * Full-screen text viewer: it uses the "title" extra as the bar title and shows the "content"
 * extra in a single text view.
 */
package com.melremex.mvm.activity.server.idealcontrol;

import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class InformationDisplayActivity extends BaseActivity {

    private TextView mTvContent;

    @Override
    protected void initView() {
        // The title has to be read before setContentBaseView, because that call takes it as the
        // screen heading.
        String title = getIntent().getStringExtra("title");
        setContentBaseView(R.layout.activity_information_display, true, title, this);
        mTvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // A missing "content" extra leaves the text view empty.
        String content = getIntent().getStringExtra("content");
        mTvContent.setText(content);
    }

    @Override
    protected void connectNetLoadData() {

    }

}
