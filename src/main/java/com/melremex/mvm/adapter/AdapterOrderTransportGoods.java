/*
 * Shows the shipments of an order. Each row pairs a product picture with the labelled delivery
 * state, carrier and waybill number. Pictures come from a separate URL array matched to rows by
 * index. Child views are cached in a ViewHolder stored as the row's tag, so findViewById runs once
 * per inflated row.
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
import com.melremex.mvm.bean.BeanTransportGoods;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 查看物流：商品图片、物流状态、承运来源和运单编号
 */
public class AdapterOrderTransportGoods extends BaseAdapter {
    private Activity activity;
    private List<BeanTransportGoods> list;
    /**
     * URLs indexed in step with list; any row past the array's end falls back to the first URL.
     */
    private String[] picArray;

    public AdapterOrderTransportGoods(Activity activity, List<BeanTransportGoods> list, String[] picArray) {
        this.activity = activity;
        this.list = list;
        this.picArray = picArray;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order_transport_goods, parent, false);
            holder = new ViewHolder();
            holder.pic = (ImageView) convertView.findViewById(R.id.pic);
            holder.sendState = (TextView) convertView.findViewById(R.id.send_state);
            holder.company = (TextView) convertView.findViewById(R.id.company);
            holder.sendNum = (TextView) convertView.findViewById(R.id.send_num);
            // The holder travels with the view through recycling, so the else branch reads it back
            // instead of searching the views again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BeanTransportGoods bean = list.get(position);
        // 商品图片：第几个商品用第几张图，图不够时用第一张
        String pic = picArray.length > position ? picArray[position] : picArray[0];
        // With three URLs and five rows, positions 3 and 4 use picArray[0]. A null or empty URL
        // skips Picasso and shows the placeholder directly.
        if (pic != null && !pic.isEmpty()) {
            Picasso.with(activity).load(pic).placeholder(R.mipmap.img_placeholder).into(holder.pic);
        } else {
            // Setting the placeholder explicitly replaces whatever image the recycled row was
            // showing.
            holder.pic.setImageResource(R.mipmap.img_placeholder);
        }
        holder.sendState.setText("物流状态：" + bean.getSendState());
        holder.company.setText("承运来源：" + bean.getChengyunlaiyuan());
        holder.sendNum.setText("运单编号：" + bean.getSendNum());
        return convertView;
    }

    /**
     * Holds the four child views found once when a row is first inflated.
     */
    class ViewHolder {
        ImageView pic;
        TextView sendState, company, sendNum;
    }
}
