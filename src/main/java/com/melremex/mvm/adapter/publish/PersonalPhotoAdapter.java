/*
 * Shows photo thumbnails with an optional selection mode. The select flag, changed through
 * setSelect, decides whether each cell's checkbox is visible and whether it mirrors the photo
 * bean's checked state. Leaving selection mode clears every bean's checked flag before the
 * refresh.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.List;

public class PersonalPhotoAdapter extends BaseAdapter {
    private Context context;
    private List<PublicPersonBasicBean.PhotoList> photoList;
    /**
     * Starts false, so checkboxes stay hidden until setSelect(true) is called.
     */
    private boolean select;
    public PersonalPhotoAdapter(Context context, List<PublicPersonBasicBean.PhotoList> photoList) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalViewHolder personalViewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_personal_photo, null);
            personalViewHolder = new PersonalViewHolder();
            personalViewHolder.mIvPhoto = (RoundedImageView) convertView.findViewById(R.id.iv_photo);
            personalViewHolder.mRbSelect = (CheckBox) convertView.findViewById(R.id.rb_select);
            personalViewHolder.mIvExist = (ImageView) convertView.findViewById(R.id.iv_exist);
            convertView.setTag(personalViewHolder);
        } else {
            personalViewHolder = (PersonalViewHolder) convertView.getTag();
        }
        // Picasso shows the placeholder until the image arrives; loading into a recycled ImageView
        // replaces any earlier request for that view.
        Picasso.with(context).load(photoList.get(position).getPhotoUrl()).placeholder(R.mipmap.img_placeholder).into(personalViewHolder.mIvPhoto);
        boolean checked = photoList.get(position).isChecked();
        // Outside selection mode the checkbox is only hidden, not reset; its checked value is set
        // again the next time it is bound in selection mode.
        if(select){
            personalViewHolder.mRbSelect.setVisibility(View.VISIBLE);
            personalViewHolder.mRbSelect.setChecked(checked);
        }else {
            personalViewHolder.mRbSelect.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setSelect(boolean select){
        this.select = select;
        // Flags are cleared only when leaving, so selection mode always starts with nothing
        // checked, while turning it on keeps any existing flags.
        if(!select){
            for (PublicPersonBasicBean.PhotoList photoBean:
                 photoList) {
                photoBean.setChecked(false);
            }
        }
        // Refreshes in both cases so checkbox visibility follows the new flag.
        notifyDataSetChanged();
    }
    class PersonalViewHolder {
        private RoundedImageView mIvPhoto;
        private CheckBox mRbSelect;
        private ImageView mIvExist;
    }
}
