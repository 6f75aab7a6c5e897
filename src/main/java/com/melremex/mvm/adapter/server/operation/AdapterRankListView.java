/*
 * Adapts a ranked list of mixed ranking beans to a ListView. Each row shows its 1-based rank and
 * up to three text columns whose source fields depend on the bean type. Rows are recycled through
 * a ViewHolder cached in the row's tag, so each bind resets every column. The inner holder reads
 * the adapter's current list directly.
 */
package com.melremex.mvm.adapter.server.operation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.server.operation.BeanProductAnalysisRanking;

import java.util.List;

public class AdapterRankListView extends BaseAdapter {

    /**
     * Raw list of HotRankingBean, TradeRankingBean or StoreRankingBean items; an item of any other
     * type shows only its rank with empty columns.
     */
    private List data;

    public AdapterRankListView(List data) {
        this.data = data;
    }

    /**
     * 改变数据源时替换为新的数据源.
     */
    public void setData(List data) {
        // Only swaps the reference; the ListView redraws with the new list only after
        // notifyDataSetChanged is called.
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must be non-null before the ListView asks for rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and look up the four TextViews only once per row view; a recycled view reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_listview, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(position);
        return convertView;
    }

    class ViewHolder {

        private TextView mItemRankTextView1;
        private TextView mItemRankTextView2;
        private TextView mItemRankTextView3;
        private TextView mItemRankTextView4;

        public ViewHolder(View convertView) {
            mItemRankTextView1 = (TextView) convertView.findViewById(R.id.item_rank_textview1);
            mItemRankTextView2 = (TextView) convertView.findViewById(R.id.item_rank_textview2);
            mItemRankTextView3 = (TextView) convertView.findViewById(R.id.item_rank_textview3);
            mItemRankTextView4 = (TextView) convertView.findViewById(R.id.item_rank_textview4);
        }

        public void setData(int position) {
            // Rank is the zero-based position plus one, e.g. position 0 shows "1".
            String text1 = "" + (position + 1);
            String text2 = "";
            String text3 = "";
            String text4 = "";

            Object object = data.get(position);
            // Store rankings have no fourth value, so that column is hidden; visibility is set on
            // every bind because a recycled row may come from another bean type.
            mItemRankTextView4.setVisibility(object instanceof BeanProductAnalysisRanking.DataBean.StoreRankingBean ? View.GONE : View.VISIBLE);
            if(object instanceof BeanProductAnalysisRanking.DataBean.HotRankingBean){
                BeanProductAnalysisRanking.DataBean.HotRankingBean product = (BeanProductAnalysisRanking.DataBean.HotRankingBean) object;
                text2 = product.getProductName();
                text3 = product.getProductType();
                text4 = product.getUv();
            } else if(object instanceof BeanProductAnalysisRanking.DataBean.TradeRankingBean){
                BeanProductAnalysisRanking.DataBean.TradeRankingBean product = (BeanProductAnalysisRanking.DataBean.TradeRankingBean) object;
                text2 = product.getProductName();
                text3 = product.getCategory();
                text4 = product.getTrade();
            } else if(object instanceof BeanProductAnalysisRanking.DataBean.StoreRankingBean){
                BeanProductAnalysisRanking.DataBean.StoreRankingBean store = (BeanProductAnalysisRanking.DataBean.StoreRankingBean) object;
                text2 = store.getShopName();
                text3 = store.getShopGrade();
            }
            // All four texts are always set, so a recycled row never keeps text from its previous
            // item.
            mItemRankTextView1.setText(text1);
            mItemRankTextView2.setText(text2);
            mItemRankTextView3.setText(text3);
            mItemRankTextView4.setText(text4);
        }
    }
}
