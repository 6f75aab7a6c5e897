/*
 * Lists format rows, filling three text columns from language, mode text and convert-format text,
 * and a fourth from the conversion state. When the state equals the "klok_axb" marker, the fourth
 * column is hidden rather than removed, so the row keeps only its first three visible columns.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanFormatStatus;

import java.util.List;

/**
 * 商品的转制状态（或KTV的属性）：每行语言、制式、格式和状态四列；KTV 的行（状态为 "klok_axb"）只有三列
 */
public class AdapterMerChandiseTargetFormat extends BaseAdapter {
    private Activity activity;
    private List<BeanFormatStatus> list;

    public AdapterMerChandiseTargetFormat(Activity activity, List<BeanFormatStatus> list) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_format_status, parent, false);
        }
        BeanFormatStatus bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.text_one)).setText(bean.getProductLanguage());
        ((TextView) convertView.findViewById(R.id.text_two)).setText(bean.getProductModeText());
        ((TextView) convertView.findViewById(R.id.text_three)).setText(bean.getProductConvertFormatText());
        TextView state = (TextView) convertView.findViewById(R.id.text_four);
        // Visibility is set on every bind in both directions because rows are recycled; a normal
        // row reusing a view from a marker row would otherwise keep its state column GONE.
        state.setVisibility("klok_axb".equals(bean.getConvertState()) ? View.GONE : View.VISIBLE);
        // The text is written even when the column is hidden; only visibility decides what the
        // user sees.
        state.setText(bean.getConvertState());
        return convertView;
    }
}
