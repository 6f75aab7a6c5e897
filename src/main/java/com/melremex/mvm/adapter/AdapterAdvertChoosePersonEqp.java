/*
 * Fills a list view with one row per device bean. Each row is labelled with its device kind, and a
 * numbered team name is written back into the bean while the row is bound. getView reuses a row's
 * ViewHolder through the view tag, and each holder keeps the position it was last bound to.
 * Tapping a row's delete view opens the advert-file chooser for a result, passing on the hosting
 * activity's own goodsId extra. The two time setters pass their values on to the dialog field.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.order.AdvertChooseAdvertFileActivtiy;
import com.melremex.mvm.bean.BeanGoodsEqpVedioList;
import com.melremex.mvm.dialog.DialogGoodsEqpVedio;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterAdvertChoosePersonEqp extends BaseAdapter {

    private Activity activity;
    private List<BeanGoodsEqpVedioList.ListBean> list;
    /**
     * Shared by all rows and reassigned on every getView call, so it only refers to the most
     * recently bound row's holder.
     */
    ViewHolder holder;
    DialogGoodsEqpVedio dialogGoodsEqpVedio;

    private String goodsId, buyType, zhishiType;

    public AdapterAdvertChoosePersonEqp(Activity activity, List<BeanGoodsEqpVedioList.ListBean> list, String goodsId, String zhishiType, String buyType) {
        this.activity = activity;
        this.list = list;
        this.goodsId = goodsId;
        this.zhishiType = zhishiType;
        this.buyType = buyType;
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
        // The id is the position itself, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is offered; the holder rides on the view's
        // tag so later binds skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_advert_choose_person_eqp, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A recycled holder still carries the position of the row it showed before, so it is
        // updated on every bind.
        holder.setPosition(position);
        BeanGoodsEqpVedioList.ListBean b = list.get(position);
        // Two-digit, one-based index prefix
        String num;
        // Worked values: position 0 gives "01", position 8 gives "09", position 9 gives "10"; from
        // position 99 on the prefix has three digits.
        if (position < 9) {
            num = "0" + (position + 1);
        } else {
            num = (position + 1) + "";
        }
        holder.type.setText(num + list.get(position).getDeviceName());
        list.get(position).setTeamName(num + list.get(position).getDeviceName());
        // Every branch overwrites both values set just above. Codes "01" to "04" pick phone,
        // computer, tablet or TV, and any other code falls to "other". The label shows the kind
        // with the device name in brackets, while the team name is the number plus the kind only.
        // For example, position 2 with code "01" gets team name "03手机".
        if (Constant.isEmpty(b.getDeviceType()).equals("01")) {
            holder.type.setText("手机(" + list.get(position).getDeviceName() + ")");
            // The bean is changed only when its row is bound, so rows that are never displayed
            // keep whatever team name they had before.
            list.get(position).setTeamName(num + "手机");
        } else if (Constant.isEmpty(b.getDeviceType()).equals("02")) {
            holder.type.setText("电脑(" + list.get(position).getDeviceName() + ")");
            list.get(position).setTeamName(num + "电脑");
        } else if (Constant.isEmpty(b.getDeviceType()).equals("03")) {
            holder.type.setText("平板(" + list.get(position).getDeviceName() + ")");
            list.get(position).setTeamName(num + "平板");
        } else if (Constant.isEmpty(b.getDeviceType()).equals("04")) {
            holder.type.setText("电视(" + list.get(position).getDeviceName() + ")");
            list.get(position).setTeamName(num + "电视");
        } else {
            holder.type.setText("其它(" + list.get(position).getDeviceName() + ")");
            list.get(position).setTeamName(num + "其它");
        }
        return view;
    }

    /**
     * Logs the value under the tag "====" and then hands it to the dialog.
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
        TextView delete;
        TextView type;
        ImageView checkPic;
        LinearLayout layout;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            checkPic = (ImageView) view.findViewById(R.id.checkbox);
            type = (TextView) view.findViewById(R.id.eqp_type);
            delete = (TextView) view.findViewById(R.id.delete);
            // Only the delete view gets a listener; taps elsewhere on the row are not handled
            // here.
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete:
                    Intent intent = new Intent(activity, AdvertChooseAdvertFileActivtiy.class);
                    intent.putExtra("goodsId", activity.getIntent().getStringExtra("goodsId"));
                    // Request code 1 returns the chooser's result to the hosting activity's
                    // onActivityResult, not to this adapter.
                    activity.startActivityForResult(intent, 1);
                    break;
                default:
                    break;
            }
        }
    }

}
