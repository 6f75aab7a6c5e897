package com.melremex.mvm.adapter.my.store;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.my.store.BeanProductPriceContent;
import com.melremex.mvm.utils.FormatStr;

import java.util.List;

public class AdapterProductListPriceContent extends BaseAdapter {
    private List<BeanProductPriceContent.DataBean.CopyrightListBean> list;

    /**
     * Holds only the holder of the row bound most recently and is overwritten on every getView
     * call; each row's own holder is kept in its view tag.
     */
    ViewHolder holder;

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

    /**
     * Null until setOnDeleteClick is called, and delete clicks do nothing while it is null; it is
     * read at click time, so a callback set later still reaches rows that are already built.
     */
    private OnDeleteClick onDeleteClick;

    public interface OnDeleteClick {
        void onDelete(int position);
    }

    public AdapterProductListPriceContent(Activity activity,
                                          List<BeanProductPriceContent.DataBean.CopyrightListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_product_list_price_content_delete, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind, not only at inflation, or a recycled row's delete button would
        // report the position of the row it showed before.
        holder.setPosition(position);

        BeanProductPriceContent.DataBean.CopyrightListBean bean = list.get(position);
        holder.price_list_table1.setText(bean.getAuthorizedType());
        holder.price_list_table2.setText(bean.getCopyrightType());
        holder.price_list_table3.setText(bean.getBuyType());

        String defaultString = parent.getResources().getString(R.string.empty_string_default);
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();

        // Shows the default string when either time is missing; start "A" and end "B" give "A" and
        // "B" on two lines.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = defaultString;
        } else {
            startTime = startTime + "\n" + endTime;
        }

        holder.price_list_table4.setText(startTime);
        String money = bean.getMinPrice();
        String maxPrice = bean.getMaxPrice();
        // Shows the default string when either price is missing; otherwise the two prices go
        // through FormatStr.getMoney, are joined by "-", and the currency is appended with no
        // space.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(maxPrice)) {
            money = defaultString;
        } else {
            money = FormatStr.getMoney(money) + "-" + FormatStr.getMoney(maxPrice) + bean.getCurrency();
        }
        holder.price_list_table5.setText(money);
        return view;

    }

    /**
     * Non-static so that its click listener can read the adapter's onDeleteClick field.
     */
    class ViewHolder {
        View delete;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        TextView price_list_table1, price_list_table2, price_list_table3, price_list_table4, price_list_table5;

        public ViewHolder(View view) {
            price_list_table1 = (TextView) view.findViewById(R.id.price_list_table1);
            price_list_table2 = (TextView) view.findViewById(R.id.price_list_table2);
            price_list_table3 = (TextView) view.findViewById(R.id.price_list_table3);
            price_list_table4 = (TextView) view.findViewById(R.id.price_list_table4);
            price_list_table5 = (TextView) view.findViewById(R.id.price_list_table5);
            delete = view.findViewById(R.id.delete);
            // Attached once when the row is inflated; it reads the position field when clicked, so
            // it always reports the last position set on this holder.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteClick != null) {
                        onDeleteClick.onDelete(position);
                    }
                }
            });

        }
    }
}
