/*
 * Binds a list of invitation records to rows of the item_my_invitation_project layout and passes
 * taps on three row controls to an optional BottomClick listener. getView reuses a recycled row
 * when one is given and takes its ViewHolder from the tag. It then rewrites every label from the
 * record's invitation state, negotiation result, send flag and contract state. Each of these
 * checks sets a value in all of its branches, so a reused row never keeps text or clickability
 * from its earlier record. The holder stores the position at bind time, and its click handlers
 * read it at tap time.
 */
package com.melremex.mvm.adapter.my;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.my.BeanFindTransferInvitationList;

import java.util.List;

/**
 * 用于我的 已查找转让后发起邀约的列表显示
 */
public class AdapterFindTransferInvitationList extends BaseAdapter {
    /**
     * Holder of the row being bound. It is overwritten on every getView call and holds no state
     * between calls.
     */
    private ViewHolder holder;
    /**
     * Kept by reference, not copied, so the caller's changes show up once the list view is
     * refreshed. A null list makes getCount throw.
     */
    private List<BeanFindTransferInvitationList.DataBean.PageListBean> list;

    public AdapterFindTransferInvitationList(List<BeanFindTransferInvitationList.DataBean.PageListBean> list) {
        this.list = list;

    }

    /**
     * Optional. Each click handler checks it for null, so taps do nothing until a listener is set.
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
        // The id is just the row index, so it does not follow a record if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the ListView without being added to it here.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_invitation_project, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BeanFindTransferInvitationList.DataBean.PageListBean data = list.get(position);
        // This must run on every bind, because the holder's click handlers report whatever
        // position was stored last.
        holder.setPosition(position);
        String url = data.getPicture();
        // Glide shows the placeholder while loading and the error image if the load fails. Binding
        // into the holder's ImageView replaces any load still pending for a recycled row.
        Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error).into(holder.imageView);
        holder.name.setText(data.getProjectName());
        // Fallback text for any status code that matches no branch below.
        String def = parent.getResources().getString(R.string.empty_string_default);
        String text = def;
        String invitationState = data.getInvitationState();
        // Mapping: "03" gives the pending label, "05" the thanks label, and "04" or "06" to "09"
        // the agree label. Any other code, including null, keeps def. For example, "07" shows
        // 同意洽谈.
        if ("03".equals(invitationState)) {
            text = "待处理";
        } else if ("05".equals(invitationState)) {
            text = "谢谢关注";
        } else if ("04".equals(invitationState) || "06".equals(invitationState) || "07".equals(invitationState)
                || "08".equals(invitationState) || "09".equals(invitationState)) {
            text = "同意洽谈";
        }
        holder.text2.setText(text);

        // Only 01 and 02 have their own label. Every other code except 00, including null, shows
        // audit success. For 00 the label goes back to its text and color from the layout.
        if ("01".equals(invitationState)) {
            holder.data_red.setText(R.string.audit_wait);
            holder.data_red.setTextColor(parent.getResources().getColor(R.color.text_audit_wait));
        } else if ("02".equals(invitationState)) {
            holder.data_red.setText(R.string.audit_fail);

            holder.data_red.setTextColor(parent.getResources().getColor(R.color.text_audit_fail));
        } else if (!"00".equals(invitationState)) {
            holder.data_red.setText(R.string.audit_success);
            holder.data_red.setTextColor(parent.getResources().getColor(R.color.text_audit_success));
        } else {
            holder.data_red.setText(holder.dataRedDefaultText);
            holder.data_red.setTextColor(holder.dataRedDefaultColors);
        }


        // Reset so the negotiation label does not inherit the invitation label chosen above.
        text = def;
        String negotiateResult = data.getNegotiateResult();
        // Only result "01" enables the right button and draws it dark. "02", null or any other
        // code disables it and greys it. The send-flag check below can still turn it off.
        if ("01".equals(negotiateResult)) {
            text = "通过";
            holder.right.setClickable(true);
            holder.right.setTextColor(parent.getContext().getResources().getColor(R.color.text_black));
        } else if ("02".equals(negotiateResult)) {
            text = "不合适";
            holder.right.setClickable(false);
            holder.right.setTextColor(parent.getContext().getResources().getColor(R.color.text_light));
        } else {
            holder.right.setClickable(false);
            holder.right.setTextColor(parent.getContext().getResources().getColor(R.color.text_light));
        }
        holder.text3.setText(text);
        holder.text4.setText(data.getInvitationDate());
        // The send flag "1" enables the 查看 action on text5. Any other value blanks text5 and
        // forces the right button off whatever the negotiation result. For example, result "01"
        // with flag "0" leaves the right button grey and not clickable.
        if ("1".equals(data.getIsSendInvitation())) {
            holder.text5.setText("查看");
            holder.text5.setClickable(true);
        } else {
            holder.text5.setText(def);
            holder.text5.setClickable(false);
            holder.right.setClickable(false);
            holder.right.setTextColor(parent.getContext().getResources().getColor(R.color.text_light));
        }
        // Stays null when the record has no contract info, and that falls through to the upload
        // label.
        String state = null;
        if (data.getContractInfo() != null) {
            state = data.getContractInfo().getState();
        }
        // Only contract state "03" shows the view-contract label. The label is set apart from the
        // right button's clickability.
        if ("03".equals(state)) {
            holder.right.setText("查看合同");
        } else {
            holder.right.setText("上传合同");
        }
        return view;
    }

    /**
     * A non-static inner class, so its listeners can reach the adapter's current bottomClick.
     * Listeners are made once per inflated row, not on every bind.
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
        CharSequence dataRedDefaultText;
        ColorStateList dataRedDefaultColors;
        int position;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.goods_name);
            data_red = (TextView) view.findViewById(R.id.goods_data_red);
            // Taken from the freshly inflated layout before any bind changes it. This gives state
            // "00" the layout's own text and colours even after the row has been reused.
            dataRedDefaultText = data_red.getText();
            dataRedDefaultColors = data_red.getTextColors();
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
            // position is read when the tap happens, so it is the index of the record shown now,
            // not the one shown when the row was created.
            text5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
         * Fired by a tap on text5. That view is made clickable only when the record's send flag is
         * "1".
         */
        void invite(int position);

        void left(int position);

        /**
         * Fired by the right button. It is clickable only when the negotiation result is "01" and
         * the send flag is "1".
         */
        void right(int position);
    }
}
