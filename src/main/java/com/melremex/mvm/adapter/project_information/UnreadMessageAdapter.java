/*
 * Lists delivery entries in swipeable rows showing a picture, a name with sex and age, the
 * occupation and the creation time, each labelled as pending. The delete button in the swipe menu
 * asks for confirmation in a NormalDialog. deleteApplication then posts the removal to the server
 * and, on a success status, drops the bean from the shared list and refreshes. Tapping the row
 * body opens WebViewLoadActivity on the page for that application.
 */
package com.melremex.mvm.adapter.project_information;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.my_release.perform.UnreadMessageActivity;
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

/**
 * 未读待处理的投递：侧滑删除，点击进入处理页面
 */
public class UnreadMessageAdapter extends BaseAdapter {

    /**
     * Kept as the concrete activity type because the request callback calls its showToast, and it
     * also starts the web page activity.
     */
    private UnreadMessageActivity context;
    /**
     * The caller's own list, so a successful delete also removes the entry from it.
     */
    private List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList;

    public UnreadMessageAdapter(UnreadMessageActivity context, List<TotalDeliveryBean.DataBean.PageListBean> dataBeanList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unread_message, parent, false);
        }
        final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipeMenuLayout);
        RoundedPhotoView picture = (RoundedPhotoView) convertView.findViewById(R.id.iv_picture);
        final TotalDeliveryBean.DataBean.PageListBean bean = dataBeanList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_state)).setText("待处理");
        // Both branches load something into the view, so a recycled row never keeps the previous
        // entry's picture.
        if (!TextUtils.isEmpty(bean.getPictureUrl())) {
            Picasso.with(context).load(bean.getPictureUrl()).placeholder(R.drawable.img_placeholder).into(picture);
        } else {
            Picasso.with(context).load(R.mipmap.img_placeholder).into(picture);
        }
        // A sex code of "1" maps to 男, "2" maps to 女, and anything else, null included, maps to
        // empty. For example, sex "2" and age "25" give "name(女25岁)", while no sex and no age give
        // "name()".
        String sex = "1".equals(bean.getSex()) ? "男" : "2".equals(bean.getSex()) ? "女" : "";
        String age = TextUtils.isEmpty(bean.getAge()) ? "" : bean.getAge() + "岁";
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName() + "(" + sex + age + ")");
        ((TextView) convertView.findViewById(R.id.tv_job)).setText(bean.getOccupation());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreationDate());
        convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the dialog opens, so the row is back in place
                // whatever the user answers.
                swipeMenuLayout.quickClose();
                final NormalDialog normalDialog = new NormalDialog(context);
                normalDialog.setTvtext("是否确定删除此投递信息？").setCanceltext("取消").setSuretext("确定")
                        .setDialogClick(new DialogOnebutton.onDialogClick() {
                            @Override
                            public void oncancel() {
                                normalDialog.dismiss();
                            }

                            @Override
                            public void onSure(String s) {
                                // The dialog stays open while the request runs. It is dismissed in
                                // onAfter.
                                deleteApplication(bean, normalDialog);
                            }
                        });
                normalDialog.show();
            }
        });
        ((RelativeLayout) convertView.findViewById(R.id.rl_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewLoadActivity.class);
                intent.putExtra("title", "处理投递信息");
                // The path is relative and carries the application id as a query parameter.
                intent.putExtra("url", "common/deal_deliver.html?type=wdfb&id=" + bean.getApplicationId());
                intent.putExtra("title_state", false);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private void deleteApplication(final TotalDeliveryBean.DataBean.PageListBean bean, final NormalDialog normalDialog) {
        Map<String, String> map = new HashMap<>();
        // The request identifies the current user through Constant.getUserInfo, plus the single
        // application id being removed.
        map.put("userId", Constant.getUserInfo("id"));
        map.put("applicationIds", bean.getApplicationId());
        map.put("identity", "second");
        OkGo.post(UrlCollect.HOST + "artist_product/recruitApplicationController/setApplicationIsDel.do")
                .params(map)
                .execute(new StringCallback() {
                    // Left empty: all handling sits in onAfter, which OkGo calls after both
                    // success and failure, so the dialog is dismissed either way.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        normalDialog.dismiss();
                        // ParseJson.dataStatus judges the response body, and the bean is removed
                        // only when it returns true.
                        if (ParseJson.dataStatus(s)) {
                            context.showToast("删除成功");
                            // Removed by object, not index, so rows that moved while the dialog
                            // was open do not matter.
                            dataBeanList.remove(bean);
                        } else {
                            context.showToast("删除失败");
                        }
                        // Refreshes in both branches. After a failure the rows are simply redrawn
                        // unchanged.
                        notifyDataSetChanged();
                    }
                });
    }
}
