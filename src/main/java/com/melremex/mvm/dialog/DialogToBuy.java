/*
 * A prompt offering a back image and a buy button; it cannot be closed with the back key or by
 * touching outside. The content view is inflated and wired in the constructor, and each click is
 * forwarded to an OnClickToBuy callback. Neither handler dismisses the dialog, so closing it is
 * left to the code behind the callback.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.melremex.mvm.R;

public class DialogToBuy extends Dialog {
    private OnClickToBuy onClickToBuy;
    private ImageView mIvDialogBack;
    private Button mBtnBuy;

    public DialogToBuy(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public DialogToBuy(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tobuy_layout, null);
        setContentView(view);
        // Together these two calls make both the back key and taps outside the window do nothing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mIvDialogBack = (ImageView) view.findViewById(R.id.iv_dialog_back);
        mBtnBuy = (Button) view.findViewById(R.id.btn_buy);

        mIvDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, clicks on either control are ignored.
                if (onClickToBuy != null)
                    onClickToBuy.backTo();
            }
        });
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickToBuy != null)
                    onClickToBuy.buy();
            }
        });

    }


    /**
     * Reads the default display's size in pixels and writes it into the window attributes. For
     * either value of isFull the window takes the full display width and height, e.g. 1080 by 1920
     * on a 1080x1920 screen.
     */
    public void setWidandHeight(boolean isFull) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (isFull) {
            lp.width = display.getWidth(); //设置宽度
            lp.height = display.getHeight(); //设置高度
        } else {
            lp.width = (display.getWidth()); //设置宽度
            lp.height = (display.getHeight()); //设置高度
        }
        // The changed width and height reach the window only through setAttributes.
        getWindow().setAttributes(lp);
    }

    public void setOnClickToBuy(OnClickToBuy onClickToBuy) {
        this.onClickToBuy = onClickToBuy;
    }

    public interface OnClickToBuy {
        void backTo();

        void buy();
    }
}
