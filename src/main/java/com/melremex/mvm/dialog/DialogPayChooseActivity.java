/*
 * Offers three payment rows and reports the tapped one as a number through SureCallBack. The
 * layout is inflated and the rows are wired in onCreate, which runs when the dialog is first
 * shown, so the callback is expected to be set before the user can tap. The dialog does not close
 * itself on a choice; what happens next is up to the callback.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.melremex.mvm.R;

/**
 * 支付方式选择
 */

public class DialogPayChooseActivity extends Dialog implements View.OnClickListener {
    private LinearLayout apliLayout,wechatLayout,yinlianLayout;
    private SureCallBack sureCallBack;
    private int position;
    private Context context;

    public DialogPayChooseActivity(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_choose);
        init();
    }
    private void init() {
        apliLayout = (LinearLayout) findViewById(R.id.apli_layout);
        wechatLayout = (LinearLayout) findViewById(R.id.weChat_layout);
        yinlianLayout = (LinearLayout) findViewById(R.id.yinlian_layout);

        apliLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        yinlianLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Maps the tapped row to a code by its view id: apli_layout gives 1, weChat_layout gives 2
        // and yinlian_layout gives 3; any other id is ignored.
        switch (v.getId()){
            case R.id.apli_layout:
                sureCallBack.callService(1);
                break;
            case R.id.weChat_layout:
                sureCallBack.callService(2);
                break;
            case R.id.yinlian_layout:
                sureCallBack.callService(3);
                break;

            default:
                break;
        }
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void callService(int position);
    }



}
