/*
 * Shows the registration agreement prompt. The bottom text carries three tappable red ranges, each
 * opening WebViewLoadActivity on a different protocol page, while the cancel and agree buttons
 * report the user's choice through two caller-set interfaces. The ranges are fixed character
 * offsets into the prompt string, so rewording it means recomputing them.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;

/**
 * 注册时的协议说明选项
 */
public class DialogRegisterRule extends Dialog implements View.OnClickListener {
    private TextView textBottm;
    private TextView cancle;
    private TextView agree;
    private Activity activity;
    public DialogRegisterRule(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_rule);
        textBottm = (TextView) findViewById(R.id.text_bottom);
        cancle = (TextView) findViewById(R.id.cancle);
        agree = (TextView) findViewById(R.id.agree);
        // LinkMovementMethod lets touches on the text reach the click spans; without it the ranges
        // would only be coloured.
        textBottm.setClickable(true);
        textBottm.setText(getClickableSpan());
        textBottm.setMovementMethod(LinkMovementMethod.getInstance());

        cancle.setOnClickListener(this);
        agree.setOnClickListener(this);
    }

    private SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString("点击同意即表示您已阅读并同意《电影平台用户注册协议》与《电影平台隐私政策》，并将您的订单信息共享给为完成此订单所必须的第三方合作方，关于《订单共享与安全》");
        Clickable clickableSpan = new Clickable(new View.OnClickListener() {
            public void onClick(View v) {
                // Each link passes a relative protocol path plus title_state=false to
                // WebViewLoadActivity; the three links differ only in the type query value.
                Intent intent = new Intent(getContext(), WebViewLoadActivity.class);
                intent.putExtra("url", "common/protocol.html?type=0");
                intent.putExtra("title_state", false);
                getContext().startActivity(intent);
            }
        });

        // Offsets 14 to 26 (end exclusive) cover 《电影平台用户注册协议》 with its brackets and stop before 与.
        int start = 14;
        int end = 26;
        spanableInfo.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.red_font)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Clickable clickableSpan1 = new Clickable(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewLoadActivity.class);
                intent.putExtra("url", "common/protocol.html?type=1");
                intent.putExtra("title_state", false);
                getContext().startActivity(intent);
            }
        });

        // Offsets 27 to 37 cover 《电影平台隐私政策》 and stop before the comma.
        int start1 = 27;
        int end1 = 37;
        spanableInfo.setSpan(clickableSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.red_font)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Clickable clickableSpan2 = new Clickable(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewLoadActivity.class);
                intent.putExtra("url", "common/protocol.html?type=3");
                intent.putExtra("title_state", false);
                getContext().startActivity(intent);
            }
        });

        // Offset 68 is the 《 of 《订单共享与安全》, and this range runs to the end of the string.
        int start2 = 68;
        int end2 = spanableInfo.length();
        spanableInfo.setSpan(clickableSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.red_font)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;

    }

    /**
     * Neither listener is null-checked, so both setters must be called before the buttons can be
     * tapped. Cancel only notifies and leaves the dialog open; agree notifies and then closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                registeDisgree.disgree();
                break;
            case R.id.agree:
                registeAgree.agree();
                cancel();
                break;
        }
    }

    private RegisteAgree registeAgree;
    private RegisteDisgree registeDisgree;

    public void setRegisteAgree(RegisteAgree registeAgree) {
        this.registeAgree = registeAgree;
    }

    public void setRegisteDisgree(RegisteDisgree registeDisgree) {
        this.registeDisgree = registeDisgree;
    }

    public interface RegisteAgree {
        void agree();
    }

    public interface RegisteDisgree {
        void disgree();
    }
}
