/*
 * Lists the page entries of a works directory, but only when the read type is 1; in any other mode
 * getItemCount reports 0 and nothing is drawn. resetData swaps in a new DataBean and mode, and the
 * constructor goes through it, so the list is never null. Each row shows the entry's single name
 * and shows or hides an image depending on its read-words value. A tap reports the bound index to
 * the listener.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.home.BeanContentDirectory;

import java.util.ArrayList;
import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder> {
    private BeanContentDirectory.DataBean dataContentBean;
    private List<BeanContentDirectory.DataBean.WorksSectionListBean> mList;
    private OnItemClickListener onItemClickListener;

    private int readType = 0;

    public void resetData(BeanContentDirectory.DataBean dataContentBean, @IntRange(from = 0, to = 2) int readType) {
        this.dataContentBean = dataContentBean;
        this.readType = readType;

        // When the new bean is null, mList keeps whatever list it already held. Only on first use
        // does it fall through to a fresh empty list.
        if (dataContentBean != null) {
            mList = dataContentBean.getWorksPageList();
        }
        // Guarantees a non-null list so getItemCount and onBindViewHolder never dereference null,
        // even when getWorksPageList returns null.
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    public CatalogAdapter(BeanContentDirectory.DataBean dataContentBean, @IntRange(from = 0, to = 2) int readType) {
        resetData(dataContentBean, readType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        // Modes 0 and 2 show an empty list even if mList has entries.
        if (1 == readType) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_catalog, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setPosition(position);
        if (1 == readType) {
            BeanContentDirectory.DataBean.WorksSectionListBean bean = mList.get(position);
            String sectionName = bean.getSingleName();
            holder.text1.setText(sectionName);
            String readWords = bean.getReadWords();
            // Only the exact string "-1" hides the image, and INVISIBLE keeps its space in the
            // layout. Null or any other value, such as "0", shows it.
            boolean readable = "-1".equals(readWords);
            holder.img.setVisibility(readable ? View.INVISIBLE : View.VISIBLE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text1;
        private TextView text2;
        private ImageView img;
        /**
         * Set on every bind and read by the click listener at the moment of the tap.
         */
        int position;


        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            img = itemView.findViewById(R.id.img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });


        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
