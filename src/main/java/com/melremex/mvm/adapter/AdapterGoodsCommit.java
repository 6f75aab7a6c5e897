/*
 * Binds comment beans to rows showing the commenter's name, content and creation date. A
 * ViewHolder is built once per inflated view and stored as its tag, so recycled rows reuse the
 * looked-up TextViews. The list is protected so the details-page subclass can cap how many
 * comments show.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGoodsComment;

import java.util.List;

/**
 * 作品的全部评论：评论人、内容和时间
 */
public class AdapterGoodsCommit extends BaseAdapter {

    private Activity activity;
    /**
     * Protected so a subclass can read its size when it limits the row count.
     */
    protected List<BeanGoodsComment.CommentListBean> list;

    public AdapterGoodsCommit(Activity activity, List<BeanGoodsComment.CommentListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder exists only for newly inflated views; a recycled view already carries one in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BeanGoodsComment.CommentListBean bean = list.get(position);
        // A comment with no user shows an empty name, which also clears a name left from a
        // recycled row.
        holder.name.setText(bean.getUser() == null ? "" : bean.getUser().getUserName());
        holder.content.setText(bean.getCommentContent());
        holder.time.setText(bean.getCreationDate());
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView content;
        TextView time;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            content = (TextView) view.findViewById(R.id.content);
            time = (TextView) view.findViewById(R.id.time);
        }
    }
}
