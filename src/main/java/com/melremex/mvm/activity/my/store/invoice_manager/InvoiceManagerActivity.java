/*
 * Menu screen offering three invoice entries for one shop. Each tapped row opens another screen
 * and forwards the "shopId" extra this screen was started with, unchanged. Two of the rows open
 * the same record screen and differ only in the "type" extra they add, "seller" or "buyer".
 */
package com.melremex.mvm.activity.my.store.invoice_manager;

import android.content.Intent;
import android.widget.LinearLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 发票管理
 */
public class InvoiceManagerActivity extends BaseActivity {

    /**
     * The three tappable rows; their view ids are the cases handled in onClick.
     */
    private LinearLayout applyInvoiceLayout, openInvoiceLayout, buyerApplyScanLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_invoice_manager, true, "发票管理", this);

        applyInvoiceLayout = (LinearLayout) findViewById(R.id.apply_open_invoice_layout);
        openInvoiceLayout = (LinearLayout) findViewById(R.id.open_invoice_layout);
        buyerApplyScanLayout = (LinearLayout) findViewById(R.id.buyer_apply_scan_layout);

        // The rows are passed to initListeners, and onClick below switches on their view ids.
        initListeners(applyInvoiceLayout, openInvoiceLayout, buyerApplyScanLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.apply_open_invoice_layout:  //申请开票
                Intent invoiceManagerIntent = new Intent(this , ApplyOpenInvoiceActivity.class) ;
                // If this screen was started without a "shopId" extra, null is forwarded.
                invoiceManagerIntent.putExtra("shopId",getIntent().getStringExtra("shopId"));
                startActivity(invoiceManagerIntent);
                break;

            case R.id.open_invoice_layout:  //开票申请记录
                Intent intent = new Intent(this , BuyerApplyRecordActivity.class);
                intent.putExtra("shopId",getIntent().getStringExtra("shopId"));
                // The "seller" value is all that distinguishes this entry from the scan entry
                // below, which opens the same activity with "buyer".
                intent.putExtra("type","seller") ;
                startActivity(intent);
                break;

            case R.id.buyer_apply_scan_layout:  //买家申请扫码
                Intent intents = new Intent(this , BuyerApplyRecordActivity.class);
                intents.putExtra("shopId",getIntent().getStringExtra("shopId"));
                intents.putExtra("type","buyer") ;
                startActivity(intents);
                break;

        }
    }

}
