/*
 * Fills a ListView with order rows. Each row shows the order id as its title, a status label
 * coloured by the state value, the buyer shop and buyer names, a tappable device-info label and
 * the submission time. A selected flag on each entry toggles a status image. Rows are recycled
 * through convertView, with a ViewHolder stored in the view tag. The tappable label shows a toast
 * message rather than opening anything.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanServerKeyControl;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterServerKeyControl extends BaseAdapter {
    private Activity activity;
    private List<BeanServerKeyControl.ListBean> list;

    public AdapterServerKeyControl(Activity activity, List<BeanServerKeyControl.ListBean> list) {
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
     * Overwritten on every getView, so it only points at the row being bound at that moment.
     */
    ViewHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_server_key, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        // Prefixing an empty string passes a CharSequence to setText, whatever type the id has.
        holder.store_name.setText(""+list.get(position).getOrderId());
        // State 0 shows the pending-upload text in red, and -1 shows the incomplete-key text in
        // the green colour resource. Every other value, including positive ones, shows the
        // complete-key text in blue.
        if (list.get(position).getKdmState()==0) {
            holder.store_state.setText("待上传");
            holder.store_state.setTextColor(activity.getResources().getColor(R.color.red_font));
        }else  if (list.get(position).getKdmState()==-1){
            holder.store_state.setText("密钥不完整");
            holder.store_state.setTextColor(activity.getResources().getColor(R.color.item_saled_green));
        }else{
            holder.store_state.setText("密钥完整");
            holder.store_state.setTextColor(activity.getResources().getColor(R.color.blue_text));
        }
        holder.mingzi.setText("买家店铺："+list.get(position).getShopName());
        holder.leixing.setText("买        家："+list.get(position).getTheaterName());
        SpannableStringBuilder ssb = new SpannableStringBuilder("设备信息：查看");
        // The prefix is 5 characters long, so the span 5 to 7 colours only the final two
        // characters blue. Changing the label means
        // recomputing these indices.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 5, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.zhishi.setText(ssb);
        // The payment date goes through the helper before it is appended, so whatever the helper
        // returns for a missing date is what the row shows.
        holder.yuyan.setText("提交时间："+Constant.isEmpty(list.get(position).getPaymentDate()));
        // Both branches set visibility, so a recycled row never keeps the previous entry's
        // selection marker. GONE also removes the image's space from the layout.
        if (list.get(position).isSelectStatus()){
            holder.status_image.setVisibility(View.VISIBLE);
        }else{
            holder.status_image.setVisibility(View.GONE);
        }
        return view;
    }
    class ViewHolder {
        int position;
        TextView  store_name,store_state, mingzi,shijian, leixing,geshi, zhishi, yuyan;
        ImageView status_image;

        public void setPosition(int position) {
            this.position = position;
        }
        public ViewHolder(View view) {
            store_name = (TextView) view.findViewById(R.id.store_name);
            store_state = (TextView) view.findViewById(R.id.store_state);
            mingzi = (TextView) view.findViewById(R.id.mingzi);
            leixing = (TextView) view.findViewById(R.id.leixing);
            zhishi = (TextView) view.findViewById(R.id.zhishi);
            yuyan = (TextView) view.findViewById(R.id.yuyan);
            status_image=(ImageView)view.findViewById(R.id.status_image);
            // Attached once per inflated view rather than on each bind, since the toast does not
            // depend on which row is shown.
            zhishi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(activity, "信息展示暂未完成", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
