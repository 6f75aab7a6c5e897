/*
 * Fills a ListView with invoice order rows: order number, order amount, service charge percentage,
 * invoice amount and a sub-order line. getView reuses convertView and the ViewHolder kept in its
 * tag, so the view lookups happen once per inflated row. The list is held by reference. getItemId
 * returns the position, so ids shift whenever entries are inserted or removed.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanInvoceControlDetails;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterServerInvoceOrderDetails extends BaseAdapter {
    private Activity activity;
    private List<BeanInvoceControlDetails.DataBean.ResDataBean> list;

    public AdapterServerInvoceOrderDetails(Activity activity, List<BeanInvoceControlDetails.DataBean.ResDataBean> list) {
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
    /**
     * Shared across calls and overwritten on each getView, so it only refers to the row currently
     * being built.
     */
    ViewHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Passing the parent with false applies the parent's layout params without attaching
            // the view. The list view adds the row itself.
            view = LayoutInflater.from(activity).inflate(R.layout.item_serverincoceorder_details, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        holder.order_id.setText(list.get(position).getOrderNum());
        holder.dingdanjine.setText("订 单  金 额：¥" + list.get(position).getOrderAmount());
        holder.fuwufeibili.setText("服务费比例：" + list.get(position).getShopServiceCharge() + "%");
        holder.fapiaojine.setText("发票金额：¥" + list.get(position).getInvoiceAmount());
        // Sub-order numbers are joined only when the helper's result for the list is not an empty
        // string and the list has entries. Otherwise the line shows the order's own number.
        if (!Constant.isEmpty(list.get(position).getOrderNums()).equals("") && list.get(position).getOrderNums().size()!=0){
            String orderIds="";
            for (int i = 0; i <list.get(position).getOrderNums().size(); i++) {
                // Each number is followed by the separator, including the last one: numbers A and
                // B give 子订单编号：A、B、.
                orderIds=orderIds+list.get(position).getOrderNums().get(i)+"、";
            }
            holder.zidingdanbianhao.setText("子订单编号："+orderIds);
        }else {
            holder.zidingdanbianhao.setText("子订单编号："+list.get(position).getOrderNum());
        }
        return view;
    }

    class ViewHolder {
        int position;
        public void setPosition(int position) {
            this.position = position;
        }
        private TextView order_id;
        private TextView dingdanjine;
        private TextView fuwufeibili;
        private TextView fapiaojine;
        private TextView zidingdanbianhao;


        public ViewHolder(View view) {
            order_id = (TextView) view.findViewById(R.id.order_id);
            dingdanjine = (TextView) view.findViewById(R.id.dingdanjine);
            fuwufeibili = (TextView) view.findViewById(R.id.fuwufeibili);
            fapiaojine = (TextView) view.findViewById(R.id.fapiaojine);
            zidingdanbianhao = (TextView) view.findViewById(R.id.zidingdanbianhao);
        }
    }
}
