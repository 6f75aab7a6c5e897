/*
 * Binds DataBean records into list rows with an image, a name, three data fields, a highlighted
 * field, an author, a theme and a type. getView reuses row views through a ViewHolder kept in the
 * view tag, then fills every field on each bind. This matters because a recycled view still holds
 * the previous row's values. Glide loads the image with a placeholder while loading and an error
 * drawable on failure. DataBean is a plain value holder with a generic extra payload that the
 * adapter never reads.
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

import java.util.List;

public class AdapterContent extends BaseAdapter {
    private List<DataBean> list;
    private ViewHolder holder;
    
    /**
     * The activity is not kept; getView takes its context from the parent view instead.
     */
    public AdapterContent(Activity activity, List<DataBean> list) {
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
        if (convertView == null) {
            // Inflates with the parent as layout parent but without attaching, so the row keeps
            // its layout parameters.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_content_item,parent,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DataBean data = list.get(position);
        holder.setPosition(position);

        String url = data.getImageUrl();
        // A recycled view gets the new row's URL here, and the placeholder shows until that image
        // arrives; a failed load shows the error drawable.
        Glide.with(parent.getContext())
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error)
                .into(holder.imageView);

        holder.name.setText(data.getName());
        holder.data_center.setText(data.getDataCenter());
        holder.data_first.setText(data.getDataFirst());
        holder.data_last.setText(data.getDataLast());
        holder.data_red.setText(data.getDataRed());
        holder.author.setText(data.getAuthor());
        // TextUtils.isEmpty is true for both null and "". INVISIBLE still keeps the theme's space
        // so rows stay aligned.
        if (TextUtils.isEmpty(data.getTheme())){
            holder.theme.setVisibility(View.INVISIBLE);
        } else {
            // Must be set again because a recycled view may have been hidden by an earlier row
            // with no theme.
            holder.theme.setVisibility(View.VISIBLE);
            holder.theme.setText(data.getTheme());
        }
        holder.type.setText(data.getType());
        // Recoloured black on every bind, so any colour set elsewhere on this view does not carry
        // over to other rows.
        holder.data_red.setTextColor(holder.data_red.getResources().getColor(R.color.text_black));

        
        return view;
    }

    private class ViewHolder {
        /**
         * Each field maps to a fixed view id in goods_content_item, and getView sets all of them
         * on each bind.
         */
        TextView name, data_center,data_last, data_first, data_red, author, theme, type;
        ImageView imageView;

        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        
        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.goods_name);
            data_center = (TextView) view.findViewById(R.id.goods_data_center);
            data_last = (TextView) view.findViewById(R.id.goods_data_last);
            data_first = (TextView) view.findViewById(R.id.goods_data_first);
            data_red = (TextView) view.findViewById(R.id.goods_data_red);
            author = (TextView) view.findViewById(R.id.author);
            theme = (TextView) view.findViewById(R.id.theme);
            type = (TextView) view.findViewById(R.id.type);
        }
        
    }

    /**
     * Value holder for one row; T only types the extra payload t, which getView does not use.
     */
    public static final class DataBean<T> {

        private String imageUrl;
        private String name;
        private String dataFirst;
        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDataFirst() {
            return dataFirst;
        }

        public void setDataFirst(String dataFirst) {
            this.dataFirst = dataFirst;
        }

        public String getDataCenter() {
            return dataCenter;
        }

        public void setDataCenter(String dataCenter) {
            this.dataCenter = dataCenter;
        }

        public String getDataLast() {
            return dataLast;
        }

        public void setDataLast(String dataLast) {
            this.dataLast = dataLast;
        }

        public String getDataRed() {
            return dataRed;
        }

        public void setDataRed(String dataRed) {
            this.dataRed = dataRed;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        /**
         * These fields are declared after their accessors, but they still back the getters above.
         */
        private String dataCenter;
        private String dataLast;
        private String dataRed;
        private String theme;
        private String type;
        private String author;
        /**
         * Optional payload the caller can attach to a row, read back only through getT.
         */
        private T t;

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }
    }
}
