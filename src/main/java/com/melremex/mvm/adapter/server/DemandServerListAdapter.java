/*
 * Binds a list of demand-review items to reusable rows inflated from item_demand_server. Each
 * row's views are found once in the ViewHolder constructor and reused through the row's tag. Every
 * bind first runs setPosition, which installs a click listener on the note cell. getView then sets
 * the status text and colors from the state code, enables the note link only for failed items, and
 * fills in the name, user, submit time and check time. Clicking an enabled note cell shows that
 * item's check note in a one-button dialog.
 */
package com.melremex.mvm.adapter.server;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanDemandControl.BeanDemandListData;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.List;

public class DemandServerListAdapter extends BaseAdapter {
    private List<BeanDemandListData.DataBean.ListBean> dataBeanList;
    private Activity context;

    public DemandServerListAdapter(Activity context, List<BeanDemandListData.DataBean.ListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DemandServerListAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_demand_server, null);
            // The constructor performs the findViewById lookups, so they run once per inflated row
            // and never on recycled ones.
            viewHolder = new DemandServerListAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DemandServerListAdapter.ViewHolder) convertView.getTag();
        }
        // This runs before the state branch below, so the setClickable calls there override the
        // clickable flag that setOnClickListener turns on.
        viewHolder.setPosition(position);
        viewHolder.tv_projectName.setText(dataBeanList.get(position).getContentName());
        // getState is dereferenced directly, so every item must have a non-null state. Here 01 is
        // pending and 03 is the failed state with the clickable view link. Any other code, for
        // example 02, falls into the success branch.
        if (dataBeanList.get(position).getState().equals("01")) {
            viewHolder.tv_state.setText("待审核");
            viewHolder.server_note_tv.setText("-");
            viewHolder.server_note_tv.setClickable(false);
            viewHolder.server_note_tv.setTextColor(context.getResources().getColor(R.color.text_light));
            viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.text_light));
        } else if (dataBeanList.get(position).getState().equals("03")) {
            viewHolder.tv_state.setText("审核失败");
            viewHolder.server_note_tv.setText("查看");
            viewHolder.server_note_tv.setClickable(true);
            viewHolder.server_note_tv.setTextColor(context.getResources().getColor(R.color.text_blue));
            viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.btn_bg));
        } else {
            viewHolder.tv_state.setText("审核成功");
            viewHolder.server_note_tv.setText("-");
            viewHolder.server_note_tv.setClickable(false);
            viewHolder.server_note_tv.setTextColor(context.getResources().getColor(R.color.text_light));
            viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
        }
        viewHolder.server_username_tv.setText(dataBeanList.get(position).getUserName());
        viewHolder.submit_time_tv.setText(dataBeanList.get(position).getSubmitTime());
        // TextUtils.isEmpty covers both null and "", so an unchecked item shows "-".
        if (TextUtils.isEmpty(dataBeanList.get(position).getCheckTime())) {
            viewHolder.server_time_tv.setText("-");
        } else {
            viewHolder.server_time_tv.setText(dataBeanList.get(position).getCheckTime());
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv_projectName;
        private TextView tv_state;
        private TextView server_username_tv;
        private TextView submit_time_tv;
        private TextView server_time_tv;
        private TextView server_note_tv;

        /**
         * Records the last bound index. The listener below uses the captured final parameter
         * rather than reading this field.
         */
        int position;

        public ViewHolder(View view) {
            tv_projectName = (TextView) view.findViewById(R.id.tv_projectName);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            server_username_tv = (TextView) view.findViewById(R.id.server_username_tv);
            submit_time_tv = (TextView) view.findViewById(R.id.submit_time_tv);
            server_time_tv = (TextView) view.findViewById(R.id.server_time_tv);
            server_note_tv = (TextView) view.findViewById(R.id.server_note_tv);
        }

        public void setPosition(final int position) {
            this.position = position;
            // The item is looked up by index only when the cell is clicked. The dialog therefore
            // shows the check note of whichever bean sits at that index at click time, and a list
            // shortened without notifying the adapter would make get throw.
            server_note_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(context);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因")
                            .setContentText(dataBeanList.get(position).getCheckNote())
                            .show();

                }
            });

        }
    }
}
