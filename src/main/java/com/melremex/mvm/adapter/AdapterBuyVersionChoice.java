package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.List;

/**
 * 购买版权页的单选格子（授权类型、版权类型、购买方式）：点一格只选中这一格，再回调位置
 */
public abstract class AdapterBuyVersionChoice<T> extends BaseAdapter {
    private Activity activity;
    private List<T> list;
    private ClickBack clickBack;

    public AdapterBuyVersionChoice(Activity activity, List<T> list) {
        this.activity = activity;
        this.list = list;
    }

    protected abstract String getName(T item);

    protected abstract boolean isState(T item);

    protected abstract void setState(T item, boolean state);

    public void setClickBack(ClickBack clickBack) {
        this.clickBack = clickBack;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_buy_version_choice, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(getName(list.get(position)));
        boolean state = isState(list.get(position));
        name.setBackgroundResource(state ? R.drawable.border_solid_white_red : R.drawable.border_solid_white_grey_big);
        name.setTextColor(activity.getResources().getColor(state ? R.color.red_font : R.color.text_black));
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags first leaves exactly the tapped item selected; tapping cell 2
                // while cell 0 was selected ends with only cell 2 flagged.
                for (T item : list) {
                    setState(item, false);
                }
                setState(list.get(position), true);
                notifyDataSetChanged();
                // The callback runs after the flags are updated, so the listener already sees the
                // new selection stored in the items.
                if (clickBack != null) {
                    clickBack.callBack(position);
                }
            }
        });
        return convertView;
    }

    public interface ClickBack {
        void callBack(int position);
    }
}
