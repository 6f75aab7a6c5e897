/*
 * Edits or creates one product price entry: two spinners pick a mode and a purchase (income) type,
 * an EditText takes the price, and a label shows the unit derived from the purchase type. Callers
 * pass the mode and income option lists, and optionally an existing bean, before showing. onCreate
 * binds the spinners to adapters over two shared string lists, and onStart calls resetData each
 * time the dialog shows. A null bean means create mode and any other value means edit mode; in
 * edit mode the two selection listeners reshape each other's lists. The confirm button hands the
 * bean to the callback.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanIncomeMode;
import com.melremex.mvm.bean.BeanProductListPrice;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.UtilTool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 支付类型确认
 */

public class DialogProductPriceEdit extends Dialog implements View.OnClickListener {

    /**
     * The entry being edited; null selects create mode, and onClick sets it back to null after a
     * newly created entry is delivered.
     */
    private BeanProductListPrice.DataBean bean;
    private CallBackT<BeanProductListPrice.DataBean> callBackT;
    private Spinner modes;
    private Spinner income;
    private EditText price;
    private TextView price_type;
    private ArrayAdapter<String> modesAdapter;
    private ArrayAdapter<String> incomeAdapter;

    /**
     * The adapters are built on these exact list objects, so the lists are changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<String> modesArray = new ArrayList<>();
    private List<String> incomeArray = new ArrayList<>();

    /**
     * Source beans kept so that a chosen display name can be mapped back to its paramId in
     * getModesId and getIncomeTypeId.
     */
    private List<BeanIncomeMode.DataBean.IncomeModeBean> incomeArraySrc;
    private List<BeanIncomeMode.DataBean.ModeBean> modesArraySrc;

    private LinearLayout llCheckBox;

    public DialogProductPriceEdit(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public void setBean(BeanProductListPrice.DataBean bean) {
        this.bean = bean;
    }

    public void setIncomeArray(List<BeanIncomeMode.DataBean.IncomeModeBean> incomeArray) {
        this.incomeArraySrc = incomeArray;
        // getIncomeStringArray refills and returns the same field list, so this assignment keeps
        // the object the adapter already holds.
        this.incomeArray = getIncomeStringArray(incomeArray);
    }

    public void setModesArray(List<BeanIncomeMode.DataBean.ModeBean> modesArray) {
        this.modesArraySrc = modesArray;
        this.modesArray = getModesStringArray(modesArray);
    }


    public void setCallBackT(CallBackT<BeanProductListPrice.DataBean> callBackT) {
        this.callBackT = callBackT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_price_edit);

        initView();
        initData();

    }

    private void initView() {
        price_type = (TextView) findViewById(R.id.product_price_edit_type);
        price = (EditText) findViewById(R.id.product_price_edit_price);
        modes = (Spinner) findViewById(R.id.product_price_edit_modes);
        income = (Spinner) findViewById(R.id.product_price_edit_income);
        llCheckBox = (LinearLayout) findViewById(R.id.ll_check_box);
    }

    private void initData() {
        findViewById(R.id.product_price_edit_cancel_btn).setOnClickListener(this);
        findViewById(R.id.product_price_edit_sure_btn).setOnClickListener(this);

        // Both adapters wrap the current field lists; if the setters run after this, the shared
        // lists still change but the spinners only redraw once notifyDataSetChanged is called, as
        // resetData does in onStart.
        modesAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, modesArray);
        incomeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, incomeArray);
        modes.setAdapter(modesAdapter);
        income.setAdapter(incomeAdapter);
        modes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode, picking the 视频 mode offers 一次性 as an extra purchase type, and any
                // other mode removes it; create mode leaves the income list alone.
                if (bean != null) {
                    String modes = modesArray.get(position);
                    if ("视频".equals(modes)) {
                        // The entry is appended only while the list holds fewer than five items.
                        if (incomeArray.size() < 5) {
                            incomeArray.add("一次性");
                        }
                        incomeAdapter.notifyDataSetChanged();
                    } else {
                        incomeArray.remove("一次性");
                        incomeAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        income.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String incomeType = incomeArray.get(position);
                // The ll_check_box row is shown only for the 按次数 and 按时间段 purchase types.
                if ("按次数".equals(incomeType) | "按时间段".equals(incomeType)) {
                    llCheckBox.setVisibility(View.VISIBLE);
                } else {
                    llCheckBox.setVisibility(View.GONE);
                }
                // In create mode only the unit label follows the choice, and any type whose unit
                // is % (a name containing 票房) resets the price to 0.
                if (bean == null) {
                    price_type.setText(getPriceType(incomeType));
                    if (getPriceType(incomeType).contains("票房")) {
                        price.setText("0");
                    }
                } else {
                    // Choosing 一次性 narrows the modes to 视频 alone; any other type restores the full
                    // mode list from modesArraySrc and reselects the bean's own mode when it is in
                    // that list.
                    if ("一次性".equals(incomeType)) {
                        modesArray.clear();
                        modesArray.add("视频");
                        modesAdapter.notifyDataSetChanged();
                    } else {
                        // getModesStringArray refills the list the adapter holds and returns it,
                        // so the adapter stays bound; with a null source the current contents are
                        // kept.
                        modesArray = getModesStringArray(modesArraySrc);
                        modesAdapter.notifyDataSetChanged();
                        int modeIndex = modesArray.indexOf(bean.getModeText());
                        if (modeIndex >= 0) {
                            modes.setSelection(modeIndex);
                        }
                    }
                    // The price lock follows the bean's stored purchase type, not the one just
                    // selected: for 按票房 the field is forced to 0 and disabled.
                    if ("按票房".equals(bean.getBuyText())) {
                        price.setText("0");
                        price.setEnabled(false);
                    } else {
                        price.setEnabled(true);
                    }
                    Log.d("购买方式显示", getPriceType(incomeType));
                    price_type.setText(getPriceType(incomeType));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Runs on every show. In edit mode each spinner is cut to the single value from the bean, so
     * the selection listeners then fire against those one-item lists; for 按票房 the price shows 0.00
     * and is locked, otherwise the bean's price is shown. In create mode the lists keep their
     * contents and the first items, a 0.00 price and the 元/次 unit are restored.
     */
    private void resetData() {
        if (bean != null) {
            modesArray.clear();
            modesArray.add(bean.getModeText());
            modesAdapter.notifyDataSetChanged();
            modes.setSelection(0);

            incomeArray.clear();
            incomeArray.add(bean.getBuyText());
            incomeAdapter.notifyDataSetChanged();
            income.setSelection(0);
            String priceNum = "0.00";
            if ("按票房".equals(bean.getBuyText())) {
                price.setEnabled(false);
            } else {
                priceNum = bean.getPrice();
                price.setEnabled(true);
            }
            price.setText(priceNum);
            // Puts the cursor after the text, e.g. at offset 4 for "0.00".
            price.setSelection(priceNum.length());
            price_type.setText(getPriceType(bean.getBuyText()));
        } else {
            modesAdapter.notifyDataSetChanged();
            modes.setSelection(0);
            incomeAdapter.notifyDataSetChanged();
            income.setSelection(0);
            price.setText("0.00");
            price_type.setText("元/次");
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        resetData();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.product_price_edit_cancel_btn:
                UtilTool.hideKeyboard(getContext(), price);
                cancel();
                break;
            case R.id.product_price_edit_sure_btn:
                UtilTool.hideKeyboard(getContext(), price);
                // The confirm branch never closes the dialog; with no callback set it only hides
                // the keyboard.
                if (callBackT != null) {
                    boolean isCreate = false;
                    // In create mode a fresh bean is filled from the spinners' current items, with
                    // ids looked up by display name; an existing bean only gets its price
                    // overwritten.
                    if (bean == null) {
                        isCreate = true;
                        bean = new BeanProductListPrice.DataBean();
                        bean.setModeText(modes.getSelectedItem().toString());
                        bean.setModeId(getModesId(bean.getModeText()));
                        bean.setBuyText(income.getSelectedItem().toString());
                        bean.setBuyId(getIncomeTypeId(bean.getBuyText()));
                    }
                    bean.setPrice(price.getText().toString());
                    callBackT.callback(bean);
                    if (isCreate) {
                        // Clearing the temporary bean keeps the next show in create mode.
                        bean = null;
                    }
                }
                break;
        }

    }

    /**
     * Clears and refills the shared modesArray with each source item's paramName and returns that
     * same list; a null argument returns it unchanged.
     */
    private List<String> getModesStringArray(List<BeanIncomeMode.DataBean.ModeBean> list) {
        if (list != null) {
            modesArray.clear();
            for (BeanIncomeMode.DataBean.ModeBean modesBean : list) {
                modesArray.add(modesBean.getParamName());
            }
        }
        return modesArray;
    }

    private List<String> getIncomeStringArray(List<BeanIncomeMode.DataBean.IncomeModeBean> list) {
        if (list != null) {
            incomeArray.clear();
            for (BeanIncomeMode.DataBean.IncomeModeBean incomeTypesBean : list) {
                incomeArray.add(incomeTypesBean.getParamName());
            }
        }
        return incomeArray;
    }

    /**
     * Linear search by display name; an empty string comes back when no source list is set or no
     * name matches. getIncomeTypeId below works the same way over incomeArraySrc.
     */
    private String getModesId(String name) {
        if (modesArraySrc != null) {
            for (BeanIncomeMode.DataBean.ModeBean modesBean : modesArraySrc) {
                if (TextUtils.equals(name, modesBean.getParamName())) {
                    return modesBean.getParamId();
                }
            }
        }
        return "";
    }

    private String getIncomeTypeId(String name) {
        if (incomeArraySrc != null) {
            for (BeanIncomeMode.DataBean.IncomeModeBean incomeTypesBean : incomeArraySrc) {
                if (TextUtils.equals(name, incomeTypesBean.getParamName())) {
                    return incomeTypesBean.getParamId();
                }
            }
        }
        return "";
    }

    /**
     * Maps a purchase type to its price unit: 按次数 gives 元/次, 按时间段 gives 元/天, any name containing
     * 票房 gives %, and every other name, 按买断 and 一次性 included, gives 元.
     */
    private String getPriceType(String name) {
        return "按次数".equals(name) ? "元/次" :
                "按时间段".equals(name) ? "元/天" :
                        name.contains("票房") ? "%" :
                                "按买断".equals(name) ? "元" :
                                        "一次性".equals(name) ? "元" : "元";

    }
}
