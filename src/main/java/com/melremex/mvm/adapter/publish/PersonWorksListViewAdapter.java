/*
 * Shows a person's works under year headers. Each row has a Picasso-loaded cover, the role, and
 * the director and lead names. The adapter also supports a select mode. While select mode is on,
 * tapping a row flips its checked flag and adds it to or removes it from a shared selection list.
 * The tap also updates an external select-all TextView and the isSelectAll flag. setSelect(false)
 * unchecks every work in the selection list. Outside edit mode only the first two works are shown.
 * Both lists are held by reference, so the caller sees every change.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.util.List;

public class PersonWorksListViewAdapter extends BaseAdapter {
    /**
     * Year headers compare each work only with the one before it, so works from the same year must
     * be adjacent to share one header.
     */
    private List<PublicPersonBasicBean.ProductionList> personWorksBeanList;
    private Context context;
    private boolean isEdit;
    /**
     * Turns select mode on or off. It shows the checkboxes and lets row taps toggle selection. It
     * is changed through setSelect.
     */
    private boolean select;
    /**
     * Only the six-argument constructor sets this list, mTv_select and isSelectAll. The click
     * handler and setSelect(false) read them.
     */
    private List<PublicPersonBasicBean.ProductionList> selectPersonWorksBeanList;
    private TextView mTv_select;
    private boolean isSelectAll;

    class ViewHolder {
        private LinearLayout mLl_head_year;
        private TextView mTv_year;
        private RelativeLayout mRl_cover;
        private RoundedPhotoView mIm_cover;
        private TextView mTv_name;
        private TextView mTv_time;
        private TextView mTv_impersonate;
        private TextView mTv_director;
        private TextView mTv_starring;
        private CheckBox mCx;
        private TextView mTv_type;
        private TextView mTv_shiyan;
        private LinearLayout mLl_director;
        private LinearLayout mLl_starring;
        private LinearLayout mRl_item;
        private TextView tv_identity;
        private LinearLayout ll_shiyan;


        /**
         * getView calls this on every bind so that the captured position matches the row now
         * shown. Taps do nothing unless select mode is on.
         */
        public void setPosition(final int position) {
            mRl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PublicPersonBasicBean.ProductionList productionListbean = personWorksBeanList.get(position);
                    if (select) {
                        boolean isSelect = true;
                        Log.e("onItemClick2", "onItemClick: " + position + select);
                        // The flag is read before it is flipped. So false means this tap checks
                        // the work, and true means it unchecks it.
                        boolean isSelectc = productionListbean.isChecked();
                        productionListbean.setChecked(!isSelectc);
                        if (!isSelectc) {
                            selectPersonWorksBeanList.add(productionListbean);
                            isSelectAll = true;
                            // After a work is checked, this scans all works and stops at the first
                            // unchecked one. If every work is checked, the label switches to its
                            // cancel-all text.
                            for (int i = 0; i < personWorksBeanList.size(); i++) {
                                if (!personWorksBeanList.get(i).isChecked()) {
                                    isSelect = false;
                                    break;
                                }
                            }
                            if (isSelect) {
                                mTv_select.setText("取消全选");

                            }
                        } else {
                            selectPersonWorksBeanList.remove(productionListbean);//除去元素
                            isSelectAll = false;
                            mTv_select.setText("全选");
                        }
                        // Redraws so the checkboxes show the new flags.
                        notifyDataSetChanged();
                        // This size comparison sets the final label and flag, overriding anything
                        // set above. For example, 3 works with 3 selected give the cancel-all text
                        // and isSelectAll true. 3 works with 2 selected give the select-all text
                        // and isSelectAll false.
                        if (selectPersonWorksBeanList.size() == personWorksBeanList.size()) {
                            mTv_select.setText("取消全选");
                            isSelectAll = true;
                        } else {
                            mTv_select.setText("全选");
                            isSelectAll = false;
                        }
                    }
                }
            });

        }

    }

    /**
     * Leaves the selection list, the label view and isSelectAll unset.
     */
    public PersonWorksListViewAdapter(Context context, List<PublicPersonBasicBean.ProductionList> personWorksBeanList, boolean isEdit) {
        this.context = context;
        this.personWorksBeanList = personWorksBeanList;
        this.isEdit = isEdit;
    }

    public PersonWorksListViewAdapter(Context context, List<PublicPersonBasicBean.ProductionList> personWorksBeanList, boolean isEdit,
                                      TextView tv, List<PublicPersonBasicBean.ProductionList> selectPersonWorksBeanList, boolean isSelectAll) {
        this.context = context;
        this.personWorksBeanList = personWorksBeanList;
        this.isEdit = isEdit;
        this.mTv_select = tv;
        this.selectPersonWorksBeanList = selectPersonWorksBeanList;
        this.isSelectAll = isSelectAll;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Turning select mode off clears the checked flag on each work in the selection list, but
     * leaves the list's entries in place. The redraw then hides every checkbox.
     */
    public void setSelect(boolean select) {
        this.select = select;
        if (!select) {
            for (PublicPersonBasicBean.ProductionList list : selectPersonWorksBeanList) {
                list.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the same cap as getCount in the other adapters. For example, 4 works with edit off give
     * 2.
     */
    public int getCount() {
        if (isEdit) {
            return personWorksBeanList.size();
        } else {
            if (personWorksBeanList.size() <= 2) {
                return personWorksBeanList.size();
            } else {
                return 2;
            }

        }
    }

    public Object getItem(int position) {
        return personWorksBeanList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout parameters on the row layout's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_work_list, null);
            viewHolder = new ViewHolder();
            viewHolder.mLl_head_year = (LinearLayout) convertView.findViewById(R.id.ll_head_year);
            viewHolder.mTv_year = (TextView) convertView.findViewById(R.id.tv_year);
            viewHolder.mRl_cover = (RelativeLayout) convertView.findViewById(R.id.rl_cover);
            viewHolder.mIm_cover = (RoundedPhotoView) convertView.findViewById(R.id.im_cover);
            viewHolder.mTv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.mTv_impersonate = (TextView) convertView.findViewById(R.id.tv_impersonate);
            viewHolder.mTv_director = (TextView) convertView.findViewById(R.id.tv_director);
            viewHolder.mTv_starring = (TextView) convertView.findViewById(R.id.tv_starring);
            viewHolder.mCx = (CheckBox) convertView.findViewById(R.id.cx);
            viewHolder.mTv_type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.mTv_shiyan = (TextView) convertView.findViewById(R.id.tv_shiyan);
            viewHolder.mLl_director = (LinearLayout) convertView.findViewById(R.id.ll_director);
            viewHolder.mLl_starring = (LinearLayout) convertView.findViewById(R.id.ll_starring);
            viewHolder.mRl_item = (LinearLayout) convertView.findViewById(R.id.rl_item);
            viewHolder.tv_identity = (TextView) convertView.findViewById(R.id.tv_identity);
            viewHolder.ll_shiyan = (LinearLayout) convertView.findViewById(R.id.ll_shiyan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PublicPersonBasicBean.ProductionList personWorksBean = personWorksBeanList.get(position);


        // Only works whose category name equals the actor literal show their portrayed role. All
        // others show "-". The role row stays visible in both branches. equals is called on
        // getCategoryIdName, so that value must be non-null.
        if (personWorksBean.getCategoryIdName().equals("演员")) {
            viewHolder.ll_shiyan.setVisibility(View.VISIBLE);
            viewHolder.mTv_impersonate.setText(personWorksBean.getPortrayRole());
        }else {
            viewHolder.ll_shiyan.setVisibility(View.VISIBLE);
            viewHolder.mTv_impersonate.setText("-");
        }
        viewHolder.tv_identity.setText(personWorksBean.getCategoryIdName());



        // The first row always shows the year header. Each later row shows it only when the first
        // four characters of its show time differ from those of the row above.
        if (position == 0) {
            viewHolder.mLl_head_year.setVisibility(View.VISIBLE);
            // This text is replaced below by the year plus count, which is set for every row.
            viewHolder.mTv_year.setText(personWorksBean.getShowTime().substring(0, 4));
        } else {
            if (personWorksBean.getShowTime().substring(0, 4)
                    .equals(personWorksBeanList.get(position - 1).getShowTime().substring(0, 4))) {
                viewHolder.mLl_head_year.setVisibility(View.GONE);
            } else {
                viewHolder.mLl_head_year.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.setPosition(position);
        // Shows the four-character year prefix, then 年, then getNum in parentheses. A show time
        // shorter than four characters throws StringIndexOutOfBoundsException.
        viewHolder.mTv_year.setText(personWorksBean.getShowTime().substring(0, 4) + "年(" + personWorksBean.getNum() + ")");

        // Picasso shows the placeholder until the still loads. Loading into a recycled view
        // replaces that view's earlier request.
        Picasso.with(context).load(personWorksBean.getStillsUrl())
                .placeholder(R.mipmap.img_placeholder)
                .into(viewHolder.mIm_cover);
        viewHolder.mTv_type.setText(personWorksBean.getProductionTypeName());

        viewHolder.mTv_name.setText(personWorksBean.getProductionName());

        viewHolder.mTv_time.setText(personWorksBean.getShowTime());
        // An empty director or lead name shows "-". isEmpty requires both strings to be non-null.
        if (personWorksBean.getDirectorName().isEmpty()) {
            viewHolder.mTv_director.setText("-");
            viewHolder.mLl_director.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLl_director.setVisibility(View.VISIBLE);
            viewHolder.mTv_director.setText(personWorksBean.getDirectorName());


        }

        if (personWorksBean.getPrortagonistName().isEmpty()) {
            viewHolder.mTv_starring.setText("-");
            viewHolder.mLl_starring.setVisibility(View.VISIBLE);

        } else {
            viewHolder.mLl_starring.setVisibility(View.VISIBLE);
            viewHolder.mTv_starring.setText(personWorksBean.getPrortagonistName());


        }
        // The checkbox is visible only in select mode. Outside it the checkbox is also reset to
        // unchecked, so recycled rows carry no stale tick.
        boolean isSelectc = personWorksBean.isChecked();
        if (select) {
            viewHolder.mCx.setVisibility(View.VISIBLE);
            viewHolder.mCx.setChecked(isSelectc);
        } else {
            viewHolder.mCx.setVisibility(View.GONE);
            viewHolder.mCx.setChecked(false);
        }

        return convertView;
    }

    /**
     * Swaps the works list reference and redraws. The selection list is not changed.
     */
    public void setList(List<PublicPersonBasicBean.ProductionList> personWorksBeanList) {
        this.personWorksBeanList = personWorksBeanList;
        notifyDataSetChanged();
    }

}
