/*
 * Shows an agreement prompt: the call button only calls SureCallBack.callService once the checkbox
 * is ticked, and otherwise shows a toast asking the user to accept the agreement. Views are looked
 * up in init during onCreate, so setContent works only after the dialog has been created.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.utils.Constant;

public class DialogNovelApplyBuy extends Dialog implements View.OnClickListener {
    private CheckBox checkBox;
    private TextView cancle;
    private TextView call;
    private SureCallBack sureCallBack;
    /**
     * Kept as an Activity so the toast has the caller's context.
     */
    private Activity context;
    private TextView title;

    public DialogNovelApplyBuy(Activity context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_novel_apply_buy);
        init();
    }

    private void init() {
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        cancle = (TextView) findViewById(R.id.cancle);
        title = findViewById(R.id.title);
        call = (TextView) findViewById(R.id.call_phone);
        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                cancel();
                break;
            case R.id.call_phone:
                if (!checkBox.isChecked()) {
                    Constant.showToast(context,"请阅读并同意协议");
                } else {
                    // Needs setSureCallBack to have been called before the user can press the call
                    // button.
                    sureCallBack.callService();
                }
                break;
        }
    }

    /**
     * 设置提示内容
     * @param content
     */
    public void setContent(String content){
        // title is null until onCreate has run init, so this must come after the dialog is shown.
        title.setText(content);
    }

    public interface SureCallBack {
        void callService();
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }
}
