/*
 * Shows one saved favorites entry read-only: onCreate fills labelled TextViews from the
 * BeanScriptSaveType given to the constructor, and the two buttons either close the dialog or
 * report a delete through a caller-set Deleteback.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanScriptSaveType;

/**
 * 收藏夹数据展示
 */

public class DialogScriptSaveData extends Dialog implements View.OnClickListener {
    private TextView sellState;
    private TextView type;
    private TextView version;
    private TextView buyType;
    private TextView time;
    private TextView price;
    private TextView cancel;
    private TextView delete;
    private ImageView pic;

    private BeanScriptSaveType bean;

    public DialogScriptSaveData(Activity context, BeanScriptSaveType bean) {
        super(context, R.style.dialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_script_save_data);

        sellState = (TextView) findViewById(R.id.sell_state);
        type = (TextView) findViewById(R.id.type);
        version = (TextView) findViewById(R.id.version);
        buyType = (TextView) findViewById(R.id.buy_type);
        time = (TextView) findViewById(R.id.time);
        price = (TextView) findViewById(R.id.price);

        cancel = (TextView) findViewById(R.id.cancle);
        delete = (TextView) findViewById(R.id.delete);

        // Only an isAvailable of exactly "1" shows 可售版权; any other value, null included, shows
        // 已售版权.
        sellState.setText("销售状态：" + ("1".equals(bean.getIsAvailable()) ? "可售版权" : "已售版权"));
        type.setText("类　　型：" + bean.getAuthorizedTypeName());
        version.setText("版　　权：" + bean.getCopyrightTypeName());
        buyType.setText("购买方式：" + bean.getBuyTypeName());
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();

        String timeString;
        // If either end of the time span is empty or null, the shared empty_string_default
        // resource is shown instead of a half range; otherwise the text reads start, " - ", end.
        if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)) {
            timeString = getContext().getResources().getString(R.string.empty_string_default);
        } else {
            timeString = startTime + " - " + endTime;
        }
        time.setText("时　　间：" + timeString);

        String minPrice = bean.getMinPrice();
        String maxPrice = bean.getMaxPrice();
        String priceString;
        // The price needs both bounds too, and the currency name follows them, e.g. min 10 and max
        // 20 give "10 - 20 " followed by the currency name.
        if (TextUtils.isEmpty(minPrice) | TextUtils.isEmpty(maxPrice)) {
            priceString = getContext().getResources().getString(R.string.empty_string_default);
        } else {
            priceString = minPrice + " - " + maxPrice + " " + bean.getCurrencyName();
        }
        price.setText("价格区间：" + priceString);


        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    /**
     * Delete only invokes the callback and leaves the dialog open; deleteback is not null-checked,
     * so setDeleteback must be called before the button can be tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                deleteback.delete();
                break;
            case R.id.cancle:
                cancel();
                break;
        }
    }

    private Deleteback deleteback;

    public interface Deleteback {
        void delete();
    }

    public void setDeleteback(Deleteback deleteback) {
        this.deleteback = deleteback;
    }
}
