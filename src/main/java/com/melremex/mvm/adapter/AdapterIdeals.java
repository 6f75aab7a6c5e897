/*
 * Fills a ListView with idea entries; each row shows a cover image, title, author, content text,
 * score and a free-or-paid badge. Rows are recycled through a ViewHolder stored as the view tag,
 * and the holder most recently used is also kept in the holder field.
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

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanWantNovelHome;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterIdeals extends BaseAdapter {

    private Activity activity;
    private List<BeanWantNovelHome.DataBean.ListBean> list;
    /**
     * Overwritten on every getView call, so it refers only to the row currently being bound.
     */
    private ViewHolder holder;

    public AdapterIdeals(Activity activity, List<BeanWantNovelHome.DataBean.ListBean> list) {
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
        // Row ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching, so the layout's parameters apply while
            // the ListView adds the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.ideals_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row gives back the holder created when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        BeanWantNovelHome.DataBean.ListBean listBean = list.get(position);
        // Records on the holder which row index it currently displays.
        holder.setPosition(position);
        // An empty or null picture link loads the bundled default image directly. Otherwise the
        // default image serves as a placeholder until the remote picture arrives.
        if (TextUtils.isEmpty(listBean.getIdeaPic())) {
            Picasso.with(activity).load(R.mipmap.idea_defual_pic).
                    into(holder.mImage);
        } else {
            Picasso.with(activity).load(listBean.getIdeaPic()).placeholder(R.mipmap.idea_defual_pic).
                    into(holder.mImage);
        }
        holder.mGoods_name.setText(listBean.getIdeaTitle());                 //文章标题
        holder.mAuthor.setText(listBean.getIdeaUser());
        holder.mData_center.setText(listBean.getIdeaContent());
        holder.tv_score.setText(listBean.getScore());
        // An isFree value of exactly "0" gives the free label on the btn_bg colour. Any other
        // value, for example "1", gives the paid label on text_blue.
        if (listBean.getIsFree().equals("0")) {
            holder.mGoods_data_red.setText("免费");
            holder.mGoods_data_red.setBackgroundColor(activity.getResources().getColor(R.color.btn_bg));
        } else {
            holder.mGoods_data_red.setText("付费");
            holder.mGoods_data_red.setBackgroundColor(activity.getResources().getColor(R.color.text_blue));
        }
        return convertView;
    }

    /**
     * Finds the row's child views once per inflated layout, so recycled rows skip the lookups.
     */
    private class ViewHolder {
        private RoundedImageView mImage;
        int position;
        private TextView mGoods_data_red;
        private TextView mGoods_name;
        private ImageView mAuthor_img;
        private TextView mAuthor;
        private TextView mType;
        private TextView mTheme;
        private TextView mGoods_data_center;
        private TextView mData_center;
        private TextView tv_score;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            mImage = (RoundedImageView) view.findViewById(R.id.image);
            mGoods_data_red = (TextView) view.findViewById(R.id.goods_data_red);
            mGoods_name = (TextView) view.findViewById(R.id.goods_name);
            mAuthor_img = (ImageView) view.findViewById(R.id.author_img);
            mAuthor = (TextView) view.findViewById(R.id.author);
            mType = (TextView) view.findViewById(R.id.type);
            mTheme = (TextView) view.findViewById(R.id.theme);
            mGoods_data_center = (TextView) view.findViewById(R.id.goods_data_center);
            mData_center = (TextView) view.findViewById(R.id.data_center);
            tv_score = (TextView) view.findViewById(R.id.tv_score);
        }
    }
}
