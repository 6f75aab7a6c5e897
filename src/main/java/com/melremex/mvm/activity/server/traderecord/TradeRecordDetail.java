/*
 * Displays one order's details from a record passed in the launching intent under DATA_KEY. It
 * fills each field from the record and derives the service amount as the order amount minus the
 * actual amount.
 */
package com.melremex.mvm.activity.server.traderecord;

import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanTradeRecordDayBill;

import java.math.BigDecimal;
import java.util.List;

public class TradeRecordDetail extends BaseActivity {

    /**
     * Launching intents must put the record under this key; initData reads it back with
     * getSerializableExtra.
     */
    public static final String DATA_KEY = "TradeRecordDetail_DATA";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_trade_record_detail,true,"交易详情",this);
    }

    @Override
    protected void initData() {
        BeanTradeRecordDayBill.DataBean.ListBean bean = (BeanTradeRecordDayBill.DataBean.ListBean) getIntent().getSerializableExtra(DATA_KEY);
        ((TextView)findViewById(R.id.bill_title)).setText(""+bean.getOrderId());
        ((TextView)findViewById(R.id.bill_name)).setText(getAllName(bean.getProductNameList()));
        ((TextView)findViewById(R.id.bill_type)).setText(bean.getProductType());
        ((TextView)findViewById(R.id.bill_from)).setText(bean.getShopName());
        ((TextView)findViewById(R.id.bill_pay_total_amount)).setText("¥"+bean.getOrderAmount());
        ((TextView)findViewById(R.id.bill_seller_amount)).setText("¥"+bean.getActualAmount());
        ((TextView)findViewById(R.id.bill_server_charge)).setText(bean.getServiceCharge()+"%");
        ((TextView)findViewById(R.id.bill_pay_time)).setText(bean.getPaymentDate());
        ((TextView)findViewById(R.id.bill_server_amount)).setText("¥"+computeStringSubtract(bean.getOrderAmount(),bean.getActualAmount()));
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Joins names with a full-width comma between them and none after the last; e.g. ["A","B","C"]
     * gives "A，B，C", and an empty list gives "".
     */
    private String getAllName(List<String> nameList){
        String name = "";
        int size = nameList.size();
        for (int i=0;i<nameList.size();i++){
            name += nameList.get(i);
            if (i != size - 1){
                name += "，";
            }
        }
        return name;
    }

    /**
     * Parses both strings as BigDecimal, subtracts, and truncates toward zero to two decimals;
     * e.g. "10.00" minus "9.555" is 0.445, shown as "0.44". Text that is not a number makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    private String computeStringSubtract(String minuend,String subtrahend){
        return new BigDecimal(minuend).subtract(new BigDecimal(subtrahend)).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }
}
