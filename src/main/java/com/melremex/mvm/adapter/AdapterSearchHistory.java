/*
 * Backs a list view of search history strings with optional-list handling: a missing list counts
 * as empty. setLists swaps in a new list reference and refreshes. clearLists empties the current
 * list in place, which also empties the caller's list object. Each row has a delete area that
 * passes its position to onItemClick. It also has a history area that calls fillingEd, then opens
 * SearchResultsActivity with the term under "keyWord". setOnItemClick must be called before any
 * tap, since both areas call the listener directly.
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

public class AdapterSearchHistory extends BaseAdapter {
    private OnItemClickListeners listeners;
    private Activity context;
    private List<String> list;
    /**
     * Reassigned on every getView call and used only within it, so it always holds the holder of
     * the row being built.
     */
    ViewHolder holder;

    public AdapterSearchHistory(Activity activity) {
        this.context = activity;
    }

    public void setLists(List<String> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    public void clearLists() {
        // Calling this before setLists throws NullPointerException, because list is still null.
        list.clear();
        notifyDataSetChanged();
    }

    public List<String> getLists() {
        return list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns "" only when no list is set; an index outside a set list still throws.
        return list != null ? list.get(i) : "";
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift when entries are removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View  view;
        // A new layout is inflated only when there is no recycled view. Reused views bring their
        // ViewHolder back through the tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_history_search, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view=convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_left.setText(list.get(position));
        // Fresh listeners replace the old ones on every call. Each captures the final position, so
        // a recycled row reports its current entry.
        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listeners.onItemClick(position);
            }
        });
        holder.rl_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the activity starts, so the caller can fill the search
                // field with the term first.
                listeners.fillingEd(position);
                Intent intent = new Intent(context, SearchResultsActivity.class);
                intent.putExtra("keyWord",list.get(position));
                // Request code 0 sends the result back to this activity's onActivityResult.
                context.startActivityForResult(intent, 0);
            }
        });
        return view;
    }

    public void setOnItemClick(OnItemClickListeners listeners) {
        this.listeners = listeners;
    }

    public interface OnItemClickListeners {
        void onItemClick(int position);// 删除记录

        void fillingEd(int position);// 填充
    }

    class ViewHolder {
        private TextView tv_left;
        private RelativeLayout rl_delete,rl_history;

        public ViewHolder(View view) {
            tv_left = view.findViewById(R.id.tv_left);
            rl_delete = view.findViewById(R.id.rl_delete);
            rl_history=view.findViewById(R.id.rl_history);
        }
    }

}
