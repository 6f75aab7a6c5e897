/*
 * Shows a fixed cardholder explanation that closes when the know button is tapped; it keeps no
 * state and returns nothing to the caller.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.melremex.mvm.R;

/**
 * 绑定银行卡：持卡人说明
 */
public class DialogBankCardText extends Dialog {

    public DialogBankCardText(Activity activity) {
        super(activity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank_card_text);
        // The know button is the only close action wired here.
        findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
