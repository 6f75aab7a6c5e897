/*
 * Shows a single image loaded from a URL with Picasso. A progress drawable is displayed while it
 * loads, and a fallback image is shown if loading fails. The URL is stored at construction and
 * fetched only in onCreate, when the dialog is first shown.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;

/**
 * 大图显示dialog
 */
public class DialogPicShow extends Dialog {
    private ImageView pic;
    private Activity context;
    private String picURL;

    public DialogPicShow(Activity context, String url) {
        super(context, R.style.dialog);
        this.context = context;
        this.picURL = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picshow);
        pic = (ImageView) findViewById(R.id.pic);
        // A null or empty URL skips loading and leaves the ImageView with whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(picURL)) {
            Log.d("审核图片路径", picURL);
            Picasso.with(context).load(picURL).placeholder(R.drawable.custom_progress_bar).error(R.mipmap.pay_fail_pic).into(pic);
        }
    }
}
