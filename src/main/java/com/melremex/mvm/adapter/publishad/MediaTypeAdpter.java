/*
 * Feeds an expandable grid. Each group shows its type name with an up or down arrow for its
 * expanded state, and each child shows an option name styled by its selected flag. Counts and text
 * come straight from the group list, and both view kinds reuse a recycled view through a holder
 * stored in its tag.
 */
package com.melremex.mvm.adapter.publishad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.adposition.MediaTypeListActivity;
import com.melremex.mvm.bean.AdAllTypeBean;
import com.melremex.mvm.widget.ExpandableGridView.ExpandableGridAdapter;

import java.util.List;

public class MediaTypeAdpter extends ExpandableGridAdapter {

    private MediaTypeListActivity context;
    private List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX> groupList;
    /**
     * Overwritten on every group view call, so it only refers to the view most recently returned.
     */
    private GroupViewHolder groupViewHolder;

    //构造器
    public MediaTypeAdpter(MediaTypeListActivity context, List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX> groupList) {
        this.context = context;
        this.groupList = groupList;
    }

    @Override
    public int getGridGroupCount() {
        return groupList.size();
    }

    @Override
    public int getGridChildCount(int gridGroupPosition) {
        // The child count is the size of the group's own option list, so a group with an empty
        // list shows no cells.
        return groupList.get(gridGroupPosition).getList().size();
    }

    @Override
    public View getGridGroupView(int gridGroupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view gets a holder stored in its tag, and a recycled view reuses that holder
        // instead of looking up its children again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_media_type_group_data, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.mTv_title.setText(groupList.get(gridGroupPosition).getTypeName());
        // Collapsed groups show the down arrow and expanded ones the up arrow. Both branches set
        // it because recycled views keep the last arrow.
        if (!isExpanded) {
            groupViewHolder.mJiantou.setBackground(context.getResources().getDrawable(R.mipmap.down_key_grey));
        } else {
            groupViewHolder.mJiantou.setBackground(context.getResources().getDrawable(R.mipmap.up_key_grey));

        }
        return convertView;
    }


    @Override
    public View getGridChildView(int gridGroupPosition, int gridChildPosition, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_media_type_child_data, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.text.setText(groupList.get(gridGroupPosition).getList().get(gridChildPosition).getParaName());
        // Selected options get white text on a red border, and others get grey text on a white
        // border. Both branches are needed so a recycled cell never keeps another option's style.
        if (groupList.get(gridGroupPosition).getList().get(gridChildPosition).isSelect()) {
            childViewHolder.text.setTextColor(context.getResources().getColor(R.color.white));
            childViewHolder.text.setBackground(context.getResources().getDrawable(R.drawable.border_solid_red_red_big));
        } else {
            childViewHolder.text.setTextColor(context.getResources().getColor(R.color.text_grey));
            childViewHolder.text.setBackground(context.getResources().getDrawable(R.drawable.border_solid_white_grey_big));
        }
        return convertView;
    }

    @Override
    public int getNumColumns(int gridGroupPosition) {
        // Every group lays its children out in four columns.
        return 4;
    }

    class GroupViewHolder {

        private TextView mTv_title;
        private ImageView mJiantou;

        public GroupViewHolder(View convertView) {
            mTv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mJiantou = (ImageView) convertView.findViewById(R.id.jiantou);
        }
    }

    class ChildViewHolder {

        private TextView text;

        public ChildViewHolder(View convertView) {
            text = (TextView) convertView.findViewById(R.id.text);
        }
    }
}
