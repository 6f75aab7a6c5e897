/*
 * Binds a product's recruitment entries into list rows but reports at most one row, so only the
 * entry at index 0 is displayed. Each row shows a category name, a salary range whose suffix
 * depends on the payment method code and, for method "02", the unit code, a position summary, and
 * either an apply button or a stopped picture depending on the state code. setValue must run
 * before the apply button is tapped, because the click handler calls equals on userId and copies
 * type, price and projectName into the Intent. A tap passes a login check, an own-posting check
 * and a state check before a bottom dialog opens, and confirming that dialog starts
 * ApplyRoleActivity.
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

import java.util.List;

public class AdapterFindPosition extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference and read on every getView and every click, so the entry a click reads is
     * whatever sits at that index when the tap happens.
     */
    private List<BeanProductDetail.DataBean.RecruitPositionCountBean.RecruitListBeanXX> list;
    /**
     * Reassigned on each getView call, so it only refers to the row being bound at that moment;
     * each click uses its own holder instance.
     */
    ViewHolder holder;
    private String type;
    private String price;
    private String projectName;
    private String userId;

    public AdapterFindPosition(Activity activity, List<BeanProductDetail.DataBean.RecruitPositionCountBean.RecruitListBeanXX> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * These values are used only on the apply path: userId is compared with the logged-in user's
     * id, and the other three go into the Intent extras.
     */
    public void setValue(String type, String price, String projectName, String userId) {
        this.type = type;
        this.price = price;
        this.projectName = projectName;
        this.userId = userId;
    }

    // only the first position is shown
    @Override
    public int getCount() {
        // An empty list gives 0 rows; a list of 3 gives 1 row, bound to index 0.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View item = convertView;
        // A new row is inflated and tagged with its holder; a recycled row gets its holder back
        // from the tag, so findViewById runs once per row view.
        if (item == null) {
            item = LayoutInflater.from(activity).inflate(R.layout.item_find_position, parent, false);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }
        // The position is stored on the holder so that onClick reads the entry now bound to this
        // recycled row, not the entry it was first created for.
        holder.setPosition(position);
        holder.daoyan.setText(list.get(position).getCategory().getCategoryName());
        // The unit follows the maximum amount in every priced branch, before the "/period" suffix.
        String currencyUnit = "元";
        // Method "01" ends with "/项目" and "03" with "/剧集". "02" takes its suffix from the unit
        // code. Any other code shows 面议 with no amounts.
        if (list.get(position).getPaymentMethod().equals("01")) {
            // For salaryMin 1000 and salaryMax 2000 under method "01", the text is "薪酬范围：" +
            // getMoney("1000") + "~" + getMoney("2000") + "元/项目". The numbers are turned into
            // strings by concatenation before FormatStr.getMoney formats them.
            holder.priceTv.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/项目");
        } else if (list.get(position).getPaymentMethod().equals("03")) {
            holder.priceTv.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/剧集");
        } else if (list.get(position).getPaymentMethod().equals("02")) {
            // paid per time unit
            if (list.get(position).getPayentMethodUnit().equals("01")) {//小时
                holder.priceTv.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/小时");
            } else if (list.get(position).getPayentMethodUnit().equals("02")) {//天
                holder.priceTv.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/天");
            } else if (list.get(position).getPayentMethodUnit().equals("03")) {//周
                holder.priceTv.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/周");
            } else if (list.get(position).getPayentMethodUnit().equals("04")) {//月
                holder.priceTv.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/月");
            } else if (list.get(position).getPayentMethodUnit().equals("05")) {//年
                holder.priceTv.setText("薪酬范围：" + FormatStr.getMoney(list.get(position).getSalaryMin() + "") + "~" + FormatStr.getMoney(list.get(position).getSalaryMax() + "") + currencyUnit + "/年");
            }
        } else {
            holder.priceTv.setText("薪酬范围：面议");
        }
        holder.detailWant.setText("职位简介：" + list.get(position).getPositionSummary());
        // State "01" shows the apply button and a grey summary. Every other state hides the button
        // and shows the stopped picture with a lighter summary colour. Both branches set all three
        // properties, so a recycled row never keeps the previous entry's look.
        if (list.get(position).getState().equals("01")) {
            holder.stopCollectPic.setVisibility(View.GONE);
            holder.apply.setVisibility(View.VISIBLE);
            holder.detailWant.setTextColor(activity.getResources().getColor(R.color.text_grey));
        } else {
            holder.stopCollectPic.setVisibility(View.VISIBLE);
            holder.apply.setVisibility(View.GONE);
            holder.detailWant.setTextColor(activity.getResources().getColor(R.color.text_light));
        }
        return item;
    }

    /**
     * Caches one row's views and handles taps on its apply button. The position field ties each
     * tap back to the list entry.
     */
    class ViewHolder implements View.OnClickListener {
        TextView daoyan, priceTv, detailWant, apply;
        int position;
        ImageView stopCollectPic;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View item) {
            daoyan = (TextView) item.findViewById(R.id.zhixing_daoyan);
            priceTv = (TextView) item.findViewById(R.id.price_want);
            detailWant = (TextView) item.findViewById(R.id.detail_want);
            apply = (TextView) item.findViewById(R.id.apply);
            stopCollectPic = (ImageView) item.findViewById(R.id.stop_collect_pic);

            // Only the apply button gets this listener, so it is the only case onClick handles.
            apply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.apply:
                    // When isLogin returns false, this handler does nothing more.
                    if (Constant.isLogin(activity)) {
                        // The posting's owner id from setValue is compared with the current user's
                        // id; a match shows the 不能申请自己发布的职位 toast instead of the dialog.
                        if (userId.equals(Constant.getUserInfo("id"))) {
                            Constant.showToast(activity, "不能申请自己发布的职位");
                        } else {
                            // The state is read again at tap time; entries in state "02" get the
                            // 停止招募 toast and no dialog.
                            if (list.get(position).getState().equals("02")) {
                                Constant.showToast(activity, "停止招募");
                            } else {
                                // The dialog is configured by the InitiView helpers before show(),
                                // and the confirm callback is attached afterwards.
                                DialogNovelApplyBuy dialog = new DialogNovelApplyBuy(activity);
                                InitiView.initiBottomDialog(dialog);
                                InitiView.setDialogMatchParent(dialog);
                                dialog.show();
                                dialog.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                                    @Override
                                    public void callService() {
                                        // The callback reads position when the user confirms, not
                                        // when the dialog opened. projectId is converted to a
                                        // string, and the entry's recruitType travels under the
                                        // key "recruit_id" next to "recruitId".
                                        Intent intent = new Intent(activity, ApplyRoleActivity.class);
                                        intent.putExtra("projectId", list.get(position).getProjectId() + "");
                                        intent.putExtra("recruitId", list.get(position).getRecruitId());
                                        intent.putExtra("projectName", projectName);
                                        intent.putExtra("projectType", type);
                                        intent.putExtra("projectPrice", price);
                                        intent.putExtra("recruit_id", list.get(position).getRecruitType());
                                        activity.startActivity(intent);
                                        // The dialog is dismissed after startActivity, so it
                                        // closes once the next screen has been requested.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        }
    }
}
