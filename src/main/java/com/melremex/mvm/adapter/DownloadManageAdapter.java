/*
 * Lists downloads from the local database. Each row shows the picture, name, a progress bar and
 * state text, plus a delete button. Delete removes the file record through SqliteDao, then passes
 * the position to CompleteCallBack so the screen can drop the entry and refresh, for instance
 * through setList.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.sql.BeanFileState;
import com.melremex.mvm.sql.SqliteDao;

import java.util.List;

/**
 * 下载管理列表：每条下载的名字、进度，删除
 */
public class DownloadManageAdapter extends BaseAdapter {

    private Context context;
    private List<BeanFileState> list;
    private SqliteDao dao;
    /**
     * Must be set before any delete tap, because the click handler calls it without a null check.
     */
    private CompleteCallBack completeCallBack;

    public DownloadManageAdapter(Context context, List<BeanFileState> list, SqliteDao dao) {
        this.context = context;
        this.list = list;
        this.dao = dao;
    }

    /**
     * Unlike setList in the other adapters, this one calls notifyDataSetChanged itself.
     */
    public void setList(List<BeanFileState> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        this.completeCallBack = completeCallBack;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_manage, parent, false);
        }
        final BeanFileState bean = list.get(position);
        ImageView pic = (ImageView) convertView.findViewById(R.id.goods_pic);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
        TextView state = (TextView) convertView.findViewById(R.id.state);
        TextView delete = (TextView) convertView.findViewById(R.id.delete);
        // With no picture URL, any pending Picasso request for this ImageView is cancelled and the
        // image is cleared. This keeps a recycled row from finishing a load of the previous item's
        // picture.
        if (!TextUtils.isEmpty(bean.getGoodsPic())) {
            Picasso.with(context).load(bean.getGoodsPic()).into(pic);
        } else {
            Picasso.with(context).cancelRequest(pic);
            pic.setImageDrawable(null);
        }
        name.setText(bean.getName());
        // The percent is completeSize*100/fileSize, multiplying first so the integer division
        // keeps precision; 350 of 1000 gives 35. A file size of 0 or less gives 0 and avoids
        // dividing by zero.
        int percent = bean.getFileSize() > 0 ? (int) (bean.getCompleteSize() * 100 / bean.getFileSize()) : 0;
        progressBar.setProgress(percent);
        // A row counts as done either when its state is STATE_COMPLETE or when it has a positive
        // size and completeSize has reached it. Otherwise the text shows the percent, for example
        // "已下载35%".
        if (bean.getState() == BeanFileState.STATE_COMPLETE || (bean.getFileSize() > 0 && bean.getCompleteSize() >= bean.getFileSize())) {
            state.setText("已完成");
        } else {
            state.setText("已下载" + percent + "%");
        }
        // bean and position are captured per bind, and the listener replaces the one on a recycled
        // row.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先删除这条下载的文件记录，下载记录由页面删除并刷新
                dao.delete(bean.getUrl());
                completeCallBack.callBack(position);
            }
        });
        return convertView;
    }

    public interface CompleteCallBack {
        void callBack(int position);
    }
}
