/*
 * Binds a list of PersonnelReviewWorkBean.DataBean entries to read-only rows built from
 * item_person_work_list. getView inflates a row only when no recycled view is given and caches its
 * child views in a ViewHolder kept as the view's tag. On every call it rewrites each shown field
 * from the entry at that position, loads the still with Picasso, and hides the year header and
 * checkbox. Tapping the cover opens PicShowActivity, passing that entry's still URL under
 * "pic_url".
 */
package com.melremex.mvm.adapter.server;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.bean.PersonnelReviewWorkBean;

import java.util.List;

/**
 * 人员作品待审核的适配器
 */
public class PersonneWorkReviewAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to give Picasso its context and to start PicShowActivity from a cover
     * tap.
     */
    private Context context;
    /**
     * Kept by reference to the caller's list and must be non-null, since getCount calls size() on
     * it directly.
     */
    private List<PersonnelReviewWorkBean.DataBean> personWorksBeanList;

    public PersonneWorkReviewAdapter(Context context, List<PersonnelReviewWorkBean.DataBean> worksBeanList) {
        this.context = context;
        personWorksBeanList = worksBeanList;
    }

    @Override
    public int getCount() {
        return personWorksBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return personWorksBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and shift whenever entries are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means the ListView has no row to recycle, so the view is inflated and
        // its children are looked up just this once.
        if (convertView == null) {
            // Passing no parent means the row root's layout_ attributes are not applied and the
            // ListView supplies default layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_work_list, null);
            viewHolder = new ViewHolder();
            viewHolder.mLl_head_year = (LinearLayout) convertView.findViewById(R.id.ll_head_year);
            viewHolder.mTv_year = (TextView) convertView.findViewById(R.id.tv_year);
            viewHolder.mRl_cover = (RelativeLayout) convertView.findViewById(R.id.rl_cover);
            viewHolder.mIm_cover = (ImageView) convertView.findViewById(R.id.im_cover);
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
            // Storing the holder as the tag lets recycled rows skip every findViewById call below.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured by the cover click listener below, so a tap opens the still of the entry bound
        // last, not of the row's first entry.
        PersonnelReviewWorkBean.DataBean dataBean = personWorksBeanList.get(position);
        // getCategoryName must be non-null. Only the exact text "演员" shows the portrayed role; any
        // other category shows "-". Both branches set ll_shiyan visible, so this block always
        // resets a recycled row's visibility.
        if (dataBean.getCategoryName().equals("演员")) {
            viewHolder.ll_shiyan.setVisibility(View.VISIBLE);
            viewHolder.mTv_impersonate.setText(dataBean.getPortrayRole());
        } else {
            viewHolder.ll_shiyan.setVisibility(View.VISIBLE);
            viewHolder.mTv_impersonate.setText("-");
        }
        viewHolder.tv_identity.setText(dataBean.getCategoryName());
        // The year header is hidden for every row of this list.
        viewHolder.mLl_head_year.setVisibility(View.GONE);
        // Picasso shows the placeholder until the still loads, and loading into the same ImageView
        // drops the request left over from the row's previous entry.
        Picasso.with(context).load(dataBean.getStillsUrl()).placeholder(R.mipmap.img_placeholder).into(viewHolder.mIm_cover);
        viewHolder.mTv_type.setText(dataBean.getProductionType());

        viewHolder.mTv_name.setText(dataBean.getProductionName());
        viewHolder.mTv_time.setText(dataBean.getShowTime());

        // getDirectorName must be non-null because isEmpty is called on it directly. An empty name
        // shows "-" and the director line stays visible either way.
        if (dataBean.getDirectorName().isEmpty()) {
            viewHolder.mTv_director.setText("-");
            viewHolder.mLl_director.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLl_director.setVisibility(View.VISIBLE);
            viewHolder.mTv_director.setText(dataBean.getDirectorName());
        }
        // The protagonist name follows the same rule as the director: non-null required, "-" when
        // empty.
        if (dataBean.getPrortagonistName().isEmpty()) {
            viewHolder.mTv_starring.setText("-");
            viewHolder.mLl_starring.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLl_starring.setVisibility(View.VISIBLE);
            viewHolder.mTv_starring.setText(dataBean.getPrortagonistName());
        }
        // A new listener is set on each bind and replaces the old one, so a recycled row never
        // opens another entry's image.
        viewHolder.mIm_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PicShowActivity.class);
                i.putExtra("pic_url", dataBean.getStillsUrl());
                context.startActivity(i);
            }
        });
        // Hidden and unchecked on every bind, so no row ever shows a checkbox or carries a checked
        // state into reuse.
        viewHolder.mCx.setVisibility(View.GONE);
        viewHolder.mCx.setChecked(false);

        return convertView;
    }

    /**
     * Holds one row's view references. One instance is created per inflated row and reached
     * through the view tag.
     */
    class ViewHolder {
        private LinearLayout mLl_head_year;
        private TextView mTv_year;
        private TextView tv_identity;
        private RelativeLayout mRl_cover;
        private ImageView mIm_cover;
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
        private LinearLayout ll_shiyan;
    }
}
