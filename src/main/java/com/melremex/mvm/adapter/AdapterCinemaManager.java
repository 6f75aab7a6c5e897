/*
 * Lists theater records, each row showing circuit name, theater name, theater code and
 * ticket-access value with a fixed text label. Each row's ViewHolder handles clicks on its own
 * edit and delete buttons using the position stored during getView. Edit opens
 * AddEditCinemaActivity in "edit" mode with the row's names and ids as extras. Delete posts the
 * theater id to the server and removes the row from the shared list once ParseJson.dataStatus
 * accepts the reply.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.cinemacontrol.AddEditCinemaActivity;
import com.melremex.mvm.bean.BeanCinemaManager;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterCinemaManager extends BaseAdapter {
    private List<BeanCinemaManager.ListBean> list;
    private Activity activity;
    /**
     * Overwritten on each getView; click handling uses the holder bound to the clicked view, not
     * this field.
     */
    ViewHolder holder;
    
    public AdapterCinemaManager(Activity activity, List<BeanCinemaManager.ListBean> list) {
        this.activity = activity;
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
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_cinema_manager, parent,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Keeps the recycled holder pointing at the row it now shows, so edit and delete act on
        // that row.
        holder.setPosition(position);

        BeanCinemaManager.ListBean bean = list.get(position);
        holder.cinemaName.setText("院线名称：" + bean.getCinemaName());
        holder.theaterName.setText("影院名称：" + bean.getTheaterName());
        holder.theaterNum.setText("影   院   编  码：" + bean.getTheaterNum());
        // Shows the raw value from the bean; nothing here maps it to a readable yes or no.
        holder.isAccessTicket.setText("是否接入收票：" + bean.getIsAccessTicket());

        return view;
    }

    /**
     * One holder serves as click listener for both buttons and tells them apart by view id.
     */
    class ViewHolder implements View.OnClickListener{
        TextView cinemaName, theaterName, theaterNum, isAccessTicket,edit,delete;

        public void setPosition(int position) {
            this.position = position;
        }

        int position;
        public ViewHolder(View view) {
            cinemaName = (TextView) view.findViewById(R.id.cinema_name);
            theaterName = (TextView) view.findViewById(R.id.theater_name);
            theaterNum = (TextView) view.findViewById(R.id.theater_code);
            isAccessTicket = (TextView) view.findViewById(R.id.is_accept_ticket);
            edit = (TextView) view.findViewById(R.id.edit);
            delete = (TextView) view.findViewById(R.id.delete);
            edit.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.edit:
                    Intent i = new Intent(activity, AddEditCinemaActivity.class);
                    i.putExtra("type","edit");
                    // Each value is turned into a string with ""+, so a null field arrives as the
                    // text "null".
                    i.putExtra("cinemaName",""+list.get(position).getCinemaName());
                    i.putExtra("cinemaId",""+list.get(position).getCinemaId());
                    i.putExtra("theaterName",""+list.get(position).getTheaterName());
                    i.putExtra("theaterNum",""+list.get(position).getTheaterNum());
                    i.putExtra("theaterId",""+list.get(position).getTheaterId());
                    activity.startActivity(i);
                    break;
                case R.id.delete:
                    Map<String, String> mapCollect = new HashMap<>();
                    // Captured before the request so the callback removes the row that was tapped,
                    // even if positions change in the meantime.
                    final BeanCinemaManager.ListBean item = list.get(position);
                    mapCollect.put("theaterId", "" + item.getTheaterId());
                    // The request is tagged with this holder, which OkGo can use to cancel
                    // requests by tag.
                    OkGo.<String>post(UrlCollect.HOST + "mvm_order/theater/deleteTheaterInfo")
                            .tag(this)
                            .params(mapCollect)
                            .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("===+++","==aaa==");
                                // On a failed status nothing is removed and the list is not
                                // redrawn.
                                if (ParseJson.dataStatus(s)) {
                                    list.remove(item);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    break;
            }
        }
    }
}
