/*
 * Shows a two-button notice dialog: cancel closes it, and confirm hands off to the SureCallBack
 * while leaving the dialog open for its owner to dismiss.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;

public class DialogGoodsAddMaiduan extends Dialog implements View.OnClickListener {

    private Context context;
    private String goodsName;
    private String goodsId;
    private TextView titleTv, cancle, call;
    /**
     * Set through setSureCallBack; it must be set before confirm is tapped, since onClick calls it
     * directly with no null check.
     */
    private SureCallBack sureCallBack;

    public DialogGoodsAddMaiduan(Context context, String goodsName, String goodsId) {
        super(context, R.style.dialog);
        this.context = context;
        this.goodsName = goodsName;
        this.goodsId = goodsId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_add_maiduan);
        init();
    }

    private void init() {
        titleTv = (TextView) findViewById(R.id.title);
        cancle = (TextView) findViewById(R.id.cancle);
        call = (TextView) findViewById(R.id.call_phone);

        // Listeners are wired in init, which runs after setContentView in onCreate, so the
        // looked-up views exist.
        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
        loadData();
    }


    private void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                cancel();
                break;
            case R.id.call_phone:
                sureCallBack.callService();
                break;
        }
    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void callService();
    }

}
