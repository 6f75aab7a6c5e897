/*
 * Shared helpers for the operation statistics fragments: they map a navigation tab to a day count
 * and turn server number strings into display text, either plain counts and two-decimal values or
 * a coloured, arrowed percentage change.
 */
package com.melremex.mvm.fragment.operation;

import android.text.TextUtils;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.fragment.BaseFragment;
import com.melremex.mvm.utils.NumberUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public abstract class BaseOperationFragment extends BaseFragment {
    /**
     * Reused formatters: integerFormat rounds to a whole number and decimalFormat always shows two
     * decimals, both rounding half-even, which is DecimalFormat's default.
     */
    private NumberFormat integerFormat=new DecimalFormat("0");
    private NumberFormat decimalFormat=new DecimalFormat("0.00");

    /**
     * Positions 0 to 3 map to 7, 28, 91 and 361 days; any other position falls back to 7.
     */
    protected int getDaySizeByNavigation(int position) {
        int daySize = 7;
        switch (position) {
            case 0:
                daySize = 7;
                break;
            case 1:
                daySize = 28;
                break;
            case 2:
                daySize = 91;
                break;
            case 3:
                daySize = 361;
                break;
        }
        return daySize;
    }

    /**
     * Parses num, which may carry grouping commas, and styles tv by sign: "-3.50" gets the down
     * colour and shows "↓3.50%", "12.00" turns red as "↑12.00%", and zero gets the light colour as
     * "0%". Empty or null input counts as "0".
     */
    protected void resetCompareNum(String num, TextView tv) {
        if (TextUtils.isEmpty(num)) {
            num =  "0";
        }
        try {
            DecimalFormat df = new   DecimalFormat("###,###,##0.00");
            Number numFormat = df.parse(num) ;
            if (numFormat.doubleValue() < 0) {
                tv.setTextColor(getResources().getColor(R.color.text_compare_down));
                // Drops the leading character, expected to be the minus sign, before adding the
                // down arrow.
                num = "↓" + num.substring(1);
            } else if (numFormat.doubleValue() == 0) {
                tv.setTextColor(getResources().getColor(R.color.text_light));
            } else {
                tv.setTextColor(getResources().getColor(R.color.text_red));
                num ="↑"+num;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        num += "%";
        tv.setText(num);
    }

    protected String formatMoney(String number){
        return NumberUtils.getNumberFormat(number);
    }

    protected String formatMoneyWan(String number,int keepPoint){
        return NumberUtils.formatMoneyWan(number,keepPoint);
    }

    /**
     * Averages use the same two-decimal format as percentages.
     */
    protected String formatAVG(String number){
        return formatPercent(number);
    }

    /**
     * Strips grouping commas because BigDecimal needs a plain numeric string, so "1,234.5" gives
     * "1234.50"; null or empty input gives "0".
     */
    protected String formatPercent(String number){
        String percent="0";
        if(!TextUtils.isEmpty(number)){
            if(number.contains(",")){
                number=number.replaceAll(",","");
            }
            BigDecimal decimal=new BigDecimal(number);
            percent=decimalFormat.format(decimal);
        }
        return percent;
    }

    /**
     * Handles commas the same way as formatPercent but rounds to a whole number, so "1,234.6"
     * gives "1235".
     */
    protected String formatCount(String number){
        String count="0";
        if(!TextUtils.isEmpty(number)){
            if(number.contains(",")){
                number=number.replaceAll(",","");
            }
            BigDecimal decimal=new BigDecimal(number);
            count=integerFormat.format(decimal);
        }
        return count;
    }
}
