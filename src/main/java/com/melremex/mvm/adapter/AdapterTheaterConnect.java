/*
 * Lists cinema link entries, each pairing an NOC chain and theater name with an MVM chain and
 * theater name and a link state. getView styles each row by its state. Unlinked rows hide the MVM
 * names and the cancel button, and their edit button opens the add screen. Other rows show
 * everything, and their edit button opens the detail screen. The cancel button posts the entry's
 * MVM id and, on a success status, removes that entry from the shared list. Each holder records
 * the position it was last bound to, so its click handler finds the shown entry.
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
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.server.cinemacontrol.TheaterConnectAddActivity;
import com.melremex.mvm.activity.server.cinemacontrol.TheaterConnectDetailActivity;
import com.melremex.mvm.bean.BeanTheaterConnect;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterTheaterConnect extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference: a successful cancel removes the entry from the caller's list as well.
     */
    private List<BeanTheaterConnect.ListBean> list;

    public AdapterTheaterConnect(Activity activity, List<BeanTheaterConnect.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reassigned on every getView call, so it only refers to the row bound last.
     */
    ViewHolder holder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_theater_connect, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Refreshed on every bind because a recycled holder keeps its listeners and must act on
        // the entry shown now.
        holder.setPosition(i);
        BeanTheaterConnect.ListBean bean = list.get(i);
        holder.nocCinemaName.setText("NOC院线名称：" + bean.getNoccinema());
        holder.nocTheaterName.setText("NOC影院名称：" + bean.getNoctheater());
        holder.mvmCinemaName.setText("MVM院线名称：" + bean.getMvmcinema());
        holder.mvmTheaterName.setText("MVM影院名称：" + bean.getMvmtheater());
        // The state is shown as the server sent it; the comparison below calls equals on it, so a
        // null state throws.
        holder.state.setText(list.get(i).getState());
        // Both branches set every view they change, so a recycled row never keeps the color or
        // visibility from the entry it showed before.
        if (list.get(i).getState().equals("未关联")) {
            holder.state.setTextColor(activity.getResources().getColor(R.color.red_font));
            holder.mvmCinemaName.setVisibility(View.GONE);
            holder.mvmTheaterName.setVisibility(View.GONE);
            holder.cancle.setVisibility(View.GONE);
            holder.edit.setText("关联");
        } else {
            holder.state.setTextColor(activity.getResources().getColor(R.color.blue_text));
            holder.mvmCinemaName.setVisibility(View.VISIBLE);
            holder.mvmTheaterName.setVisibility(View.VISIBLE);
            holder.cancle.setVisibility(View.VISIBLE);
            holder.edit.setText("查看");
        }
        return view;
    }

    /**
     * The holder is the listener for both buttons and tells them apart by view id.
     */
    class ViewHolder implements View.OnClickListener {
        TextView nocCinemaName;
        TextView nocTheaterName;
        TextView mvmCinemaName;
        TextView mvmTheaterName;
        TextView state;
        TextView edit;
        TextView cancle;

        int position;

        public void setPosition(int i) {
            position = i;
        }

        public ViewHolder(View v) {
            nocCinemaName = (TextView) v.findViewById(R.id.noc_cinema_name);
            nocTheaterName = (TextView) v.findViewById(R.id.noc_theater_name);
            mvmCinemaName = (TextView) v.findViewById(R.id.mvm_cinema_name);
            mvmTheaterName = (TextView) v.findViewById(R.id.mvm_theater_name);

            state = (TextView) v.findViewById(R.id.connect_state);
            edit = (TextView) v.findViewById(R.id.edit);
            cancle = (TextView) v.findViewById(R.id.cancle);

            edit.setOnClickListener(this);
            cancle.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.edit:
                    // Uses the same state test as getView, so the button's label and action always
                    // match.
                    if (list.get(position).getState().equals("未关联")) {
                        //未关联  打开关联页面
                        Intent i = new Intent(activity, TheaterConnectAddActivity.class);
                        // The add screen gets mode "edit", both NOC names, the MVM chain, an empty
                        // address and shop, and the NOC id. Appending "" turns a null value into
                        // "null".
                        i.putExtra("type", "edit");
                        i.putExtra("nocCinema", list.get(position).getNoccinema());
                        i.putExtra("nocTheater", list.get(position).getNoctheater());
                        i.putExtra("mvmCinema", list.get(position).getMvmcinema()+"");
                        i.putExtra("mvmAddress", "" );
                        i.putExtra("mvmShop","");
                        i.putExtra("nocId",list.get(position).getNocid()+"");
                        activity.startActivity(i);
                    } else {
                        // The detail screen gets both name pairs plus the link date and the user
                        // who made the link.
                        Intent i = new Intent(activity, TheaterConnectDetailActivity.class);
                        i.putExtra("nocCinema", list.get(position).getNoccinema());
                        i.putExtra("nocTheater", list.get(position).getNoctheater());
                        i.putExtra("mvmCinema", list.get(position).getMvmcinema() + "");
                        i.putExtra("mvmTheater", list.get(position).getMvmtheater() + "");
                        i.putExtra("time",list.get(position).getRelateDate());
                        i.putExtra("user",list.get(position).getRelateUser()+"");
                        activity.startActivity(i);
                    }
                    break;
                case R.id.cancle:
                    Map<String, String> mapCollect = new HashMap<>();
                    // Kept in a final local so the response callback can still reach it after
                    // onClick returns.
                    final BeanTheaterConnect.ListBean cancelBean = list.get(position);
                    mapCollect.put("MVMId", list.get(position).getMvmid() + "");
                    // Tagging the request with this holder lets OkGo's tag-based cancel target it.
                    PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_order/theater/cancelNocTheater").tag(this).params(mapCollect);
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===+++","==aaa==");
                            // The row is removed only after the server reports success. It uses
                            // the entry that was clicked, not the holder's current position.
                            if (ParseJson.dataStatus(s)){
                                list.remove(cancelBean);
                                notifyDataSetChanged();
                            }


                        }
                    });
                    break;
            }
        }
    }
}
