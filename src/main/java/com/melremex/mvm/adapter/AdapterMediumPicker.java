/*
 * Shows a table of inbound media in which the user can pick several rows; the chosen beans are
 * collected in a separate selection list. A caller toggles a bean through setSelectItemPosition
 * and reads the result through getSelectList. On each bind, getView marks the first column as
 * selected when its bean is in that list and fills the remaining columns from the bean. Selection
 * changes do not refresh the view by themselves, so the caller must redraw the list for the marks
 * to update.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanMediumInbound;

import java.util.ArrayList;
import java.util.List;

public class AdapterMediumPicker extends BaseAdapter {

    private Context mContext;
    private List<BeanMediumInbound.DataBean.PageListBean> list;
    /**
     * Holds the chosen beans in the order they were toggled on; it starts empty and is never null.
     */
    private List<BeanMediumInbound.DataBean.PageListBean> selectList = new ArrayList<>();

    public AdapterMediumPicker(Context context, List<BeanMediumInbound.DataBean.PageListBean> list) {
        super();
        mContext = context;
        this.list = list;
    }

    /**
     * Toggles the bean: it is removed if the list holds an equal bean and added if not, so two
     * calls with the same bean leave the selection unchanged.
     */
    public void setSelectItemPosition(BeanMediumInbound.DataBean.PageListBean bean) {
        if (selectList.contains(bean)) {
            selectList.remove(bean);
        } else {
            selectList.add(bean);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller also change the
     * selection.
     */
    public List<BeanMediumInbound.DataBean.PageListBean> getSelectList() {
        return selectList;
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
        // The id is the position, so it changes when items move.
        return position;
    }

    /**
     * One field shared by all rows and reassigned on every bind.
     */
    ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_medium_picker, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        final BeanMediumInbound.DataBean.PageListBean bean = list.get(position);

        // The selected state is set both ways on every bind, because a recycled row could
        // otherwise keep the mark of the bean it showed before.
        if (selectList.contains(bean)) {
            holder.table1.setSelected(true);
        } else {
            holder.table1.setSelected(false);
        }

        holder.table2.setText(bean.getMediumTypeName());
        holder.table3.setText(bean.getIdentificationCode());
        // Dashes are the default when no part number is shown.
        String pnNum = "-----";
        // The part number is shown only when the type name does not contain the fixed marker text
        // and the part number is not empty; a type name with the marker, or an empty number,
        // leaves the dashes.
        if (!bean.getMediumTypeName().contains("U盘") && !TextUtils.isEmpty(bean.getPnNum())) {
            pnNum = bean.getPnNum();
        }
        holder.table4.setText(pnNum);
        holder.table5.setText(bean.getStorage());
        holder.table6.setText(bean.getModelCode());
        holder.table7.setText(bean.getMediumPrice());

        return view;
    }

    class ViewHolder {
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        TextView table1;
        TextView table2;
        TextView table3;
        TextView table4;
        TextView table5;
        TextView table6;
        TextView table7;

        public ViewHolder(View view) {
            table1 = (TextView) view.findViewById(R.id.table1);
            table2 = (TextView) view.findViewById(R.id.table2);
            table3 = (TextView) view.findViewById(R.id.table3);
            table4 = (TextView) view.findViewById(R.id.table4);
            table5 = (TextView) view.findViewById(R.id.table5);
            table6 = (TextView) view.findViewById(R.id.table6);
            table7 = (TextView) view.findViewById(R.id.table7);
        }
    }
}
