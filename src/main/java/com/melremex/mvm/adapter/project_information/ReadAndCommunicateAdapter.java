/*
 * Shows a list of delivery records as swipeable rows, each with a photo, the name with sex and
 * age, an occupation, a creation date and a fixed status label. The adapter keeps the same list
 * object the activity passes in, so a deletion made here also changes the caller's list. Each call
 * to getView rebinds the row's ViewHolder to its current position. The holder's listeners read
 * that position when tapped: the row body opens a web page for the record, and the swipe menu's
 * delete button asks for confirmation, posts a delete request, and then refreshes the rows based
 * on the server's answer.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.my_release.perform.ReadAndCommunicateActivity;
import com.melremex.mvm.bean.TotalDeliveryBean;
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

public class ReadAndCommunicateAdapter extends BaseAdapter {

    /**
     * Serves as the Context for inflation, Picasso and dialogs, and also supplies showToast and
     * startActivity to the click handlers.
     */
    private ReadAndCommunicateActivity context;
    /**
     * getCount, getItem, getView and both click handlers all index into this list, so it must be
     * non-null when the adapter is first used.
     */
    private List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList;

    public ReadAndCommunicateAdapter(ReadAndCommunicateActivity context, List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList) {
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
        // The id is just the index, so the ids of later rows shift after a deletion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new row is inflated without a parent, and its holder is stored as the tag so
            // recycled rows skip the findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unread_message, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This must run on every bind, recycled rows included, because it replaces the listeners
        // so that they act on this position and not on the row the view showed before.
        viewHolder.setPosition(position);
        // Every row gets the same status text, whatever the record holds.
        viewHolder.mTv_state.setText("待沟通");
        TotalDeliveryBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);
        // A null or empty URL shows the placeholder resource directly; otherwise the drawable
        // placeholder is shown while the image loads.
        if (!TextUtils.isEmpty(pageListBean.getPictureUrl())) {
            Picasso.with(context).load(pageListBean.getPictureUrl()).placeholder(R.drawable.img_placeholder).into(viewHolder.mIv_picture);
        } else {
            Picasso.with(context).load(R.mipmap.img_placeholder).into(viewHolder.mIv_picture);
        }
        // Sex code "1" maps to 男 and "2" maps to 女; any other code leaves the sex part empty.
        String sex = "";
        if (pageListBean.getSex().equals("1")) {
            sex = "男";
        } else if (pageListBean.getSex().equals("2")) {
            sex = "女";
        }
        String age = "";
        if (TextUtils.isEmpty(pageListBean.getAge())) {
            age = "";
        } else {
            age = pageListBean.getAge() + "岁";
        }
        // For example, name "A" with sex "2" and age "30" shows "A(女30岁)", and with neither value
        // the text is "A()".
        viewHolder.mTv_name.setText(pageListBean.getName() + "(" + sex + age + ")");
        viewHolder.mTv_job.setText(pageListBean.getOccupation());
        viewHolder.mTv_time.setText(pageListBean.getCreationDate());
        return convertView;
    }

    /**
     * An inner class, so its listeners can reach the adapter's list, context and
     * notifyDataSetChanged.
     */
    class ViewHolder {

        private SwipeMenuLayout mSwipeMenuLayout;
        private RoundedPhotoView mIv_picture;
        private TextView mTv_name;
        private LinearLayout mLl_job;
        private TextView mTv_job;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private TextView mTv_time;
        private TextView mTv_state;
        private TextView mDelete;
        private RelativeLayout mRl_layout;

        private int position;

        public ViewHolder(View view) {
            mSwipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
            mIv_picture = (RoundedPhotoView) view.findViewById(R.id.iv_picture);
            mTv_name = (TextView) view.findViewById(R.id.tv_name);

            mLl_job = (LinearLayout) view.findViewById(R.id.ll_job);
            mTv_job = (TextView) view.findViewById(R.id.tv_job);
            mLl_note = (LinearLayout) view.findViewById(R.id.ll_note);
            mTv_note = (TextView) view.findViewById(R.id.tv_note);
            mTv_time = (TextView) view.findViewById(R.id.tv_time);
            mTv_state = (TextView) view.findViewById(R.id.tv_state);
            mDelete = (TextView) view.findViewById(R.id.delete);
            mRl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        }

        /**
         * A new click listener is set on the delete button and on the row body each time, and both
         * capture the position given here.
         */
        public void setPosition(final int position) {
            this.position = position;

            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe menu is closed before the dialog opens, so the row is not left
                    // swiped open behind it.
                    mSwipeMenuLayout.quickClose();
                    /**
                     * 弹出删除对话框
                     * */

                    final NormalDialog normalDialog = new NormalDialog(context);
                    normalDialog.setTvtext(
                            "是否确定删除此投递信息？")
                            .setCanceltext("取消").setSuretext("确定")
                            .setDialogClick(new DialogOnebutton.onDialogClick() {
                                @Override
                                public void oncancel() {
                                    normalDialog.dismiss();
                                }

                                @Override
                                public void onSure(String s) {
                                    // The item is captured before the request starts, so the later
                                    // remove drops this object by identity even if the indices
                                    // have moved while the request ran.
                                    final TotalDeliveryBean.DataBean.PageListBean item = dataBeanList.get(position);
                                    Map<String, String> map = new HashMap<>();
                                    // The request sends the stored user id, this row's application
                                    // id and a fixed identity value.
                                    map.put("userId", Constant.getUserInfo("id"));
                                    map.put("applicationIds", dataBeanList.get(position).getApplicationId());
                                    map.put("identity","second");
                                    OkGo.post(UrlCollect.HOST + "artist_product/recruitApplicationController/setApplicationIsDel.do")
                                            .params(map)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    // onAfter runs once the request has finished, so the
                                                    // dialog is dismissed and the result is reported
                                                    // whatever the outcome; onSuccess is left empty on
                                                    // purpose for this reason.
                                                    super.onAfter(s, e);
                                                    normalDialog.dismiss();
                                                    // Only when ParseJson.dataStatus accepts the
                                                    // response body is the item removed from the shared
                                                    // list.
                                                    if (ParseJson.dataStatus(s)) {
                                                        context.showToast("删除成功");
                                                        dataBeanList.remove(item);
                                                    } else {
                                                        context.showToast("删除失败");
                                                    }
                                                    // The rows are refreshed in both branches, so on
                                                    // success the deleted row disappears and the
                                                    // remaining rows are rebound with their new
                                                    // positions.
                                                    notifyDataSetChanged();
                                                }
                                            });
                                }
                            });
                    normalDialog.show();
                }
            });
            mRl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewLoadActivity.class);
                    intent.putExtra("title", "处理投递信息");
                    // Only a relative page path is passed, with the row's application id as the id
                    // query value, for example "...?type=wdfb&id=42" for id 42.
                    intent.putExtra("url", "common/deal_deliver.html?type=wdfb&id=" + dataBeanList.get(position).getApplicationId());
                    intent.putExtra("title_state", false);
                    context.startActivity(intent);
                }
            });
        }
    }
}
