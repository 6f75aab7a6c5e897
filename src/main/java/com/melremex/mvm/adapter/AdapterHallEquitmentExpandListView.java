/*
 * Backs an expandable list in which each group is a name from mGroupList and its children are the
 * equipment entries stored under that name in mapHallEquipment. Group rows show the name, an
 * expand arrow and a delete-all control. Child rows show the hall number with view, edit and
 * delete controls. Each delete first asks for confirmation in a dialog, then posts to the server;
 * only when the reply passes ParseJson.dataStatus does it remove entries from the caller's own map
 * and list and refresh. The groupViewHolder field is written while binding a group row and read
 * while binding child rows.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanHallEquitment;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.dialog.DialogEditFilmEQP;
import com.melremex.mvm.dialog.DialogHallInfoDetails;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterHallEquitmentExpandListView extends BaseExpandableListAdapter {

    /**
     * Keyed by group name. Every name in mGroupList needs an entry here, because the count and
     * child lookups dereference the map result directly. The delete callbacks change these lists
     * in place.
     */
    private Map<String, List<BeanHallEquitment.ListBean>> mapHallEquipment;
    /**
     * Holds the group order and group names; removing a name here removes that group row.
     */
    private List<String> mGroupList;
    private Activity activity;

    public AdapterHallEquitmentExpandListView(Map<String, List<BeanHallEquitment.ListBean>> mapHallEquipment, List<String> mGroupList, Activity activity) {
        this.mapHallEquipment = mapHallEquipment;
        this.mGroupList = mGroupList;
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mapHallEquipment.get(mGroupList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mapHallEquipment.get(mGroupList.get(groupPosition)).get(childPosition);
    }

    /**
     * Ids are plain positions, so they shift after a deletion; hasStableIds returns false to
     * match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Holds the group row bound most recently; getChildView reaches through it to call
     * setClickable on that row's delete-all control.
     */
    GroupViewHolder groupViewHolder;

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder stored as the tag; a recycled row gives back the
        // holder it was tagged with.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_hall_father_layout, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.cinema_name.setText(mGroupList.get(groupPosition));
        if (!isExpanded) {  //   未展开
            groupViewHolder.jiantou.setBackground(activity.getResources().getDrawable(R.mipmap.down_key_grey));
        } else {
            groupViewHolder.jiantou.setBackground(activity.getResources().getDrawable(R.mipmap.up_key_grey));
        }
        // Deletes the whole theater by sending the theater id of this group's first entry together
        // with the current user id.
        if (getChildrenCount(groupPosition) == 0) {
            // The listener is cleared so a recycled row does not keep another group's handler. The
            // method returns before the listener below is set, because that listener reads entry 0
            // and an empty list has none.
            groupViewHolder.delete_all.setOnClickListener(null);
            return convertView;
        }
        groupViewHolder.delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until the dialog's confirm callback runs, so leaving the dialog
                // without confirming changes no data.
                final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除", "删除");
                deleteDialog.show();
                deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                    @Override
                    public void callService() {
                        Map<String, String> map = new HashMap<>();
                        map.put("theaterId", mapHallEquipment.get(mGroupList.get(groupPosition)).get(0).getTheaterId() + "");
                        // Concatenating with "" turns the stored value into a string, as the
                        // params map takes strings.
                        map.put("userId", Constant.getUserInfo("id") + "");

                        OkGo.post(UrlCollect.HOST + "mvm_user/deleteTheaterDetail.action")
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // If the status check fails, the dialog stays open and no
                                        // data changes.
                                        if (ParseJson.dataStatus(s)) {
                                            // Empties the group's child list from the last index
                                            // down, leaving an empty list under that name in the
                                            // map, then drops the name from mGroupList. For a
                                            // group with 3 entries this removes indices 2, 1 and
                                            // 0.
                                            for (int i = mapHallEquipment.get(mGroupList.get(groupPosition)).size() - 1; i >= 0; i--) {
                                                mapHallEquipment.get(mGroupList.get(groupPosition)).remove(i);
                                            }
                                            // groupPosition is the value captured when this row
                                            // was bound.
                                            mGroupList.remove(groupPosition);
                                            notifyDataSetChanged();
                                            deleteDialog.dismiss();
                                        }
                                    }
                                });
                    }
                });
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_hall_son_layout, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        if (mapHallEquipment.get(mGroupList.get(groupPosition)).get(childPosition).getIsNoc() == 1) {
            groupViewHolder.delete_all.setClickable(false);
            childViewHolder.delete_detail_iv.setClickable(false);
        } else {
            groupViewHolder.delete_all.setClickable(true);
            childViewHolder.delete_detail_iv.setClickable(true);
        }
        // Shows the entry's hall id followed by the hall suffix; for example, hall id 3 gives
        // "3号厅".
        childViewHolder.hallnum.setText(mapHallEquipment.get(mGroupList.get(groupPosition)).get(childPosition).getHallId() + "号厅");
        childViewHolder.delete_detail_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除", "删除");
                deleteDialog.show();
                deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                    @Override
                    public void callService() {
                        Map<String, String> map = new HashMap<>();
                        // A single-entry delete sends only the device id, with no user id.
                        map.put("deviceId", mapHallEquipment.get(mGroupList.get(groupPosition)).get(childPosition).getDeviceId() + "");
                        OkGo.post(UrlCollect.HOST + "mvm_user/deleteTheaterDevice.action")
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        if (ParseJson.dataStatus(s)) {
                                            // Removes by the index childPosition captured at bind
                                            // time. The group stays even when this leaves it
                                            // empty, and getGroupView then shows it without a
                                            // delete-all handler.
                                            mapHallEquipment.get(mGroupList.get(groupPosition)).remove(childPosition);
                                            notifyDataSetChanged();
                                            deleteDialog.dismiss();
                                        }
                                    }
                                });
                    }
                });
            }
        });
        childViewHolder.look_detail_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail dialog receives the entry object itself.
                DialogHallInfoDetails dialogHallInfoDetails = new DialogHallInfoDetails(activity, mapHallEquipment.get(mGroupList.get(groupPosition)).get(childPosition));
                dialogHallInfoDetails.show();

            }
        });

        childViewHolder.edit_detail_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit dialog gets the same entry object held in the map. The list is redrawn
                // when the dialog closes, so any change made to that object shows up.
                DialogEditFilmEQP dialogAddFilmEQP = new DialogEditFilmEQP(activity, mapHallEquipment.get(mGroupList.get(groupPosition)).get(childPosition));
                dialogAddFilmEQP.show();
                dialogAddFilmEQP.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        notifyDataSetChanged();
                    }
                });
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected as list items, but their icons still respond through their
        // own click listeners.
        return false;
    }


    /**
     * Caches the arrow, name and delete-all views of a group row, so findViewById runs once per
     * inflated row.
     */
    static class GroupViewHolder {
        ImageView jiantou;
        TextView cinema_name;
        TextView delete_all;

        public GroupViewHolder(View item) {
            jiantou = (ImageView) item.findViewById(R.id.jiantou);
            cinema_name = (TextView) item.findViewById(R.id.cinema_name);
            delete_all = (TextView) item.findViewById(R.id.delete_all);
        }
    }

    /**
     * Caches a child row's hall number view and its view, edit and delete icons in the same way.
     */
    static class ChildViewHolder {
        TextView hallnum;
        ImageView look_detail_iv;
        ImageView edit_detail_iv;
        ImageView delete_detail_iv;

        public ChildViewHolder(View item) {
            hallnum = (TextView) item.findViewById(R.id.hallnum);
            look_detail_iv = (ImageView) item.findViewById(R.id.look_detail_iv);
            edit_detail_iv = (ImageView) item.findViewById(R.id.edit_detail_iv);
            delete_detail_iv = (ImageView) item.findViewById(R.id.delete_detail_iv);
        }
    }

}
