/*
 * Binds a caller-owned list of BeanApplyListBean into rows that show the person name, recruit
 * name, a formatted expected-salary string and the payment method name. Each ViewHolder records
 * the index it was last bound to, and its two buttons use that index. One button opens a confirm
 * dialog whose OK removes the item from the shared list, refreshes every row and then reports
 * delete. The other button reports edit straight away. The list is held by reference, so deletions
 * here change the caller's list too.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanApplyListBean;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.FormatStr;

import java.util.List;

public class ApplyRoleAdapter extends RecyclerView.Adapter<ApplyRoleAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in; the delete path removes from it directly.
     */
    private List<BeanApplyListBean> data;
    private OnClickItemEdit mOnClickItemEdit;

    public interface OnClickItemEdit {
        void edit(int position);

        void delete(int position);
    }

    public void setOnClickItemEdit(OnClickItemEdit onClickItemEdit) {
        mOnClickItemEdit = onClickItemEdit;
    }

    public ApplyRoleAdapter(List<BeanApplyListBean> list) {
        data = list;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_apply_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanApplyListBean bean = data.get(position);
        holder.setPosition(position);
        holder.mPerson.setText(bean.getPersonnelName());
        holder.mRole.setText(bean.getRecruitName());
        String expectType = bean.getExpectSalaryTypeName();
        String expectShow = expectType;
        // Only the literal "面议" is shown unchanged. Every other type gets a range built as "<min>
        // - <max> <currency>", with min and max each passed through FormatStr.getMoney.
        if (!"面议".equals(expectType)) {
            String price = FormatStr.getMoney(bean.getExpectSalaryMin()) + " - " + FormatStr.getMoney(bean.getExpectSalaryMax()) + " " + bean.getCurrencyTypeName();
            // The "按时间" type takes its unit from getPayMethodUnitName. Every other priced type
            // uses its own name minus the first character, so a two-character name "AB" yields
            // "<price>/B".
            if ("按时间".equals(expectType)) {
                expectShow = price + "/" + bean.getPayMethodUnitName();
            } else {
                expectShow = price + "/" + expectType.substring(1);
            }
        }
        holder.mCost.setText(expectShow);
        holder.mRole_function.setText(bean.getPaymentMethodName());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mPerson;
        private TextView mRole;
        private TextView mCost;
        private TextView mRole_function;
        private TextView mOne;
        private TextView mTwo;
        private DialogTip dialogTip;

        /**
         * Index from the latest onBindViewHolder; the edit click and the dialog handlers read it
         * when they fire, not when they are created.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);

            // Each holder builds its own confirmation dialog on the row's context, with a fixed
            // delete prompt.
            if (dialogTip == null) {
                dialogTip = new DialogTip<>(itemView.getContext());
                dialogTip.setContentText("确定要删除该项么？");
            }

            mPerson = itemView.findViewById(R.id.person);
            mRole = itemView.findViewById(R.id.role);
            mCost = itemView.findViewById(R.id.cost);
            mRole_function = itemView.findViewById(R.id.role_function);
            mOne = itemView.findViewById(R.id.one);
            mTwo = itemView.findViewById(R.id.two);


            mOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogTip.show();
                }
            });

            mTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickItemEdit != null) {
                        mOnClickItemEdit.edit(position);
                    }
                }
            });

            dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                @Override
                public void onCancel(DialogTip dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onSure(DialogTip dialog) {
                    dialog.dismiss();
                    // Removes by the stored index, then notifyDataSetChanged rebinds all rows so
                    // every holder's stored index matches the shortened list. The listener
                    // receives the index the removed item had.
                    data.remove(position);
                    notifyDataSetChanged();
                    if (mOnClickItemEdit != null) {
                        mOnClickItemEdit.delete(position);
                    }
                }
            });

        }
    }
}
