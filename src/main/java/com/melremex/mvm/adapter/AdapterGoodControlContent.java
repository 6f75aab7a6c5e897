/*
 * Binds a seller's list of content works to item rows and turns taps on each row's buttons into
 * screen launches or server requests. getView fills a ViewHolder from the entry at a position,
 * setting texts, colors, clickability and visibility first from the entry's review state and then
 * from the list mode stored by setState. Each ViewHolder is the click listener for its own buttons
 * and reads the entry at the position it was last bound to. The take-down/list, hot-sale and
 * delete actions each open a confirm dialog and post to the server from its confirm callback. On
 * success they either remove the entry from the shared list or flip its recommend flag, then call
 * notifyDataSetChanged so the rows redraw. setState has to be called before rows are bound or
 * tapped, because both paths call equals on the stored mode.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.CheckFailReasonActivity;
import com.melremex.mvm.activity.my.store.ContentVersoinChangeActivity;
import com.melremex.mvm.activity.my.store.PriceManagerContentActivity;
import com.melremex.mvm.activity.publish.content.literary.FictionBaseInfoActivity;
import com.melremex.mvm.activity.publish.content.literary.UploadContentActivity;
import com.melremex.mvm.bean.BeanGoodControlContent;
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
 * 功能：内容商品管理列表的adapter
 */

public class AdapterGoodControlContent extends BaseAdapter {

    /**
     * Context for inflating rows, loading images, reading colors, showing toasts and dialogs, and
     * starting other screens.
     */
    private Activity activity;
    /**
     * Reassigned on every getView call to the holder of the row being bound. Click handling never
     * reads it, because each row's own ViewHolder is that row's listener.
     */
    ViewHolder holder;
    /**
     * Held by reference, not copied. Successful take-down, listing or deletion removes entries
     * from it directly, so the caller's list shrinks as well.
     */
    private List<BeanGoodControlContent.DataBean.ListBean> list;
    /**
     * List mode. The value "上架商品" selects the on-sale layout (take down, hot sale) and any other
     * value selects the submitted-works layout (list, edit, delete, continue upload). It stays
     * null until setState runs.
     */
    private String storage;

    public AdapterGoodControlContent(Activity activity, List<BeanGoodControlContent.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    //设置当前列表所属的状态（如"上架商品"）
    public void setState(String state) {
        // Only ever compared with "上架商品". It is read on every bind and tap, so after changing it
        // the rows already on screen keep their old styling until they are redrawn.
        this.storage = state;
    }

    @Override
    public int getCount() {
        // Reads the live list size, so removals made by the click handlers show up on the next
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable once entries are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A null convertView inflates a new item layout and attaches a new
        // ViewHolder as its tag; otherwise the holder stored on the recycled view is reused.
        View view = convertView;
        if (view == null) {

            view = LayoutInflater.from(activity).inflate(R.layout.item_good_control_content, parent, false);

            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A recycled row's listener must act on the entry now shown rather than the one it was
        // created for, which is why the holder is rebound on every call.
        holder.setPosition(position);

        //设置数据
        //标题
        holder.name.setText("" + Constant.isEmpty(list.get(position).getName()));

        // When the type comes back empty, the category text is left blank rather than showing the
        // bare prefix.
        if (!"".equals(Constant.isEmpty(list.get(position).getWorksType()))) {
            holder.profession.setText("作品类别：" + Constant.isEmpty(list.get(position).getWorksType()));
        } else {
            holder.profession.setText("");
        }

        //故事中要显示题材类型 和是否是连载
        //是否完结	类型：0连载，1完结
        if (Constant.isEmpty(list.get(position).getCurrentState()).equals("1")) {

            // currentState "1" means finished, and any other value, including empty, is treated as
            // serialized. For example, types "科幻" with state "1" gives "作品题材：科幻 | 完结", while empty
            // types give just "作品题材：完结".
            if ("".equals(Constant.isEmpty(list.get(position).getTypes()))) {
                holder.theme.setText("作品题材：完结");
            } else {
                holder.theme.setText("作品题材：" + list.get(position).getTypes() + " | " + "完结");
            }
        } else {

            if ("".equals(Constant.isEmpty(list.get(position).getTypes()))) {
                holder.theme.setText("作品题材：连载");
            } else {
                holder.theme.setText("作品题材：" + list.get(position).getTypes() + " | " + "连载");
            }
        }

        //图片
        Glide.with(activity)
                .load(Constant.isEmpty(list.get(position).getPicUrl()))
                .error(R.mipmap.img_placeholder)
                .into(holder.pic);

        //设置审核状态
        /**
         * 审核状态：01-待审核 02-审核失败 04-重新审核中 03-审核通过
         */
        if (Constant.isEmpty(list.get(position).getCheckState()).equals("01")) {//  根据审核状态来清楚审核通过的上架下架功能

            //不可用
            holder.upDown.setClickable(false);
            // Pending review ("01"): the take-down/list button is disabled and edit is greyed out.
            // In submitted-works mode edit gets the lighter color, which matches the edit click
            // handler ignoring "01" entries.
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.grey_dark));

            holder.state.setText("待审核");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_grey));

            holder.state.setTextColor(activity.getResources().getColor(R.color.blue_text));

            //上架、下架
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));

            if (!storage.equals("上架商品")) {
                //编辑不可用
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_light));
            }

            // The fail-reason link is hidden for every state except the failed ones.
            holder.failReason.setVisibility(View.GONE);
        } else if (Constant.isEmpty(list.get(position).getCheckState()).equals("03")) {

            //可用
            holder.upDown.setClickable(true);
            // Approved ("03") is the only state in which the list button is enabled here, matching
            // the check in the up_down click handler.
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));


            holder.state.setText("审核成功");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));

            holder.state.setTextColor(activity.getResources().getColor(R.color.text_green));

            if (!storage.equals("上架商品")) {
                //上架、下架
                holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));
                //编辑可用
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }

            holder.failReason.setVisibility(View.GONE);
        } else if (Constant.isEmpty(list.get(position).getCheckState()).equals("02")
                || Constant.isEmpty(list.get(position).getCheckState()).equals("04")) {

            //不可用
            holder.upDown.setClickable(false);
            // "02" and "04" share the failed display, so a work under re-review also shows as
            // failed. These are the only states that show the fail-reason link.
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.grey_dark));

            holder.state.setText("审核失败");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));

            holder.state.setTextColor(activity.getResources().getColor(R.color.red_font));

            //上架、下架
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));

            if (!storage.equals("上架商品")) {
                //编辑可用
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }

            holder.failReason.setVisibility(View.VISIBLE);
        } else {
            //不可用
            holder.upDown.setClickable(false);
            // Any other value, including empty, is shown as not yet submitted for review, and edit
            // stays enabled.
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.grey_dark));

            holder.state.setText("未提交审核");
            holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));

            holder.state.setTextColor(activity.getResources().getColor(R.color.text_grey));

            //上架、下架
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_light));

            if (!storage.equals("上架商品")) {
                //编辑可用
                holder.edit.setTextColor(activity.getResources().getColor(R.color.text_black));
            }

            holder.failReason.setVisibility(View.GONE);
        }


        //如果是热卖的时候
        if (Constant.isEmpty(list.get(position).getIsRecommend()).equals("0")) {
            // isRecommend "0" offers to set hot sale and any other value offers to cancel it. The
            // hot-sale handler flips this field on success, so the label follows after the redraw.
            holder.hotSell.setText("设为热卖");
        } else {
            holder.hotSell.setText("取消热卖");
        }

        // This mode styling runs after the review-state block and overrides it. In on-sale mode
        // the button is always enabled and black whatever the review state, it is relabelled as
        // take-down, and the review-state label is hidden.
        if (storage.equals("上架商品")) {
            holder.upDown.setClickable(true);
            holder.upDown.setTextColor(activity.getResources().getColor(R.color.text_black));

            holder.state.setVisibility(View.GONE);
            holder.time.setText("上架时间：" + Constant.isEmpty(list.get(position).getSalesTime()));

            holder.upDown.setText("下架");
            holder.upDown.setVisibility(View.VISIBLE);
            holder.hotSell.setVisibility(View.VISIBLE);
            holder.versionChange.setVisibility(View.GONE);
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.goonUp.setVisibility(View.GONE);

        } else {
            // Submitted-works mode shows the submit time, review state, edit, delete and
            // continue-upload. Hot sale is hidden, and versionChange is set GONE here just as in
            // on-sale mode.
            holder.state.setVisibility(View.VISIBLE);
            holder.time.setText("提交时间：" + Constant.isEmpty(list.get(position).getSubmitTime()));
            holder.upDown.setText("上架");

            holder.hotSell.setVisibility(View.GONE);
            holder.versionChange.setVisibility(View.GONE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            //设置继续上架
            holder.goonUp.setVisibility(View.VISIBLE);

            // Continue upload looks active only for serialized works (currentState "0"). The
            // goon_up handler applies the same check, so the light color marks a button that does
            // nothing when tapped.
            if (Constant.isEmpty(list.get(position).getCurrentState()).equals("0")) {
                holder.goonUp.setTextColor(activity.getResources().getColor(R.color.text_black));
            } else {
                holder.goonUp.setTextColor(activity.getResources().getColor(R.color.text_light));
            }
        }

        return view;
    }

    /**
     * Caches the row's child views and is the single click listener for all eight tappable views,
     * dispatching on view id in onClick. Each instance lives as long as the inflated row it was
     * created for.
     */
    class ViewHolder implements View.OnClickListener {//作品卡片的布局

        /**
         * Set through setPosition on every bind. onClick and the confirm callbacks index the list
         * with it.
         */
        int position;
        RelativeLayout layout;//商品整体布局
        RoundedImageView pic;//商品图片
        TextView name, profession, theme, time, state, failReason;//商品名称、作品类别、题材、时间、状态、失败原因
        LinearLayout priceLayout;//价格管理布局
        /**
         * Action buttons whose visibility, label and color getView sets again on each bind.
         */
        TextView goonUp, versionChange, edit, upDown, hotSell, delete;

        public ViewHolder(View view) {

            layout = (RelativeLayout) view.findViewById(R.id.goods_layout);
            pic = (RoundedImageView) view.findViewById(R.id.pic);
            name = (TextView) view.findViewById(R.id.goods_name);
            profession = (TextView) view.findViewById(R.id.profession);
            theme = (TextView) view.findViewById(R.id.theme);
            time = (TextView) view.findViewById(R.id.time);

            state = (TextView) view.findViewById(R.id.state);
            failReason = (TextView) view.findViewById(R.id.fail_reason);

            priceLayout = (LinearLayout) view.findViewById(R.id.price_layout);
            goonUp = (TextView) view.findViewById(R.id.goon_up);
            versionChange = (TextView) view.findViewById(R.id.version_change);
            edit = (TextView) view.findViewById(R.id.edit);
            upDown = (TextView) view.findViewById(R.id.up_down);
            hotSell = (TextView) view.findViewById(R.id.hotsale);
            delete = (TextView) view.findViewById(R.id.delete);

            //设置监听
            priceLayout.setOnClickListener(this);
            goonUp.setOnClickListener(this);
            versionChange.setOnClickListener(this);
            edit.setOnClickListener(this);
            upDown.setOnClickListener(this);
            hotSell.setOnClickListener(this);
            delete.setOnClickListener(this);

            failReason.setOnClickListener(this);
        }


        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Ids without a case below fall through with no action.
            switch (v.getId()) {
                case R.id.price_layout://价格管理
                    // Price management receives the work id as a string and the work type. It is
                    // started for a result with request code 3, so the hosting activity's
                    // onActivityResult gets the outcome.
                    Intent priceIntent = new Intent(activity, PriceManagerContentActivity.class);
                    priceIntent.putExtra("id", "" + list.get(position).getWorksId());
                    priceIntent.putExtra("type", list.get(position).getWorksType());
                    activity.startActivityForResult(priceIntent, 3);
                    break;
                case R.id.fail_reason:
                    //查看失败原因
                    List<BeanManagerFailReason> listReason = new ArrayList<BeanManagerFailReason>();

                    // Builds the reason list from checkStateList, skipping entries whose checkNote
                    // is empty; each kept entry becomes a BeanManagerFailReason of check type and
                    // note. If every note is empty, an empty list is still passed on.
                    for (int i = 0; i < list.get(position).getCheckStateList().size(); i++) {
                        if (!list.get(position).getCheckStateList().get(i).getCheckNote().equals("")) {
                            listReason.add(
                                    new BeanManagerFailReason(list.get(position).getCheckStateList().get(i).getCheckType(), list.get(position).getCheckStateList().get(i).getCheckNote()));
                        }
                    }
                    Intent failIntent = new Intent(activity, CheckFailReasonActivity.class);
                    // The ArrayList is cast so that the Serializable overload of putExtra is
                    // chosen.
                    failIntent.putExtra("list", (Serializable) listReason);
                    activity.startActivity(failIntent);
                    break;
                case R.id.goon_up:
                    //继续上传(只有连载的才可以)
                    if (Constant.isEmpty(list.get(position).getCurrentState()).equals("0")) {
                        // Reached only for serialized works; tapping a finished work does nothing.
                        Intent versionGoUp = new Intent(activity, UploadContentActivity.class);
                        versionGoUp.putExtra("worksId", "" + list.get(position).getWorksId());
                        activity.startActivity(versionGoUp);
                    }
                    break;
                case R.id.version_change:
                    //版本号变更
                    Intent versionIntent = new Intent(activity, ContentVersoinChangeActivity.class);
                    // The version-change screen takes the work id under "worksId", like the upload
                    // and edit screens.
                    versionIntent.putExtra("worksId", "" + list.get(position).getWorksId());
                    activity.startActivity(versionIntent);
                    break;
                case R.id.edit:
                    // Edit taps are ignored while a review is pending ("01").
                    if (!Constant.isEmpty(list.get(position).getCheckState()).equals("01")) {
                        Intent editIntent = new Intent(activity, FictionBaseInfoActivity.class);
                        editIntent.putExtra("worksId", "" + list.get(position).getWorksId());

                        // The boolean "state" extra is true for works that have been through
                        // review (failed, re-review or approved) and false for works never
                        // submitted.
                        if (Constant.isEmpty(list.get(position).getCheckState()).equals("04") || Constant.isEmpty(list.get(position).getCheckState()).equals("02") || Constant.isEmpty(list.get(position).getCheckState()).equals("03")) {
                            editIntent.putExtra("state", true);
                        } else {
                            editIntent.putExtra("state", false);
                        }
                        activity.startActivity(editIntent);
                    }
                    break;
                case R.id.up_down:
                    // Taps pass this check for any entry in on-sale mode, and otherwise only for
                    // approved ("03") entries. All other taps do nothing.
                    if (storage.equals("上架商品") || (!storage.equals("上架商品") && Constant.isEmpty(list.get(position).getCheckState()).equals("03"))) {
                        String dialogTitle;
                        if (storage.equals("上架商品")) {
                            dialogTitle = "是否确认下架此商品";
                        } else {
                            dialogTitle = "是否确认上架此商品";
                        }
                        // Listing requires a price: when isSetPrice is "N", the dialog is skipped
                        // and a toast asks for one. Taking a work down never checks the price.
                        if (!storage.equals("上架商品") && list.get(position).getIsSetPrice().equals("N")) {
                            Constant.showToast(activity, "请设置价格");
                        } else {
                            // The dialog stays open while the request runs and is dismissed in
                            // both the success and the error callback.
                            final DialogConnectService updownDialog = new DialogConnectService(activity, dialogTitle, "确定");
                            updownDialog.show();
                            updownDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                                @Override
                                public void callService() {
                                    Map<String, String> mapUpDown = new HashMap<>();
                                    // The entry is captured by reference when the confirm callback
                                    // runs. The later list.remove(item) therefore drops that same
                                    // object even if positions shift while the request is in
                                    // flight.
                                    final BeanGoodControlContent.DataBean.ListBean item = list.get(position);
                                    mapUpDown.put("worksId", "" + list.get(position).getWorksId());
                                    // Chosen from the current mode: isSales "0" takes the work
                                    // down and "1" lists it.
                                    if (storage.equals("上架商品")) {
                                        mapUpDown.put("isSales", "0");
                                    } else {
                                        mapUpDown.put("isSales", "1");//上架
                                    }
                                    OkGo.post(UrlCollect.HOST + "content/SellerManage/updateIsSale")
                                            .tag(this)
                                            .params(mapUpDown)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    updownDialog.dismiss();
                                                    // When dataStatus rejects the response, the toast
                                                    // reports failure and the list is left unchanged.
                                                    if (!ParseJson.dataStatus(s)) {
                                                        if (storage.equals("上架商品")) {
                                                            Constant.showToast(activity, "下架失败");
                                                        } else {
                                                            Constant.showToast(activity, "上架失败");
                                                        }
                                                    } else {
                                                        if (storage.equals("上架商品")) {
                                                            Constant.showToast(activity, "下架成功");
                                                        } else {
                                                            Constant.showToast(activity, "上架成功");
                                                        }
                                                        //上架、下架成功后从当前列表移除

                                                        list.remove(item);
                                                        // After either action the entry no longer belongs in
                                                        // this mode's list, so it is removed and the rows
                                                        // are rebuilt; getCount drops by one.
                                                        notifyDataSetChanged();
                                                    }
                                                }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    // The error callback only dismisses the dialog and
                                                    // shows a toast; the entry stays in the list.
                                                    super.onError(call, response, e);
                                                    updownDialog.dismiss();
                                                    if (storage.equals("上架商品")) {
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
                case R.id.hotsale:
                    //设为热卖
                    String dialogHotTitle;
                    // The dialog title and the request both read the current isRecommend. "0" asks
                    // to set hot sale and sends isRecommend "1"; any other value sends "0".
                    if (Constant.isEmpty(list.get(position).getIsRecommend()).equals("0")) {
                        dialogHotTitle = "是否将此商品设为热卖商品";
                    } else {
                        dialogHotTitle = "是否将此商品取消热卖";
                    }
                    // The request is only sent from the dialog's confirm callback, not when the
                    // button is tapped.
                    final DialogConnectService hotsaleDialog = new DialogConnectService(activity, dialogHotTitle, "确定");
                    hotsaleDialog.show();
                    hotsaleDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> mapDelete = new HashMap<>();
                            // Captured here so the response callbacks can read and update the same
                            // entry after the request returns.
                            final BeanGoodControlContent.DataBean.ListBean item = list.get(position);
                            mapDelete.put("worksId", "" + list.get(position).getWorksId());
                            if (Constant.isEmpty(list.get(position).getIsRecommend()).equals("0")) {
                                mapDelete.put("isRecommend", "1");
                            } else {
                                mapDelete.put("isRecommend", "0");
                            }
                            OkGo.post(UrlCollect.HOST + "content/SellerManage/updateIsRecommend")
                                    .tag(this)
                                    .params(mapDelete)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            hotsaleDialog.dismiss();
                                            if (!ParseJson.dataStatus(s)) {
                                                // item still holds the old flag at this point, so
                                                // the failure toast names the action that was
                                                // attempted.
                                                if (Constant.isEmpty(item.getIsRecommend()).equals("0")) {
                                                    Constant.showToast(activity, "设置热卖失败");
                                                } else {
                                                    Constant.showToast(activity, "取消热卖失败");
                                                }
                                            } else {
                                                // On success the local flag is set to the value just
                                                // sent (for example "0" becomes "1"), and
                                                // notifyDataSetChanged relabels the button without
                                                // reloading from the server.
                                                if (Constant.isEmpty(item.getIsRecommend()).equals("0")) {
                                                    Constant.showToast(activity, "设置热卖成功");
                                                    //这个时候设置回去
                                                    item.setIsRecommend("1");
                                                } else {
                                                    Constant.showToast(activity, "取消热卖成功");
                                                    item.setIsRecommend("0");
                                                }
                                                //热卖和 取消热卖 刷新当前的
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            hotsaleDialog.dismiss();
                                            // The error path leaves the flag as it was, so the
                                            // label keeps offering the same action.
                                            if (Constant.isEmpty(item.getIsRecommend()).equals("0")) {
                                                Constant.showToast(activity, "设置热卖失败");
                                            } else {
                                                Constant.showToast(activity, "取消热卖失败");
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case R.id.delete:
                    //删除
                    final DialogConnectService deleteDialog = new DialogConnectService(activity, "是否确认删除此商品", "删除");
                    deleteDialog.show();
                    deleteDialog.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> mapDelete = new HashMap<>();
                            final BeanGoodControlContent.DataBean.ListBean item = list.get(position);
                            mapDelete.put("worksId", "" + list.get(position).getWorksId());
                            // Deletion posts isDelete "1" with the work id. On success the
                            // captured entry is removed from the list and the rows redraw; a
                            // rejected response or an error only shows a toast.
                            mapDelete.put("isDelete", "1");
                            OkGo.post(UrlCollect.HOST + "content/SellerManage/deleteWorks")
                                    .tag(this)
                                    .params(mapDelete)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            deleteDialog.dismiss();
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
                                            deleteDialog.dismiss();
                                            Constant.showToast(activity, "删除失败");
                                        }
                                    });
                        }
                    });

                    break;
            }
        }
    }
}
