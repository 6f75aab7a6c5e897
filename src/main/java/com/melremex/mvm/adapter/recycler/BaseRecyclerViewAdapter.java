/*
 * Inflates the same layoutResId for every row. On each bind it stores the position as the row's
 * tag, installs the adapter itself as the click listener, and passes the item to the subclass's
 * convert. onClick reads the tag back and forwards it with the view to OnItemClickListener.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：子类只需在 convert 中绑定数据。
 * 每个条目的 itemView 以位置为 tag，点击时回调 OnItemClickListener。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> implements View.OnClickListener {
    private int layoutResId;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<T> data;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    protected abstract void convert(BaseRecyclerViewHolder holder, T item);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // This is the position at bind time, and it changes only when the row is bound again.
        holder.itemView.setTag(position);
        // One listener object, the adapter itself, is shared by all rows.
        holder.itemView.setOnClickListener(this);
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // A null tag, or one that convert replaced with a non-Integer, makes the click do nothing.
        if (onItemClickListener != null && tag instanceof Integer) {
            onItemClickListener.onItemClick(view, (Integer) tag);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
