/*
 * Backs a list of project entries: each row shows the project's name and type, a picture, the
 * recruitment period and a review state, and it greys out or enables the row's action buttons to
 * match that state. getView inflates a row or reuses one, fills in the fixed fields, then passes
 * the position to the row's ViewHolder. The holder binds the state-dependent parts and is the
 * click listener for every button in the row. Clicks open other activities with the project id, or
 * first ask for confirmation in a dialog and then post to the server to list, unlist or delete the
 * project. Responses change the shared list in place and call notifyDataSetChanged, which rebinds
 * every row.
 */
package com.melremex.mvm.adapter.project_information;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.ProjectInLineSuccessActivity;
import com.melremex.mvm.activity.my.my_release.perform.DeliveryInformationActivity;
import com.melremex.mvm.activity.my.my_release.perform.InviteFilmPersonnelActivity;
import com.melremex.mvm.activity.my.my_release.perform.ProjectInformationActivity;
import com.melremex.mvm.activity.my.my_release.perform.ResaleProjectActivity;
import com.melremex.mvm.activity.publish.entertainment.PublishProjectFirstInfoActivity;
import com.melremex.mvm.bean.ProjectInfoListBean;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.NormalDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ProjectInformationAdapter extends BaseAdapter {
    /**
     * The hosting activity is typed concretely because the holders call its showProgress,
     * hideProgress and showToast and start activities from it.
     */
    private ProjectInformationActivity context;
    /**
     * The activity passes this list in and it is kept as is, not copied; counts, binds and clicks
     * all read it by position, and a delete removes from it.
     */
    private ArrayList<ProjectInfoListBean.DataBean.PageListBean> dataBeanList;

    public ProjectInformationAdapter(ProjectInformationActivity context, ArrayList<ProjectInfoListBean.DataBean.PageListBean> dataBeanList) {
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
        // The row id is just the position, so ids shift after an item is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is none to recycle, and each new row stores its holder
        // as its tag. findViewById therefore runs once per row view, not once per bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_project_infor, null);
            viewHolder = new ViewHolder();
            viewHolder.swipeMenuLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipeMenuLayout);
            viewHolder.mIv_picture = (RoundedPhotoView) convertView.findViewById(R.id.iv_picture);
            viewHolder.mTv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
            viewHolder.mLl_note = (LinearLayout) convertView.findViewById(R.id.ll_note);
            viewHolder.mTv_note = (TextView) convertView.findViewById(R.id.tv_note);
            viewHolder.mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.mTv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.mTv_invite_person = (TextView) convertView.findViewById(R.id.tv_invite_person);
            viewHolder.mTv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            viewHolder.mTv_up_shelf = (TextView) convertView.findViewById(R.id.tv_up_shelf);
            viewHolder.mTv_view_infor = (TextView) convertView.findViewById(R.id.tv_view_infor);
            viewHolder.mDelete = (TextView) convertView.findViewById(R.id.delete);
            viewHolder.ll_type = (LinearLayout) convertView.findViewById(R.id.ll_type);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.ll_time = (LinearLayout) convertView.findViewById(R.id.ll_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ProjectInfoListBean.DataBean.PageListBean infoBean = dataBeanList.get(position);
        // The name is followed by the type's paraName in full-width parentheses, so a name N and a
        // paraName P show as N（P）.
        viewHolder.mTv_project_name.setText(infoBean.getProjectName() + "（" + infoBean.getProjectType().getParaName() + "）");
        // An empty or null picture URL loads the bundled placeholder image instead of a network
        // image.
        if (!TextUtils.isEmpty(infoBean.getPicture1())) {
            Picasso.with(context).load(infoBean.getPicture1()).placeholder(R.drawable.img_placeholder).into(viewHolder.mIv_picture);
        } else {
            Picasso.with(context).load(R.mipmap.img_placeholder).into(viewHolder.mIv_picture);
        }
        // Product type "01" is labelled as a recruitment project and shows the recruitment period
        // and the invite button. Any other value is labelled as a resale project and hides both.
        if (infoBean.getProjectProductType().equals("01")) {
            viewHolder.tv_type.setText("招募项目");
            viewHolder.ll_time.setVisibility(View.VISIBLE);
            viewHolder.mTv_invite_person.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_type.setText("转售项目");
            viewHolder.ll_time.setVisibility(View.GONE);
            viewHolder.mTv_invite_person.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(infoBean.getRecruitStart()) && !TextUtils.isEmpty(infoBean.getRecruitEnd())) {
            // At most the first 10 characters of each date are shown, joined by a wavy dash. A
            // shorter date is shown whole.
            viewHolder.mTv_time.setText(infoBean.getRecruitStart().substring(0, Math.min(10, infoBean.getRecruitStart().length())) + "～" + infoBean.getRecruitEnd().substring(0, Math.min(10, infoBean.getRecruitEnd().length())));
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous item's
            // dates.
            viewHolder.mTv_time.setText("");
        }
        // The holder binds state text, button enablement and click handling after the fixed fields
        // above are set.
        viewHolder.setPosition(position);
        return convertView;
    }

    /**
     * There is one holder per row view. It keeps the row's child views and the position it is
     * bound to. It is the single click listener for every button in the row, and it picks the
     * action by view id.
     */
    class ViewHolder implements View.OnClickListener {
        private SwipeMenuLayout swipeMenuLayout;
        private RoundedPhotoView mIv_picture;
        private TextView mTv_project_name, mTv_edit, mTv_up_shelf, mTv_view_infor, mTv_note, mTv_time, mTv_state, mDelete, mTv_invite_person, tv_type;
        private LinearLayout mLl_note, ll_type, ll_time;
        /**
         * This is rewritten on every bind, so a recycled row's clicks act on the item it now
         * shows, not the one it was created for.
         */
        private int position;
        /**
         * This is sent as the "state" extra when editing. It is set true in states 02 and 03 and
         * false in 00; the other branches leave the last value in place.
         */
        private boolean state = false;
        /**
         * Each navigating click builds a new Intent into this field before starting the activity.
         */
        private Intent intent;

        /**
         * Each flag either enables one action with the common text colour or disables it with the
         * light colour. The view-applications button follows the count instead: for example,
         * (false, true, true, 3) greys out invite and enables edit, shelf and view, while a count
         * of 0 would grey out view.
         */
        private void isClickable(boolean invite, boolean edit, boolean shelf, int applyCount) {
            if (invite) {
                mTv_invite_person.setClickable(true);
                mTv_invite_person.setTextColor(context.getResources().getColor(R.color.text_common_color));
            } else {
                mTv_invite_person.setClickable(false);
                mTv_invite_person.setTextColor(context.getResources().getColor(R.color.text_light));
            }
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
            // Viewing applications only makes sense once someone has applied
            if (applyCount == 0) {
                mTv_view_infor.setClickable(false);
                mTv_view_infor.setTextColor(context.getResources().getColor(R.color.text_light));
            } else {
                mTv_view_infor.setClickable(true);
                mTv_view_infor.setTextColor(context.getResources().getColor(R.color.text_common_color));
            }

        }

        /**
         * getView calls this after the fixed fields are set; it maps the item's state code to the
         * label, colours, swipe permission and button enablement.
         */
        public void setPosition(int position) {
            this.position = position;
            ProjectInfoListBean.DataBean.PageListBean infoBean = dataBeanList.get(position);
            // Listeners are set again on every bind. Setting a click listener makes an Android
            // view clickable, so the setClickable calls below must come after these lines to take
            // effect.
            mLl_note.setOnClickListener(this);
            mDelete.setOnClickListener(this);
            mTv_invite_person.setOnClickListener(this);
            mTv_edit.setOnClickListener(this);
            mTv_up_shelf.setOnClickListener(this);
            mTv_view_infor.setOnClickListener(this);
            // State 00 allows only editing. The note column shows a dash and cannot be tapped.
            if ("00".equals(infoBean.getState())) {
                mTv_state.setText("待完善");
                mTv_up_shelf.setText("上架");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_note.setText("-");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mLl_note.setClickable(false);
                swipeMenuLayout.setSwipeEnable(true);
                isClickable(false, true, false, 0);
                state = false;
            } else if ("01".equals(infoBean.getState())) {
                mTv_state.setText("待审核");
                mTv_up_shelf.setText("上架");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_light));
                mTv_note.setText("-");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mLl_note.setClickable(false);
                swipeMenuLayout.setSwipeEnable(true);
                isClickable(false, false, false, 0);
            } else if ("02".equals(infoBean.getState())) {
                mTv_state.setText("审核失败");
                mTv_up_shelf.setText("上架");
                mTv_state.setTextColor(context.getResources().getColor(R.color.btn_bg));
                mTv_note.setText("查看");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_blue));
                mLl_note.setClickable(true);
                swipeMenuLayout.setSwipeEnable(true);
                isClickable(false, true, false, 0);
                state = true;
            } else if ("03".equals(infoBean.getState())) {
                mTv_state.setText("审核成功");
                mTv_up_shelf.setText("上架");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTv_note.setText("-");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mLl_note.setClickable(false);
                swipeMenuLayout.setSwipeEnable(true);
                isClickable(false, true, true, infoBean.getCountApplication());
                state = true;
            } else if ("04".equals(infoBean.getState())) {
                mTv_state.setText("审核成功");
                mTv_state.setTextColor(context.getResources().getColor(R.color.text_audit_success));
                mTv_note.setText("-");
                mTv_note.setTextColor(context.getResources().getColor(R.color.text_common_color));
                mLl_note.setClickable(false);
                swipeMenuLayout.setSwipeEnable(false);
                mTv_up_shelf.setText("下架");
                // Recruit state "02" disables inviting, while any other or empty recruit state
                // allows it; viewing still depends on the application count.
                if (!TextUtils.isEmpty(infoBean.getRecruitState()) && infoBean.getRecruitState().equals("02")) {
                    isClickable(false, false, true, infoBean.getCountApplication());
                } else {
                    isClickable(true, false, true, infoBean.getCountApplication());
                }
            }
        }

        /**
         * Shows the activity's progress indicator and posts the project id and the user id to the
         * listing endpoint. All result handling happens in onAfter.
         */
        private void upShelf(final NormalDialog normalDialog, final ProjectInfoListBean.DataBean.PageListBean infoBean) {
            context.showProgress();
            Map<String, String> map = new HashMap<>();
            map.put("projectId", infoBean.getProjectId());
            map.put("userId", Constant.getUserInfo("id"));
            OkGo.post(UrlCollect.HOST + "artist_product/project/upShelvesToProject.do")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            context.hideProgress();
                            normalDialog.dismiss();
                            if (ParseJson.dataStatus(s)) {
                                // Setting the state locally lets the next bind show the row as
                                // listed without reloading the list.
                                infoBean.setState("04");
                                Intent intent = new Intent(context, ProjectInLineSuccessActivity.class);
                                intent.putExtra("title", "项目管理");
                                intent.putExtra("projectId", infoBean.getProjectId());
                                context.startActivity(intent);
                            } else {
                                context.showToast("请求失败");
                            }
                            // The list is redrawn on failure too, which rebinds rows from data
                            // that has not changed.
                            notifyDataSetChanged();
                        }
                    });

        }

        /**
         * This mirrors upShelf but uses the generic state-update endpoint, and it stays on this
         * screen after success.
         */
        private void downShelf(final NormalDialog normalDialog, final ProjectInfoListBean.DataBean.PageListBean infoBean) {
            context.showProgress();
            Map<String, String> map = new HashMap<>();
            map.put("projectId", infoBean.getProjectId());
            map.put("userId", Constant.getUserInfo("id"));
            // Unlisting sets the state back to 03, the same value the item gets locally below, so
            // the row can be listed again.
            map.put("state", "03");
            OkGo.post(UrlCollect.HOST + "artist_product/project/updateStateById.do")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            context.hideProgress();
                            normalDialog.dismiss();
                            if (ParseJson.dataStatus(s)) {
                                // setPosition also rebuilds this label when notifyDataSetChanged
                                // below rebinds the row.
                                mTv_up_shelf.setText("上架");
                                infoBean.setState("03");
                            } else {
                                context.showToast("请求失败");
                            }
                            notifyDataSetChanged();
                        }
                    });

        }

        private void deleteProject(final NormalDialog normalDialog, final ProjectInfoListBean.DataBean.PageListBean infoBean) {
            context.showProgress();
            Map<String, String> map = new HashMap<>();
            // The key is plural, but only this one project's id is sent.
            map.put("projectIds", infoBean.getProjectId());
            map.put("userId", Constant.getUserInfo("id"));
            OkGo.post(UrlCollect.HOST + "artist_product/project/setProjectIsDelByIds.do")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            context.hideProgress();
                            normalDialog.dismiss();
                            if (ParseJson.dataStatus(s)) {
                                context.showToast("删除成功");
                                // Removal is by object, not by position, so the right item goes
                                // even if positions changed while the request was in progress. The
                                // list is redrawn only on success.
                                dataBeanList.remove(infoBean);
                                notifyDataSetChanged();
                            } else {
                                context.showToast("删除失败");
                            }
                        }
                    });

        }

        @Override
        public void onClick(View v) {
            // Each action reads dataBeanList.get(position) when clicked, using the position stored
            // by the last bind.
            switch (v.getId()) {
                case R.id.tv_edit:
                    intent = new Intent(context, PublishProjectFirstInfoActivity.class);
                    intent.putExtra("projectId", dataBeanList.get(position).getProjectId());
                    // This tells the edit screen whether the project has already been through
                    // review, using the flag set in setPosition.
                    intent.putExtra("state", state);
                    context.startActivity(intent);
                    break;
                case R.id.tv_up_shelf:
                    // The same button asks to unlist when the state is 04 and to list in any other
                    // state. It only reaches here when setPosition left it clickable.
                    if (dataBeanList.get(position).getState().equals("04")) {
                        final NormalDialog normaldialog = new NormalDialog(context);
                        normaldialog.setTvtext("确认下架此项目信息？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                            @Override
                            public void oncancel() {
                                normaldialog.dismiss();
                            }

                            @Override
                            public void onSure(String text) {
                                // The item is read again when the user confirms, not when the
                                // dialog opened.
                                downShelf(normaldialog, dataBeanList.get(position));
                            }
                        });
                        normaldialog.show();
                    } else {
                        final NormalDialog normalDialog = new NormalDialog(context);
                        normalDialog.setTvtext("确认上架此项目信息？").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                            @Override
                            public void oncancel() {
                                normalDialog.dismiss();
                            }

                            @Override
                            public void onSure(String text) {
                                upShelf(normalDialog, dataBeanList.get(position));
                            }
                        });
                        normalDialog.show();
                    }
                    break;
                case R.id.tv_invite_person:
                    intent = new Intent(context, InviteFilmPersonnelActivity.class);
                    intent.putExtra("projectId", dataBeanList.get(position).getProjectId());
                    context.startActivity(intent);
                    break;
                case R.id.tv_view_infor:
                    // Product type 01 opens the delivery information screen with the project name;
                    // any other type opens the resale screen with isSeller set to "1".
                    if (dataBeanList.get(position).getProjectProductType().equals("01")) {
                        intent = new Intent(context, DeliveryInformationActivity.class);
                        intent.putExtra("projectName", dataBeanList.get(position).getProjectName());
                    } else {
                        intent = new Intent(context, ResaleProjectActivity.class);
                        intent.putExtra("isSeller", "1");
                    }
                    intent.putExtra("projectId", dataBeanList.get(position).getProjectId());
                    context.startActivity(intent);
                    break;
                case R.id.delete:
                    // The swipe menu closes before the dialog appears, so the row is not left open
                    // whether or not the delete goes ahead.
                    swipeMenuLayout.quickClose();
                    final NormalDialog normalDialog = new NormalDialog(context);
                    normalDialog.setTvtext("确认要删除吗？\n删除之后您将不会看到该项目的所有相关信息。").setCanceltext("取消").setSuretext("确定").setDialogClick(new DialogOnebutton.onDialogClick() {
                        @Override
                        public void oncancel() {
                            normalDialog.dismiss();
                        }

                        @Override
                        public void onSure(String text) {
                            // The dialog stays open until deleteProject's response arrives, and is
                            // closed there on both outcomes.
                            deleteProject(normalDialog, dataBeanList.get(position));
                        }
                    });
                    normalDialog.show();
                    break;
                case R.id.ll_note:
                    // Among the bound states, only state 02 leaves the note clickable, so this
                    // shows the rejection reason for a failed review.
                    DialogOnebutton onebutton = new DialogOnebutton(context);
                    onebutton.setCancelable(false);
                    onebutton.setTitleText("驳回原因").setContentText(dataBeanList.get(position).getRejectReason()).show();
                    break;
            }
        }
    }
}
