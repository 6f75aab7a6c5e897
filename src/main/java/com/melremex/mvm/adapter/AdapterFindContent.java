/*
 * Binds at most one recruited-content entry into a row inflated from item_find_content, showing
 * content kind, pay range, main type, writing progress, ownership and synopsis. It also switches
 * between an apply button and a stopped-recruiting image by the entry's state. setValue supplies
 * project-level data that only the apply click uses. For a logged-in user, a click that passes the
 * own-project and stopped checks opens a bottom dialog. Its confirm callback launches
 * ApplyRoleActivity with the same extras the actor adapter sends.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ApplyRoleActivity;
import com.melremex.mvm.bean.BeanProductDetail;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
import com.melremex.mvm.utils.InitiView;

import java.math.BigDecimal;
import java.util.List;

public class AdapterFindContent extends BaseAdapter {
    private String projectName;
    private Activity context;
    /**
     * Points at the last holder bound; the holder for each row is kept in that row's view tag.
     */
    ViewHolder holder;
    private List<BeanProductDetail.DataBean.RecruitContentCountBean.RecruitListBeanXXX> list;
    private String type;
    private String price;
    private String userId;

    public AdapterFindContent(Activity context, List<BeanProductDetail.DataBean.RecruitContentCountBean.RecruitListBeanXXX> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Call this before the apply button can be tapped: onClick compares userId, and the confirm
     * callback parses price as a decimal.
     */
    public void setValue(String projectType, String price, String projectName, String userId) {
        this.type = projectType;
        this.price = price;
        this.projectName = projectName;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        // Only the first entry is ever shown: a list of three yields one row, an empty list yields
        // none.
        return list.size() <= 1 ? list.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views keep their holder in the tag, so each field below is rewritten on every
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_find_content, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stores the bound position so the click handler reads whichever entry this reused row now
        // displays.
        holder.setPosition(position);
        // Recruit type "03" and "04" get their own labels; anything else shows a dash.
        if (list.get(position).getRecruitType().equals("03")) {
            holder.contentType.setText("小说");
        } else if (list.get(position).getRecruitType().equals("04")) {
            holder.contentType.setText("剧本");
        } else {
            holder.contentType.setText("-");
        }
        //"00":面议;"01":按项目;02:按时间;03:按剧集
        String currencyUnit = "元";
        // The pay range joins the formatted minimum and maximum with "~", adds the currency unit,
        // then a suffix chosen by the method code. Method "02" takes its suffix from the unit code
        // instead, for example "02" and "02" gives a per-day range.
        if (list.get(position).getPaymentMethod().equals("01")) {
            holder.priceMinMax.setText(FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/项目");
        } else if (list.get(position).getPaymentMethod().equals("03")) {
            holder.priceMinMax.setText(FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/剧集");
        } else if (list.get(position).getPaymentMethod().equals("02")) {
            if (list.get(position).getPayentMethodUnit().equals("01")) {
                holder.priceMinMax.setText(FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/小时");
            } else if (list.get(position).getPayentMethodUnit().equals("02")) {
                holder.priceMinMax.setText(FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/天");
            } else if (list.get(position).getPayentMethodUnit().equals("03")) {
                holder.priceMinMax.setText(FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/周");
            } else if (list.get(position).getPayentMethodUnit().equals("04")) {
                holder.priceMinMax.setText(FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/月");
            } else if (list.get(position).getPayentMethodUnit().equals("05")) {
                // A time-based unit outside "01" to "05" sets no range text at all.
                holder.priceMinMax.setText(FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/年");
            }
        } else {
            // Every method code other than "01", "02" and "03", including "00", shows the
            // negotiable wording.
            holder.priceMinMax.setText("面议");
        }
        holder.authorType.setText(list.get(position).getMainTypeString());

        // Only current state "1" counts as still in progress; every other value shows the finished
        // label.
        if (list.get(position).getCurrentState().equals("1")) {
            holder.progress.setText("创作中");
        } else {
            holder.progress.setText("已完结");
        }
        // Ownership "01" and "02" have labels; any other code shows the pending-application label.
        if (list.get(position).getOwnership().equals("01")) {
            holder.authorBelong.setText("自有");
        } else if (list.get(position).getOwnership().equals("02")) {
            holder.authorBelong.setText("授权");
        } else {
            holder.authorBelong.setText("待申请");
        }

        holder.storyDetail.setText(list.get(position).getContentSynopsis());
        // State "01" keeps the apply button visible; other states replace it with the stop image.
        if (list.get(position).getState().equals("01")) {
            holder.stopCollectPic.setVisibility(View.GONE);
            holder.apply.setVisibility(View.VISIBLE);
        } else {
            holder.stopCollectPic.setVisibility(View.VISIBLE);
            holder.apply.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * An inner class, so its click handler can use the adapter's context, list and setValue
     * fields.
     */
    class ViewHolder implements View.OnClickListener {
        int position;
        TextView contentType, priceMinMax, authorType, progress, authorBelong, storyDetail;
        ImageView stopCollectPic;
        TextView apply;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            contentType = (TextView) view.findViewById(R.id.content_type);
            priceMinMax = (TextView) view.findViewById(R.id.price_min_max);
            authorType = (TextView) view.findViewById(R.id.author_type);
            progress = (TextView) view.findViewById(R.id.progress);
            authorBelong = (TextView) view.findViewById(R.id.author_belong);
            storyDetail = (TextView) view.findViewById(R.id.story_detail);
            stopCollectPic = (ImageView) view.findViewById(R.id.stop_collect_pic);
            apply = (TextView) view.findViewById(R.id.apply);
            apply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.apply:
                    if (Constant.isLogin(context)) {
                        // A user cannot apply to content they posted; the toast ends the click
                        // before any dialog is created.
                        if (userId.equals(Constant.getUserInfo("id"))) {
                            Constant.showToast(context, "不能申请自己发布的内容");
                            return;
                        }
                        // State "02" is rejected here as well as hidden in getView, so the click
                        // opens no dialog for a stopped entry.
                        if (list.get(position).getState().equals("02")) {
                            Constant.showToast(context, "停止招募");
                            return;
                        }
                        final DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(context);
                        InitiView.initiBottomDialog(dialogNovelApplyBuy);
                        InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                        dialogNovelApplyBuy.show();

                        // The listener is set after the dialog is shown; confirming starts the
                        // activity first and only then dismisses the dialog.
                        dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                            @Override
                            public void callService() {
                                Intent jumpReleasePerson = new Intent(context, ApplyRoleActivity.class);
                                jumpReleasePerson.putExtra("projectId", list.get(position).getProjectId());
                                jumpReleasePerson.putExtra("recruitId", list.get(position).getRecruitId());
                                jumpReleasePerson.putExtra("projectName", projectName);
                                jumpReleasePerson.putExtra("projectType", type);
                                // The stored price is reparsed as a BigDecimal and sent as its
                                // decimal string, so a value such as "8.0" arrives as "8.0"; text
                                // that is not a number throws NumberFormatException and nothing is
                                // launched.
                                jumpReleasePerson.putExtra("projectPrice", new BigDecimal(price).toString());
                                // Under the "recruit_id" key the recruit type code is sent, while
                                // the actual recruit id travels as "recruitId".
                                jumpReleasePerson.putExtra("recruit_id", list.get(position).getRecruitType());
                                context.startActivity(jumpReleasePerson);
                                dialogNovelApplyBuy.dismiss();
                            }
                        });
                    }
                    break;
            }
        }
    }
}
