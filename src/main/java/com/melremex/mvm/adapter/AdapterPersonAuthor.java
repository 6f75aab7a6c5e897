/*
 * Lists a person's works, showing at most two rows, each with a year header, still image, type,
 * name, show time, role, director and lead actors. Rows are grouped by the part of showTime before
 * the first "-": the header appears on the first row, and on any row whose year differs from the
 * row above. Tapping a row's content area opens actor, film or novel details, depending on the
 * item's source code.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.bean.BeanActorDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class AdapterPersonAuthor extends BaseAdapter {
    private Activity activity;
    /**
     * The year header compares each item only with the one before it, so grouping holds only when
     * items of the same year are next to each other.
     */
    private List<BeanActorDetail.DataBean.ProductionTiterListBean.ListBean> list;
    ViewHolder holder;

    public AdapterPersonAuthor(Activity activity, List<BeanActorDetail.DataBean.ProductionTiterListBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Caps the list at two rows: a size of 5 gives 2, a size of 1 gives 1 and a size of 0
        // gives 0.
        return list.size() <= 2 ? list.size() : 2;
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
            view = LayoutInflater.from(activity).inflate(R.layout.item_person_author, parent, false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        // time[0] is the text before the first "-", taken as the year; if showTime has no "-", it
        // is the whole string. showTime must be non-null.
        String[] time = list.get(position).getShowTime().split("-");
        if (position == 0) {
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.time.setText(time[0]);
        } else {
            // The previous item's year is recomputed here, so a row hides its header when it
            // shares the year of the row above it.
            String[] upTime = list.get(position - 1).getShowTime().split("-");
            if (time[0].equals(upTime[0])) {
                holder.timeLayout.setVisibility(View.GONE);
            } else {
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(time[0]);
            }
        }
        // The header ends up as "<year>年(<totalNum>部)", replacing the text set above; for example,
        // year "2019" with totalNum 3 gives "2019年(3部)".
        holder.time.setText(Constant.isEmpty(time[0]) + "年(" + list.get(position).getTotalNum() + "部)");

        // Only URLs containing "http" are loaded. Otherwise any pending Picasso request for this
        // recycled image view is cancelled and the image cleared, so an earlier row's picture
        // cannot appear here. getStillsUrl must be non-null.
        if (list.get(position).getStillsUrl().contains("http")) {
            Picasso.with(activity).load(list.get(position).getStillsUrl())
                    .into(holder.pic);
        } else {
            Picasso.with(activity).cancelRequest(holder.pic);
            holder.pic.setImageDrawable(null);
        }
        holder.type.setText(Constant.isEmpty(list.get(position).getProductionTypeName()));
        holder.name.setText(Constant.isEmpty(list.get(position).getProductionName()));
        holder.goodsTime.setText(Constant.isEmpty(list.get(position).getShowTime()));
        // INVISIBLE rather than GONE keeps the role line's space, so the lines below stay in
        // place.
        if (Constant.isEmpty(list.get(position).getPortrayRole()).equals("")) {
            holder.shiyan.setVisibility(View.INVISIBLE);
        } else {
            holder.shiyan.setVisibility(View.VISIBLE);
            holder.shiyan.setText("饰演：" + list.get(position).getPortrayRole());
        }
        holder.daoyan.setText("导演：" + list.get(position).getDirectorName());
        holder.zhuyan.setText("主演：" + list.get(position).getPrortagonistName());

        return view;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        RelativeLayout timeLayout;
        RelativeLayout layout;
        TextView time;
        RoundedImageView pic;
        TextView type;
        TextView name;
        TextView goodsTime;
        TextView shiyan;
        TextView daoyan;
        TextView zhuyan;

        /**
         * Updated on every bind so that onClick acts on the item this recycled row currently
         * shows.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (RelativeLayout) view.findViewById(R.id.content_layout);
            timeLayout = (RelativeLayout) view.findViewById(R.id.time_layout);
            time = (TextView) view.findViewById(R.id.total_author);
            pic = (RoundedImageView) view.findViewById(R.id.goods_pic);
            type = (TextView) view.findViewById(R.id.type);
            name = (TextView) view.findViewById(R.id.name);
            goodsTime = (TextView) view.findViewById(R.id.goods_time);
            shiyan = (TextView) view.findViewById(R.id.shiyan);
            daoyan = (TextView) view.findViewById(R.id.daoyan);
            zhuyan = (TextView) view.findViewById(R.id.zhuyan);


            // Only the content area is clickable, and the holder itself handles the click using
            // its stored position.
            layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.content_layout:
                    Intent i = new Intent();
                    // Source "01" opens actor details with the personnel id, "02" opens film
                    // details with the production id, and "03" opens novel details with the
                    // production id; all three pass fromAct "3011".
                    if (list.get(position).getSource().equals("01")) {//演员
                        i.setClass(activity, ActorDetailsActivity.class);
                        i.putExtra("personnelId", list.get(position).getPersonnelId());
                        i.putExtra("fromAct", "3011");
                    } else if (list.get(position).getSource().equals("02")) {//影视
                        i.setClass(activity, GoodsDetailsActivity.class);
                        i.putExtra("productId", list.get(position).getProductionId());
                        i.putExtra("klokVedio", "vedio");
                        i.putExtra("fromAct", "3011");

                    } else if (list.get(position).getSource().equals("03")) {//小说
                        i.setClass(activity, NovelDetailsActivity.class);
                        i.putExtra("worksId", list.get(position).getProductionId());
                        i.putExtra("fromAct", "3011");
                    }
                    // For any other source no class is set, so the component stays null and
                    // nothing is started.
                    if (i.getComponent() != null) {
                        activity.startActivity(i);
                    }
                    break;
            }
        }
    }


}
