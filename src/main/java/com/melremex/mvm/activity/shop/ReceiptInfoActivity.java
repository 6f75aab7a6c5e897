/*
 * Presents the invoice information screen ("发票信息"). onCreate sets the layout directly right after
 * the base setup, while initView passes the same layout through the base helper together with a
 * title.
 */
package com.melremex.mvm.activity.shop;

import android.os.Bundle;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class ReceiptInfoActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_info);
    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_receipt_info,true,"发票信息",this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
