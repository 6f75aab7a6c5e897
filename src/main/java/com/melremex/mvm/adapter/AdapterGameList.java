/*
 * Shows each submitted review entry as a list row with shop name, product name, submit time, check
 * time and a status that depends on the state code "01" to "04". Rows are recycled through a
 * ViewHolder kept in the row's tag, and getView rebinds it on every call. The note's click
 * listener is attached once per inflated row and reads the holder's current position when clicked,
 * so it shows the rejection reason of whichever item the row displays at that moment. The list is
 * held by reference, and its size and order decide the row count and positions.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGameListItem;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.List;

public class AdapterGameList extends BaseAdapter {

    private Activity activity;
    /**
     * Holds whichever holder getView bound most recently, not one per row.
     */
    ViewHolder holder;
    private List<BeanGameListItem.DataBean.ListBean> list;
    private boolean flag;

    public AdapterGameList(Activity activity, List<BeanGameListItem.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and change if items are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A null convertView means there is no recycled row; inflating with attachToRoot false
        // leaves attaching the row to the list view.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_server_merchandise, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view
                    .getTag();
        }
        // Must run on every bind, because the note listener reads this position when clicked;
        // skipping it would make a recycled row open another item's reason.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getShopName());
        // Default status text; states "01" to "04" overwrite it, and any other state keeps it.
        holder.state.setText("待审核");

        holder.movie_name.setText("商品名称：" + list.get(position).getGameName());
        holder.submitTime.setText("提交时间：" + list.get(position).getSubmitCheckTime());
        holder.reviewTime.setText("审核时间：" + list.get(position).getCheckTime());
        //更改显示内容和改变颜色
        if ("01".equals(list.get(position).getState())) {
            holder.state.setText("待审核");
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_light));
            String str = "备　　注：-";
            SpannableString s = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            s.setSpan(foregroundColorSpan, str.indexOf("："), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvNote.setText(s);
            // Clickability is set in every branch so a recycled row never keeps the clickable
            // state of a rejected item it showed before.
            holder.mTvNote.setClickable(false);
            // Pending items have no check time yet, so a dash replaces the value set above.
            holder.reviewTime.setText("审核时间：-");
        } else if ("02".equals(list.get(position).getState())) {
            holder.state.setText("审核失败");
            holder.state.setTextColor(activity.getResources().getColor(R.color.btn_bg));
            String str = "备　　注：查看";
            SpannableString s = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3363fb"));
            s.setSpan(foregroundColorSpan, str.indexOf("："), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvNote.setText(s);
            // Only state "02" makes the note clickable, so only rejected items open the reason
            // dialog.
            holder.mTvNote.setClickable(true);
            holder.reviewTime.setVisibility(View.VISIBLE);
        } else if ("03".equals(list.get(position).getState())) {
            holder.state.setText("审核成功");
            String str = "备　　注：-";
            SpannableString s = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            s.setSpan(foregroundColorSpan, str.indexOf("："), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvNote.setText(s);
            holder.mTvNote.setClickable(false);
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_audit_success));
            holder.reviewTime.setVisibility(View.VISIBLE);
        } else if ("04".equals(list.get(position).getState())) {
            holder.state.setText("审核成功");
            String str = "备　　注：-";
            SpannableString s = new SpannableString(str);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
            s.setSpan(foregroundColorSpan, str.indexOf("："), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvNote.setText(s);
            holder.mTvNote.setClickable(false);
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_audit_success));
            holder.reviewTime.setVisibility(View.VISIBLE);
        } else {
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_light));
            String str = "备　　注：-";
            SpannableString s = new SpannableString(str);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), str.indexOf("："), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvNote.setText(s);
            holder.mTvNote.setClickable(false);
        }
        return view;
    }

    /**
     * Non-static inner class, so the listener can reach the adapter's activity and list.
     */
    class ViewHolder {
        private TextView name, state, mTvNote;
        private TextView movie_name, submitTime, reviewTime;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            state = (TextView) view.findViewById(R.id.state);
            movie_name = (TextView) view.findViewById(R.id.movie_name);
            submitTime = (TextView) view.findViewById(R.id.submitTime);
            mTvNote = (TextView) view.findViewById(R.id.tv_note);
            reviewTime = (TextView) view.findViewById(R.id.reviewTime);
            // Attached once when the row is inflated and reused for every item the row later
            // shows.
            mTvNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(activity);
                    // The dialog content is read from the list when the note is clicked, not when
                    // the row was bound.
                    dialogOnebutton.setTitleText("驳回原因").setContentText(list.get(position).getCheckDescribe())
                            .show();
                }
            });
        }
    }
}
