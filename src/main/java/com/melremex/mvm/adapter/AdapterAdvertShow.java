/*
 * Supplies a BaseAdapter that turns each advert bean into a row with a picture, a name, a score
 * and five detail lines. getView reuses a recycled row when convertView is given, reading its
 * ViewHolder from the tag; otherwise it inflates a new row and tags it with a new holder. Each
 * detail line prefers a localized field, falls back to the raw field where one exists, and finally
 * to a default string from resources. All fields are rewritten on each call, so recycled rows
 * carry nothing over from earlier items.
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
import com.melremex.mvm.bean.BeanGetAdvertShow;

import java.util.List;

/**
 * 广告列表适配器
 */
public class AdapterAdvertShow extends BaseAdapter {

    private ViewHolder holder;
    private List<BeanGetAdvertShow.DataBean.ListBean> list;

    /**
     * The activity argument is not kept; the parent's context serves inflation, image loading and
     * resources.
     */
    public AdapterAdvertShow(Activity activity, List<BeanGetAdvertShow.DataBean.ListBean> list) {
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
        // Rows are tagged only here, so a non-null convertView is expected to hold a ViewHolder
        // tag from this adapter.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_advert, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BeanGetAdvertShow.DataBean.ListBean data = list.get(position);
        holder.setPosition(position);
        String url = data.getAdvertPicUrl();
        // Glide shows img_placeholder during the load and img_load_error on failure.
        Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(holder.imageView);
        holder.name.setText(data.getAdvertName());
        String defaultText = parent.getResources().getString(R.string.empty_string_default);
        String score = data.getAdvertScore();
        // Both null and "" count as empty, and an empty score gets its own placeholder string
        // rather than the general default.
        if (TextUtils.isEmpty(score)) {
            score = parent.getResources().getString(R.string.empty_score_default);
        }
        holder.redText.setText(score);

        String budgetRange = data.getBudgetRange();
        // Budget range has no raw fallback field, so an empty value goes straight to the default
        // text.
        if (TextUtils.isEmpty(budgetRange)) {
            budgetRange = defaultText;
        }
        holder.text1.setText(budgetRange);

        // Three-step fallback: with an empty localized media value and a raw value "X", the row
        // shows "X"; only when both are empty does it show the default text.
        String expectMediaZh = data.getExpectMediaZh();
        if (TextUtils.isEmpty(expectMediaZh)) {
            expectMediaZh = data.getExpectMedia();
            if (TextUtils.isEmpty(expectMediaZh)) {
                expectMediaZh = defaultText;
            }
        }
        holder.text2.setText(expectMediaZh);

        // Same fallback order as the media line: localized type, then raw type, then default.
        String advertTypeZh = data.getAdvertTypeZh();
        if (TextUtils.isEmpty(advertTypeZh)) {
            advertTypeZh = data.getAdvertType();
            if (TextUtils.isEmpty(advertTypeZh)) {
                advertTypeZh = defaultText;
            }
        }
        holder.text3.setText(advertTypeZh);

        // Same fallback order again, applied to the purpose fields.
        String purposeTypeZh = data.getPurposeTypeZh();
        if (TextUtils.isEmpty(purposeTypeZh)) {
            purposeTypeZh = data.getPurposeType();
            if (TextUtils.isEmpty(purposeTypeZh)) {
                purposeTypeZh = defaultText;
            }
        }
        holder.text4.setText(purposeTypeZh);

        // The shop name has a single source and uses the default text when empty.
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
            // Views are found once per inflated row and reused on every later bind.
            imageView = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.goods_name);//广告名称=片名
            redText = (TextView) view.findViewById(R.id.goods_data_red);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
            text3 = (TextView) view.findViewById(R.id.text3);
            text4 = (TextView) view.findViewById(R.id.text4);
            text5 = (TextView) view.findViewById(R.id.text5);
        }

        ImageView imageView;
        TextView name;//广告名称=片名
        TextView redText;//分数=平均分
        TextView text1;//预算范围
        TextView text2;//投放媒介
        TextView text3;//广告类型
        TextView text4;//投放目的
        TextView text5;//店铺名称
    }
}
