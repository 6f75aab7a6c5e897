/*
 * Backs the list of applications shown in ResaleProjectActivity: getView binds each recycled row
 * through a ViewHolder, whose setPosition picks which sections, labels, colours and click targets
 * the row shows from the item's invitation state, negotiation result and contract state. Clicks on
 * the row and its buttons all go through one onClick, which either opens WebViewLoadActivity with
 * a relative page path built from the item's application id, or shows a NormalDialog that posts to
 * the server with OkGo. When a post succeeds, the list passed in by the activity is changed in
 * place and notifyDataSetChanged redraws the rows from it.
 */
package com.melremex.mvm.adapter.project_information;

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
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.my_release.perform.ResaleProjectActivity;
import com.melremex.mvm.bean.ResaleProjectBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.NormalDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ResaleProjectAdapter extends BaseAdapter {
    /**
     * Held as the concrete activity rather than a plain Context because the delete callback calls
     * its showToast; it is also used to start the web-view pages and to read colours.
     */
    private ResaleProjectActivity context;
    /**
     * The constructor stores this reference as given, so deleting a row removes the item from the
     * caller's own list and status updates write into its elements.
     */
    private List<ResaleProjectBean.DataBean.PageListBean> dataBeanList;

    public ResaleProjectAdapter(ResaleProjectActivity context, List<ResaleProjectBean.DataBean.PageListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list shows no rows.
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they shift when an item before them is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Standard view recycling: a row is inflated and its holder stored as the tag once, and
        // later binds reuse that holder, so setPosition has to reset every view that differs
        // between states or a reused row keeps the previous item's look.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resale_project, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs before the picture and text are bound; the stored position is what onClick reads
        // from dataBeanList at click time, since the listeners capture no item.
        viewHolder.setPosition(position);
        ResaleProjectBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);
        // A null or empty picture URL loads the placeholder resource directly, so a reused row
        // still gets a new image request instead of keeping the last item's picture.
        if (!TextUtils.isEmpty(pageListBean.getPicture())) {
            Picasso.with(context).load(pageListBean.getPicture()).placeholder(R.mipmap.img_placeholder).into(viewHolder.mIv_picture);
        } else {
            Picasso.with(context).load(R.mipmap.img_placeholder).into(viewHolder.mIv_picture);
        }
        viewHolder.mTv_name.setText(pageListBean.getUserName());
        viewHolder.mTv_time.setText(pageListBean.getInvitationDate());
        return convertView;
    }

    /**
     * Holds the row's views and the position it is bound to, and is the single click listener for
     * the row body, the invitation link, the result button, the contract button and the delete
     * button.
     */
    class ViewHolder implements View.OnClickListener {
        private SwipeMenuLayout mSwipeMenuLayout;
        private RoundedPhotoView mIv_picture;
        private TextView mTv_name;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private LinearLayout mLl_invitation_card;
        private TextView mTv_invitation_card;
        private LinearLayout mLl_audition_results;
        private TextView mTv_audition_results;
        private TextView mTv_time;
        private TextView mTv_state;
        private LinearLayout mLl_result;
        private TextView mTv_audition_result;
        private TextView mTv_upload_contract;
        private TextView mDelete;
        private RelativeLayout mRl_layout;
        private TextView tv_new;
        private Intent intent;
        /**
         * Rewritten on every bind, so clicks act on whichever item sits at this index in the list
         * when the click happens.
         */
        private int position;

        public ViewHolder(View convertView) {
            mSwipeMenuLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipeMenuLayout);
            mIv_picture = (RoundedPhotoView) convertView.findViewById(R.id.iv_picture);
            mTv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mLl_note = (LinearLayout) convertView.findViewById(R.id.ll_note);
            mTv_note = (TextView) convertView.findViewById(R.id.tv_note);
            mLl_invitation_card = (LinearLayout) convertView.findViewById(R.id.ll_invitation_card);
            mTv_invitation_card = (TextView) convertView.findViewById(R.id.tv_invitation_card);
            mLl_audition_results = (LinearLayout) convertView.findViewById(R.id.ll_audition_results);
            mTv_audition_results = (TextView) convertView.findViewById(R.id.tv_audition_results);
            mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mTv_state = (TextView) convertView.findViewById(R.id.tv_state);
            mLl_result = (LinearLayout) convertView.findViewById(R.id.ll_result);
            mTv_audition_result = (TextView) convertView.findViewById(R.id.tv_audition_result);
            mTv_upload_contract = (TextView) convertView.findViewById(R.id.tv_upload_contract);
            mDelete = (TextView) convertView.findViewById(R.id.delete);
            mRl_layout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
            tv_new = (TextView) convertView.findViewById(R.id.tv_new);
        }

        public void setPosition(int position) {
            this.position = position;
            // Listeners are registered before the state branches because setOnClickListener makes
            // a view clickable again; the later setClickable(false) calls are what keep a disabled
            // row body or button inert.
            mTv_audition_result.setOnClickListener(this);
            mDelete.setOnClickListener(this);
            mTv_upload_contract.setOnClickListener(this);
            mRl_layout.setOnClickListener(this);
            mTv_invitation_card.setOnClickListener(this);
            // The invitation state must be non-null because it is the receiver of equals. Codes 03
            // and 04 both show the status label, hide the result sections and keep the row body
            // clickable; they differ only in the label text and in whether the new marker is
            // shown.
            if (dataBeanList.get(position).getInvitationState().equals("03")) {//待处理
                mSwipeMenuLayout.setSwipeEnable(true);
                mLl_invitation_card.setVisibility(View.GONE);
                mLl_audition_results.setVisibility(View.GONE);
                mLl_result.setVisibility(View.GONE);
                mTv_state.setVisibility(View.VISIBLE);
                mTv_state.setText("待处理");
                mTv_note.setText("-");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mRl_layout.setClickable(true);
                tv_new.setVisibility(View.VISIBLE);
            } else if (dataBeanList.get(position).getInvitationState().equals("04")) {//待沟通
                tv_new.setVisibility(View.INVISIBLE);
                mSwipeMenuLayout.setSwipeEnable(true);
                mLl_invitation_card.setVisibility(View.GONE);
                mLl_audition_results.setVisibility(View.GONE);
                mLl_result.setVisibility(View.GONE);
                mTv_state.setVisibility(View.VISIBLE);
                mTv_state.setText("待沟通");
                mTv_note.setText("-");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mRl_layout.setClickable(true);
            } else if (dataBeanList.get(position).getInvitationState().equals("05")) {
                tv_new.setVisibility(View.INVISIBLE);
                mSwipeMenuLayout.setSwipeEnable(true);
                mLl_invitation_card.setVisibility(View.GONE);
                mLl_audition_results.setVisibility(View.GONE);
                mLl_result.setVisibility(View.GONE);
                mTv_state.setVisibility(View.GONE);
                mTv_note.setText("谢谢关注");
                mTv_note.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mRl_layout.setClickable(false);
            } else if (dataBeanList.get(position).getInvitationState().equals("06")) {//邀请洽谈
                tv_new.setVisibility(View.INVISIBLE);
                mRl_layout.setClickable(false);
                mSwipeMenuLayout.setSwipeEnable(true);
                mLl_invitation_card.setVisibility(View.VISIBLE);
                mLl_audition_results.setVisibility(View.VISIBLE);
                mLl_result.setVisibility(View.VISIBLE);
                mTv_state.setVisibility(View.GONE);
                mTv_note.setText("邀请洽谈");
                mTv_note.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTv_invitation_card.setText("查看");
                // The negotiation result must be non-null here; any value other than 01 or 02
                // counts as no result yet and enables only the result button, with the contract
                // button greyed out.
                if (dataBeanList.get(position).getNegotiateResult().equals("01")) {//通过
                    mTv_audition_results.setText("通过");
                    mTv_audition_results.setTextColor(context.getResources().getColor(R.color.text_green));

                    mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_light));
                    mTv_audition_result.setClickable(false);

                    mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_common_color));
                    mTv_upload_contract.setClickable(true);
                } else if (dataBeanList.get(position).getNegotiateResult().equals("02")) {//不合适
                    mTv_audition_results.setText("不合适");
                    mTv_audition_results.setTextColor(context.getResources().getColor(R.color.btn_bg));

                    mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_light));
                    mTv_audition_result.setClickable(false);

                    mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
                    mTv_upload_contract.setClickable(false);
                } else {//待结果
                    mTv_audition_results.setText("-");
                    mTv_audition_results.setTextColor(context.getResources().getColor(R.color.text_common_color));

                    mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_common_color));
                    mTv_audition_result.setClickable(true);

                    mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
                    mTv_upload_contract.setClickable(false);
                }
            } else {
                // Any other invitation state is drawn like code 06 with result 01: contract button
                // enabled, result button disabled. The swipe flag is not touched here and is set
                // just after the branches.
                tv_new.setVisibility(View.INVISIBLE);
                mRl_layout.setClickable(false);
                mLl_invitation_card.setVisibility(View.VISIBLE);
                mLl_audition_results.setVisibility(View.VISIBLE);
                mLl_result.setVisibility(View.VISIBLE);
                mTv_state.setVisibility(View.GONE);
                mTv_note.setText("邀请洽谈");
                mTv_note.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTv_invitation_card.setText("查看");
                mTv_audition_results.setText("通过");
                mTv_audition_results.setTextColor(context.getResources().getColor(R.color.text_green));

                mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_audition_result.setClickable(false);

                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_upload_contract.setClickable(true);
            }
            // Runs after the invitation branches, so the contract state decides the last swipe
            // setting. Contract info must be non-null. An empty or unknown state leaves the label
            // and swipe as set just below.
            mTv_upload_contract.setText("上传合同");
            mSwipeMenuLayout.setSwipeEnable(true);
            // Codes 01 and 02 keep the upload label and 03 and 04 switch to the view label; only
            // 04 disables swiping, so that row's swipe menu cannot be opened.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getContractInfo().getState())) {
                if ("01".equals(dataBeanList.get(position).getContractInfo().getState())) {//上传合同
                    mTv_upload_contract.setText("上传合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("02".equals(dataBeanList.get(position).getContractInfo().getState())) {
                    mTv_upload_contract.setText("上传合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("03".equals(dataBeanList.get(position).getContractInfo().getState())) {
                    mTv_upload_contract.setText("查看合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("04".equals(dataBeanList.get(position).getContractInfo().getState())) {
                    mTv_upload_contract.setText("查看合同");
                    mSwipeMenuLayout.setSwipeEnable(false);
                }
            }
        }

        /**
         * Posts the chosen result (01 or 02 from the dialog) for the item's application id, then
         * on success writes invitation state 06 and that result into the item, so the next bind
         * draws it through the 06 branch; choosing 01, for example, leaves the contract button
         * enabled on redraw.
         */
        private void auditionResult(NormalDialog normalDialog, ResaleProjectBean.DataBean.PageListBean pageListBean, String state) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", Constant.getUserInfo("id"));
            map.put("applicationId", pageListBean.getApplicationId());
            map.put("tryState", state);
            OkGo.<String>post(UrlCollect.HOST + "artist_product/recruitApplicationController/setTryStateById.do")
                    .params(map)
                    .execute(new StringCallback() {
                        // Left empty because all handling is in onAfter, which OkGo calls once the
                        // request ends whether it succeeded or failed.
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            // The dialog closes on failure too, and the item is then left
                            // unchanged, so the user has to open the dialog again to retry.
                            normalDialog.dismiss();
                            if (ParseJson.dataStatus(s)) {
                                // These direct view changes hit whatever item this holder shows
                                // when the response arrives; the notifyDataSetChanged below
                                // rebinds every visible row from the updated data.
                                mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_light));
                                mTv_audition_result.setClickable(false);
                                pageListBean.setInvitationState("06");
                                pageListBean.setNegotiateResult(state);
                                notifyDataSetChanged();
                            }
                        }
                    });
        }

        @Override
        public void onClick(View v) {
            // Each case reads dataBeanList at the holder's stored position at the moment of the
            // click.
            switch (v.getId()) {
                case R.id.rl_layout: {
                    Intent intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "处理投递信息");
                    // The row body only gets here while setPosition left it clickable, which is
                    // the case for invitation states 03 and 04.
                    intent.putExtra("url", "common/deal_deliver.html?type=wdyq3&id=" + dataBeanList.get(position).getApplicationId());
                    intent.putExtra("title_state", false);
                    context.startActivity(intent);
                    break;
                }
                case R.id.tv_invitation_card: {
                    Intent intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "查看邀请函");
                    // Sends the user id returned by Constant.getUserInfo along with the item's
                    // application id.
                    intent.putExtra("url", "common/see_invitation.html?&is=1&type=wdyq3&id=" + dataBeanList.get(position).getApplicationId() + "&personnelId=&userId=" + Constant.getUserInfo("id"));
                    intent.putExtra("title_state", false);
                    context.startActivity(intent);
                    break;
                }
                case R.id.tv_audition_result:
                    // A two-button dialog: cancel reports result 02 and confirm reports result 01,
                    // both through auditionResult, which dismisses the dialog when the request
                    // ends.
                    final NormalDialog normalDialog = new NormalDialog(context);
                    normalDialog.setTvtext("请选择洽谈结果")
                            .setCanceltext("不合适")
                            .setSuretext("通过")
                            .setDialogClick(new DialogOnebutton.onDialogClick() {
                                @Override
                                public void oncancel() {
                                    auditionResult(normalDialog, dataBeanList.get(position), "02");
                                }

                                @Override
                                public void onSure(String input) {
                                    auditionResult(normalDialog, dataBeanList.get(position), "01");
                                }
                            });
                    normalDialog.show();
                    break;
                case R.id.tv_upload_contract: {
                    Intent intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "合同");
                    intent.putExtra("title_state", false);
                    // The contract state picks the page and the contractState parameter: state 01
                    // sends no contract id, while 02 to 04 pass the item's contract id. Any other
                    // state leaves url as initialised here, and the activity is still started with
                    // it.
                    String url = "";
                    if ("01".equals(dataBeanList.get(position).getContractInfo().getState())) {//上传合同
                        url = "compact/compact_template2.html?userId=" + Constant.getUserInfo("id") + "&applyType=02&applyId=" + dataBeanList.get(position).getApplicationId() + "&templateId=0&contractId=&contractState=&org=&version=0.0";
                    } else if ("02".equals(dataBeanList.get(position).getContractInfo().getState())) {
                        url = "compact/compact_template.html?userId=" + Constant.getUserInfo("id") + "&applyType=02&applyId=" + dataBeanList.get(position).getApplicationId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractInfo().getContractId() + "&contractState=01&org=&version=0.0";
                    } else if ("03".equals(dataBeanList.get(position).getContractInfo().getState())) {
                        url = "compact/compact_template3.html?userId=" + Constant.getUserInfo("id") + "&applyType=02&applyId=" + dataBeanList.get(position).getApplicationId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractInfo().getContractId() + "&contractState=02&org=&version=";
                    } else if ("04".equals(dataBeanList.get(position).getContractInfo().getState())) {
                        url = "compact/compact_template3.html?userId=" + Constant.getUserInfo("id") + "&applyType=02&applyId=" + dataBeanList.get(position).getApplicationId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractInfo().getContractId() + "&contractState=03&org=&version=";
                    }
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    break;
                }
                case R.id.delete:
                    // Closes the swipe menu before the dialog appears so the row does not stay
                    // open behind it.
                    mSwipeMenuLayout.quickClose();
                    // Captured now so the delete acts on this item even if the holder is rebound
                    // to another position before the user confirms; removal is by object, not by
                    // index.
                    final ResaleProjectBean.DataBean.PageListBean deleteBean = dataBeanList.get(position);
                    final NormalDialog normalDialog1 = new NormalDialog(context);
                    normalDialog1.setTvtext("是否确定删除此投递信息？")
                            .setCanceltext("取消")
                            .setSuretext("确定")
                            .setDialogClick(new DialogOnebutton.onDialogClick() {
                                @Override
                                public void oncancel() {
                                    normalDialog1.dismiss();
                                }

                                @Override
                                public void onSure(String input) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("userId", Constant.getUserInfo("id"));
                                    // A single application id is sent under the plural key.
                                    map.put("applicationIds", deleteBean.getApplicationId());
                                    map.put("identity", "second");
                                    OkGo.<String>post(UrlCollect.HOST + "artist_product/recruitApplicationController/setApplicationIsDel.do")
                                            .params(map)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
                                                    normalDialog1.dismiss();
                                                    // On success the item is removed from the shared
                                                    // list and on failure it stays; either way the list
                                                    // is redrawn and the dialog is already dismissed.
                                                    if (ParseJson.dataStatus(s)) {
                                                        context.showToast("删除成功");
                                                        dataBeanList.remove(deleteBean);
                                                    } else {
                                                        context.showToast("删除失败");
                                                    }
                                                    notifyDataSetChanged();
                                                }
                                            });
                                }
                            });
                    normalDialog1.show();
                    break;
            }
        }
    }
}
