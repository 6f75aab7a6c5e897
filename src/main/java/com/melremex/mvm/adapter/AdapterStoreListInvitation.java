/*
 * Lists invitations. Each row shows the inviting artist's avatar, name, profession and invitation
 * date, and has a view text that reports the row position to BottomClick.invite. Glide loads the
 * avatar with a placeholder image and an error image.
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
import com.melremex.mvm.bean.BeanListInvitation.DataBean.PageListBean;

import java.util.List;

/**
 * 邀请我的：每行一位艺人的头像、姓名、职业和邀请时间，“查看”交给 BottomClick.invite
 */
public class AdapterStoreListInvitation extends BaseAdapter {
    private Activity activity;
    private List<PageListBean> list;
    /**
     * Optional; when it is null, tapping the view text does nothing.
     */
    private BottomClick bottomClick;

    public AdapterStoreListInvitation(Activity activity, List<PageListBean> list) {
        this.activity = activity;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_store_list_invitation, parent, false);
        }
        PageListBean data = list.get(position);
        // On a rebind Glide replaces any earlier request for the same ImageView, so a recycled row
        // does not end up with the previous artist's avatar.
        Glide.with(activity).load(data.getPictureUrl()).placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_load_error).into((ImageView) convertView.findViewById(R.id.image));
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(data.getPersonnelName());
        ((TextView) convertView.findViewById(R.id.text1)).setText(data.getProfessionName());
        ((TextView) convertView.findViewById(R.id.text2)).setText(data.getCreationDate());
        // A fresh listener is set on each bind so the captured position matches the row now shown.
        convertView.findViewById(R.id.text3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomClick != null) {
                    // Only the position is passed back, so the receiver looks the item up in its
                    // own copy of the same list.
                    bottomClick.invite(position);
                }
            }
        });
        return convertView;
    }

    public interface BottomClick {
        /**
         * Implementers must provide left, right and invite, but this adapter calls only invite.
         */
        void left(int position);

        void right(int position);

        /** 查看这位艺人邀请我的项目 */
        void invite(int position);
    }
}
