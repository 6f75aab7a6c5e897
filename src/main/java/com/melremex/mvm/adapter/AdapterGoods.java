/*
 * Binds a list of goods records to list rows. Each row is inflated from goods_item only when no
 * recycled view is supplied. Its child views are cached in a ViewHolder stored as the view's tag.
 * getView then fills the image through Glide and five text fields from the DataBean at that
 * position. The constructor keeps the caller's list itself, so rows reflect its current contents
 * whenever getView next runs.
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

import java.util.List;

public class AdapterGoods extends BaseAdapter {
    private List<DataBean> list;
    /**
     * Points at the holder of the row bound most recently; getView overwrites it on every call, so
     * it only means something within a single call.
     */
    private ViewHolder holder;

    /**
     * Keeps the caller's list reference without copying it, so getCount and getView read its size
     * and elements as they are at call time.
     */
    public AdapterGoods(Activity activity, List<DataBean> list) {
        this.list = list;
    }

    /**
     * One row's display strings; the extra payload of type T is reachable through getT and setT,
     * but getView reads only the string fields through the raw type.
     */
    public static final class DataBean<T> {
        private String imageUrl;
        private String name;
        private String dataCenter;
        private String dataLast;
        private String dataFirst;
        private String dataRed;
        private T t;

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

        public String getDataFirst() {
            return dataFirst;
        }

        public void setDataFirst(String dataFirst) {
            this.dataFirst = dataFirst;
        }

        public String getDataRed() {
            return dataRed;
        }

        public void setDataRed(String dataRed) {
            this.dataRed = dataRed;
        }

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

    }

    @Override
    public int getCount() {
        // The row count follows the backing list's current size.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no recycled row, inflate a new one (attachToRoot false, because the list attaches
        // it) and park its holder in the tag. Otherwise reuse the tag's holder, which avoids
        // repeating the findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DataBean data = list.get(position);
        holder.setPosition(position);
        String url = data.getImageUrl();
        // Glide binds the request to the reused ImageView and replaces any earlier request on it.
        // The placeholder shows while loading, so a recycled row does not keep the previous item's
        // picture, and the error drawable covers a failed load.
        Glide.with(parent.getContext())
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error)
                .into(holder.imageView);

        // Every text field is set on each bind, even to null values, so no text from the row's
        // previous item survives recycling.
        holder.name.setText(data.getName());
        holder.data_center.setText(data.getDataCenter());
        holder.data_last.setText(data.getDataLast());
        holder.data_red.setText(data.getDataRed());
        holder.data_first.setText(data.getDataFirst());
        return convertView;
    }

    /**
     * Caches the row's child views, which are looked up once in the constructor.
     */
    private class ViewHolder {
        ImageView imageView;
        TextView name, data_center, data_last, data_first, data_red;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.image);
            name = view.findViewById(R.id.goods_name);
            data_center = view.findViewById(R.id.goods_data_center);
            data_last = view.findViewById(R.id.goods_data_last);
            data_red = view.findViewById(R.id.goods_data_red);
            data_first = view.findViewById(R.id.goods_data_first);
        }
    }
}
