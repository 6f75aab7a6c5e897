/*
 * Lists the convert packages in the download-movie dialog: each row shows format and folder name,
 * and a second text view shows the load state and also serves as the download button. The adapter
 * starts no download itself; a tap reports the row position to DownloadMovieCallBack, and the
 * caller looks the package up in its own list. Row views are cached in a ViewHolder kept in the
 * view's tag.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanDialogDLMovie;

import java.util.List;

/**
 * 下载影片对话框：每行一个可下载的转制包（格式、文件夹名）和下载按钮
 */
public class AdapterDialogDLMoie extends BaseAdapter {
    private Activity activity;
    private List<BeanDialogDLMovie.ConvertListBean> list;
    private DownloadMovieCallBack downloadMovieCallBack;

    public interface DownloadMovieCallBack {
        void callBack(int position);
    }

    public AdapterDialogDLMoie(Activity activity, List<BeanDialogDLMovie.ConvertListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setDownloadMovieCallBack(DownloadMovieCallBack downloadMovieCallBack) {
        this.downloadMovieCallBack = downloadMovieCallBack;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dialog_download_movie, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.loadState = (TextView) convertView.findViewById(R.id.load_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BeanDialogDLMovie.ConvertListBean bean = list.get(position);
        holder.name.setText(bean.getConvertFormat() + "  " + bean.getConvertFolderName());
        // The button label comes straight from the bean, so changing the bean's load state and
        // calling notifyDataSetChanged is how the label changes.
        holder.loadState.setText(bean.getLoadState());
        // Registered again on every bind so a recycled button reports its current position, not
        // the one it was first created for.
        holder.loadState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadMovieCallBack != null) {
                    downloadMovieCallBack.callBack(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView name, loadState;
    }
}
