/*
 * Image viewer: initView builds the titled frame, and initData loads the "pic_url" extra into the
 * image view with Picasso.
 */
package com.melremex.mvm.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.melremex.mvm.R;
import com.squareup.picasso.Picasso;

/**
 * 查看大图：显示 "pic_url" 的图片
 */
public class PicShowActivity extends BaseActivity {

    private ImageView pic;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_pic_show, true, "查看大图", this);
        pic = (ImageView) findViewById(R.id.pic);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("pic_url");
        // A null or empty url leaves the view blank. Otherwise the progress drawable shows while
        // loading, and pay_fail_pic shows if loading fails.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this).load(url).placeholder(R.drawable.custom_progress_bar).error(R.mipmap.pay_fail_pic).into(pic);
        }
    }

    @Override
    protected void connectNetLoadData() {

    }
}
