/*
 * Left column of a two-level menu. Each row is a DataPackageBean's name, styled by its isSelect
 * flag. The selection lives in the beans, so the caller updates the flags and then calls
 * notifyDataSetChanged for the styles to change.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.DataPackageBean;

import java.util.List;

/**
 * 两级菜单的左边：分组名，选中的一组白底、左边标红，其余灰底
 */
public class LeftAdapter extends BaseAdapter {
    private Context context;
    private List<DataPackageBean> list;

    public LeftAdapter(Context context, List<DataPackageBean> list) {
        this.context = context;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_left_list, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        View line = convertView.findViewById(R.id.line);
        DataPackageBean bean = list.get(position);
        name.setText(bean.getName());
        // A selected row gets red text, a white background and a visible marker line. Any other
        // row gets black text and a grey background, and the line is set INVISIBLE rather than
        // GONE. INVISIBLE keeps the line's space, so the text does not shift when the selection
        // moves.
        if (bean.isSelect()) {
            line.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.red_font));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            line.setVisibility(View.INVISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.text_black));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.grey_background));
        }
        return convertView;
    }
}
