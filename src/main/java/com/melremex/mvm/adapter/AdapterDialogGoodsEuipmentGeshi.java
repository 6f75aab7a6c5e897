/*
 * Shows selectable chips for either a general equipment format list or, after setType, a game's
 * supported systems, and keeps each chip's chosen flag in its bean. Every adapter method branches
 * on gameType, which starts empty and is changed only by setType, so the switch goes one way.
 * Tapping a chip flips its bean's flag, and notifyDataSetChanged redraws all chips in the selected
 * or unselected style. Several chips can be chosen at once, because a tap never clears the others.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanEquipmentType;
import com.melremex.mvm.bean.BeanGameSupportEQP;

import java.util.List;

public class AdapterDialogGoodsEuipmentGeshi extends BaseAdapter {
    ViewHolder holder;
    public Activity mActivity;
    /**
     * Empty selects the general list; the value set by setType selects listGameEqp.
     */
    private String gameType = "";
    public List<BeanEquipmentType.DataBean> list;
    private List<BeanGameSupportEQP.DataBean.ListBean> listGameEqp;
    private String activType;

    public AdapterDialogGoodsEuipmentGeshi(Activity activity, List<BeanEquipmentType.DataBean> list, List<BeanGameSupportEQP.DataBean.ListBean> listGameEqp, String activType) {
        mActivity = activity;
        this.list = list;
        this.listGameEqp = listGameEqp;
        this.activType = activType;
    }

    /**
     * Nothing switches back to the general list, and this does not notify, so callers must call
     * notifyDataSetChanged for the new count to apply.
     */
    public void setType() {
        gameType = "游戏";
    }

    @Override
    public int getCount() {
        return gameType.equals("游戏") ? listGameEqp.size() : list.size();
    }

    @Override
    public Object getItem(int position) {
        return gameType.equals("游戏") ? listGameEqp.get(position) : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_goods_equipment_geshi, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        if (gameType.equals("游戏")) {
            // System codes map to labels: 01 to Windows, 02 to Android, 03 to MAC OS X. Any other
            // code leaves the text as it was. getSystemType must not be null here.
            if (listGameEqp.get(position).getSystemType().equals("01")) {
                holder.name.setText("Windows");
            } else if (listGameEqp.get(position).getSystemType().equals("02")) {
                holder.name.setText("Android");
            } else if (listGameEqp.get(position).getSystemType().equals("03")) {
                holder.name.setText("MAC OS X");
            }
            // Both branches set background and text color together, so a recycled chip always
            // shows the style of its own flag: filled red with white text when chosen, red outline
            // with black text otherwise.
            if (listGameEqp.get(position).isChooseState()) {
                holder.name.setBackgroundResource(R.drawable.border_sure_red);
                holder.name.setTextColor(mActivity.getResources().getColor(R.color.white));
            } else {
                holder.name.setBackgroundResource(R.drawable.border_red_white);
                holder.name.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            }
        } else {
            // Format and language are joined with no separator; for example, format MP4 and
            // language EN show as MP4EN.
            holder.name.setText(list.get(position).getFormat() + list.get(position).getLanguage());
            if (list.get(position).isChooseState()) {
                holder.name.setBackgroundResource(R.drawable.border_sure_red);
                holder.name.setTextColor(mActivity.getResources().getColor(R.color.white));
            } else {
                holder.name.setBackgroundResource(R.drawable.border_red_white);
                holder.name.setTextColor(mActivity.getResources().getColor(R.color.text_black));
            }
        }
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        private TextView name;
        private LinearLayout zhishiLayout;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            zhishiLayout = (LinearLayout) view.findViewById(R.id.zhishi_layout);
            name = (TextView) view.findViewById(R.id.name);
            name.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.name:
                    // Only the list of the current mode is toggled, which is the same list getView
                    // reads, so the redraw shows the change.
                    if (gameType.equals("游戏")) {
                        if (listGameEqp.get(position).isChooseState()) {
                            listGameEqp.get(position).setChooseState(false);
                        } else {
                            listGameEqp.get(position).setChooseState(true);
                        }
                    } else {
                        if (list.get(position).isChooseState()) {
                            list.get(position).setChooseState(false);
                        } else {
                            list.get(position).setChooseState(true);
                        }
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
