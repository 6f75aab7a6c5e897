/*
 * Builds one row per media format group, each with a title and a four-column grid of options, and
 * keeps a shared selection list in sync as options are tapped. A row's title view carries the
 * group's id as its tag. Binding and clicks use that tag to find or create the matching group
 * entry in selectList, whose first inner list holds the chosen options. Ids passed in listString
 * preselect options the first time they are bound and are then removed, and later binds restore
 * selection from selectList. Both lists come from the caller and are changed in place, so the
 * caller reads the result through getSelectList.
 */
package com.melremex.mvm.adapter.publishad;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.AdAllTypeBean;
import com.melremex.mvm.widget.RecyclerViewInScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体支持形式的适配器
 */
public class AdvertisingSupportForm extends RecyclerView.Adapter<AdvertisingSupportForm.ViewHolder> {


    private Context context;
    private List<AdAllTypeBean.DataBean.MediaFormatBean> adSupportFormList; //媒体的支持形式数据集合
    /**
     * Ids of options to preselect. Each id is removed once it has matched, so it preselects only
     * the first option it meets.
     */
    private List<String> listString;
    private List<AdAllTypeBean.DataBean.MediaFormatBean> selectList;//媒体支持形式被选中的数据集合

    /**
     * Returns the same list object the caller passed in, not a copy.
     */
    public List<AdAllTypeBean.DataBean.MediaFormatBean> getSelectList() {
        Log.e("test", selectList.toString());
        return selectList;
    }

    public AdvertisingSupportForm(Context context, List<AdAllTypeBean.DataBean.MediaFormatBean> adSupportFormList, List<AdAllTypeBean.DataBean.MediaFormatBean> list, List<String> str) {
        this.context = context;
        this.adSupportFormList = adSupportFormList;
        selectList = list;
        listString = str;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_as_support_form, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(adSupportFormList.get(position));
    }

    @Override
    public int getItemCount() {

        return adSupportFormList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTitle;
        private RecyclerViewInScrollView gridViewInScrollView;
        /**
         * Grid rows for the group currently bound. The list is cleared and refilled on each
         * setData, so it belongs to one group at a time.
         */
        private List<GridItemAdapter.DataBean> adSupportFormList = new ArrayList<>();
        /**
         * Options selected by taps in this holder; entries are only added and removed here.
         */
        private List<GridItemAdapter.DataBean> selectFormList = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            gridViewInScrollView = (RecyclerViewInScrollView) itemView.findViewById(R.id.gridview);
        }

        public void setData(AdAllTypeBean.DataBean.MediaFormatBean mediaFormatBean) {

            mTvTitle.setText(mediaFormatBean.getParaName());
            // The tag is the group id that addToSelectList and the deselect branch match against
            // selectList, so it must be set before the loops below.
            mTvTitle.setTag(mediaFormatBean.getParaId());
            adSupportFormList.clear();
            // Only the first inner list of the group is read, so the group must have at least one.
            List<AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX> list = mediaFormatBean.getList().get(0).getList();
            for (AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX bean : list) {
                GridItemAdapter.DataBean dataBean = new GridItemAdapter.DataBean();
                dataBean.setText(bean.getParaName());
                dataBean.setT(bean);
                // Preselect items whose ids were passed in; each id is consumed once and the
                // item joins selectList as a tap would add it
                for(String parentId:listString){
                    if(bean.getParaId().equals(parentId)){
                        dataBean.setSelected(true);
                        addToSelectList(bean);
                        // Breaking right after the removal stops iterating over the list that was
                        // just changed.
                        listString.remove(parentId);
                        break;
                    }
                }
                // Items already held in selectList stay selected when the row is bound again
                if (!dataBean.isSelected()) {
                    for (AdAllTypeBean.DataBean.MediaFormatBean selected : selectList) {
                        if (mediaFormatBean.getParaId().equals(selected.getParaId())) {
                            for (AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX item : selected.getList().get(0).getList()) {
                                if (bean.getParaId().equals(item.getParaId())) {
                                    dataBean.setSelected(true);
                                }
                            }
                        }
                    }
                }
                adSupportFormList.add(dataBean);
            }

            // A new grid adapter and four-column layout are created on every bind, so the click
            // listener below closes over this row's current option list.
            final GridItemAdapter gridItemAdapter = new GridItemAdapter(adSupportFormList);
            gridViewInScrollView.setLayoutManager(new GridLayoutManager(context, 4));
            gridViewInScrollView.setAdapter(gridItemAdapter);
            gridItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    GridItemAdapter.DataBean<AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX> data = adSupportFormList.get(position);

                    // Deselect example: a group holding options A and B loses A and stays in
                    // selectList. Losing B as well empties its list and drops the group.
                    if (data.isSelected()) {
                        data.setSelected(false);
                        for (AdAllTypeBean.DataBean.MediaFormatBean bean : selectList) {
                            if (mTvTitle.getTag().equals(bean.getParaId())) {
                                bean.getList().get(0).getList().remove(data.getT());
                                if (bean.getList().get(0).getList().size() == 0) {
                                    selectList.remove(bean);
                                }
                                break;
                            }
                        }
                        selectFormList.remove(data);
                    } else {
                        // Selecting appends the option to its group in selectList, creating the
                        // group when it is not there yet.
                        data.setSelected(true);
                        addToSelectList(data.getT());
                        selectFormList.add(data);
                    }
                    gridItemAdapter.notifyDataSetChanged();
                }
            });
            gridItemAdapter.notifyDataSetChanged();

        }

        /**
         * Adds the option to every selectList entry whose id equals the title tag. The option is
         * appended even if it is already present.
         */
        private void addToSelectList(AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX item) {
            boolean hasList = false;
            for (AdAllTypeBean.DataBean.MediaFormatBean bean : selectList) {
                if (mTvTitle.getTag().equals(bean.getParaId())) {
                    hasList = true;
                    bean.getList().get(0).getList().add(item);
                }
            }

            // With no entry for this group, builds one shaped like the source data: the group id
            // plus a single inner list holding the option.
            if (!hasList) {
                AdAllTypeBean.DataBean.MediaFormatBean bean = new AdAllTypeBean.DataBean.MediaFormatBean();
                bean.setParaId(mTvTitle.getTag().toString());
                bean.setList(new ArrayList<AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX>());
                bean.getList().add(new AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX());
                bean.getList().get(0).setList(new ArrayList<AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX>());
                bean.getList().get(0).getList().add(item);
                selectList.add(bean);
            }
        }
    }


}
