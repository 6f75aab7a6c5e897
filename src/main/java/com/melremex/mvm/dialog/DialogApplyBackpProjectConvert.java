/*
 * Offers one action that opens the inviting screen with a type extra and then dismisses itself;
 * the dialog keeps no other state.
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
import com.melremex.mvm.activity.my.MyInvitingActivity;

public class DialogApplyBackpProjectConvert extends Dialog {
    private Activity activity;
    private TextView sendApply;

    public DialogApplyBackpProjectConvert(@NonNull Activity context) {
        super(context, R.style.dialog);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_back_project);
        sendApply = (TextView) findViewById(R.id.continu_send_apply);
        sendApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MyInvitingActivity.class);
                // The extra is stored as the String "1", so the receiving screen has to read it
                // with getStringExtra, not getIntExtra.
                intent.putExtra("type", "1");
                activity.startActivity(intent);
                // Dismissing after the activity starts keeps the dialog from still covering the
                // caller when the user comes back.
                dismiss();
            }
        });
    }
}
