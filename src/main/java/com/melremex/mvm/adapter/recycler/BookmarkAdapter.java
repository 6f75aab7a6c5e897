/*
 * Renders bookmark entries as rows whose first line depends on the read type set through resetData
 * and whose second line is the creation date. In type 1 the label is a page number followed by the
 * bookmarked text with whitespace stripped. In type 2 it is a chapter label built from the section
 * number, falling back to the page number when that is empty. In type 0 it is null. Each holder
 * remembers its bound index and passes it to the listener on a row tap or on the delete control.
 */
package com.melremex.mvm.adapter.recycler;

import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanContentBookmark;
import com.melremex.mvm.utils.NumberUtils;

import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> {
    private List<BeanContentBookmark.DataBean.BookmarkListBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * 0, 1 or 2 as the IntRange on resetData allows; 0 is the default, and for it onBindViewHolder
     * builds no label.
     */
    private int readType = 0;

    /**
     * Only stores the mode and does not notify the adapter, so rows already on screen keep their
     * old label until they are rebound.
     */
    public void resetData(@IntRange(from = 0, to = 2) int readType) {
        this.readType = readType;
    }

    public BookmarkAdapter(List<BeanContentBookmark.DataBean.BookmarkListBean> list) {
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

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_bookmark, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanContentBookmark.DataBean.BookmarkListBean bean = data.get(position);
        holder.setPosition(position);

        String sectionName = null;
        if (1 == readType) {
            // Example: page "3" with content "a b\nc" becomes "第3页   abc". The three spaces after
            // the page marker are kept; only the content is stripped.
            sectionName = "第" + bean.getPageNum() + "页" + "   ";
            String contentInfo = bean.getContentInfo();
            StringBuilder showInfo = new StringBuilder();
            // Null or empty content leaves just the page part of the label.
            if (!TextUtils.isEmpty(contentInfo)) {

                int count = contentInfo.length();
                for (int i = 0; i < count; i++) {
                    char c = contentInfo.charAt(i);
                    //不打印空格、制表符和换行符
                    if (' ' != c && '\t' != c && '\n' != c) {
                        showInfo.append(c);
                    }
                }


                sectionName += showInfo.toString();

            }
        } else if (2 == readType) {
            String sectionNumber = bean.getSectionNumber();
            if (TextUtils.isEmpty(sectionNumber)) {
                sectionNumber = bean.getPageNum();
            }
            // Integer.parseInt needs a decimal integer string here, such as "12"; a non-numeric
            // section number or page number throws NumberFormatException.
            sectionName = "第" + NumberUtils.numberToChinese(Integer.parseInt(sectionNumber)) + "章： " + bean.getSectionName();
        }
        // For readType 0, sectionName is still null at this point.
        holder.text1.setText(sectionName);
        holder.text2.setText(bean.getCreationDate());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        private TextView text1;
        private TextView text2;
        private TextView delete;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            delete = itemView.findViewById(R.id.delete);
            View itemClick = itemView.findViewById(R.id.item_click);

            itemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelete(position);
                    }
                }
            });


        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDelete(int position);
    }
}
