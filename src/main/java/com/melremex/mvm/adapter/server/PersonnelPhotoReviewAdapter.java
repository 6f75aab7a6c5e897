/*
 * Shows each PersonnelReviewPhotoBean.DataBean as one rounded thumbnail from item_personal_photo.
 * Picasso loads each thumbnail with a placeholder, and a single-field holder kept in the view tag
 * avoids repeated lookups. Tapping a thumbnail opens PicShowActivity with that photo's URL under
 * "pic_url".
 */
package com.melremex.mvm.adapter.server;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.bean.PersonnelReviewPhotoBean;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

/**
 * 人员相册的待审核的适配器
 */
public class PersonnelPhotoReviewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and must be non-null, since getCount calls size() on it.
     */
    private List<PersonnelReviewPhotoBean.DataBean> photoList;

    public PersonnelPhotoReviewAdapter(Context context, List<PersonnelReviewPhotoBean.DataBean> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object getItem(int position) {
        return photoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PersonalViewHolder personalViewHolder;
        if(convertView == null) {
            // Inflated without a parent only when no recycled view is offered. The holder is then
            // stored as the tag for reuse.
            convertView = View.inflate(context, R.layout.item_personal_photo, null);
            personalViewHolder = new PersonalViewHolder();
            personalViewHolder.mIvPhoto = (RoundedImageView) convertView.findViewById(R.id.iv_photo);
            convertView.setTag(personalViewHolder);
        } else {
            personalViewHolder = (PersonalViewHolder) convertView.getTag();
        }
        // Loading into a reused ImageView drops any earlier request still pending for that view,
        // so the recycled thumbnail shows this position's photo.
        Picasso.with(context).load(photoList.get(position).getPhotoUrl()).placeholder(R.mipmap.img_placeholder).into(personalViewHolder.mIvPhoto);
        // The URL is looked up from photoList when tapped, not when bound. A tap therefore opens
        // whatever entry sits at that position at click time.
        personalViewHolder.mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PicShowActivity.class);
                i.putExtra("pic_url", photoList.get(position).getPhotoUrl());
                context.startActivity(i);
            }
        });
        return convertView;
    }

    class PersonalViewHolder {
        private RoundedImageView mIvPhoto;
    }
}
