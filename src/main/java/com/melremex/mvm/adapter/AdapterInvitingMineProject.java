/*
 * Fills a ListView with the projects whose invitations went to the current user, turning each page
 * item's status codes into the texts and button states of one row. getView reuses rows through the
 * ViewHolder stored as the view tag. It rewrites every text and clickable state on each call,
 * since a recycled row still carries the previous item's state. Taps on the view link and the left
 * and right buttons go to the BottomClick set by the host, along with the position recorded at the
 * last bind.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanInvitingMineDetail;

import java.util.List;

public class AdapterInvitingMineProject extends BaseAdapter {
    private List<BeanInvitingMineDetail.DataBean.PageListBean> list;
    /**
     * Holds the row being built; it is replaced on each getView call and only used within that
     * call.
     */
    private ViewHolder holder;
    private BottomClick bottomClick;


    public AdapterInvitingMineProject(Activity activity, List<BeanInvitingMineDetail.DataBean.PageListBean> list) {
        this.list = list;
    }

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
        // The position doubles as the id, so ids follow list order rather than the item.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inviting_mine_project, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BeanInvitingMineDetail.DataBean.PageListBean data = list.get(position);

        holder.setPosition(position);
        String url = data.getPictureUrl();
        Glide.with(parent.getContext())
                .load(url)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error)
                .into(holder.imageView);
        holder.name.setText(data.getProjectName() + "(" + data.getProjectTypeName() + ")");
        // Fallback text for any status code not matched below.
        String none = parent.getResources().getString(R.string.empty_string_default);
        holder.data_red.setVisibility(View.GONE);
        String text1 = none;

        String recruitType = data.getRecruitType();
        //招募类型
        if ("01".equals(recruitType)) {
            text1 = data.getProfessionName() + " - " + data.getCharacterName();
        } else if ("02".equals(recruitType)) {
            text1 = data.getProfessionName();
        } else if ("03".equals(recruitType)) {//小说
            text1 = "小说 - " + data.getMainTypeString();
        } else if ("04".equals(recruitType)) {//剧本
            text1 = "剧本 - " + data.getMainTypeString();
        }
        holder.text1.setText(text1);

        String text2;
        //邀约状态
        String invitationState = data.getInvitationState();
        // Only a pending invitation, meaning any code other than "01" or "02", leaves the left
        // button clickable and black. Answered invitations get a light, unclickable button.
        if ("01".equals(invitationState)) {
            text2 = "接受邀约";
            holder.left.setClickable(false);
            holder.left.setTextColor(holder.left.getContext().getResources().getColor(R.color.text_light));
        } else if ("02".equals(invitationState)) {
            text2 = "谢谢关注";
            holder.left.setClickable(false);
            holder.left.setTextColor(holder.left.getContext().getResources().getColor(R.color.text_light));
        } else {//待处理
            text2 = "待处理";
            holder.left.setClickable(true);
            holder.left.setTextColor(holder.left.getContext().getResources().getColor(R.color.text_black));
        }
        holder.text2.setText(text2);

        String text3 = none;
        //试音状态
        String tryState = data.getTryState();
        if ("00".equals(tryState)) {
            text3 = "请等待洽谈结果";
        } else if ("01".equals(tryState)) {
            text3 = "通过";
        } else if ("02".equals(tryState)) {
            text3 = "不合适";
        }
        holder.text3.setText(text3);

        holder.text4.setText(data.getCreationDate());
        //试音
        if ("1".equals(data.getIsSendInvitation())) {
            holder.text5.setText("查看");
            holder.text5.setClickable(true);
            if ("01".equals(tryState)) {
                holder.right.setClickable(true);
                holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_black));
            } else {
                holder.right.setClickable(false);
                holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_light));
            }
        } else {
            holder.text5.setText(none);
            holder.text5.setClickable(false);
            holder.right.setClickable(false);
            holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_light));
        }

        String text6;
        // A missing contract info is replaced in place on the list item with a new empty bean. The
        // right button then reads view contract only for state "03" and upload contract otherwise.
        if (data.getContractInfo()==null){
            data.setContractInfo(new BeanInvitingMineDetail.DataBean.PageListBean.ContractInfoBean());
        }

        String state=null;
        if (data.getContractInfo()!=null){
            state=data.getContractInfo().getState();
        }
        if ("03".equals(state)) {
            text6 = "查看合同";
        } else {
            text6 = "上传合同";
        }
        holder.right.setText(text6);


        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView name, data_red;
        TextView text1, text2, text3, text4, text5, left, right;
        int position;
        View bottom;

        public void setPosition(int position) {
            this.position = position;
        }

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
            // Consuming taps on the bottom area keeps them from reaching the list row itself.
            bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拦截点击，不做处理
                }
            });
            // These listeners read the holder's position when tapped, not when attached, so they
            // follow whichever item the row was last bound to. With no BottomClick set, the tap is
            // ignored.
            text5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomClick != null) {
                        bottomClick.invite(position);
                    }

                }
            });
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomClick != null) {
                        bottomClick.left(position);
                    }

                }
            });
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomClick != null) {
                        bottomClick.right(position);
                    }

                }
            });

        }
    }

    /**
     * Implemented by the host to handle a row's view link (invite) and its left and right buttons,
     * each given the tapped row's list position.
     */
    public interface BottomClick {
        /**
         * 邀约
         *
         * @param position
         */
        void invite(int position);

        /**
         * 左边按钮
         *
         * @param position
         */
        void left(int position);

        /**
         * 右边按钮
         *
         * @param position
         */
        void right(int position);
    }
}
