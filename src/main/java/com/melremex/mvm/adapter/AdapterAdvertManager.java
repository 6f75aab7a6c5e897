/*
 * Fills each row of an Android list with one advert or ad-position record and turns taps on the
 * row's buttons into dialogs, server posts and screen launches. getView chooses labels, colours
 * and which buttons show from the record's check state and from the two mode strings stored by
 * setState. setState must therefore be called before the list is drawn. Each ViewHolder keeps the
 * row position that getView last bound, and its onClick reads the record at that position from the
 * shared list. A successful take-down, put-up or delete removes the record from that list and
 * refreshes the view, while a hot-sale change flips the record's recommend flag instead.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.CheckFailReasonActivity;
import com.melremex.mvm.activity.my.store.MerChandiseTargetFormatActivity;
import com.melremex.mvm.activity.publish.adposition.PublishAdPositionActivity;
import com.melremex.mvm.activity.publish.advertisement.AdvBaseInfoActivity;
import com.melremex.mvm.bean.BeanAdvertManager;
import com.melremex.mvm.bean.BeanAdvertManagerUpDown;
import com.melremex.mvm.bean.BeanManagerFailReason;
import com.melremex.mvm.dialog.DialogAdvertUpdown;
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
 * The list passed in is kept by reference, not copied, so records removed after a server success
 * also disappear from the caller's list.
 */
public class AdapterAdvertManager extends BaseAdapter {

    private Activity activity;
    private List<BeanAdvertManager.DataBean.ListBean> list;
    /**
     * storage holds the first argument of setState and picks the listed-items layout when it
     * equals "上架资源", otherwise the submitted-items layout. typeState holds the second argument and
     * is compared with "广告位" and "广告" to tell ad positions from adverts.
     */
    private String typeState, storage;

    public AdapterAdvertManager(Activity activity, List<BeanAdvertManager.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Argument order matters: state goes to storage and type goes to typeState. Both are read with
     * equals on every getView and every click, so drawing or tapping a row before this call throws
     * a NullPointerException.
     */
    public void setState(String state, String type) {
        this.storage = state;
        this.typeState = type;
    }

    @Override
    public int getCount() {
        // Reads the live list, so removals made in onClick change the count on the next refresh.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row index, so a record's id changes when an earlier record is removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // A row view is inflated only when none is offered for reuse. The ViewHolder is stored in
        // the view's tag, so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_advert_manager, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may last have shown another record, so the holder's position is rebound
        // here before any click can read it.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getAdvertName());
        holder.price.setText("价        格：¥" + list.get(position).getBudgetRange());
        //审核状态 01：待审核，02/04：审核失败，03：审核成功，其余：未提交审核
        if (list.get(position).getCheckState().equals("01")) {
            // Pending rows dim the edit and up/down labels, which matches onClick: edit is ignored
            // for check state 01, and up/down does nothing for a pending record outside listed
            // mode.
            holder.state.setText("待审核");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_grey));
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_blue));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            if (!storage.equals("上架资源")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_light));
            }
            holder.failReason.setVisibility(View.GONE);
        } else if (list.get(position).getCheckState().equals("04") || list.get(position).getCheckState().equals("02")) {
            holder.state.setText("审核失败");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.red_font));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            if (!storage.equals("上架资源")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.VISIBLE);
        } else if (list.get(position).getCheckState().equals("03")) {
            // Only approved rows get a dark up/down label outside listed mode, because that is the
            // one case where onClick acts on it for both adverts and ad positions.
            holder.state.setText("审核成功");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_green));
            if (!storage.equals("上架资源")) {
                holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.GONE);
        } else {
            holder.state.setText("未提交审核");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_grey));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            if (!storage.equals("上架资源")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.GONE);
        }
        // Glide loads the picture asynchronously into the reused image view and shows the
        // placeholder if loading fails.
        Glide.with(activity).load(list.get(position).getAdvertPicUrl()).
                error(R.mipmap.img_placeholder).into(holder.pic); //设置错误图片
        // Any isRecommend value other than "0" counts as already hot, so the button offers to
        // cancel instead.
        if (list.get(position).getIsRecommend().equals("0")) {
            holder.hotSell.setText("设为热卖");
        } else {
            holder.hotSell.setText("取消热卖");
        }
        // Ad positions never show the status block. Adverts show it only outside listed mode, and
        // tapping it opens the target-format screen.
        if (typeState.equals("广告位")) {
            holder.type.setText("类        型：广告位");
            holder.status.setVisibility(View.GONE);
        } else {
            holder.type.setText("类        型：广告");
            if (storage.equals("上架资源")) {
                holder.status.setVisibility(View.GONE);
            } else {
                holder.status.setVisibility(View.VISIBLE);
            }
        }

        // These mode settings run after the state branches and override them. In listed mode the
        // up/down label always reads take-down in black, and the state, edit and delete views are
        // hidden.
        if (storage.equals("上架资源")) {
            holder.time.setText("上架时间：" + list.get(position).getCreationDate());
            holder.state.setVisibility(View.GONE);
            holder.upDown.setText("下架");
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.upDown.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.GONE);
            holder.hotSell.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.time.setText("提交时间：" + list.get(position).getCreationDate());
            holder.state.setVisibility(View.VISIBLE);
            holder.upDown.setText("上架");
            holder.edit.setVisibility(View.VISIBLE);
            holder.hotSell.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
        }
        holder.set.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Holds the holder of the row most recently bound by getView.
     */
    ViewHolder holder;

    /**
     * One holder exists per inflated row view and serves as the click listener for all of that
     * row's buttons, so onClick dispatches on the tapped view's id.
     */
    class ViewHolder implements View.OnClickListener {
        RelativeLayout layout;
        LinearLayout status;
        RoundedImageView pic;
        TextView name, price, type, time, state, set, upDown, failReason,
                edit, delete, hotSell;
        /**
         * Index into list of the record this row shows, updated by setPosition on every bind.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View convertView) {
            layout = (RelativeLayout) convertView.findViewById(R.id.goods_layout);
            status = (LinearLayout) convertView.findViewById(R.id.status);
            pic = (RoundedImageView) convertView.findViewById(R.id.pic);
            name = (TextView) convertView.findViewById(R.id.goods_name);
            price = (TextView) convertView.findViewById(R.id.price);
            type = (TextView) convertView.findViewById(R.id.type);
            time = (TextView) convertView.findViewById(R.id.time);
            state = (TextView) convertView.findViewById(R.id.state);
            failReason = (TextView) convertView.findViewById(R.id.fail_reason);
            set = (TextView) convertView.findViewById(R.id.price_set);
            edit = (TextView) convertView.findViewById(R.id.edit);
            upDown = (TextView) convertView.findViewById(R.id.up_down);
            hotSell = (TextView) convertView.findViewById(R.id.hotsale);
            delete = (TextView) convertView.findViewById(R.id.delete);
            // The outer layout and the picture are looked up but get no listener, so only the
            // seven views below react to taps.
            status.setOnClickListener(this);
            set.setOnClickListener(this);
            edit.setOnClickListener(this);
            upDown.setOnClickListener(this);
            hotSell.setOnClickListener(this);
            delete.setOnClickListener(this);
            failReason.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                // The record itself is passed as Serializable, so its bean class must implement
                // Serializable or this cast throws ClassCastException.
                case R.id.status:
                    intent = new Intent(activity, MerChandiseTargetFormatActivity.class);
                    Bundle bundleTarget = new Bundle();
                    bundleTarget.putString("type", "advert");
                    bundleTarget.putString("productId", list.get(position).getId() + "");
                    bundleTarget.putSerializable("bean", (Serializable) list.get(position));
                    intent.putExtras(bundleTarget);
                    activity.startActivity(intent);
                    break;

                case R.id.up_down:
                    // For adverts, a DialogAdvertUpdown opens when in listed mode or when the
                    // record is approved. Listed mode passes "2" and the other mode passes "0".
                    if (typeState.equals("广告")) {
                        if (storage.equals("上架资源") || list.get(position).getCheckState().equals("03")) {
                            String realSale;
                            if (storage.equals("上架资源")) {
                                realSale = "2";
                            } else {
                                realSale = "0";
                            }
                            String type;
                            if (typeState.equals("广告")) {
                                type = "20009";
                            } else {
                                type = "20111";
                            }
                            DialogAdvertUpdown dialog = new DialogAdvertUpdown(activity, realSale, list.get(position).getId(), type);
                            dialog.show();
                            dialog.setCallBack(new DialogAdvertUpdown.CallBack() {
                                @Override
                                public void back() {
                                    // No list change happens here; the dialog's confirmation is
                                    // only forwarded to the callback registered through
                                    // setSureCallBack.
                                    sureCallBack.callService();
                                }
                            });
                        }
                    } else {
                        // Ad positions go straight to the server from a confirm dialog, and only
                        // once approved (check state 03).
                        if (list.get(position).getCheckState().equals("03")) {
                            String title;
                            if (storage.equals("上架资源")) {
                                title = "是否下架";
                            } else {
                                title = "是否上架";
                            }
                            DialogConnectService dialog = new DialogConnectService(activity, title, "确定");
                            dialog.show();
                            dialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                                @Override
                                public void callService() {
                                    Map<String, String> map = new HashMap<String, String>();
                                    // The record is captured before the request, so the later
                                    // removal targets this bean even if rows shift before the
                                    // response arrives.
                                    final BeanAdvertManager.DataBean.ListBean item = list.get(position);
                                    List<BeanAdvertManagerUpDown> list_id = new ArrayList<BeanAdvertManagerUpDown>();
                                    // The server takes a JSON array of id and works-type pairs;
                                    // here the array has one element.
                                    list_id.add(new BeanAdvertManagerUpDown(list.get(position).getId() + "", list.get(position).getWorksType() + ""));
                                    map.put("processingJson", new Gson().toJson(list_id));
                                    // isSales is the target state: "0" when taking a listed item
                                    // down, "1" when putting a submitted item up.
                                    if (storage.equals("上架资源")) {
                                        map.put("isSales", "0");
                                    } else {
                                        map.put("isSales", "1");
                                    }
                                    OkGo.post(UrlCollect.HOST + "content/advert/updateAdvertOrLocationIsSales").tag(this).params(map).execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            dialog.dismiss();
                                            // ParseJson.dataStatus decides success from the
                                            // response body. On failure the list is left
                                            // unchanged.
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
                                                // The captured item is removed by object rather than
                                                // by index, so the right record leaves the list even
                                                // if positions moved.
                                                list.remove(item);
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            dialog.dismiss();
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
                    }
                    break;
                // Deletion works the same way for adverts and ad positions; only the works-type
                // code differs.
                case R.id.delete:
                    DialogConnectService dialogDelete = new DialogConnectService(activity, "确认删除", "删除");
                    dialogDelete.show();
                    dialogDelete.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> map = new HashMap<String, String>();
                            final BeanAdvertManager.DataBean.ListBean item = list.get(position);
                            // Each element carries the record's id and a works-type code chosen by
                            // typeState.
                            List<BeanAdvertDelete> list_id = new ArrayList<BeanAdvertDelete>();
                            if (typeState.equals("广告")) {
                                list_id.add(new BeanAdvertDelete(list.get(position).getId(), "20009"));
                            } else {
                                list_id.add(new BeanAdvertDelete(list.get(position).getId(), "20011"));
                            }
                            Log.i("===", "******++++" + new Gson().toJson(list_id));
                            map.put("processingJson", new Gson().toJson(list_id));
                            // isDeleted "1" is sent with the id list to the delete endpoint.
                            map.put("isDeleted", "1");
                            OkGo.post(UrlCollect.HOST + "content/advert/updateIsDeletedAdvertOrLocation").tag(this).params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    dialogDelete.dismiss();
                                    if (!ParseJson.dataStatus(s)) {
                                        Constant.showToast(activity, "删除失败");
                                    } else {
                                        Constant.showToast(activity, "删除成功");
                                        list.remove(item);
                                        notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    dialogDelete.dismiss();
                                    Constant.showToast(activity, "删除失败");
                                }
                            });
                            notifyDataSetChanged();
                        }
                    });
                    break;
                // Pending records (check state 01) cannot be edited, so the tap does nothing,
                // matching the dimmed label.
                case R.id.edit:
                    Log.i("===", "===+++" + type);
                    if (!list.get(position).getCheckState().equals("01")) {
                        intent = new Intent();
                        // Ad positions open the ad-position publish screen and adverts open the
                        // advert info screen, each with the record id as a string extra.
                        if (typeState.equals("广告位")) {
                            Log.i("===", "===aaa+++" + type);
                            intent.setClass(activity, PublishAdPositionActivity.class);
                        } else {
                            Log.i("===", "===bb+++" + type);
                            intent.setClass(activity, AdvBaseInfoActivity.class);
                        }
                        intent.putExtra("id", list.get(position).getId() + "");
                        // state is true once the record has been through review (02, 03 or 04) and
                        // false when it was never submitted.
                        if (list.get(position).getCheckState().equals("04") || list.get(position).getCheckState().equals("02") ||
                                list.get(position).getCheckState().equals("03")) {
                            intent.putExtra("state", true);
                        } else {
                            intent.putExtra("state", false);
                        }
                        // Started for a result with request code 6, so the hosting activity
                        // receives that code in onActivityResult.
                        activity.startActivityForResult(intent, 6);
                    }
                    break;
                case R.id.hotsale:
                    // The dialog title follows the record's current recommend flag.
                    String title1;
                    if (Constant.isEmpty(list.get(position).getIsRecommend()).equals("0")) {
                        title1 = "是否将此商品设为热卖商品";
                    } else {
                        title1 = "是否将此商品取消热卖";
                    }
                    DialogConnectService hotsale = new DialogConnectService(activity, title1, "确定");
                    hotsale.show();
                    hotsale.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> map = new HashMap<String, String>();
                            // Capturing item lets the callbacks read and flip the flag on this
                            // exact record after the response.
                            final BeanAdvertManager.DataBean.ListBean item = list.get(position);
                            map.put("id", list.get(position).getId() + "");
                            map.put("userId", Constant.getUserInfo("id"));
                            if (typeState.equals("广告")) {
                                map.put("worksType", "20009");
                            } else {
                                map.put("worksType", "20011");
                            }
                            // The request asks for the opposite of the current flag: "0" becomes
                            // "1", and any other value becomes "0".
                            if (list.get(position).getIsRecommend().equals("0")) {
                                map.put("isRecommend", "1");
                            } else {
                                map.put("isRecommend", "0");
                            }
                            OkGo.post(UrlCollect.HOST + "content/advert/updateAdvertOrLocationIsRecommend").tag(this).params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    hotsale.dismiss();
                                    if (!ParseJson.dataStatus(s)) {
                                        // The toast reads the old flag before it is flipped below,
                                        // so its wording matches the action the user confirmed.
                                        if (item.getIsRecommend().equals("0")) {
                                            Constant.showToast(activity, "设置热卖失败");
                                        } else {
                                            Constant.showToast(activity, "取消热卖失败");
                                        }
                                    } else {
                                        if (item.getIsRecommend().equals("0")) {
                                            Constant.showToast(activity, "设置热卖成功");
                                            // Only the local record is updated. On the following
                                            // redraw, getView shows the opposite button text.
                                            item.setIsRecommend("1");
                                        } else {
                                            Constant.showToast(activity, "取消热卖成功");
                                            item.setIsRecommend("0");
                                        }
                                        notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    hotsale.dismiss();
                                    if (item.getIsRecommend().equals("0")) {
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
                // Collects the record's check notes that have non-empty text, paired with their
                // check types, and hands them to the reasons screen as a Serializable list.
                case R.id.fail_reason:
                    List<BeanManagerFailReason> list_fail = new ArrayList<BeanManagerFailReason>();
                    for (int i = 0; i < list.get(position).getCheckNote().size(); i++) {
                        if (!list.get(position).getCheckNote().get(i).getCheckNote().equals("")) {
                            list_fail.add(new BeanManagerFailReason(list.get(position).getCheckNote().get(i).getCheckType(),
                                    list.get(position).getCheckNote().get(i).getCheckNote()));
                        }
                    }
                    intent = new Intent(activity, CheckFailReasonActivity.class);
                    intent.putExtra("list", (Serializable) list_fail);
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Receives the DialogAdvertUpdown confirmation for adverts. It stays null until
     * setSureCallBack is called.
     */
    private SureCallBack sureCallBack;

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    /**
     * Single-method hook called when the advert up/down dialog reports back.
     */
    public interface SureCallBack {
        void callService();
    }

    /**
     * JSON element for delete requests, holding the record id and a works-type code.
     */
    class BeanAdvertDelete {
        String id;
        String worksType;

        public BeanAdvertDelete(String id, String worksType) {
            this.id = id;
            this.worksType = worksType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorksType() {
            return worksType;
        }

        public void setWorksType(String worksType) {
            this.worksType = worksType;
        }
    }

}
