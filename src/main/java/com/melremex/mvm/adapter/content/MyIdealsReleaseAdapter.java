/*
 * Binds a list of idea records to rows in a swipe-to-delete list and handles each row's actions.
 * getView reuses row views through a ViewHolder stored as the view tag, loads the cover and text,
 * then calls setPosition. setPosition reads the record's state code and sets labels, colors, note
 * visibility, swipe and which buttons respond. The holder is its own click listener for every row
 * control: it opens the detail, edit or delivered-works screens, or shows the rejection remark.
 * After a confirm dialog it can also post to the server to shelve, unshelve or delete the idea. On
 * a successful reply the shared list is edited in place and notifyDataSetChanged redraws the rows.
 */
package com.melremex.mvm.adapter.content;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WantDetailsActivity;
import com.melremex.mvm.activity.my.my_release.ideals.DeliveryIdealsActivity;
import com.melremex.mvm.activity.my.my_release.ideals.IdealsMyReleaseActivity;
import com.melremex.mvm.activity.publish.pubishideals.PublishIdealActivity;
import com.melremex.mvm.bean.MyIdealsListBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.NormalDialog;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyIdealsReleaseAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. The delete and state changes below edit this same list, so
     * the caller sees them too.
     */
    private List<MyIdealsListBean.DataBean.IdeaListBean> dataBeanList;
    /**
     * Typed as the concrete activity because the network callbacks call its showToast method.
     */
    private IdealsMyReleaseActivity context;

    public MyIdealsReleaseAdapter(IdealsMyReleaseActivity context, List<MyIdealsListBean.DataBean.IdeaListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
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
        // The row position doubles as the id, so an id moves to another record after a delete
        // shifts the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated only when no recycled view is given; otherwise the holder saved in
        // the tag is reused. Every value that differs between rows must therefore be set again on
        // each bind, or it carries over from the previous row.
        if (convertView == null) {
            // Inflated with a null parent, so layout params declared on the XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_ideals_release, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Stores the index used later by click handlers and network callbacks, and redraws all
        // state-dependent parts of the row.
        viewHolder.setPosition(position);
        // An empty or null picture URL loads the bundled default image directly. Otherwise the URL
        // is loaded, with that same image shown as placeholder until it arrives.
        if (TextUtils.isEmpty(dataBeanList.get(position).getIdeaPic())) {
            Picasso.with(context).load(R.mipmap.idea_defual_pic).into(viewHolder.mCover);
        } else {
            Picasso.with(context).load(dataBeanList.get(position).getIdeaPic()).placeholder(R.mipmap.idea_defual_pic).into(viewHolder.mCover);

        }
        viewHolder.mTv_name.setText(dataBeanList.get(position).getIdeaTitle());
        viewHolder.mTv_time.setText(dataBeanList.get(position).getCreationDate());
        return convertView;
    }

    /**
     * Caches one row's views and acts as the single click listener for all of them. One instance
     * exists per inflated row, and it is rebound to a new position on each getView.
     */
    class ViewHolder implements View.OnClickListener {
        private SwipeMenuLayout mSwipeMenuLayout;

        private RelativeLayout mRl_item;

        private RoundedPhotoView mCover;

        private LinearLayout mLl_name;

        private TextView mTv_name;

        private LinearLayout mLl_delivery_works;

        private TextView mTv_delivery_works;

        private LinearLayout mLl_note;

        private TextView mTv_note;

        private TextView mTv_time;

        private TextView mTv_state;

        private TextView mTv_edit;

        private TextView mTv_up_shelf;

        private TextView mDelete;
        /**
         * Index into dataBeanList of the row currently bound. It is overwritten on every rebind
         * and read whenever a click or a server reply arrives.
         */
        private int position;
        /**
         * Sent to the edit screen as the "state" extra. It is set false for state -1 and true for
         * states 2 and 1.
         */
        private boolean state = false;

        public ViewHolder(View convertView) {
            mSwipeMenuLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipeMenuLayout);
            mRl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            mCover = (RoundedPhotoView) convertView.findViewById(R.id.cover);
            mLl_name = (LinearLayout) convertView.findViewById(R.id.ll_name);
            mTv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mLl_delivery_works = (LinearLayout) convertView.findViewById(R.id.ll_delivery_works);
            mTv_delivery_works = (TextView) convertView.findViewById(R.id.tv_delivery_works);
            mLl_note = (LinearLayout) convertView.findViewById(R.id.ll_note);
            mTv_note = (TextView) convertView.findViewById(R.id.tv_note);
            mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mTv_state = (TextView) convertView.findViewById(R.id.tv_state);
            mTv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            mTv_up_shelf = (TextView) convertView.findViewById(R.id.tv_up_shelf);
            mDelete = (TextView) convertView.findViewById(R.id.delete);

        }

        /**
         * Turns the edit and shelf buttons on or off, pairing each with the common or the light
         * text color so the look matches. For example, state 0 calls it with (false, false),
         * leaving both inert.
         */
        private void isCliclable(boolean edit, boolean shelf) {
            if (edit) {
                mTv_edit.setClickable(true);
                mTv_edit.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                mTv_edit.setClickable(false);
                mTv_edit.setTextColor(context.getResources().getColor(R.color.text_light));
            }

            if (shelf) {
                mTv_up_shelf.setClickable(true);
                mTv_up_shelf.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                mTv_up_shelf.setClickable(false);
                mTv_up_shelf.setTextColor(context.getResources().getColor(R.color.text_light));
            }
        }

        public void setPosition(int position) {
            this.position = position;
            // Listeners are registered before the state branches because setOnClickListener makes
            // a view clickable. The setClickable(false) calls below only stick because they run
            // after it.
            final MyIdealsListBean.DataBean.IdeaListBean ideaListBean = dataBeanList.get(position);
            mTv_note.setOnClickListener(this);
            mTv_edit.setOnClickListener(this);
            mTv_up_shelf.setOnClickListener(this);
            mDelete.setOnClickListener(this);
            mTv_delivery_works.setOnClickListener(this);
            mRl_item.setOnClickListener(this);
            // Plain string comparison on the state code. A code outside -1, 0, 1, 2 and 3 matches
            // no branch and leaves the row's earlier labels in place; a null state throws.
            if (ideaListBean.getState().equals("-1")) {//未提交审核
                mSwipeMenuLayout.setSwipeEnable(true);
                mTv_state.setText("未提交审核");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_light));
                // The note row stays hidden in every state except 2.
                mLl_note.setVisibility(View.GONE);
                mTv_delivery_works.setText("-");
                mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_up_shelf.setText("上架");
                mTv_delivery_works.setClickable(false);
                // Before review the idea can be edited but not shelved.
                isCliclable(true, false);
                state = false;
            } else if (ideaListBean.getState().equals("0")) { //待审核
                mSwipeMenuLayout.setSwipeEnable(true);
                mTv_state.setText("待审核");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_light));
                mLl_note.setVisibility(View.GONE);
                mTv_delivery_works.setText("-");
                mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_up_shelf.setText("上架");
                mTv_delivery_works.setClickable(false);
                // While waiting for review, neither edit nor shelf responds.
                isCliclable(false, false);
            } else if (ideaListBean.getState().equals("2")) {//审核失败
                mSwipeMenuLayout.setSwipeEnable(true);
                mTv_state.setText("审核失败");
                mTv_state.setTextColor(context.getResources().getColor(R.color.btn_bg));
                // Only rejected ideas show the note row, whose tap opens the remark dialog.
                mLl_note.setVisibility(View.VISIBLE);
                mTv_delivery_works.setText("-");
                mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_up_shelf.setText("上架");
                mTv_delivery_works.setClickable(false);
                // A rejected idea can be edited again but not shelved.
                isCliclable(true, false);
                state = true;
            } else if (ideaListBean.getState().equals("1")) {//审核成功，未上架
                mSwipeMenuLayout.setSwipeEnable(true);
                mTv_state.setText("审核成功");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mLl_note.setVisibility(View.GONE);
                mTv_up_shelf.setText("上架");
                // The look count is compared as a string. With "0" and isShow "0" a dash is shown
                // and the link is disabled. With "0" and any other isShow a plain link to the
                // delivered works is still offered.
                if (ideaListBean.getLookCount().equals("0")) {//没有人响应
                    if (ideaListBean.getIsShow().equals("0")) {
                        mTv_delivery_works.setText("-");
                        mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_common_color));
                        mTv_delivery_works.setClickable(false);
                    } else {
                        mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_blue));
                        mTv_delivery_works.setText("查看");
                        mTv_delivery_works.setClickable(true);
                    }
                } else {
                    // With a count of 5 the text is 查看（+5个作品）, nine characters long, and the
                    // full-width parenthesis sits at index 2.
                    mTv_delivery_works.setText("查看（+" + ideaListBean.getLookCount() + "个作品）");
                    String content = mTv_delivery_works.getText().toString();
                    SpannableString s = new SpannableString(content);
                    // The first span runs from that parenthesis to the end, 2 to 9 in the example.
                    // The second covers indices 0 to 4, the two characters before the parenthesis
                    // plus the parenthesis and the plus sign.
                    s.setSpan(new ForegroundColorSpan(Color.parseColor("#ea1f26")), content.indexOf("（"), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new ForegroundColorSpan(Color.parseColor("#3363fb")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTv_delivery_works.setText(s);
                    mTv_delivery_works.setClickable(true);
                }
                // An approved idea that is not yet shelved can be both edited and shelved.
                isCliclable(true, true);
                state = true;
            } else if (ideaListBean.getState().equals("3")) {//审核成功，已上架
                // Swipe is turned off for shelved ideas, so the delete button in the swipe menu
                // can't be reached for them.
                mSwipeMenuLayout.setSwipeEnable(false);
                mTv_state.setText("审核成功");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mLl_note.setVisibility(View.GONE);
                mTv_up_shelf.setText("下架");
                if (ideaListBean.getLookCount().equals("0")) {//没有人响应
                    if (ideaListBean.getIsShow().equals("0")) {
                        mTv_delivery_works.setText("-");
                        mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_common_color));
                        mTv_delivery_works.setClickable(false);
                    } else {
                        mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_blue));
                        mTv_delivery_works.setText("查看");
                        mTv_delivery_works.setClickable(true);
                    }
                } else {
                    // Same layout as state 1 but without the plus sign. With a count of 5 the text
                    // is 查看（5个作品）, eight characters, so the second span below ends at 3 instead of
                    // 4.
                    mTv_delivery_works.setText("查看（" + ideaListBean.getLookCount() + "个作品）");
                    String content = mTv_delivery_works.getText().toString();
                    SpannableString s = new SpannableString(content);
                    s.setSpan(new ForegroundColorSpan(Color.parseColor("#ea1f26")), content.indexOf("（"), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new ForegroundColorSpan(Color.parseColor("#3363fb")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTv_delivery_works.setText(s);
                    mTv_delivery_works.setClickable(true);
                }
                // A shelved idea can't be edited; only taking it down is offered.
                isCliclable(false, true);

            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the tapped view; all handlers read the record at the
            // holder's current position.
            switch (v.getId()) {
                case R.id.rl_item://跳转详情
                    // Unsubmitted drafts don't open the detail screen; every other state does.
                    if (!dataBeanList.get(position).getState().equals("-1")) {
                        Intent intent2 = new Intent(context, WantDetailsActivity.class);
                        intent2.putExtra("ideaId", dataBeanList.get(position).getIdeaId());
                        intent2.putExtra("visible", true);
                        intent2.putExtra("fromAct", "8035");
                        context.startActivity(intent2);
                    }


                    break;
                case R.id.tv_edit: //编辑
                    Intent intent1 = new Intent(context, PublishIdealActivity.class);
                    intent1.putExtra("ideaId", dataBeanList.get(position).getIdeaId());
                    // Passes the boolean set in setPosition, not the raw state code.
                    intent1.putExtra("state", state);
                    context.startActivity(intent1);
                    break;
                case R.id.tv_delivery_works: //查看交稿作品页面
                    Intent intent = new Intent(context, DeliveryIdealsActivity.class);
                    intent.putExtra("ideaId", dataBeanList.get(position).getIdeaId());
                    context.startActivity(intent);
                    break;
                case R.id.tv_up_shelf://上架下架
                    // Only states 3 and 1 act here. In the other states isCliclable has already
                    // made the button non-clickable, and a call that still arrives falls through
                    // both tests and does nothing.
                    if (dataBeanList.get(position).getState().equals("3")) {//下架
                        final NormalDialog normaldialog = new NormalDialog(context);
                        normaldialog.setTvtext("确认下架此想法？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                            @Override
                            public void oncancel() {
                                normaldialog.dismiss();
                            }

                            @Override
                            public void onSure(String input) {
                                Map<String, String> map = new HashMap<>();
                                map.put("ideaId", dataBeanList.get(position).getIdeaId());
                                // The tag is this dialog-listener object, not the activity, and it
                                // is the key OkGo uses to group the request.
                                OkGo.post(UrlCollect.HOST + "content/suggest/downIdeaState")
                                        .tag(this)
                                        .params(map)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {

                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                // The dialog is closed and the result is checked in
                                                // onAfter, which OkGo calls after both success and
                                                // error. So a failed request also closes the dialog
                                                // and reaches the toast whenever dataStatus returns
                                                // false.
                                                super.onAfter(s, e);
                                                normaldialog.dismiss();
                                                if (ParseJson.dataStatus(s)) {
                                                    // The local state flips to 1 with no reload.
                                                    // notifyDataSetChanged reruns getView, so
                                                    // setPosition redraws the row with swipe enabled and
                                                    // the shelf label.
                                                    dataBeanList.get(position).setState("1");
                                                    notifyDataSetChanged();
                                                } else {
                                                    context.showToast("下架失败");
                                                }
                                            }
                                        });

                            }
                        });
                        normaldialog.show();
                    } else if (dataBeanList.get(position).getState().equals("1")) {//上架
                        final NormalDialog normalDialog = new NormalDialog(context);
                        normalDialog.setTvtext("确认上架此想法？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                            @Override
                            public void oncancel() {
                                normalDialog.dismiss();
                            }

                            @Override
                            public void onSure(String input) {
                                Map<String, String> hashMap = new HashMap<>();
                                hashMap.put("ideaId", dataBeanList.get(position).getIdeaId());
                                // Mirror of the take-down request: same parameter, different
                                // endpoint.
                                OkGo.post(UrlCollect.HOST + "content/suggest/upIdeaState")
                                        .tag(this)
                                        .params(hashMap)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                // Closed here for both outcomes, for the same reason
                                                // as in the take-down branch.
                                                normalDialog.dismiss();
                                                if (ParseJson.dataStatus(s)) {
                                                    // State becomes 3, so on redraw the row shows the
                                                    // take-down label, loses swipe and disables editing.
                                                    dataBeanList.get(position).setState("3");
                                                    notifyDataSetChanged();

                                                } else {
                                                    context.showToast("上架失败");
                                                }

                                            }
                                        });
                            }
                        });
                        normalDialog.show();
                    }
                    break;
                case R.id.tv_note: //驳回原因
                    // Built as non-cancelable, so only the dialog's own button can dismiss it.
                    DialogOnebutton onebutton = new DialogOnebutton(context);
                    onebutton.setCancelable(false);
                    // Shows the server's remark text for the rejection.
                    onebutton.setTitleText("驳回原因").setContentText(dataBeanList.get(position).getRemark()).show();
                    break;
                case R.id.delete:
                    // The swipe menu is closed before the dialog opens, so the row returns to
                    // normal whether or not the delete is confirmed.
                    mSwipeMenuLayout.quickClose();
                    final NormalDialog normalDialog = new NormalDialog(context);
                    normalDialog.setTvtext("是否确定删除此想法？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            normalDialog.dismiss();
                        }

                        @Override
                        public void onSure(String input) {
                            Map<String, String> map = new HashMap<>();
                            // The key is plural, but only this one id is sent.
                            map.put("ideaIds", dataBeanList.get(position).getIdeaId());
                            OkGo.post(UrlCollect.HOST + "content/suggest/delIdea")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {

                                        }

                                        @Override
                                        public void onAfter(String s, Exception e) {
                                            super.onAfter(s, e);
                                            normalDialog.dismiss();
                                            if (ParseJson.dataStatus(s)) {
                                                context.showToast("删除成功");
                                                // Removes by object, taking the first element equal
                                                // to the bean at the current position. Rows after it
                                                // shift up by one, and notifyDataSetChanged rebinds
                                                // them to their new indices.
                                                dataBeanList.remove(dataBeanList.get(position));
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
            }
        }
    }
}
