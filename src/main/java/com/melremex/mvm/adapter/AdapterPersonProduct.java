/*
 * Binds an actor's production rows into a ListView and groups them under year headers. getView
 * reuses each row's ViewHolder through the view tag and takes the row's year from the part of its
 * show time before the first hyphen. It shows the header only when that year differs from the
 * previous row's year, so rows with the same year group together only if they sit next to each
 * other in the list. Stills are loaded with Picasso, and the text fields are filled from the bean.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanActorDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterPersonProduct extends BaseAdapter {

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

    private Activity activity;
    private List<BeanActorDetail.DataBean.ProductionTiterListBean.ListBean> list;
    /**
     * Holds the holder of the row bound last; getView reassigns it on every call, so it only means
     * something inside that call.
     */
    ViewHolder holder;

    public AdapterPersonProduct(Activity activity, List<BeanActorDetail.DataBean.ProductionTiterListBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row view is inflated and tagged with its holder only when ListView has none to
        // recycle, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_person_author, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        // Splitting on hyphens makes time[0] the year, e.g. "2018-05-01" gives "2018"; a show time
        // with no hyphen leaves the whole string in time[0].
        String[] time = list.get(position).getShowTime().split("-");
        // The first row always shows the header, since there is no previous row to compare with.
        if (position == 0) {
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.time.setText(time[0]);
        } else {
            String[] upTime = list.get(position - 1).getShowTime().split("-");
            // Example: a previous "2018-02-10" and a current "2018-05-01" share "2018", so the
            // header is hidden. Visibility is set in every branch because a recycled row may
            // arrive with the header in either state.
            if (time[0].equals(upTime[0])) {
                holder.timeLayout.setVisibility(View.GONE);
            } else {
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(time[0]);
            }
        }
        // Whichever branch ran, the header text ends up as the year (through Constant.isEmpty),
        // then 年, then the item's total count in parentheses.
        holder.time.setText(Constant.isEmpty(time[0]) + "年(" + list.get(position).getTotalNum() + ")");
        // Only stills URLs containing "http" are loaded. Otherwise any pending load is cancelled
        // and the image view is cleared.
        if (list.get(position).getStillsUrl().contains("http")) {
            Picasso.with(activity).load(list.get(position).getStillsUrl()).into(holder.pic);
        } else {
            Picasso.with(activity).cancelRequest(holder.pic);
            holder.pic.setImageDrawable(null);
        }
        holder.type.setText(Constant.isEmpty(list.get(position).getProductionTypeName()));
        holder.name.setText(Constant.isEmpty(list.get(position).getProductionName()));
        holder.goodsTime.setText(Constant.isEmpty(list.get(position).getShowTime()));
        // The role, director and lead-actor values are joined to their labels directly, without
        // going through Constant.isEmpty.
        holder.shiyan.setText("饰演：" + list.get(position).getPortrayRole());
        holder.daoyan.setText("导演：" + list.get(position).getDirectorName());
        holder.zhuyan.setText("主演：" + list.get(position).getPrortagonistName());
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        RelativeLayout layout;
        RelativeLayout timeLayout;
        TextView time;
        RoundedImageView pic;
        TextView type;
        TextView name;
        TextView goodsTime;
        TextView shiyan;
        TextView daoyan;
        TextView zhuyan;

        public ViewHolder(View view) {
            layout = view.findViewById(R.id.content_layout);
            timeLayout = view.findViewById(R.id.time_layout);
            time = view.findViewById(R.id.total_author);
            pic = view.findViewById(R.id.goods_pic);
            type = view.findViewById(R.id.type);
            name = view.findViewById(R.id.name);
            goodsTime = view.findViewById(R.id.goods_time);
            shiyan = view.findViewById(R.id.shiyan);
            daoyan = view.findViewById(R.id.daoyan);
            zhuyan = view.findViewById(R.id.zhuyan);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
        }
    }

}
