/*
 * Shows a game's price models as labels in a list, one per GamePriceBean. Each row maps the
 * entry's income-model code to a label and styles it as selected or not from the entry's state
 * flag. The adapter never changes state itself, so a new selection shows only when the list
 * rebinds its rows.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGameDetail;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterGameDetailsBuyType extends BaseAdapter {

    /**
     * Public and held by reference, so code outside the adapter can flip state flags on these same
     * objects before the list is redrawn.
     */
    public List<BeanGameDetail.DataBean.GameVoBean.GamePriceBean> list;
    public Activity mActivity;
    ViewHolder holder;
    public AdapterGameDetailsBuyType(Activity mActivity, List<BeanGameDetail.DataBean.GameVoBean.GamePriceBean> list) {
        this.mActivity = mActivity;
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
        View item = convertView;
        if (item == null) {
            item = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_details_buytype, parent, false);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }
        holder.setPosition(position);
        // Codes 09001 to 09005 map to 按次数, 按时间段, 分账, 买断 and 一次性 in that order; any other code sets
        // no text.
        if(list.get(position).getIncomeModel().equals("09001")){
            holder.name.setText("按次数");
        }else if(list.get(position).getIncomeModel().equals("09002")){
            holder.name.setText("按时间段");
        }else if(list.get(position).getIncomeModel().equals("09003")){
            holder.name.setText("分账");
        }else if(list.get(position).getIncomeModel().equals("09004")){
            holder.name.setText("买断");
        }else if(list.get(position).getIncomeModel().equals("09005")){
            holder.name.setText("一次性");
        }
        // A true state gives the border_sure_red background with white text. False gives
        // border_red_white with black text. Both branches set background and colour, so recycled
        // rows are restyled.
        if (list.get(position).isState()) {
            holder.name.setBackgroundResource(R.drawable.border_sure_red);
            holder.name.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.name.setBackgroundResource(R.drawable.border_red_white);
            holder.name.setTextColor(mActivity.getResources().getColor(R.color.text_black));
        }
        return item;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        private LinearLayout zhishiLayout;
        private RoundedImageView pic;
        private TextView name;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Caches the container and the label once per inflated row, for reuse through the view
         * tag.
         */
        public ViewHolder(View item) {
            zhishiLayout = (LinearLayout) item.findViewById(R.id.zhishi_layout);
            name = (TextView) item.findViewById(R.id.name);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

}
