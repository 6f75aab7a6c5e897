/*
 * Shows the user agreement and privacy notice as a dialog. Each of the two links opens the
 * protocol page in WebViewLoadActivity while the dialog stays open behind it. The agree button is
 * the only control that closes it.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;

/**
 * 首次启动时的用户协议与隐私政策说明
 */
public class DialogAgreement extends Dialog implements View.OnClickListener {
    private Activity activity;

    public DialogAgreement(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // Touching outside does not close it; the back key keeps the Dialog default.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.user_protocol).setOnClickListener(this);
        findViewById(R.id.privacy_protocol).setOnClickListener(this);
        findViewById(R.id.agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_protocol:
                // The two links share one relative page and differ only by type, 0 or 1.
                openProtocol("common/protocol.html?type=0");
                break;
            case R.id.privacy_protocol:
                openProtocol("common/protocol.html?type=1");
                break;
            case R.id.agree:
                dismiss();
                break;
        }
    }

    /**
     * The page gets the path under the url extra and title_state false; the dialog is left open,
     * so the user returns to it.
     */
    private void openProtocol(String url) {
        Intent intent = new Intent(activity, WebViewLoadActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title_state", false);
        activity.startActivity(intent);
    }
}
