/*
 * Binds a list of recruitment records to rows of the item_my_recruit_invitation layout and passes
 * taps on three row controls to an optional BottomClick listener. getView reuses recycled rows
 * through a ViewHolder kept in the view tag. It writes the person, the project, an invitation
 * label, a trial label and the date, then sets which buttons are enabled. The left button depends
 * on the trial state alone. The right button and text5 depend on the send flag, the invitation
 * state and the trial state together. The position stored at bind time is what the click handlers
 * later pass to the listener.
 */
package com.melremex.mvm.adapter.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.my.BeanRecruitInvitation;

import java.util.List;

/**
 * 用于 我的  我的招聘的列表显示
 */
public class AdapterMyRecruitInvitation extends BaseAdapter {
    /**
     * Scratch reference, reassigned on each getView call.
     */
    private ViewHolder holder;
    /**
     * Held by reference, so edits made by the caller appear after the list view refreshes.
     */
    private List<BeanRecruitInvitation.DataBean.PageListBean> list;

    public AdapterMyRecruitInvitation(List<BeanRecruitInvitation.DataBean.PageListBean> list) {
        this.list = list;

    }

    /**
     * May stay null. The handlers skip the callback in that case.
     */
    private BottomClick bottomClick;

    public BottomClick getBottomClick() {
        return bottomClick;
    }

    public void setBottomClick(BottomClick bottomClick) {
        this.bottomClick = bottomClick;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // attachToRoot false applies the parent's layout params without adding the row to it.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_recruit_invitation, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BeanRecruitInvitation.DataBean.PageListBean data = list.get(position);
        // Must be set on every bind so a recycled row's buttons report its new index.
        holder.setPosition(position);
        String url = data.getPictureUrl();
        Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error).into(holder.imageView);
        holder.name.setText(data.getPersonnelName());
        String def = parent.getResources().getString(R.string.empty_string_default);

        // text1 carries the project name here, while name carries the person.
        holder.text1.setText(data.getProjectName());
        String invitationState = data.getInvitationState();
        String text = def;
        // Invitation codes "01", "02" and "03" each get their own label. Null or any other code
        // shows def.
        if ("01".equals(invitationState)) {
            text = "接受邀约";
        } else if ("02".equals(invitationState)) {
            text = "谢谢关注";
        } else if ("03".equals(invitationState)) {
            text = "请等待对方处理";
        }
        holder.text2.setText(text);
        text = def;
        // The trial state is kept in state because the send-flag check below reuses it to gate the
        // right button.
        String state = data.getTryState();
        // Only "00" makes the left button active. "01", "02", null and other codes all disable and
        // grey it.
        if ("00".equals(state)) {
            text = "待处理";
            holder.left.setClickable(true);
            holder.left.setTextColor(holder.left.getContext().getResources().getColor(R.color.text_black));
        } else if ("01".equals(state)) {
            text = "通过";
            holder.left.setClickable(false);
            holder.left.setTextColor(holder.left.getContext().getResources().getColor(R.color.text_light));
        } else if ("02".equals(state)) {
            text = "不合适";
            holder.left.setClickable(false);
            holder.left.setTextColor(holder.left.getContext().getResources().getColor(R.color.text_light));
        } else {
            holder.left.setClickable(false);
            holder.left.setTextColor(holder.left.getContext().getResources().getColor(R.color.text_light));
        }
        holder.text3.setText(text);
        holder.text4.setText(data.getCreationDate());
        // Decision table: a sent invitation shows 查看 and enables the right button only when the
        // trial state is "01". An unsent invitation with state "01" shows 发送, with the right
        // button off. Anything else blanks text5. For example, flag "0", invitation "01" and trial
        // "01" gives 发送 with a grey right button.
        if ("1".equals(data.getIsSendInvitation())) {
            holder.text5.setText("查看");
            holder.text5.setClickable(true);
            if ("01".equals(state)) {
                holder.right.setClickable(true);
                holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_black));
            } else {
                holder.right.setClickable(false);
                holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_light));
            }
        } else if ("01".equals(invitationState)) {
            holder.text5.setText("发送");
            holder.text5.setClickable(true);
            holder.right.setClickable(false);
            holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_light));
        } else {
            holder.text5.setText(def);
            holder.text5.setClickable(false);
            holder.right.setClickable(false);
            holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_light));
        }
        // Kept apart from state, which still holds the trial state. It is null when there is no
        // contract info.
        String contractState = null;
        if (data.getContractInfo() != null) {
            contractState = data.getContractInfo().getState();
        }
        // Only "03" switches the right button to the view-contract label. Every other value,
        // including null, offers upload.
        if ("03".equals(contractState)) {
            holder.right.setText("查看合同");
        } else {
            holder.right.setText("上传合同");
        }
        return view;
    }

    /**
     * Inner class, so its click handlers see the adapter's bottomClick as it is when tapped.
     */
    private class ViewHolder {
        public void setPosition(int position) {
            this.position = position;
        }

        ImageView imageView;
        TextView name;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        TextView left;
        TextView right;
        View bottom;
        TextView data_red;
        int position;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.goods_name);
            data_red = (TextView) view.findViewById(R.id.goods_data_red);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
            text3 = (TextView) view.findViewById(R.id.text3);
            text4 = (TextView) view.findViewById(R.id.text4);
            text5 = (TextView) view.findViewById(R.id.text5);
            left = (TextView) view.findViewById(R.id.left);
            right = (TextView) view.findViewById(R.id.right);
            bottom = view.findViewById(R.id.bottom_layout);
            bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            text5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position from the latest bind, not the one from construction.
                    if (bottomClick != null)
                        bottomClick.invite(position);
                }
            });
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomClick != null)
                        bottomClick.left(position);
                }
            });
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomClick != null)
                        bottomClick.right(position);
                }
            });
        }
    }

    //列表项底部按钮的点击回调
    public interface BottomClick {
        /**
         * Fired by text5, which is clickable for both the view and the send cases.
         */
        void invite(int position);

        /**
         * Fired by the left button, which is clickable only when the trial state is "00".
         */
        void left(int position);

        void right(int position);
    }
}
