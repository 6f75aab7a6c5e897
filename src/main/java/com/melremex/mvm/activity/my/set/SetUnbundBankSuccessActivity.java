/*
 * Shows the result screen after a bank card is unbound, with a button that opens
 * SetBindBankCardActivity to bind a new card. This screen is not finished, so it stays beneath the
 * new one.
 */
package com.melremex.mvm.activity.my.set;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class SetUnbundBankSuccessActivity extends BaseActivity {

    private TextView bindNewCard;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set_unbundling_bank, true, "解绑成功", this);
        bindNewCard = findViewById(R.id.bindNewCard);
    }

    @Override
    protected void initData() {

        // bindNewCard must already have been found in initView when this listener is attached.
        bindNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetUnbundBankSuccessActivity.this, SetBindBankCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }
}
