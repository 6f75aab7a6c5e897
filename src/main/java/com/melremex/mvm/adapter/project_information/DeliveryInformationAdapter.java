/*
 * Shows recruitment postings as list rows, each with a title, salary text, three counters and an
 * open/closed toggle icon. getView only recycles the row and calls setPosition, which stores the
 * index and rebinds the whole row from the bean at that index. Tapping the toggle opens a confirm
 * dialog. On confirm, openAndClose posts the new state to the server, and when the response is
 * accepted it recolours the row, writes the state into the bean and refreshes the list. Tapping a
 * counter opens a detail activity for that posting's recruitId, but a counter can be tapped only
 * when its count is not zero.
 */
package com.melremex.mvm.adapter.project_information;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.my_release.perform.DeliveryInformationActivity;
import com.melremex.mvm.activity.my.my_release.perform.ReadAndCommunicateActivity;
import com.melremex.mvm.activity.my.my_release.perform.TotalDeliveryActivity;
import com.melremex.mvm.activity.my.my_release.perform.UnreadMessageActivity;
import com.melremex.mvm.bean.DeliveryInfoBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.NormalDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DeliveryInformationAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, read colours, build dialogs and start the detail activities.
     */
    private DeliveryInformationActivity context;
    private List<DeliveryInfoBean.DataBean.PageListBean> dataList;

    public DeliveryInformationAdapter(DeliveryInformationActivity context, List<DeliveryInfoBean.DataBean.PageListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_information, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rebinds the row's contents as well as storing the index, so a recycled view never keeps
        // the previous row's text.
        viewHolder.setPosition(i);
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {

        private int position;
        private RelativeLayout mRl_title;
        private ImageView mIv_open_close;
        private TextView mTv_salary;
        private RelativeLayout mRl_total_number;
        private TextView mTv_member;
        private RelativeLayout mRl_read_comm;
        private TextView mTv_read_comm;
        private RelativeLayout mRl_unread_message;
        private TextView mTv_unread_message;
        private TextView mTv_title_name;
        private TextView mTv_salary_title;
        /**
         * Tracks whether the bound posting is open; changeState resets it on every bind and after
         * a successful toggle, and it decides both the dialog text and which state is sent to the
         * server.
         */
        private boolean isOpen = true;
        private Intent intent;

        public ViewHolder(View convertView) {
            mRl_title = (RelativeLayout) convertView.findViewById(R.id.rl_title);
            mIv_open_close = (ImageView) convertView.findViewById(R.id.iv_open_close);
            mTv_salary = (TextView) convertView.findViewById(R.id.tv_salary);
            mRl_total_number = (RelativeLayout) convertView.findViewById(R.id.rl_total_number);
            mTv_member = (TextView) convertView.findViewById(R.id.tv_member);
            mRl_read_comm = (RelativeLayout) convertView.findViewById(R.id.rl_read_comm);
            mTv_read_comm = (TextView) convertView.findViewById(R.id.tv_read_comm);
            mRl_unread_message = (RelativeLayout) convertView.findViewById(R.id.rl_unread_message);
            mTv_unread_message = (TextView) convertView.findViewById(R.id.tv_unread_message);
            mTv_title_name = (TextView) convertView.findViewById(R.id.tv_title_name);
            mTv_salary_title = (TextView) convertView.findViewById(R.id.tv_salary_title);
            mIv_open_close.setOnClickListener(this);
            mRl_total_number.setOnClickListener(this);
            mRl_read_comm.setOnClickListener(this);
            mRl_unread_message.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            // Runs after the index is stored because iniView reads dataList.get(position).
            iniView();
        }

        private void iniView() {
            DeliveryInfoBean.DataBean.PageListBean bean = dataList.get(position);
            // A recruit state of exactly "01" counts as open and any other value as closed; a null
            // state throws in changeState.
            changeState(bean.getRecruitState());
            // For the two literal recruit types the title appends the main type, and for all
            // others it appends the character name, in each case inside full-width parentheses; an
            // empty extra leaves the bare type, so type "X" with extra "Y" shows "X（Y）".
            if (bean.getRecruitType().equals("小说") | bean.getRecruitType().equals("剧本")) {
                if (TextUtils.isEmpty(bean.getMainType())) {
                    mTv_title_name.setText(bean.getRecruitType());
                } else {
                    mTv_title_name.setText(bean.getRecruitType() + "（" + bean.getMainType() + "）");
                }
            } else {
                if (TextUtils.isEmpty(bean.getCharacterName())) {
                    mTv_title_name.setText(bean.getRecruitType());
                } else {
                    mTv_title_name.setText(bean.getRecruitType() + "（" + bean.getCharacterName() + "）");
                }
            }
            //回款方式
            String type = "";
            // Picks the unit label: payment method "01", "03" and "04" map to fixed labels, "02"
            // takes its label from the unit code "01" to "05", and any other method or unit leaves
            // the label empty.
            if ("01".equals(bean.getPaymentMethod())) {
                type = "项目";
            } else if ("02".equals(bean.getPaymentMethod())) {
                if ("01".equals(bean.getPayentMethodUnit())) {
                    type = "小时";
                } else if ("02".equals(bean.getPayentMethodUnit())) {
                    type = "天";
                } else if ("03".equals(bean.getPayentMethodUnit())) {
                    type = "周";
                } else if ("04".equals(bean.getPayentMethodUnit())) {
                    type = "月";
                } else if ("05".equals(bean.getPayentMethodUnit())) {
                    type = "年";
                }
            } else if ("03".equals(bean.getPaymentMethod())) {
                type = "剧集";
            } else if ("04".equals(bean.getPaymentMethod())) {
                type = "面议";
            } else {
                type = "";
            }
            // The negotiable label is shown on its own; any other label gives "min～max" plus the
            // currency and "/label", so min 100, max 200, currency C and label U show
            // "100～200C/U", and an empty label leaves a trailing "/".
            if (type.equals("面议")) {
                mTv_salary.setText(type);
            } else {
                mTv_salary.setText(bean.getSalaryMin() + "～" + bean.getSalaryMax() + bean.getCurrencyType() + "/" + type);
            }
            // Concatenating with "" passes a string to setText, so the number is shown as text
            // rather than taken as a string resource id.
            mTv_member.setText("" + bean.getCountAll());
            mTv_read_comm.setText("" + bean.getCountWaitCommunicate());
            mTv_unread_message.setText("" + bean.getCountWaitHandle());
            // A zero count disables the row's click, so no detail screen opens for an empty list;
            // a later bind with a non-zero count enables it again.
            if (bean.getCountAll() == 0) {
                mRl_total_number.setClickable(false);
            } else {
                mRl_total_number.setClickable(true);
            }

            if (bean.getCountWaitCommunicate() == 0) {
                mRl_read_comm.setClickable(false);
            } else {
                mRl_read_comm.setClickable(true);
            }
            if (bean.getCountWaitHandle() == 0) {
                mRl_unread_message.setClickable(false);
            } else {
                mRl_unread_message.setClickable(true);
            }
        }

        /**
         * Also sets isOpen, so the icon, the title and salary colours and the flag always change
         * together.
         */
        private void changeState(String state) {
            if (state.equals("01")) {
                isOpen = true;
                mIv_open_close.setImageResource(R.mipmap.kai);
                mTv_title_name.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTv_salary_title.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mTv_salary.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                isOpen = false;
                mIv_open_close.setImageResource(R.mipmap.guan);
                mTv_title_name.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_salary_title.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_salary.setTextColor(context.getResources().getColor(R.color.text_light));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_open_close:
                    final NormalDialog normalDialog = new NormalDialog(context);
                    // Both dialogs call openAndClose(isOpen) on confirm and differ only in their
                    // text; cancel just dismisses.
                    if (isOpen) {
                        normalDialog.setTvtext("您确定要关闭该内容的招募信息吗？")
                                .setCanceltext("取消").setSuretext("确定")
                                .setDialogClick(new DialogOnebutton.onDialogClick() {
                                    @Override
                                    public void oncancel() {
                                        normalDialog.dismiss();
                                    }

                                    @Override
                                    public void onSure(String s) {
                                        // isOpen is read when the user confirms, not when the
                                        // dialog is built.
                                        openAndClose(isOpen);
                                    }
                                });
                        normalDialog.show();
                    } else {
                        normalDialog.setTvtext("您确定要开启该内容的招募信息吗？")
                                .setCanceltext("取消").setSuretext("确定")
                                .setDialogClick(new DialogOnebutton.onDialogClick() {
                                    @Override
                                    public void oncancel() {
                                        normalDialog.dismiss();
                                    }

                                    @Override
                                    public void onSure(String s) {
                                        openAndClose(isOpen);
                                    }
                                });
                        normalDialog.show();
                    }

                    break;
                case R.id.rl_total_number:
                    // Each detail screen gets the recruitId of the row this holder is bound to at
                    // click time.
                    intent = new Intent(context, TotalDeliveryActivity.class);
                    intent.putExtra("recruitId", dataList.get(position).getRecruitId());
                    context.startActivity(intent);
                    break;
                case R.id.rl_read_comm:
                    intent = new Intent(context, ReadAndCommunicateActivity.class);
                    intent.putExtra("recruitId", dataList.get(position).getRecruitId());
                    context.startActivity(intent);
                    break;
                case R.id.rl_unread_message:
                    intent = new Intent(context, UnreadMessageActivity.class);
                    intent.putExtra("recruitId", dataList.get(position).getRecruitId());
                    context.startActivity(intent);
                    break;
            }
        }

        /**
         * A true state means the posting is open now, so "02" is sent to close it; false sends
         * "01" to open it.
         */
        private void openAndClose(final boolean state) {
            Map map = new HashMap();
            // Captured as final so the callback updates this bean even if the holder is rebound to
            // another row before the response arrives.
            final DeliveryInfoBean.DataBean.PageListBean bean = dataList.get(position);
            map.put("recruitId", dataList.get(position).getRecruitId());
            map.put("userId", Constant.getUserInfo("id"));
            if (state) {
                map.put("state", "02");
            } else {
                map.put("state", "01");
            }
            OkGo.post(UrlCollect.HOST + "artist_product/recruitApplicationController/updateRecruitStateById.do").tag(this)
                    .params(map).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                }

                @Override
                public void onAfter(String s, Exception e) {
                    super.onAfter(s, e);

                    // The row and bean change only when ParseJson.dataStatus accepts the response;
                    // otherwise the display stays as it was.
                    if (ParseJson.dataStatus(s)) {
                        String str = "";
                        if (state) {
                            mIv_open_close.setImageResource(R.mipmap.guan);
                            str = "02";
                        } else {
                            mIv_open_close.setImageResource(R.mipmap.kai);
                            str = "01";
                        }
                        // Updating the bean as well as the view keeps the new state after the row
                        // is recycled, and notifyDataSetChanged rebinds every visible row from the
                        // beans.
                        changeState(str);
                        bean.setRecruitState(str);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
