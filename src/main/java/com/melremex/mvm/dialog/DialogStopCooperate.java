/*
 * Shows a two-button confirmation dialog with a caller-supplied title and confirm label. The
 * cancel label is optional. When no cancel label is given, the cancel button shows a default label
 * and simply cancels the dialog. When one is given, the button shows that label and instead calls
 * the CancelCallBack. Confirm always calls the SureCallBack and does not close the dialog itself.
 * Neither callback is checked for null, so each must be set before its button can be pressed.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;

public class DialogStopCooperate extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView titleTv, cancle, call;
    private SureCallBack sureCallBack;
    private CancelCallBack cancelCallBack;
    /**
     * An empty cancleText is the switch between the default cancel behaviour and the callback; the
     * three-argument constructor leaves it empty.
     */
    private String title,sure,cancleText="";

    public DialogStopCooperate(Context context, String title, String sure) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.sure = sure;
    }

    /**
     * Passing "" as cancle behaves exactly like the three-argument constructor.
     */
    public DialogStopCooperate(Context context, String title,String sure,String cancle) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.sure = sure;
        this.cancleText = cancle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_stop_cooperate);
        init();
    }

    private void init(){
        titleTv = (TextView) findViewById(R.id.title);
        cancle = (TextView) findViewById(R.id.cancle);
        call = (TextView) findViewById(R.id.call_phone);
        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
        titleTv.setText(title);
        call.setText(sure);
        // The same empty check as in onClick keeps the label and the action consistent.
        cancle.setText("".equals(cancleText)?"取消":cancleText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                if ("".equals(cancleText)){
                    this.cancel();
                }else {
                    // Reached only with a non-empty cancel label, and the dialog stays open unless
                    // the callback closes it.
                    cancelCallBack.goToCancel();
                }
                break;
            case R.id.call_phone:
                // Required whichever constructor was used, since confirm has no default action.
                sureCallBack.callService();
                break;
        }
    }



    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public void setCancleCallBack(CancelCallBack cancelCallBack) {
        this.cancelCallBack = cancelCallBack;
    }

    public interface SureCallBack {
        void callService();
    }
    public interface CancelCallBack{
        void goToCancel();
    }

}
