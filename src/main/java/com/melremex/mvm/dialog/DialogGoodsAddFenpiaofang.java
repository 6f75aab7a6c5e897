/*
 * Shows an agreement notice with shopName in its title and a checkbox the user must tick before
 * the confirm button passes through to the SureCallBack. Cancel closes the dialog. Confirm with
 * the box unticked only shows a toast, and neither confirm path closes the dialog, so the callback
 * owner decides when to dismiss it.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.utils.Constant;

public class DialogGoodsAddFenpiaofang extends Dialog implements View.OnClickListener {

    private Activity context;
    private String goodsName;
    private String shopName;
    private CheckBox checkBox;
    private TextView titleTv, cancle, call;
    private SureCallBack sureCallBack;

    public DialogGoodsAddFenpiaofang(Activity context, String goodsName, String shopName) {
        super(context, R.style.dialog);
        this.context = context;
        this.goodsName = goodsName;
        this.shopName = shopName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_add_fenpiaofang);
        init();
    }

    private void init() {
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        titleTv = (TextView) findViewById(R.id.title);
        cancle = (TextView) findViewById(R.id.cancle);
        call = (TextView) findViewById(R.id.call_phone);

        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
        // shopName is placed inside the fixed notice text; a null shopName would appear as the
        // text null.
        titleTv.setText("特别提示：本协议由示例影业、" + shopName + "共同签订，具有合法法律效力");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                cancel();
                break;
            case R.id.call_phone:
                // The tick is checked on every tap, so unticking after reading blocks the callback
                // again.
                if (!checkBox.isChecked()) {
                    Constant.showToast(context, "请阅读并同意协议");
                } else {
                    // setSureCallBack must have been called before this tap, as the callback is
                    // invoked without a null check.
                    sureCallBack.callService();

                }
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
