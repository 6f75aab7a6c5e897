/*
 * Drives a two-level expandable list in which each group is a cinema and theater entry and each
 * child is one device from that group's device list. Group and child rows cache their views in
 * holders that double as click listeners. The group checkbox sets or clears every device's check,
 * a device checkbox keeps the group's check in sync, and the arrow collapses other open groups
 * before expanding one. Edit opens DialogGoodsEquipmentList, and delete confirms and then posts a
 * removal request. Results reach the host through the DeleteData, EditData and PriceFresh
 * callbacks, which must be set before rows are clicked. setCANumItem, setStartTime and setEndTime
 * forward to the dialog made by the latest edit click, so an edit click must come first.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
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
import com.melremex.mvm.bean.BeanGoodsEquipmentList;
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

public class AdapterGoodsDetailEquipment extends BaseExpandableListAdapter {

    private Activity activity;
    private ExpandableListView expandableListView;
    /**
     * The dialog created by the most recent edit click; it stays null until an edit is clicked,
     * and the forwarding setters below rely on it.
     */
    private DialogGoodsEquipmentList dialog;
    private List<BeanGoodsEquipmentList.ListBean> list;
    /**
     * Both holder fields are reassigned on every bind, so they only refer to the row currently
     * being bound.
     */
    ViewHolder holder;
    ViewChildHolder childHolder;
    private DeleteData deleteData;
    private EditData editData;
    /**
     * Called after each checkbox toggle and after a delete request is queued, so the host can
     * recompute its total from the check flags.
     */
    private PriceFresh priceFresh;
    private String goodsId;
    private String zhishiType;
    private String buyType;
    private String activType;
    /**
     * Set by setCANumItem and handed back through EditData.editItem when the edit dialog reports
     * completion.
     */
    boolean isUpDataPic;

    public interface DeleteData {
        void deleteItem();
    }

    public interface EditData {
        /**
         * Receives the group and child index of the edited device, plus the isUpDataPic value held
         * at the moment editing completes.
         */
        void editItem(int position, int positionChild, boolean isUpDataPic);
    }

    public interface PriceFresh {
        void freshPrice();
    }

    /**
     * The list is stored by reference, so the check, expand and edit flags that the click handlers
     * write land in the caller's own objects.
     */
    public AdapterGoodsDetailEquipment(Activity activity, String goodsId, ExpandableListView expandableListView, List<BeanGoodsEquipmentList.ListBean> list, String zhishiType, String buyType, String activType) {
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
        // A group's children are the entries of its device list, so each device becomes one child
        // row.
        return list.get(groupPosition).getDeviceList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child rows read their device straight from the list in getChildView rather than through
        // this method.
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
        // Ids are positions, so they are reported as not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_my_equipment_onelevel, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setPosition(groupPosition);
        // The cinema name is wrapped in a font tag to colour it, the theater name follows after
        // two spaces, and Html.fromHtml turns the result into styled text.
        holder.movieName.setText(Html.fromHtml("<font color='#b70c15'>" + list.get(groupPosition).getCinemaName() + "</font>" + "  " + list.get(groupPosition).getTheaterName()));
        // filmState is the group's checked flag; the click handlers keep it true only while every
        // device in the group is checked.
        if (list.get(groupPosition).isFilmState()) {
            holder.movieCheckPic.setImageResource(R.mipmap.remember_psd);
        } else {
            holder.movieCheckPic.setImageResource(R.mipmap.no_remember_psd);
        }
        // The state flag mirrors whether the group is expanded; the arrow handler writes it, and
        // this picks the up or down arrow image.
        if (list.get(groupPosition).isState()) {
            holder.upDownKey.setImageResource(R.mipmap.up_key_grey);
        } else {
            holder.upDownKey.setImageResource(R.mipmap.down_key_grey);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_goods_my_equipment_twolevel, parent, false);
            childHolder = new ViewChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ViewChildHolder) convertView.getTag();
        }
        // Positions are refreshed on every bind; otherwise a recycled holder's listener would act
        // on the device the row was first created for.
        childHolder.setPosition(groupPosition, childPosition);
        childHolder.movieName.setText(list.get(groupPosition).getDeviceList().get(childPosition).getHallId() + "厅");
        if (list.get(groupPosition).getDeviceList().get(childPosition).isTingState()) {
            childHolder.movieCheckPic.setImageResource(R.mipmap.remember_psd);
        } else {
            childHolder.movieCheckPic.setImageResource(R.mipmap.no_remember_psd);
        }
        // The edit label switches to its second text once the edit dialog's completion has set the
        // device's editOk flag.
        if (list.get(groupPosition).getDeviceList().get(childPosition).isEditOk()) {
            childHolder.edit.setText("完成");
        } else {
            childHolder.edit.setText("编辑");
        }
        // Both branches set visibility, because a recycled row may carry the other state; the
        // delete button is hidden when isNoc equals 1.
        if (list.get(groupPosition).getDeviceList().get(childPosition).getIsNoc()==1){
            childHolder.delete.setVisibility(View.GONE);
        }else {
            childHolder.delete.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows react only through the listeners on their own views, not through list item
        // selection.
        return false;
    }


    class ViewHolder implements View.OnClickListener {
        RelativeLayout filmLayout;
        ImageView movieCheckPic;
        TextView movieName;
        ImageView upDownKey;
        /**
         * Updated by getGroupView on each bind, so onClick acts on the group currently shown.
         */
        int groupPosition;

        public void setPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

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
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.movie_checkbox:
                    // Flips the group's flag and copies the new value to every device. For
                    // example, in an unchecked group of 3 devices with 1 checked, a tap checks all
                    // 3.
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
                    // The host recalculates the price from the updated flags, and
                    // notifyDataSetChanged redraws the checkbox images.
                    priceFresh.freshPrice();
                    notifyDataSetChanged();
                    break;
                case R.id.up_down_key:
                    // Collapsing also clears the group's state flag, so the arrow image flips back
                    // on redraw.
                    if (expandableListView.isGroupExpanded(groupPosition)) {
                        expandableListView.collapseGroup(groupPosition);
                        list.get(groupPosition).setState(false);
                        notifyDataSetChanged();
                    } else {
                        // Every other open group is collapsed and its flag cleared before the
                        // tapped group expands, so this path leaves only one group open. For
                        // example, with group 0 open, tapping group 2 collapses 0 and then expands
                        // 2.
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
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.movie_checkbox_two_level:
                    // Unchecking a device counts how many remain checked and clears the group's
                    // flag if that is fewer than the total. With 3 devices all checked, unchecking
                    // one leaves 2 of 3, so the group is unchecked.
                    if (list.get(groupPosition).getDeviceList().get(childPosition).isTingState()) {
                        list.get(groupPosition).getDeviceList().get(childPosition).setTingState(false);
                        List<String> checkedIndexes = new ArrayList();
                        for (int i = 0; i < list.get(groupPosition).getDeviceList().size(); i++) {
                            if (list.get(groupPosition).getDeviceList().get(i).isTingState()) {
                                checkedIndexes.add(i + "");
                            }
                        }
                        if (checkedIndexes.size() != list.get(groupPosition).getDeviceList().size()) {
                            list.get(groupPosition).setFilmState(false);
                        }
                    } else {
                        // Checking a device sets the group's flag only when the count reaches the
                        // total. With 2 of 3 checked, checking the third gives 3 == 3, so the
                        // group is checked. The collected indices are only counted.
                        list.get(groupPosition).getDeviceList().get(childPosition).setTingState(true);
                        List<String> checkedIndexes = new ArrayList();
                        for (int i = 0; i < list.get(groupPosition).getDeviceList().size(); i++) {
                            if (list.get(groupPosition).getDeviceList().get(i).isTingState()) {
                                checkedIndexes.add(i + "");
                            }
                        }
                        if (checkedIndexes.size() == list.get(groupPosition).getDeviceList().size()) {
                            list.get(groupPosition).setFilmState(true);
                        }
                    }
                    priceFresh.freshPrice();
                    notifyDataSetChanged();
                    break;
                case R.id.edit:
                    // Each edit click builds a new dialog that replaces the field and receives the
                    // list and indices, so it can read and change that device. On completion the
                    // host is told, the device is marked editOk, and the rows are redrawn.
                    dialog = new DialogGoodsEquipmentList(activity, list, groupPosition, childPosition, buyType, zhishiType, goodsId, activType);
                    dialog.show();
                    dialog.setEditComplete(new DialogGoodsEquipmentList.EditComplete() {
                        @Override
                        public void editOk() {
                            editData.editItem(groupPosition, childPosition, isUpDataPic);
                            list.get(groupPosition).getDeviceList().get(childPosition).setEditOk(true);
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.delete:
                    // After confirmation, the device id is posted to the deleteTheatreDevice
                    // endpoint. Only when ParseJson.dataStatus accepts the response does the
                    // host's deleteItem run and the dialog close; otherwise the dialog stays open.
                    // freshPrice runs right after the request is queued, before any response
                    // arrives.
                    final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除", "删除");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {//设备ID
                            Map<String, String> map = new HashMap<>();
                            // The numeric device id becomes the string parameter through
                            // concatenation with an empty string.
                            map.put("id", list.get(groupPosition).getDeviceList().get(childPosition).getDeviceId() + "");
                            OkGo.post(UrlCollect.HOST + "mvm_setting/deleteTheatreDevice")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            if (ParseJson.dataStatus(s)) {
                                                deleteData.deleteItem();
                                                deleteDialog.dismiss();
                                            }
                                        }
                                    });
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

    /**
     * Stores the flag that the next edit completion passes to the host, then forwards the values
     * to the current dialog, which must already exist from an edit click.
     */
    public void setCANumItem(boolean isUpDataPic, int mjpeg, String serial) {
        this.isUpDataPic = isUpDataPic;
        dialog.setCANum(mjpeg, serial);
    }

    /**
     * Forwards the time to the dialog from the latest edit click.
     */
    public void setStartTime(String startTime) {
        dialog.setStartTime(startTime);
    }

    /**
     * Forwards the time to the dialog from the latest edit click.
     */
    public void setEndTime(String endTime) {
        dialog.setEndTime(endTime);
    }

    public void setPriceFresh(PriceFresh priceFresh) {
        this.priceFresh = priceFresh;
    }
}
