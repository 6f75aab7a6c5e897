/*
 * Binds a SampleThemeBean's data list to a list or grid, one text cell per entry, and paints each
 * cell's background and text color from the entry's isSelect flag. Rows are recycled through a
 * ViewHolder kept as the view tag. The adapter never changes isSelect itself, so a repaint shows
 * whatever the flags hold when it is notified.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.publish.project.SampleThemeBean;

public class SampleThemeAdapter extends BaseAdapter {
    /**
     * Holds the row bound most recently by getView. It is reassigned on every call, so it only
     * means something within that call.
     */
    ViewHolder holder;

    // 填充的数据
    private SampleThemeBean bean;
    // 上下文
    private Context context;

    public SampleThemeAdapter(SampleThemeBean bean, Context context) {
        this.bean = bean;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null bean gives an empty view. A non-null bean must carry a non-null data list.
        return bean != null ? bean.data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed; rows are read straight from bean.data by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // A null convertView means no recycled row is free, so a new one is inflated and its
        // holder is stored as the tag for later reuse.
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_script_version_type, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        // Unselected entries get the white bordered look with black text; selected ones get the
        // red look with white text.
        if (!bean.data.get(position).isSelect) {
            holder.name.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            holder.name.setBackgroundResource(R.drawable.border_solid_red_red);
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Concatenating with an empty string turns the name into text even when it is not a
        // String.
        holder.name.setText("" + bean.data.get(position).categoryName);
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        TextView name;

        public ViewHolder(View view) {
            name = view.findViewById(R.id.title);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    }
}
