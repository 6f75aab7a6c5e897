/*
 * Lists files, each with its type name and a check icon, keeping the checked flag in each
 * BeanAdvertUpDownData item. Tapping the icon flips that item's state and calls
 * notifyDataSetChanged, and getView then redraws the icon from the state. When consecutive rows
 * share a file name, only the first of them shows it.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanAdvertUpDownData;

import java.util.List;

public class AdapterDialogAdvertUpDown extends BaseAdapter {
    ViewHolder holder;
    private List<BeanAdvertUpDownData> list;
    private Activity activity;

    public AdapterDialogAdvertUpDown(Activity activity, List<BeanAdvertUpDownData> list) {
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
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_dialog_advert_updown, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        holder.fileName.setText(list.get(position).getFileName());
        holder.typeName.setText(list.get(position).getFileTypeZh());
        // The icon is always drawn from the item's state, so a recycled view never keeps another
        // row's check mark.
        if (list.get(position).isState()) {
            holder.checkImg.setBackground(activity.getResources().getDrawable(R.mipmap.selectafter));
        } else {
            holder.checkImg.setBackground(activity.getResources().getDrawable(R.mipmap.selectbefore));
        }
        // Rows are grouped by file name. For example, names A, A, B show the name on rows 0 and 2
        // and hide it on row 1. Equal names must be adjacent in the list, and getFileName must not
        // be null for rows after the first.
        if (position == 0) {
            holder.fileName.setVisibility(View.VISIBLE);
        } else {
            if (list.get(position).getFileName().equals(list.get(position - 1).getFileName())) {
                holder.fileName.setVisibility(View.GONE);
            } else {
                holder.fileName.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        private TextView fileName;
        private TextView typeName;
        private ImageView checkImg;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            fileName = (TextView) view.findViewById(R.id.file_name);
            checkImg = (ImageView) view.findViewById(R.id.select_image);
            typeName = (TextView) view.findViewById(R.id.type_name);
            checkImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.select_image:
                    // Toggles the flag of the row last bound to this holder; the icon changes
                    // through the redraw that notifyDataSetChanged triggers, not directly.
                    if (list.get(position).isState()) {
                        list.get(position).setState(false);
                    } else {
                        list.get(position).setState(true);
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
