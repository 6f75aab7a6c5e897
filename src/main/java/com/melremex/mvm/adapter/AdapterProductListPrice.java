/*
 * Shows a product's price plans in a ListView and passes taps on each row's two action buttons to
 * a CallBackT listener. getView fills three columns: the mode text, the purchase method text, and
 * the price with a unit chosen from the purchase method. Each button tap reports a CallbackBean
 * carrying the action type and the row position. The adapter changes nothing itself and leaves the
 * listener to act on the list.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanProductListPrice;
import com.melremex.mvm.interfaces.CallBackT;

import java.util.List;

public class AdapterProductListPrice extends BaseAdapter {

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

    private Activity activity;
    private List<BeanProductListPrice.DataBean> list;
    ViewHolder holder;
    /**
     * May stay null; taps on the action buttons are then ignored.
     */
    private CallBackT<CallbackBean> callback;

    public void setCallback(CallBackT<CallbackBean> callback) {
        this.callback = callback;
    }


    public AdapterProductListPrice(Activity activity, List<BeanProductListPrice.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_product_list_price, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Refreshed on every bind, so the holder's click handler reports the row it currently
        // shows.
        holder.setPosition(position);
        BeanProductListPrice.DataBean bean = list.get(position);
        holder.price_list_table1.setText(bean.getModeText());


        holder.price_list_table2.setText(bean.getBuyText());
        // Example: a price of 20 with buy text 按次数 shows "¥ 20 元/次"; 按票房 puts a percent sign in
        // place of a currency unit.
        holder.price_list_table3.setText("¥ " + bean.getPrice() + " " + getPriceType(bean.getBuyText()));
        return convertView;
    }

    /**
     * Matches the purchase method text exactly with equals. Null or any unlisted text falls back
     * to 元, which 按买断 and 一次性 also return.
     */
    private String getPriceType(String purchaseMethod) {
        if ("按次数".equals(purchaseMethod)) {
            return "元/次";
        } else if ("按时间段".equals(purchaseMethod)) {
            return "元/天";
        } else if ("按票房".equals(purchaseMethod)) {
            return "%";
        } else if ("按买断".equals(purchaseMethod)) {
            return "元";
        } else if ("一次性".equals(purchaseMethod)) {
            return "元";
        } else {
            return "元";
        }
    }


    class ViewHolder implements View.OnClickListener {
        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        /**
         * One bean per holder is changed and passed on each tap, so the listener gets the same
         * object every time from this row view. It must read the type and position during the
         * callback instead of keeping the reference.
         */
        private CallbackBean mBean = new CallbackBean();
        TextView price_list_table1;
        TextView price_list_table2;
        TextView price_list_table3;
        TextView price_list_table4;
        TextView price_list_table5;

        public ViewHolder(View view) {
            price_list_table1 = view.findViewById(R.id.price_list_table1);
            price_list_table2 = view.findViewById(R.id.price_list_table2);
            price_list_table3 = view.findViewById(R.id.price_list_table3);
            price_list_table4 = view.findViewById(R.id.price_list_table4);
            price_list_table5 = view.findViewById(R.id.price_list_table5);
            // Only the fourth and fifth columns take clicks; getView never sets their text, so
            // they show whatever the layout defines.
            price_list_table4.setOnClickListener(this);
            price_list_table5.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.price_list_table4:    //上下架
                    if (callback != null) {
                        mBean.setType(CallbackBean.CALLBACK_CHANGE);
                        mBean.setPosition(position);
                        callback.callback(mBean);
                    }
                    break;
                case R.id.price_list_table5:    //删除
                    if (callback != null) {
                        mBean.setType(CallbackBean.CALLBACK_DELETE);
                        mBean.setPosition(position);
                        callback.callback(mBean);
                    }
                    break;
            }
        }
    }

    /**
     * An inner, non-static class, so creating one from outside needs an adapter instance; the
     * two-argument constructor fills both fields at once.
     */
    public class CallbackBean {
        public static final int CALLBACK_DELETE = 0;
        public static final int CALLBACK_CHANGE = 1;
        //0:删除
        //1:上下架
        int type;
        int position;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public CallbackBean() {
        }

        public CallbackBean(int type, int position) {
            this.type = type;
            this.position = position;
        }
    }
}
