/*
 * A title-and-two-button confirmation dialog built from the clear_cache layout. All views are
 * bound and wired in the constructor, so the chained text and color setters can run before or
 * after show. Each button notifies the DialogOnebutton.onDialogClick listener and then dismisses
 * the dialog.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melremex.mvm.R;

public class NormalDialog extends Dialog {
    private TextView tv;
    private TextView cancelTv;
    private TextView sureTv;
    /**
     * Must be set through setDialogClick before either button is pressed, since both handlers call
     * it without a null check.
     */
    private DialogOnebutton.onDialogClick dialogClick;

    public NormalDialog(@NonNull Context context) {
        this(context, R.style.dialogOneButton);
    }

    public NormalDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.clear_cache, null);
        setContentView(view);
        tv = (TextView) view.findViewById(R.id.title);
        cancelTv = (Button) view.findViewById(R.id.bt_cannel);
        sureTv = (Button) view.findViewById(R.id.bt_sure);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClick.oncancel();
                dismiss();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss and always receives the string "normal" for the
                // sure button.
                dialogClick.onSure("normal");
                dismiss();
            }
        });

        setWidandHeight();
    }

    public void setWidandHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Three quarters of the display width, truncated to int: 1080 px gives 810 px, and 1366 px
        // gives 1024.5 and so 1024 px. The height wraps the content.
        lp.width = (int) (display.getWidth() * 0.75); //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public void setDialogClick(DialogOnebutton.onDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    /**
     * Changes the view at once and returns this, so calls chain as in new
     * NormalDialog(ctx).setTvtext(a).setSuretext(b).
     */
    public NormalDialog setTvtext(String text) {
        tv.setText(text);
        return this;
    }

    public NormalDialog setSuretext(String text) {
        sureTv.setText(text);
        return this;
    }

    public NormalDialog setCanceltext(String text) {
        cancelTv.setText(text);
        return this;
    }

    public NormalDialog setTvtextColor(@ColorInt int color) {
        tv.setTextColor(color);
        return this;
    }

    public NormalDialog setSuretextColor(@ColorInt int color) {
        sureTv.setTextColor(color);
        return this;
    }

    public NormalDialog setcanceltextColor(@ColorInt int color) {
        cancelTv.setTextColor(color);
        return this;
    }
}
