/*
 * Lists downloadable files by name. Tapping a row's download button starts DownloadService with
 * the file's URL and name as extras.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.sql.BeanDownloadFile;
import com.melremex.mvm.sql.DownloadService;

import java.util.List;

/**
 * 可下载文件列表，点击下载交给DownloadService
 */
public class ListAdapter extends BaseAdapter {

    private Context context;
    private List<BeanDownloadFile> list;

    public ListAdapter(Context context, List<BeanDownloadFile> list) {
        this.context = context;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_download_list, parent, false);
        }
        // The file is captured per bind, so the new listener always refers to the item now shown.
        final BeanDownloadFile file = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(file.getName());
        convertView.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 与影片下载相同的参数，这里只有一个文件，大小由下载时得到
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("downloadUrl", file.getUrl());
                intent.putExtra("name", file.getName());
                // There is no picture and the total size is sent as the string "0".
                intent.putExtra("goodsPic", "");
                intent.putExtra("totalSize", "0");
                intent.putExtra("flag", "startDownload");
                // The URL and name are sent a second time as the child entry, because this single
                // file is both the parent and its only child.
                intent.putExtra("childUrl", file.getUrl());
                intent.putExtra("childName", file.getName());
                // startService returns at once. Each tap sends another start intent, so tapping
                // twice sends the same URL to the service twice.
                context.startService(intent);
            }
        });
        return convertView;
    }
}
