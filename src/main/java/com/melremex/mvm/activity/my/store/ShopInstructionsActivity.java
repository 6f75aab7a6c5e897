/*
 * Shows the shop-opening notice, where the user must keep the agreement toggle on and enter a
 * service fee percentage before moving on to ShopIdentifyActivity. The percentage goes along as
 * the "shopScale" extra. initView binds the three views, then initData wires their click handlers.
 * agreeStatus is the only state the two handlers share.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 开店须知
 */
public class ShopInstructionsActivity extends BaseActivity {
    private TextView shopInstructionsNext;
    private ImageView agreeImageView;
   /**
    * 1 means agreed and 0 means not; it starts at 1, so the next button accepts the agreement
    * before the toggle is ever touched.
    */
   private int agreeStatus=1;
   private EditText scale_EditText;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_shop_instructions,true, "开店须知", this);
        scale_EditText = (EditText) findViewById(R.id.scale_EditText);
        agreeImageView = (ImageView) findViewById(R.id.agreeImageView);
        shopInstructionsNext = (TextView) findViewById(R.id.shopInstructionsNext);
    }

    @Override
    protected void initData() {
      initClick();
    }

    private void initClick() {
        agreeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips agreeStatus and swaps the drawable to match: selectafter for
                // agreed, selectbefore for not agreed.
                if(agreeStatus==0){
                    agreeImageView.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    agreeStatus=1;
                }else{
                    agreeImageView.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    agreeStatus=0;
                }
            }
        });
        shopInstructionsNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(agreeStatus==0){
                    Toast.makeText(ShopInstructionsActivity.this,"您未同意上述协议",Toast.LENGTH_SHORT).show();
                }else{
                    // The checks run in order: agreement first, then an empty field, then the
                    // range, so the text is parsed only once it is non-empty.
                    if(scale_EditText.getText().toString().equals("")){
                      Toast.makeText(ShopInstructionsActivity.this,"请设置服务费比例",Toast.LENGTH_SHORT).show();
                    }else{
                        // The text is parsed as a decimal int; values above 100 stop here with a
                        // toast, and any other parsed value goes on, e.g. "30" opens the next
                        // screen.
                        if(Integer.parseInt(scale_EditText.getText().toString())>100){
                            Toast.makeText(ShopInstructionsActivity.this,"您设置的服务费比例不能大于100%",Toast.LENGTH_SHORT).show();
                        }else{
                            Intent mIntent = new Intent(ShopInstructionsActivity.this,ShopIdentifyActivity.class);
                            // The raw text is passed on, not the parsed int, so "030" arrives as
                            // "030".
                            mIntent.putExtra("shopScale",scale_EditText.getText().toString());
                            startActivity(mIntent);
                        }
                    }

                }
            }
        });

    }

    @Override
    protected void connectNetLoadData() {

    }

}
