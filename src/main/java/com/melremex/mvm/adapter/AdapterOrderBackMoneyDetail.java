/*
 * Shows the products inside a refund detail. Each row has a name, the mode and purchase-mode names
 * joined by a space, a yuan-prefixed unit price and a Glide-loaded picture. The mode names and the
 * URL go through Constant.isEmpty before use.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanBackMoneyDetail;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 退款详情里的商品：图片、名称、制式和购买方式、单价
 */
public class AdapterOrderBackMoneyDetail extends BaseAdapter {
    private Activity activity;
    private List<BeanBackMoneyDetail.SupportVOBean.OrderInfoVOBean.ProductVOBean> list;

    public AdapterOrderBackMoneyDetail(Activity activity, List<BeanBackMoneyDetail.SupportVOBean.OrderInfoVOBean.ProductVOBean> list) {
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
        if (convertView == null) {
            // This is the same goods row layout the refund application adapter inflates, so the
            // two screens share view ids.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_service_goods, parent, false);
        }
        BeanBackMoneyDetail.SupportVOBean.OrderInfoVOBean.ProductVOBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(bean.getProductName());
        ((TextView) convertView.findViewById(R.id.goods_type)).setText(Constant.isEmpty(bean.getProductModeName()) + " " + Constant.isEmpty(bean.getPurchaseModeName()));
        ((TextView) convertView.findViewById(R.id.price)).setText("¥" + bean.getUnitPrice());
        // Loading starts only when the checked URL string is not ""; otherwise the image view is
        // cleared.
        if (!Constant.isEmpty(bean.getProductUrl()).equals("")) {
            Glide.with(activity).load(bean.getProductUrl()).into((ImageView) convertView.findViewById(R.id.goods_pic));
        } else {
            // Clearing the image drops any picture or pending load left on a recycled view by
            // another product.
            Glide.clear((ImageView) convertView.findViewById(R.id.goods_pic));
        }
        return convertView;
    }
}
