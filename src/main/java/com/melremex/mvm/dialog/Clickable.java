/*
 * Makes a span of text clickable by forwarding each click, with the tapped view, to the
 * View.OnClickListener given at construction.
 */
package com.melremex.mvm.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字中可点击的一段，点击交给传入的监听
 */
public class Clickable extends ClickableSpan {

    private final View.OnClickListener mListener;

    public Clickable(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mListener.onClick(v);
    }
}
