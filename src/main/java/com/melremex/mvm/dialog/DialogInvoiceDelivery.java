/*
 * Displays shipping details (courier company, tracking number prefixed with a label, and time)
 * passed in through the constructor. Every field is set once in onCreate.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;

public class DialogInvoiceDelivery extends Dialog implements View.OnClickListener {

    private TextView shopNameTv, logisticsCompanyTv, num, timeTv;
    private Activity context;
    private String logisticsCompany;
    private String time;
    private String logisticsNum;

    public DialogInvoiceDelivery(Activity context, String logisticsCompany, String logisticsNum, String time) {
        super(context, R.style.dialog);
        this.context = context;
        this.logisticsCompany = logisticsCompany;
        this.time = time;
        this.logisticsNum = logisticsNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_invoice_delivery);
        this.logisticsCompanyTv = findViewById(R.id.logistics_company);
        this.num = findViewById(R.id.num);
        this.timeTv = findViewById(R.id.time);
        this.shopNameTv = findViewById(R.id.shop_name);
        this.logisticsCompanyTv.setText(this.logisticsCompany);
        this.num.setText("快递单号：" + this.logisticsNum);
        // Concatenating with "" turns a null time into the text "null" instead of passing null to
        // setText.
        this.timeTv.setText("" + this.time);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
