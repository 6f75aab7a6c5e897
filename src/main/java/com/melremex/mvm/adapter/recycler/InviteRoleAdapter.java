/*
 * Binds a caller-owned list of BeanInviteListBean into rows showing the project name, a date range
 * and a formatted expected-salary string. Each ViewHolder keeps the index of its last bind. One
 * button opens a confirm dialog whose OK removes that item from the shared list, refreshes all
 * rows and reports delete; the other reports edit at once. The salary text follows the same rules
 * as ApplyRoleAdapter.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanInviteListBean;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.FormatStr;

import java.util.List;

public class InviteRoleAdapter extends RecyclerView.Adapter<InviteRoleAdapter.ViewHolder> {
    private List<BeanInviteListBean> data;
    private OnClickItemEdit mOnClickItemEdit;

    public interface OnClickItemEdit {
        void edit(int position);

        void delete(int position);
    }

    public void setOnClickItemEdit(OnClickItemEdit onClickItemEdit) {
        mOnClickItemEdit = onClickItemEdit;
    }

    public InviteRoleAdapter(List<BeanInviteListBean> list) {
        data = list;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_invite_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanInviteListBean bean = data.get(position);
        holder.setPosition(position);
        holder.mRole.setText(bean.getProjectName());
        // Start "A" and end "B" render as "A ~ B" in the view named mCost.
        holder.mCost.setText(bean.getStartDate() + " ~ " + bean.getEndDate());

        String expectType = bean.getExpectSalaryTypeName();
        String expectShow = expectType;
        // Only the literal "面议" is shown unchanged. Other types become "<min> - <max>
        // <currency>/<unit>", where the unit is getPayMethodUnitName for "按时间" and otherwise the
        // type name without its first character.
        if (!"面议".equals(expectType)) {
            String price = FormatStr.getMoney(bean.getExpectSalaryMin()) + " - " + FormatStr.getMoney(bean.getExpectSalaryMax()) + " " + bean.getCurrencyTypeName();
            if ("按时间".equals(expectType)) {
                expectShow = price + "/" + bean.getPayMethodUnitName();
            } else {
                expectShow = price + "/" + expectType.substring(1);
            }
        }
        // The salary text goes into the view named mRole_function, not mCost.
        holder.mRole_function.setText(expectShow);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mRole;
        private TextView mCost;
        private TextView mRole_function;
        private TextView mOne;
        private TextView mTwo;
        private DialogTip dialogTip;

        /**
         * Updated on each bind; the edit click and the dialog's OK read it at the moment they
         * fire.
         */
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);

            // One confirmation dialog per holder, created on the row's context with a fixed delete
            // prompt.
            if (dialogTip == null) {
                dialogTip = new DialogTip<>(itemView.getContext());
                dialogTip.setContentText("确定要删除该项么？");
            }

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
                    // Removal uses the stored index. notifyDataSetChanged then rebinds every row
                    // so stored indices match the shorter list, and delete reports the index the
                    // item occupied.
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
