/*
 * Binds a list of delivery records to list rows and handles each row's actions. getView fills the
 * photo, name with sex and age, occupation and time, then ViewHolder.setPosition sets which
 * sections, labels and buttons are shown and clickable, from the record's state, tryState and
 * contract state. ViewHolder.onClick opens web pages in WebViewLoadActivity, or posts a delete or
 * an audition result to the server. After a successful post it edits the shared dataBeanList or
 * the bean itself, then calls notifyDataSetChanged, so getView and setPosition redraw the rows
 * from the changed data.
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

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.my_release.perform.TotalDeliveryActivity;
import com.melremex.mvm.bean.TotalDeliveryBean;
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

/**
 * ListView adapter that reads and changes the caller's list in place, so the caller sees deletions
 * and state edits.
 */
public class TotalDeliveryAdapter extends BaseAdapter {

    /**
     * Typed as TotalDeliveryActivity rather than Context because the holder calls its showToast.
     * It is also used for inflation, Glide, resources and starting activities.
     */
    private TotalDeliveryActivity context;
    /**
     * Held by reference and changed by delete and audition-result callbacks. getCount reads its
     * size on every call, so it must not be null.
     */
    private List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList;

    public TotalDeliveryAdapter(TotalDeliveryActivity context, List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // Counts the live list, so a removal followed by notifyDataSetChanged shrinks the ListView
        // at once.
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after a deletion and are not stable per record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Standard view recycling: a new row is inflated and its holder stored as the tag; a
        // recycled row reuses the holder and skips the findViewById calls.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // With a null parent, the root layout params from the XML are not applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_total_number_delivery, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Must run before the rest of the binding. A recycled row still shows the previous
        // record's visibility and clickability, and setPosition resets them and records which bean
        // onClick should use.
        viewHolder.setPosition(position);

        TotalDeliveryBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);

        // An empty or null URL still loads the placeholder, so a recycled row never keeps the
        // previous record's photo.
        if (!TextUtils.isEmpty(pageListBean.getPictureUrl())) {
            Glide.with(context)
                    .load(pageListBean.getPictureUrl())
                    .placeholder(R.mipmap.img_placeholder)
                    .into(viewHolder.mIv_picture);
        } else {
            Glide.with(context)
                    .load(R.mipmap.img_placeholder)
                    .into(viewHolder.mIv_picture);
        }

        String sex = "";
        // getSex() must not be null. Only "1" and "2" give a label; any other value leaves sex
        // empty.
        if (pageListBean.getSex().equals("1")) {
            sex = "男";
        } else if (pageListBean.getSex().equals("2")) {
            sex = "女";
        }

        String age = "";
        if (!TextUtils.isEmpty(pageListBean.getAge())) {
            age = pageListBean.getAge() + "岁";
        }

        // Example: name "A", sex "2", age "25" gives "A(女25岁)"; with empty sex and age it gives
        // "A()".
        viewHolder.mTv_name.setText(pageListBean.getName() + "(" + sex + "" + age + ")");

        viewHolder.mTv_job.setText(pageListBean.getOccupation());

        viewHolder.mTv_time.setText(pageListBean.getCreationDate());

        return convertView;
    }

    /**
     * One holder per row view, reused across positions. It is its own listener for five views, and
     * the position field tells onClick which record was tapped.
     */
    class ViewHolder implements View.OnClickListener {

        /**
         * Overwritten on each navigation click; it keeps no state between clicks.
         */
        private Intent intent;
        private SwipeMenuLayout mSwipeMenuLayout;
        private RoundedPhotoView mIv_picture;
        private TextView mTv_name;
        private LinearLayout mLl_job;
        private TextView mTv_job;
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
        /**
         * Set by setPosition on every bind. onClick and the dialog callbacks read it to find the
         * record.
         */
        private int position;

        public ViewHolder(View convertView) {
            mSwipeMenuLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipeMenuLayout);
            mIv_picture = (RoundedPhotoView) convertView.findViewById(R.id.iv_picture);
            mTv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mLl_job = (LinearLayout) convertView.findViewById(R.id.ll_job);
            mTv_job = (TextView) convertView.findViewById(R.id.tv_job);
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
        }

        /**
         * Applies all per-record view state. Every branch below must set each view it toggles, or
         * a recycled row keeps the old value.
         */
        public void setPosition(int position) {

            this.position = position;

            // The listeners are set before the branches because Android's setOnClickListener makes
            // a view clickable. The setClickable(false) calls below must come after it to take
            // effect.
            mTv_audition_result.setOnClickListener(this);
            mDelete.setOnClickListener(this);
            mTv_upload_contract.setOnClickListener(this);
            mRl_layout.setOnClickListener(this);
            mTv_invitation_card.setOnClickListener(this);

            // getState() must not be null. States "03" and "04" differ only in the status label:
            // the row body opens the processing page, and the invitation, result and contract
            // sections are hidden.
            if (dataBeanList.get(position).getState().equals("03")) {
                mRl_layout.setClickable(true);
                mSwipeMenuLayout.setSwipeEnable(true);

                mLl_invitation_card.setVisibility(View.GONE);//隐藏邀请函
                mLl_audition_results.setVisibility(View.GONE);//隐藏试镜结果
                mLl_result.setVisibility(View.GONE);//隐藏影像资料+洽谈结果

                mTv_state.setVisibility(View.VISIBLE);
                mTv_state.setText("待处理");

                mTv_note.setText("-");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else if (dataBeanList.get(position).getState().equals("04")) {
                mRl_layout.setClickable(true);
                mSwipeMenuLayout.setSwipeEnable(true);

                mLl_invitation_card.setVisibility(View.GONE);//隐藏邀请函
                mLl_audition_results.setVisibility(View.GONE);//隐藏试镜结果
                mLl_result.setVisibility(View.GONE);//隐藏影像资料+洽谈结果

                mTv_state.setVisibility(View.VISIBLE);
                mTv_state.setText("待沟通");

                mTv_note.setText("-");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else if (dataBeanList.get(position).getState().equals("05")) {
                // State "05" makes the row body inert and hides every extra section and the status
                // label; only the note text and colour change.
                mRl_layout.setClickable(false);
                mSwipeMenuLayout.setSwipeEnable(true);

                mLl_invitation_card.setVisibility(View.GONE);//隐藏邀请函
                mLl_audition_results.setVisibility(View.GONE);//隐藏试镜结果

                mLl_result.setVisibility(View.GONE);

                mTv_state.setVisibility(View.GONE);

                mTv_note.setText("谢谢关注");
                mTv_note.setTextColor(context.getResources().getColor(R.color.btn_bg));
            } else if (dataBeanList.get(position).getState().equals("06")) {
                mRl_layout.setClickable(false);
                mSwipeMenuLayout.setSwipeEnable(true);

                mLl_invitation_card.setVisibility(View.VISIBLE);
                mLl_audition_results.setVisibility(View.VISIBLE);
                mLl_result.setVisibility(View.VISIBLE);

                mTv_state.setVisibility(View.GONE);

                mTv_note.setText("邀请洽谈");
                mTv_note.setTextColor(context.getResources().getColor(R.color.btn_bg));


                mTv_invitation_card.setText("查看");

                if (dataBeanList.get(position).getTryState().equals("01")) {//面洽通过

                    mTv_audition_results.setText("通过");
                    mTv_audition_results.setTextColor(context.getResources().getColor(R.color.text_green));

                    // Once a result is recorded, the result button is greyed and disabled so it
                    // cannot be set twice; the contract button is enabled only for "01".
                    mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_light));
                    mTv_audition_result.setClickable(false);

                    mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_common_color));
                    mTv_upload_contract.setClickable(true);

                } else if (dataBeanList.get(position).getTryState().equals("02")) {//面洽不通过

                    // For "02" both buttons are greyed and disabled.
                    mTv_audition_results.setText("不合适");
                    mTv_audition_results.setTextColor(context.getResources().getColor(R.color.btn_bg));

                    mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_light));
                    mTv_audition_result.setClickable(false);

                    mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
                    mTv_upload_contract.setClickable(false);

                } else {//待面洽

                    // Any other tryState, including an empty one, enables only the result button.
                    // The contract can then be reached only after a result is chosen.
                    mTv_audition_results.setText("-");
                    mTv_audition_results.setTextColor(context.getResources().getColor(R.color.text_common_color));

                    mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_common_color));
                    mTv_audition_result.setClickable(true);

                    mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
                    mTv_upload_contract.setClickable(false);
                }
            } else {
                // Any state other than "03" to "06" is shown as passed with the contract button
                // active, without reading tryState. Swipe is enabled here, and the contract block
                // below may turn it off.
                mRl_layout.setClickable(false);
                mSwipeMenuLayout.setSwipeEnable(true);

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


            /**
             * 哪些条目存在合同
             */
            mTv_upload_contract.setText("上传合同");
            // Runs for every state after the branches above, so contract state "04" disables
            // swiping even where the state branch had just enabled it.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getContractInfo().getState())) {
                // Contract state sets the button label: "01" and "02" offer upload, "03" and "04"
                // offer viewing. "04" also turns off swiping, so the delete menu cannot be
                // reached. An empty state keeps the upload label set just above.
                // getContractInfo() must not be null.
                if ("01".equals(dataBeanList.get(position).getContractInfo().getState())) {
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
         * Posts the chosen tryState for this application. normalDialog is dismissed whatever the
         * outcome. On success the bean becomes state "06" with that tryState, and
         * notifyDataSetChanged rebinds every row through setPosition.
         */
        private void auditionResult(NormalDialog normalDialog, TotalDeliveryBean.DataBean.PageListBean pageListBean, String state) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", com.melremex.mvm.utils.Constant.getUserInfo("id"));
            map.put("applicationId", pageListBean.getApplicationId());
            map.put("tryState", state);
            // onSuccess is left empty. All handling is in onAfter, which runs after both success
            // and failure, so the dialog is always closed.
            OkGo.<String>post(UrlCollect.HOST + "artist_product/recruitApplicationController/setTryStateById.do").params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                }

                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);
                    normalDialog.dismiss();
                    // The server reply decides success via ParseJson.dataStatus, not whether the
                    // HTTP call completed.
                    if (ParseJson.dataStatus(s)) {
                        mTv_audition_result.setTextColor(context.getResources().getColor(R.color.text_light));
                        mTv_audition_result.setClickable(false);
                        // Forcing "06" moves the record into the branch that reads tryState.
                        // Example: a record in "03" given "01" redraws with "通过" and an active
                        // contract button.
                        pageListBean.setState("06");
                        pageListBean.setTryState(state);
                        notifyDataSetChanged();
                    } else {
                        context.showToast("洽谈结果修改失败");
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the tapped view. Only views whose clickable flag setPosition left on
            // reach this method.
            switch (v.getId()) {
                case R.id.rl_layout:
                    // Reachable only in states "03" and "04", the only states that leave the row
                    // body clickable.
                    intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "处理投递信息");
                    intent.putExtra("url", "common/deal_deliver.html?type=wdfb&id=" + dataBeanList.get(position).getApplicationId());
                    intent.putExtra("title_state", false);
                    context.startActivity(intent);
                    break;
                case R.id.delete:
                    // Closes the swipe menu first so the row is not left open behind the
                    // confirmation dialog.
                    mSwipeMenuLayout.quickClose();
                    // The bean is captured now, not looked up later by position. The list can
                    // change before the user confirms, and the removal below works on the object.
                    final TotalDeliveryBean.DataBean.PageListBean deleteBean = dataBeanList.get(position);
                    final NormalDialog normalDialog1 = new NormalDialog(context);
                    normalDialog1.setTvtext("是否确定删除此投递信息？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            normalDialog1.dismiss();
                        }

                        @Override
                        public void onSure(String input) {
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", com.melremex.mvm.utils.Constant.getUserInfo("id"));
                            map.put("applicationIds", deleteBean.getApplicationId());
                            map.put("identity", "second");
                            OkGo.<String>post(UrlCollect.HOST + "artist_product/recruitApplicationController/setApplicationIsDel.do").params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    // The dialog is dismissed on every outcome; the row is removed
                                    // only when the server reports success.
                                    normalDialog1.dismiss();
                                    if (ParseJson.dataStatus(s)) {
                                        context.showToast("删除成功");
                                        dataBeanList.remove(deleteBean);
                                    } else {
                                        context.showToast("删除失败");
                                    }
                                    // Called on both branches. After a failure it just redraws the
                                    // unchanged list.
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    normalDialog1.show();
                    break;
                case R.id.tv_upload_contract:
                    // The URL depends on contract state. "01" uses template2 with no contract id;
                    // "02" uses template with contractState=01; "03" and "04" use template3 with
                    // contractState 02 and 03.
                    intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "合同");
                    intent.putExtra("title_state", false);

                    // Example: applicationId "7", contract state "02", contractId "5" gives
                    // "compact/compact_template.html?userId=<user
                    // id>&applyType=02&applyId=7&templateId=0&contractId=5&contractState=01&org=&version=0.0".
                    // Any other contract state leaves url empty and still starts the activity.
                    String url = "";
                    if ("01".equals(dataBeanList.get(position).getContractInfo().getState())) {
                        url = "compact/compact_template2.html?userId=" + com.melremex.mvm.utils.Constant.getUserInfo("id") + "&applyType=02&applyId=" + dataBeanList.get(position).getApplicationId() + "&templateId=0&contractId=&contractState=&org=&version=0.0";
                    } else if ("02".equals(dataBeanList.get(position).getContractInfo().getState())) {
                        url = "compact/compact_template.html?userId=" + com.melremex.mvm.utils.Constant.getUserInfo("id") + "&applyType=02&applyId=" + dataBeanList.get(position).getApplicationId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractInfo().getContractId() + "&contractState=01&org=&version=0.0";
                    } else if ("03".equals(dataBeanList.get(position).getContractInfo().getState())) {
                        url = "compact/compact_template3.html?userId=" + com.melremex.mvm.utils.Constant.getUserInfo("id") + "&applyType=02&applyId=" + dataBeanList.get(position).getApplicationId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractInfo().getContractId() + "&contractState=02&org=&version=";
                    } else if ("04".equals(dataBeanList.get(position).getContractInfo().getState())) {
                        url = "compact/compact_template3.html?userId=" + com.melremex.mvm.utils.Constant.getUserInfo("id") + "&applyType=02&applyId=" + dataBeanList.get(position).getApplicationId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractInfo().getContractId() + "&contractState=03&org=&version=";
                    }
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    break;
                case R.id.tv_invitation_card:
                    intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "查看邀请函");
                    // Builds the invitation page URL from the application id, the personnel id and
                    // the logged-in user's id.
                    intent.putExtra("url", "common/see_invitation.html?type=wdfb&is=1&id=" + dataBeanList.get(position).getApplicationId() + "&personnelId=" + dataBeanList.get(position).getPersonnelId() + "&userId=" + com.melremex.mvm.utils.Constant.getUserInfo("id"));
                    intent.putExtra("title_state", false);
                    context.startActivity(intent);
                    break;
                case R.id.tv_audition_result:
                    // Both dialog buttons submit a result: the cancel side ("不合适") sends "02" and
                    // the confirm side ("通过") sends "01". The dialog closes only in
                    // auditionResult's callback.
                    final NormalDialog normalDialog = new NormalDialog(context);
                    normalDialog.setTvtext("请选择洽谈结果").setCanceltext("不合适").setSuretext("通过").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            // position is read when the dialog button is pressed, not when the
                            // dialog opened, so it uses this holder's current binding.
                            auditionResult(normalDialog, dataBeanList.get(position), "02");
                        }

                        @Override
                        public void onSure(String input) {
                            auditionResult(normalDialog, dataBeanList.get(position), "01");
                        }
                    });
                    normalDialog.show();
                    break;
            }
        }
    }
}
