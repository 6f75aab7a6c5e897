/*
 * Shows a list of strings as tags in a RecyclerView, one item per string, each drawn with a white
 * background and black border drawable.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.ArrayList;

/**
 * 已选影视题材，每个题材一个标签
 */
public class ThemeItemAdapter extends RecyclerView.Adapter<ThemeItemAdapter.ViewHolder> {

    private ArrayList<String> list;

    public ThemeItemAdapter(ArrayList<String> list) {
        // The list is kept by reference, so the caller's later changes appear once this adapter is
        // notified.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_script_version_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The background is set on every bind, so each view, recycled or new, carries the tag
        // style whatever the item layout sets.
        holder.title.setBackgroundResource(R.drawable.border_solid_white_black);
        holder.title.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
