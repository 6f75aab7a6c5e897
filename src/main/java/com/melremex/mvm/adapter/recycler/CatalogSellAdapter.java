/*
 * Shows chapters as a selectable list and keeps each chapter's selected flag in step with its row.
 * Rows are built from ChapterBean, which carries display fields plus three flags. isFileSection
 * chooses a plain name instead of a numbered chapter label, isAll draws the row as selected and
 * non-clickable, and isSelected drives the selected state of the row's img. A tap flips img,
 * writes the new state back into the bean at the row's bound index and reports both to the
 * listener. The list passed to the constructor therefore decides what each rebind shows.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.io.Serializable;
import java.util.List;

public class CatalogSellAdapter extends RecyclerView.Adapter<CatalogSellAdapter.ViewHolder> {
    private List<ChapterBean> data;
    private OnItemClickListener onItemClickListener;

    public CatalogSellAdapter(List<ChapterBean> list) {
        data = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_catalog_sell, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChapterBean bean = data.get(position);
        holder.setPosition(position);

        String sectionName;
        // Example: section number "5" and name "Start" give "第5章： Start", while a file section
        // shows just "Start".
        if (bean.isFileSection()) {
            sectionName = bean.getSectionName();
        } else {
            sectionName = "第" + bean.getSectionNumber() + "章： " + bean.getSectionName();
        }
        holder.text1.setText(sectionName);
        // An isAll row is marked selected and made non-clickable, which stops its tap toggle from
        // running. Other rows are reset to clickable and unselected, because a recycled view may
        // carry the previous row's state.
        if (bean.isAll()) {
            //是全选操作
            holder.itemView.setClickable(false);
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setClickable(true);
            holder.itemView.setSelected(false);
        }
        // Restored from the bean on each bind, since the click handler stores the toggled state
        // there.
        holder.img.setSelected(bean.isSelected());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        private TextView text1;
        private TextView text2;
        private View img;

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
                    // The toggled state is read back from img and copied into data at the bound
                    // index, so scrolling away and back redraws the same choice.
                    img.setSelected(!img.isSelected());
                    data.get(position).setSelected(img.isSelected());
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, img.isSelected());
                    }
                }
            });


        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isSelected);
    }

    /**
     * Serializable, so lists of chapters can go through Java serialization. Fields other than the
     * three flags are plain strings that are only read or written through their accessors.
     */
    public static class ChapterBean implements Serializable {
        private String sectionName;
        private String worksId;
        private String sectionNumber;
        private String sectionId;
        private String words;
        private String wordsBuy;
        private String originalPrice;
        private String sectionPrice;
        /**
         * Written by the row click handler and read on bind to set img's selected state.
         */
        private boolean isSelected;
        /**
         * True shows the section name without the chapter-number prefix.
         */
        private boolean isFileSection;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isFileSection() {
            return isFileSection;
        }

        public void setFileSection(boolean fileSection) {
            isFileSection = fileSection;
        }

        /**
         * True draws the row selected and makes it non-clickable.
         */
        private boolean isAll;

        public boolean isAll() {
            return isAll;
        }

        public void setAll(boolean all) {
            isAll = all;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getWorksId() {
            return worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public String getSectionNumber() {
            return sectionNumber;
        }

        public void setSectionNumber(String sectionNumber) {
            this.sectionNumber = sectionNumber;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getWordsBuy() {
            return wordsBuy;
        }

        public void setWordsBuy(String wordsBuy) {
            this.wordsBuy = wordsBuy;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getSectionPrice() {
            return sectionPrice;
        }

        public void setSectionPrice(String sectionPrice) {
            this.sectionPrice = sectionPrice;
        }
    }


}
