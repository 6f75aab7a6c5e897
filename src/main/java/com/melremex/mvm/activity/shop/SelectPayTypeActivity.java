/*
 * Lets the user pick one of three online payment methods and hands the choice back through shared
 * preferences. initView binds three clickable rows and their mark images, then wires the rows in
 * initClick. Each click shows only its own row's mark, stores a label under key "type" in the
 * "pay_type" preferences file, and closes the screen. A screen that reads that file when it
 * resumes sees the latest choice.
 */
package com.melremex.mvm.activity.shop;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class SelectPayTypeActivity extends BaseActivity{



    /**
     * Tappable rows; each pairs with the ImageView of the same order below, which marks that row
     * as chosen.
     */
    private LinearLayout zhifubao_item;
    private LinearLayout weChat_item;
    private LinearLayout yinlian_item;
    private ImageView zhifubao;
    private ImageView weichat;
    private ImageView yinlian;
    @Override
    protected void initView() {
        // The findViewById lookups below rely on the layout set here, so this call has to come
        // first.
        setContentBaseView(R.layout.activity_select_pay_type,true,"选择支付方式",this);
        zhifubao_item = (LinearLayout)findViewById(R.id.zhifubao_item);
        weChat_item = (LinearLayout)findViewById(R.id.weChat_item);
        yinlian_item = (LinearLayout)findViewById(R.id.yinlian_item);
        zhifubao = (ImageView)findViewById(R.id.zhifubao);
        weichat = (ImageView)findViewById(R.id.weichat);
        yinlian = (ImageView)findViewById(R.id.yinlian);
        // initClick dereferences all six fields bound above, so it must run after them.
        initClick();
    }

    private void initClick() {

        zhifubao_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               zhifubao.setVisibility(View.VISIBLE);
               weichat.setVisibility(View.GONE);
               yinlian.setVisibility(View.GONE);
               //设置Shareperfences
                SharedPreferences sharedPreferences = getSharedPreferences("pay_type",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("type","线上（支付宝）");
                // commit writes synchronously, so the value is stored before finish() returns
                // control to the previous screen.
                editor.commit();
                finish();
            }
        });
        // Same sequence as the first row: show this mark, hide the other two, store "线上（微信）" and
        // close.
        weChat_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifubao.setVisibility(View.GONE);
                weichat.setVisibility(View.VISIBLE);
                yinlian.setVisibility(View.GONE);
                //设置Shareperfences
                SharedPreferences sharedPreferences = getSharedPreferences("pay_type",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("type","线上（微信）");
                editor.commit();
                finish();
            }
        });
        // Same sequence for the third row, storing "线上（银联）".
        yinlian_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifubao.setVisibility(View.GONE);
                weichat.setVisibility(View.GONE);
                yinlian.setVisibility(View.VISIBLE);
                //设置Shareperfences
                SharedPreferences sharedPreferences = getSharedPreferences("pay_type",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("type","线上（银联）");
                editor.commit();
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
