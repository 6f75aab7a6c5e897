/*
 * Lists the price options of a game publish request, one row each. Each row turns the option's
 * income-model code into a label and shows its formatted price with a matching unit. Taps on a
 * row's third text view pass that row's position to the registered OnItemClickListener, if one is
 * set. The list is held by reference, so changes the caller makes show only after the adapter is
 * notified.
 */
package com.melremex.mvm.adapter.publish.game;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest;
import com.melremex.mvm.utils.FormatStr;

import java.util.List;

public class GameSellListAdapter extends RecyclerView.Adapter<GameSellListAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    private List<BeanGamePublishRequest.GamePriceStringBean> data;

    public GameSellListAdapter(List<BeanGamePublishRequest.GamePriceStringBean> data) {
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
    public GameSellListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_game_sell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameSellListAdapter.ViewHolder holder, int position) {
        BeanGamePublishRequest.GamePriceStringBean bean = data.get(position);
        holder.setPosition(position);

        String incomeModel = bean.getIncomeModel();
        // An unrecognised incomeModel leaves the label empty and shows the formatted price with no
        // unit.
        String text1 = "";
        String text2 = bean.getPrice();
        // Every branch below wraps this formatted value rather than the raw price.
        text2 = FormatStr.getMoney(text2);

        if ("09001".equals(incomeModel)) {// 次数
            text1 = "　次数　";
            text2 = " " + text2 + " 元/次";
        } else if ("09002".equals(incomeModel)) {// 时段
            text1 = "　时段　";
            text2 = " " + text2 + " 元/天";
        } else if ("09003".equals(incomeModel)) {// 分账
            text1 = "　分账　";
            // This branch adds no leading space. If getMoney returns "30", this row reads "30 %",
            // while the per-use branch would read " 30 元/次".
            text2 = text2 + " %";
        } else if ("09004".equals(incomeModel)) {// 买断
            text1 = "　买断　";
            text2 = " " + text2 + " 元";
        }

        holder.text1.setText(text1);
        holder.text2.setText(text2);
        // The divider is hidden only under the last row: with 3 items, rows 0 and 1 show it and
        // row 2 does not. INVISIBLE keeps the row's height unchanged.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView text1;
        private TextView text2;
        private TextView text3;
        private View line;
        /**
         * Set on each bind because the holder is reused for other rows; the click listener reads
         * it at tap time.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(R.id.text1);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            text3 = (TextView) itemView.findViewById(R.id.text3);
            line = itemView.findViewById(R.id.line);

            // Only the third text view reports clicks. The listener field is checked when tapped,
            // so it may be set after holders are created.
            text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
