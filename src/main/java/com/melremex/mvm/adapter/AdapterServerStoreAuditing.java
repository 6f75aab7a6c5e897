/*
 * Lists stores waiting for audit, showing the user name, a fixed pending state and the service
 * charge percentage. Each row has an edit button and an audit button. The edit button opens a
 * scale dialog that receives the shared list and the row's position, and the list is redrawn when
 * that dialog closes. The audit button opens either a personal or a unit audit screen, chosen by
 * the record's shop type. Listeners are attached once per inflated row and read the holder's
 * position at tap time.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreAuditPersonalSecondActivity;
import com.melremex.mvm.activity.server.storeaudit.ServerStoreAuditUnitSecondActivity;
import com.melremex.mvm.bean.BeanStoreAudit;
import com.melremex.mvm.dialog.DialogServerScale;

import java.util.List;

public class AdapterServerStoreAuditing extends BaseAdapter {
    private Activity activity;
    private List<BeanStoreAudit.DataBean.ResDataBean> list;
    /**
     * Only written to the debug log each time a holder is built.
     */
    private String shopType;

    public AdapterServerStoreAuditing(Activity activity, List<BeanStoreAudit.DataBean.ResDataBean> list, String shopType) {
        this.activity = activity;
        this.list = list;
        this.shopType = shopType;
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

    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_server_store, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setPosition(position);
        holder.name.setText(list.get(position).getUser_name());
        holder.state.setText("待审核");
        // The charge is shown as given with a percent sign after it, so a value of 5 reads
        // "服务费比例：5%".
        holder.serverscale_tv.setText("服务费比例：" + list.get(position).getShop_service_charge() + "%");
        return convertView;
    }

    class ViewHolder {
        int position;
        private TextView name, state, serverscale_tv, edit_tv, audit_tv;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            state = (TextView) view.findViewById(R.id.state);
            serverscale_tv = (TextView) view.findViewById(R.id.serverscale_tv);
            edit_tv = (TextView) view.findViewById(R.id.edit_tv);//编辑
            audit_tv = (TextView) view.findViewById(R.id.audit_tv);//审核
            //编辑
            edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the list itself plus an index into it, not a single
                    // record.
                    DialogServerScale dialogServerScale = new DialogServerScale(activity, list, position);
                    dialogServerScale.show();
                    dialogServerScale.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Redrawing every row on dismiss makes any change the dialog made to
                            // the shared list appear on screen.
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            //审核
            Log.d("企业店铺审核--", shopType);
            audit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the exact code "01" opens the personal audit screen; every other value
                    // opens the unit screen, and a null shop type throws NullPointerException.
                    if (list.get(position).getShop_type().equals("01")) {
                        Intent mPersonal = new Intent(activity, ServerStoreAuditPersonalSecondActivity.class);
                        // Both screens receive the same user id and shop id extras for the tapped
                        // row.
                        mPersonal.putExtra("userId", list.get(position).getUser_id());
                        mPersonal.putExtra("shopId", list.get(position).getShop_id());
                        activity.startActivity(mPersonal);
                    } else {
                        Intent mUnit = new Intent(activity, ServerStoreAuditUnitSecondActivity.class);
                        mUnit.putExtra("userId", list.get(position).getUser_id());
                        mUnit.putExtra("shopId", list.get(position).getShop_id());
                        activity.startActivity(mUnit);
                    }
                }
            });

        }
    }
}
