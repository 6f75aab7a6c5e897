/*
 * Shows the user's published demands as swipeable list rows and runs each row's actions against
 * the server. getView reuses rows through ViewHolder, and setPosition then reads the item's check
 * state, shelf state, demand state, works list and submission count. From these it picks the
 * labels, the colors, which action buttons are enabled and whether the row can swipe open. Clicks
 * go through ViewHolder.onClick to dialogs, activity launches and OkGo posts. Successful requests
 * change the shared dataBeanList in place and call notifyDataSetChanged, so every visible row is
 * bound again from the updated data.
 */
package com.melremex.mvm.adapter.content;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.ProjectInLineSuccessActivity;
import com.melremex.mvm.activity.my.my_release.content.DeliveryWorksActivity;
import com.melremex.mvm.activity.my.my_release.content.MyReleaseActivity;
import com.melremex.mvm.activity.publish.PublishSubmitScuessActivity;
import com.melremex.mvm.bean.MyDemandListBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.ListViewDialog;
import com.melremex.mvm.dialog.NormalDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each list position is one demand item; getItemId returns the position itself, so ids shift
 * whenever an item is deleted from the list.
 */
public class MyReleaseAdapter extends BaseAdapter {

    /**
     * Declared as MyReleaseActivity rather than a plain Context because the request callbacks call
     * its showToast method.
     */
    private MyReleaseActivity context;
    /**
     * The adapter keeps this exact list object, not a copy. Deletions and state changes made here
     * are seen by its owner, and changes made by the owner are shown on the next
     * notifyDataSetChanged.
     */
    private List<MyDemandListBean.DataBean.ListBean> dataBeanList;

    public MyReleaseAdapter(MyReleaseActivity context, List<MyDemandListBean.DataBean.ListBean> dataBeanList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder pattern: a new row is inflated and its views are looked up once, and the holder
        // is stored as the view's tag. A recycled row gets its holder back from the tag instead of
        // calling findViewById again.
        ViewHolder viewHolder ;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params in item_my_release are not
            // applied from the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_release, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only title, theme, adaptation and submit time are set here. Everything that depends on
        // state is set in setPosition, which must run on every bind because a recycled holder
        // still carries the previous item's position and view state.
        MyDemandListBean.DataBean.ListBean listBean = dataBeanList.get(position);
        viewHolder.mTv_name.setText(listBean.getDemandTitle());
        viewHolder.mTv_theme.setText(listBean.getDemandThemeArr());
        viewHolder.mTv_copyright.setText(listBean.getExceptAdaptationArr());
        viewHolder.mTv_time.setText(listBean.getSubmitTime());
        viewHolder.setPosition(position);
        return convertView;
    }

    /**
     * One holder per row view acts as the click listener for all of that row's buttons. It uses
     * its position field to find the current item when a click arrives.
     */
    class ViewHolder implements View.OnClickListener {
        private LinearLayout mLl_name;
        private TextView mTv_name;
        private LinearLayout mLl_theme;
        private TextView mTv_theme;
        private LinearLayout mLl_copyright;
        private TextView mTv_copyright;
        private LinearLayout mLl_submission_status;
        private TextView mTv_submission_status;
        private LinearLayout mLl_delivery_works;
        private TextView mTv_delivery_works;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private TextView mTv_time;
        private TextView mTv_state;
        private TextView mTv_edit, mTv_up_shelf, mTv_submission, mDelete;
        private SwipeMenuLayout mSwipeMenuLayout;
        private RelativeLayout rl_item;
        /**
         * Index into dataBeanList, replaced on every bind. Click handlers read it when the click
         * happens, not when the listener was set.
         */
        private int position;
        /**
         * Appended as the isNoSave query parameter of the edit page URL. setPosition sets it to
         * "Yes" only for check state "01" and to "No" for "00", "02" and "03".
         */
        private String isNoSave;

        public ViewHolder(View convertView) {
            mSwipeMenuLayout = convertView.findViewById(R.id.swipeMenuLayout);
            mLl_name = convertView.findViewById(R.id.ll_name);
            mTv_name = convertView.findViewById(R.id.tv_name);
            mLl_theme = convertView.findViewById(R.id.ll_theme);
            mTv_theme = convertView.findViewById(R.id.tv_theme);
            mLl_copyright = convertView.findViewById(R.id.ll_copyright);
            mTv_copyright = convertView.findViewById(R.id.tv_copyright);
            mLl_submission_status = convertView.findViewById(R.id.ll_submission_status);
            mTv_submission_status = convertView.findViewById(R.id.tv_submission_status);
            mLl_delivery_works = convertView.findViewById(R.id.ll_delivery_works);
            mTv_delivery_works = convertView.findViewById(R.id.tv_delivery_works);
            mLl_note = convertView.findViewById(R.id.ll_note);
            mTv_note = convertView.findViewById(R.id.tv_note);
            mTv_time = convertView.findViewById(R.id.tv_time);
            mTv_state = convertView.findViewById(R.id.tv_state);
            mTv_edit = convertView.findViewById(R.id.tv_edit);
            mTv_up_shelf = convertView.findViewById(R.id.tv_up_shelf);
            mTv_submission = convertView.findViewById(R.id.tv_submission);
            mDelete = convertView.findViewById(R.id.delete);
            rl_item = convertView.findViewById(R.id.rl_item);
        }

        /**
         * Turns each of the edit, shelf and submission buttons on or off and gives it the matching
         * normal or light text color. It has to run after setOnClickListener, because registering
         * a listener makes a view clickable again.
         */
        private void isCliclable(boolean isCliclable_edit, boolean isCliclable_shelf, boolean isCliclable_subission) {
            if (isCliclable_edit) {
                mTv_edit.setClickable(true);
                mTv_edit.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                mTv_edit.setClickable(false);
                mTv_edit.setTextColor(context.getResources().getColor(R.color.text_light));
            }
            if (isCliclable_shelf) {
                mTv_up_shelf.setClickable(true);
                mTv_up_shelf.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                mTv_up_shelf.setClickable(false);
                mTv_up_shelf.setTextColor(context.getResources().getColor(R.color.text_light));
            }
            if (isCliclable_subission) {
                mTv_submission.setClickable(true);
                mTv_submission.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                mTv_submission.setClickable(false);
                mTv_submission.setTextColor(context.getResources().getColor(R.color.text_light));
            }
        }

        /**
         * Rebinds the row for the item at position. Listeners are set first, and only then are the
         * enabled states applied for each check state, so the setClickable calls below are not
         * undone. Only the four check states "00" to "03" are handled.
         */
        public void setPosition(int position) {
            this.position = position;
            final MyDemandListBean.DataBean.ListBean listBean = dataBeanList.get(position);
            mTv_note.setOnClickListener(this);
            mTv_edit.setOnClickListener(this);
            mTv_up_shelf.setOnClickListener(this);
            mTv_submission.setOnClickListener(this);
            mDelete.setOnClickListener(this);
            mTv_delivery_works.setOnClickListener(this);
            // Disabled by default. The delivery-works link becomes clickable only in the approved
            // branch when the item has works.
            mTv_delivery_works.setClickable(false);
            rl_item.setOnClickListener(this);
            //checkState
            if (listBean.getCheckState().equals("00")) {
                //未提交审核
                isNoSave = "No";
                // Every check state except approved allows swiping. In the approved branch,
                // swiping depends on the shelf state.
                mSwipeMenuLayout.setSwipeEnable(true);
                mTv_state.setText("未提交审核");
                mTv_up_shelf.setText("上架");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_light));
                mLl_note.setVisibility(View.GONE);
                mTv_submission_status.setText("-");
                mTv_submission_status.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_delivery_works.setText("-");
                mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_common_color));
                // Not submitted: only edit is enabled.
                isCliclable(true, false, false);
            } else if (listBean.getCheckState().equals("01")) {
                //待审核
                isNoSave = "Yes";
                // Pending review: swipe stays on, but all three buttons are disabled. The isNoSave
                // value of "Yes" therefore reaches the edit page only through code that does not
                // pass through isCliclable.
                mSwipeMenuLayout.setSwipeEnable(true);
                mTv_state.setText("待审核");
                mTv_up_shelf.setText("上架");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_light));
                mLl_note.setVisibility(View.GONE);
                mTv_submission_status.setText("-");
                mTv_submission_status.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_delivery_works.setText("-");
                mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_common_color));
                isCliclable(false, false, false);
            } else if (listBean.getCheckState().equals("02")) {
                //审核成功
                isNoSave = "No";
                // Approved: the delivery link and the shelf buttons below depend on the works
                // list, the submission count, the shelf state and the demand state.
                mTv_state.setText("审核成功");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mLl_note.setVisibility(View.GONE);

                // With at least one work, the link opens DeliveryWorksActivity. With an empty list
                // it shows plain text and stays disabled.
                if (listBean.getWorksNameList().size() > 0) {
                    if (listBean.getSubmissionCount().equals("0")) {
                        mTv_delivery_works.setText("查看作品");
                        mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_blue));
                        mTv_delivery_works.setClickable(true);
                    } else {
                        // The count is appended to the label. For a count of "3", the text is the
                        // four label characters, then "（+3", then three more characters and "）",
                        // giving 11 characters.
                        mTv_delivery_works.setText("查看作品（+" + listBean.getSubmissionCount() + "个作品）");
                        String content = mTv_delivery_works.getText().toString();
                        SpannableString s = new SpannableString(content);
                        // Colors the text from the first full-width bracket to the end. For the
                        // 11-character example, indexOf returns 4, so the span covers 4 to 11.
                        s.setSpan(new ForegroundColorSpan(Color.parseColor("#ea1f26")), content
                                .indexOf("（"), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Colors the first four characters, which are exactly the label before the
                        // bracket, so the two spans meet at index 4 without overlapping.
                        s.setSpan(new ForegroundColorSpan(Color.parseColor("#3363fb")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTv_delivery_works.setText(s);
                        mTv_delivery_works.setClickable(true);
                    }
                } else {
                    mTv_delivery_works.setText("暂无作品");
                    mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_black));
                    mTv_delivery_works.setClickable(false);
                }

                if (listBean.getShelfState().equals("0")) {
                    //已下架
                    mSwipeMenuLayout.setSwipeEnable(true);
                    // Shelf state "0" (off shelf): the row can swipe open to reach delete, and
                    // edit stays enabled.
                    mTv_up_shelf.setText("上架");
                    // Demand state "02" keeps submission enabled so the deadline action can be
                    // taken. Any other demand state disables it and shows the closed label.
                    if (listBean.getDemandState().equals("02")) {
                        isCliclable(true, true, true);
                        mTv_submission_status.setText("采纳中");
                        mTv_submission_status.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                    } else {
                        mTv_submission_status.setText("已截止");
                        mTv_submission_status.setTextColor(context.getResources().getColor(R.color.text_light));
                        isCliclable(true, true, false);
                    }
                } else if (listBean.getShelfState().equals("1")) {
                    //上架中
                    mSwipeMenuLayout.setSwipeEnable(false);
                    // Shelf state "1" (on shelf): swiping is disabled, which hides delete, edit is
                    // disabled, and the shelf button now reads as take down.
                    mTv_up_shelf.setText("下架");

                    // Same demand-state rule as the off-shelf case: "02" keeps submission enabled,
                    // any other value disables it.
                    if (listBean.getDemandState().equals("02")) {
                        isCliclable(false, true, true);
                        mTv_submission_status.setText("采纳中");
                        mTv_submission_status.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                    } else {
                        mTv_submission_status.setText("已截止");
                        mTv_submission_status.setTextColor(context.getResources().getColor(R.color.text_light));
                        isCliclable(false, true, false);
                    }
                }
            } else if (listBean.getCheckState().equals("03")) {
                // Check failed: the note row is shown so the reviewer's checkNote can be opened,
                // and only edit is enabled.
                isNoSave = "No";
                mSwipeMenuLayout.setSwipeEnable(true);
                mTv_state.setText("审核失败");
                mTv_up_shelf.setText("上架");
                mTv_state.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mLl_note.setVisibility(View.VISIBLE);
                mTv_submission_status.setText("-");
                mTv_submission_status.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_delivery_works.setText("-");
                mTv_delivery_works.setTextColor(context.getResources().getColor(R.color.text_common_color));
                isCliclable(true, false, false);
            }
        }

        @Override
        public void onClick(View v) {
            NormalDialog normalDialog;
            Intent intent;
            // Each case reads dataBeanList.get(position) at click time, using the position from
            // the most recent bind.
            switch (v.getId()) {
                case R.id.tv_note:
                    // The dialog is not cancelable, so it can only be closed through its single
                    // button.
                    DialogOnebutton onebutton = new DialogOnebutton(context);
                    onebutton.setCancelable(false);
                    onebutton.setContentText(dataBeanList.get(position).getCheckNote()).show();
                    break;
                case R.id.tv_edit:
                    intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "发布需求");
                    // The edit page is a web page opened in WebViewLoadActivity. It receives the
                    // demand id, the logged-in user id from Constant and the isNoSave flag as
                    // query parameters.
                    intent.putExtra("url", "publish_demand/publish_demand.html?demandId=" + dataBeanList.get(position).getDemandId() +
                            "&userId=" + Constant.getUserInfo("id") + "&isNoSave=" + isNoSave);
                    intent.putExtra("title_state", false);
                    context.startActivity(intent);
                    break;
                case R.id.tv_up_shelf:
                    // The button toggles: an item with shelf state "1" is taken down by sending
                    // "0", and any other shelf state sends "1". Both ways wait for the user to
                    // confirm first.
                    if (dataBeanList.get(position).getShelfState().equals("1")) {
                        final NormalDialog normaldialog = new NormalDialog(context);
                        normaldialog.setTvtext("确认下架此需求信息？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                            @Override
                            public void oncancel() {
                                normaldialog.dismiss();
                            }

                            @Override
                            public void onSure(String cancelValue) {
                                // Sends "0". upOrDownShelf dismisses this dialog once the request
                                // finishes, whether it succeeded or not.
                                upOrDownShelf(normaldialog, dataBeanList.get(position), "0");
                            }
                        });
                        normaldialog.show();
                    } else {
                        final NormalDialog normalDialog1 = new NormalDialog(context);
                        normalDialog1.setTvtext("确认上架此需求信息？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                            @Override
                            public void oncancel() {
                                normalDialog1.dismiss();
                            }

                            @Override
                            public void onSure(String cancelValue) {
                                // The success page is started from the shelf request's callback,
                                // only when the request succeeds.
                                upOrDownShelf(normalDialog1, dataBeanList.get(position), "1");
                            }
                        });
                        normalDialog1.show();
                    }
                    break;
                case R.id.tv_submission:
                    // Before closing submissions, the works submitted to this demand are fetched
                    // so the confirmation dialog can list them.
                    Map<String, String> map = new HashMap<>();
                    map.put("demandId", dataBeanList.get(position).getDemandId());
                    OkGo.post(UrlCollect.HOST + "content/contribute/getContributeWorksList")
                            .tag(this)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    // The response is handled in onAfter, which runs after both
                                    // success and failure, and ParseJson.dataStatus decides
                                    // whether the body counts as success. If it does not, nothing
                                    // is shown.
                                    if (ParseJson.dataStatus(s)) {
                                        try {
                                            List<String> worksNameList = new ArrayList<>();
                                            JSONObject jsonObject = new JSONObject(s);
                                            // Expects data.list to be an array whose entries are
                                            // read as strings. A missing key or a wrong type
                                            // throws JSONException, which is only printed, so no
                                            // dialog appears.
                                            JSONArray list = jsonObject.getJSONObject("data").getJSONArray("list");
                                            for (int i = 0; i < list.length(); i++) {
                                                String string = list.getString(i);
                                                worksNameList.add(string);
                                            }
                                            // The position is passed by value here, so the
                                            // deadline callbacks use the index as it is when the
                                            // response arrives.
                                            setDeadline(position, worksNameList);
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                            });

                    break;
                case R.id.tv_delivery_works:
                    // Reachable only when setPosition made the link clickable, meaning an approved
                    // item with a non-empty works list.
                    intent = new Intent(context, DeliveryWorksActivity.class);
                    intent.putExtra("demandId", dataBeanList.get(position).getDemandId());
                    context.startActivity(intent);
                    break;
                case R.id.delete:
                    // The swipe menu is closed before the confirmation dialog so the row is not
                    // left open behind it.
                    mSwipeMenuLayout.quickClose();
                    normalDialog = new NormalDialog(context);
                    normalDialog.setTvtext("是否确定删除此需求？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            normalDialog.dismiss();
                        }

                        @Override
                        public void onSure(String cancelValue) {
                            // The deletion request is sent only after confirmation. The dialog
                            // stays open until onAfter dismisses it, for success and failure
                            // alike.
                            Map<String, String> map = new HashMap<>();
                            map.put("demandId", dataBeanList.get(position).getDemandId());
                            OkGo.post(UrlCollect.HOST + "content/demand/deleteDemand")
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
                                                // Removes the first element equal to the item at
                                                // position, then rebinds so the remaining rows move
                                                // up and their holders get new positions.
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
                case R.id.rl_item:
                    // The tap target depends on check state: "01" opens the submit-success page,
                    // "02" and "03" open the details web page with the state in the URL, and "00"
                    // does nothing.
                    if (dataBeanList.get(position).getCheckState().equals("01")) {
                        intent = new Intent(context, PublishSubmitScuessActivity.class);
                        context.startActivity(intent);
                    } else if (dataBeanList.get(position).getCheckState().equals("02")) {
                        intent = new Intent(context, WebViewLoadActivity.class);
                        intent.putExtra("title", "需求详情");
                        intent.putExtra("url", "demand_hall/demand_details.html?demandId=" + dataBeanList.get(position).getDemandId() +
                                "&userId=" + Constant.getUserInfo("id") + "&state=" + dataBeanList.get(position).getCheckState());
                        intent.putExtra("title_state", false);
                        intent.putExtra("demandId", dataBeanList.get(position).getDemandId());
                        // demandId and fromAct are also passed as extras, separate from the URL
                        // query, for the receiving activity.
                        intent.putExtra("fromAct", "8036");
                        context.startActivity(intent);
                    } else if (dataBeanList.get(position).getCheckState().equals("03")) {
                        intent = new Intent(context, WebViewLoadActivity.class);
                        intent.putExtra("title", "需求详情");
                        intent.putExtra("url", "demand_hall/demand_details.html?demandId=" + dataBeanList.get(position).getDemandId() +
                                "&userId=" + Constant.getUserInfo("id") + "&state=" + dataBeanList.get(position).getCheckState());
                        intent.putExtra("title_state", false);
                        intent.putExtra("demandId", dataBeanList.get(position).getDemandId());
                        intent.putExtra("fromAct", "8036");
                        context.startActivity(intent);
                    }
                    break;
            }
        }

        /**
         * Posts the new shelf state for one item. It dismisses the confirmation dialog when the
         * request ends and, on success, writes the state into the shared list item so the refresh
         * shows the new buttons.
         */
        private void upOrDownShelf(final NormalDialog normaldialog, final MyDemandListBean.DataBean.ListBean listBean, final String shelfState) {
            Map<String, String> map = new HashMap<>();
            map.put("demandId", listBean.getDemandId());
            map.put("shelfState", shelfState);
            OkGo.post(UrlCollect.HOST + "content/demand/demandShelf")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            normaldialog.dismiss();
                            if (ParseJson.dataStatus(s)) {
                                // Changing the bean and calling notifyDataSetChanged means
                                // setPosition runs again. For example, after a successful
                                // take-down the item has shelf state "0", so swiping and edit come
                                // back.
                                listBean.setShelfState(shelfState);
                                notifyDataSetChanged();
                                // The success page is opened only for a put-on-shelf. It receives
                                // the demand id as projectId and a fixed title.
                                if ("1".equals(shelfState)) {
                                    Intent intent = new Intent(context, ProjectInLineSuccessActivity.class);
                                    intent.putExtra("title", "需求管理");
                                    intent.putExtra("projectId", listBean.getDemandId());
                                    context.startActivity(intent);
                                }
                            } else {
                                context.showToast("请求失败");
                            }
                        }
                    });
        }

        /**
         * Asks the user to confirm closing submissions while listing the fetched work names. On a
         * confirmed and successful post, it sets the local demand state to "04".
         */
        private void setDeadline(final int position, List<String> worksNameList) {
            final ListViewDialog listViewDialog = new ListViewDialog(context, worksNameList);
            listViewDialog.setTvtext("您是否对该需求进行截止征稿操作？").setDialogClick(new DialogOnebutton.onDialogClick() {
                @Override
                public void oncancel() {
                    listViewDialog.dismiss();
                }

                @Override
                public void onSure(String cancelValue) {
                    Map<String, String> map = new HashMap<>();
                    // Sends demand state "04". Any state other than "02" makes setPosition show
                    // the closed label and disable the submission button.
                    map.put("demandState", "04");
                    map.put("demandId", dataBeanList.get(position).getDemandId());
                    OkGo.post(UrlCollect.HOST + "content/demand/demandState")
                            .tag(this)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    listViewDialog.dismiss();
                                    // Only success changes anything. A failed request just closes
                                    // the dialog and shows no message, leaving the row as it was.
                                    if (ParseJson.dataStatus(s)) {
                                        dataBeanList.get(position).setDemandState("04");
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }
            });
            listViewDialog.show();
        }
    }
}
