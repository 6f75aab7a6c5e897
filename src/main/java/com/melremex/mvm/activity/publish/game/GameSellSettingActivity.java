/*
 * Collects a game listing's sales settings into the shared dataRequest: price entries, each tied
 * to an income-model code, plus a shipping type and an inventory state and count. initData
 * rebuilds the screen from whatever dataRequest already holds. It builds a grid of income-model
 * chips, a list of added price entries and a grid of delivery options. Picking a chip, typing a
 * price and tapping the save-price button appends an entry to priceList and disables that chip
 * until the entry is removed. The two bottom buttons copy delivery and inventory back into
 * dataRequest through checkData; one saves without validating, the other validates and then opens
 * GameUploadActivity.
 */
package com.melremex.mvm.activity.publish.game;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.publish.game.GameSellListAdapter;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InputFilterUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GameSellSettingActivity extends BasePublishGameActivity {

    private RecyclerView priceItem;
    private RecyclerView prices;
    private RecyclerView delivers;
    /**
     * Two delivery options with single selection; the selected one's code ("01" or "02") becomes
     * the shipping type.
     */
    private List<GridItemAdapter.DataBean> deliverList = new ArrayList<>();
    /**
     * One chip per income-model code listed in dataRequest; a chip's clickEnable is false while a
     * price entry for that code exists.
     */
    private List<GridItemAdapter.DataBean> priceItemList = new ArrayList<>();
    private GridItemAdapter deliverAdapter;
    private GridItemAdapter priceItemAdapter;
    private EditText productPrice;
    private EditText mediumNum;
    /**
     * Column count shared by both grid layouts.
     */
    private int SPAN_COUNT = 4;
    private View savePrice;
    private GameSellListAdapter priceAdapter;
    /**
     * The list set on or read from dataRequest in initData; entries are added and removed on it in
     * place, so the request sees the changes.
     */
    private List<BeanGamePublishRequest.GamePriceStringBean> priceList;
    private TextView productPriceType;
    private TextView mediumNo;
    private TextView mediumHas;
    private View priceModelTipLayout;
    private View save;
    private View next;

    private View mMediumNumLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publis_game_sell_setting, true, "其它信息", this);
        priceItem = (RecyclerView) findViewById(R.id.price_item_list);
        prices = (RecyclerView) findViewById(R.id.price_list);
        delivers = (RecyclerView) findViewById(R.id.price_sell_deliver);
        productPrice = (EditText) findViewById(R.id.product_price);
        mediumNum = (EditText) findViewById(R.id.medium_num);

        productPriceType = (TextView) findViewById(R.id.product_price_type);

        mediumHas = (TextView) findViewById(R.id.medium_has);
        mediumNo = (TextView) findViewById(R.id.medium_no);
        savePrice = findViewById(R.id.save);

        priceModelTipLayout = findViewById(R.id.price_model_tip_layout);
        mMediumNumLayout = findViewById(R.id.medium_num_layout);

        save = findViewById(R.id.one);
        next = findViewById(R.id.two);
        initListeners(save, next, savePrice, mMediumNumLayout, mediumHas, mediumNo);
    }


    @Override
    protected void initData() {
        // Without an existing list, a new one is stored on the request first, so entries added
        // later belong to it.
        if (dataRequest.getGamePriceString() == null) {
            priceList = new ArrayList<>();
            dataRequest.setGamePriceString(priceList);
        } else {
            priceList = dataRequest.getGamePriceString();
        }
        // The tip header is hidden while there are no entries and shown again when the first entry
        // is added in onClick.
        if (priceList == null || priceList.size() < 1)
            priceModelTipLayout.setVisibility(View.GONE);

        // Any model that already has an entry starts with its chip disabled, so each model gets at
        // most one price; for example, an existing "09002" entry builds the 时段 chip with
        // clickEnable false.
        boolean isEnable1 = true, isEnable2 = true, isEnable3 = true, isEnable4 = true;
        for (BeanGamePublishRequest.GamePriceStringBean bean : priceList) {
            String id = bean.getIncomeModel();
            if ("09001".equals(id)) isEnable1 = false;
            else if ("09002".equals(id)) isEnable2 = false;
            else if ("09003".equals(id)) isEnable3 = false;
            else if ("09004".equals(id)) isEnable4 = false;
        }

        String incomeModel = dataRequest.getIncomeModel();
        // incomeModel is a comma-separated list of codes; chips follow its order and unknown codes
        // are skipped, so "09001,09003" yields the chips 次数 and 分账 only.
        String[] incomes = incomeModel.split(",");
        int length = incomes.length;
        for (String income : incomes) {
            if ("09001".equals(income)) {
                priceItemList.add(new GridItemAdapter.DataBean("次数", false, isEnable1, "09001"));
            } else if ("09002".equals(income)) {
                priceItemList.add(new GridItemAdapter.DataBean("时段", false, isEnable2, "09002"));
            } else if ("09003".equals(income)) {
                priceItemList.add(new GridItemAdapter.DataBean("分账", false, isEnable3, "09003"));
            } else if ("09004".equals(income)) {
                priceItemList.add(new GridItemAdapter.DataBean("买断", false, isEnable4, "09004"));
            }
        }
        productPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The label contains "％" only after switchText picked "09003", so only shares are
                // capped: typing "150" is replaced with "100". The replacement fires this watcher
                // again, but 100 is not above 100, so it stops there.
                if (productPriceType.getText().toString().contains("％")) {
                    if (s.length() > 0) {
                        String text = s.toString();
                        Double d = Double.parseDouble(text);
                        if (d > 100) {
                            s.delete(0, s.length()); // 删除输入框所有文字
                            s.append("100"); // 重新输入文字
                        }
                    }
                }
            }
        });
        // With no stored shipping type, "01" is preselected.
        String deliver = dataRequest.getShippingType();
        if (TextUtils.isEmpty(deliver))
            deliver = "01";
        deliverList.add(new GridItemAdapter.DataBean("平台代发", "01".equals(deliver), "01"));
        deliverList.add(new GridItemAdapter.DataBean("自行发货", "02".equals(deliver), "02"));

        deliverAdapter = new GridItemAdapter(deliverList);
        priceItemAdapter = new GridItemAdapter(priceItemList);
        priceAdapter = new GameSellListAdapter(priceList);
        deliverAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: only the tapped position stays selected.
                for (int i = 0; i < deliverList.size(); i++) {
                    deliverList.get(i).setSelected(i == position);
                }
                deliverAdapter.notifyDataSetChanged();
            }
        });
        priceItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < priceItemList.size(); i++) {
                    priceItemList.get(i).setSelected(i == position);
                }
                priceItemAdapter.notifyDataSetChanged();
                // getT holds the income-model code, which sets the unit label and hint for the
                // price field.
                switchText((String) priceItemList.get(position).getT());
            }
        });
        priceAdapter.setOnItemClickListener(new GameSellListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Removing an entry re-enables and deselects the matching chip so that model can
                // be priced again; an entry with an empty code changes no chip.
                BeanGamePublishRequest.GamePriceStringBean bean = priceList.remove(position);
                String incomeModel = bean.getIncomeModel();
                for (GridItemAdapter.DataBean dataBean : priceItemList) {
                    if (TextUtils.isEmpty(incomeModel))
                        break;
                    if (incomeModel.equals(dataBean.getT())) {
                        dataBean.setClickEnable(true);
                        dataBean.setSelected(false);
                    }
                }
                priceItemAdapter.notifyDataSetChanged();
                priceAdapter.notifyDataSetChanged();

                // Hides the tip header again once the last entry is gone.
                if (priceList.size() < 1)
                    priceModelTipLayout.setVisibility(View.GONE);
            }
        });
        delivers.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        delivers.setAdapter(deliverAdapter);

        priceItem.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        priceItem.setAdapter(priceItemAdapter);

        prices.setLayoutManager(new LinearLayoutManager(this));
        prices.setAdapter(priceAdapter);

        String mediumReload = dataRequest.getInventoryState();
        // State "01" selects mediumHas and shows the count field, "02" selects mediumNo; any other
        // value leaves both unselected and the count hidden. INVISIBLE keeps the hidden field's
        // space.
        switchSelectedState(mediumHas, "01".equals(mediumReload));
        switchSelectedState(mediumNo, "02".equals(mediumReload));
        mMediumNumLayout.setVisibility("01".equals(mediumReload) ? View.VISIBLE : View.INVISIBLE);
        mediumNum.setText(dataRequest.getInventoryNum());
        InputFilterUtils.addPriceInputFilter(productPrice);
    }


    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Unknown codes leave the label and hint unchanged. The "％" in the "09003" label is the marker
     * the price watcher tests before capping at 100.
     */
    private void switchText(String key) {
        if ("09001".equals(key)) {
            productPriceType.setText("元／次");
            productPrice.setHint("请输入金额，0为免费");
        } else if ("09002".equals(key)) {
            productPriceType.setText("元／天");
            productPrice.setHint("请输入金额，0为免费");
        } else if ("09003".equals(key)) {
            productPriceType.setText("　　％");
            productPrice.setHint("请输入发布方分账比例");
        } else if ("09004".equals(key)) {
            productPriceType.setText("　　元");
            productPrice.setHint("请输入金额，0为免费");
        }
    }

    /**
     * Non-clickable views are left untouched. The selected flag set here is what checkData later
     * reads as the inventory choice.
     */
    private void switchSelectedState(TextView text, boolean isSelected) {
        if (text.isClickable()) {
            int colorGrey = getResources().getColor(R.color.text_grey);
            int color = getResources().getColor(R.color.white);
            text.setSelected(isSelected);
            text.setTextColor(isSelected ? color : colorGrey);
        }
    }

    /**
     * The first selected delivery option and the selected inventory view give the codes, and the
     * count is taken as typed. When isCheck is true, it stops at the first missing delivery,
     * state, or count (the count only when the state is "01"). When isCheck is false it always
     * returns true, so empty values such as medium "" are written to dataRequest.
     */
    private boolean checkData(boolean isCheck) {
        String deliver = "";
        for (GridItemAdapter.DataBean dataBean : deliverList) {
            if (dataBean.isSelected()) {
                deliver = dataBean.getT().toString();
                break;
            }
        }

        String medium = "";
        if (mediumHas.isSelected())
            medium = "01";
        else if (mediumNo.isSelected())
            medium = "02";

        String num = mediumNum.getText().toString();

        if (isCheck) {
            if (TextUtils.isEmpty(deliver)) {
                showToast("请选择发货方式");
                return false;
            }
            if (TextUtils.isEmpty(medium)) {
                showToast("请选择库存属性");
                return false;
            }
            if ("01".equals(medium) && TextUtils.isEmpty(num)) {
                showToast("请输入库存数量");
                return false;
            }
        }
        dataRequest.setShippingType(deliver);
        dataRequest.setInventoryState(medium);
        dataRequest.setInventoryNum(num);
        return true;
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.save:
                // Only a chip that is both enabled and selected counts. A disabled chip, whose
                // model is already priced, cannot be chosen.
                GridItemAdapter.DataBean dataSelected = null;
                for (GridItemAdapter.DataBean dataBean : priceItemList) {
                    if (dataBean.isClickEnable() && dataBean.isSelected()) {
                        dataSelected = dataBean;
                        break;
                    }
                }

                if (dataSelected == null || TextUtils.isEmpty((String) dataSelected.getT())) {
                    showToast("请选择购买方式");
                    break;
                }

                String price = productPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入金额");
                    break;
                }
                // The typed text is formatted by FormatStr.keep2AfterPoint before being stored as
                // the entry's price.
                BigDecimal priceBig = new BigDecimal(price);
                price = FormatStr.keep2AfterPoint(priceBig);
                priceModelTipLayout.setVisibility(View.VISIBLE);
                BeanGamePublishRequest.GamePriceStringBean bean = new BeanGamePublishRequest.GamePriceStringBean();
                bean.setIncomeModel((String) dataSelected.getT());
                bean.setPrice(price);
                priceList.add(bean);
                priceAdapter.notifyDataSetChanged();
                // Clearing the field and disabling the chip means the same model cannot get a
                // second entry until the first is removed.
                productPrice.setText("");
                dataSelected.setClickEnable(false);
                dataSelected.setSelected(false);
                priceItemAdapter.notifyDataSetChanged();
                break;
            case R.id.one:
                // The save button stores the current settings without validation.
                if (checkData(false)) {
                    saveAndCommit(dataRequest);

                }
                break;
            case R.id.two:
                // Moving on requires delivery and inventory to be complete; the price list itself
                // is not checked here.
                if (checkData(true)) {
                    Intent i = new Intent(this, GameUploadActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.medium_has:
                // The two inventory choices exclude each other; the count field is shown only for
                // mediumHas.
                switchSelectedState(mediumNo, false);
                switchSelectedState(mediumHas, true);
                mMediumNumLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.medium_no:
                switchSelectedState(mediumNo, true);
                switchSelectedState(mediumHas, false);
                mMediumNumLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
