/*
 * Shows a grid of TwoParasBean options and keeps two lists. The first, list, holds the options on
 * screen, and their checked flags drive the highlight. The second, selectList, is the
 * constructor's list, which clicks edit in place by key. A type of "typeOne" makes taps
 * single-select; any other value makes them toggle for multi-select. In single-select mode with
 * setChangeInput(true), each pick is also passed to the InputShowCallback.
 */
package com.melremex.mvm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.TwoParasBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  信息选择 Adapter Recyclerview
 */
public class AdapterBaseInfo extends RecyclerView.Adapter<AdapterBaseInfo.InfoViewHolder> {

    private List<TwoParasBean> list = new ArrayList<>();
    private Context context;
    /**
     * Replaced in the constructor by the caller's own list, so the caller sees every addition and
     * removal made on click.
     */
    private List<TwoParasBean> selectList = new ArrayList<>();
    private InputShowCallback callback;
    private boolean movieType = false;
    private String type;

    public AdapterBaseInfo(Context context, List<TwoParasBean> list, String type) {
        this.context = context;
        selectList = list;
        this.type = type;

    }

    /**
     * Copies the entries into the adapter's own list, whereas setLists below shares the caller's
     * list.
     */
    public void addList(List<TwoParasBean> lists) {
        list.clear();
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public void setLists(List<TwoParasBean> lists) {
        list = lists;
        notifyDataSetChanged();
    }

    public List<TwoParasBean> getList(){
        return this.list;
    }
    public void setChangeInput(boolean flag) {
        movieType = flag;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_recycler_view_grid_select, parent, false);
        return new InfoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        holder.name.setText(list.get(position).getValues());
        holder.setPosition(position);
        if (list.get(position).isChecked()) {
            holder.name.setSelected(true);
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.name.setSelected(false);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_grey));
        }
    }


    @Override
    public int getItemCount() {
        return list.size() > 0 ? list.size() : 0;
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        private TextView name;

        public InfoViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.text);
            name.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {


            // In single-select mode the loop unchecks every checked option and rebinds its row. It
            // also drops the head of selectList whenever that head's key matches an option, so a
            // lone earlier pick is removed. For example, with A checked and selectList [A],
            // tapping B unchecks A and empties selectList, then checks B and leaves [B].
            if ("typeOne".equals(type)) {

                //单选

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        list.get(i).setChecked(false);//改变响应状态
                        v.setSelected(false);
                        notifyItemChanged(i);
                    }
                    if (selectList.size() > 0 && selectList.get(0).getKey().equals(list.get(i).getKey())) {
                        selectList.remove(0);
                    }
                }

                // Tapping the option that was already checked clears it in the loop and re-checks
                // it here, so in single-select mode a tap never leaves the selection empty.
                if (!v.isSelected()) { //当前没有被选中时
                    v.setSelected(true);
                    list.get(position).setChecked(true);
                    name.setTextColor(context.getResources().getColor(R.color.white));
                    // The callback is only used after setChangeInput(true). In that case
                    // setInputShowCallback must already have been called, or the tap throws.
                    if (movieType) {
                        callback.setInputShow(list.get(position).getKey(), list.get(position).getValues());
                    }
                    // Appends unless the remaining head already has this key. A head left over
                    // from an option not on screen stays in front of the new pick.
                    if (selectList.size() > 0) {
                        if (!selectList.get(0).getKey().equals(list.get(position).getKey())) {
                            selectList.add(list.get(position));
                        }
                    } else {
                        selectList.add(list.get(position));
                    }

                }

            } else {


                // In multi-select mode a tap toggles the option. Deselecting removes the first
                // selectList entry with the same key and returns; for example, with selectList [A,
                // B], tapping A leaves [B].
                if (v.isSelected()) {
                    v.setSelected(false);
                    list.get(position).setChecked(false);
                    name.setTextColor(context.getResources().getColor(R.color.text_grey));
                    for (int i = 0; i < selectList.size(); i++) {
                        if (selectList.get(i).getKey().equals(list.get(position).getKey())) {

                            selectList.remove(i);
                            return;
                        }
                    }
                } else {
                    v.setSelected(true);
                    list.get(position).setChecked(true);
                    name.setTextColor(context.getResources().getColor(R.color.white));
//多选

                    if (selectList.size() > 0) {
                        // Selecting appends only when no entry already carries this key, so
                        // duplicate keys are never added.
                        for (int i = 0; i < selectList.size(); i++) {

                            if (selectList.get(i).getKey().equals(list.get(position).getKey())) {

                                return;
                            }
                        }
                        selectList.add(list.get(position));
                    } else {
                        selectList.add(list.get(position));
                    }
                }
            }

        }
    }

    public void setInputShowCallback(InputShowCallback callback) {
        this.callback = callback;
    }

    public interface InputShowCallback {
        void setInputShow(String key, String values);
    }
}
