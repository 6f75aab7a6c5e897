/*
 * Review screen for a work's original text. Download and read are not supported here and only tell
 * the reviewer to use the PC side. Reject sends "03" with the typed reason and pass sends "02"
 * with an empty reason.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.view.View;
import android.widget.EditText;

import com.melremex.mvm.R;

public class SampleOriginalTextAudit extends BaseAuditLiteraryActivity {

    private EditText mEditReason;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_original_text, true, title, this);
        mEditReason = (EditText) findViewById(R.id.reason_editText);
        View download = findViewById(R.id.download);
        View read = findViewById(R.id.read);
        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);
        initListeners(download, read, reject, pass);
    }

    /**
     * Nothing from the work's details is shown on this screen.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.download:
            // Download falls through to read, so both buttons show the same notice.
            case R.id.read:
                    showToast("请至PC端操作...");
                break;
            case R.id.reject:
                sample("03", mEditReason.getText().toString());
                break;
            case R.id.pass:
                sample("02", "");
                break;
        }
    }
}
