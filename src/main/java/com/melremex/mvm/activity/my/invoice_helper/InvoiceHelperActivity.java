/*
 * Shows a menu screen with two entries: one opens the invoicing list and the other opens the
 * screen for adding a VAT invoice qualification.
 */
package com.melremex.mvm.activity.my.invoice_helper;

import android.content.Intent;
import android.view.View;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class InvoiceHelperActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_invoice_helper, true, "发票助手", this);

        // Each button starts its screen with a plain Intent carrying no extras, so the target
        // screens start from their own defaults.
        findViewById(R.id.open_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceHelperActivity.this, OpenInvoiceActivity.class));
            }
        });

        findViewById(R.id.add_invoice_seniority).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceHelperActivity.this, AddInvoiceSeniorityActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
