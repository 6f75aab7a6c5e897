/*
 * Hosts two store product lists, one for sold goods and one for stock, in a shared container and
 * switches between them with two tab buttons. initView wires the buttons and calls
 * initFragmentSaled. That method creates both fragments once, gives each the "shopId" and
 * "productCategory" extras, and adds whichever one the "lr" extra selects. onClick then recolors
 * the tab text and underlines to mark the chosen tab and replaces the container content with the
 * matching fragment. The same two fragment objects are reused on every switch.
 */
package com.melremex.mvm.activity.my.store;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.fragment.store.FragmentSaled;
import com.melremex.mvm.fragment.store.FragmentStock;

public class MerchandiseControlActivity extends BaseActivity {

    private TextView saled_Button;
    private TextView strok_Button;
    private View equitment_Line;
    private View monitor_Line;
    private FragmentSaled fragmentSaled;
    private FragmentTransaction transaction;
    private FragmentStock fragmentStock;
    private FragmentManager mFragmentManager;
    private View view;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_merchandise_control, true, "商品管理", this);
        saled_Button = findViewById(R.id.saled_Button);
        strok_Button = findViewById(R.id.stork_Button);
        equitment_Line = findViewById(R.id.equitment_Line);
        monitor_Line = findViewById(R.id.monitor_Line);
        // Registers both buttons so their clicks arrive in onClick(int) with the view id.
        initListeners(saled_Button, strok_Button);
        initFragmentSaled();
    }

    private void initFragmentSaled() {
        fragmentSaled = new FragmentSaled();
        fragmentSaled.setShopId(getIntent().getStringExtra("shopId"));
        fragmentSaled.setProductCategory(getIntent().getStringExtra("productCategory"));
        fragmentStock = new FragmentStock();
        fragmentStock.setShopId(getIntent().getStringExtra("shopId"));
        fragmentStock.setProductCategory(getIntent().getStringExtra("productCategory"));
        // "right" opens on the stock list, and any other value starts on the sold list. The "lr"
        // extra must be present, since equals is called on it.
        if (getIntent().getStringExtra("lr").equals("right")) {
            mFragmentManager = getSupportFragmentManager();
            transaction = mFragmentManager.beginTransaction();
            transaction.add(R.id.container, fragmentStock);
            transaction.commit();
        } else {
            mFragmentManager = getSupportFragmentManager();
            transaction = mFragmentManager.beginTransaction();
            transaction.add(R.id.container, fragmentSaled);
            transaction.commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Each case turns the selected tab's text and underline red, turns the other tab's text black
     * and sets its underline grey.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.saled_Button:
                saled_Button.setTextColor(getResources().getColor(R.color.red_font));
                strok_Button.setTextColor(getResources().getColor(R.color.text_black));
                equitment_Line.setBackgroundColor(getResources().getColor(R.color.red_font));
                monitor_Line.setBackgroundColor(getResources().getColor(R.color.grey_background));
                fragmentSaled.setShopId(getIntent().getStringExtra("shopId"));
                // replace removes whatever fragment is currently in the container, so switching
                // back and forth always shows exactly one list.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentSaled).commit();
                break;
            case R.id.stork_Button:
                saled_Button.setTextColor(getResources().getColor(R.color.text_black));
                strok_Button.setTextColor(getResources().getColor(R.color.red_font));
                equitment_Line.setBackgroundColor(getResources().getColor(R.color.grey_background));
                monitor_Line.setBackgroundColor(getResources().getColor(R.color.red_font));
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragmentStock).commit();
                break;
        }
    }
}
