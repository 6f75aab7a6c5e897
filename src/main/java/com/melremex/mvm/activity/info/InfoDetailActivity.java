/*
 * Shows a message's HTML text, passed as the "data" intent extra, in a plain TextView under a
 * fixed title, with no network loading.
 */
package com.melremex.mvm.activity.info;

import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 消息详情页
 */
public class InfoDetailActivity extends BaseActivity {
    private WebView webView;
    private TextView text;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_info_detail, true, "消息", this);
        String data = getIntent().getStringExtra("data");
        text = (TextView) findViewById(R.id.text);
        // Html.fromHtml turns basic markup into styled text.
        text.setText(Html.fromHtml(data));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
