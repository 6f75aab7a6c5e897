/*
 * Binds each row's two text views to the two CharSequence fields of a DataBean, with text1 going
 * to R.id.text1 and text2 to R.id.text2. The one-argument constructor uses the default row layout,
 * and the two-argument one lets a caller supply another layout that holds the same two view ids.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.io.Serializable;
import java.util.List;

/**
 * 运营的 交易详情列表
 */

public class OperationTransactionDetailsAdapter extends BaseRecyclerViewAdapter<OperationTransactionDetailsAdapter.DataBean> {

    public OperationTransactionDetailsAdapter(List<DataBean> data) {
        this(R.layout.item_operation_transaction_details, data);
    }

    public OperationTransactionDetailsAdapter(@LayoutRes int layoutResId, List<DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, DataBean item) {
        TextView text1 = helper.getView(R.id.text1);
        TextView text2 = helper.getView(R.id.text2);

        text1.setText(item.getText1());
        text2.setText(item.getText2());
    }

    /**
     * Plain holder for one row's pair of texts. It is Serializable, but serializing it only works
     * when both CharSequence values are serializable themselves; a String is, while other
     * CharSequence types may not be.
     */
    public static class DataBean implements Serializable {

        private CharSequence text1;
        private CharSequence text2;

        public DataBean() {
        }

        public DataBean(CharSequence text1, CharSequence text2) {
            this.text1 = text1;
            this.text2 = text2;
        }

        public CharSequence getText1() {
            return text1;
        }

        public void setText1(CharSequence text1) {
            this.text1 = text1;
        }

        public CharSequence getText2() {
            return text2;
        }

        public void setText2(CharSequence text2) {
            this.text2 = text2;
        }
    }
}
