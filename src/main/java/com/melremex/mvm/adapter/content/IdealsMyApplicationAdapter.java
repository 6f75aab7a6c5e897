/*
 * Binds the user's own idea applications to a ListView with swipe-to-delete rows. getView reuses
 * rows through a ViewHolder kept in the view tag. ViewHolder.setPosition registers the holder as
 * the click listener on four child views and styles them by the application's state code, then
 * getContractState sets the contract label and whether the row can swipe. The holder's onClick
 * handles the clicks: delete asks for confirmation, posts the teamwork id and removes the entry
 * from the list; the note shows the remark; the contract cell opens WebViewLoadActivity with a
 * page path chosen by contract status.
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

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.IdealsMyApplicationActivity;
import com.melremex.mvm.bean.IdealsMyApplicationBean;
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

public class IdealsMyApplicationAdapter extends BaseAdapter {
    private IdealsMyApplicationActivity context;
    /**
     * This is the same list object the activity passed in; a delete removes entries from it
     * directly, so the caller's list changes too.
     */
    private List<IdealsMyApplicationBean.DataBean.ListBean> dataBeanList;

    public IdealsMyApplicationAdapter(IdealsMyApplicationActivity context, List<IdealsMyApplicationBean.DataBean.ListBean> dataBeanList) {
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
        // The row id is the index, so ids shift after a delete.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; otherwise the cached holder
            // is taken from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ideals_my_app, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs before the text is filled and also records position, which onClick later uses to
        // find the entry.
        viewHolder.setPosition(position);

        viewHolder.mTv_name.setText(dataBeanList.get(position).getIdeaTitle());
        viewHolder.mTv_time.setText(dataBeanList.get(position).getCreationDate());
        // The price is shown with a 元 suffix, e.g. a price of 300 shows as "300元".
        viewHolder.mTv_price.setText(dataBeanList.get(position).getPrice() + "元");
        // A null or empty picture URL loads the launcher icon, so a recycled row never keeps the
        // previous entry's image.
        if(TextUtils.isEmpty(dataBeanList.get(position).getIdeaPic())){
            Glide.with(context).load(R.drawable.ic_launcher).into(viewHolder.mIv_pic);
        }else {
            Glide.with(context).load(dataBeanList.get(position).getIdeaPic()).into(viewHolder.mIv_pic);
        }
        return convertView;
    }

    /**
     * One holder per row view listens for clicks on its children and finds the current entry
     * through the position field.
     */
    class ViewHolder implements View.OnClickListener {
        /**
         * Updated on every bind; the click handlers index dataBeanList with it at click time.
         */
        private int position;
        private SwipeMenuLayout mSwipeMenuLayout;
        private RelativeLayout mTitle_layout;
        private TextView mState;
        private TextView mTv_time;
        private RelativeLayout mRl_layout;
        private RoundedPhotoView mIv_pic;
        private TextView mTv_name;
        private LinearLayout mLl_numbers;
        private TextView mTv_numbers;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private LinearLayout mLl_price;
        private TextView mTv_price;
        private TextView mTv_detail;
        private TextView mTv_upload_contract;
        private TextView delete;

        public ViewHolder(View convertView) {
            mSwipeMenuLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipeMenuLayout);
            mTitle_layout = (RelativeLayout) convertView.findViewById(R.id.title_layout);
            mState = (TextView) convertView.findViewById(R.id.state);
            mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mRl_layout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
            mIv_pic = (RoundedPhotoView) convertView.findViewById(R.id.iv_pic);
            mTv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mLl_numbers = (LinearLayout) convertView.findViewById(R.id.ll_numbers);
            mTv_numbers = (TextView) convertView.findViewById(R.id.tv_numbers);
            mLl_note = (LinearLayout) convertView.findViewById(R.id.ll_note);
            mTv_note = (TextView) convertView.findViewById(R.id.tv_note);
            mLl_price = (LinearLayout) convertView.findViewById(R.id.ll_price);
            mTv_price = (TextView) convertView.findViewById(R.id.tv_price);
            mTv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            mTv_upload_contract = (TextView) convertView.findViewById(R.id.tv_upload_contract);
            delete = (TextView) convertView.findViewById(R.id.delete);
        }

        public void setPosition(int position) {
            this.position = position;
            final IdealsMyApplicationBean.DataBean.ListBean listBean = dataBeanList.get(position);
            // Listeners are registered before the state branches because setOnClickListener makes
            // a view clickable; the setClickable(false) calls in the branches then take effect.
            delete.setOnClickListener(this);
            mTv_note.setOnClickListener(this);
            mRl_layout.setOnClickListener(this);
            mTv_upload_contract.setOnClickListener(this);
            // State "1" enables the contract cell and "2" enables the refusal note. "0" disables
            // both. "4" shows the agreed label with "终止协商" in the numbers field and the contract
            // cell disabled.
            if (listBean.getState().equals("1")) {
                mTv_numbers.setText("-");
                mState.setText("同意洽谈");
                mState.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTv_note.setText("-");
                mTv_note.setClickable(false);
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_upload_contract.setClickable(true);
                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else if (listBean.getState().equals("2")) {
                mTv_numbers.setText("-");
                mState.setText("谢谢关注");
                mState.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTv_note.setText("查看");
                mTv_note.setClickable(true);
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_blue));
                mTv_upload_contract.setClickable(false);
                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
            } else if (listBean.getState().equals("0")) {
                mTv_numbers.setText("-");
                mState.setText("待处理");
                mState.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_note.setText("-");
                mTv_note.setClickable(false);
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_upload_contract.setClickable(false);
                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
            } else if (listBean.getState().equals("4")) {
                mState.setText("同意洽谈");
                mState.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTv_note.setText("-");
                mTv_note.setClickable(false);
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_upload_contract.setClickable(false);
                mTv_upload_contract.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_numbers.setText("终止协商");
            }
            // Runs last, so the contract label and the swipe setting depend only on contract
            // status.
            getContractState();
        }

        /**
         * Contract status "01" or "02" shows "上传合同", and "03" or "04" shows "查看合同".
         * A null, empty or other status shows no label and leaves the row swipeable, as a new row.
         */
        private void getContractState() {
            // Resets to the defaults first, so a recycled row that last showed a "04" entry can
            // swipe again and loses its old label.
            mTv_upload_contract.setText("");
            mSwipeMenuLayout.setSwipeEnable(true);
            boolean equals = "01".equals(dataBeanList.get(position).getContractStatus());
            // The bitwise | evaluates both comparisons, so either "01" or "02" selects the upload
            // label.
            if ("02".equals(dataBeanList.get(position).getContractStatus()) | equals) {
                mTv_upload_contract.setText("上传合同");
                mSwipeMenuLayout.setSwipeEnable(true);
            } else if ("03".equals(dataBeanList.get(position).getContractStatus())) {
                mTv_upload_contract.setText("查看合同");
                mSwipeMenuLayout.setSwipeEnable(true);
            } else if ("04".equals(dataBeanList.get(position).getContractStatus())) {
                mTv_upload_contract.setText("查看合同");
                // Status "04" is the only case that locks the swipe menu, so its delete button
                // cannot be reached.
                mSwipeMenuLayout.setSwipeEnable(false);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete:
                    // Closes the swipe menu at once so the row is not left open behind the dialog.
                    mSwipeMenuLayout.quickClose();
                    // The entry object is captured rather than the index, so the removal after the
                    // server reply targets this entry even if positions have shifted meanwhile.
                    final IdealsMyApplicationBean.DataBean.ListBean item = dataBeanList.get(position);
                    final NormalDialog normalDialog = new NormalDialog(context);
                    normalDialog.setTvtext("是否确定删除此想法？").setCanceltext("取消").setSuretext("确定").
                            setDialogClick(new DialogOnebutton.onDialogClick() {
                                @Override
                                public void oncancel() {
                                    normalDialog.dismiss();
                                }

                                @Override
                                public void onSure(String input) {
                                    Map<String, String> map = new HashMap<>();
                                    // The delete request is keyed on the entry's teamworkId only.
                                    map.put("teamworkId", item.getTeamworkId());
                                    OkGo.post(UrlCollect.HOST + "content/originality/deleteTeamworkIdeaInfoById")
                                            .tag(this).params(map).execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {

                                        }

                                        @Override
                                        public void onAfter(String s, Exception e) {
                                            super.onAfter(s, e);
                                            normalDialog.dismiss();
                                            if (ParseJson.dataStatus(s)) {
                                                context.showToast("删除成功");
                                                dataBeanList.remove(item);
                                                // Redraws the list without the removed entry, with
                                                // no reload from the server.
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
                case R.id.tv_note:
                    DialogOnebutton onebutton = new DialogOnebutton(context);
                    onebutton.setCancelable(false);
                    // Shows this entry's remark under the "拒绝原因" title.
                    onebutton.setTitleText("拒绝原因").setContentText(dataBeanList.get(position).getRemark()).show();
                    break;
                case R.id.tv_upload_contract:
                    // The contract opens in a WebView screen, and its url extra is a relative page
                    // path. The query carries the user id, applyType 05 and the teamworkId.
                    Intent intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "合同");
                    intent.putExtra("title_state", false);
                    String url = "";
                    // For status "02" with teamworkId "7" and contractId "c1", the url becomes
                    // compact/compact_template.html?userId=<user
                    // id>&applyType=05&applyId=7&templateId=0&contractId=c1&contractState=01&org=&version=0.0.
                    // Status "01" uses compact_template2 with an empty contractId, while "03" and
                    // "04" share compact_template3 with contractState 02 and 03.
                    if ("01".equals(dataBeanList.get(position).getContractStatus())) {
                        url = "compact/compact_template2.html?userId=" + Constant.getUserInfo("id") + "&applyType="
                                + "05" + "&applyId=" + dataBeanList.get(position).getTeamworkId() + "&templateId=0&contractId=&contractState=&org=&version=0.0";
                    } else if ("02".equals(dataBeanList.get(position).getContractStatus())) {
                        url = "compact/compact_template.html?userId=" + Constant.getUserInfo("id") + "&applyType="
                                + "05" + "&applyId=" + dataBeanList.get(position).getTeamworkId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=01&org=&version=0.0";
                    } else if ("03".equals(dataBeanList.get(position).getContractStatus())) {
                        url = "compact/compact_template3.html?userId=" + Constant.getUserInfo("id") + "&applyType="
                                + "05" + "&applyId=" + dataBeanList.get(position).getTeamworkId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=02&org=&version=";
                    } else if ("04".equals(dataBeanList.get(position).getContractStatus())) {
                        url = "compact/compact_template3.html?userId=" + Constant.getUserInfo("id") + "&applyType="
                                + "05" + "&applyId=" + dataBeanList.get(position).getTeamworkId() + "&templateId=0&contractId=" + dataBeanList.get(position).getContractId() + "&contractState=03&org=&version=";
                    }
                    // A contract status other than "01" to "04" leaves url as the empty string.
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
