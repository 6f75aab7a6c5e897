/*
 * Binds pending format-conversion requests into rows. Each row shows shop, a fixed pending state,
 * product name, category, mode, language, format and submit time, plus a selection mark. Views are
 * recycled through a ViewHolder in the view's tag, and each bind rewrites every field, including
 * whether the mark is visible. The adapter only reads each record's selection flag and never
 * changes it.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanServerMerchandiseChange;

import java.util.List;

public class AdapterServerZhuanZhi extends BaseAdapter {
    private Activity activity;
    private List<BeanServerMerchandiseChange.ConvertBeanBean> list;

    public AdapterServerZhuanZhi(Activity activity, List<BeanServerMerchandiseChange.ConvertBeanBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_server_zhuanzhi, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        // Because toString is called on this field and on the category, mode, language, format and
        // date below, each of them must be non-null or binding throws NullPointerException.
        holder.store_name.setText(list.get(position).getShopName().toString());
        holder.store_state.setText("待处理");
        final String namePrefix = "影  片  名  称：";
        // The name is joined without toString, so a null name is shown as the text "null".
        String nameString = list.get(position).getProductName();
        SpannableStringBuilder styledName = new SpannableStringBuilder(namePrefix + nameString);
        ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(Color.parseColor("#006ab4"));
        // The prefix is 11 characters long, so the span starts at index 11 and covers only the
        // product name; the label keeps the default colour.
        styledName.setSpan(nameColorSpan, namePrefix.length(), styledName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mingzi.setText(styledName);
        holder.leixing.setText("影  像  类  型：" + list.get(position).getProductCategory().toString());
        holder.zhishi.setText("影  像  制  式：" + list.get(position).getProductMode().toString());
        holder.yuyan.setText("语              言：" + list.get(position).getProductLanguage().toString());
        holder.geshi.setText("格式/清晰度 ：" + list.get(position).getConvertFormat().toString());
        holder.shijian.setText("提  交  时  间：" + list.get(position).getCreationDate().toString());
        // Both branches set the visibility, so a recycled view never keeps the mark of the row it
        // showed before.
        if (list.get(position).isSelectStatus()) {
            holder.status_image.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the space the image took in the layout.
            holder.status_image.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        int position;
        TextView store_name, store_state, mingzi, leixing, zhishi, yuyan, geshi, shijian;
        ImageView status_image;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            store_name = (TextView) view.findViewById(R.id.store_name);
            store_state = (TextView) view.findViewById(R.id.store_state);
            mingzi = (TextView) view.findViewById(R.id.mingzi);
            leixing = (TextView) view.findViewById(R.id.leixing);
            zhishi = (TextView) view.findViewById(R.id.zhishi);
            yuyan = (TextView) view.findViewById(R.id.yuyan);
            geshi = (TextView) view.findViewById(R.id.geshi);
            shijian = (TextView) view.findViewById(R.id.shijian);
            status_image = (ImageView) view.findViewById(R.id.status_image);

        }
    }
}
