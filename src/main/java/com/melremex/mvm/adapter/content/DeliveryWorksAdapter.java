/*
 * Backs a list of delivered works with one row per bean: getView binds the text and cover image,
 * and ViewHolder.setPosition binds the status-dependent labels, buttons and swipe state. Rows are
 * recycled, so a holder is created once per inflated view and rebound on every getView call,
 * resetting listeners and visibility each time. Taps are routed through the holder's onClick,
 * which opens detail, contract or chat screens from the hosting activity or shows confirm and
 * input dialogs. Accepting and rejecting both post to the same adoption endpoint, update the
 * bean's delivery status on success and call notifyDataSetChanged so the rows rebind from the
 * list.
 */
package com.melremex.mvm.adapter.content;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.my_release.content.DeliveryWorksActivity;
import com.melremex.mvm.bean.DeliveryWorksBean;
import com.melremex.mvm.dialog.DialogMediumCategorySingleInput;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.NormalDialog;
import com.melremex.mvm.interfaces.CallBackT;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 投递作品
 */

public class DeliveryWorksAdapter extends BaseAdapter {

    /**
     * Hosting activity, used as the Context for inflation, images, colours and dialogs, and to
     * start activities and show toasts.
     */
    private DeliveryWorksActivity context;
    /**
     * The constructor stores the caller's list reference itself, so status changes written to
     * beans here are seen by the caller, and the row count always follows that list.
     */
    private List<DeliveryWorksBean.DataBean.ListBean> dataBeanList;

    public DeliveryWorksAdapter(DeliveryWorksActivity context, List<DeliveryWorksBean.DataBean.ListBean> list) {
        this.context = context;
        this.dataBeanList = list;
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated without a parent, so the root's layout_* attributes are not resolved
            // against the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_delivery_works, null);
            viewHolder = new ViewHolder(view);
            // The holder is kept in the tag so a recycled view reuses its looked-up child views
            // instead of searching for them again.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // setPosition runs on every bind so listeners and status-based visibility reflect the
        // current row rather than the row this view showed before recycling.
        viewHolder.setPosition(position);
        DeliveryWorksBean.DataBean.ListBean listBean = dataBeanList.get(position);
        viewHolder.mBuyer_name.setText(listBean.getShopName());
        viewHolder.mTv_time.setText(listBean.getCreationDate());
        // A null or empty picUrl loads only the placeholder resource; otherwise the placeholder
        // shows until the remote image arrives.
        if (!TextUtils.isEmpty(listBean.getPicUrl())) {
            Picasso.with(context).load(listBean.getPicUrl()).placeholder(R.mipmap.img_placeholder).into(viewHolder.mIv_pic);
        } else {
            Picasso.with(context).load(R.mipmap.img_placeholder).into(viewHolder.mIv_pic);
        }
        viewHolder.mTv_name.setText(listBean.getWorksName());
        viewHolder.mTv_author.setText(listBean.getAuthorName());
        viewHolder.mTv_type.setText(listBean.getMainType());
        viewHolder.mTv_numbers.setText(listBean.getWords());
        viewHolder.mTv_intro.setText(listBean.getIntroduction());
        return view;
    }

    /**
     * Holds the looked-up child views of one row and is the single click listener for its
     * controls; position is updated on each bind so every click reads the row now shown.
     */
    class ViewHolder implements View.OnClickListener {
        private SwipeMenuLayout mSwipeMenuLayout;
        private RelativeLayout mTitle_layout;
        private ImageView mBuyer_pic;
        private TextView mBuyer_name;
        private TextView mState, mTv_time;
        private RelativeLayout mRl_chat, mRl_layout;
        private RoundedPhotoView mIv_pic;
        private TextView mTv_name;
        private LinearLayout mLl_author;
        private TextView mTv_author;
        private LinearLayout mLl_type;
        private TextView mTv_type;
        private LinearLayout mLl_numbers;
        private TextView mTv_numbers;
        private LinearLayout mLl_intro;
        private TextView mTv_intro;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private TextView mTv_downLoad, mTv_adoption, mTv_acception, mTv_not_acception, mTv_upload_contract;
        private LinearLayout ll_layout;
        /**
         * Contract button text as inflated, captured once so setPosition can restore it when a row
         * has no recognised contract status.
         */
        private CharSequence defaultContractText;

        /**
         * Index into dataBeanList of the row this holder currently shows; read by onClick and the
         * dialog callbacks.
         */
        private int position;

        public ViewHolder(View view) {
            mSwipeMenuLayout = view.findViewById(R.id.swipeMenuLayout);
            mTitle_layout = view.findViewById(R.id.title_layout);
            mBuyer_pic = view.findViewById(R.id.buyer_pic);
            mBuyer_name = view.findViewById(R.id.buyer_name);
            mState = view.findViewById(R.id.state);
            mTv_time = view.findViewById(R.id.tv_time);
            mRl_chat = view.findViewById(R.id.rl_chat);
            mRl_layout = view.findViewById(R.id.rl_layout);
            mIv_pic = view.findViewById(R.id.iv_pic);
            mTv_name = view.findViewById(R.id.tv_name);
            mLl_author = view.findViewById(R.id.ll_author);
            mTv_author = view.findViewById(R.id.tv_author);
            mLl_type = view.findViewById(R.id.ll_type);
            mTv_type = view.findViewById(R.id.tv_type);
            mLl_numbers = view.findViewById(R.id.ll_numbers);
            mTv_numbers = view.findViewById(R.id.tv_numbers);
            mLl_intro = view.findViewById(R.id.ll_intro);
            mTv_intro = view.findViewById(R.id.tv_intro);
            mLl_note = view.findViewById(R.id.ll_note);
            mTv_note = view.findViewById(R.id.tv_note);
            mTv_downLoad = view.findViewById(R.id.tv_downLoad);
            mTv_adoption = view.findViewById(R.id.tv_adoption);
            mTv_acception = view.findViewById(R.id.tv_acception);
            mTv_not_acception = view.findViewById(R.id.tv_not_acception);
            mTv_upload_contract = view.findViewById(R.id.tv_upload_contract);
            ll_layout = view.findViewById(R.id.ll_layout);
            // Read before any setText call, so it is the layout's own text rather than a bound
            // value.
            defaultContractText = mTv_upload_contract.getText();

            // Swiping starts off for every new row. setPosition turns it on for contract statuses
            // 01, 02 and 03 and off for 04, an empty status or any other value.
            mSwipeMenuLayout.setSwipeEnable(false);
        }

        /**
         * Shows and enables each of the accept, reject and contract buttons whose flag is true and
         * hides and disables the rest, switching colour too; for example (false, false, true)
         * leaves only the contract button visible.
         */
        private void isCliclable(boolean accept, boolean unaccept, boolean subission) {
            if (accept) {
                mTv_acception.setClickable(true);
                mTv_acception.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTv_acception.setVisibility(View.VISIBLE);
            } else {
                mTv_acception.setClickable(false);
                mTv_acception.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_acception.setVisibility(View.GONE);
            }
            if (unaccept) {
                mTv_not_acception.setClickable(true);
                mTv_not_acception.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTv_not_acception.setVisibility(View.VISIBLE);
            } else {
                mTv_not_acception.setClickable(false);
                mTv_not_acception.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_not_acception.setVisibility(View.GONE);
            }
            if (subission) {
                mTv_upload_contract.setClickable(true);
                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_upload_contract.setVisibility(View.VISIBLE);
            } else {
                mTv_upload_contract.setClickable(false);
                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_upload_contract.setVisibility(View.GONE);
            }
        }

        /**
         * Rebinds the status-dependent part of a row: type picks the adoption label,
         * deliveryStatus picks the status text, colour, note row and buttons, and contractStatus
         * then picks the contract button text and swiping.
         */
        private void setPosition(int position) {
            this.position = position;
            // Every control points at this holder; onClick tells them apart by view id.
            mTv_note.setOnClickListener(this);
            mTv_downLoad.setOnClickListener(this);
            mRl_chat.setOnClickListener(this);
            mTv_acception.setOnClickListener(this);
            mTv_not_acception.setOnClickListener(this);
            mTv_upload_contract.setOnClickListener(this);
            mRl_layout.setOnClickListener(this);
            DeliveryWorksBean.DataBean.ListBean listBean = dataBeanList.get(position);
            // Types other than 1 and 2 leave whatever label the view showed before.
            if (listBean.getType().equals("1")) {
                mTv_adoption.setText("投递");
            } else if (listBean.getType().equals("2")) {
                mTv_adoption.setText("采纳");
            }

            // Pending: only type 1 rows get the accept and reject buttons; any other type hides
            // the whole button bar.
            if (listBean.getDeliveryStatus().equals("01")) {
                mLl_note.setVisibility(View.GONE);
                mState.setText("待处理");
                mState.setTextColor(context.getResources().getColor(R.color.text_light));
                if (listBean.getType().equals("1")) {
                    isCliclable(true, true, false);
                    ll_layout.setVisibility(View.VISIBLE);
                } else {
                    isCliclable(false, false, false);
                    ll_layout.setVisibility(View.GONE);
                }
            } else if (listBean.getDeliveryStatus().equals("03")) {
                mLl_note.setVisibility(View.VISIBLE);
                mState.setText("不采纳");
                mState.setTextColor(context.getResources().getColor(R.color.btn_bg));
                isCliclable(false, false, false);
                ll_layout.setVisibility(View.GONE);
            } else if (listBean.getDeliveryStatus().equals("02")) {//已采纳
                mLl_note.setVisibility(View.GONE);
                mState.setText("已采纳");
                mState.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                isCliclable(false, false, true);
                ll_layout.setVisibility(View.VISIBLE);
            }
            // Text and swiping are reset before the contract check so a recycled view does not
            // keep the previous row's label or swipe state; a row with an empty contractStatus
            // ends with the inflated text and swiping off.
            mTv_upload_contract.setText(defaultContractText);
            mSwipeMenuLayout.setSwipeEnable(false);
            // Contract 01 and 02 both show the upload label and 03 and 04 the view label; of
            // these, 04 alone keeps swiping off.
            if (!TextUtils.isEmpty(listBean.getContractStatus())) {
                if ("01".equals(dataBeanList.get(position).getContractStatus())) {
                    mTv_upload_contract.setText("上传合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("02".equals(listBean.getContractStatus())) {
                    mTv_upload_contract.setText("上传合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("03".equals(listBean.getContractStatus())) {
                    mTv_upload_contract.setText("查看合同");
                    mSwipeMenuLayout.setSwipeEnable(true);
                } else if ("04".equals(listBean.getContractStatus())) {
                    mTv_upload_contract.setText("查看合同");
                    mSwipeMenuLayout.setSwipeEnable(false);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Every branch reads its row through position, which setPosition keeps current for
            // this holder.
            switch (view.getId()) {
                case R.id.tv_note:

                    // setCancelable(false) stops back-press dismissal; the content is the reject
                    // comment stored on the bean.
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(context);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("不采纳原因").setContentText(dataBeanList.get(position).getComment()).show();
                    break;
                case R.id.rl_layout://查看详情
                    // Opens the work details with an empty demandId and the fromAct value 6113.
                    Intent intent = new Intent(context, NovelDetailsActivity.class);
                    intent.putExtra("worksId", dataBeanList.get(position).getWorksId());
                    intent.putExtra("demandId", "");
                    intent.putExtra("fromAct", "6113");
                    context.startActivity(intent);
                    break;
                case R.id.tv_downLoad://下载作品
                    context.showToast("下载作品");
                    break;
                case R.id.tv_acception://采纳作品
                    // Final so the anonymous callback can reach it; confirming posts delivery
                    // status 02 through acception, which dismisses the dialog once the request
                    // ends.
                    final NormalDialog normaldialog = new NormalDialog(context);
                    normaldialog.setTvtext("您确定要采纳《" + dataBeanList.get(position).getWorksName() + "》作品吗？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            normaldialog.dismiss();
                        }

                        @Override
                        public void onSure(String content) {
                            acception(dataBeanList.get(position), "02", normaldialog);
                        }
                    });
                    normaldialog.show();
                    break;
                case R.id.tv_not_acception://不采纳

                    final DialogMediumCategorySingleInput input = new DialogMediumCategorySingleInput(context);
                    input.setTitleText("不采纳原因");
                    input.setCallback(new CallBackT<String>() {
                        @Override
                        public void callback(String callback) {
                            // An empty reason is not sent and only raises a toast; a non-empty one
                            // is posted with delivery status 03.
                            if (TextUtils.isEmpty(callback)) {
                                context.showToast("请输入不采纳原因");
                            } else {
                                acceptionState(dataBeanList.get(position), "03", callback, input);
                            }
                        }
                    });
                    input.show();

                    break;
                case R.id.tv_upload_contract:
                    Intent intent1 = new Intent(context, WebViewLoadActivity.class);
                    intent1.putExtra("title", "合同");
                    intent1.putExtra("title_state", false);
                    // Stays empty when contractStatus is none of 01 to 04, and the activity is
                    // still started with that empty url.
                    String url = "";
                    // The four contract states map to three page templates: 01 opens a blank
                    // template with no contract id, 02 the editable template with contractState
                    // 01, and 03 and 04 the view template with contractState 02 and 03; every URL
                    // is relative and carries the user id and manuscriptsId as applyId.
                    if ("01".equals(dataBeanList.get(position).getContractStatus())) {//上传
                        url = "compact/compact_template2.html?userId=" + Constant.getUserInfo("id") + "&applyType=01&applyId=" + dataBeanList.get(position).getManuscriptsId() + "&templateId=0&contractId=&contractState=&org=&version=0.0";
                    } else if ("02".equals(dataBeanList.get(position).getContractStatus())) {
                        url = "compact/compact_template.html?userId=" + Constant.getUserInfo("id") + "&applyType=01&applyId=" + dataBeanList.get(position).getManuscriptsId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=01&org=&version=0.0";
                    } else if ("03".equals(dataBeanList.get(position).getContractStatus())) {//查看
                        url = "compact/compact_template3.html?userId=" + Constant.getUserInfo("id") + "&applyType=01&applyId=" + dataBeanList.get(position).getManuscriptsId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=02&org=&version=";
                    } else if ("04".equals(dataBeanList.get(position).getContractStatus())) {//查看
                        url = "compact/compact_template3.html?userId=" + Constant.getUserInfo("id") + "&applyType=01&applyId=" + dataBeanList.get(position).getManuscriptsId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=03&org=&version=";
                    }
                    intent1.putExtra("url", url);
                    context.startActivity(intent1);
                    break;
                case R.id.rl_chat:
                    Intent intent2 = new Intent(context, WebViewLoadActivity.class);
                    intent2.putExtra("title", "聊天界面");
                    // Only the user's name goes through Uri.encode; the user, shop and work ids
                    // are appended as they are.
                    intent2.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + dataBeanList.get(position).getUserId() + "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId="+ dataBeanList.get(position).getShopId() + "&productId=" + dataBeanList.get(position).getWorksId() + "&type=buyer&toUserId=" + dataBeanList.get(position).getUserId() + "&productType=11&init=0");
                    intent2.putExtra("title_state", false);
                    context.startActivity(intent2);
                    break;
            }
        }

        /**
         * Posts the adoption decision for one work, identified by worksId and manuscriptsId, with
         * the given deliveryStatus; the dialog is passed in so it can be closed when the request
         * ends.
         */
        private void acception(final DeliveryWorksBean.DataBean.ListBean bean, String type, final NormalDialog normaldialog) {
            Map<String, String> param = new HashMap<>();
            param.put("userId", Constant.getUserInfo("id"));
            param.put("worksId", bean.getWorksId());
            param.put("deliveryStatus", type);
            param.put("manuscriptsId", bean.getManuscriptsId());
            // Tagged with this holder, so OkGo can cancel the request by that tag.
            OkGo.<String>post(UrlCollect.HOST + "content/contribute/isAdopt").tag(this).params(param).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                }

                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);
                    normaldialog.dismiss();
                    if (ParseJson.dataStatus(s)) {
                        // The bean is changed in place rather than refetched, so the rebind moves
                        // the row to the adopted layout with only the contract button left.
                        bean.setDeliveryStatus("02");
                    } else {
                        context.showToast("请求失败");
                    }
                    // Rebinding runs setPosition again for each visible row, which is what makes
                    // the new status appear.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Same request as acception plus the reject comment; on success the bean becomes 03, so
         * the rebind shows the note row and hides every button.
         */
        private void acceptionState(final DeliveryWorksBean.DataBean.ListBean bean, String type, String comment, final DialogMediumCategorySingleInput input) {
            Map<String, String> param = new HashMap<>();
            param.put("userId", Constant.getUserInfo("id"));
            param.put("worksId", bean.getWorksId());
            param.put("deliveryStatus", type);
            param.put("manuscriptsId", bean.getManuscriptsId());
            param.put("comment", comment);
            OkGo.<String>post(UrlCollect.HOST + "content/contribute/isAdopt").tag(this).params(param).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                }

                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);
                    // Closed whether or not the request succeeded; a failure shows a toast and
                    // leaves the bean's status unchanged.
                    input.dismiss();
                    if (ParseJson.dataStatus(s)) {
                        bean.setDeliveryStatus("03");
                    } else {
                        context.showToast("请求失败");
                    }
                    notifyDataSetChanged();

                }
            });
        }
    }
}
