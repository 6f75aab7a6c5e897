/*
 * Shows a ring-shaped statistics chart with a color legend and a line of text underneath. The
 * constructor only stores the lists. onCreate inflates the layout, and init feeds the chart and
 * builds one legend row for each entry with a positive percent. The name, percent and color lists
 * are read by the same index, so entry i of each describes one slice.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.utils.CommonUtils;
import com.melremex.mvm.widget.CircularStatisticsView;

import java.util.List;

/**
 * 饼状图dialog
 */
public class DialogPieChart extends Dialog {

    private List<String> mNames;//所需要的标签文字
    private List<String> mDescribe;//饼状图百分比图形旁显示文字
    private List<Float> mPercent;//所占比例
    private List<Integer> mColor;//饼状图颜色
    private CircularStatisticsView piechart;
    private LinearLayout linearLayout, linearlayout_piechart;
    private Context mContext;
    private String mBottomStr;//底部文字

    public DialogPieChart(Context context, String bottomStr, List<String> names, List<String> Describe, List<Float> percent, List<Integer> color) {
        super(context, R.style.dialog);
        mContext = context;
        mNames = names;
        mDescribe = Describe;
        mPercent = percent;
        mColor = color;
        mBottomStr = bottomStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piechart_layout);
        init();
        setCanceledOnTouchOutside(true);
    }
    private void init() {
        piechart= (CircularStatisticsView) findViewById(R.id.piechart);
        linearLayout = (LinearLayout) findViewById(R.id.linearlayout);
        linearlayout_piechart= (LinearLayout) findViewById(R.id.linearlayout_piechart);
        TextView tv_bottom = (TextView) findViewById(R.id.tv_bottom);
        ViewGroup.LayoutParams params = linearlayout_piechart.getLayoutParams();
        // Fixes the chart container at 220 dp, converted to pixels through CommonUtils.dip2px,
        // whatever height the layout declares.
        params.height = CommonUtils.dip2px(mContext, 220);
        linearlayout_piechart.setLayoutParams(params);
        tv_bottom.setText(mBottomStr);
        // The chart gets the describe texts, percents and colors, and its ring is set 40 units
        // wide.
        piechart.setPercentage(mDescribe, mPercent, mColor);
        piechart.setCircleWidth(40);
        // For example, names [A, B, C] with percents [0.5, 0, 0.5] produce legend rows for A and C
        // only; an empty percent list produces no rows at all.
        for(int i=0;i<mNames.size();i++){
            //百分比小于等于0时不显示
            if(mPercent.size()>0&&mPercent.get(i)>0){
                View viewChunk = LayoutInflater.from(mContext).inflate(R.layout.item_piechart, null);
                View view_left = viewChunk.findViewById(R.id.view_background);
                TextView tv_name = (TextView) viewChunk.findViewById(R.id.tv_name);
                // The filled GradientDrawable with a corner radius becomes the swatch beside each
                // name, tinted with that slice's color.
                GradientDrawable drawable = new GradientDrawable();
                //画圆点
                drawable.setCornerRadius(CommonUtils.dip2px(mContext, 8));
                drawable.setColor(mColor.get(i));
                view_left.setBackground(drawable);

                tv_name.setText(mNames.get(i));
                linearLayout.addView(viewChunk);
            }

        }

        // onCreate calls setCanceledOnTouchOutside(true) after init returns, so that later call
        // wins and touches outside the dialog do close it.
        setCanceledOnTouchOutside(false);
    }


}
