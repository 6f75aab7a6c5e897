/*
 * Shows one bound bank card and lets the user unbind it. It reads the card image URL, card number
 * and record id from the launching Intent and shows only the last four digits. Unbinding asks for
 * confirmation in a dialog at the bottom of the screen, then posts the id to the server. On
 * success it opens the success screen and closes itself.
 */
package com.melremex.mvm.activity.my.set;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SetBankCardDetailsActivity extends BaseActivity {


    private RoundedImageView bank_card_image;
    private TextView bank_card_text;
    private TextView unbund_Bank;
    /**
     * Built once in initData and reused on every unbind press, together with the inflated view it
     * shows.
     */
    private Dialog dialog;
    private View inflate;
    private TextView sure;
    private TextView cancle;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set_bank_card_details, true, "", this);
        bank_card_image = (RoundedImageView) findViewById(R.id.bank_card_image);
        bank_card_text = (TextView) findViewById(R.id.bank_card_text);
        unbund_Bank = (TextView) findViewById(R.id.unbund_Bank);


    }

    @Override
    protected void initData() {
        Picasso.with(this).load(getIntent().getStringExtra("card_image")).into(bank_card_image);
        // Masks everything except the last four characters, for example "6222021234567890" becomes
        // "**** **** **** 7890"; card_text must have at least four characters or substring throws.
        bank_card_text.setText("**** **** **** "+getIntent().getStringExtra("card_text").substring(getIntent().getStringExtra("card_text").length() - 4,getIntent().getStringExtra("card_text").length()));

        // The dialog and its buttons are created before any listener is attached, because the
        // click handlers below refer to sure, cancle and dialog.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_unbind_bank, null);
        sure = (TextView) inflate.findViewById(R.id.sureUnBind);
        cancle = (TextView) inflate.findViewById(R.id.cancelUnBind);

        unbund_Bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same inflated view is set as content on each press and the window is placed
                // at the bottom, so it opens as an action sheet.
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialog.show();


            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Map<String, String> map = new HashMap<>();
                // Id carries the card's record id as a string, as sent by SetBankListActivity.
                map.put("id", getIntent().getStringExtra("Id"));
                OkGo.post(UrlCollect.HOST + "mvm_store/deleteQuickpayment")
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.d("解绑银行卡", s.toString() + "===" + getIntent().getStringExtra("Id"));
                                // On failure the dialog closes and a toast appears, but the screen
                                // stays so the user can retry.
                                if (!ParseJson.dataStatus(s)) {
                                    dialog.dismiss();
                                    showToast("解绑失败");
                                    return;
                                }
                                // On success the dialog is dismissed before finish, so its window
                                // is not left attached to a closed activity, and the details
                                // screen leaves the back stack.
                                Intent m = new Intent(SetBankCardDetailsActivity.this, SetUnbundBankSuccessActivity.class);
                                startActivity(m);
                                dialog.dismiss();
                                finish();
                            }
                        });


            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }
}
