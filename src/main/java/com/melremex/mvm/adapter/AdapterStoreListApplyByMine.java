/*
 * Binds each PageListBean of a list into a reused item_store_list_apply_mine row, turning state,
 * talk-result and contract codes into display text and enabling or greying the row's buttons.
 * getView inflates a row only when no recycled view is given; otherwise it takes the ViewHolder
 * stored in the view's tag. Each bind records the row's position in that holder. Taps on the
 * invite, left and right controls reach the BottomClick set through setBottomClick with that
 * position, and are dropped while none is set.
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
import com.melremex.mvm.bean.BeanStoreListApplyByMine.DataBean.PageListBean;

import java.util.List;

public class AdapterStoreListApplyByMine extends BaseAdapter {
    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up after
     * notifyDataSetChanged, since getCount and getView read it directly.
     */
    private List<PageListBean> list;
    /**
     * Reassigned on every getView call to the holder of the row being bound, so it only describes
     * that row during that call.
     */
    private ViewHolder holder;
    /**
     * May be null; every listener in the holder checks it before calling.
     */
    private BottomClick bottomClick;

    public AdapterStoreListApplyByMine(Activity activity, List<PageListBean> list) {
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
        // A null list throws here, so the constructor argument must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the list attaches the row itself; passing
            // parent still lets the root's layout params apply.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_list_apply_mine, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PageListBean data = list.get(position);
        // Stored so that a recycled row's listeners report the item it now shows, not the one it
        // was first created for.
        holder.setPosition(position);
        //  封面
        String url = data.getPicture1();
        // Glide shows the placeholder while loading and the error drawable if loading fails;
        // loading into a reused ImageView replaces the request it had before.
        Glide.with(parent.getContext()).load(url).placeholder(R.drawable.img_placeholder).error(R.drawable.img_load_error).into(holder.imageView);
        //  项目名称（类型）
        String nameShow = data.getProjectName() + "(" + data.getProjectType() + ")";
        holder.name.setText(nameShow);
        //  数据准备
        String textDefault = parent.getResources().getString(R.string.empty_string_default);
        String invitationState;
        String tryState;
        //  申请人  申请内容
        holder.text1.setText(data.getName());
        holder.text2.setText(data.getApplicationCotent());
        //  状态
        invitationState = data.getState();
        // Putting the literal first keeps a null state from throwing; null, like any code other
        // than 04, 05 or 06, gets the default text.
        if ("04".equals(invitationState)) {
            holder.text3.setText("待沟通");
        } else if ("05".equals(invitationState)) {
            holder.text3.setText("谢谢关注");
        } else if ("06".equals(invitationState)) {
            holder.text3.setText("邀请洽谈");
        } else {
            holder.text3.setText(textDefault);
        }
        //   洽谈结果
        tryState = data.getTryState();
        // <   00   请选择洽谈结果
        //     01   通过
        //     02   不合适>
        String tryStateShow;
        if ("00".equals(tryState)) {
            tryStateShow = "请选择洽谈结果";
        } else if ("01".equals(tryState)) {
            tryStateShow = "通过";
        } else if ("02".equals(tryState)) {
            tryStateShow = "不合适";
        } else {
            tryStateShow = textDefault;
        }
        // Hidden on every bind, so the left control is never shown in this layout.
        holder.left.setVisibility(View.GONE);
        holder.text4.setText(tryStateShow);
        //  申请时间
        holder.text5.setText(data.getCreationDate());
        //  邀请洽谈
        if ("1".equals(data.getIsSendInvitation())) {
            holder.text6.setText("查看");
            holder.text6.setClickable(true);
            //  合同按钮仅在洽谈通过时可点
            if ("01".equals(tryState)) {
                holder.right.setClickable(true);
                holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_black));
            } else {
                holder.right.setClickable(false);
                holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_light));
            }
        } else {
            // Each branch sets text, clickability and colour of text6 and right, because a
            // recycled row would otherwise keep the values of its previous item.
            holder.text6.setText(R.string.empty_string_default);
            holder.text6.setClickable(false);
            holder.right.setClickable(false);
            holder.right.setTextColor(holder.right.getContext().getResources().getColor(R.color.text_light));
        }
        //  合同按钮文本
        String contractState = null;
        // With no ContractInfo, contractState stays null and the button falls through to the
        // upload label, as does every state other than 03.
        if (data.getContractInfo() != null) {
            contractState = data.getContractInfo().getState();
        }
        if ("03".equals(contractState)) {
            holder.right.setText("查看合同");
        } else {
            holder.right.setText("上传合同");
        }

        return convertView;
    }

    /**
     * Being an inner class, its listeners read the adapter's bottomClick at tap time, so a
     * BottomClick set after rows exist still takes effect.
     */
    private class ViewHolder {
        ImageView imageView;        //  封面
        TextView name;              //  项目名称
        TextView data_red;
        TextView text1;              //  申请人
        TextView text2;              //  申请内容
        TextView text3;              //  状态
        TextView text4;              //  洽谈结果
        TextView text5;              //  申请时间
        TextView text6;              //  邀请洽谈
        View bottom;
        TextView left;
        TextView right;

        /**
         * Rewritten by getView each time the row is rebound; the listeners read it only when
         * tapped.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.image);
            name = view.findViewById(R.id.goods_name);
            data_red = view.findViewById(R.id.goods_data_red);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            text3 = view.findViewById(R.id.text3);
            text4 = view.findViewById(R.id.text4);
            text5 = view.findViewById(R.id.text5);
            text6 = view.findViewById(R.id.text6);
            left = view.findViewById(R.id.left);
            right = view.findViewById(R.id.right);
            bottom = view.findViewById(R.id.bottom_layout);
            //  拦截底部区域的点击
            bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // setOnClickListener makes text6 clickable, and getView then sets clickability again
            // on every bind, so the later call decides.
            text6.setOnClickListener(new View.OnClickListener() {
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
     * Each callback gets the adapter position, which the receiver can pass to getItem to reach the
     * bean.
     */
    public interface BottomClick {
        void invite(int position);

        void left(int position);

        void right(int position);
    }
}
