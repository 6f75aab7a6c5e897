/*
 * Builds the series metadata and the per-index values for the operation line charts. Each
 * createSettingData method returns a new list of SettingData entries, each holding a navigation
 * label, a left-axis label, a unit suffix and a y-axis NumberFormat. The matching getIndexData
 * method maps a list position to one field of a data bean. Entry order in each list lines up case
 * by case with the switch in its getter, so the two must be changed together. Where isNumber is
 * read, true drops the "%" suffix; in the manager getters it also skips the NumberUtils
 * formatting.
 */
package com.melremex.mvm.widget.operation;

import com.melremex.mvm.bean.seller.GoodsListBean;
import com.melremex.mvm.bean.seller.TradeListBean;
import com.melremex.mvm.bean.seller.TrafficListBean;
import com.melremex.mvm.bean.seller.UserListBean;
import com.melremex.mvm.bean.server.operation.BeanFlowAnalysisList;
import com.melremex.mvm.bean.server.operation.BeanTransactionIncomeChartTradeDetail;
import com.melremex.mvm.bean.server.operation.BeanUserAnalysisList;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.NumberUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and no instance state. Every call builds new format objects, so lists
 * returned by separate calls share no formatter.
 */
public class OperationLineLayoutFactory {

    public static List<SettingData> createSettingDataManagerTransaction() {
        List<SettingData> data = new ArrayList<>(8);
        // Groups digits by three and always shows two decimals, so 1234567.891 formats as
        // "1,234,567.89".
        DecimalFormat formatMoney = new DecimalFormat("###,###,###,##0.00");
        // Has no grouping and exactly two decimals, so 3.14159 gives "3.14" and 0.5 gives "0.50".
        DecimalFormat formatPercent = new DecimalFormat("0.00");
        NumberFormat formatInteger = NumberFormat.getIntegerInstance();
        // RoundingMode.DOWN truncates toward zero instead of rounding, so 12.9 formats as "12" and
        // -12.9 as "-12". Grouping separators follow the default locale, and every integer entry
        // in this list shares this one instance.
        formatInteger.setRoundingMode(RoundingMode.DOWN);
        // Entry i is the series read by case i of getManagerTransactionIndexData. The order is
        // income, order count, visitors and page views, then four rates that share the percent
        // format.
        data.add(new SettingData("平台交易额", "平台交易额（元）", "（元）", formatMoney));
        data.add(new SettingData("成交订单数", "成交订单数（单）", "（单）", formatInteger));
        data.add(new SettingData("访客数", "访客数（人）", "（人）", formatInteger));
        data.add(new SettingData("浏览量", "浏览量", "", formatInteger));
        data.add(new SettingData("下单转化率", "下单转化率", "（%）", formatPercent));
        data.add(new SettingData("下单-支付转化率", "下单-支付转化率", "（%）", formatPercent));
        data.add(new SettingData("支付转化率", "支付转化率", "（%）", formatPercent));
        data.add(new SettingData("加购转化率", "加购转化率", "（%）", formatPercent));
        return data;
    }

    /**
     * Returns "0" for an index outside 0–7, and a null dataBean throws NullPointerException for
     * any index in range. When isNumber is false, counts go through NumberUtils.getIntegerFormat,
     * the amount through NumberUtils.getNumberFormat, and rates through getNumberFormat followed
     * by "%".
     */
    public static String getManagerTransactionIndexData(int index, BeanTransactionIncomeChartTradeDetail.DataBean dataBean, boolean isNumber) {
        String data = "0";
        switch (index) {
            case 0: {
                data = dataBean.getIncome();
                // The empty branch keeps the getter's unformatted string for callers that need a
                // number.
                if (isNumber) {

                } else {
                    data = NumberUtils.getNumberFormat(data);
                }
                break;
            }
            case 1: {
                data = dataBean.getOrderNum();
                if (isNumber) {

                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 2: {
                data = dataBean.getVisitor();
                if (isNumber) {

                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 3: {
                data = dataBean.getPv();
                if (isNumber) {

                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 4: {
                // Cases 4 to 7 are rates, and in display mode "%" is appended to the value itself
                // even though the label also carries the unit.
                data = dataBean.getBrowseOrder();
                if (isNumber) {
                } else {
                    data = NumberUtils.getNumberFormat(data) + "%";
                }
                break;
            }
            case 5: {
                data = dataBean.getOrderCompletion();
                if (isNumber) {
                } else {
                    data = NumberUtils.getNumberFormat(data) + "%";
                }
                break;
            }
            case 6: {
                data = dataBean.getBrowsePay();
                if (isNumber) {
                } else {
                    data = NumberUtils.getNumberFormat(data) + "%";
                }
                break;
            }
            case 7: {
                data = dataBean.getCartPay();
                if (isNumber) {
                } else {
                    data = NumberUtils.getNumberFormat(data) + "%";
                }
                break;
            }
        }
        return data;
    }

    /**
     * The six entries follow the case order of getManagerUserIndexData: uv, visitorPay, rate,
     * addUser, trade and tradeRate. The two rates use the two-decimal format, and the rest use the
     * truncating integer format.
     */
    public static List<SettingData> createSettingDataManagerUser() {
        List<SettingData> data = new ArrayList<>(6);
        DecimalFormat formatPercent = new DecimalFormat("0.00");
        NumberFormat formatInteger = NumberFormat.getIntegerInstance();
        formatInteger.setRoundingMode(RoundingMode.DOWN);
        data.add(new SettingData("访客数", "访客数（人）", "（人）", formatInteger));
        data.add(new SettingData("支付访客数", "支付访客数（人）", "（人）", formatInteger));
        data.add(new SettingData("占比", "占比", "（%）", formatPercent));
        data.add(new SettingData("新增用户数", "新增用户数（人）", "（人）", formatInteger));
        data.add(new SettingData("新用户达成交易量", "新用户达成交易量（单）", "（单）", formatInteger));
        data.add(new SettingData("占总交易量", "占总交易量", "（%）", formatPercent));
        return data;
    }
    /**
     * Returns "0" for an index outside 0–5. When isNumber is true the getter's string is kept.
     * When it is false, counts in cases 0, 1, 3 and 4 go through NumberUtils.getIntegerFormat, and
     * the rates in cases 2 and 5 go through NumberUtils.getNumberFormat plus "%".
     */
    public static String getManagerUserIndexData(int index, BeanUserAnalysisList.DataBean.UserListBean dataBean, boolean isNumber) {
        String data = "0";
        switch (index) {
            case 0: {
                data = dataBean.getUv();
                if (isNumber) {

                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 1: {
                data = dataBean.getVisitorPay();
                if (isNumber) {
                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 2: {
                data = dataBean.getRate();
                if (isNumber) {
                } else {
                    data = NumberUtils.getNumberFormat(data) + "%";
                }
                break;
            }
            case 3: {
                data = dataBean.getAddUser();
                if (isNumber) {
                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 4: {
                data = dataBean.getTrade();
                if (isNumber) {
                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 5: {
                data = dataBean.getTradeRate();
                if (isNumber) {
                } else {
                    data = NumberUtils.getNumberFormat(data) + "%";
                }
                break;
            }
        }
        return data;
    }

    /**
     * Defines four series for getManagerFlowIndexData in the order pv, uv, avgPv and avgTime. The
     * two averages use the two-decimal format, so 2.5 shows as "2.50".
     */
    public static List<SettingData> createSettingDataManagerFlow() {
        List<SettingData> data = new ArrayList<>(4);
        DecimalFormat formatPercent = new DecimalFormat("0.00");
        NumberFormat formatInteger = NumberFormat.getIntegerInstance();
        formatInteger.setRoundingMode(RoundingMode.DOWN);
        data.add(new SettingData("浏览量", "浏览量", "", formatInteger));
        data.add(new SettingData("访客数", "访客数（人）", "（人）", formatInteger));
        data.add(new SettingData("人均浏览量", "人均浏览量", "", formatPercent));
        data.add(new SettingData("平均访问时长", "平均访问时长（秒）", "（秒）", formatPercent));
        return data;
    }
    /**
     * Raw value when isNumber is true, "0" for an unknown index. In display mode the average page
     * views go through NumberUtils.getNumberFormat and the other cases through
     * NumberUtils.getIntegerFormat.
     */
    public static String getManagerFlowIndexData(int index, BeanFlowAnalysisList.DataBean dataBean, boolean isNumber) {
        String data = "0";
        switch (index) {
            case 0: {
                data = dataBean.getPv();
                if (isNumber) {

                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 1: {
                data = dataBean.getUv();
                if (isNumber) {

                } else {
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
            case 2: {
                data = dataBean.getAvgPv();
                if (isNumber) {
                } else {
                    data = NumberUtils.getNumberFormat(data);
                }
                break;
            }
            case 3: {
                data = dataBean.getAvgTime();
                if (isNumber) {
                } else {
                    // In display mode the average time takes the integer path, unlike the average
                    // page views in case 2.
                    data = NumberUtils.getIntegerFormat(data);
                }
                break;
            }
        }
        return data;
    }

    /**
     * Has the same eight labels and formats as createSettingDataManagerTransaction, but pairs them
     * with getSellerTransactionIndexData, which reads a different bean type.
     */
    public static List<SettingData> createSettingDataSellerTransaction() {
        List<SettingData> data = new ArrayList<>(8);
        DecimalFormat formatMoney = new DecimalFormat("###,###,###,##0.00");
        DecimalFormat formatPercent = new DecimalFormat("0.00");
        NumberFormat formatInteger = NumberFormat.getIntegerInstance();
        formatInteger.setRoundingMode(RoundingMode.DOWN);
        data.add(new SettingData("平台交易额", "平台交易额（元）", "（元）", formatMoney));
        data.add(new SettingData("成交订单数", "成交订单数（单）", "（单）", formatInteger));
        data.add(new SettingData("访客数", "访客数（人）", "（人）", formatInteger));
        data.add(new SettingData("浏览量", "浏览量", "", formatInteger));
        data.add(new SettingData("下单转化率", "下单转化率", "（%）", formatPercent));
        data.add(new SettingData("下单-支付转化率", "下单-支付转化率", "（%）", formatPercent));
        data.add(new SettingData("支付转化率", "支付转化率", "（%）", formatPercent));
        data.add(new SettingData("加购转化率", "加购转化率", "（%）", formatPercent));
        return data;
    }
    /**
     * Unlike the manager getters, the amount and the counts in cases 0–3 come back as the getters
     * give them, whatever isNumber is. Only the four rates in cases 4–7 depend on the flag, with
     * "%" appended when it is false, and an unknown index gives "0".
     */
    public static String getSellerTransactionIndexData(int index, TradeListBean.DataBean dataBean, boolean isNumber) {
        String data = "0";
        switch (index) {
            case 0: {
                data = dataBean.getIncome();
                break;
            }
            case 1: {
                data = dataBean.getOrderNum();
                break;
            }
            case 2: {
                // Concatenation with "" turns the getter's result into a String, and a null
                // reference would become the text "null".
                data = dataBean.getVisitor()+"";
                break;
            }
            case 3: {
                data = dataBean.getPv()+"";
                break;
            }
            case 4: {
                // FormatStr.keepTwo runs in both modes, so the number form and the display form
                // differ only by the trailing "%".
                data = FormatStr.keepTwo(dataBean.getBrowseOrder()) + (isNumber ? "" : "%");
                break;
            }
            case 5: {
                data = FormatStr.keepTwo(dataBean.getOrderCompletion()) + (isNumber ? "" : "%");
                break;
            }
            case 6: {
                data = FormatStr.keepTwo(dataBean.getBrowsePay()) + (isNumber ? "" : "%");
                break;
            }
            case 7: {
                data = FormatStr.keepTwo(dataBean.getCartPay()) + (isNumber ? "" : "%");
                break;
            }
        }
        return data;
    }

    /**
     * All five goods series are integer counts with no unit suffix, and getSellerGoodsIndexData
     * reads them in the same order.
     */
    public static List<SettingData> createSettingDataSellerGoods() {
        List<SettingData> data = new ArrayList<>(5);
        NumberFormat formatInteger = NumberFormat.getIntegerInstance();
        formatInteger.setRoundingMode(RoundingMode.DOWN);
        data.add(new SettingData("出售中的商品数", "出售中的商品数", "", formatInteger));
        data.add(new SettingData("有访问商品数", "有访问商品数", "", formatInteger));
        data.add(new SettingData("有加购商品数", "有加购商品数", "", formatInteger));
        data.add(new SettingData("有订单商品数", "有订单商品数", "", formatInteger));
        data.add(new SettingData("有支付商品数", "有支付商品数", "", formatInteger));
        return data;
    }
    /**
     * Takes no isNumber flag, so every case returns the getter's string as is. An index outside
     * 0–4 returns "0".
     */
    public static String getSellerGoodsIndexData(int index, GoodsListBean.DataBean dataBean) {
        String data = "0";
        switch (index) {
            case 0: {
                data = dataBean.getSaleNum();
                break;
            }
            case 1: {
                data = dataBean.getVisitorNum();
                break;
            }
            case 2: {
                data = dataBean.getCartNum();
                break;
            }
            case 3: {
                data = dataBean.getOrderNum();
                break;
            }
            case 4: {
                data = dataBean.getPayNum();
                break;
            }
        }
        return data;
    }

    /**
     * Lists four visitor counts followed by four visitor conversion rates, ordered like the cases
     * of getSellerUserIndexData.
     */
    public static List<SettingData> createSettingDataSellerUser() {
        List<SettingData> data = new ArrayList<>(8);
        DecimalFormat formatPercent = new DecimalFormat("0.00");
        NumberFormat formatInteger = NumberFormat.getIntegerInstance();
        formatInteger.setRoundingMode(RoundingMode.DOWN);
        data.add(new SettingData("访客数", "访客数（人）", "（人）", formatInteger));
        data.add(new SettingData("新访客数", "新访客数（人）", "（人）", formatInteger));
        data.add(new SettingData("新增粉丝数", "新增粉丝数（人）", "（人）", formatInteger));
        data.add(new SettingData("支付买家数", "支付买家数（人）", "（人）", formatInteger));
        data.add(new SettingData("访客-收藏转化率", "访客-收藏转化率", "（%）", formatPercent));
        data.add(new SettingData("访客-关注转化率", "访客-关注转化率", "（%）", formatPercent));
        data.add(new SettingData("访客-加购转化率", "访客-加购转化率", "（%）", formatPercent));
        data.add(new SettingData("访客-支付转化率", "访客-支付转化率", "（%）", formatPercent));
        return data;
    }
    /**
     * Cases 0–3 return the daily counts unchanged. Cases 4–7 pass each CVR through
     * FormatStr.keepTwo and add "%" only when isNumber is false, and an index outside 0–7 gives
     * "0".
     */
    public static String getSellerUserIndexData(int index, UserListBean.DataBean.UserStatisticVOListBean dataBean, boolean isNumber) {
        String data = "0";
        switch (index) {
            case 0: {
                data = dataBean.getDailyVisitor();
                break;
            }
            case 1: {
                data = dataBean.getDailyNewVisitor();
                break;
            }
            case 2: {
                data = dataBean.getDailyNewFan();
                break;
            }
            case 3: {
                data = dataBean.getDailyBuyer();
                break;
            }
            case 4: {
                data = FormatStr.keepTwo(dataBean.getFavoriteCVR()) + (isNumber ? "" : "%");
                break;
            }
            case 5: {
                data = FormatStr.keepTwo(dataBean.getAttentionCVR()) + (isNumber ? "" : "%");
                break;
            }
            case 6: {
                data = FormatStr.keepTwo(dataBean.getCartCVR()) + (isNumber ? "" : "%");
                break;
            }
            case 7: {
                data = FormatStr.keepTwo(dataBean.getPaymentCVR()) + (isNumber ? "" : "%");
                break;
            }
        }
        return data;
    }

    /**
     * Page views and visitors use the truncating integer format. The two averages use formatAVG,
     * which always shows two decimals, so 37.456 seconds appears as "37.46".
     */
    public static List<SettingData> createSettingDataSellerTraffic() {
        List<SettingData> data = new ArrayList<>(5);
        DecimalFormat formatAVG = new DecimalFormat("0.00");
        NumberFormat formatInteger = NumberFormat.getIntegerInstance();
        formatInteger.setRoundingMode(RoundingMode.DOWN);
        data.add(new SettingData("浏览量", "浏览量", "", formatInteger));
        data.add(new SettingData("访客数", "访客数（人）", "（人）", formatInteger));
        data.add(new SettingData("人均浏览量", "人均浏览量", "", formatAVG));
        data.add(new SettingData("平均访问时长", "平均访问时长（秒）", "（秒）", formatAVG));
        return data;
    }
    /**
     * Returns each getter's value unchanged for indexes 0–3 and "0" for any other index. The
     * result is the same for either isNumber value.
     */
    public static String getSellerTrafficIndexData(int index, TrafficListBean.DataBean dataBean, boolean isNumber) {
        String data = "0";
        switch (index) {
            case 0: {
                data = dataBean.getPv();
                break;
            }
            case 1: {
                data = dataBean.getUv();
                break;
            }
            case 2: {
                data = dataBean.getAvgPv();
                break;
            }
            case 3: {
                data = dataBean.getAvgTime();
                break;
            }
        }
        return data;
    }
}
