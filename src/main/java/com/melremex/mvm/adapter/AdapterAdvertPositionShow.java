/*
 * Supplies a BaseAdapter that turns each listing bean into a row with a cover image, a name, a
 * score and five detail lines, putting placeholder strings from resources in place of empty
 * fields. getView reuses a recycled row when convertView is given, taking its ViewHolder from the
 * view's tag; otherwise it inflates a new row and stores a new holder as the tag. Every field is
 * rewritten on each call, so a recycled row keeps no text from its previous item. getItemId
 * returns the position, so ids only reflect list order.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGetAdvertPositionShow;
import com.melremex.mvm.utils.FormatStr;

import java.util.List;

/**
 * 优视需求列表适配器
 */
public class AdapterAdvertPositionShow extends BaseAdapter {

    private ViewHolder holder;
    private List<BeanGetAdvertPositionShow.DataBean.ListBean> list;

    /**
     * The activity argument is not kept; inflation, Glide and resource lookups all use the
     * parent's context instead.
     */
    public AdapterAdvertPositionShow(Activity activity, List<BeanGetAdvertPositionShow.DataBean.ListBean> list) {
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
        View view = convertView;
        // The tag is set only when a row is inflated here, so a non-null convertView is expected
        // to be one of this adapter's rows carrying a ViewHolder tag.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_advert_position, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BeanGetAdvertPositionShow.DataBean.ListBean data = list.get(position);
        holder.setPosition(position);
        String url = data.getCoverPicUrl();
        // Glide shows img_placeholder while the cover loads and img_load_error if the load fails.
        Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(holder.imageView);
        holder.name.setText(data.getMediumName());
        String defaultText = parent.getResources().getString(R.string.empty_string_default);
        String score = data.getScore();
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the score
        // placeholder rather than the general default text.
        if (TextUtils.isEmpty(score)) {
            score = parent.getResources().getString(R.string.empty_score_default);
        }
        holder.redText.setText(score);
        String mediumTypeCN = data.getMediumTypeCN();
        if (TextUtils.isEmpty(mediumTypeCN)) {
            mediumTypeCN = defaultText;
        }
        holder.text1.setText(mediumTypeCN);
        String putTime = data.getPutTime();
        if (TextUtils.isEmpty(putTime)) {
            putTime = defaultText;
        } else {
            // The date-type suffix is added only when a put time exists; a put time T becomes T, a
            // space, then the text FormatStr.getAdvertPositionTimeType gives for dateType.
            putTime = putTime + " " + FormatStr.getAdvertPositionTimeType(data.getDateType());
        }
        holder.text2.setText(putTime);

        String earlyPutTime = data.getEarlyPutTime();
        if (TextUtils.isEmpty(earlyPutTime)) {
            earlyPutTime = defaultText;
        }
        holder.text3.setText(earlyPutTime);

        // 出价
        String advertOffer = data.getAdvertOffer();
        // Formatting happens before the emptiness check, so the default text appears whenever
        // FormatStr.getMoney yields null or "", whatever the raw offer held.
        advertOffer = FormatStr.getMoney(advertOffer);
        if (TextUtils.isEmpty(advertOffer)) {
            advertOffer = defaultText;
        } else {
            // A formatted amount X becomes X followed by " 元/" and the time-type text, so the
            // price reads as an amount per period.
            advertOffer = advertOffer + " 元/" + FormatStr.getAdvertPositionTimeType(data.getDateType());
        }
        holder.text4.setText(advertOffer);

        // Missing shop names show the same default text as the other detail lines.
        String shopName = data.getShopName();
        if (TextUtils.isEmpty(shopName)) {
            shopName = defaultText;
        }
        holder.text5.setText(shopName);

        return view;
    }

    private class ViewHolder {

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            // Views are looked up once per inflated row and reused for every later bind of that
            // row.
            imageView = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.goods_name);
            redText = (TextView) view.findViewById(R.id.goods_data_red);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
            text3 = (TextView) view.findViewById(R.id.text3);
            text4 = (TextView) view.findViewById(R.id.text4);
            text5 = (TextView) view.findViewById(R.id.text5);
        }

        ImageView imageView;
        TextView name;//片名=优视名称
        TextView redText;//分数=优视评分
        TextView text1;//媒介分类=播放媒介
        TextView text2;//投放时间=投放日期
        TextView text3;//最早投放时间=最早投放时间
        TextView text4;//出价=投放预算/可接档期
        TextView text5;//店铺名称=店铺名称
    }
}
