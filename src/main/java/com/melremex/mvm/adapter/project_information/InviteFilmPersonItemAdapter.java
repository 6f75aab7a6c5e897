/*
 * Shows selectable person rows with a photo, a name, a production count, the production names and
 * a checkbox. Whether a row is selected is stored on its bean, not on the checkbox. A checkbox
 * click flips the bean's flag and refreshes the list, and each bind sets the checkbox from the
 * bean, so recycled rows show the right state. The holder's views are looked up once when a row is
 * inflated.
 */
package com.melremex.mvm.adapter.project_information;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.InviteFilmPersonBean;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.util.List;

public class InviteFilmPersonItemAdapter extends BaseAdapter {
    private Context context;
    private List<InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean.PersonnelVOListBean> personnelVOList;

    public InviteFilmPersonItemAdapter(Context context, List<InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean.PersonnelVOListBean> personnelVOList) {
        this.context = context;
        this.personnelVOList = personnelVOList;
    }


    @Override
    public int getCount() {
        return personnelVOList.size();
    }

    @Override
    public Object getItem(int i) {
        return personnelVOList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invite_film_person, null);
            viewHolder = new ViewHolder();
            viewHolder.mIv_picture = (RoundedPhotoView) convertView.findViewById(R.id.iv_picture);
            viewHolder.mTv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.mLl_note = (LinearLayout) convertView.findViewById(R.id.ll_note);
            viewHolder.mTv_note = (TextView) convertView.findViewById(R.id.tv_note);
            viewHolder.mTv_work = (TextView) convertView.findViewById(R.id.tv_work);
            viewHolder.mTv_workmnu = (TextView) convertView.findViewById(R.id.tv_workmnu);
            viewHolder.mCx = (CheckBox) convertView.findViewById(R.id.cx);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setPosition(i);
        final InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean.PersonnelVOListBean personnelVOListBean = personnelVOList.get(i);
        // An empty picture URL loads the placeholder directly; otherwise the URL is loaded with
        // the placeholder drawable shown until it arrives.
        if (!TextUtils.isEmpty(personnelVOListBean.getPictureUrl())) {
            Picasso.with(context)
                    .load(personnelVOListBean.getPictureUrl())
                    .placeholder(R.drawable.img_placeholder)
                    .into(viewHolder.mIv_picture);
        } else {
            Picasso.with(context).load(R.mipmap.img_placeholder).into(viewHolder.mIv_picture);
        }
        viewHolder.mTv_name.setText(personnelVOListBean.getName());
        // The production count is a string and is shown with a fixed suffix.
        viewHolder.mTv_workmnu.setText(personnelVOListBean.getProductionSum() + "部作品");
        // A count of "0" shows "-"; otherwise every production name is followed by a space, so
        // names "A" and "B" give "A B ".
        if (personnelVOListBean.getProductionSum().equals("0")) {
            viewHolder.mTv_work.setText("-");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < personnelVOListBean.getProduction().size(); j++) {
                sb.append(personnelVOListBean.getProduction().get(j).getProductionName() + " ");
            }
            viewHolder.mTv_work.setText(sb.toString());
        }
        // Needed on every bind, because a recycled checkbox still shows the state of the row it
        // showed before.
        viewHolder.mCx.setChecked(personnelVOListBean.isSelect());
        // Replaced on every bind so that it captures this row's bean; it flips the bean's flag
        // instead of reading the checkbox, and the refresh then sets the checkbox from the bean.
        viewHolder.mCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personnelVOListBean.setSelect(!personnelVOListBean.isSelect());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        int position;
        private RoundedPhotoView mIv_picture;
        private TextView mTv_name;
        private LinearLayout mLl_note;
        private TextView mTv_note;
        private TextView mTv_work;
        private TextView mTv_workmnu;
        private CheckBox mCx;

        public void setPosition(int position) {
            this.position = position;

        }
    }
}
