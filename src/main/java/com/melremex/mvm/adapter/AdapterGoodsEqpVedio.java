/*
 * Lists the devices attached to a goods item in a ListView, numbering each row and showing its
 * group, or a fixed label when the group is "0". Each row's holder stores its bound position.
 * Tapping the group area opens DialogEqpTeam over the whole list and, on confirm, writes the
 * chosen team number into that entry and redraws. Tapping delete asks for confirmation, posts the
 * entry's id to the delete endpoint, and removes the entry from the shared list only after a
 * successful reply. setStartTime and setEndTime forward times to a DialogGoodsEqpVedio held in a
 * field.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGoodsEqpVedioList;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.dialog.DialogEqpTeam;
import com.melremex.mvm.dialog.DialogGoodsEqpVedio;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterGoodsEqpVedio extends BaseAdapter {
    private Activity activity;
    private List<BeanGoodsEqpVedioList.ListBean> list;
    private String goodsId;
    private String zhishiType;
    private String buyType;
    private String activType;

    public AdapterGoodsEqpVedio(Activity activity, List<BeanGoodsEqpVedioList.ListBean> list, String goodsId, String zhishiType, String buyType, String activType) {
        this.activity = activity;
        this.list = list;
        this.goodsId = goodsId;
        this.zhishiType = zhishiType;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_eqp_vedio, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position is stored before binding so the click handlers on this recycled row act on the
        // entry now shown.
        holder.setPosition(position);
        BeanGoodsEqpVedioList.ListBean bean = list.get(position);

        // Builds a two-digit, 1-based prefix: position 0 gives "01", position 8 gives "09",
        // position 9 gives "10"; from the hundredth row on it grows to three digits.
        String num;
        if (position < 9) {
            num = "0" + (position + 1);
        } else {
            num = "" + (position + 1);
        }
        holder.type.setText(num + list.get(position).getDeviceName());
        // Writes the numbered label back into the bean as its team name, so drawing a row changes
        // the shared list; for position 2 and device name X the stored name is "03X".
        list.get(position).setTeamName(num + list.get(position).getDeviceName());

        // A group of "0" means no group and shows the fixed ungrouped label; getDeviceGroup must
        // return a non-null string here.
        if (!list.get(position).getDeviceGroup().equals("0")) {
            holder.team.setText(list.get(position).getDeviceGroup());
        } else {
            holder.team.setText("未分组");
        }
        return convertView;
    }

    ViewHolder holder;

    /**
     * Logs the value, then passes it to the dialog in dialogGoodsEqpVedio, which has to be set
     * before this is called.
     */
    public void setStartTime(String startTime) {
        Log.i("====", "BBBBB" + startTime);
        dialogGoodsEqpVedio.setStartTime(startTime);
    }

    public void setEndTime(String endTime) {
        dialogGoodsEqpVedio.setEndTime(endTime);
    }

    DialogGoodsEqpVedio dialogGoodsEqpVedio;

    class ViewHolder implements View.OnClickListener {
        LinearLayout layout;

        TextView type;
        RelativeLayout teamLayout;
        TextView team;
        TextView delete;

        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {

            layout = (LinearLayout) view.findViewById(R.id.guess_like_layout);

            type = (TextView) view.findViewById(R.id.eqp_type);
            teamLayout = (RelativeLayout) view.findViewById(R.id.team_layout);
            team = (TextView) view.findViewById(R.id.team);
            delete = (TextView) view.findViewById(R.id.delete);
            teamLayout.setOnClickListener(this);
            delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.team_layout:
                    // The dialog gets the whole list, not just this entry; only the confirm
                    // callback ties the result to the clicked position.
                    DialogEqpTeam dialogEqpTeam = new DialogEqpTeam(activity, list);
                    dialogEqpTeam.show();
                    InitiView.initiBottomDialog(dialogEqpTeam);
                    dialogEqpTeam.setSureCallBack(new DialogEqpTeam.SureCallBack() {
                        @Override
                        public void callService(int teamNum) {
                            Log.i("====", "+++aa++" + position);
                            dialogEqpTeam.dismiss();
                            // The team number is stored as its decimal string, so 3 becomes "3",
                            // which getView then shows instead of the ungrouped label; a number of
                            // 0 would bring that label back.
                            list.get(position).setDeviceGroup("" + teamNum);
                            notifyDataSetChanged();
                        }
                    });

                    break;
                case R.id.delete:

                    // Nothing is sent until the user confirms in this dialog.
                    DialogConnectService deleteDialog = new DialogConnectService(activity, "你确定要删除吗？", "删除");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> mapCollect = new HashMap<>();
                            // The server deletes by the entry's id string, not by row position.
                            mapCollect.put("id", list.get(position).getId());
                            OkGo.post(UrlCollect.HOST + "mvm_setting/deleteIndividualDevice")
                                    .tag(this)
                                    .params(mapCollect)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("===+++", "==aaa==");
                                            // Only a successful status removes the entry, shifting
                                            // every later row up by one and renumbering them on
                                            // redraw; otherwise the confirm dialog stays open.
                                            if (ParseJson.dataStatus(s)) {
                                                list.remove(position);
                                                notifyDataSetChanged();
                                                deleteDialog.dismiss();
                                            }
                                        }
                                    });
                        }
                    });
                    break;
            }
        }
    }
}
