/*
 * Binds server order audit records into list rows that show order id, first product name, shop,
 * payment time and refusal reason. Row views are reused through a ViewHolder kept in the view's
 * tag. Every field is rewritten on each bind, so nothing carries over from the row a recycled view
 * showed before.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanServerOrderAudit;

import java.util.List;

public class AdapterServerOrderList extends BaseAdapter {
    private Activity activity;
    private List<BeanServerOrderAudit.AuditOrderListBean> list;

    public AdapterServerOrderList(Activity activity, List<BeanServerOrderAudit.AuditOrderListBean> list) {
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
     * Holder of the latest bound row; each getView call reassigns it.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_serverorder, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        // Appending an empty string turns the id into text before it is shown.
        holder.order_id.setText(list.get(position).getOrderId() + "");
        // Only the first entry of the product name list is shown; the list must hold at least one
        // entry, or get(0) throws IndexOutOfBoundsException.
        holder.yingpianmingcheng.setText("影片名称：" + list.get(position).getProductNameList().get(0));
        holder.dianpumingcheng.setText("店铺名称：" + list.get(position).getShopName());
        holder.tijiaoshijian.setText("提交时间：" + list.get(position).getPaymentDate());
        //备注信息为空时改为 -----
        String remark = list.get(position).getRefusalReason();
        // TextUtils.isEmpty is true for both null and an empty string, so either one shows the
        // dash placeholder.
        if ( TextUtils.isEmpty(remark)) {
            remark = "-----";
        }
        holder.beizhu.setText("备        注：" + remark);


        return convertView;
    }

    class ViewHolder {
        int position;
        private TextView order_id, yingpianmingcheng, dianpumingcheng, tijiaoshijian, beizhu;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Looks up the five text views once per inflated row, so later binds of a recycled view
         * skip findViewById.
         */
        public ViewHolder(View view) {
            order_id = (TextView) view.findViewById(R.id.order_id);
            yingpianmingcheng = (TextView) view.findViewById(R.id.yingpianmingcheng);
            dianpumingcheng = (TextView) view.findViewById(R.id.dianpumingcheng);
            tijiaoshijian = (TextView) view.findViewById(R.id.tijiaoshijian);
            beizhu = (TextView) view.findViewById(R.id.beizhu);

        }
    }
}
