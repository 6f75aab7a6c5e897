/*
 * Shows the shopping cart as a screen of its own by placing a new FragmentShoppingCart into
 * cart_frame.
 */
package com.melremex.mvm.activity.shop;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.fragment.main.FragmentShoppingCart;

/**
 * 加入购物车后打开的购物车页，内容与首页的购物车相同
 */
public class ShoppingTrolleyActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_shopping_trolley, false, "购物车", this);
        // The fragment is added in initView, so all cart loading happens inside it and initData
        // stays empty.
        getSupportFragmentManager().beginTransaction().add(R.id.cart_frame, new FragmentShoppingCart()).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void connectNetLoadData() {
    }
}
