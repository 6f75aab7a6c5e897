/*
 * Two-button prompt whose title and confirm label come from the caller. The confirm button always
 * defers to SureCallBack without closing the dialog. The cancel button closes the dialog itself
 * only when no custom cancel text was given. With custom text, it shows that text and defers to
 * CancelCallBack instead.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;

/**
 * 呼叫客服对话框
 */

public class DialogConnectService extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView cancle;
    private TextView call;

    private SureCallBack sureCallBack;
    private CancelCallBack cancelCallBack;
    private String title;
    private String sure;
    /**
     * An empty string marks that no custom cancel text was given. The three-argument constructor
     * leaves it empty, and passing "" to the four-argument constructor behaves the same way.
     */
    private String cancleText = "";
    private TextView titleTv;

    public DialogConnectService(Context context, String title, String sure) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.sure = sure;
    }

    public DialogConnectService(Context context, String title, String sure, String cancle) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.sure = sure;
        this.cancleText = cancle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_connect_service);
        init();
    }

    private void init() {
        titleTv = (TextView) findViewById(R.id.title);
        cancle = (TextView) findViewById(R.id.cancle);
        call = (TextView) findViewById(R.id.call_phone);
        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
        titleTv.setText(title);
        call.setText(sure);
        // Falls back to the default cancel label when no custom text was set.
        cancle.setText("".equals(cancleText) ? "取消" : cancleText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                if ("".equals(cancleText)) {
                    this.cancel();
                } else {
                    // The dialog stays open here; closing it is up to the CancelCallBack.
                    cancelCallBack.goToCancel();
                }
                break;
            case R.id.call_phone:
                // This click does not dismiss the dialog, so SureCallBack has to close it if that
                // is wanted.
                sureCallBack.callService();
                break;
        }
    }

    public interface SureCallBack {
        void callService();
    }

    public interface CancelCallBack {
        void goToCancel();
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public void setCancleCallBack(CancelCallBack cancelCallBack) {
        this.cancelCallBack = cancelCallBack;
    }
}
