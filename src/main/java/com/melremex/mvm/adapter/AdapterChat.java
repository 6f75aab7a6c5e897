/*
 * Turns a list of chat messages into list rows, with messages from the current user on one layout
 * and all others on another. getItemViewType compares each message's sender with the stored user
 * id and returns 2 or 1, and getView inflates the right or left layout by that type. Each row
 * shows the formatted send time, hidden when the previous message has the same sender, and the
 * text with &nbsp; turned into spaces.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanChatInfoList;
import com.melremex.mvm.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterChat extends BaseAdapter {
    private Activity activity;
    private List<BeanChatInfoList> list;

    public AdapterChat(Activity activity, List<BeanChatInfoList> list) {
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
    public int getItemViewType(int position) {
        BeanChatInfoList bean = list.get(position);
        try {
            // 比较消息发送方与自己的id，决定布局左右显示
            if (Constant.isEmpty(bean.getFrom()).equals(Constant.getUserInfo("id"))) {
                return 2;
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from the comparison falls through to type 1, the received-message layout.
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every type below this count; 1 and 2 are the only types returned, so 3 is
        // the smallest count that admits both.
        return 3;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // The layout is picked only when inflating; ListView hands back views of the same type, so
        // a reused view already has the matching layout and holder.
        if (view == null) {
            holder = new ViewHolder();
            if (getItemViewType(i) == 1) {   // 左侧的布局（接收到的消息）
                view = LayoutInflater.from(activity).inflate(R.layout.item_chat_left, viewGroup, false);
                holder.icon = view.findViewById(R.id.iconLeft);
                holder.text = view.findViewById(R.id.textLeft);
                holder.time = view.findViewById(R.id.time);
            } else {    // 右侧的布局（发送的消息）
                view = LayoutInflater.from(activity).inflate(R.layout.item_chat_right, viewGroup, false);
                holder.icon = view.findViewById(R.id.iconRight);
                holder.text = view.findViewById(R.id.textRight);
                holder.time = view.findViewById(R.id.time);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The timestamp is read as milliseconds since the epoch and shown in the default time zone
        // as year, month and day with Chinese unit characters, then 24-hour time.
        long time = list.get(i).getTimestamp();
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String timeString = simpleDateFormat.format(date);
        holder.time.setText(timeString);
        // For senders A, A, B the rows show, hide, show the time, however far apart the messages
        // are.
        if (i != 0) {
            if (list.get(i).getFrom().equals(list.get(i - 1).getFrom())) {
                holder.time.setVisibility(View.GONE);
            } else {
                holder.time.setVisibility(View.VISIBLE);
            }
        } else {
            holder.time.setVisibility(View.VISIBLE);
        }
        String content = list.get(i).getContent();
        // Cleared first so a reused row does not keep the previous message when this one is empty.
        holder.text.setText("");
        if (!content.equals("")) {
            // Only the "&nbsp;" entity is turned into a plain space; other entities are shown as
            // they are.
            if (content.contains("&nbsp;")) {
                Log.i("===", "===replace===nbsp==" + content);
                content = content.replace("&nbsp;", " ");
            }
            if (!Constant.isEmpty(content).equals("")) {
                holder.text.setText(Constant.isEmpty(content));
            }
        }

        return view;
    }

    class ViewHolder {
        ImageView icon;
        TextView text;
        TextView time;
    }
}
