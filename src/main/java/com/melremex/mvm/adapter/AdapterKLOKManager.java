/*
 * Shows a store owner's karaoke products in a list and handles the actions on each row. getView
 * fills a recycled row from the shared list, picking labels and colours from the item's review
 * state and from the mode string stored by setState. Each row's ViewHolder is the click listener
 * for its controls. Taps either start other activities or post to server endpoints through OkGo,
 * and successful replies edit the same list and call notifyDataSetChanged. setState must run
 * before the first row is drawn, because getView and the up/down handler call equals on the stored
 * mode.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.activity.my.store.CheckFailReasonActivity;
import com.melremex.mvm.activity.my.store.MerChandiseTargetFormatActivity;
import com.melremex.mvm.activity.my.store.PriceManagerActivity;
import com.melremex.mvm.activity.publish.kalouok.PublishKaLaOKActivity;
import com.melremex.mvm.bean.BeanDialogUporDownGoods;
import com.melremex.mvm.bean.BeanKLOKManager;
import com.melremex.mvm.bean.BeanManagerFailReason;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.dialog.DialogUporDownGoods;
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

import org.json.JSONObject;

/**
 * Adapter over a list owned by the caller: removals made here are seen by whoever holds the same
 * list reference.
 */
public class AdapterKLOKManager extends BaseAdapter {
    private Activity activity;
    private List<BeanKLOKManager.DataBean.ResBean> list;
    /**
     * Reassigned on every getView call, so it only ever holds the holder of the row bound most
     * recently; click handling uses each holder's own fields instead.
     */
    ViewHolder holder;
    /**
     * Mode string set through setState; "上架资源" switches rows to listed-item controls, and any
     * other value gives the submission controls.
     */
    private String storage;

    public AdapterKLOKManager(Activity activity, List<BeanKLOKManager.DataBean.ResBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Only stores the mode; rows already on screen keep their old layout until getView runs for
     * them again.
     */
    public void setState(String state) {
        this.storage = state;
    }

    @Override
    public int getCount() {
        // Grows or shrinks with the shared list, including the removals done by the delete, list
        // and delist callbacks.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so ids are not stable across removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the ViewHolder kept in its tag, so findViewById and listener setup
        // run only once per inflated view.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_kalaok_control_cont_act, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind, because a recycled holder's click handlers index the list with
        // this field.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getProductName());
        // The theme line is hidden for every row in both modes.
        holder.theme.setVisibility(View.GONE);

        // Review state codes pick the label, colour and fail-reason link; for example "03" shows a
        // red label, black edit and price texts, and a visible fail-reason link, while any code
        // not matched below falls to the last branch.
        if (list.get(position).getState().equals("01") || list.get(position).getState().equals("04")) {
            holder.state.setText("待审核");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.state.setTextColor(activity.getResources().getColor(R.color.blue_text));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.price_set.setTextColor(activity.getResources().getColor(R.color.text_light));
            // Here the edit text is recoloured with the colour it was already given whenever the
            // mode is not "上架商品".
            if (!storage.equals("上架商品")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_light));
            }
            holder.failReason.setVisibility(View.GONE);
        } else if (list.get(position).getState().equals("03")) {
            holder.state.setText("审核失败");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.red_font));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.price_set.setTextColor(activity.getResources().getColor(R.color.text_black));
            if (!storage.equals("上架商品")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.VISIBLE);
        } else if (list.get(position).getState().equals("02") || list.get(position).getState().equals("05")) {
            // Approved items ("02" or "05") are the only ones the up/down handler will list
            // outside listed mode.
            holder.state.setText("审核成功");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_green));
            holder.price_set.setTextColor(activity.getResources().getColor(R.color.text_black));
            // In this branch the up/down text turns black only when the mode is not "上架商品"; the
            // other branches always grey it.
            if (!storage.equals("上架商品")) {
                holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.GONE);
        } else {
            holder.state.setText("未提交审核");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_grey));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.price_set.setTextColor(activity.getResources().getColor(R.color.text_black));
            if (!storage.equals("上架商品")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.GONE);
        }
        // Loads the product picture asynchronously into the rounded image, falling back to the
        // placeholder on a load error.
        Glide.with(activity)
                .load(list.get(position).getProductPicUrl())
                .error(R.mipmap.img_placeholder)
                .into(holder.pic);
        //根据isHot判定是否热卖
        if (list.get(position).getIsHot().equals("0")) {
            // Only "0" shows the set-hot label; any other isHot value shows the cancel label, and
            // this text later decides what the hot-sale tap does.
            holder.hotSell.setText("设为热卖");
        } else {
            holder.hotSell.setText("取消热卖");
        }

        // Listed mode hides state, edit, delete and the status link, shows the hot-sale button and
        // the "下架" text, and stamps the shelf date instead of the submission date.
        if (storage.equals("上架资源")) {
            holder.state.setVisibility(View.GONE);
            holder.upDown.setText("下架");
            holder.upDown.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.GONE);
            holder.hotSell.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            // The date goes through Constant.isEmpty and its result is used as the displayed text.
            holder.time.setText("上架时间：" + Constant.isEmpty(list.get(position).getShowDt()));
            // The price text is forced black here whatever colour the state branch chose above.
            holder.price_set.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.status.setVisibility(View.GONE);
        } else {
            // Other modes show the review label, edit, delete and status link, offer "上架", hide
            // hot-sale, and stamp the creation date.
            holder.state.setVisibility(View.VISIBLE);
            holder.upDown.setText("上架");
            holder.edit.setVisibility(View.VISIBLE);
            holder.hotSell.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.time.setText("提交时间：" + Constant.isEmpty(list.get(position).getCreationDate()));
            holder.status.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * One holder per inflated row; it stores the views and the current row index, and handles
     * every tap inside the row.
     */
    class ViewHolder implements View.OnClickListener {
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Index into list for the row currently bound; updated by getView through setPosition.
         */
        int position;
        RelativeLayout layout;
        RoundedImageView pic;
        TextView name, theme, time, state, upDown, edit, hotSell, delete, failReason, language;
        TextView price_set;
        TextView set;
        LinearLayout professionLayout, status;


        /**
         * Both set and price_set look up R.id.price_set, so they refer to the same view and the
         * click listener is registered on it twice.
         */
        public ViewHolder(View view) {
            layout = view.findViewById(R.id.goods_layout);
            status = view.findViewById(R.id.status);
            pic = view.findViewById(R.id.pic);
            name = view.findViewById(R.id.goods_name);
            professionLayout = view.findViewById(R.id.profession_layout);
            language = view.findViewById(R.id.zhishi_tv);
            theme = view.findViewById(R.id.theme);
            price_set = view.findViewById(R.id.price_set);
            time = view.findViewById(R.id.time);
            state = view.findViewById(R.id.state);
            failReason = view.findViewById(R.id.fail_reason);
            set = view.findViewById(R.id.price_set);
            edit = view.findViewById(R.id.edit);
            upDown = view.findViewById(R.id.up_down);
            hotSell = view.findViewById(R.id.hotsale);
            delete = view.findViewById(R.id.delete);
            layout.setOnClickListener(this);
            professionLayout.setOnClickListener(this);
            price_set.setOnClickListener(this);
            set.setOnClickListener(this);
            edit.setOnClickListener(this);
            upDown.setOnClickListener(this);
            hotSell.setOnClickListener(this);
            delete.setOnClickListener(this);
            status.setOnClickListener(this);
            failReason.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each case reads list.get(position) at tap time, so it acts on the row this holder
            // was last bound to.
            switch (v.getId()) {
                case R.id.status://状态
                    // The product id is turned into a String by concatenating with "" before it is
                    // put into the intent.
                    Intent intent = new Intent(activity, MerChandiseTargetFormatActivity.class);
                    intent.putExtra("productId", "" + list.get(position).getProductId());
                    intent.putExtra("type", "movie");
                    activity.startActivity(intent);
                    break;
                case R.id.profession_layout:
                    // Opens the same format screen as the status link, but with type "klok" and a
                    // title flag of true.
                    Intent mIntent = new Intent(activity, MerChandiseTargetFormatActivity.class);
                    mIntent.putExtra("productId", "" + list.get(position).getProductId());
                    mIntent.putExtra("type", "klok");
                    mIntent.putExtra("title", true);
                    activity.startActivity(mIntent);
                    break;
                case R.id.goods_layout://商品信息
                    // Unlike the other intents, this one passes the product id without the ""
                    // concatenation, so the extra keeps whatever type the getter returns.
                    Intent detailsIntent = new Intent(activity, GoodsDetailsActivity.class);
                    detailsIntent.putExtra("productId", list.get(position).getProductId());
                    detailsIntent.putExtra("klokVedio", "klok");
                    detailsIntent.putExtra("fromAct", "6107");
                    activity.startActivity(detailsIntent);
                    break;
                case R.id.price_set:
                    // Price setting is blocked for items pending review ("01" or "04"); the tap
                    // then does nothing, matching the grey text getView gives them.
                    if (!list.get(position).getState().equals("01")&&!list.get(position).getState().equals("04")){
                        Intent priceIntent = new Intent(activity, PriceManagerActivity.class);
                        priceIntent.putExtra("product_id", "" + list.get(position).getProductId());
                        priceIntent.putExtra("type", "03005");
                        activity.startActivity(priceIntent);
                    }

                    break;

                case R.id.edit:
                    // Editing is refused while pending review ("01" or "04"). Items that have been reviewed ("02",
                    // "03", "05") open the editor with state true; all others open it with false.
                    // The result comes back to the activity under request code 3.
                    if (!list.get(position).getState().equals("01")&&!list.get(position).getState().equals("04")){
                        Intent editIntent = new Intent(activity, PublishKaLaOKActivity.class);
                        editIntent.putExtra("id", "" + list.get(position).getProductId());
                        if (list.get(position).getState().equals("05") || list.get(position).getState().equals("02") || list.get(position).getState().equals("03")) {
                            editIntent.putExtra("state", true);
                        } else {
                            editIntent.putExtra("state", false);
                        }
                        activity.startActivityForResult(editIntent, 3);
                    }
                    break;
                case R.id.up_down://上架/下架
                    // Listed mode delists: it fetches the item's format details with state "05",
                    // shows a selection dialog, and delists the checked formats. Outside listed
                    // mode only approved items ("02" or "05") can be listed; for any other state
                    // the tap does nothing.
                    if (storage.equals("上架资源")) {


                        Map map = new HashMap<>();
                        map.put("productId", list.get(position).getProductId());

                        map.put("state", "05");
                        // Copies the index at tap time, so the later dialog and delist request use
                        // the row that was tapped even if the holder is rebound meanwhile.
                        final int clickPos = position;
                        OkGo.post(UrlCollect.HOST + "mvm_product/listDetailVoById").params(map).execute(new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                // When ParseJson.dataStatus rejects the reply, no dialog appears
                                // and nothing else happens.
                                if (ParseJson.dataStatus(s)) {
                                    BeanDialogUporDownGoods beanDialogUporDownGoods = new Gson().fromJson(s, BeanDialogUporDownGoods.class);
                                    DialogUporDownGoods dialogUporDownGoods = new DialogUporDownGoods(activity, beanDialogUporDownGoods);

                                    dialogUporDownGoods.show();
                                    // The dismiss listener is empty, so closing the dialog any
                                    // other way leaves the list as it is.
                                    dialogUporDownGoods.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                        }
                                    });
                                    dialogUporDownGoods.setSureCallBack(new DialogUporDownGoods.SureCallBack() {
                                        @Override
                                        public void callService() {
                                            // Joins the checked detail ids with commas; with
                                            // details 7 checked, 8 unchecked and 9 checked the
                                            // loop gives "7,9," and the substring below trims it
                                            // to "7,9".
                                            String joinedDetailIds = "";
                                            for (int i = 0; i < beanDialogUporDownGoods.getData().size(); i++) {
                                                if (beanDialogUporDownGoods.getData().get(i).isState()) {
                                                    joinedDetailIds += (beanDialogUporDownGoods.getData().get(i).getDetailId() + ",");
                                                }
                                            }
                                            // When nothing is checked the dialog stays open and no
                                            // request is sent.
                                            if (joinedDetailIds.length() > 0) {
                                                String detailIds = joinedDetailIds.substring(0, joinedDetailIds.length() - 1);
                                                dialogUporDownGoods.dismiss();
                                                // The dialog is dismissed before the delist request,
                                                // so a failed reply only shows a toast and the
                                                // dialog is gone.
                                                setUndercarriageState(detailIds, list.get(clickPos).getProductId(), clickPos);
                                            }
                                        }
                                    });
                                }
                            }
                        });

                    } else if (list.get(position).getState().equals("02") || list.get(position).getState().equals("05")) {

                        // Listing path: fetches the format details with state "02" so the owner
                        // can choose which formats to put on the shelf.
                        Map map = new HashMap<>();
                        map.put("productId", list.get(position).getProductId());
                        Log.d("=========", list.get(position).getProductId());
                        map.put("state", "02");
                        OkGo.post(UrlCollect.HOST + "mvm_product/listDetailVoById").params(map).execute(new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                if (ParseJson.dataStatus(s)) {
                                    BeanDialogUporDownGoods beanDialogUporDownGoods = new Gson().fromJson(s, BeanDialogUporDownGoods.class);
                                    DialogUporDownGoods dialogUporDownGoods = new DialogUporDownGoods(activity, beanDialogUporDownGoods);

                                    dialogUporDownGoods.show();
                                    dialogUporDownGoods.setSureCallBack(new DialogUporDownGoods.SureCallBack() {
                                        @Override
                                        public void callService() {
                                            String joinedDetailIds = "";
                                            for (int i = 0; i < beanDialogUporDownGoods.getData().size(); i++) {
                                                if (beanDialogUporDownGoods.getData().get(i).isState()) {
                                                    joinedDetailIds += (beanDialogUporDownGoods.getData().get(i).getDetailId() + ",");
                                                }
                                            }
                                            // A joined string without a comma means no format was
                                            // checked, so the owner is prompted and the dialog
                                            // stays open.
                                            if (!joinedDetailIds.contains(",")) {
                                                Toast.makeText(activity, "请选择上架格式", Toast.LENGTH_SHORT).show();
                                            } else {
                                                String detailIds = joinedDetailIds.substring(0, joinedDetailIds.length() - 1);

                                                Map<String, String> map = new HashMap<>();
                                                map.put("productId", list.get(position).getProductId());
                                                map.put("detailIds", detailIds);

                                                Log.i("===***", detailIds + "====" + list.get(position).getProductId());
                                                // Sends the chosen detail ids to upProduct; on
                                                // success the row leaves this list, and on a
                                                // rejected reply or a network error a failure toast
                                                // is shown.
                                                OkGo.<String>post(UrlCollect.HOST + "mvm_product/upProduct").tag(this).params(map).execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        Log.i("===***", "====" + s);
                                                        if (ParseJson.dataStatus(s)) {
                                                            // Removes the entry at the holder's position as read
                                                            // when the reply arrives, then redraws and closes
                                                            // the selection dialog.
                                                            list.remove(position);
                                                            notifyDataSetChanged();
                                                            dialogUporDownGoods.dismiss();
                                                        } else {
                                                            Constant.showToast(activity, "上架失败");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Call call, Response response, Exception e) {
                                                        super.onError(call, response, e);
                                                        Constant.showToast(activity, "上架失败");
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            }
                        });

                    }
                    break;

                // Asks for confirmation first; the dialog title follows the isHot value passed
                // through Constant.isEmpty.
                case R.id.hotsale://热卖

                    String dialogHotTitle = "";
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
                            // Counts hot items over every entry in the list, not only the rows on
                            // screen; with five already hot, a new set-hot tap only shows the
                            // toast and leaves the dialog open.
                            int ishotSize = 0;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getIsHot().equals("1")) {
                                    ishotSize = ishotSize + 1;
                                }
                            }
                            // The direction is taken from the button label that getView set, not
                            // from the data read again.
                            if (hotSell.getText().toString().equals("设为热卖")) {
                                // at most 5 items may be marked as hot
                                if (ishotSize >= 5) {
                                    Toast.makeText(activity, "您设置的热卖数量不能大于5个", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The entry is marked before the server request is sent and is not
                                // changed back whatever the reply, so the row relabels as soon as
                                // notifyDataSetChanged redraws it.
                                list.get(position).setIsHot("1");
                                setHotState("1", list.get(position).getProductId());

                                notifyDataSetChanged();
                            } else {
                                list.get(position).setIsHot("0");
                                setHotState("0", list.get(position).getProductId());
                                notifyDataSetChanged();
                            }

                            // Reached on both set and cancel; the refusal path returns earlier and
                            // skips it.
                            hotsaleDialog.dismiss();
                        }

                    });

                    break;


                case R.id.delete://删除
                        // Deletion needs confirmation; the dialog closes only after the server
                        // accepts the removal, and otherwise stays open behind the failure toast.
                        final DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除", "删除");
                        deleteDialog.show();
                        deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                            @Override
                            public void callService() {
                                Map<String, String> mapDelete = new HashMap<>();
                                mapDelete.put("productId", list.get(position).getProductId());
                                // Tagging the request with the callback object lets OkGo cancel it
                                // by that tag.
                                OkGo.<String>post(UrlCollect.HOST + "mvm_product/removeProduct").tag(this)
                                        .params(mapDelete)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                if (ParseJson.dataStatus(s)) {
                                                    // Removes the entry at the holder's position as read
                                                    // at reply time and redraws the list.
                                                    list.remove(position);
                                                    notifyDataSetChanged();
                                                    deleteDialog.dismiss();

                                                } else
                                                    Constant.showToast(activity, "删除失败");
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                Constant.showToast(activity, "删除失败");
                                            }
                                        });
                            }
                        });
                        break;

                case R.id.fail_reason:
                    // Fetches the review notes for a failed item and opens the reason screen with
                    // them; a rejected reply opens nothing.
                    Map<String, String> mapFail = new HashMap<>();
                    mapFail.put("productId", list.get(position).getProductId());
                    OkGo.<String>post(UrlCollect.HOST + "mvm_product/getCheckInfo")
                            .params(mapFail)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        try {
                                            JSONObject object = new JSONObject(s);
                                            List<BeanManagerFailReason> listReason = new ArrayList<>();
                                            for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                                                JSONObject ob = object.getJSONArray("data").getJSONObject(i);
                                                // Only entries with a non-empty checkInfo are passed
                                                // on, so a reply whose notes are all empty still
                                                // opens the screen with an empty list.
                                                if (!ob.getString("checkInfo").equals("")) {
                                                    listReason.add(new BeanManagerFailReason(ob.getString("checkKey"), ob.getString("checkInfo")));
                                                }
                                            }
                                            Intent failIntent = new Intent(activity, CheckFailReasonActivity.class);
                                            // ArrayList is Serializable, which lets the list
                                            // travel as an intent extra.
                                            failIntent.putExtra("list", (Serializable) listReason);
                                            activity.startActivity(failIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                    break;
            }
        }

        /**
         * Sends the new hot flag together with the product id and the logged-in user's id from
         * Constant.getUserInfo; the reply is only logged, and the caller has already changed the
         * local entry.
         */
        public void setHotState(String state, String productId) {
            Log.d("热卖参数", state + "--" + productId);
            Map map = new HashMap<>();
            map.put("productId", productId);
            map.put("isHot", state);
            map.put("productUser", Constant.getUserInfo("id"));
            OkGo.post(UrlCollect.HOST + "mvm_product/updateIsHot").params(map).execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.d("热卖参数", s.toString());
                }
            });
        }

        /**
         * Posts the chosen detail ids to downProduct; on success the row at pos is removed and the
         * list redrawn, and on a rejected reply a failure toast is shown.
         */
        public void setUndercarriageState(String detailIds, String productId, int pos) {
            Map map = new HashMap<>();
            map.put("detailIds", detailIds);
            map.put("productId", productId);
            OkGo.post(UrlCollect.HOST + "mvm_product/downProduct").params(map).execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (ParseJson.dataStatus(s)) {
                        // pos is the index captured at tap time, so an earlier removal from the
                        // list between the tap and this reply would shift which entry it points
                        // to.
                        list.remove(pos);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(activity, "下架失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

}
