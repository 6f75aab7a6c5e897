/*
 * Shows the groups of recording devices a user can pick for a goods screen recording, one row per
 * group, each with a check icon, a group label, an edit/done text and a nested list of that
 * group's devices. Tapping the icon flips the group's chosen flag. Tapping the edit text opens
 * DialogGoodsEqpVedio for that row, and when the dialog reports completion the row is marked as
 * edited and chosen. Every such change redraws the list and calls the PriceFresh callback so the
 * host can work out the price again. The host must call setPriceFresh before any tap, and
 * setStartTime/setEndTime only after an edit tap has created a dialog.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanVedioChooseEqp;
import com.melremex.mvm.dialog.DialogGoodsEqpVedio;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.List;

/**
 * 商品录屏 选择录屏设备
 */

public class AdapterGoodsVedioChooseEqp extends BaseAdapter {

    private Activity activity;
    /**
     * Reassigned on every getView call; click handling uses the holder stored in each row's tag,
     * not this field.
     */
    ViewHolder holder;
    private List<BeanVedioChooseEqp.ResDataBean> list;
    private String goodsId;
    private String buyType;
    /**
     * Assigned only by an edit tap and replaced by each later one, so it always refers to the most
     * recently opened dialog, or is null before the first.
     */
    DialogGoodsEqpVedio dialogGoodsEqpVedio;
    /**
     * Called after every change to a group's chosen state; the click handlers dereference it, so
     * it must be set before rows are tapped.
     */
    private PriceFresh priceFresh;
    private String activType;

    public AdapterGoodsVedioChooseEqp(Activity activity, List<BeanVedioChooseEqp.ResDataBean> list, String goodsId, String buyType, String activType) {
        this.activity = activity;
        this.list = list;
        this.goodsId = goodsId;
        this.buyType = buyType;
        this.activType = activType;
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
        // Inflate and build a holder only for a new row view; a recycled view keeps its holder and
        // its click listeners in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_vedio_choose_eqp, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled holder's listeners read this position to find their bean, so it must be
        // refreshed on every bind.
        holder.setPosition(position);

        if (list.get(position).isChooseState()) {
            holder.choosePic.setImageResource(R.mipmap.remember_psd);
        } else {
            holder.choosePic.setImageResource(R.mipmap.no_remember_psd);
        }

        if (list.get(position).isEditOk()) {
            holder.edit.setText("完成");
        } else {
            holder.edit.setText("编辑");
        }

        // A group value of 3, for example, is shown as "3组".
        holder.team.setText(list.get(position).getGroup() + "组");
        List<BeanVedioChooseEqp.ResDataBean.ListBean> listChild = list.get(position).getList();
        // A new child adapter is built on every bind, so the nested device list always reflects
        // the bean's current child list.
        AdapterGoodsVedioChooseEqpChild adapter = new AdapterGoodsVedioChooseEqpChild(activity, listChild);
        holder.listView.setAdapter(adapter);

        return convertView;
    }

    /**
     * Forwards to the last opened dialog; calling it before any edit tap reaches a null field.
     */
    public void setStartTime(String startTime) {
        Log.i("====", "BBBBB" + startTime);
        dialogGoodsEqpVedio.setStartTime(startTime);
    }

    public void setEndTime(String endTime) {
        dialogGoodsEqpVedio.setEndTime(endTime);
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        RelativeLayout topLayout;
        ImageView choosePic;
        TextView team;
        TextView edit;
        ListViewInScrollView listView;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Only the check icon and the edit text get this holder as their click listener; the top
         * layout and nested list do not.
         */
        public ViewHolder(View view) {
            topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
            choosePic = (ImageView) view.findViewById(R.id.checkPic);
            team = (TextView) view.findViewById(R.id.team);
            edit = (TextView) view.findViewById(R.id.edit);
            listView = (ListViewInScrollView) view.findViewById(R.id.list_view);

            initOnClick(choosePic, edit);
        }

        private void initOnClick(View... views) {
            for (View v : views) {
                v.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.edit:
                    // The dialog receives the whole group list and this row's position, so it
                    // knows which group is being edited.
                    dialogGoodsEqpVedio = new DialogGoodsEqpVedio(activity, list, goodsId, buyType, position, activType);
                    dialogGoodsEqpVedio.show();

                    //监听editOk方法
                    dialogGoodsEqpVedio.setEditComplete(new DialogGoodsEqpVedio.EditComplete() {
                        @Override
                        public void editOk() {
                            // Completing an edit both sets the text to "完成" and forces the group
                            // chosen, whatever its state was before.
                            list.get(position).setEditOk(true);
                            list.get(position).setChooseState(true);
                            notifyDataSetChanged();
                            priceFresh.freshPrice();
                        }
                    });
                    break;
                case R.id.checkPic:
                    // Plain toggle: a chosen group becomes unchosen and the reverse, then the icon
                    // and price are refreshed.
                    if (list.get(position).isChooseState()) {
                        list.get(position).setChooseState(false);
                    } else {
                        list.get(position).setChooseState(true);
                    }
                    notifyDataSetChanged();
                    priceFresh.freshPrice();
                    break;
            }
        }
    }

    public void setPriceFresh(PriceFresh priceFresh) {
        this.priceFresh = priceFresh;
    }

    /**
     * Implemented by the host to recompute the price from the groups' chosen and edited flags.
     */
    public interface PriceFresh {
        void freshPrice();
    }
}
