/*
 * Shows one theater association read entirely from six string extras: the NOC chain and cinema
 * names, the MVM chain and shop names, the link time and the user. Each value is appended to a
 * fixed label and set on its TextView in initView. Nothing is fetched, so initData and
 * connectNetLoadData stay empty.
 */
package com.melremex.mvm.activity.server.cinemacontrol;

import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 *  关联详情
 * */
public class TheaterConnectDetailActivity extends BaseActivity {


    private TextView nocCinema, nocTheater, mvmCinema, mvmShopName,connectTime,connectUser;
    String nocCinemaIntent;
    String nocTheaterIntent;
    String mvmCinemaIntent;
    String mvmTheaterIntent;
    String time;
    String user;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_theater_connect_detail, true, "关联详情", this);

        // A missing extra gives null, and string concatenation then shows the label followed by
        // the text "null".
        nocCinemaIntent=getIntent().getStringExtra("nocCinema");
        nocTheaterIntent=getIntent().getStringExtra("nocTheater");
        mvmCinemaIntent=getIntent().getStringExtra("mvmCinema");
        mvmTheaterIntent=getIntent().getStringExtra("mvmTheater");
        time=getIntent().getStringExtra("time");
        user=getIntent().getStringExtra("user");


        nocCinema = (TextView) findViewById(R.id.noc_cinema_name);
        nocTheater = (TextView) findViewById(R.id.noc_theater_name);
        mvmCinema = (TextView) findViewById(R.id.mvm_cinema_name);
        mvmShopName = (TextView) findViewById(R.id.mvm_theater_shop_name);
        connectTime = (TextView) findViewById(R.id.connect_time);
        connectUser = (TextView) findViewById(R.id.connect_user_name);

        nocCinema.setText("NOC 院线名称："+nocCinemaIntent);
        nocTheater.setText("NOC 影院名称："+nocTheaterIntent);
        mvmCinema.setText("MVM院线企业："+mvmCinemaIntent);
        mvmShopName.setText("MVM院线店铺："+mvmTheaterIntent);
        connectTime.setText("关   联   时   间："+time);
        connectUser.setText("关   联   用   户："+user);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

  }
