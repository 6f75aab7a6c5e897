/*
 * Lists the people offered for association, one row per entry, showing the name and the production
 * names joined into one line. Each row's confirm view sends the tapped entry's name and id back to
 * the hosting AssociatePersonActivity under result code 11, then closes it. The row's ViewHolder
 * keeps the position last bound into it. getView refreshes that position on every call, so a
 * recycled row reports the item it currently shows.
 */
package com.melremex.mvm.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.publishpersonaldetails.AssociatePersonActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.PublicPersonalInforActivity;
import com.melremex.mvm.bean.AssociatePersonBean;
import com.melremex.mvm.utils.UtilTool;

import java.util.List;

/**
 *  关联人物
 */
public class AdapterAssociatePerson extends BaseAdapter {

    /**
     * The concrete activity type is needed because the click handler sets its result and finishes
     * it.
     */
    private final AssociatePersonActivity context;
    private final List<AssociatePersonBean.DataBean.PageListBean> dataBeanList;


    public AdapterAssociatePerson(AssociatePersonActivity context, List<AssociatePersonBean.DataBean.PageListBean> dataBeanList) {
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
        // The id is the position itself, so it does not follow an item if the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_associate_person, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This must run on every bind. The click listener is created once per inflated view and
        // reads this field, so without it a tap would return whichever item the row first
        // displayed.
        viewHolder.setPosition(position);

        AssociatePersonBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);
        viewHolder.mTv_name.setText(pageListBean.getName());

        // Joins the production names with "、" only between entries: A, B, C gives "A、B、C", a
        // single name gives it unchanged, and an empty list leaves the text empty.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < pageListBean.getProductionList().size(); i++) {
            stringBuilder.append(pageListBean.getProductionList().get(i).getProductionName());

            if (i < pageListBean.getProductionList().size() - 1) {
                stringBuilder.append("、");
            }
        }

        viewHolder.mTv_time.setText(stringBuilder.toString());


        return convertView;

    }


    class ViewHolder {
        private int position;
        private LinearLayout mRl_item;
        private TextView mTv_name;
        private TextView mTv_time;
        private TextView mSure;

        public ViewHolder(View convertView) {
            mRl_item = (LinearLayout) convertView.findViewById(R.id.rl_item);
            mTv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mSure = (TextView) convertView.findViewById(R.id.sure);

            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PublicPersonalInforActivity.class);
                    intent.putExtra("name", dataBeanList.get(position).getName());
                    // The id is turned into a String by appending it to an empty string, so the
                    // extra is stored as text rather than as a number.
                    intent.putExtra("personid", dataBeanList.get(position).getPersonnelId() + "");
                    context.setResult(11, intent);
                    UtilTool.hideKeyboard(context, mTv_name);
                    context.finish();
                }
            });


        }


        public void setPosition(int position) {
            this.position = position;
        }


    }

}
