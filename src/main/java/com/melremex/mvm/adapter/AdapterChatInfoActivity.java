/*
 * Shows chat contacts as rows with the contact's user name and a red dot that is visible only
 * while the bean's oralSpotState flag is set. The views are looked up once per inflated row and
 * cached in a ViewHolder stored as the row's tag, so a recycled row skips findViewById.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanChatFriendList;

import java.util.List;

/**
 * 聊天联系人列表：联系人名称，有未读消息时显示红点
 */
public class AdapterChatInfoActivity extends BaseAdapter {
    private Activity activity;
    private List<BeanChatFriendList.ListBean> list;

    public AdapterChatInfoActivity(Activity activity, List<BeanChatFriendList.ListBean> list, String user) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_chat_info, viewGroup, false);
            holder = new ViewHolder();
            holder.name = view.findViewById(R.id.name);
            holder.oralView = view.findViewById(R.id.oral_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BeanChatFriendList.ListBean bean = list.get(i);
        holder.name.setText(bean.getUser_name());
        // GONE rather than INVISIBLE gives back the dot's space when there is nothing unread, and
        // setting the visibility on every bind clears a dot left over on a recycled row.
        holder.oralView.setVisibility(bean.isOralSpotState() ? View.VISIBLE : View.GONE);
        return view;
    }

    class ViewHolder {
        TextView name;
        View oralView;
    }
}
