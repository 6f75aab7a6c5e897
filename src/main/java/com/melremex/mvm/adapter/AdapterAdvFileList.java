/*
 * Binds a list of TenParaBeen rows into a RecyclerView. Row 0 is a header that shows its raw
 * fields plus tv6; every later row shows its own index, a formatted duration and a delete action.
 * setListS swaps in the data and redraws every row. Taps go back to the owner through the
 * ClickListener given to setClickButtonListener, which must be set before any tap because both the
 * "查看" link and the delete button call it directly. Each ViewHolder keeps the position it last
 * bound, so delete reports the row it currently shows.
 */
package com.melremex.mvm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.TenParaBeen;

import java.util.ArrayList;
import java.util.List;

public class AdapterAdvFileList extends RecyclerView.Adapter<AdapterAdvFileList.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 until setListS supplies data.
     */
    private List<TenParaBeen> list = new ArrayList<>();

    ClickListener clickListener;

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear
     * only after another notify.
     */
    public void setListS(List<TenParaBeen> listS) {
        list = listS;
        this.notifyDataSetChanged();
    }

    private Context context;

    public AdapterAdvFileList(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adv_file, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so the listener is cleared and the colour captured in the
        // constructor is restored. Otherwise a row could keep the blue link and click handler of a
        // "94005" row it showed earlier.
        holder.tv5.setOnClickListener(null);
        holder.tv5.setTextColor(holder.tv5Color);
        if (position == 0) {
            holder.tv6.setVisibility(View.VISIBLE);
            holder.tv1.setText(list.get(position).getPara1());
            holder.tv6.setText(list.get(position).getPara6());
            holder.tv4.setText(list.get(position).getPara4());
            holder.tv5.setText(list.get(position).getPara5());
            holder.tv_delete.setVisibility(View.GONE);
        } else {
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv6.setVisibility(View.GONE);
            // Data rows show their own index, so the first row after the header reads "1".
            holder.tv1.setText(position + "");
            // The duration falls back to "-" when para4 is empty or para10 is 94001 or 94002.
            if (StringUtils.isEmpty(list.get(position).getPara4()) || "94001".equals(list.get(position).getPara10()) || "94002".equals(list.get(position).getPara10())) {
                holder.tv4.setText("-");
            } else {
                // "h,m,s" with possibly empty parts; keep trailing empty parts
                String[] times = list.get(position).getPara4().split(",", -1);
                // para4 must hold at least two commas, and empty parts are dropped with their
                // unit. For example, "1,,30" splits into ["1","","30"] and shows "1h30s".
                holder.tv4.setText((TextUtils.isEmpty(times[0]) ? "" : times[0] + "h") + (TextUtils.isEmpty(times[1]) ? "" : times[1] + "m") + (TextUtils.isEmpty(times[2]) ? "" : times[2] + "s"));
            }
            if ("94005".equals(list.get(position).getPara10())) {
                holder.tv5.setText("查看");
                holder.tv5.setTextColor(context.getResources().getColor(R.color.text_blue));
                // The anonymous listener captures this bind's position, so lookDetail receives the
                // index of the row that was tapped.
                holder.tv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.lookDetail(position);
                    }
                });
            } else {
                holder.tv5.setText(TextUtils.isEmpty(list.get(position).getPara5()) ? "-" : list.get(position).getPara5());
            }
        }
        // tv2 and tv3 are filled the same way for the header and for data rows.
        holder.tv2.setText(list.get(position).getPara2());
        holder.tv3.setText(list.get(position).getPara3());
        // Stored for the delete handler, which has no other way to know its row.
        holder.setPosition(position);
    }


    @Override
    public int getItemCount() {
        return list.size() > 0 ? list.size() : 0;
    }

    public void setClickButtonListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    //按钮被点击接口回调
    public interface ClickListener {
        void editorItem(int item);

        void deleteItem(int item);


        void lookDetail(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv_delete;
        private LinearLayout ll_two;

        private TextView tv_editor;
        private View line;
        private ColorStateList tv5Color;

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);
            // Captured before any bind changes it, so onBindViewHolder can reset tv5 to the
            // layout's own colours.
            tv5Color = tv5.getTextColors();
            tv6 = itemView.findViewById(R.id.tv6);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            line = itemView.findViewById(R.id.view_line);
            tv_delete.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Only tv_delete is registered with this listener, so deleteItem is the only callback
            // sent from here.
            switch (v.getId()) {
                case R.id.tv_delete:
                    clickListener.deleteItem(position);
                    break;
            }
        }
    }
}
