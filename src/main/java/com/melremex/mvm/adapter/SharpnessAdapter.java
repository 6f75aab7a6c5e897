/*
 * Fills a list of sharpness labels with one text row per string, sizing the rows so that together
 * they split the parent's height evenly. Sizing happens only when a row is first inflated.
 * Recycled rows keep the height they got then and only have their text replaced.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

public class SharpnessAdapter extends BaseAdapter {

    private Context context;
    private List<String> sharpnessList;

    public SharpnessAdapter(Context context, List<String> sharpnessList) {
        this.context = context;
        this.sharpnessList = sharpnessList;
    }

    @Override
    public int getCount() {
        return sharpnessList.size();
    }

    @Override
    public Object getItem(int position) {
        return sharpnessList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView =  LayoutInflater.from(context).inflate(R.layout.item_sharpness_view, parent, false);
        // The inflated view gets fresh match-parent width params, which are read back below so
        // that only the height needs changing.
        RelativeLayout.LayoutParams layoutParamsis=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(layoutParamsis);
        // The division below truncates: with a parent 250 pixels tall and 3 labels, each row is 83
        // pixels. getView only runs for positions below getCount, so the list is never empty here.
        // A parent not yet laid out reports height 0, which gives rows of height 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) convertView.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // each item gets an equal share of the parent's height
        layoutParams.height = parent.getHeight() / sharpnessList.size();
            viewHolder = new ViewHolder();
            viewHolder.itemTvSharpness = (TextView) convertView.findViewById(R.id.item_tv_sharpness);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for both new and recycled rows, so the label always matches the current position.
        viewHolder.itemTvSharpness.setText(sharpnessList.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView itemTvSharpness;
    }
}
