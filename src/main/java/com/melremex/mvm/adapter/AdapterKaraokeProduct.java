/*
 * Fills each row of item_home_karaoke with one product: a picture, the name, a score and seven
 * more text fields. getView reuses row views through a ViewHolder stored in the view tag, then
 * binds the bean at that position. Every missing or empty value except the name is replaced with a
 * string resource, so those fields are never blank. The score falls back to empty_score_default,
 * and the rest fall back to empty_string_default.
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
import com.melremex.mvm.bean.BeanChangeType;

import java.util.List;

public class AdapterKaraokeProduct extends BaseAdapter{
    /**
     * Holder of the row being bound; only meaningful during a getView call.
     */
    private ViewHolder holder;
    /**
     * Must not be null, since count and binding index straight into it.
     */
    private List<BeanChangeType.DataBean.ResultDataBean> list;

    /**
     * Only the list is kept; getView takes its context and resources from the parent ViewGroup.
     */
    public AdapterKaraokeProduct( Activity activity,  List<BeanChangeType.DataBean.ResultDataBean> list) {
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_karaoke, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final BeanChangeType.DataBean.ResultDataBean data = list.get(i);
        holder.setPosition(i);
        String url = data.getProductPicUrl();
        // Glide shows the placeholder until the picture arrives and the error drawable if loading
        // fails. Loading into the holder's ImageView replaces any earlier request on that view, so
        // a recycled row does not show the previous product's picture.
        Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(holder.imageView);
        holder.name.setText(data.getProductName());

        String productScore = data.getProductScore();
        // TextUtils.isEmpty treats both null and "" as missing, so either one shows the score
        // default; the name above is set with no default.
        if (TextUtils.isEmpty(productScore)) {
            productScore = parent.getResources().getString(R.string.empty_score_default);
        }
        holder.redText.setText(productScore);

        // Looked up once per bind and shared by the seven fields below; for example, an empty
        // actor and a null area both show this same text.
        String defaultText = parent.getResources().getString(R.string.empty_string_default);
        String productTitle = data.getProductTitle();
        if (TextUtils.isEmpty(productTitle)) {
            productTitle = defaultText;
        }
        holder.text1.setText(productTitle);

        String productActor = data.getProductActor();
        if (TextUtils.isEmpty(productActor)) {
            productActor = defaultText;
        }
        holder.text2.setText(productActor);

        String productArea = data.getProductArea();
        if (TextUtils.isEmpty(productArea)) {
            productArea = defaultText;
        }
        holder.text2Right.setText(productArea);

        String mvCategory = data.getMvCategory();
        if (TextUtils.isEmpty(mvCategory)) {
            mvCategory = defaultText;
        }
        holder.text3.setText(mvCategory);

        String language = data.getLanguage();
        if (TextUtils.isEmpty(language)) {
            language = defaultText;
        }
        holder.text3Right.setText(language);

        String productTypes = data.getProductTypes();
        if (TextUtils.isEmpty(productTypes)) {
            productTypes = defaultText;
        }
        holder.text4.setText(productTypes);

        String shopName = data.getShopName();
        if (TextUtils.isEmpty(shopName)) {
            shopName = defaultText;
        }
        holder.text5.setText(shopName);

        return view;
    }

    private class ViewHolder {
        int position;
        ImageView imageView;
        TextView name;
        TextView redText;
        TextView text1;
        TextView text2;
        TextView text2Right;
        TextView text3;
        TextView text3Right;
        TextView text4;
        TextView text5;
        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View v) {
            imageView = (ImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.goods_name);
            redText = (TextView) v.findViewById(R.id.goods_data_red);
            text1 = (TextView) v.findViewById(R.id.text1);
            text2 = (TextView) v.findViewById(R.id.text2);
            text2Right = (TextView) v.findViewById(R.id.text2_right);
            text3 = (TextView) v.findViewById(R.id.text3);
            text3Right = (TextView) v.findViewById(R.id.text3_right);
            text4 = (TextView) v.findViewById(R.id.text4);
            text5 = (TextView) v.findViewById(R.id.text5);
        }
    }
}
