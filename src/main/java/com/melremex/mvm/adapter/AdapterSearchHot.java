/*
 * Shows a ranked list of hot search terms, each with a 1-based rank number on a colored badge and
 * the term text. The badge color depends only on the row position. Tapping a row reports the term
 * through onItemClickListen, then opens SearchResultsActivity with the term under "keyWord" using
 * startActivityForResult. setLists replaces the list and refreshes. getCount and getItem treat an
 * unset list as empty, and setListener must be called before any tap.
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

import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.SearchResultsActivity;

import java.util.List;

public class AdapterSearchHot extends BaseAdapter {
    private onItemClick listener;
    private Activity context;
    private List<String> list;
    /**
     * Overwritten on each getView call; it only ever refers to the row currently being built.
     */
    ViewHolder holder;

    public AdapterSearchHot(Activity activity) {
        this.context = activity;
    }

    public void setLists(List<String> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list != null ? list.get(i) : "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // Inflates only when no recycled row is offered. Otherwise it reuses the view and the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_hot_search, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view=convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Position 0 gets red, 1 orange, 2 yellow, and 3 or more gray. Every branch sets a
        // background, so recycled rows never keep the previous color.
        if (position == 0) {
            holder.rl_num.setBackground(context.getResources().getDrawable(R.drawable.border_solid_red_2));
        } else if (1 == position) {
            holder.rl_num.setBackground(context.getResources().getDrawable(R.drawable.border_solid_orange_2));
        } else if (2 == position) {
            holder.rl_num.setBackground(context.getResources().getDrawable(R.drawable.border_solid_yellow_2));
        } else {
            holder.rl_num.setBackground(context.getResources().getDrawable(R.drawable.border_solid_gray_2));
        }
        // Shows a 1-based rank, e.g. position 4 shows "5"; appending "" keeps it out of the
        // setText(int) resource overload.
        holder.tv_number.setText((position + 1) + "");
        holder.tv_content.setText(list.get(position));
        // A new listener is installed on each call and captures the final position, so reused rows
        // report their current term.
        holder.rl_search_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The term is reported before the activity starts. If setListener was never
                // called, this throws NullPointerException.
                listener.onItemClickListen(list.get(position));
                Intent intent = new Intent(context, SearchResultsActivity.class);
                intent.putExtra("keyWord",list.get(position));
                // Request code 0 routes the result to this activity's onActivityResult.
                context.startActivityForResult(intent, 0);
            }
        });
        return view;
    }

    public void setListener(onItemClick listener) {
        this.listener = listener;
    }

    public interface onItemClick {
        void onItemClickListen(String key);
    }

    class ViewHolder {
        private TextView tv_number, tv_content;
        private RelativeLayout rl_num, rl_search_hot;

        public ViewHolder(View view) {
            tv_number = view.findViewById(R.id.tv_number);
            tv_content = view.findViewById(R.id.tv_content);
            rl_num = view.findViewById(R.id.rl_num);
            rl_search_hot = view.findViewById(R.id.rl_search_hot);
        }
    }
}
