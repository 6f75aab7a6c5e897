/*
 * Shows a form dialog for adding or editing a logistics company and reports the result through
 * CallBack. Callers set type, bean and callback before showing it. onCreate builds the views once,
 * and onStart fills or clears the form on each show. The sure button checks four required fields,
 * then builds a fresh bean from the form and hands it to the callback. In edit mode the cancel
 * button is labelled delete and reports the held bean with isCancel true. The yes/no toggle shows
 * or hides the amount and priority rows.
 */
package com.melremex.mvm.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanLogisticsCompany;
import com.melremex.mvm.utils.UtilTool;

public class DialogServerLogisticsCompanyMgr extends Dialog implements View.OnClickListener {

    /**
     * Optional; with none set, saves and deletes in edit mode produce no effect beyond building
     * the bean.
     */
    private CallBack callback;
    private EditText edit_company_name, edit_link_name, edit_consumer_phone,
            edit_location, edit_preferential_amount, edit_level;
    private LinearLayout layout_preferential;

    private TextView select_y, select_no;
    private LinearLayout layout_level;

    /**
     * In edit mode this is the company shown in the form. A save replaces it with a new instance
     * built from the form, so the object the caller passed in is not changed.
     */
    private BeanLogisticsCompany.DataBean.ListBean bean;
    private Spinner select_isPreferential;
    private TextView title_text;
    private TextView cancel;
    /**
     * onStart treats 1 as edit and anything else as add. onClick treats only 0 as a plain dismiss
     * on the cancel button.
     */
    private int type;

    public DialogServerLogisticsCompanyMgr(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBean(BeanLogisticsCompany.DataBean.ListBean bean) {
        this.bean = bean;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_server_logistics_company);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Edit mode reads every field from bean, so setBean must be called before the dialog is
        // shown with type 1.
        if (type == 1) {
            title_text.setText("编辑物流公司");
            cancel.setText(R.string.delete);
            edit_company_name.setText(bean.getCompanyName());
            edit_link_name.setText(bean.getLinkName());
            edit_consumer_phone.setText(bean.getConsumerHotline());
            edit_location.setText(bean.getLocation());
            edit_level.setText(bean.getLevel());
            // Only the exact string "Y" counts as preferential; null or any other value shows the
            // "no" state.
            boolean isPreferential = TextUtils.equals("Y", bean.getIsPreferential());
            switchState(isPreferential);
            if (!isPreferential) {
                edit_preferential_amount.setText("");
            } else {
                String preferentialAmount = bean.getPreferentialAmount();
                // The stored amount carries its unit, which is split back into text and spinner.
                // For example "15元" puts "15" in the field, and "20%" puts "20".
                String amount = preferentialAmount.replace("%", "").replace("元", "");
                edit_preferential_amount.setText(amount);
                // The index matches the spinner entries: 0 is "%" and 1 is "元". So "15元" selects 1
                // and "20%" selects 0.
                select_isPreferential.setSelection(preferentialAmount.contains("元") ? 1 : 0);
            }
        } else {
            // Add mode empties the form and drops any bean from an earlier show, so the save path
            // later gives companyId 0.
            clearData();
            switchState(true);
            cancel.setText(R.string.cancel);
        }
    }

    private void initView() {
        edit_company_name = findViewById(R.id.table_edit_1);
        edit_link_name = findViewById(R.id.table_edit_2);
        edit_consumer_phone = findViewById(R.id.table_edit_3);
        edit_location = findViewById(R.id.table_edit_4);
        edit_preferential_amount = findViewById(R.id.table_edit_5);
        edit_level = findViewById(R.id.table_edit_6);
        select_y = findViewById(R.id.table_select_yes);
        select_no = findViewById(R.id.table_select_no);
        cancel = findViewById(R.id.medium_inbound_add_cancel_btn);
        title_text = findViewById(R.id.title_text);
        select_no.setSelected(false);
        // Starts in the "yes" state; onStart calls switchState again, which also sets row
        // visibility to match.
        select_y.setSelected(true);

        layout_preferential = findViewById(R.id.table_edit_5_layout);
        layout_level = findViewById(R.id.table_edit_6_layout);

        select_isPreferential = findViewById(R.id.select_table);
    }

    private void initData() {
        findViewById(R.id.select_yes_layout).setOnClickListener(this);
        findViewById(R.id.select_no_layout).setOnClickListener(this);
        edit_preferential_amount.setHint("请输入优惠金额或优惠百分比");
        edit_level.setHint("请输入数字，“1”为最高优先级");
        // The order "%", "元" fixes the indices used in onStart, and the selected entry's text is
        // appended to the amount on save.
        select_isPreferential.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, new String[]{"%", "元"}));
        findViewById(R.id.medium_inbound_add_cancel_btn).setOnClickListener(this);
        findViewById(R.id.medium_inbound_add_sure_btn).setOnClickListener(this);
    }

    private void clearData() {
        edit_company_name.setText(null);
        edit_link_name.setText(null);
        edit_consumer_phone.setText(null);
        edit_location.setText(null);
        edit_preferential_amount.setText(null);
        edit_level.setText(null);
        bean = null;
    }

    /**
     * Checks run in this order and stop at the first empty field with a toast. The preferential
     * amount and level are not required.
     */
    private void checkData() {
        if (TextUtils.isEmpty(edit_company_name.getText())) {
            makeToast("请输入公司名称");
        } else if (TextUtils.isEmpty(edit_link_name.getText())) {
            makeToast("请输入公司联系人");
        } else if (TextUtils.isEmpty(edit_consumer_phone.getText())) {
            makeToast("请输入联系人电话");
        } else if (TextUtils.isEmpty(edit_location.getText())) {
            makeToast("请输入公司地址");
        } else {
            callback(false);
        }
    }

    private void callback(boolean isCancel) {
        // A save (isCancel false) always builds a new bean. A cancel rebuilds only when no bean is
        // held, so a cancel in edit mode passes the original bean unchanged.
        if (bean == null || !isCancel) {
            // Keeps the edited company's id so the receiver can match the record; a new company
            // gets 0.
            int companyId = 0;
            if (bean != null) {
                companyId = bean.getCompanyId();
            }
            bean = new BeanLogisticsCompany.DataBean.ListBean();
            bean.setCompanyId(companyId);
            bean.setCompanyName(edit_company_name.getText().toString());
            bean.setLinkName(edit_link_name.getText().toString());
            bean.setConsumerHotline(edit_consumer_phone.getText().toString());
            bean.setLocation(edit_location.getText().toString());
            // The unit is appended even when the field is empty or "no" is chosen. For example,
            // "15" with "元" selected gives "15元", and an empty field with "%" selected gives "%".
            bean.setPreferentialAmount(edit_preferential_amount.getText().toString() + select_isPreferential.getSelectedItem().toString());
            // Preferential state comes from the yes view's selected flag, which switchState keeps
            // opposite to the no view.
            bean.setIsPreferential(select_y.isSelected() ? "Y" : "N");
            bean.setLevel(edit_level.getText().toString());
        }
        if (callback != null) {
            callback.callback(bean, type, isCancel);
        }
    }

    /**
     * The priority row is hidden together with the amount row, so choosing "no" also hides the
     * level field.
     */
    private void switchState(boolean isPreferential) {
        if (isPreferential) {
            select_no.setSelected(false);
            select_y.setSelected(true);
            layout_preferential.setVisibility(View.VISIBLE);
            layout_level.setVisibility(View.VISIBLE);
        } else {
            select_no.setSelected(true);
            select_y.setSelected(false);
            layout_preferential.setVisibility(View.GONE);
            layout_level.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.medium_inbound_add_cancel_btn:
                UtilTool.hideKeyboard(getContext(), edit_company_name);
                // In add mode, cancel just closes the dialog without calling back.
                if (type == 0) {
                    cancel();
                } else {
                    // Edit mode routes this button, labelled delete in onStart, to the callback
                    // with isCancel true.
                    callback(true);
                }
                break;
            case R.id.medium_inbound_add_sure_btn:
                UtilTool.hideKeyboard(getContext(), edit_company_name);
                // Saving does not dismiss the dialog; checkData either shows a toast or calls the
                // callback.
                checkData();
                break;
            case R.id.select_yes_layout:
                switchState(true);
                break;
            case R.id.select_no_layout:
                switchState(false);
                break;
            case R.id.select_table_image: {
                select_isPreferential.performClick();
            }
            break;
        }
    }

    /**
     * @param tip 吐司内容
     * @describe (吐司)
     */

    private void makeToast(String tip) {
        Toast.makeText(getContext(), tip, Toast.LENGTH_LONG).show();
    }

    public interface CallBack {
        /**
         * isCancel false means the form passed checkData and bean holds the new values. True means
         * the edit-mode delete button was pressed.
         */
        void callback(BeanLogisticsCompany.DataBean.ListBean bean, int type, boolean isCancel);
    }

}
