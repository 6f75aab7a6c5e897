/*
 * Shows a list of teamwork requests (IdeaListBean entries) as rows and runs the owner's actions on
 * each one. getView reuses rows through ViewHolder tags and fills the contact fields. It then
 * calls ViewHolder.setPosition, which sets the click listeners and uses the row's state and
 * contract status to choose which action buttons appear and respond. ViewHolder.onClick opens a
 * confirm or input dialog, posts the row's teamwork id to a server endpoint with OkGo, and on a
 * good reply edits dataBeanList in place and calls notifyDataSetChanged so the rows rebind.
 */
package com.melremex.mvm.adapter.content;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.my_release.ideals.DeliveryIdealsActivity;
import com.melremex.mvm.bean.IdealsMyAppDetailsBean;
import com.melremex.mvm.dialog.DialogMediumCategorySingleInput;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.NormalDialog;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each row's buttons depend only on its bean's state and contractStatus strings, so changing a
 * bean and notifying the adapter is enough to move a row to its next stage.
 */
public class DeliveryIdealsAdapter extends BaseAdapter {

    /**
     * Typed as the concrete activity rather than a plain Context because the click handlers call
     * its showToast, and it also serves as the Context for inflating rows, dialogs and the WebView
     * intent.
     */
    private DeliveryIdealsActivity context;
    /**
     * The constructor stores the caller's list reference, so removals and setState calls made here
     * change the same list the activity holds.
     */
    private List<IdealsMyAppDetailsBean.DataBean.IdeaListBean> dataBeanList;

    public DeliveryIdealsAdapter(DeliveryIdealsActivity context, List<IdealsMyAppDetailsBean.DataBean.IdeaListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // Read on every layout pass, so a removal followed by notifyDataSetChanged shrinks the
        // list at once; a null list would throw here.
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after a removal every later row takes the id of the row that
        // was below it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available: the layout is inflated once and
        // its ViewHolder is stored as the tag, so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_ideals_release, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // setPosition runs before the text fields are filled and on every bind, because a recycled
        // row still carries the previous row's position, button visibility and swipe setting.
        viewHolder.setPosition(position);
        viewHolder.mTv_username.setText(dataBeanList.get(position).getTeamworkUserName());//发布者
        viewHolder.mTv_phone.setText(dataBeanList.get(position).getMobileNum());//手机
        // TextUtils.isEmpty is true for both null and "", so a missing email or WeChat id shows
        // "-" instead of a blank cell; username, phone and time are set as they arrive.
        if (TextUtils.isEmpty(dataBeanList.get(position).getEmail())) {
            viewHolder.mTv_email.setText("-");//邮箱
        } else {
            viewHolder.mTv_email.setText(dataBeanList.get(position).getEmail());//邮箱
        }
        if (TextUtils.isEmpty(dataBeanList.get(position).getWechat())) {
            viewHolder.mTv_wechat.setText("-");//微信
        } else {
            viewHolder.mTv_wechat.setText(dataBeanList.get(position).getWechat());//微信
        }
        viewHolder.mTv_time.setText(dataBeanList.get(position).getCreationDate());//发布时间

        return convertView;
    }

    /**
     * Holds the view lookups for one inflated row and serves as the click listener for all of its
     * buttons, so onClick acts on whatever position was last bound into this holder.
     */
    class ViewHolder implements View.OnClickListener {

        private SwipeMenuLayout mSwipeMenuLayout;//侧滑
        private RelativeLayout mRl_layout;//整个
        private LinearLayout mLl_username, mLl_phone, mLl_email, mLl_wechat, mLl_intent, mLl_time, mLl_note;
        private TextView mTv_username, mTv_phone, mTv_email, mTv_wechat, mTv_time, mTv_note, mTv_state;
        private TextView mTv_acception, mTv_not_acception, mTv_negotiate, mTv_upload_contract;//四个按钮
        private TextView mTv_intent;
        private TextView delete;
        /**
         * Updated on each bind; the accept, reject and terminate callbacks read the bean through
         * this field when their dialog or request completes, not when the button was pressed.
         */
        private int position;

        /**
         * Every id is looked up in the row layout once; the ll_ containers and mRl_layout are kept
         * but not used elsewhere in this class.
         */
        public ViewHolder(View convertView) {
            mSwipeMenuLayout = convertView.findViewById(R.id.swipeMenuLayout);
            mRl_layout = convertView.findViewById(R.id.rl_layout);
            mLl_username = convertView.findViewById(R.id.ll_username);
            mTv_username = convertView.findViewById(R.id.tv_username);
            mLl_phone = convertView.findViewById(R.id.ll_phone);
            mTv_phone = convertView.findViewById(R.id.tv_phone);
            mLl_email = convertView.findViewById(R.id.ll_email);
            mTv_email = convertView.findViewById(R.id.tv_email);
            mLl_wechat = convertView.findViewById(R.id.ll_wechat);
            mTv_wechat = convertView.findViewById(R.id.tv_wechat);
            mLl_intent = convertView.findViewById(R.id.ll_intent);
            mTv_intent = convertView.findViewById(R.id.tv_intent);
            mLl_time = convertView.findViewById(R.id.ll_time);
            mTv_time = convertView.findViewById(R.id.tv_time);
            mLl_note = convertView.findViewById(R.id.ll_note);
            mTv_note = convertView.findViewById(R.id.tv_note);
            mTv_state = convertView.findViewById(R.id.tv_state);
            mTv_acception = convertView.findViewById(R.id.tv_acception);
            mTv_not_acception = convertView.findViewById(R.id.tv_not_acception);
            mTv_negotiate = convertView.findViewById(R.id.tv_negotiate);
            mTv_upload_contract = convertView.findViewById(R.id.tv_upload_contract);
            delete = convertView.findViewById(R.id.delete);
        }

        //按钮可不可点击
        private void isClickable(boolean invite, boolean edit, boolean upShelf, boolean view) {
            // The four flags map in order to accept, reject, terminate and contract; an enabled
            // button gets its own colour and a disabled one gets text_light, so a greyed button
            // never responds to taps.
            if (invite) {
                mTv_acception.setClickable(true);
                mTv_acception.setTextColor(context.getResources().getColor(R.color.text_audit_success));
            } else {
                mTv_acception.setClickable(false);
                mTv_acception.setTextColor(context.getResources().getColor(R.color.text_light));
            }
            if (edit) {
                mTv_not_acception.setClickable(true);
                mTv_not_acception.setTextColor(context.getResources().getColor(R.color.btn_bg));
            } else {
                mTv_not_acception.setClickable(false);
                mTv_not_acception.setTextColor(context.getResources().getColor(R.color.text_light));
            }
            if (upShelf) {
                mTv_negotiate.setClickable(true);
                mTv_negotiate.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                mTv_negotiate.setClickable(false);
                mTv_negotiate.setTextColor(context.getResources().getColor(R.color.text_light));
            }
            if (view) {
                mTv_upload_contract.setClickable(true);
                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                mTv_upload_contract.setClickable(false);
                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
            }
        }

        //按钮可不可见
        private void isVisible(boolean invite, boolean edit, boolean upShelf, boolean view) {
            // GONE rather than INVISIBLE, so hidden buttons take no space and the visible pair
            // closes up in the row.
            if (invite) {
                mTv_acception.setVisibility(View.VISIBLE);
            } else {
                mTv_acception.setVisibility(View.GONE);
            }
            if (edit) {
                mTv_not_acception.setVisibility(View.VISIBLE);
            } else {
                mTv_not_acception.setVisibility(View.GONE);
            }
            if (upShelf) {
                mTv_negotiate.setVisibility(View.VISIBLE);
            } else {
                mTv_negotiate.setVisibility(View.GONE);
            }
            if (view) {
                mTv_upload_contract.setVisibility(View.VISIBLE);
            } else {
                mTv_upload_contract.setVisibility(View.GONE);
            }
        }

        public void setPosition(int position) {
            this.position = position;
            // Android's setOnClickListener makes a view clickable again, so isClickable has to run
            // after these registrations; in the other order, every disabled button would respond.
            mTv_intent.setOnClickListener(this);
            delete.setOnClickListener(this);
            mTv_acception.setOnClickListener(this);
            mTv_not_acception.setOnClickListener(this);
            mTv_negotiate.setOnClickListener(this);
            mTv_upload_contract.setOnClickListener(this);

            // Example: state "0" shows accept and reject, both enabled, and hides terminate and
            // contract. Accepting changes it to "1", which flips this, showing terminate and
            // contract enabled. Both "2" (rejected) and "4" (terminated) show terminate and
            // contract but disable them.
            if (dataBeanList.get(position).getState().equals("0")) {
                isVisible(true, true, false, false);
                isClickable(true, true, false, false);
            } else if (dataBeanList.get(position).getState().equals("1")) {
                isVisible(false, false, true, true);
                isClickable(false, false, true, true);
            } else if (dataBeanList.get(position).getState().equals("2")) {
                isVisible(false, false, true, true);
                isClickable(false, false, false, false);
            } else if (dataBeanList.get(position).getState().equals("4")) {
                isVisible(false, false, true, true);
                isClickable(false, false, false, false);
            }


            // The teamwork content opens in a dialog rather than inline: empty content shows "-"
            // and cannot be tapped, while any text shows a blue "查看" link that onClick turns into
            // a dialog.
            if (TextUtils.isEmpty(dataBeanList.get(position).getTeamworkContent())) {
                mTv_intent.setText("-");
                mTv_intent.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_intent.setClickable(false);
            } else {
                mTv_intent.setText("查看");
                mTv_intent.setTextColor(context.getResources().getColor(R.color.text_blue));
                mTv_intent.setClickable(true);
            }

            // Statuses 01 to 04 set the contract label and the swipe setting. An empty or other
            // status shows no label and a swipeable row, as a new row. Status 04 turns swipe off,
            // which keeps the delete action out of reach for that row.
            mTv_upload_contract.setText("");
            // Resetting first matters for recycled rows: without it, a row whose status is empty
            // or unrecognised would keep the label and swipe lock of the row last bound to this
            // holder.
            mSwipeMenuLayout.setSwipeEnable(true);
            if (!TextUtils.isEmpty(dataBeanList.get(position).getContractStatus())) {
                if ("01".equals(dataBeanList.get(position).getContractStatus())) {
                    //上传合同
                    mTv_upload_contract.setText("上传合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("02".equals(dataBeanList.get(position).getContractStatus())) {
                    mTv_upload_contract.setText("上传合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("03".equals(dataBeanList.get(position).getContractStatus())) {
                    //查看合同
                    mTv_upload_contract.setText("查看合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("04".equals(dataBeanList.get(position).getContractStatus())) {
                    //查看合同
                    mTv_upload_contract.setText("查看合同");
                    mSwipeMenuLayout.setSwipeEnable(false);
                }
            }


        }

        /**
         * Each branch either opens a dialog or starts an activity; the server calls run only from
         * the dialogs' confirm callbacks, so a cancel never changes data.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete:
                    //删除
                    mSwipeMenuLayout.quickClose();
                    // Captured before the dialog opens so the removal in onAfter targets this
                    // exact bean by identity, even if the list or the holder's position changes
                    // while the request is in flight.
                    final IdealsMyAppDetailsBean.DataBean.IdeaListBean deleteBean = dataBeanList.get(position);
                    final NormalDialog normalDialog = new NormalDialog(context);
                    // Closing the swipe menu before showing the dialog keeps the row from staying
                    // open behind it whether the user confirms or cancels.
                    normalDialog.setTvtext("是否确定删除此想法？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            normalDialog.dismiss();
                        }

                        @Override
                        public void onSure(String input) {
                            Map map = new HashMap<>();
                            map.put("teamworkIds", deleteBean.getTeamworkId());
                            // The body sends one id under the plural key teamworkIds; onSuccess is
                            // left empty because the outcome is handled in onAfter, which OkGo
                            // calls once the request ends, whether it succeeded or failed.
                            OkGo.post(UrlCollect.HOST + "content/suggest/delTeamwork").params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    // The dialog is dismissed before the reply is checked, so it
                                    // closes on failure as well as on success.
                                    normalDialog.dismiss();
                                    if (ParseJson.dataStatus(s)) {
                                        context.showToast("删除成功");
                                        // remove(Object) relies on the captured reference, not an
                                        // index; notifyDataSetChanged then rebinds the rows, and
                                        // the rows below shift up by one position.
                                        dataBeanList.remove(deleteBean);
                                        notifyDataSetChanged();
                                    } else {
                                        context.showToast("删除失败");
                                    }
                                }
                            });
                        }
                    });
                    normalDialog.show();
                    break;
                case R.id.tv_intent:
                    //合作意向
                    DialogOnebutton onebutton = new DialogOnebutton(context);
                    // Not cancellable, so the content dialog closes only through its own button
                    // and not through back or an outside tap.
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("合作意向").setContentText(dataBeanList.get(position).getTeamworkContent());
                    onebutton.show();
                    break;
                case R.id.tv_acception:
                    //接受
                    final NormalDialog normalDialog1 = new NormalDialog(context);
                    normalDialog1.setTvtext("您是否同意洽谈？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            normalDialog1.dismiss();
                        }

                        @Override
                        public void onSure(String input) {
                            Map map = new HashMap<>();
                            // The id is read through the holder's position when the user confirms,
                            // not when the button was tapped.
                            map.put("teamworkId", dataBeanList.get(position).getTeamworkId());
                            OkGo.post(UrlCollect.HOST + "content/suggest/isOKTeamwork").params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    normalDialog1.dismiss();
                                    if (ParseJson.dataStatus(s)) {
                                        // Changing the state locally to "1" after a good reply,
                                        // instead of reloading, makes setPosition switch this row
                                        // to the terminate and contract buttons on the next bind.
                                        dataBeanList.get(position).setState("1");
                                        notifyDataSetChanged();
                                    } else {
                                        context.showToast("设置失败");
                                    }
                                }
                            });
                        }
                    });
                    normalDialog1.show();
                    break;
                case R.id.tv_not_acception:
                    //拒绝
                    final DialogMediumCategorySingleInput input = new DialogMediumCategorySingleInput(context);
                    input.setTitleText("拒绝原因？");
                    input.setCallback(new CallBackT<String>() {
                        @Override
                        public void callback(String callback) {
                            // An empty reason only shows a toast and sends nothing; this callback
                            // dismisses the input dialog only in onAfter, so the reason can be
                            // entered again.
                            if (TextUtils.isEmpty(callback)) {
                                context.showToast("请输入拒绝原因");
                            } else {
                                Map map = new HashMap<>();
                                map.put("teamworkId", dataBeanList.get(position).getTeamworkId());
                                // The reason the user typed goes to the server as remark, next to
                                // the teamwork id.
                                map.put("remark", callback);
                                OkGo.post(UrlCollect.HOST + "content/suggest/isNOTeamwork").params(map).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                    }

                                    @Override
                                    public void onAfter(String s, Exception e) {
                                        super.onAfter(s, e);
                                        input.dismiss();
                                        if (ParseJson.dataStatus(s)) {
                                            // State "2" keeps terminate and contract visible but
                                            // disabled, so a rejected request stays in the list
                                            // without any further actions.
                                            dataBeanList.get(position).setState("2");
                                            notifyDataSetChanged();
                                        } else {
                                            context.showToast("设置失败");
                                        }
                                    }
                                });
                            }
                        }
                    });
                    input.show();
                    break;
                case R.id.tv_negotiate:
                    //终止协商
                    final NormalDialog normalDialog3 = new NormalDialog(context);
                    normalDialog3.setTvtext("您是否确定终止协商？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            normalDialog3.dismiss();
                        }

                        @Override
                        public void onSure(String input) {
                            Map map = new HashMap<>();
                            map.put("teamworkId", dataBeanList.get(position).getTeamworkId());
                            // Posts to the same delTeamwork path as the delete action, but with
                            // the singular teamworkId key, and on success keeps the row and marks
                            // it instead of removing it.
                            OkGo.post(UrlCollect.HOST + "content/suggest/delTeamwork").params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    normalDialog3.dismiss();
                                    if (ParseJson.dataStatus(s)) {
                                        // State "4" binds like "2", so the terminated row keeps
                                        // its greyed buttons.
                                        dataBeanList.get(position).setState("4");
                                        notifyDataSetChanged();
                                    } else {
                                        context.showToast("设置失败");
                                    }
                                }
                            });
                        }
                    });
                    normalDialog3.show();
                    break;
                case R.id.tv_upload_contract:
                    //上传或查看合同
                    Intent intent = new Intent(context, WebViewLoadActivity.class);
                    // The WebView screen reads the title, the title_state flag and url from these
                    // extras.
                    intent.putExtra("title", "合同");
                    intent.putExtra("title_state", false);
                    // The url starts empty: a contract status outside 01 to 04, including an empty
                    // one, still starts the WebView screen with url "".
                    String url = "";
                    // The path is relative to a base not built here, and every variant carries the
                    // signed-in user's id, applyType=05 and the teamwork id as applyId. Status 01
                    // uses template2 with an empty contractId; 02 uses template with the bean's
                    // contractId and contractState=01; 03 and 04 both use template3 with
                    // contractState 02 and 03.
                    if ("01".equals(dataBeanList.get(position).getContractStatus())) {
                        url = "compact/compact_template2.html?userId=" + Constant.getUserInfo("id") + "&applyType=05&applyId=" + dataBeanList.get(position).getTeamworkId() + "&templateId=0&contractId=&contractState=&org=&version=0.0";
                    } else if ("02".equals(dataBeanList.get(position).getContractStatus())) {
                        url = "compact/compact_template.html?userId=" + Constant.getUserInfo("id") + "&applyType=05&applyId=" + dataBeanList.get(position).getTeamworkId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=01&org=&version=0.0";
                    } else if ("03".equals(dataBeanList.get(position).getContractStatus())) {
                        //查看
                        url = "compact/compact_template3.html?userId=" + Constant.getUserInfo("id") + "&applyType=05&applyId=" + dataBeanList.get(position).getTeamworkId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=02&org=&version=";
                    } else if ("04".equals(dataBeanList.get(position).getContractStatus())) {
                        //查看
                        url = "compact/compact_template3.html?userId=" + Constant.getUserInfo("id") + "&applyType=05&applyId=" + dataBeanList.get(position).getTeamworkId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=03&org=&version=";
                    }
                    // Only the url changes between contract statuses; the title and title_state
                    // extras are the same for every status.
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
