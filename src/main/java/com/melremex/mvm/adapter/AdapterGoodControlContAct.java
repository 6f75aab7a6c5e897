/*
 * Binds personnel entries to rows of a management list and handles the row buttons. getView fills
 * each recycled row from the entry at its position and picks texts, colours and visible buttons
 * from the entry's check state and from the mode string given to setState. Each row's ViewHolder
 * listens to its own buttons. Delete, list/delist and hot-sale open a confirm dialog whose
 * callback posts to the changeInformation endpoint, then changes the shared list and refreshes.
 * Edit and fail-reason open other activities. setState must be called before the first bind,
 * because getView and the click handlers compare storage directly.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.CheckFailReasonActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PublicPersonalInforActivity;
import com.melremex.mvm.bean.BeanGoodControlContAct;
import com.melremex.mvm.bean.BeanManagerFailReason;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Items are read by position from the list passed to the constructor. That same list object is
 * changed in place when a delete, list or delist succeeds, so whoever holds it sees the removals.
 */
public class AdapterGoodControlContAct extends BaseAdapter {
    private Activity activity;
    private List<BeanGoodControlContAct.DataBean.PageListBean> list;
    /**
     * Mode string set by setState. getView and the clicks compare it with "上架资源" to switch rows
     * into listed mode (take-down and hot-sale buttons), and getView compares it with "上架商品" to
     * decide whether some button colours are set.
     */
    private String storage;
    /**
     * Holds the holder of the row bound last. Clicks go to the holder of their own row, so this
     * field serves only as a working variable inside getView.
     */
    ViewHolder holder;

    public AdapterGoodControlContAct(Activity activity, List<BeanGoodControlContAct.DataBean.PageListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Only stores the mode and does not refresh. Rows already on screen keep their old look until
     * they are bound again, for example after notifyDataSetChanged.
     */
    public void setState(String storage) {
        this.storage = storage;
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
        // The position doubles as the id, so ids shift whenever an entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A new view gets its holder stored as the tag, and a reused view
        // returns the holder made when it was inflated, so the click listeners are attached once
        // per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_good_control_cont_act, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder's position is refreshed on every bind. The click handlers read it at the
        // moment they run; their network callbacks use the entry taken when the user confirmed.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getName());
        holder.profession.setText("职        业：" + list.get(position).getProfessionListString());
        // 01:待审核，02/04:审核失败，03:审核成功，其余:未提交审核
        if (list.get(position).getCheckState().equals("01")) {
            holder.state.setText("待审核");
            holder.state.setTextColor(activity.getResources().getColor(R.color.blue_text));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            if (!storage.equals("上架商品")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_light));
            }
            holder.failReason.setVisibility(View.GONE);
        } else if (list.get(position).getCheckState().equals("04") || list.get(position).getCheckState().equals("02")) {
            holder.state.setText("审核失败");
            holder.state.setTextColor(activity.getResources().getColor(R.color.red_font));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            if (!storage.equals("上架商品")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.VISIBLE);
        } else if (list.get(position).getCheckState().equals("03")) {
            holder.state.setText("审核成功");
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_green));
            if (!storage.equals("上架商品")) {
                holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.GONE);
        } else {
            holder.state.setText("未提交审核");
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_grey));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            if (!storage.equals("上架商品")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.GONE);
        }
        // Glide shows the placeholder image when loading the picture fails.
        Glide.with(activity).load(list.get(position).getPictureUrl()).error(R.mipmap.img_placeholder).into(holder.pic);
        // An isHot of "0" offers to set hot sale, and any other value offers to cancel it.
        if (list.get(position).getIsHot().equals("0")) {
            holder.hotSell.setText("设为热卖");
        } else {
            holder.hotSell.setText("取消热卖");
        }
        // This block runs after the check-state block, so listed mode overrides it. The state
        // label and the fail-reason link are hidden and the up-down button is made dark whatever
        // the check state. Example: a failed "02" entry in listed mode shows no fail-reason link.
        if (storage.equals("上架资源")) {
            holder.state.setVisibility(View.GONE);
            holder.upDown.setText("下架");
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.time.setText("上架时间：" + list.get(position).getPutawayTime());
            holder.upDown.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.GONE);
            holder.hotSell.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.failReason.setVisibility(View.GONE);
        } else {
            holder.state.setVisibility(View.VISIBLE);
            holder.upDown.setText("上架");
            holder.time.setText("提交时间：" + list.get(position).getBasicSubmitCheckTime());
            holder.edit.setVisibility(View.VISIBLE);
            holder.hotSell.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
        }
        // The price-set button has a listener but is hidden on every row.
        holder.set.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * One holder per row view. It owns the row's widgets, receives clicks from all six buttons and
     * dispatches them by view id. Its position is the row's current position, not the one at
     * creation.
     */
    class ViewHolder implements View.OnClickListener {
        RelativeLayout layout;
        RoundedImageView pic;
        TextView name;
        TextView profession;
        TextView time;
        TextView state;
        TextView set;
        TextView edit;
        TextView delete;
        TextView upDown;
        TextView hotSell;
        TextView failReason;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (RelativeLayout) view.findViewById(R.id.goods_layout);
            pic = (RoundedImageView) view.findViewById(R.id.pic);
            name = (TextView) view.findViewById(R.id.goods_name);
            profession = (TextView) view.findViewById(R.id.profession);
            time = (TextView) view.findViewById(R.id.time);
            state = (TextView) view.findViewById(R.id.state);
            failReason = (TextView) view.findViewById(R.id.fail_reason);
            set = (TextView) view.findViewById(R.id.price_set);
            edit = (TextView) view.findViewById(R.id.edit);
            upDown = (TextView) view.findViewById(R.id.up_down);
            hotSell = (TextView) view.findViewById(R.id.hotsale);
            delete = (TextView) view.findViewById(R.id.delete);
            set.setOnClickListener(this);
            edit.setOnClickListener(this);
            upDown.setOnClickListener(this);
            hotSell.setOnClickListener(this);
            delete.setOnClickListener(this);
            failReason.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.delete:
                    // Nothing is sent until the user confirms, and the dialog stays open while the
                    // request runs.
                    final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除", "删除");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> mapDelete = new HashMap<String, String>();
                            // The entry is read at confirm time from the holder's current position
                            // and later removed by identity. A refresh between sending and reply
                            // therefore can't make it remove a different row.
                            final BeanGoodControlContAct.DataBean.PageListBean item = list.get(position);
                            mapDelete.put("personnelIds", item.getPersonnelId() + "");
                            // isDel "1" with the entry's personnelId marks the delete. The same
                            // endpoint also handles list/delist and hot-sale with other
                            // parameters.
                            mapDelete.put("isDel", "1");
                            // The dialog is dismissed when the reply or a failure arrives. The
                            // request tag is the confirm callback object, not the activity.
                            OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelRelease/changeInformation.do").tag(this).params(mapDelete).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    deleteDialog.dismiss();
                                    // ParseJson.dataStatus judges the reply body. A reply it
                                    // rejects is reported as a failed delete and the list stays as
                                    // it was.
                                    if (!ParseJson.dataStatus(s)) {
                                        Constant.showToast(activity, "删除失败");
                                    } else {
                                        Constant.showToast(activity, "删除成功");
                                        // The entry taken when the user confirmed is removed.
                                        list.remove(item);
                                        notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    deleteDialog.dismiss();
                                    Constant.showToast(activity, "删除失败");
                                }
                            });
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.edit:
                    // Pending entries ("01") can't be edited, so the tap does nothing. getView
                    // greys this label for them when storage isn't "上架商品".
                    if (!list.get(position).getCheckState().equals("01")) {
                        Intent editIntent = new Intent(activity, PublicPersonalInforActivity.class);
                        editIntent.putExtra("personnelId", list.get(position).getPersonnelId() + "");
                        // Example: a failed entry with "02" opens the editor with state true, and
                        // an entry with any code other than 02, 03 or 04 gets false. Request code
                        // 1 routes the editor's result back to the hosting activity.
                        if (list.get(position).getCheckState().equals("04") || list.get(position).getCheckState().equals("02") || list.get(position).getCheckState().equals("03")) {
                            editIntent.putExtra("state", true);
                        } else {
                            editIntent.putExtra("state", false);
                        }
                        activity.startActivityForResult(editIntent, 1);
                    }
                    break;
                case R.id.up_down:
                    // Listed items can always be taken down; others only once approved
                    if (storage.equals("上架资源") || list.get(position).getCheckState().equals("03")) {
                        String dialogTitle;
                        // The title depends only on the mode, not on the entry.
                        if (storage.equals("上架资源")) {
                            dialogTitle = "是否下架";
                        } else {
                            dialogTitle = "是否上架";
                        }
                        final DialogConnectService updownDialog = new DialogConnectService(activity, dialogTitle, "确定");
                        updownDialog.show();
                        updownDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                            @Override
                            public void callService() {
                                Map<String, String> mapUpDown = new HashMap<String, String>();
                                // As with delete, the entry is captured at confirm time so the
                                // later removal targets the confirmed row.
                                final BeanGoodControlContAct.DataBean.PageListBean item = list.get(position);
                                mapUpDown.put("personnelIds", item.getPersonnelId() + "");
                                // Delisting sends state "03" and listing sends "04". In both cases
                                // the entry leaves this mode's list on success, so it is removed
                                // rather than updated.
                                if (storage.equals("上架资源")) {
                                    mapUpDown.put("state", "03");
                                } else {
                                    mapUpDown.put("state", "04");
                                }
                                OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelRelease/changeInformation.do").tag(this).params(mapUpDown).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        updownDialog.dismiss();
                                        // A rejected reply leaves the entry in place and shows a
                                        // failure toast worded for the current mode.
                                        if (!ParseJson.dataStatus(s)) {
                                            if (storage.equals("上架资源")) {
                                                Constant.showToast(activity, "下架失败");
                                            } else {
                                                Constant.showToast(activity, "上架失败");
                                            }
                                        } else {
                                            if (storage.equals("上架资源")) {
                                                Constant.showToast(activity, "下架成功");
                                            } else {
                                                Constant.showToast(activity, "上架成功");
                                            }
                                            list.remove(item);
                                            notifyDataSetChanged();
                                        }

                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        updownDialog.dismiss();
                                        if (storage.equals("上架资源")) {
                                            Constant.showToast(activity, "下架失败");
                                        } else {
                                            Constant.showToast(activity, "上架失败");
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;
                case R.id.hotsale:
                    String dialogHotTitle;
                    // The title follows the current flag: "0" asks to set hot sale, and anything
                    // else asks to cancel it.
                    if (Constant.isEmpty(list.get(position).getIsHot()).equals("0")) {
                        dialogHotTitle = "是否将此商品设为热卖商品";
                    } else {
                        dialogHotTitle = "是否将此商品取消热卖";
                    }
                    final DialogConnectService hotsaleDialog = new DialogConnectService(activity, dialogHotTitle, "确定");
                    hotsaleDialog.show();
                    hotsaleDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> mapDelete = new HashMap<String, String>();
                            final BeanGoodControlContAct.DataBean.PageListBean item = list.get(position);
                            mapDelete.put("personnelIds", item.getPersonnelId() + "");
                            // The request sends the opposite of the current flag: "0" becomes "1",
                            // and anything else becomes "0".
                            if (item.getIsHot().equals("0")) {
                                mapDelete.put("isHot", "1");
                            } else {
                                mapDelete.put("isHot", "0");
                            }
                            OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelRelease/changeInformation.do").tag(this).params(mapDelete).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    hotsaleDialog.dismiss();
                                    if (!ParseJson.dataStatus(s)) {
                                        if (item.getIsHot().equals("0")) {
                                            Constant.showToast(activity, "设置热卖失败");
                                        } else {
                                            Constant.showToast(activity, "取消热卖失败");
                                        }
                                    } else {
                                        // The toast is chosen from the flag before it is flipped,
                                        // so the order inside this branch matters. Example: item
                                        // isHot "0", the request sends "1" and succeeds, "设置热卖成功"
                                        // is shown, the item becomes "1", and the refresh relabels
                                        // the button "取消热卖".
                                        if (item.getIsHot().equals("0")) {
                                            Constant.showToast(activity, "设置热卖成功");
                                            item.setIsHot("1");
                                        } else {
                                            Constant.showToast(activity, "取消热卖成功");
                                            item.setIsHot("0");
                                        }
                                        notifyDataSetChanged();
                                    }

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    hotsaleDialog.dismiss();
                                    // On failure the flag stays unchanged, so the button keeps
                                    // offering the same action.
                                    if (item.getIsHot().equals("0")) {
                                        Constant.showToast(activity, "设置热卖失败");
                                    } else {
                                        Constant.showToast(activity, "取消热卖失败");
                                    }
                                }
                            });
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.fail_reason:
                    // Collects one labelled entry for each non-empty review remark, in the fixed
                    // order basic info, works, album, achievements.
                    List<BeanManagerFailReason> listReason = new ArrayList<BeanManagerFailReason>();
                    if (!list.get(position).getBasicCheckDescribe().equals("")) {
                        listReason.add(new BeanManagerFailReason("基本信息", list.get(position).getBasicCheckDescribe()));
                    }
                    if (!list.get(position).getProductionCheckDescribe().equals("")) {
                        listReason.add(new BeanManagerFailReason("个人作品", list.get(position).getProductionCheckDescribe()));
                    }
                    if (!list.get(position).getPhotoCheckDescribe().equals("")) {
                        listReason.add(new BeanManagerFailReason("个人相册", list.get(position).getPhotoCheckDescribe()));
                    }
                    if (!list.get(position).getAchievementCheckDescribe().equals("")) {
                        listReason.add(new BeanManagerFailReason("荣誉成就", list.get(position).getAchievementCheckDescribe()));
                    }
                    // When all four remarks are empty, a toast is shown instead of the screen.
                    // Example: if only the album remark is set, the list holds one entry labelled
                    // "个人相册" and CheckFailReasonActivity opens.
                    if (list.get(position).getBasicCheckDescribe().equals("") && list.get(position).getProductionCheckDescribe().equals("") && list.get(position).getPhotoCheckDescribe().equals("") && list.get(position).getAchievementCheckDescribe().equals("")) {
                        Constant.showToast(activity, "暂无驳回信息");
                    } else {
                        Intent failIntent = new Intent(activity, CheckFailReasonActivity.class);
                        // The collected list travels as a single Serializable extra under the key
                        // "list".
                        failIntent.putExtra("list", (Serializable) listReason);
                        activity.startActivity(failIntent);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
