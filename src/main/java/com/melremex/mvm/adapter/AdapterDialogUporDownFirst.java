/*
 * Shows one mode group of the shelf up/down dialog as rows with a tick image, flipping each bean's
 * state flag in place on tap. The selection lives in the beans, not in the adapter, so a caller
 * holding the same list reads the ticks straight from it. The Second and Third adapters reuse this
 * code unchanged.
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
import com.melremex.mvm.bean.BeanDialogUporDownGoods;

import java.util.List;

/**
 * 商品上下架对话框中 2K/4K 制式的一组：每行一个制式，点选框勾选或取消
 */
public class AdapterDialogUporDownFirst extends BaseAdapter {
    private Activity activity;
    private List<BeanDialogUporDownGoods.DataBean> list;

    public AdapterDialogUporDownFirst(Activity activity, List<BeanDialogUporDownGoods.DataBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dialog_updown_goods, parent, false);
        }
        final BeanDialogUporDownGoods.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.product_mode)).setText(bean.getProductMode());
        ImageView checkImg = (ImageView) convertView.findViewById(R.id.select_image);
        // The image is set in both branches on every bind, so a recycled row never keeps another
        // bean's tick.
        checkImg.setImageResource(bean.isState() ? R.mipmap.selectafter : R.mipmap.selectbefore);
        // The listener is replaced on each bind so it captures this position's bean, not the bean
        // the recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setState(!bean.isState());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
