/*
 * Shows a list of actor name entries as one text row each and reports taps on a row's delete area
 * to an outside listener. Binding stores the row's adapter position in its holder. The click
 * handler, created once per holder, sends that stored position to onDelete. The listener therefore
 * receives the position the row was last bound to.
 */
package com.melremex.mvm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanContentPublishRequest;

import java.util.List;

public class MovieNameListAdapter extends RecyclerView.Adapter<MovieNameListAdapter.ViewHolder> {
    /**
     * Kept as the caller's own list, so getItemCount and binding always read its current contents.
     */
    private List<BeanContentPublishRequest.ActorNameBean> data;

    public MovieNameListAdapter(List<BeanContentPublishRequest.ActorNameBean> data) {
        this.data = data;
    }

    /**
     * May stay null, in which case delete taps are ignored. It is read at click time, so setting
     * it after rows exist still affects them.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_publish_name_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanContentPublishRequest.ActorNameBean data = this.data.get(position);
        // Must be refreshed on every bind, because a recycled holder would otherwise report the
        // position of the entry it showed before.
        holder.setPosition(position);
        holder.text.setText(data.getActorName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private View delete;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            delete = itemView.findViewById(R.id.delete_layout);
            // Registered once per holder rather than per bind, which is why the handler reads the
            // position field instead of a captured value.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelete(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onDelete(int position);
    }
}
