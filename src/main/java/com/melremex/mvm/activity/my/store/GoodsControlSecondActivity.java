/*
 * Shows two tappable rows: initView registers both for clicks, and onClick then dispatches on the
 * view id. Only the video row opens a screen; tapping the content row does nothing.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.widget.LinearLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

public class GoodsControlSecondActivity extends BaseActivity {


    private LinearLayout vedioLayout;
    private LinearLayout contentLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_goods_control_second,true,"演艺经纪",this);
        vedioLayout = (LinearLayout) findViewById(R.id.vedio_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        initListeners(vedioLayout,contentLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.vedio_layout:
                Intent i=new Intent(GoodsControlSecondActivity.this, GoodControlActorActivity.class);
                // Passes the same title string that GoodsControlActivity sends to this screen.
                // Unlike that path, no "lr" extra is added here.
                i.putExtra("title","演艺经纪");
                startActivity(i);
                break;
            case R.id.content_layout:
                break;
        }
    }
}
