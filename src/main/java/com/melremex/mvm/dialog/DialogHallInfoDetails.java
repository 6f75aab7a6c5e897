/*
 * Shows the details of one hall's equipment record in a dialog. Every text field is filled once in
 * onCreate from the bean given to the constructor.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanHallEquitment;

public class DialogHallInfoDetails extends Dialog {

    private Activity context;
    private TextView threater_name, cinema_name, hall_num, type, server_brand, server_type, server_num, jepg, mpeg;
    private BeanHallEquitment.ListBean bean;

    public DialogHallInfoDetails(Activity context, BeanHallEquitment.ListBean bean) {
        super(context, R.style.dialog);
        this.context = context;
        this.bean = bean;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_hall_details);
        this.threater_name = this.findViewById(R.id.threater_name);
        this.cinema_name = this.findViewById(R.id.cinema_name);
        this.hall_num = this.findViewById(R.id.hall_num);
        this.type = this.findViewById(R.id.type);
        this.server_brand = this.findViewById(R.id.server_brand);
        this.server_type = this.findViewById(R.id.server_type);
        this.server_num = this.findViewById(R.id.server_num);
        this.jepg = this.findViewById(R.id.jepg);
        this.mpeg = this.findViewById(R.id.mpeg);

        init();
    }


    /**
     * Runs after all views are found, so every field used here is already bound.
     */
    private void init() {
        this.threater_name.setText(bean.getTheaterName());
        this.cinema_name.setText(bean.getCinemaName());
        this.hall_num.setText("" + bean.getHallId());
        // The numeric type maps to a label: 1 and 2 get their own labels, and any other value,
        // including 0, falls through to the third.
        if (bean.getType() == 1) {
            this.type.setText("传统影院");
        } else if (bean.getType() == 2) {
            this.type.setText("1+X影院");
        } else {
            this.type.setText("NOC设备");
        }

        this.server_brand.setText(bean.getBrandName());
        this.server_type.setText(bean.getModelName());
        this.server_num.setText(bean.getSerialNumber());
        // An empty certificate URL shows 未上传 instead of a blank line, and the MPEG field below
        // follows the same rule.
        if (!bean.getCaJpegUrl().equals("")) {
            this.jepg.setText("" + bean.getCaJpegUrl());
        } else {
            this.jepg.setText("未上传");
        }

        if (!bean.getCaMpegUrl().equals("")) {
            this.mpeg.setText("" + bean.getCaMpegUrl());
        } else {
            this.mpeg.setText("未上传");
        }


    }
}
