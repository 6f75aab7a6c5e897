/*
 * Fills a four-column ranking row for each element of an untyped list whose elements may be of
 * several bean classes. The row picks its fields by each element's runtime class. getView reuses
 * rows through a ViewHolder kept in the view tag and calls setData with the position on every
 * bind. setData writes the rank, then the name and value columns through an instanceof chain. The
 * hasHide flag, fixed at construction, hides the third column on every row.
 */
package com.melremex.mvm.adapter.my;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.seller.TrafficRankBean;
import com.melremex.mvm.bean.seller.UserRankBean;
import com.melremex.mvm.busi.mystore.StroeSurveyBean;
import com.melremex.mvm.utils.FormatStr;

import java.util.List;

/*
* 排行榜的adapter
* */
public class AdapterRankListView extends BaseAdapter {
    /**
     * Used as the inflater's context for new rows.
     */
    private FragmentActivity activity;
    /**
     * A raw list that may mix bean types. setData tells them apart by class, not by any type
     * parameter.
     */
    private List datas;
    private String type;
    /**
     * Set only in the constructor, so every row shares the same third-column visibility.
     */
    private boolean hasHide;

    public AdapterRankListView(FragmentActivity activity, List datas,boolean hasHide) {
        this.activity = activity;
        this.datas = datas;
        this.hasHide=hasHide;
    }

    /**
     * Swaps the reference only. The list view shows the new data once it is notified or next asks
     * for rows.
     */
    public void setData(List datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_rank_listview, null);
            viewHolder = new ViewHolder(activity, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rebinds on every call, whether the row was just inflated or recycled.
        viewHolder.setData(position);
        return convertView;
    }

    //内部类 ViewHolder
    class ViewHolder {
        private TextView mItemRankTextview1;
        private TextView mItemRankTextview2;
        private TextView mItemRankTextview3;
        private TextView mItemRankTextview4;

        public ViewHolder(FragmentActivity activity, View convertView) {
            mItemRankTextview1 = (TextView) convertView.findViewById(R.id.item_rank_textview1);
            mItemRankTextview2 = (TextView) convertView.findViewById(R.id.item_rank_textview2);
            mItemRankTextview3 = (TextView) convertView.findViewById(R.id.item_rank_textview3);
            mItemRankTextview4 = (TextView) convertView.findViewById(R.id.item_rank_textview4);
            // Applied once per inflated row. Because hasHide never changes, recycled rows already
            // have the right visibility.
            if(hasHide){
                mItemRankTextview3.setVisibility(View.GONE);
            }else{
                mItemRankTextview3.setVisibility(View.VISIBLE);

            }
        }

        public void setData(final int position) {
            // Rank is one-based, so position 0 shows "1". Joining with "" turns the number into
            // text, because setText(int) would treat it as a resource id.
            mItemRankTextview1.setText((position + 1) + "");
            // Each branch casts the element to its matched class. The four product-ranking types
            // fill name, category and count.
            if (datas.get(position) instanceof StroeSurveyBean.DataBean.ProductRankingBean.TradeNumRankingBean) {
                mItemRankTextview2.setText(((StroeSurveyBean.DataBean.ProductRankingBean.TradeNumRankingBean) datas.get(position)).getProductName());
                mItemRankTextview3.setText(((StroeSurveyBean.DataBean.ProductRankingBean.TradeNumRankingBean) datas.get(position)).getCategory());
                mItemRankTextview4.setText(((StroeSurveyBean.DataBean.ProductRankingBean.TradeNumRankingBean) datas.get(position)).getNum());

            } else if (datas.get(position) instanceof StroeSurveyBean.DataBean.ProductRankingBean.UvRankingBean) {
                mItemRankTextview2.setText(((StroeSurveyBean.DataBean.ProductRankingBean.UvRankingBean) datas.get(position)).getProductName());
                mItemRankTextview3.setText(((StroeSurveyBean.DataBean.ProductRankingBean.UvRankingBean) datas.get(position)).getCategory());
                mItemRankTextview4.setText(((StroeSurveyBean.DataBean.ProductRankingBean.UvRankingBean) datas.get(position)).getNum());

            } else if (datas.get(position) instanceof StroeSurveyBean.DataBean.ProductRankingBean.CartRankingBean) {
                mItemRankTextview2.setText(((StroeSurveyBean.DataBean.ProductRankingBean.CartRankingBean) datas.get(position)).getProductName());
                mItemRankTextview3.setText(((StroeSurveyBean.DataBean.ProductRankingBean.CartRankingBean) datas.get(position)).getCategory());
                mItemRankTextview4.setText(((StroeSurveyBean.DataBean.ProductRankingBean.CartRankingBean) datas.get(position)).getNum());

            } else if (datas.get(position) instanceof StroeSurveyBean.DataBean.ProductRankingBean.FavoriteRankingBean) {
                mItemRankTextview2.setText(((StroeSurveyBean.DataBean.ProductRankingBean.FavoriteRankingBean) datas.get(position)).getProductName());
                mItemRankTextview3.setText(((StroeSurveyBean.DataBean.ProductRankingBean.FavoriteRankingBean) datas.get(position)).getCategory());
                mItemRankTextview4.setText(((StroeSurveyBean.DataBean.ProductRankingBean.FavoriteRankingBean) datas.get(position)).getNum());

            }

            else if (datas.get(position) instanceof TrafficRankBean.DataBean.SourceListBean) {
                // Traffic beans fill the third column with the browse volume as text. The fourth
                // column is the proportion run through FormatStr.keepTwo with a "%" appended.
                mItemRankTextview2.setText(((TrafficRankBean.DataBean.SourceListBean) datas.get(position)).getSourceName());
                mItemRankTextview3.setText(((TrafficRankBean.DataBean.SourceListBean) datas.get(position)).getBrowseVolume()
                        +"");
                mItemRankTextview4.setText(FormatStr.keepTwo(((TrafficRankBean.DataBean.SourceListBean) datas.get(position)).getProportion())+"%");

            }


            else if (datas.get(position) instanceof TrafficRankBean.DataBean.CommodityListBean) {
                mItemRankTextview2.setText(((TrafficRankBean.DataBean.CommodityListBean) datas.get(position)).getCommodityName());
                mItemRankTextview3.setText(((TrafficRankBean.DataBean.CommodityListBean) datas.get(position)).getBrowseVolume()
                        +"");
                mItemRankTextview4.setText(FormatStr.keepTwo(((TrafficRankBean.DataBean.CommodityListBean) datas.get(position)).getProportion())+"%");

            }
            else if(datas.get(position) instanceof UserRankBean.DataBean.Top5ItemsVisitedBean){
                // The user-ranking beans write only the second and fourth columns. The third
                // column is not set in these branches.
                mItemRankTextview2.setText(((UserRankBean.DataBean.Top5ItemsVisitedBean) datas.get(position)).getItemName());
                mItemRankTextview4.setText(((UserRankBean.DataBean.Top5ItemsVisitedBean) datas.get(position)).getItemValue());
            }else  if(datas.get(position) instanceof UserRankBean.DataBean.Top5RegionsVisitorInBean){
                mItemRankTextview2.setText(((UserRankBean.DataBean.Top5RegionsVisitorInBean) datas.get(position)).getItemName());
                mItemRankTextview4.setText(((UserRankBean.DataBean.Top5RegionsVisitorInBean) datas.get(position)).getItemValue());
            
            }else  if(datas.get(position) instanceof UserRankBean.DataBean.Top5VisitorsOnViewsBean){
                mItemRankTextview2.setText(((UserRankBean.DataBean.Top5VisitorsOnViewsBean) datas.get(position)).getItemName());
                mItemRankTextview4.setText(((UserRankBean.DataBean.Top5VisitorsOnViewsBean) datas.get(position)).getItemValue());

            }else  if(datas.get(position) instanceof UserRankBean.DataBean.Top5BuyersOnOrdersBean){
                // An element that matches none of the classes gets only its rank written.
                mItemRankTextview2.setText(((UserRankBean.DataBean.Top5BuyersOnOrdersBean) datas.get(position)).getItemName());
                mItemRankTextview4.setText(((UserRankBean.DataBean.Top5BuyersOnOrdersBean) datas.get(position)).getItemValue());
            }
        }
    }

}
