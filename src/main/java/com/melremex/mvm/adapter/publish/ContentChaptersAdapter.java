/*
 * Binds chapter rows through BaseRecyclerViewAdapter's convert, showing the number, name, word
 * count, submit time and a state label, plus a selection toggle. Tapping the toggle flips the
 * ChapterBean's selected flag and the view's selected state together. It then reports the new flag
 * and the row's current adapter position to the OnClickSelectedLayout listener, if one is set.
 * ChapterBean is Serializable so instances can be put into an Intent or Bundle.
 */
package com.melremex.mvm.adapter.publish;

import android.text.TextUtils;
import android.view.View;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 文学作品的章节列表：草稿可勾选，已上传的不可勾选
 */
public class ContentChaptersAdapter extends BaseRecyclerViewAdapter<ContentChaptersAdapter.ChapterBean> {

    /**
     * Optional. While it is null, toggles still update the bean, but nothing outside is told.
     */
    private OnClickSelectedLayout onClickSelectedLayout;

    public ContentChaptersAdapter(List<ChapterBean> list) {
        super(R.layout.item_content_chapter, list);
    }

    public void setOnClickSeledtedLayout(OnClickSelectedLayout onClickSelectedLayout) {
        this.onClickSelectedLayout = onClickSelectedLayout;
    }

    @Override
    protected void convert(final BaseRecyclerViewHolder holder, final ChapterBean item) {
        // A null name becomes "": number "3" with no name gives "第3章  ".
        holder.setText(R.id.chapter_name, "第" + item.getSectionNumber() + "章  " + (item.getSectionName() == null ? "" : item.getSectionName()));
        // A null or empty word count shows as "0字".
        holder.setText(R.id.chapter_words, (TextUtils.isEmpty(item.getWords()) ? "0" : item.getWords()) + "字");
        holder.setText(R.id.chapter_time, item.getSubmitTime() == null ? "" : item.getSubmitTime());
        // The label checks recycle first, then upload, then falls back to 草稿. A chapter with both
        // recycle and upload set shows 已删除.
        holder.setText(R.id.chapter_state, item.isRecycle() ? "已删除" : item.isUpload() ? "已上传" : "草稿");
        View selected = holder.getView(R.id.chapter_selected);
        // 已上传的章节不参与勾选
        selected.setVisibility(item.isUpload() ? View.INVISIBLE : View.VISIBLE);
        // Taken from the bean on every bind, so a recycled row shows this chapter's selection
        // state.
        selected.setSelected(item.isSelected());
        selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                // Setting the view directly updates the toggle without rebinding the row.
                v.setSelected(item.isSelected());
                if (onClickSelectedLayout != null) {
                    // getAdapterPosition is read at click time, so it reflects inserts and
                    // removals made since the row was bound.
                    onClickSelectedLayout.onSelected(item.isSelected(), holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnClickSelectedLayout {
        void onSelected(boolean isSelected, int position);
    }

    /**
     * 一个章节，在章节列表和章节编辑之间传递
     */
    public static class ChapterBean implements Serializable {
        private String sectionId;
        private String sectionName;
        private String sectionNumber;
        private String sectionState;
        private String sectionUrl;
        private String submitTime;
        private String words;
        private String worksId;
        private boolean upload;
        private boolean recycle;
        private boolean selected;

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSectionNumber() {
            return sectionNumber;
        }

        public void setSectionNumber(String sectionNumber) {
            this.sectionNumber = sectionNumber;
        }

        public String getSectionState() {
            return sectionState;
        }

        public void setSectionState(String sectionState) {
            this.sectionState = sectionState;
        }

        public String getSectionUrl() {
            return sectionUrl;
        }

        public void setSectionUrl(String sectionUrl) {
            this.sectionUrl = sectionUrl;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getWorksId() {
            return worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public boolean isUpload() {
            return upload;
        }

        public void setUpload(boolean upload) {
            this.upload = upload;
        }

        public boolean isRecycle() {
            return recycle;
        }

        public void setRecycle(boolean recycle) {
            this.recycle = recycle;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
