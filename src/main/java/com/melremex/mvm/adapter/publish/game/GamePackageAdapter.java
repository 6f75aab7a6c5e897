/*
 * Lists game packages with their system type and tracking number. The adapter never removes rows
 * itself: a delete tap only passes the row's current position to the OnItemClickListener. Changing
 * the list and refreshing are left to that listener.
 */
package com.melremex.mvm.adapter.publish.game;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest;

import java.util.List;

/**
 * 游戏包（物流寄送）：系统类型和运单号，点删除上报该行位置
 */
public class GamePackageAdapter extends RecyclerView.Adapter<GamePackageAdapter.ViewHolder> {

    /**
     * Optional. While it is null, delete taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * The caller's list, held directly, so the listener removes from this same list and then
     * notifies the adapter.
     */
    private List<BeanGamePublishRequest.GamePackageStringBean> data;

    public GamePackageAdapter(List<BeanGamePublishRequest.GamePackageStringBean> data) {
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BeanGamePublishRequest.GamePackageStringBean bean = data.get(position);
        holder.system.setText(bean.getSystemType());
        holder.trackNum.setText("运单号：" + bean.getTrackNum());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the reported position reflects
                    // changes made since the row was bound.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView system, trackNum, delete;

        ViewHolder(View view) {
            super(view);
            system = (TextView) view.findViewById(R.id.package_system);
            trackNum = (TextView) view.findViewById(R.id.package_track_num);
            delete = (TextView) view.findViewById(R.id.package_delete);
        }
    }
}
