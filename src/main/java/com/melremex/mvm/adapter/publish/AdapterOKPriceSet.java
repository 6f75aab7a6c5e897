/*
 * Shows the prices set so far in rows of the shared publish-price layout, with that layout's name
 * and edit fields hidden. Tapping a row's delete label removes it. After addLists the adapter
 * works on the caller's list itself, so deletions are visible to whoever passed it.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.TenParaBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡拉OK已设置的价格：制式、购买方式、价格，可删除
 * 每行的para1为制式名称，para3为购买方式名称，para5为价格
 */
public class AdapterOKPriceSet extends RecyclerView.Adapter<AdapterOKPriceSet.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list so getItemCount works before addLists is called.
     */
    private List<TenParaBeen> list = new ArrayList<>();

    public AdapterOKPriceSet(Context context) {
        this.context = context;
    }

    /**
     * 显示调用方的列表本身，删除一行也从该列表中删除
     */
    public void addLists(List<TenParaBeen> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_setprice, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TenParaBeen bean = list.get(position);
        holder.zhishi.setText(bean.getPara1());
        holder.buyType.setText(bean.getPara3());
        // The price is shown with the yuan unit appended.
        holder.price.setText(bean.getPara5() + "元");
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current position at click time. If earlier
                // rows were deleted since binding, the tapped row is still the one removed.
                list.remove(holder.getAdapterPosition());
                // A full refresh rebinds every row, so the remaining rows' listeners and positions
                // stay current.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView zhishi, buyType, price, delete;

        ViewHolder(View view) {
            super(view);
            // The item layout is shared with other lists, and these two fields are hidden here.
            view.findViewById(R.id.goods_name).setVisibility(View.GONE);
            view.findViewById(R.id.goods_edit).setVisibility(View.GONE);
            zhishi = (TextView) view.findViewById(R.id.goods_zhishi);
            buyType = (TextView) view.findViewById(R.id.goods_buyType);
            price = (TextView) view.findViewById(R.id.goods_univalent);
            delete = (TextView) view.findViewById(R.id.goods_delete);
        }
    }
}
