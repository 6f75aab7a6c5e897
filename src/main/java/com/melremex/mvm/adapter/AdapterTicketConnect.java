/*
 * Lists ticketing-system links, each row showing circuit, cinema, cinema code and ticketing brand.
 * The edit and delete buttons share one click handler per ViewHolder. That handler finds its row
 * through a position field refreshed on every getView. Delete removes the row locally only after
 * ParseJson.dataStatus accepts the server reply, and edit opens AddTicketConnectActivity with the
 * row's values as extras.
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
import com.melremex.mvm.activity.server.cinemacontrol.AddTicketConnectActivity;
import com.melremex.mvm.bean.BeanTicketConnect;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterTicketConnect extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference; successful deletes remove entries from the caller's list itself.
     */
    private List<BeanTicketConnect.ListBean> list;
    ViewHolder holder;

    public AdapterTicketConnect(Activity activity, List<BeanTicketConnect.ListBean> list) {
        super();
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
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_ticket_connect, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Needed on every bind because recycled views keep their listeners, and onClick reads the
        // row from this field.
        holder.setPosition(position);

        BeanTicketConnect.ListBean bean = list.get(position);
        holder.cinemaName.setText("院   线   名  称：" + bean.getTheaterChainName());
        holder.theaterName.setText("影   院   名  称：" + bean.getTheaterName());
        holder.theaterCode.setText("影   院   编  码："+bean.getTheaterNum());
        holder.ticketType.setText("售票系统品牌：" + bean.getPosBrandName());

        return view;
    }

    /**
     * Acts as the click listener for its own edit and delete views, telling them apart by view id.
     */
    class ViewHolder implements View.OnClickListener {
        TextView cinemaName;
        TextView theaterName;
        TextView theaterCode;
        TextView ticketType;
        TextView edit;
        TextView delete;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            cinemaName = view.findViewById(R.id.cinema_name);
            theaterName = view.findViewById(R.id.theater_name);
            theaterCode = view.findViewById(R.id.theater_code);
            ticketType = view.findViewById(R.id.ticket_type);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);

            edit.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.delete:
                    Map<String, String> mapCollect = new HashMap<String, String>();
                    // Captured before the request so that the callback removes the object clicked,
                    // not whatever row sits at position when the reply comes back.
                    final BeanTicketConnect.ListBean target = list.get(position);
                    mapCollect.put("posTheaterId", ""+target.getPosTheaterId());
                    // Tags the request with this holder; OkGo can cancel requests by their tag.
                    OkGo.<String>post(UrlCollect.HOST+"mvm_order/pos/deleteTheater")
                            .tag(this)
                            .params(mapCollect)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.i("===+++", "==aaa==");
                                    if(ParseJson.dataStatus(s)){
                                        // Removes by object rather than index, then redraws. If
                                        // dataStatus rejects the reply, the list is left
                                        // unchanged.
                                        list.remove(target);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                    break;
                case R.id.edit:
                    // Opens the form in edit mode. Each value is prefixed with "" so that a
                    // non-String or null field arrives as text, a null becoming "null".
                    Intent i = new Intent(activity, AddTicketConnectActivity.class);
                    i.putExtra("type", "edit");
                    i.putExtra("posBrandName", ""+list.get(position).getPosBrandName());
                    i.putExtra("cinemaName", ""+list.get(position).getTheaterChainName());
                    i.putExtra("theaterName", ""+list.get(position).getTheaterName());
                    i.putExtra("theaterNum", ""+list.get(position).getTheaterNum());
                    i.putExtra("theaterId", ""+list.get(position).getTheaterId());
                    i.putExtra("flag", ""+list.get(position).getFlag());
                    i.putExtra("posTheaterId", ""+list.get(position).getPosTheaterId());
                    activity.startActivity(i);
                    break;
            }


        }
    }
}
