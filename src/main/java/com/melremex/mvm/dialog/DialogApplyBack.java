/*
 * Shows a confirmation with two choices once an application has been sent. One choice opens the
 * list of the user's applications, and the other hands control back to the caller through the
 * ContinuSend callback. Both choices dismiss the dialog after acting, and setContinuSend has to be
 * called before the second choice is tapped.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.IdealsMyApplicationActivity;

public class DialogApplyBack extends Dialog {
    private Activity activity;
    private TextView lookApply;
    private TextView sendApply;
    private ContinuSend continuSend;

    /**
     * Keeps the Activity rather than a plain Context, so startActivity can open the next screen in
     * the caller's task without extra flags.
     */
    public DialogApplyBack(@NonNull Activity context) {
        super(context, R.style.dialog);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_back);
        lookApply = (TextView) findViewById(R.id.look_my_apply);
        sendApply = (TextView) findViewById(R.id.continu_send_apply);
        lookApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, IdealsMyApplicationActivity.class);
                activity.startActivity(intent);
                dismiss();
            }
        });
        sendApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continuSend.send();
                dismiss();
            }
        });
    }

    public interface ContinuSend{
        void send();
    }

    public void setContinuSend(ContinuSend continuSend) {
        this.continuSend = continuSend;
    }
}
