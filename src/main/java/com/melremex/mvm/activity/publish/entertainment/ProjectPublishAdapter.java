/*
 * Backs an ExpandableListView whose groups are BeanProjectPublishRequest.Recruit entries, each
 * with a title and an arrayList of items, and draws each child as a role, job or content card
 * chosen by the item's runtime type. The adapter keeps the caller's list itself, so a delete tap
 * here removes the item from the same list the activity later reads and writes, then
 * notifyDataSetChanged redraws. Edit taps change no data; they pass the child's index and bean to
 * the EditCallBack set through setOnEditClickListener. All three card types build their salary
 * text with the same rules, based on the payment method name.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishRequest;
import com.melremex.mvm.bean.publish.project.RecruitContextBean;
import com.melremex.mvm.bean.publish.project.RecruitJobBean;
import com.melremex.mvm.bean.publish.project.RecruitRoleBean;
import com.melremex.mvm.utils.FormatStr;

import java.util.ArrayList;

public class ProjectPublishAdapter extends BaseExpandableListAdapter {
    /**
     * Stays null until setOnEditClickListener is called; while it is null, edit taps do nothing
     * because each listener checks it first.
     */
    private EditCallBack callBack;

    /**
     * The index passed to each method is the child's position inside its own group, not a position
     * across all groups.
     */
    public interface EditCallBack {
        void onClickJob(int index,RecruitJobBean recruitJobBean);

        void onClickRole(int index, RecruitRoleBean bean);

        void oncClickContext(int index, RecruitContextBean bean);
    }

    /**
     * Group order is the order of this list; child views read it directly at bind time, so changes
     * are seen on the next notifyDataSetChanged.
     */
    private ArrayList<BeanProjectPublishRequest.Recruit> data;

    public ProjectPublishAdapter(ArrayList<BeanProjectPublishRequest.Recruit> data) {
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group is counted as having no children, so no child rows are requested for it.
        return data.get(groupPosition) == null ? 0 : data.get(groupPosition).arrayList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null because the view methods read data directly and do not use this lookup.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child gets id 0; hasStableIds returning false tells the list view not to
        // rely on these ids.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Every group row uses the same layout, so a recycled convertView can be reused and its
        // tag gives back the holder without repeating findViewById.
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_recruit_title, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // Only the title is shown; the group's items appear as child rows.
        groupHolder.mTvTitle.setText(data.get(groupPosition).title);

        return convertView;
    }

    public void setOnEditClickListener(EditCallBack clickListener) {
        this.callBack = clickListener;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Three holder variables exist because each child type has its own layout; only the one
        // matching the item's type is filled.
        RoleHolder roleHolder = null;
        JobHolder jobHolder = null;
        ContextHolder contextHolder = null;
        // 子项布局类型不同，每次都新建视图
        View view = null;


        // A null item gets no card and no listeners.
        if (data.get(groupPosition).arrayList.get(childPosition) != null) {
            // Dispatch is by instanceof, so an item's class alone picks the role, job or content
            // layout and binding.
            if (data.get(groupPosition).arrayList.get(childPosition) instanceof RecruitRoleBean) {
                view = View.inflate(parent.getContext(), R.layout.item_recruit_role, null);
                roleHolder = new RoleHolder(view);
                view.setTag(roleHolder);
                final RecruitRoleBean recruitRoleBean = (RecruitRoleBean) data.get(groupPosition).arrayList.get(childPosition);
                roleHolder.mTvName.setText(recruitRoleBean.getCharacterName());
                roleHolder.mTvGender.setText(recruitRoleBean.getCharacterSexName());
                // 角色等级
                roleHolder.mTvGrading.setText(recruitRoleBean.getCategoryName());

                roleHolder.mTvPayType.setText(recruitRoleBean.getPaymentMethodName());

                // childPosition is captured when the row is bound; after the removal,
                // notifyDataSetChanged rebinds the rows, so the remaining rows get listeners with
                // their new positions.
                roleHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.get(groupPosition).arrayList.remove(childPosition);
                        notifyDataSetChanged();
                    }
                });

                // Hands the bean itself to the callback, together with its position, so the
                // receiver can open an editor and later replace that entry.
                roleHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.onClickRole(childPosition, recruitRoleBean);
                        }
                    }
                });

                // 薪资
                if ("面议".equals(recruitRoleBean.getPaymentMethodName())) {
                    // A negotiable payment shows the payment name as the whole salary text, with
                    // no amounts.
                    roleHolder.mTvSalary.setText("面议");
                } else {
                    // Time-based pay uses the bean's own unit name, giving text of the form "<min>
                    // - <max> <currency>/<unit>", with both amounts formatted by
                    // FormatStr.getMoney.
                    if ("按时间支付".equals(recruitRoleBean.getPaymentMethodName())) {
                        String salary = FormatStr.getMoney(recruitRoleBean.getSalaryMin()) + " - " + FormatStr.getMoney(recruitRoleBean.getSalaryMax()) + " " + recruitRoleBean.getCurrencyTypeName() + "/" + recruitRoleBean.getPayentMethodUnitName();
                        roleHolder.mTvSalary.setText(salary);
                    } else {
                        // 从支付方式名称中截取单位
                        String unit = recruitRoleBean.getPaymentMethodName().length() > 3 ? recruitRoleBean.getPaymentMethodName().substring(1, 3) : recruitRoleBean.getPaymentMethodName();
                        // For a name longer than 3 characters the unit is the characters at
                        // indices 1 and 2, e.g. a 5-character name "ABCDE" gives "BC"; a name of 3
                        // or fewer characters is used whole.
                        String salary = FormatStr.getMoney(recruitRoleBean.getSalaryMin()) + " - " + FormatStr.getMoney(recruitRoleBean.getSalaryMax()) + " " + recruitRoleBean.getCurrencyTypeName() + "/" + unit;
                        roleHolder.mTvSalary.setText(salary);
                    }
                }
                // 角色简介
                roleHolder.mTvProfile.setText(recruitRoleBean.getCharacterSummary());
                // 出演要求
                roleHolder.mTvRequeste.setText(recruitRoleBean.getCharacterRequire());
            } else if (data.get(groupPosition).arrayList.get(childPosition) instanceof RecruitJobBean) {
                // The job card follows the same salary rules as the role card, but it shows the
                // category as its name and has no gender, grading or requirement fields.
                view = View.inflate(parent.getContext(), R.layout.item_recruit_job, null);
                jobHolder = new JobHolder(view);
                view.setTag(jobHolder);
                final RecruitJobBean recruitJobBean = (RecruitJobBean) data.get(groupPosition).arrayList.get(childPosition);
                jobHolder.mTvName.setText(recruitJobBean.getCategoryName());
                jobHolder.mTvPayType.setText(recruitJobBean.getPaymentMethodName());

                // 薪资
                if ("面议".equals(recruitJobBean.getPaymentMethodName())) {
                    jobHolder.mTvSalary.setText("面议");
                } else {
                    if ("按时间支付".equals(recruitJobBean.getPaymentMethodName())) {
                        String salary = FormatStr.getMoney(recruitJobBean.getSalaryMin()) + " - " + FormatStr.getMoney(recruitJobBean.getSalaryMax()) + " " + recruitJobBean.getCurrencyTypeName() + "/" + recruitJobBean.getPayentMethodUnitName();
                        jobHolder.mTvSalary.setText(salary);
                    } else {
                        // 从支付方式名称中截取单位
                        String unit = recruitJobBean.getPaymentMethodName().length() > 3 ? recruitJobBean.getPaymentMethodName().substring(1, 3) : recruitJobBean.getPaymentMethodName();
                        String salary = FormatStr.getMoney(recruitJobBean.getSalaryMin())+ " - " + FormatStr.getMoney(recruitJobBean.getSalaryMax()) + " " + recruitJobBean.getCurrencyTypeName() + "/" + unit;
                        jobHolder.mTvSalary.setText(salary);
                    }
                }

                jobHolder.mTvJobBrief.setText(recruitJobBean.getPositionSummary());

                // Same removal rule as the role card: the position captured at bind time is
                // removed, and the redraw rebinds the rest.
                jobHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.get(groupPosition).arrayList.remove(childPosition);
                        notifyDataSetChanged();
                    }
                });

                // In the job holder the edit view is the field named mEdit, not mTvEdit as in the
                // other two holders.
                jobHolder.mEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack!=null){
                            callBack.onClickJob(childPosition,recruitJobBean);
                        }
                    }
                });

            } else if (data.get(groupPosition).arrayList.get(childPosition)instanceof RecruitContextBean) {
                // The content card shows type, theme, state, ownership and synopsis, plus the
                // shared salary text.
                view = View.inflate(parent.getContext(), R.layout.item_recruit_context, null);
                contextHolder = new ContextHolder(view);
                view.setTag(contextHolder);
                final RecruitContextBean recruitContextBean = (RecruitContextBean) data.get(groupPosition).arrayList.get(childPosition);
              // The listeners are attached before the text fields are filled; the order has no
              // effect, since both only run against the same freshly inflated view.
              contextHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (callBack!=null){
                          callBack.oncClickContext(childPosition,recruitContextBean);
                      }
                  }
              });
                contextHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      data.get(groupPosition).arrayList.remove(childPosition);
                      notifyDataSetChanged();
                  }
              });
                contextHolder.mTvContextType.setText(recruitContextBean.getRecruitTypeName());
                contextHolder.mTvTheme.setText(recruitContextBean.getMainTypeName());
                contextHolder.mTvPayType.setText(recruitContextBean.getPaymentMethodName());
                // 薪资
                if ("面议".equals(recruitContextBean.getPaymentMethodName())) {
                    contextHolder.mTvSalary.setText("面议");
                } else {
                    if ("按时间支付".equals(recruitContextBean.getPaymentMethodName())) {
                        String salary = FormatStr.getMoney(recruitContextBean.getSalaryMin()) + " - " + FormatStr.getMoney(recruitContextBean.getSalaryMax()) + " " + recruitContextBean.getCurrencyTypeName() + "/" + recruitContextBean.getPayentMethodUnitName();
                        contextHolder.mTvSalary.setText(salary);
                    } else {
                        // 从支付方式名称中截取单位
                        String unit = recruitContextBean.getPaymentMethodName().length() > 3 ? recruitContextBean.getPaymentMethodName().substring(1, 3) : recruitContextBean.getPaymentMethodName();
                        String salary = FormatStr.getMoney(recruitContextBean.getSalaryMin()) + " - " + FormatStr.getMoney(recruitContextBean.getSalaryMax()) + " " + recruitContextBean.getCurrencyTypeName() + "/" + unit;
                        contextHolder.mTvSalary.setText(salary);
                    }
                }
                contextHolder.mTvPlan.setText(recruitContextBean.getCurrentStateName());
                contextHolder.mTvBelong.setText(recruitContextBean.getOwnershipName());
                contextHolder.mTvOutLine.setText(recruitContextBean.getContentSynopsis());

            }
        }
        // A new view is returned on every call and convertView is never reused, because a recycled
        // row may have been inflated from a different child layout.
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected; the only way to act on a row is through its edit and
        // delete views.
        return false;
    }

    /**
     * Caches the title view of a group row so that recycled group views skip findViewById.
     */
    static class GroupHolder {
        public TextView mTvTitle;

        public GroupHolder(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holds the views of the role card layout; it is created for each role row, because child rows
     * are not recycled.
     */
    static class RoleHolder {
        public TextView mTvName;
        public TextView mTvEdit;
        public TextView mTvDelete;
        public TextView mTvGender;
        public TextView mTvGrading;
        public TextView mTvPayType;
        public TextView mTvSalary;
        public TextView mTvProfile;
        public TextView mTvRequeste;

        public RoleHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvEdit = (TextView) view.findViewById(R.id.tv_edit);
            mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
            mTvGender = (TextView) view.findViewById(R.id.tv_gender);
            mTvGrading = (TextView) view.findViewById(R.id.tv_grading);
            mTvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
            mTvSalary = (TextView) view.findViewById(R.id.tv_salary);
            mTvProfile = (TextView) view.findViewById(R.id.tv_profile);
            mTvRequeste = (TextView) view.findViewById(R.id.tv_requeste);
        }
    }

    /**
     * Holds the views of the job card layout; the ids it shares with the other cards (name, edit,
     * delete, pay type, salary) are looked up in the job layout.
     */
    static class JobHolder {
        public TextView mTvName;
        public TextView mEdit;
        public TextView mTvDelete;
        public TextView mTvPayType;
        public TextView mTvSalary;
        public TextView mTvJobBrief;

        public JobHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mEdit = (TextView) view.findViewById(R.id.tv_edit);
            mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
            mTvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
            mTvSalary = (TextView) view.findViewById(R.id.tv_salary);
            mTvJobBrief = (TextView) view.findViewById(R.id.tv_job_brief);
        }
    }

    /**
     * Holds the views of the content card layout; unlike the role and job holders it has no name
     * view.
     */
    static class ContextHolder {
        public TextView mTvEdit;
        public TextView mTvDelete;
        public TextView mTvContextType;
        public TextView mTvTheme;
        public TextView mTvPayType;
        public TextView mTvSalary;
        public TextView mTvPlan;
        public TextView mTvBelong;
        public TextView mTvOutLine;

        public ContextHolder(View view) {
            mTvEdit = (TextView) view.findViewById(R.id.tv_edit);
            mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
            mTvContextType = (TextView) view.findViewById(R.id.tv_context_type);
            mTvTheme = (TextView) view.findViewById(R.id.tv_theme);
            mTvPayType = (TextView) view.findViewById(R.id.tv_pay_type);
            mTvSalary = (TextView) view.findViewById(R.id.tv_salary);
            mTvPlan = (TextView) view.findViewById(R.id.tv_plan);
            mTvBelong = (TextView) view.findViewById(R.id.tv_belong);
            mTvOutLine = (TextView) view.findViewById(R.id.tv_outline);
        }
    }
}
