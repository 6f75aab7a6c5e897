/*
 * Shows a message dialog with one confirm button. The view is built in the constructor, so the
 * chained setters can be used right after construction, before show. Confirm dismisses first and
 * then, if a listener is set, calls onSure with an empty string. The message area is capped at 40%
 * of the display height and scrolls, and the window is sized to 75% of the display width.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melremex.mvm.R;

/**
 * 单按钮dialog
 */
public class DialogOnebutton extends Dialog {
    private TextView titleTv;
    private TextView contentTV;
    private TextView confirmTv;
    private simpleDialogClick mSimpleDialogClick;

    public void setSimpleDialogClick(simpleDialogClick simpleDialogClick) {
        mSimpleDialogClick = simpleDialogClick;
    }

    public DialogOnebutton(Context context) {
        // The single-argument form uses the dialogOneButton theme.
        this(context, R.style.dialogOneButton);
    }

    public DialogOnebutton(Context context, int themeResId) {
        super(context, themeResId);
        // Inflating here, not in onCreate, is what lets the setters reach the TextViews before
        // show.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_onebutton, null);
        setContentView(contentView);
        titleTv = (TextView) contentView.findViewById(R.id.title);
        contentTV = (TextView) contentView.findViewById(R.id.content);
        confirmTv = (TextView) contentView.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (mSimpleDialogClick != null) {
                    mSimpleDialogClick.onSure("");
                }
            }
        });
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The message is capped at 0.4 of the display height. For example, 1920 px gives a 768 px
        // maximum, and longer text scrolls.
        contentTV.setMaxHeight((int) (windowManager.getDefaultDisplay().getHeight() * 0.4));
        // A movement method is needed for the TextView to scroll text beyond the height cap.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        setWidandHeight();
    }

    /**
     * Gives empty implementations of both onDialogClick methods, so a listener can override only
     * what it needs.
     */
    class simpleDialogClick implements onDialogClick {

        @Override
        public void onSure(String content) {

        }

        @Override
        public void oncancel() {

        }
    }

    public void setWidandHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 0.75 of the display, cut to an int. For example, 1080 px gives 810 px,
        // while the height wraps the content.
        lp.width = (int) (display.getWidth() * 0.75);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置title内容
     *
     * @param text
     */
    public DialogOnebutton setTitleText(final String text) {
        titleTv.setText(text);
        return this;
    }

    /**
     * Only the title's visibility changes; the message and the button are not affected.
     */
    public DialogOnebutton setVisibility(int visib) {
        titleTv.setVisibility(visib);
        return this;
    }

    /**
     * 设置提示内容
     *
     * @param content
     * @return
     */
    public DialogOnebutton setContentText(final String content) {
        contentTV.setText(content);
        return this;
    }

    /**
     * The CharSequence overload lets styled text such as Spanned reach the TextView with its
     * styling.
     */
    public DialogOnebutton setContentText(CharSequence content) {
        contentTV.setText(content);
        return this;
    }

    public DialogOnebutton setGravity(int direction) {
        contentTV.setGravity(direction);
        return this;
    }

    public DialogOnebutton setSureText(String content) {
        confirmTv.setText(content);
        return this;
    }

    public DialogOnebutton setSureTextColor(@ColorInt int color) {
        confirmTv.setTextColor(color);
        return this;
    }


    public interface onDialogClick {
        void onSure(String content);

        void oncancel();
    }
}
