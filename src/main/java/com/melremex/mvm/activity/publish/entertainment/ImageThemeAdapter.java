/*
 * Renders each entry of a PublishImageThemeBean's data list as a titled tag whose colours follow
 * that entry's isSelect flag. getView recycles rows through a ViewHolder stored as the view's tag,
 * so findViewById runs only when a row is first inflated. The adapter reads the bean on every
 * bind, so callers that change isSelect must call notifyDataSetChanged before the colours update.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.publish.project.PublishImageThemeBean;

public class ImageThemeAdapter extends BaseAdapter {

    private PublishImageThemeBean bean;
    private Context context;

    public ImageThemeAdapter(PublishImageThemeBean bean, Context context) {
        this.bean = bean;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null bean yields no rows, so getView, which reads bean without a null check, is only
        // reached once bean is set.
        return bean != null ? bean.data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.item_script_version_type, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.setPosition(position);


        // Unselected entries get the white bordered background with black text, and selected ones
        // the red background with white text; both branches set both properties because a recycled
        // row would otherwise keep the other state's look.
        if (!bean.data.get(position).isSelect) {
            holder.name.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_black));
        } else {
            holder.name.setBackgroundResource(R.drawable.border_solid_red_red);
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }

        holder.name.setText("" + bean.data.get(position).paraName);


        return view;
    }

    ViewHolder holder;

    class ViewHolder implements View.OnClickListener {

        TextView name;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            name = itemView.findViewById(R.id.title);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }
}
