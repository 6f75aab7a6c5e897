/*
 * Drives a two-level ExpandableListView. Each group is a cinema, shown with its name in red before
 * the theater name, and each child is a hall device. Checkbox clicks edit the caller's list
 * objects in place, keeping group and child flags consistent, then call priceFresh and redraw. For
 * that reason setPriceFresh must be called before any checkbox or delete tap. Edit starts
 * AdvertChooseAdvertFileActivtiy for result with request code 1. Delete posts the device id to the
 * server after a confirm dialog and reports success through DeleteData. Expanding a group from its
 * arrow first collapses every other expanded group.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.order.AdvertChooseAdvertFileActivtiy;
import com.melremex.mvm.bean.BeanAdvertChooseEqp;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.dialog.DialogGoodsEquipmentList;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterAdvertChooseEquipment extends BaseExpandableListAdapter {
    private ExpandableListView expandableListView;
    private Activity activity;
    /**
     * Shared with the caller, not copied, so the selection and expand flags set here are visible
     * to whoever passed the list in.
     */
    private List<BeanAdvertChooseEqp.ListBean> list;
    private String goodsId;
    private DialogGoodsEquipmentList dialog;
    private String zhishiType, buyType, activType;
    private DeleteData deleteData;
    private EditData editData;
    private PriceFresh priceFresh;

    public AdapterAdvertChooseEquipment(Activity activity, String goodsId, ExpandableListView expandableListView, List<BeanAdvertChooseEqp.ListBean> list, String zhishiType, String buyType, String activType) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.expandableListView = expandableListView;
        this.list = list;
        this.zhishiType = zhishiType;
        this.buyType = buyType;
        this.activType = activType;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's device list must be non-null, because its size is the child count.
        return list.get(groupPosition).getDeviceList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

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
     * Scratch references that every getGroupView/getChildView call overwrites. The holder that
     * belongs to a row lives in its view's tag.
     */
    ViewHolder holder;
    ViewChildHolder childHolder;

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_goods_my_equipment_onelevel, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Recycled views keep their old holder, so the position is refreshed on every bind to make
        // the click handlers act on the group now shown.
        holder.setPosition(groupPosition);
        // The cinema name is wrapped in a #b70c15 font tag and followed by two spaces and the
        // theater name. Both are inserted as-is into the HTML.
        holder.movieName.setText(Html.fromHtml("<font color='#b70c15'>" + list.get(groupPosition).getCinemaName() + "</font>  " + list.get(groupPosition).getTheaterName()));
        if (list.get(groupPosition).isFilmState()) {
            holder.movieCheckPic.setImageResource(R.mipmap.remember_psd);
        } else {
            holder.movieCheckPic.setImageResource(R.mipmap.no_remember_psd);
        }
        // state mirrors whether the group is expanded and picks the up or down arrow. The click
        // handler keeps it in step with the real expansion.
        if (list.get(groupPosition).isState()) {
            holder.upDownKey.setImageResource(R.mipmap.up_key_grey);
        } else {
            holder.upDownKey.setImageResource(R.mipmap.down_key_grey);
        }
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_goods_my_equipment_twolevel, viewGroup, false);
            childHolder = new ViewChildHolder(view);
            view.setTag(childHolder);
        } else {
            childHolder = (ViewChildHolder) view.getTag();
        }
        childHolder.setPosition(groupPosition, childPosition);
        // hallId is shown with a "厅" suffix, so a hallId of 3 reads "3厅".
        childHolder.movieName.setText(list.get(groupPosition).getDeviceList().get(childPosition).getHallId() + "厅");
        if (list.get(groupPosition).getDeviceList().get(childPosition).isTingState()) {
            childHolder.movieCheckPic.setImageResource(R.mipmap.remember_psd);
        } else {
            childHolder.movieCheckPic.setImageResource(R.mipmap.no_remember_psd);
        }
        if (list.get(groupPosition).getDeviceList().get(childPosition).isEditOk()) {
            childHolder.edit.setText("完成");
        } else {
            childHolder.edit.setText("编辑");
        }
        // Devices with isNoc equal to 1 get no delete button. Any other value shows it.
        if (list.get(groupPosition).getDeviceList().get(childPosition).getIsNoc() == 1) {
            childHolder.delete.setVisibility(View.GONE);
        } else {
            childHolder.delete.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so all input on a child row goes through ViewChildHolder's
        // own listeners.
        return false;
    }

    class ViewHolder implements View.OnClickListener {
        int groupPosition;

        public void setPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        RelativeLayout filmLayout;
        ImageView movieCheckPic;
        TextView movieName;
        ImageView upDownKey;

        public ViewHolder(View view) {
            filmLayout = view.findViewById(R.id.film_layout);
            movieCheckPic = view.findViewById(R.id.movie_checkbox);
            movieName = view.findViewById(R.id.movie_name);
            upDownKey = view.findViewById(R.id.up_down_key);
            filmLayout.setOnClickListener(this);
            movieCheckPic.setOnClickListener(this);
            upDownKey.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.movie_checkbox:
                    // Toggling a group copies the new value to every device in it. Checking a
                    // cinema with 4 halls marks all 4.
                    if (list.get(groupPosition).isFilmState()) {
                        list.get(groupPosition).setFilmState(false);
                        for (int i = 0; i < list.get(groupPosition).getDeviceList().size(); i++) {
                            list.get(groupPosition).getDeviceList().get(i).setTingState(false);
                        }
                    } else {
                        list.get(groupPosition).setFilmState(true);
                        for (int i = 0; i < list.get(groupPosition).getDeviceList().size(); i++) {
                            list.get(groupPosition).getDeviceList().get(i).setTingState(true);
                        }
                    }
                    //刷新价格
                    priceFresh.freshPrice();
                    notifyDataSetChanged();
                    break;
                case R.id.up_down_key:
                    // This branch only collapses, so no other group is touched.
                    if (expandableListView.isGroupExpanded(groupPosition)) {
                        expandableListView.collapseGroup(groupPosition);
                        list.get(groupPosition).setState(false);
                        notifyDataSetChanged();
                    } else {
                        // Every other expanded group is collapsed and its state flag cleared
                        // before this group opens.
                        for (int i = 0; i < list.size(); i++) {
                            if (expandableListView.isGroupExpanded(i)) {
                                expandableListView.collapseGroup(i);
                                list.get(i).setState(false);
                                notifyDataSetChanged();
                            }
                        }
                        expandableListView.expandGroup(groupPosition);
                        list.get(groupPosition).setState(true);
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    class ViewChildHolder implements View.OnClickListener {
        RelativeLayout twoLevelLayout;
        ImageView movieCheckPic;
        TextView movieName;
        TextView edit;
        TextView delete;
        int groupPosition;
        int childPosition;

        public void setPosition(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        public ViewChildHolder(View view) {
            twoLevelLayout = view.findViewById(R.id.two_level_layout);
            movieCheckPic = view.findViewById(R.id.movie_checkbox_two_level);
            movieName = view.findViewById(R.id.movie_name);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);
            twoLevelLayout.setOnClickListener(this);
            movieCheckPic.setOnClickListener(this);
            edit.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.movie_checkbox_two_level:
                    // Unchecking a child always clears the group flag, because this child is now
                    // false. For example, with 3 halls where 3 were checked, unchecking one leaves
                    // 2 of 3, so 2 ≠ 3.
                    if (list.get(groupPosition).getDeviceList().get(childPosition).isTingState()) {
                        list.get(groupPosition).getDeviceList().get(childPosition).setTingState(false);
                        List<String> checkedIndexes = new ArrayList<>();
                        for (int i = 0; i < list.get(groupPosition).getDeviceList().size(); i++) {
                            if (list.get(groupPosition).getDeviceList().get(i).isTingState() == true) {
                                checkedIndexes.add(i + "");
                            }
                        }
                        if (checkedIndexes.size() != list.get(groupPosition).getDeviceList().size()) {
                            list.get(groupPosition).setFilmState(false);
                        }
                    } else {
                        // Checking a child sets the group flag only once every child is checked.
                        // With 3 halls, 2 of 3 leaves the group unchecked, and 3 of 3 checks it.
                        list.get(groupPosition).getDeviceList().get(childPosition).setTingState(true);
                        List<String> checkedIndexes = new ArrayList<>();
                        for (int i = 0; i < list.get(groupPosition).getDeviceList().size(); i++) {
                            if (list.get(groupPosition).getDeviceList().get(i).isTingState() == true) {
                                checkedIndexes.add(i + "");
                            }
                        }
                        if (checkedIndexes.size() == list.get(groupPosition).getDeviceList().size()) {
                            list.get(groupPosition).setFilmState(true);
                        }
                    }
                    //刷新价格
                    priceFresh.freshPrice();
                    notifyDataSetChanged();
                    break;
                case R.id.edit:
                    // Group and child positions travel with the device id so the result can be
                    // matched back to this child. goodsId is read from the hosting activity's
                    // intent rather than the constructor argument.
                    Intent advertIntent = new Intent(activity, AdvertChooseAdvertFileActivtiy.class);
                    advertIntent.putExtra("deviceId", list.get(groupPosition).getDeviceList().get(childPosition).getDeviceId() + "");
                    advertIntent.putExtra("position", groupPosition);
                    advertIntent.putExtra("childPosition", childPosition);
                    advertIntent.putExtra("goodsId", activity.getIntent().getStringExtra("goodsId"));
                    activity.startActivityForResult(advertIntent, 1);
                    break;
                case R.id.delete:
                    // Nothing is sent until the user confirms in this dialog.
                    final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除", "删除");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> map = new HashMap<>();
                            map.put("id", list.get(groupPosition).getDeviceList().get(childPosition).getDeviceId() + "");
                            // The tag is the SureCallBack instance. freshPrice below runs as soon
                            // as the request is queued, before any response arrives.
                            OkGo.post(UrlCollect.HOST + "mvm_setting/deleteTheatreDevice")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            // Only a successful status reaches deleteItem and
                                            // closes the dialog; otherwise the dialog stays open.
                                            // The adapter never removes the device from its list
                                            // itself.
                                            if (ParseJson.dataStatus(s)) {
                                                deleteData.deleteItem();
                                                deleteDialog.dismiss();
                                            }
                                        }
                                    });
                            //刷新价格
                            priceFresh.freshPrice();
                        }
                    });

                    break;
            }
        }
    }

    public void setDeleteData(DeleteData deleteData) {
        this.deleteData = deleteData;
    }

    public void setEditData(EditData editData) {
        this.editData = editData;
    }

    public interface DeleteData {
        void deleteItem();
    }

    public interface EditData {
        void editItem(int groupPosition, int childPosition, boolean editOk);
    }

    /**
     * Edit here opens the file chooser, not an edit dialog, so dialog may be unset; these setters
     * forward to it only when there is one.
     */
    public void setCANumItem(boolean isUpDataPic, int callBackNum, String callBackGoodsId) {
        // Stored even when there is no dialog. The count and goods id are forwarded only when a
        // dialog exists.
        this.isUpDataPic = isUpDataPic;
        if (dialog != null) {
            dialog.setCANum(callBackNum, callBackGoodsId);
        }
    }

    boolean isUpDataPic;

    public void setStartTime(String startTime) {
        if (dialog != null) {
            dialog.setStartTime(startTime);
        }
    }

    public void setEndTime(String endTime) {
        if (dialog != null) {
            dialog.setEndTime(endTime);
        }
    }

    /**
     * Required before any checkbox or delete click, since those call freshPrice without a null
     * check.
     */
    public void setPriceFresh(PriceFresh priceFresh) {
        this.priceFresh = priceFresh;
    }

    public interface PriceFresh {
        void freshPrice();
    }
}
