/*
 * Fetches seller-center figures for one shop and builds a pie chart with a matching legend.
 * getStoreYieldData and getStoreSurvey each post the shop id from Constant, parse the reply with
 * Gson and hand its data object to a StroeCallBack. Each request begins with showPro, and hidePro
 * follows only on success. getColorList supplies up to five theme colors that initPiechart reads
 * by slice index, so the color list and the name list must line up. The Context given to the
 * constructor is used for layout inflation and color lookups.
 */
package com.melremex.mvm.busi.mystore;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.utils.CommonUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.CircularStatisticsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyStoreImpl {
    /**
     * Used to inflate legend rows and to read color resources, and held for the life of this
     * object.
     */
    Context mContext;
    public MyStoreImpl(Context context) {
        mContext = context;
    }
    /**
     * percentName, percent and colors are read at the same index, so when percent is non-empty all
     * three need at least percentName.size() entries. Slices with a zero or negative percent get
     * no legend row.
     */
    public void initPiechart(CircularStatisticsView pie_piechart, LinearLayout layout_piechart, List<String> percentName, List<String> twopercent, List<Float> percent, List<Integer> colors) {
        // The chart gets all three data lists before the legend is rebuilt; the legend loop below
        // reads only percentName, percent and colors.
        pie_piechart.setPercentage(twopercent, percent, colors);
        pie_piechart.setCircleWidth(40);
        // Clearing first stops repeated calls from stacking a second legend under the first.
        layout_piechart.removeAllViews();
        for (int i = 0; i < percentName.size(); i++) {
            // The size check guards percent.get(i) when no percentages are given; in that case no
            // legend rows are added at all.
            if (percent.size() > 0 && percent.get(i) > 0) {
                // The legend swatch uses the same color as its slice, so a row always matches
                // the chart.
                View viewinfo = LayoutInflater.from(mContext).inflate(R.layout.item_piechart, null);
                View view_left = viewinfo.findViewById(R.id.view_background) ;
                TextView tv_name = (TextView) viewinfo.findViewById(R.id.tv_name);
                GradientDrawable drawable = new GradientDrawable();
                // The corner radius is 8 passed through CommonUtils.dip2px, which gives the swatch
                // rounded corners.
                drawable.setCornerRadius(CommonUtils.dip2px(mContext, 8));
                drawable.setColor(colors.get(i));
                view_left.setBackground(drawable);
                tv_name.setText(percentName.get(i));
                layout_piechart.addView(viewinfo);
            }
        }
    }

    public void getStoreYieldData(final StroeCallBack callBack) {
        // showPro runs before the request is queued; hidePro is called only in the success branch
        // below, and the failure branch calls commitFailed with an empty message instead.
        callBack.showPro();
        Map<String,String> map = new HashMap<>();
        map.put("shopId", Constant.getShopId());
        OkGo.<String>post(UrlCollect.HOST + "artist_product/sellerCenter/getTradeContent.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    // onSuccess is left empty: OkGo calls onAfter after both success and error, so
                    // all handling sits there.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // ParseJson.dataStatus decides on the raw reply text; only then is the
                        // text parsed into StoreDealBean and its data object passed on.
                        if (ParseJson.dataStatus(s)){
                            StoreDealBean storeDealBean = new Gson().fromJson(s,StoreDealBean.class);
                            callBack.getStoreDealBean(storeDealBean.getData());
                            callBack.hidePro();
                        }else{
                            callBack.commitFailed("");
                        }

                    }
                });

    }
    public void getStoreSurvey(final StroeCallBack callBack) {
        callBack.showPro();
        Map<String,String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("shopId", Constant.getShopId());
        // Same flow as getStoreYieldData, but the request also carries the user id and the reply
        // is parsed as StroeSurveyBean.
        OkGo.<String>post(UrlCollect.HOST + "artist_product/sellerCenter/getProductRanking.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (ParseJson.dataStatus(s)){
                            StroeSurveyBean storeDealBean = new Gson().fromJson(s,StroeSurveyBean.class);
                            callBack.getStoreSurveyBean(storeDealBean.getData());
                            callBack.hidePro();
                        }else{
                            callBack.commitFailed("");
                        }
                    }
                });
    }

    /**
     * Five colors in fixed order, with the result capped at that count: size 3 gives red, orange
     * and yellow, and size 8 gives all five. The result is a subList view of a fresh list, and a
     * negative size throws from subList. With more than five names, initPiechart would need more
     * colors than this returns.
     */
    public List<Integer> getColorList(int size) {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(mContext.getResources().getColor(R.color.btn_red));
        colorList.add(mContext.getResources().getColor(R.color.circle_orange));
        colorList.add(mContext.getResources().getColor(R.color.circle_yellow));
        colorList.add(mContext.getResources().getColor(R.color.purple));
        colorList.add(mContext.getResources().getColor(R.color.text_blue));
        return colorList.subList(0,size > colorList.size() ? colorList.size():size);
    }


    /**
     * Both data methods take the same T, but the fetch methods take this interface raw. So one
     * implementation receives StoreDealBean.DataBean in getStoreDealBean and the survey data
     * object in getStoreSurveyBean, with no compile-time type check.
     */
    public interface StroeCallBack<T> {
        void showPro();

        void hidePro();

        void commitFailed(String msg);

        void getStoreDealBean(T data);

        void getStoreSurveyBean(T data);
    }
}
