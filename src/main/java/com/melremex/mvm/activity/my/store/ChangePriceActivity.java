/*
 * Sets up the change-price screen titled "修改价格". It binds the item picture, name, type and price
 * views, the before and after price fields, the sub and add controls and the order details. Only
 * the view lookup happens: no data is filled in, no listener is attached, no request is made, and
 * initData and connectNetLoadData are empty.
 */
package com.melremex.mvm.activity.my.store;

import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;

/**
 * 价格
 */
public class ChangePriceActivity extends BaseActivity {

    private ImageView moviePic;
    private TextView movieName, type, price, changePrice, changeBfPrice, changeAfPrice;
    /**
     * sub and add are kept as plain views; no handler is set on them here.
     */
    private TextView sub, add, orderNum, date, acceptNum, phone, sure;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_change_price, true, "修改价格", this);
        moviePic = findViewById(R.id.movie_pic);
        movieName = findViewById(R.id.movie_name);
        price = findViewById(R.id.movie_price);
        type = findViewById(R.id.movie_type);

        changePrice = findViewById(R.id.change_price);
        changeBfPrice = findViewById(R.id.change_befor_price);
        changeAfPrice = findViewById(R.id.change_after_price);
        sub = findViewById(R.id.sub);
        add = findViewById(R.id.add);
        orderNum = findViewById(R.id.order_number);
        date = findViewById(R.id.order_start_time);
        acceptNum = findViewById(R.id.accept_people);
        phone = findViewById(R.id.phone);
        sure = findViewById(R.id.sure);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
