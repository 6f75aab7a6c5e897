/*
 * Shows a row of project detail titles in a RecyclerView, of which one can be selected. Tapping a
 * title clears the state flag on every BeanProjectDetailTitle, sets it on the tapped one, reports
 * that title to the SetLayoutPosition listener and redraws. When the type string is "2", each item
 * is sized to a quarter of the screen width.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanProjectDetailTitle;

import java.util.List;

public class AdapterProjectActorDetails extends RecyclerView.Adapter<AdapterProjectActorDetails.YSViewHolder> {
    private Activity activity;
    private List<BeanProjectDetailTitle> listTitle;
    private String type;

    public AdapterProjectActorDetails(Activity activity, List<BeanProjectDetailTitle> listTitle, String type) {
        this.activity = activity;
        this.listTitle = listTitle;
        this.type = type;
    }

    @Override
    public YSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.test, parent, false);
        return new YSViewHolder(view);
    }

    public class YSViewHolder extends RecyclerView.ViewHolder {

        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        TextView title;
        RelativeLayout itemLayout;

        public YSViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            title = itemView.findViewById(R.id.tv_test);
            // The listener is set once per holder, so it depends on the position refreshed in
            // onBindViewHolder to pick the tapped entry.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < listTitle.size(); i++) {
                        listTitle.get(i).setState(false);
                    }
                    listTitle.get(position).setState(true);
                    // setLayoutPosition is called with no null check, so setSetLayoutPosition must
                    // be called before the first tap.
                    setLayoutPosition.layoutPosition(listTitle.get(position).getTitle());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(YSViewHolder holder, int position) {
        holder.setPosition(position);
        holder.title.setText(listTitle.get(position).getTitle());
        // type must not be null, since equals is called on it.
        if (type.equals("2")) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Integer division: a 1080-pixel-wide display gives each item 1080 / 4 = 270 pixels,
            // and a 1081-pixel one also gives 270; the height wraps the content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dm.widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemLayout.setLayoutParams(layoutParams);
        }


    }

    @Override
    public int getItemCount() {
        return listTitle.size();
    }

    public interface SetLayoutPosition {
        void layoutPosition(String titleStr);
    }

    public SetLayoutPosition setLayoutPosition;

    public void setSetLayoutPosition(SetLayoutPosition setLayoutPosition) {
        this.setLayoutPosition = setLayoutPosition;
    }
}
