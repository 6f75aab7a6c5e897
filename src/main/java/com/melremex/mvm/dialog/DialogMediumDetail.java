/*
 * Shows the stored fields of one medium item and lets the caller act on it through two buttons.
 * setBean must be called before show, because onStart fills every field from the bean without a
 * null check. The state code picks a status label, a colour and the text of the confirm button,
 * and it can hide the buttons. Both buttons forward the dialog and the bean to
 * OnBottomClickListener and do nothing else, so the listener decides whether to dismiss.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanMediumInbound;

public class DialogMediumDetail extends Dialog implements View.OnClickListener {

    private TextView medium_detail_category, medium_detail_model, medium_detail_storage,
            medium_detail_price, medium_detail_pn, medium_detail_id_code, medium_detail_state,
            medium_detail_inbound_time;
    private BeanMediumInbound.DataBean.PageListBean bean;
    private LinearLayout bottomLayout;
    private TextView medium_detail_delete_btn, medium_detail_sure_btn;
    /**
     * Read in onStart, so a change takes effect on the next show.
     */
    private boolean hideBottomLayout;
    private OnBottomClickListener listener;

    public DialogMediumDetail(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medium_inbound_detail);
        initView();
    }

    public void setBean(BeanMediumInbound.DataBean.PageListBean bean) {
        this.bean = bean;
    }

    public void setHideBottom(boolean isHide) {
        hideBottomLayout = isHide;
    }

    public void setOnBottomClickListener(OnBottomClickListener listener){
        this.listener = listener;
    }

    private void initView() {
        medium_detail_category = (TextView) findViewById(R.id.medium_detail_category);
        medium_detail_model = (TextView) findViewById(R.id.medium_detail_model);
        medium_detail_storage = (TextView) findViewById(R.id.medium_detail_storage);
        medium_detail_price = (TextView) findViewById(R.id.medium_detail_price);
        medium_detail_pn = (TextView) findViewById(R.id.medium_detail_pn);
        medium_detail_id_code = (TextView) findViewById(R.id.medium_detail_id_code);
        medium_detail_state = (TextView) findViewById(R.id.medium_detail_state);
        medium_detail_inbound_time = (TextView) findViewById(R.id.medium_detail_inbound_time);
        bottomLayout = (LinearLayout) findViewById(R.id.medium_detail_btn_layout);
        medium_detail_delete_btn = (TextView) findViewById(R.id.medium_detail_delete_btn);
        medium_detail_sure_btn = (TextView) findViewById(R.id.medium_detail_sure_btn);
        medium_detail_delete_btn.setOnClickListener(this);
        medium_detail_sure_btn.setOnClickListener(this);
    }

    private void initData() {
        medium_detail_category.setText(bean.getMediumTypeName());
        medium_detail_model.setText(bean.getModelCode());
        medium_detail_storage.setText(bean.getStorage());
        medium_detail_pn.setText(bean.getPnNum());
        medium_detail_id_code.setText(bean.getIdentificationCode());
        medium_detail_inbound_time.setText(bean.getInDate());
        medium_detail_price.setText(bean.getMediumPrice());
        String state = bean.getState();
        // State "0" shows in-stock in green with a discard button, "-1" shows discarded in red
        // with an enable button, and "1" shows transferred-out in green with the buttons hidden.
        // Any other code changes none of these views, so they keep whatever they showed before.
        if (TextUtils.equals("0", state)){
            medium_detail_state.setText("在库中");
            medium_detail_state.setTextColor(Color.parseColor("#0db431"));
            medium_detail_sure_btn.setText("废弃");
        }else if (TextUtils.equals("-1", state)){
            medium_detail_state.setText("废弃中");
            medium_detail_state.setTextColor(Color.RED);
            medium_detail_sure_btn.setText("启用");
        }else if (TextUtils.equals("1", state)){
            medium_detail_state.setText("流转出库");
            medium_detail_state.setTextColor(Color.parseColor("#0db431"));
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The order matters. The flag sets visibility first and initData may then hide the buttons
        // for state "1", so that state hides them even when the flag is false.
        bottomLayout.setVisibility(hideBottomLayout ? View.GONE : View.VISIBLE);
        initData();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.medium_detail_delete_btn:
                if (listener != null){
                    listener.onDelete(this, bean);
                }
                break;

            // One callback serves both the discard and enable labels, so the listener gets the
            // bean to tell which state it is acting on.
            case R.id.medium_detail_sure_btn:
                if (listener != null){
                    listener.onSure(this, bean);
                }
                break;
        }
    }

    /**
     * Each method receives the dialog so the listener can dismiss it after handling the action.
     */
    public interface OnBottomClickListener{
         void onDelete(Dialog dialog, BeanMediumInbound.DataBean.PageListBean bean);
         void onSure(Dialog dialog, BeanMediumInbound.DataBean.PageListBean bean);
    }
}
