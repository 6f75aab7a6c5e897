/*
 * Shows a list of author names in a RecyclerView, one inflated row per entry with the name bound
 * from each bean. Each row has a delete area that reports its row's position to an optional
 * listener registered through setOnItemClickListener. The holder remembers the position it was
 * last bound at, and the click handler sends that stored value rather than looking the row up
 * again, so the position only changes when the row is bound again.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanContentPublishRequest;

import java.util.List;

public class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up once the adapter is
     * notified.
     */
    private List<BeanContentPublishRequest.AuthorNameBean> data;
    private NameListAdapter.OnItemClickListener onItemClickListener;

    public NameListAdapter(List<BeanContentPublishRequest.AuthorNameBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public NameListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_publish_name_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NameListAdapter.ViewHolder holder, int position) {
        BeanContentPublishRequest.AuthorNameBean authorNameBean = data.get(position);
        // Stored so that the delete handler created in the constructor can report which row was
        // tapped; a reused holder gets its new position here.
        holder.setPosition(position);
        holder.text.setText(authorNameBean.getAuthorName());
    }

    public interface OnItemClickListener {
        void onDelete(int position);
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
            // The listener field is read when the tap happens, not when the row is built, so a
            // listener set after the rows exist still gets the taps; taps while it is null are
            // ignored.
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
}
