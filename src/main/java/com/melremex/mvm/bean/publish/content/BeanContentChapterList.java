/*
 * Holds one server reply listing a work's chapters as serializable beans. The usual envelope of
 * status, message date and message wraps a DataBean with three separate lists, for uploaded, draft
 * and recycled chapters. The draft and recycle item classes have the same ten fields. The uploaded
 * item class has those ten plus four more: price, original price, bookmark id and content. The
 * three item classes share no common type, so moving a chapter between lists means building a new
 * object of the target class and copying it field by field, which loses the four uploaded-only
 * fields when going toward draft or recycle. All values are Strings stored unchanged by their
 * setters.
 */
package com.melremex.mvm.bean.publish.content;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so does each nested class, so the whole reply can be written as one
 * object graph; the serial form follows the class shape, so changing fields breaks reading copies
 * written earlier.
 */
public class BeanContentChapterList implements Serializable {

    /**
     * Null until set or filled by the deserializer; check it before reading any of the three
     * lists.
     */
    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * Object type, so serializing this bean succeeds only if the runtime value stored here is
     * serializable.
     */
    private Object message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public static class DataBean implements Serializable{
        /**
         * Each list getter returns the stored list itself, not a copy, so edits through it change
         * this bean; a list absent from the reply stays null rather than empty, so guard before
         * iterating.
         */
        private List<UploadedListBean> uploadedList;
        private List<DraftListBean> draftList;
        /**
         * Nothing here stops the same sectionId from appearing in more than one of the three
         * lists; code that merges them must remove duplicates itself.
         */
        private List<RecycleListBean> recycleList;

        public List<UploadedListBean> getUploadedList() {
            return uploadedList;
        }

        public void setUploadedList(List<UploadedListBean> uploadedList) {
            this.uploadedList = uploadedList;
        }

        public List<DraftListBean> getDraftList() {
            return draftList;
        }

        public void setDraftList(List<DraftListBean> draftList) {
            this.draftList = draftList;
        }

        public List<RecycleListBean> getRecycleList() {
            return recycleList;
        }

        public void setRecycleList(List<RecycleListBean> recycleList) {
            this.recycleList = recycleList;
        }

        /**
         * Item of the uploaded list; of the three item classes, only this one has sectionPrice,
         * originalPrice, bookmarkId and content.
         */
        public static class UploadedListBean implements Serializable{
            /**
             * sectionPrice :
             * sectionName : String
             * sectionState : String
             * submitTime : String
             * sectionUploadUrl : String
             */

            private String sectionPrice;  //阅读价格
            private String sectionName;
            private String sectionState;
            /**
             * submitTime is plain text with no format enforced; sorting chapters by it as Strings
             * matches time order only when every value uses the same fixed-width format.
             */
            private String submitTime;
            private String sectionUploadUrl;

            /**
             * isFree stays a String, so test it with "1".equals(isFree), which also copes with
             * null, since a null value matches neither code.
             */
            private String isFree;     //是否免费（1是，0不是）
            private String bookmarkId; //书签Id
            /**
             * content is an ordinary field, so it is serialized with every uploaded item along
             * with the rest; nothing here bounds its size.
             */
            private String content;    //内容
            private String originalPrice;//原件价格
            private String sectionId;   //章节ID
            /**
             * sectionNumber is text, so sorting by it as Strings puts "10" before "2"; parse it to
             * an integer first when chapter order matters.
             */
            private String sectionNumber; //章节号
            private String sectionUrl; //移动的URL
            /**
             * words is text too, so parse before summing: joining "1200" and "800" as Strings
             * gives "1200800", not 2000.
             */
            private String words;    //字数
            private String worksId; //作品ID

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBookmarkId() {
                return bookmarkId;
            }

            public void setBookmarkId(String bookmarkId) {
                this.bookmarkId = bookmarkId;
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

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getSectionState() {
                return sectionState;
            }

            public void setSectionState(String sectionState) {
                this.sectionState = sectionState;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getSectionUploadUrl() {
                return sectionUploadUrl;
            }

            public void setSectionUploadUrl(String sectionUploadUrl) {
                this.sectionUploadUrl = sectionUploadUrl;
            }

            public String getIsFree() {
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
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

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionUrl() {
                return sectionUrl;
            }

            public void setSectionUrl(String sectionUrl) {
                this.sectionUrl = sectionUrl;
            }
        }

        /**
         * Item of the draft list; it has the same ten fields as RecycleListBean but is a distinct
         * class, so an instance cannot be added to the recycle list without being copied into a
         * new RecycleListBean.
         */
        public static class DraftListBean implements Serializable{
            /**
             * sectionName : String
             * sectionState : String
             * submitTime : String
             * sectionUploadUrl : String
             */

            private String sectionName;
            private String sectionState;
            private String submitTime;
            private String sectionUploadUrl;


            /**
             * The same string rules as for the uploaded item hold here: compare isFree with
             * equals, and parse sectionNumber and words before ordering or summing.
             */
            private String isFree;     //是否免费（1是，0不是）
            private String worksId; //作品ID
            private String sectionId;   //章节ID
            private String sectionNumber; //章节号
            private String sectionUrl; //移动的URL
            private String words;    //字数

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getSectionState() {
                return sectionState;
            }

            public void setSectionState(String sectionState) {
                this.sectionState = sectionState;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getSectionUploadUrl() {
                return sectionUploadUrl;
            }

            public void setSectionUploadUrl(String sectionUploadUrl) {
                this.sectionUploadUrl = sectionUploadUrl;
            }

            public String getIsFree() {
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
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

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionUrl() {
                return sectionUrl;
            }

            public void setSectionUrl(String sectionUrl) {
                this.sectionUrl = sectionUrl;
            }
        }

        /**
         * Item of the recycle list; moving one back to the uploaded list needs a new
         * UploadedListBean, whose price, original price, bookmark id and content start as null
         * because this class has none of them.
         */
        public static class RecycleListBean implements Serializable{
            /**
             * sectionName : String
             * sectionState : String
             * submitTime : String
             * sectionUploadUrl : String
             */

            private String sectionName;
            private String sectionState;
            private String submitTime;
            private String sectionUploadUrl;

            /**
             * When copying to or from DraftListBean, these six fields plus the four above carry
             * over one to one, since both classes use identical names and types.
             */
            private String isFree;     //是否免费（1是，0不是）
            private String worksId; //作品ID
            private String sectionId;   //章节ID
            private String sectionNumber; //章节号
            private String sectionUrl; //移动的URL
            private String words;    //字数

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getSectionState() {
                return sectionState;
            }

            public void setSectionState(String sectionState) {
                this.sectionState = sectionState;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public String getSectionUploadUrl() {
                return sectionUploadUrl;
            }

            public void setSectionUploadUrl(String sectionUploadUrl) {
                this.sectionUploadUrl = sectionUploadUrl;
            }

            public String getIsFree() {
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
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

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionUrl() {
                return sectionUrl;
            }

            public void setSectionUrl(String sectionUrl) {
                this.sectionUrl = sectionUrl;
            }
        }
    }
}
