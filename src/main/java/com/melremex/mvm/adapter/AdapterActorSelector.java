/*
 * Shows one of two category lists in an AdapterView, chosen by the type string. When type equals
 * 演艺经纪, every count, item, bind and click reads listActor; otherwise they read listContent. The
 * other list is never read. getView recycles rows by keeping a ViewHolder in each row's tag and
 * binds a name and a picture. The holder's click handler opens SearchActorActivity with the
 * category id and name, or SearchContentActivity with the content type id and name.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.SearchActorActivity;
import com.melremex.mvm.activity.home.SearchContentActivity;
import com.melremex.mvm.bean.BeanActorContentSelect;
import com.melremex.mvm.bean.BeanActorSelector;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterActorSelector extends BaseAdapter {
    /**
     * Refers only to the holder of the row bound most recently; each row keeps its own holder in
     * its tag, and that per-row holder's click handler is the one that runs.
     */
    ViewHolder holder;
    private Activity activity;
    private List<BeanActorSelector.DataBean> listActor;
    private List<BeanActorContentSelect.DataBean.ListBean> listContent;
    private String type;        //标题，为演艺经纪时显示艺人分类，否则显示内容分类

    /**
     * type must be non-null, because every method calls type.equals on it.
     */
    public AdapterActorSelector(Activity activity, List<BeanActorSelector.DataBean> listActor, List<BeanActorContentSelect.DataBean.ListBean> listContent, String type) {
        this.activity = activity;
        this.listActor = listActor;
        this.listContent = listContent;
        this.type = type;
    }

    @Override
    public int getCount() {
        // With type 演艺经纪 and 5 actor categories, getCount returns 5 whatever listContent holds.
        return type.equals("演艺经纪") ? listActor.size() : listContent.size();
    }

    @Override
    public Object getItem(int position) {
        return type.equals("演艺经纪") ? listActor.get(position) : listContent.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the bean, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_actor_selector, parent, false);
            // A new row gets its own holder stored as the tag, so a recycled view reuses both the
            // view lookups and the click listener.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Updating the position on every bind keeps a recycled holder's click pointing at the row
        // it now shows.
        holder.setPosition(position);

        if (type.equals("演艺经纪")) {
            holder.name.setText(listActor.get(position).getCategoryName());
            // An empty result from Constant.isEmpty skips the load and clears the view, so a
            // recycled row does not keep the previous category's picture.
            if (!Constant.isEmpty(listActor.get(position).getUrl()).equals("")) {
                Glide.with(activity).load(listActor.get(position).getUrl()).into(holder.pic);
            } else {
                Glide.clear(holder.pic);
            }
        } else {
            holder.name.setText(listContent.get(position).getParaName());
            if (!Constant.isEmpty(listContent.get(position).getPicUrl()).equals("")) {
                Glide.with(activity).load(listContent.get(position).getPicUrl()).into(holder.pic);
            } else {
                Glide.clear(holder.pic);
            }
        }
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        LinearLayout layout;
        TextView name;
        ImageView pic;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.item_layout);
            name = (TextView) view.findViewById(R.id.name);
            pic = (ImageView) view.findViewById(R.id.pic);

            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    // The target activity is set after construction because it depends on type;
                    // both branches read the bean at the holder's last bound position.
                    Intent intent = new Intent();
                    if (type.equals("演艺经纪")) {
                        BeanActorSelector.DataBean actorBean = listActor.get(position);
                        intent.setClass(activity, SearchActorActivity.class);
                        intent.putExtra("categoryId", actorBean.getCategoryId());
                        intent.putExtra("categoryName", actorBean.getCategoryName());
                    } else {
                        BeanActorContentSelect.DataBean.ListBean contentBean = listContent.get(position);
                        intent.setClass(activity, SearchContentActivity.class);
                        intent.putExtra("content_type", contentBean.getParaId());
                        intent.putExtra("content_type_name", contentBean.getParaName());
                    }

                    activity.startActivity(intent);
                    break;
            }
        }
    }
}
