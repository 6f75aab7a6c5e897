/*
 * Lists works that can be associated, binding each row's title, director, lead, show time, cover
 * still, author and synopsis from the page bean. A flag fixed at construction chooses which of two
 * blocks every row shows. Tapping a row's confirm view puts the whole bean into the result intent
 * under "pageList" and sets result code 5 on the hosting AssociateWorksActivity. It then hides the
 * keyboard and finishes that activity. Each ViewHolder carries the position last bound to it, so
 * its single click listener targets the right item after recycling.
 */
package com.melremex.mvm.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.publishpersonaldetails.AssociateWorksActivity;
import com.melremex.mvm.bean.AssociateWorkBean;
import com.melremex.mvm.utils.UtilTool;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.io.Serializable;
import java.util.List;

/**
 *  关联作品
 */
public class AdapterAssociateWork extends BaseAdapter {

    /**
     * Held so the click handler can set the result on this activity and finish it.
     */
    private AssociateWorksActivity context;
    private List<AssociateWorkBean.DataBean.PageListBean> dataBeanList;
    /**
     * Fixed for the adapter's life. True shows the director and starring block and hides the
     * author and synopsis block; false does the reverse.
     */
    private boolean isContent;

    public AdapterAssociateWork(AssociateWorksActivity context, List<AssociateWorkBean.DataBean.PageListBean> dataBeanList, boolean isContent) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.isContent=isContent;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_associate_work, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set both blocks explicitly, so the outcome does not depend on the
        // visibility written in the inflated layout.
        if(isContent){
            viewHolder.mLl_content.setVisibility(View.GONE);
            viewHolder.mLl_actor.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mLl_content.setVisibility(View.VISIBLE);
            viewHolder.mLl_actor.setVisibility(View.GONE);
        }

        // This must be set before any tap. The confirm listener reads this field, and a recycled
        // holder would otherwise return the item it was created for.
        viewHolder.setPosition(position);


        AssociateWorkBean.DataBean.PageListBean pageListBean = dataBeanList.get(position);
        viewHolder.mTv_name.setText(pageListBean.getProductionName());
        viewHolder.mTv_director.setText(pageListBean.getDirectorName());
        viewHolder.mTv_starring.setText(pageListBean.getPrortagonistName());
        viewHolder.mTv_time.setText(pageListBean.getShowTime());
        // Picasso shows the placeholder until the still loads and drops an earlier pending load
        // into the same view, so a recycled row does not end up with the previous item's cover.
        Picasso.with(context).load(pageListBean.getStillsUrl()).placeholder(R.mipmap.img_placeholder).into(viewHolder.mIm_cover);
        viewHolder.mTv_author.setText(pageListBean.getAuthor());
        viewHolder.mTv_content.setText(pageListBean.getSynopsis());
        return convertView;

    }


    class ViewHolder {
        private int position;
        private LinearLayout mRl_item;
        private RelativeLayout mRl_cover;
        private RoundedPhotoView mIm_cover;
        private TextView mTv_name;
        private LinearLayout mLl_actor;
        private LinearLayout mLl_director;
        private TextView mTv_director;
        private LinearLayout mLl_starring;
        private TextView mTv_starring;
        private TextView mTv_time;
        private LinearLayout mLl_content;
        private TextView mTv_author;
        private TextView mTv_content;
        private TextView mSure;

        public ViewHolder(View convertView) {
            mRl_item = (LinearLayout) convertView.findViewById(R.id.rl_item);
            mRl_cover = (RelativeLayout) convertView.findViewById(R.id.rl_cover);
            mIm_cover = (RoundedPhotoView) convertView.findViewById(R.id.im_cover);
            mTv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mLl_actor = (LinearLayout) convertView.findViewById(R.id.ll_actor);
            mLl_director = (LinearLayout) convertView.findViewById(R.id.ll_director);
            mTv_director = (TextView) convertView.findViewById(R.id.tv_director);
            mLl_starring = (LinearLayout) convertView.findViewById(R.id.ll_starring);
            mTv_starring = (TextView) convertView.findViewById(R.id.tv_starring);
            mTv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mLl_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            mTv_author = (TextView) convertView.findViewById(R.id.tv_author);
            mTv_content = (TextView) convertView.findViewById(R.id.tv_content);
            mSure = (TextView) convertView.findViewById(R.id.sure);

            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The bean goes into the intent in its Serializable form, so the receiving
                    // side gets a serialized copy rather than this list's instance.
                    intent.putExtra("pageList", (Serializable) dataBeanList.get(position));
                    context.setResult(5, intent);
                    // The keyboard is hidden through a view of this row before finishing, so it
                    // does not stay open after the activity closes.
                    UtilTool.hideKeyboard( context, mTv_name);
                    context.finish();
                }
            });


        }


        public void setPosition(int position) {
            this.position = position;
        }


    }

}
