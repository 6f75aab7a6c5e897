/*
 * Binds merchandise audit records into list rows that show shop, product, submit time, check time
 * and a coloured check state. getView inflates the row layout only when no recycled view is passed
 * in. It keeps the row's text views in a ViewHolder stored as the view's tag, then writes the
 * record at the given position into them. The holder keeps the last bound position, so its note
 * listener opens the failure-reason screen for whichever row it currently shows. The list is held
 * by reference, so any change to it shows only after notifyDataSetChanged.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.MerChandiseFailReasonActivity;
import com.melremex.mvm.bean.BeanMerchandiseAudit;

import java.util.List;

public class AdapterServerMerchandiseAuditing extends BaseAdapter {
    private Activity activity;
    private List<BeanMerchandiseAudit.DataBean.ResDataBean> list;
    private boolean enabled;

    public AdapterServerMerchandiseAuditing(Activity activity, List<BeanMerchandiseAudit.DataBean.ResDataBean> list, boolean enabled) {
        this.activity = activity;
        this.list = list;
        this.enabled = enabled;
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
        return position;
    }

    /**
     * Holder of the most recently bound row; getView reassigns it on every call, so its value only
     * matters during that call.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_server_merchandise, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Storing the position here lets the note's click listener, which is attached once per
        // inflated view, find this row's product even after the view has been recycled.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getShopName());
        // These are the default label, colour and note. They stay when the check state is not "0", "1" or "2".
        holder.state.setText("待审核");
        holder.state.setTextColor(activity.getResources().getColor(R.color.text_light));
        String defaultNote = "备　　注：-";
        SpannableString spDefaultNote = new SpannableString(defaultNote);
        // The span runs from the full-width colon to the end, so only the colon and the dash after
        // it take the colour; in this 6-character string the colon is at index 4, giving the span
        // 4 to 6.
        spDefaultNote.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), defaultNote.indexOf("："), defaultNote.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvNote.setText(spDefaultNote);
        // The constructor's setOnClickListener makes the view clickable; because this call comes
        // after it, taps on the note do nothing unless a later branch turns clicking back on.
        holder.mTvNote.setClickable(false);
        holder.movie_name.setText("商品名称：" + list.get(position).getProductName());
        holder.submitTime.setText("提交时间：" + list.get(position).getCreateDate());
        // For every state except "0" the check date is shown as given; state "0" overwrites it
        // with a dash below.
        holder.reviewTime.setText("审核时间：" + list.get(position).getCheckDate());
        // Putting the literal first means a null check state does not throw; such a record falls
        // through and keeps the defaults set above.
        if ("0".equals(list.get(position).getCheckState())) {
            holder.state.setText("待审核");
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_light));
            String note = "备　　注：-";
            SpannableString spNote = new SpannableString(note);
            spNote.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), note.indexOf("："), note.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvNote.setText(spNote);
            holder.mTvNote.setClickable(false);
            holder.reviewTime.setText("审核时间：-");

        } else if ("2".equals(list.get(position).getCheckState())) {
            holder.state.setText("审核失败");
            holder.state.setTextColor(activity.getResources().getColor(R.color.btn_bg));
            String note = "备　　注：查看";
            SpannableString spNote = new SpannableString(note);
            // Here the string has 7 characters, so the span covers index 4 to 7: the colon and the
            // two characters after it.
            spNote.setSpan(new ForegroundColorSpan(Color.parseColor("#3363fb")), note.indexOf("："), note.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvNote.setText(spNote);
            // Only this branch makes the note clickable, so only failed records open the reason
            // screen.
            holder.mTvNote.setClickable(true);
            // Review time is made visible for states "1" and "2"; no branch in this method hides
            // it.
            holder.reviewTime.setVisibility(View.VISIBLE);
        } else if ("1".equals(list.get(position).getCheckState())) {
            holder.state.setText("审核成功");
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_audit_success));
            String note = "备　　注：-";
            SpannableString spNote = new SpannableString(note);
            spNote.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), note.indexOf("："), note.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvNote.setText(spNote);
            holder.mTvNote.setClickable(false);
            holder.reviewTime.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        int position;
        private TextView name, state, movie_name, submitTime, mTvNote, reviewTime;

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
            //备注查看未通过原因
            mTvNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MerChandiseFailReasonActivity.class);
                    intent.putExtra("productId", list.get(position).getProductId());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
