/*
 * Binds game beans to list rows: a poster loaded through Glide, then name, score and three
 * labelled lines for launch time, developer and publisher. Score and the three labelled values
 * pass through Constant.isTextEmpty before display, while the name is set as is. There is no view
 * holder, so every bind looks each view up by id. No click handling is attached here.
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
import com.melremex.mvm.bean.BeanGameListShow;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 找游戏列表：海报、名称、评分、上线时间、制作和发行公司
 */
public class AdapterGameProduct extends BaseAdapter {

    private Activity activity;
    private List<BeanGameListShow.DataBean.ListBean> list;

    public AdapterGameProduct(Activity activity, List<BeanGameListShow.DataBean.ListBean> list) {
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
        // A new row is inflated only when the list offers no view to reuse; otherwise the old
        // row's views are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_game_product, parent, false);
        }
        BeanGameListShow.DataBean.ListBean bean = list.get(position);
        // Glide ties the load to the activity and shows the placeholder while loading and the
        // error image if the load fails; loading into a recycled ImageView replaces the earlier
        // request for that view.
        Glide.with(activity).load(bean.getGamePicUrl()).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error).into((ImageView) convertView.findViewById(R.id.image));
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(bean.getGameName());
        ((TextView) convertView.findViewById(R.id.goods_data_red)).setText(Constant.isTextEmpty(bean.getGameScore()));
        ((TextView) convertView.findViewById(R.id.text1)).setText("上线时间：" + Constant.isTextEmpty(bean.getPutawayTime()));
        ((TextView) convertView.findViewById(R.id.text2)).setText("制作公司：" + Constant.isTextEmpty(bean.getGameDevelopers()));
        ((TextView) convertView.findViewById(R.id.text3)).setText("发行公司：" + Constant.isTextEmpty(bean.getGamePublisher()));
        return convertView;
    }
}
