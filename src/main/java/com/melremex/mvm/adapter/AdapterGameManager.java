/*
 * Binds a list of game records into the rows of a management list and turns taps on each row's
 * buttons into confirm dialogs, server requests or navigation to other screens. The mode string
 * set through setState decides whether rows show the "上架资源" layout (listing time, take-down and
 * hot-sale buttons) or the submission layout (review state, edit, put-up and delete buttons).
 * getView picks colours from each record's state code and then applies the mode-specific
 * visibility on top. Click handlers in ViewHolder post to the updateGameState or
 * listGameCheckDetail endpoints and, on success, change the shared list in place and call
 * notifyDataSetChanged so the rows redraw.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.CheckFailReasonActivity;
import com.melremex.mvm.activity.my.store.GamePriceSetActivity;
import com.melremex.mvm.activity.publish.game.GameBaseInfoActivity;
import com.melremex.mvm.bean.BeanGameDetails;
import com.melremex.mvm.bean.BeanGameManager;
import com.melremex.mvm.bean.BeanGameManagerList;
import com.melremex.mvm.bean.BeanGameManagerUpState;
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
 * Holds the caller's list by reference rather than copying it, so removals and flag changes made
 * after successful requests are visible to whoever passed the list in.
 */
public class AdapterGameManager extends BaseAdapter {
    private Activity activity;
    private List<BeanGameManagerList.DataBean.ListBean> list;
    /**
     * Reassigned on every getView call and only read within that call; click handling uses each
     * row's own ViewHolder, never this field.
     */
    ViewHolder holder;
    /**
     * Mode string compared against "上架资源" in getView and in the click handlers; any other value
     * selects the submission layout.
     */
    private String storage;

    public AdapterGameManager(Activity activity, List<BeanGameManagerList.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * Must be called before the list is first drawn or clicked, because getView and the up/down
     * handler call equals on the stored value.
     */
    public void setState(String state) {
        storage = state;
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
        // Rows have no stable id, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets a new ViewHolder; a recycled row reuses the holder
        // stored in its tag, and its listeners are already attached.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_game_control_cont_act, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled holder may have been bound to another row before, so its position is
        // refreshed here; the click handlers read list.get(position) from this value.
        holder.setPosition(position);
        holder.name.setText(Constant.isEmpty(list.get(position).getGameName()));
        holder.theme.setText("题        材：" + Constant.isEmpty(list.get(position).getGameLabel()));
        // The profession view in the shared item layout is hidden for every game row.
        holder.profession.setVisibility(View.GONE);

        // Codes "01" and "04" both show as pending review; the edit handler ignores taps only for
        // "01", so "04" rows stay editable even though they are labelled the same.
        if (list.get(position).getState().equals("01") || list.get(position).getState().equals("04")) {
            holder.state.setText("待审核");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_grey));
            holder.state.setTextColor(activity.getResources().getColor(R.color.blue_text));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.priceSet.setTextColor(activity.getResources().getColor(R.color.text_black));
            // This colour override is redundant in the "上架资源" mode, where the edit button is
            // hidden further down anyway.
            if (!storage.equals("上架资源")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_light));
            }
            holder.failReason.setVisibility(View.GONE);

        } else if (list.get(position).getState().equals("02")) {
            holder.state.setText("审核失败");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.red_font));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.priceSet.setTextColor(activity.getResources().getColor(R.color.text_black));
            if (!storage.equals("上架资源")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            // Only the review-failed state shows the fail-reason link, so only these rows can
            // trigger the listGameCheckDetail request.
            holder.failReason.setVisibility(View.VISIBLE);

        } else if (list.get(position).getState().equals("03")) {
            holder.state.setText("审核成功");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_green));
            holder.priceSet.setTextColor(activity.getResources().getColor(R.color.text_black));
            if (!storage.equals("上架资源")) {
                // The put-up button looks active only when a price exists, matching the up_down
                // handler, which refuses to open its dialog without a price; e.g. an approved game
                // with price "" stays light grey.
                if (!Constant.isEmpty(list.get(position).getGamePrice()).equals("")) {
                    holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));

                } else {
                    holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
                }
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.GONE);

        } else {
            // Any state string other than "01" to "04" counts as not yet submitted for review.
            holder.state.setText("未提交审核");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.state.setTextColor(activity.getResources().getColor(R.color.text_grey));
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.priceSet.setTextColor(activity.getResources().getColor(R.color.text_black));
            if (!storage.equals("上架资源")) {
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            holder.failReason.setVisibility(View.GONE);

        }

        //图片显示
        Glide.with(activity).load(list.get(position).getPicUrl()).error(R.mipmap.img_placeholder).into(holder.pic);
        // Only "0" gets the set-hot label; any other flag value offers cancelling hot sale.
        if (list.get(position).getIsRecommend().equals("0")) {
            holder.hotSell.setText("设为热卖");
        } else {
            holder.hotSell.setText("取消热卖");
        }
        // Runs after the state block on purpose: it overwrites the up/down text and colour and the
        // visibility of several buttons, so in the "上架资源" mode the state-based colours for up/down
        // do not survive.
        if (storage.equals("上架资源")) {
            holder.time.setText("上架时间：" + Constant.isEmpty(list.get(position).getPutawayTime()));
            holder.state.setVisibility(View.GONE);
            holder.upDown.setText("下架");
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.upDown.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.GONE);
            holder.hotSell.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            // Hides the fail-reason link again even if the state block above showed it, since
            // listed rows have no review actions.
            holder.failReason.setVisibility(View.GONE);
            holder.priceSet.setTextColor(activity.getResources().getColor(R.color.text_black));

        } else {
            // Submission mode shows the submit time and restores every view the "上架资源" branch
            // hides, which matters when a recycled row switches between modes.
            holder.time.setText("提交时间：" + Constant.isEmpty(list.get(position).getSubmitCheckTime()));
            holder.state.setVisibility(View.VISIBLE);
            holder.upDown.setText("上架");
            holder.edit.setVisibility(View.VISIBLE);
            holder.hotSell.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's views and acts as the single click listener for all of its buttons, keeping
     * the row index in position so handlers know which record they act on.
     */
    class ViewHolder implements View.OnClickListener {
        View layout;
        RoundedImageView pic;
        TextView name;
        TextView profession;
        TextView theme;
        TextView time;
        TextView state;
        TextView edit;
        TextView upDown;
        TextView hotSell;
        TextView delete;
        TextView failReason;
        LinearLayout setPrice;
        TextView priceSet;
        /**
         * Set by getView on every bind; a click reads whatever row the view currently shows.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = view.findViewById(R.id.goods_total_layout);
            pic = (RoundedImageView) view.findViewById(R.id.pic);
            name = (TextView) view.findViewById(R.id.goods_name);
            profession = (TextView) view.findViewById(R.id.profession);
            theme = (TextView) view.findViewById(R.id.theme);
            time = (TextView) view.findViewById(R.id.time);
            state = (TextView) view.findViewById(R.id.state);
            failReason = (TextView) view.findViewById(R.id.fail_reason);
            priceSet = (TextView) view.findViewById(R.id.price_set);
            setPrice = (LinearLayout) view.findViewById(R.id.set_price_layout);

            edit = (TextView) view.findViewById(R.id.edit);
            upDown = (TextView) view.findViewById(R.id.up_down);
            hotSell = (TextView) view.findViewById(R.id.hotsale);
            delete = (TextView) view.findViewById(R.id.delete);
            // Every clickable view routes to the same onClick, which switches on the view id; the
            // layout itself has no matching case, so taps on it do nothing.
            layout.setOnClickListener(this);

            setPrice.setOnClickListener(this);
            priceSet.setOnClickListener(this);
            edit.setOnClickListener(this);
            upDown.setOnClickListener(this);
            hotSell.setOnClickListener(this);
            delete.setOnClickListener(this);
            failReason.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //删除
                case R.id.delete:
                    // Nothing is sent until the user confirms; the request runs inside the
                    // dialog's sure callback.
                    DialogConnectService deleteDialog = new DialogConnectService(activity, "确认删除", "删除");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            List<BeanGameManagerUpState> listUpData = new ArrayList<>();
                            // The record object is captured before the request so the later
                            // removal targets this object even if positions shift while the
                            // request is in flight.
                            final BeanGameManagerList.DataBean.ListBean item = list.get(position);
                            // Sends one state-update entry for this game, serialized with Gson as
                            // the processingJson form field.
                            listUpData.add(new BeanGameManagerUpState(list.get(position).getGameId() + "", "1", "", "1"));
                            Map<String, String> mapDelete = new HashMap<String, String>();
                            mapDelete.put("processingJson", new Gson().toJson(listUpData));
                            OkGo.post(UrlCollect.HOST + "content/game/updateGameState")
                                    .tag(this)
                                    .params(mapDelete)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("===", "=====+++" + s);
                                            deleteDialog.dismiss();
                                            if (!ParseJson.dataStatus(s)) {
                                                Constant.showToast(activity, "删除失败");
                                            } else {
                                                Constant.showToast(activity, "删除成功");
                                                // Removes by object rather than index, so a row that
                                                // moved since the click is still removed correctly.
                                                list.remove(item);
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            // The dialog is dismissed on both success and error
                                            // paths, so it never stays open after a response.
                                            deleteDialog.dismiss();
                                            Constant.showToast(activity, "删除失败");
                                        }
                                    });
                        }
                    });
                    break;
                //编辑
                case R.id.edit:
                    // Pending-review rows with code "01" ignore edit taps; every other state opens
                    // the base-info screen.
                    if (!list.get(position).getState().equals("01")) {
                        Intent editIntent = new Intent(activity, GameBaseInfoActivity.class);
                        editIntent.putExtra("gameId", list.get(position).getGameId() + "");
                        // The boolean extra is true only for review-failed ("02") or approved
                        // ("03") games and false for every other editable state, including "04".
                        if (list.get(position).getState().equals("02") || list.get(position).getState().equals("03")) {
                            editIntent.putExtra("state", true);
                        } else {
                            editIntent.putExtra("state", false);
                        }
                        activity.startActivity(editIntent);
                    }
                    break;
                case R.id.fail_reason:
                    // Fetches the game's review details and opens the fail-reason screen only when
                    // the response reports success; there is no onError handler, so a failed
                    // request shows nothing.
                    Map<String, String> mapFail = new HashMap<>();
                    mapFail.put("gameId", list.get(position).getGameId());
                    OkGo.post(UrlCollect.HOST + "content/game/listGameCheckDetail")
                            .params(mapFail)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        List<BeanManagerFailReason> listReason = new ArrayList<>();
                                        BeanGameDetails beanGameDetails = new Gson().fromJson(s, BeanGameDetails.class);
                                        if (!Constant.isEmpty(beanGameDetails.getData().getGame().getNameCheckInfo()).equals("")) {
                                            listReason.add(new BeanManagerFailReason("游戏名称&别名", beanGameDetails.getData().getGame().getNameCheckInfo()));
                                        }

                                        if (!Constant.isEmpty(beanGameDetails.getData().getGame().getCopyrightCheckInfo()).equals("")) {
                                            listReason.add(new BeanManagerFailReason("版权信息", beanGameDetails.getData().getGame().getCopyrightCheckInfo()));
                                        }

                                        if (!Constant.isEmpty(beanGameDetails.getData().getGame().getBaseCheckInfo()).equals("")) {
                                            listReason.add(new BeanManagerFailReason("基本信息", beanGameDetails.getData().getGame().getBaseCheckInfo()));
                                        }

                                        // Each trailer, poster, song and package adds one entry,
                                        // numbered from 1 and added even when its message is
                                        // empty; e.g. two trailers give "宣传片1" and "宣传片2" with
                                        // their check messages.
                                        for (int i = 0; i < beanGameDetails.getData().getTrailerList().size(); i++) {
                                            listReason.add(new BeanManagerFailReason("宣传片" + (i + 1), beanGameDetails.getData().getTrailerList().get(i).getCheckInfo()));
                                        }

                                        for (int i = 0; i < beanGameDetails.getData().getPictureList().size(); i++) {
                                            listReason.add(new BeanManagerFailReason("海报" + (i + 1), beanGameDetails.getData().getPictureList().get(i).getCheckInfo()));
                                        }

                                        for (int i = 0; i < beanGameDetails.getData().getSongList().size(); i++) {
                                            listReason.add(new BeanManagerFailReason("主题曲" + (i + 1), beanGameDetails.getData().getSongList().get(i).getSongCheckInfo()));
                                        }

                                        for (int i = 0; i < beanGameDetails.getData().getPackageList().size(); i++) {
                                            listReason.add(new BeanManagerFailReason("游戏试玩" + (i + 1), beanGameDetails.getData().getPackageList().get(i).getPackageCheckInfo()));
                                        }
                                        Intent failIntent = new Intent(activity, CheckFailReasonActivity.class);
                                        // The ArrayList is cast to Serializable so it can travel
                                        // as a single extra to the reason screen.
                                        failIntent.putExtra("list", (Serializable) listReason);
                                        activity.startActivity(failIntent);
                                    }
                                }
                            });
                    break;
                // Both the price text and its surrounding layout open the same price screen.
                case R.id.price_set:
                case R.id.set_price_layout:
                    Intent intent = new Intent(activity, GamePriceSetActivity.class);
                    intent.putExtra("gameId", list.get(position).getGameId() + "");
                    // The result comes back to the hosting activity's onActivityResult with
                    // request code 3, not to this adapter.
                    activity.startActivityForResult(intent, 3);

                    break;
                case R.id.hotsale:
                    String dialogHotTitle = "";
                    // The dialog text follows the current flag: "0" asks to set hot sale, anything
                    // else asks to cancel it.
                    if (Constant.isEmpty(list.get(position).getIsRecommend()).equals("0")) {
                        dialogHotTitle = "是否将此商品设为热卖商品";
                    } else {
                        dialogHotTitle = "是否将此商品取消热卖";
                    }
                    DialogConnectService hotsaleDialog = new DialogConnectService(activity, dialogHotTitle, "确定");
                    hotsaleDialog.show();
                    hotsaleDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            List<BeanGameManagerUpState> listUpData = new ArrayList<>();
                            final BeanGameManagerList.DataBean.ListBean item = list.get(position);
                            // The last constructor argument carries the target flag, "1" when
                            // setting hot sale and "0" when cancelling, while the other arguments
                            // stay fixed.
                            if (list.get(position).getIsRecommend().equals("0")) {
                                listUpData.add(new BeanGameManagerUpState(list.get(position).getGameId() + "", "0", "", "1"));
                            } else {
                                listUpData.add(new BeanGameManagerUpState(list.get(position).getGameId() + "", "0", "", "0"));

                            }
                            Map<String, String> mapDelete = new HashMap<String, String>();
                            mapDelete.put("processingJson", new Gson().toJson(listUpData));
                            OkGo.post(UrlCollect.HOST + "content/game/updateGameState")
                                    .tag(this)
                                    .params(mapDelete)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("===", "=====+++" + s);
                                            hotsaleDialog.dismiss();
                                            if (!ParseJson.dataStatus(s)) {
                                                // The toasts read the flag before it is flipped
                                                // below, so their wording matches the action that
                                                // was attempted.
                                                if (item.getIsRecommend().equals("0")) {
                                                    Constant.showToast(activity, "设置热卖失败");
                                                } else {
                                                    Constant.showToast(activity, "取消热卖失败");
                                                }
                                            } else {
                                                if (item.getIsRecommend().equals("0")) {
                                                    Constant.showToast(activity, "设置热卖成功");
                                                    // The local flag is toggled only after the server
                                                    // reports success, so the button label changes on
                                                    // the next redraw.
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
                                            hotsaleDialog.dismiss();
                                            if (item.getIsRecommend().equals("0")) {
                                                Constant.showToast(activity, "设置热卖失败");
                                            } else {
                                                Constant.showToast(activity, "取消热卖失败");
                                            }
                                        }
                                    });
                            // Runs right after the request is queued, before any response, so this
                            // redraw still shows the old label; the label changes only on the
                            // refresh in onSuccess.
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.up_down:
                    //下架、未上架
                    if (storage.equals("上架资源") || !storage.equals("上架资源") && list.get(position).getState().equals("03")) {
                        String dialogTitle = "";
                        if (storage.equals("上架资源")) {
                            dialogTitle = "是否下架";
                        } else {
                            dialogTitle = "是否上架";
                            // A missing price stops the put-up attempt before any dialog; the
                            // break leaves the whole switch, not just the if.
                            if (Constant.isEmpty(list.get(position).getGamePrice()).equals("")) {
                                Constant.showToast(activity, "请先设置价格");
                                break;
                            }
                        }
                        DialogConnectService updownDialog = new DialogConnectService(activity, dialogTitle, "确定");
                        updownDialog.show();
                        updownDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                            @Override
                            public void callService() {
                                List<BeanGameManager> managerList = new ArrayList<>();
                                BeanGameManager beanGameManager = new BeanGameManager();
                                Map<String, String> mapUpDown = new HashMap<String, String>();
                                final BeanGameManagerList.DataBean.ListBean item = list.get(position);
                                beanGameManager.setGameId(list.get(position).getGameId());
                                // Take-down sends check state "03" and put-up sends "04", the code
                                // getView shows as pending review.
                                if (storage.equals("上架资源")) {
                                    beanGameManager.setCheckState("03");
                                } else {
                                    beanGameManager.setCheckState("04");
                                }
                                managerList.add(beanGameManager);
                                String processingJson = new Gson().toJson(managerList);

                                mapUpDown.put("processingJson", processingJson);
                                Log.d("processingJson", processingJson);
                                OkGo.post(UrlCollect.HOST + "content/game/updateGameState")
                                        .tag(this)
                                        .params(mapUpDown)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                updownDialog.dismiss();
                                                // Logs the raw response under the same tag as the
                                                // outgoing payload.
                                                Log.d("processingJson", s.toString());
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
                                                    // On success the row is removed locally instead of
                                                    // reloading the list.
                                                    list.remove(item);
                                                    notifyDataSetChanged();
                                                }
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                updownDialog.dismiss();
                                                // Failure toasts mirror the success wording, chosen
                                                // by the current mode rather than by the record.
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
            }
        }
    }

}
