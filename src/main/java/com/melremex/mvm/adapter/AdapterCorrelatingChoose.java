/*
 * Shows a list of DataBean rows, each with an image, a name and three text values, and passes taps
 * on a row's button to a listener as that row's index. getView reuses row views through a
 * ViewHolder kept in the view tag, loads the image with Picasso and fills the texts from the bean.
 * The click handler reads the listener at tap time, so the listener can be set before or after
 * rows are built.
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

import java.util.List;

public class AdapterCorrelatingChoose extends BaseAdapter {
    private ViewHolder holder;
    private List<DataBean> list;
    private Activity activity;
    /**
     * May stay null; taps on row buttons are then ignored.
     */
    private OnClickListener mOnClickListener;

    public AdapterCorrelatingChoose(Activity activity, List<DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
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
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.adapter_item_correlating, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DataBean data = list.get(position);
        // Refreshing the position on every bind makes the button report the index of the row
        // currently shown, not the one the view was first made for.
        holder.setPosition(position);
        String url = data.getImageUrl();
        // A null or empty URL skips loading and clears the image. If loading fails, the
        // R.mipmap.pay_fail_pic image is shown.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(activity).load(url).error(R.mipmap.pay_fail_pic).into(holder.imageView);
        } else {
            // Cancelling first stops a load started for an earlier row from landing in this
            // recycled image view after it has been cleared.
            Picasso.with(activity).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        holder.name.setText(data.getName());
        holder.data_center.setText(data.getDataCenter());
        holder.data_last.setText(data.getDataLast());
        holder.data_red.setText(data.getDataRed());
        return view;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView name, data_center, data_last, data_top, data_red;
        View btn;

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.goods_name);
            data_center = (TextView) view.findViewById(R.id.goods_data_center);
            data_last = (TextView) view.findViewById(R.id.goods_data_last);
            data_top = (TextView) view.findViewById(R.id.goods_data_top);
            data_red = (TextView) view.findViewById(R.id.goods_data_red);
            btn = view.findViewById(R.id.selected_nothing_sure);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the listener at tap time, so one set after the rows were built still
                    // receives the click.
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(position);
                    }
                }
            });
        }

    }

    /**
     * Row model for this adapter. It holds four display strings plus a payload of any type T that
     * callers can attach and read back with getT; the adapter itself reads only the strings.
     */
    public static final class DataBean<T> {
        private String imageUrl;
        private String name;
        private String dataCenter;
        private String dataLast;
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

    /**
     * Receives the adapter position of the row whose button was tapped.
     */
    public interface OnClickListener {
        void onClick(int position);
    }
}
